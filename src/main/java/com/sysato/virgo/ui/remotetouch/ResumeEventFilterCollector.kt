/*
 * Passes downstream only values that are UiEvent.Event and drops all others, so a later cast to
 * Event, as in ResumeEventMapCollector, holds.
 */
package com.sysato.virgo.ui.remotetouch

import kotlinx.coroutines.flow.FlowCollector

class ResumeEventFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is TrainingRemoteTouchFragment.UiEvent.Event) {
            collector.emit(value)
        }
    }
}
