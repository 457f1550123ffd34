/*
 * A pose to learn, with its check points and its time window on the playback timeline.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep

import com.sysato.virgo.training.widget.SinglePoseView

@Keep
data class LearnPoseEntity(
    val name: String,
    val picUrl: String,
    var state: SinglePoseView.PoseState,
    var animUrl: String,
    var checkPoints: List<ActionStudyBean.LearnModeCfgBean.PosesBean.KeyFeedbackBean>,
) {
    var startTime: Long = 0L
    var endTime: Long = 0L
    var offsetX: Float = 0f

    fun match(position: Long): Boolean {
        // The window is half-open: with start 1000 and end 2000, 1999 matches but 2000 does not.
        return position in startTime until endTime
    }
}
