/*
 * Holds one day's diary card data: workout totals, calories, a food entry and glory moments. Every
 * field defaults to zero or empty except gloryMoments, which callers must pass.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class DiaryTodayRecordInfo(
    val workoutCount: Int = 0,
    val workoutMinutes: Int = 0,
    val calories: Int = 0,
    val foodIcon: String = "",
    val foodName: String = "",
    val foodQuantity: String = "",
    val foodCopyWriting: String = "",
    val gloryMoments: List<GloryMoment>
) : DiaryCardInfo() {
    data class GloryMoment(
        /**
         * 记录类型 PERSISTENCE:持久力；HIGHLIGHT:闪光时刻
         */
        val type: String = "",
        /**
         * 记录内容
         */
        val content: String = ""
    ) : Serializable {
        companion object {
            const val PERSISTENCE = "PERSISTENCE"
            const val HIGHLIGHT = "HIGHLIGHT"
        }

        /**
         * Case-sensitive match, so an unknown or empty type makes both checks false.
         */
        fun isHighLight(): Boolean = type == HIGHLIGHT
        fun isPersistence(): Boolean = type == PERSISTENCE
    }
}
