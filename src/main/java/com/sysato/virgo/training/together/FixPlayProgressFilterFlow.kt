/*
 * Passes through only timeline entries whose mode is TRAINING and drops all others, re-emitting
 * them in upstream order. Each collect starts a fresh collection of the wrapped flow.
 */
package com.sysato.virgo.training.together

import com.sysato.virgo.training.together.model.Mode
import com.sysato.virgo.training.together.timeline.TimelineController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FixPlayProgressFilterFlow(
    private val flow: Flow<TimelineController.Timeline>,
) : Flow<TimelineController.Timeline> {
    override suspend fun collect(collector: FlowCollector<TimelineController.Timeline>) {
        flow.collect { emit ->
            if (emit.mode == Mode.TRAINING) {
                collector.emit(emit)
            }
        }
    }
}
