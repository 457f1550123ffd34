/*
 * Each time the training status emits 1, switches the view model to mode 2 and marks position
 * checking as being in score time.
 */
package com.sysato.virgo.training.keyframe

import com.sysato.extension.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import unnamed.PositionCheckStatus

internal suspend fun KeyFrameViewModel.collectScore() {
    trainingViewModel.statusObservable.asFlow {
        trainingViewModel.statusObservable.get()
    }
        .filter { it == 1 }
        .collectLatest {
            mode.set(2)
            PositionCheckStatus.inScoreTime = true
        }
}
