/*
 * Serializable image record holding full and thumbnail URLs plus pixel dimensions that default to
 * zero.
 */
package com.sysato.taurus.ui.presale.product

import java.io.Serializable

data class ImageDetailItem(
    val url: String? = null,
    val thumbUrl: String? = null,
    val width: Int = 0,
    val height: Int = 0
) : Serializable
