/*
 * Pairs an optional point banner with an optional fission banner.
 */
package com.sysato.taurus_common.datasource.entity

data class PBanner(
    val pointBanner: PointBanner?,
    val fissionBanner: FissionBanner?
)
