/*
 * Feeds each new real-progress value from the training state to onProgress, skipping repeats;
 * collectLatest cancels a still-running call when newer progress arrives.
 */
package com.sysato.virgo.training.keyframe

import com.sysato.extension.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun KeyFrameViewModel.collectProgress() {
    trainingViewModel.trainingState.realProgress.asFlow(false, trainingViewModel.trainingState.realProgress::get)
        .distinctUntilChanged()
        .collectLatest { onProgress(it) }
}
