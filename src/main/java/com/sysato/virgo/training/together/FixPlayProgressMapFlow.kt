/*
 * Converts each timeline entry from the wrapped flow into its offset, emitting one Long per entry
 * in upstream order on the collector's coroutine.
 */
package com.sysato.virgo.training.together

import com.sysato.virgo.training.together.timeline.TimelineController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FixPlayProgressMapFlow(
    private val flow: Flow<TimelineController.Timeline>,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect { emit ->
            collector.emit(emit.offset)
        }
    }
}
