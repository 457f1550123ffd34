/*
 * Emits the event string of each value after casting it to UiEvent.Event; any other value makes
 * the cast throw.
 */
package com.sysato.virgo.ui.remotetouch

import kotlinx.coroutines.flow.FlowCollector

class ResumeEventMapCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as TrainingRemoteTouchFragment.UiEvent.Event).event)
    }
}
