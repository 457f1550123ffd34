/*
 * Pairs a tag code with a tag name; both default to null.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class LableTag(
  val tagCode: String? = null,
  val tagName: String? = null
) : Serializable
