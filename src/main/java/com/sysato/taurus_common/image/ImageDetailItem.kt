/*
 * Serializable image entry holding full and thumbnail URLs plus size.
 */
package com.sysato.taurus_common.image

import java.io.Serializable

data class ImageDetailItem(
    val url: String? = null,
    val thumbUrl: String? = null,
    val width: Int = 0,
    val height: Int = 0,
) : Serializable
