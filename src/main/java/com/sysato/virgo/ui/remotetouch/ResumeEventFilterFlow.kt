/*
 * Wraps an upstream UiEvent flow so that collecting it yields only UiEvent.Event values, filtered
 * by ResumeEventFilterCollector as each value arrives.
 */
package com.sysato.virgo.ui.remotetouch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResumeEventFilterFlow(private val flow: Flow<TrainingRemoteTouchFragment.UiEvent>) :
    Flow<TrainingRemoteTouchFragment.UiEvent> {
    override suspend fun collect(collector: FlowCollector<TrainingRemoteTouchFragment.UiEvent>) {
        flow.collect(ResumeEventFilterCollector(collector))
    }
}
