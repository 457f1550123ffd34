/*
 * Source-retained string typedef naming the twelve allowed home immediate types; lint checks
 * annotated strings against these companion constants.
 */
package com.sysato.taurus.ui.main.datasource.entity

import androidx.annotation.StringDef

/**
 * A new constant must also be listed in this StringDef, or lint rejects it where the annotation is
 * used.
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(HomeImmediateType.CALENDAR_LIVE, HomeImmediateType.CALENDAR_LIVE_PLAYBACK, HomeImmediateType.FAST_BURNING, HomeImmediateType.RHYTHM,
    HomeImmediateType.MAGIC_GROUP, HomeImmediateType.MULTIPLAYER_TEAM, HomeImmediateType.CALENDAR_PLAN,
    HomeImmediateType.OFFICIAL_GROUP_FITNESS,HomeImmediateType.CALENDAR_TEAM, HomeImmediateType.CALENDAR_SINGLE,
    HomeImmediateType.SUBJECT_REFRESH, HomeImmediateType.SERIES_LIVE_REFRESH)
annotation class HomeImmediateType {
    /**
     * Declared const because annotation arguments such as StringDef need compile-time constants;
     * each value matches its name.
     */
    companion object {
        const val CALENDAR_LIVE = "CALENDAR_LIVE"
        const val CALENDAR_LIVE_PLAYBACK = "CALENDAR_LIVE_PLAYBACK"
        const val FAST_BURNING = "FAST_BURNING"
        const val RHYTHM = "RHYTHM"
        const val MAGIC_GROUP = "MAGIC_GROUP"
        const val MULTIPLAYER_TEAM = "MULTIPLAYER_TEAM"
        const val CALENDAR_PLAN = "CALENDAR_PLAN"
        const val OFFICIAL_GROUP_FITNESS = "OFFICIAL_GROUP_FITNESS"
        const val CALENDAR_TEAM = "CALENDAR_TEAM"
        const val CALENDAR_SINGLE = "CALENDAR_SINGLE"
        const val SUBJECT_REFRESH = "SUBJECT_REFRESH"
        const val SERIES_LIVE_REFRESH = "SERIES_LIVE_REFRESH"
    }
}
