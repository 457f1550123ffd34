package com.sysato.taurus.ui.main.datasource.entity

import android.graphics.drawable.Drawable
import java.io.Serializable
import java.util.Calendar
import unnamed.isToday

/**
 * One day in a date strip (live classes, plan week). month is zero-based and week (the day of the week) runs from
 * 1 (Sunday) to 7, as in Calendar.
 */
data class Date(
    val year: Int,
    val month: Int,
    var dayOfMonth: Int,
    var week: Int
) : Serializable {

    var isSelect: Boolean = false

    /** Position in its week strip. */
    var index: Int = 0

    /** The plan day shown on this date, if any. */
    var day: PlanScheduleDay? = null

    /** Month label shown where the month changes, e.g. "3月"; null shows none. */
    var spanMonth: String? = null

    var textColor: Int = 0

    @Transient
    var backgroundDrawable: Drawable? = null

    /** Start of the day in local time, in milliseconds. */
    fun timestamp(): Long {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, dayOfMonth)
        return calendar.timeInMillis
    }

    /** First and last millisecond of this day in local time. */
    fun timePair(): Pair<Long, Long> {
        val start = timestamp()
        return Pair(start, start + 24 * 60 * 60 * 1000L - 1)
    }

    /** Whether this date is the current local day. */
    fun isToday(): Boolean = timestamp().isToday()

    /** The day of the month as shown in the cell. */
    fun currentDate(): String = dayOfMonth.toString()

    /** The short week-day name, Sunday first. */
    fun dateWeek(): String = WEEK_DAYS[(week - 1).coerceIn(0, 6)]

    private companion object {
        val WEEK_DAYS = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    }
}
