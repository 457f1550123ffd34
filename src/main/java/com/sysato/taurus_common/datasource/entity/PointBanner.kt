/*
 * Point balance with optional banner images, jump URL and copy text.
 */
package com.sysato.taurus_common.datasource.entity

data class PointBanner(
    val balance: Int,
    val backgroundImage: String?,
    val itemImage: String?,
    val titleImage: String?,
    val jumpUrl: String?,
    val copyWriting: String?
)
