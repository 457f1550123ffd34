package com.sysato.virgo.training.together

import com.sysato.virgo.training.together.model.Mode
import com.sysato.virgo.training.together.timeline.TimelineController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each timeline state of the source to its mode.
internal class TimelineModeFlow(
    private val source: Flow<TimelineController.Timeline>,
) : Flow<Mode> {
    /**
     * Cold flow: every collection starts its own collection of the source, with no shared state.
     */
    override suspend fun collect(collector: FlowCollector<Mode>) {
        source.collect(TimelineModeCollector(collector))
    }
}
