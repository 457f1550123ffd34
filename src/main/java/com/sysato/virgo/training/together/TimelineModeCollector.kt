/*
 * Lets a collector of modes receive timeline states by forwarding only each state's mode
 * downstream; TimelineModeFlow wraps each collector in it.
 */
package com.sysato.virgo.training.together

import com.sysato.virgo.training.together.model.Mode
import com.sysato.virgo.training.together.timeline.TimelineController
import kotlinx.coroutines.flow.FlowCollector

internal class TimelineModeCollector(
    private val collector: FlowCollector<Mode>,
) : FlowCollector<TimelineController.Timeline> {
    override suspend fun emit(value: TimelineController.Timeline) {
        collector.emit(value.mode)
    }
}
