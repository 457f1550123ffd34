/*
 * Lists the result tabs, each tying a tab kind to the string resource used as its label.
 */
package com.sysato.taurus.ui.summary

import com.sysato.taurus.R

/**
 * resId holds an Android string resource id, and values() returns the tabs in the declaration
 * order below.
 */
enum class SummaryTabType(val resId: Int) {
    // 整体表现
    OVERALL_PERFORMANCE(R.string.taurus_results_switching_overall),

    // 球场训练
    STADIUM_VERSE(R.string.taurus_results_switching_stadium),

    // 帧节奏
    FRAME_RHYTHM(R.string.taurus_results_switching_frame_curve),

    // 帧沸点
    FRAME_BOILING(R.string.taurus_results_switching_frame),

    // 挑战图
    CHALLENGE_CHART(R.string.taurus_results_switching_challenge_map),

    // 好友对战
    FRIEND_BATTLE(R.string.taurus_results_switching_friends),

    // 双人舞
    DOUBLE_DANCE(R.string.taurus_results_switching_couple_dance),

    // 功夫模式
    KONG_FU(R.string.taurus_results_switching_flow),

    // 心率图
    HEART_CHART(R.string.taurus_results_switching_heartrate),
}
