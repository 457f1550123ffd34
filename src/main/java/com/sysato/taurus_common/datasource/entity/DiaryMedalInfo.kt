/*
 * A medal diary card; all four text fields default to empty strings.
 */
package com.sysato.taurus_common.datasource.entity

data class DiaryMedalInfo(
    val name: String = "",
    val icon: String = "",
    val desc: String = "",
    val code: String = ""
) : DiaryCardInfo()
