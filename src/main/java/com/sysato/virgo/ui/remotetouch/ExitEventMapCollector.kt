/*
 * Casts each value to UiEvent.Event and emits its event string; any other value makes the cast
 * throw.
 */
package com.sysato.virgo.ui.remotetouch

import kotlinx.coroutines.flow.FlowCollector

class ExitEventMapCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val ev = value as TrainingRemoteTouchFragment.UiEvent.Event
        collector.emit(ev.event)
    }
}
