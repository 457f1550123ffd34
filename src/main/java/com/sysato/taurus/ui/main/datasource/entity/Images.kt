/*
 * Holds an image url with apply and ratio strings, all nullable.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class Images(
  val apply: String?= null,
  val ratio: String?= null,
  val url: String?= null
) : Serializable
