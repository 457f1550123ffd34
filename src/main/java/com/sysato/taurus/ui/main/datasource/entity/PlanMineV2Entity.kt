package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

/**
 * 我的计划 分页数据
 * 不包含进行中的数据
 */
data class PlanMineV2Entity(
    val current: Int,  // 当前页
    val total: Int,    // 总个数
    val pages: Int,    // 总页数
    val size: Int,    // 分页数
    val records: List<EndPlanDTOs>?
) : Serializable
