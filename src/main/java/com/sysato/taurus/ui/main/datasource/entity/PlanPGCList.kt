package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

/**
 * PGC 列表
 */
data class PlanPGCList(
    val current: Int,  // 当前页
    val total: Int,    // 总个数
    val pages: Int,    // 总页数
    val size: Int,    // 分页数
    val records: List<PlanHighQualityEntity>?
) : Serializable
