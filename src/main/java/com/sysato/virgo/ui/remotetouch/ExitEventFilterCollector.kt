/*
 * Forwards to the wrapped collector only values that are UiEvent.Event, silently dropping every
 * other value.
 */
package com.sysato.virgo.ui.remotetouch

import kotlinx.coroutines.flow.FlowCollector

class ExitEventFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is TrainingRemoteTouchFragment.UiEvent.Event) {
            collector.emit(value)
        }
    }
}
