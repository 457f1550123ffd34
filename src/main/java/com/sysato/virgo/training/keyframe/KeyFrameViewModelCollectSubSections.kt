package com.sysato.virgo.training.keyframe

import com.sysato.extension.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.mapNotNull

/**
 * Restarts the sub-section handler only when the second sub-section's id changes; a null pair or a
 * null second item is skipped.
 */
internal suspend fun KeyFrameViewModel.collectSubSections() {
    // The observable holds a pair of sub-sections; only the second one is tracked.
    trainingViewModel.subSectionPair.asFlow(true)
        .mapNotNull { it?.second }
        .distinctUntilChangedBy { it.id }
        .collectLatest { onSubSectionChanged() }
}
