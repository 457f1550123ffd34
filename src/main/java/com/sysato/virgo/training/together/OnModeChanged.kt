/*
 * Reacts to a change of session mode. Round ranking reports the current timeline section as
 * stopped, completion stops training, and every other mode is ignored.
 */
package com.sysato.virgo.training.together

import com.sysato.virgo.training.together.model.Mode
import com.sysato.virgo.training.together.timeline.TimelineController
import com.sysato.virgo.utils.BusinessException

internal suspend fun TogetherTrainingViewModel.onModeChanged(
    mode: Mode
) {
    when (mode) {
        Mode.ROUND_RANKING -> {
            try {
                // The timeline state is cast to Timeline, and its index names the section being
                // reported.
                val index = (timelineController.timelineState.value as TimelineController.Timeline).index
                reportItemStop("together_section", index)
            } catch (e: BusinessException) {
                // a failed report does not interrupt the session
            }
        }

        // The true flag and the null argument are passed unchanged to stopTrain.
        Mode.COMPLETE -> stopTrain("together_complete", true, null)

        else -> Unit
    }
}
