/*
 * Holds an optional image string and jump URL; either may be null.
 */
package com.sysato.taurus_common.datasource.entity

data class FissionBanner(
    val image: String?,
    val jumpUrl: String?,
)
