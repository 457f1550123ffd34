/*
 * Diary card data carrying only a repeat count, which defaults to zero.
 */
package com.sysato.taurus_common.datasource.entity

data class DiaryChallengeInfo(
    val repeats: Int = 0
) : DiaryCardInfo()
