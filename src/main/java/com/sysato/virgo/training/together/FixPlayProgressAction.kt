/*
 * Corrects playback drift against a server-supplied position on the main training view model, and
 * does nothing when no such instance exists.
 */
package com.sysato.virgo.training.together

import com.sysato.virgo.training2.BaseTrainingViewModel
import unnamed.AppLog
import kotlin.math.abs

class FixPlayProgressAction {
    operator fun invoke(serverTime: Long) {
        BaseTrainingViewModel.mainInstance?.let { baseTrainingViewModel ->
            val localCurrentPosition = baseTrainingViewModel.currentPosition
            // Only seek when the local position drifts more than three seconds
            if (abs(localCurrentPosition - serverTime) > 3000L) {
                AppLog.d(
                    "TogetherTraining-ViewModel",
                    "[fixPlayProgress] current: %s, target: %s",
                    baseTrainingViewModel.currentPosition,
                    serverTime
                )
                baseTrainingViewModel.setProgress(serverTime)
            }
        }
    }
}
