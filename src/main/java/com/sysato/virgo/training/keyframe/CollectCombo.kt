package com.sysato.virgo.training.keyframe

import com.sysato.extension.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Mirrors combo into trainingViewModel's trainingStats, skipping consecutive duplicate values.
 */
internal suspend fun KeyFrameViewModel.collectCombo() {
    combo
        .asFlow(false, combo::get)
        .distinctUntilChanged()
        .collectLatest { trainingViewModel.trainingStats.combo.set(it) }
}
