/*
 * Turns an upstream UiEvent flow into a flow of event strings; upstream must emit only
 * UiEvent.Event, as ExitEventFilterFlow output does.
 */
package com.sysato.virgo.ui.remotetouch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExitEventMapFlow(private val flow: Flow<TrainingRemoteTouchFragment.UiEvent>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(ExitEventMapCollector(collector))
    }
}
