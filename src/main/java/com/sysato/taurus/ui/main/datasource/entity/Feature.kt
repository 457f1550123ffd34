/*
 * Groups feature-flag key strings as compile-time constants in a companion object, each key equal
 * to its own constant name.
 */
package com.sysato.taurus.ui.main.datasource.entity

class Feature {
    companion object {
        const val MINI2_AVAILABLE = "MINI2_AVAILABLE"

        const val SKIPPED = "SKIPPED"                           // 是否跳过今日课程
        const val AUTO_DELAYED = "AUTO_DELAYED"                 // 是否系统自动顺延课表
        const val IGNORE_CALENDAR = "IGNORE_CALENDAR"           // 是否不需要同步日历

    }
}
