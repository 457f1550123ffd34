/*
 * A stadium diary card; rank and score default to zero, and the name defaults to an empty string.
 */
package com.sysato.taurus_common.datasource.entity

data class DiaryStadiumInfo(
    val rank: Int = 0,
    val score: Long = 0L,
    val singleName: String = ""
) : DiaryCardInfo()
