/*
 * The three states a plan's completion can be in.
 */
package com.sysato.taurus.ui.main.datasource.entity

enum class PlanStatus {
    PENDING,        // 未开始
    COMPLETED,     // 已完成
    PART_COMPLETED
}
