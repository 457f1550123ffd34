/*
 * Ends a together-training session from the view model. It first reports the item stop with the
 * current timeline index when training. It then either reports a BusinessException to the
 * listener, or goes to the welcome screen without completing, or stops the timeline. Every path
 * except "CRASH" sets trainingState.mode and calls notifyPlayProgress before the listener
 * callback.
 */
package com.sysato.virgo.training.together

import com.sysato.virgo.training.together.model.Mode
import com.sysato.virgo.utils.BusinessException
import com.sysato.utils.Logger
import unnamed.Navigator

internal suspend fun TogetherTrainingViewModel.stopTrainCoroutine(
    mode: Mode,
    from: String,
    listener: SyncDataCallback
) {
    // Only the report step is guarded, so a BusinessException skips both the welcome branch and
    // timelineController.stopTrain.
    try {
        if (mode == Mode.TRAINING) {
            val timelineIndex =
                timelineController.timelineState.value.index
            reportItemStop(from, timelineIndex)
        }
        // "CRASH" returns right after the report, with no mode change, no progress notification
        // and no listener callback.
        if ("CRASH" == from) {
            return
        }
    } catch (e: BusinessException) {
        // Only "ROOM_EXCEPTION" also navigates to the welcome screen; every other source just
        // reports the error code and message.
        when (from) {
            "ROOM_EXCEPTION" -> {
                trainingState.mode.set(50)
                notifyPlayProgress()
                listener.onError(e.errorCode, e.errorMsg)
                Navigator.enterWelcome("TogetherTraining-ViewModel-ROOM_EXCEPTION", false)
            }

            else -> {
                trainingState.mode.set(40)
                notifyPlayProgress()
                listener.onError(e.errorCode, e.errorMsg)
            }
        }
        return
    }
    // trainingCanceled is compared with == true, so null counts as not canceled.
    if (mode == Mode.PREPARE || mode == Mode.START_COUNTDOWN || trainingCanceled == true) {
        Logger.d("TogetherTraining-ViewModel", "[stopTrain] enterWelcome, no need to complete")
        trainingState.mode.set(50)
        notifyPlayProgress()
        listener.onSuccess(null)
        Navigator.enterWelcome("TogetherTraining-ViewModel-stopTrain", false)
        return
    }
    // Reached only for modes other than PREPARE and START_COUNTDOWN when the training was not
    // canceled.
    timelineController.stopTrain()
    trainingState.mode.set(50)
    notifyPlayProgress()
    listener.onSuccess(null)
}
