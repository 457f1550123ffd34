/*
 * Wraps an upstream UiEvent flow so that collecting it passes only UiEvent.Event values downstream
 * through ExitEventFilterCollector; upstream runs only once collect is called.
 */
package com.sysato.virgo.ui.remotetouch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExitEventFilterFlow(private val flow: Flow<TrainingRemoteTouchFragment.UiEvent>) :
    Flow<TrainingRemoteTouchFragment.UiEvent> {
    override suspend fun collect(collector: FlowCollector<TrainingRemoteTouchFragment.UiEvent>) {
        flow.collect(ExitEventFilterCollector(collector))
    }
}
