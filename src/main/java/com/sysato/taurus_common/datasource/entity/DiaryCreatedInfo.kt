/*
 * Diary card data with a single Long field that defaults to zero.
 */
package com.sysato.taurus_common.datasource.entity

data class DiaryCreatedInfo(
    val createTime: Long = 0L // 创建日记的时间
) : DiaryCardInfo()
