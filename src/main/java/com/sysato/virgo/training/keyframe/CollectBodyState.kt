/*
 * Logs the view model's bodyState whenever it changes, suspending the caller while the flow is
 * collected.
 */
package com.sysato.virgo.training.keyframe

import com.sysato.extension.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import com.sysato.utils.Logger

internal suspend fun KeyFrameViewModel.collectBodyState() {
    // Consecutive equal values are dropped before logging.
    bodyState
        .asFlow(false, bodyState::get)
        .distinctUntilChanged()
        .collectLatest { Logger.d("KeyFrameViewModel", "bodyStateChanged: %s", it) }
}
