/*
 * A serializable tag pairing a code with a display name, both nullable.
 */
package com.sysato.taurus_main.datasource.entity

import java.io.Serializable

data class LableTag(val tagCode: String? = null, val tagName: String? = null) : Serializable
