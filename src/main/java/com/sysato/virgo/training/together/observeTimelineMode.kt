/*
 * Runs timelineModeAction on each change of timeline mode. Repeated modes are skipped, and a new
 * mode cancels unfinished handling.
 */
package com.sysato.virgo.training.together

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun TogetherTrainingViewModel.observeTimelineMode() {
    TimelineModeFlow(source = timelineController.timelineState)
        .distinctUntilChanged()
        .collectLatest(timelineModeAction())
}
