package com.sysato.virgo.ui.remotetouch;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public class CollectRemoteTouchForResumeMapFlowTest {

    @Test
    public void eventsOfTheFilteredFlowBecomeTheirNames() throws Exception {
        Flow<TrainingRemoteTouchFragment.UiEvent> events = new ResumeEventFilterFlow(FlowKt.flowOf(
                new TrainingRemoteTouchFragment.UiEvent.Progress(0.5f),
                new TrainingRemoteTouchFragment.UiEvent.Event("resume")));
        List<String> names = new ArrayList<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> FlowKt.toList(new CollectRemoteTouchForResumeMapFlow(events), names, done));
        assertEquals(Collections.singletonList("resume"), names);
    }
}
