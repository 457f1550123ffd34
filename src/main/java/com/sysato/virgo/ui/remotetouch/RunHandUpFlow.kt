/*
 * Turns hand-up touch callbacks into a channel of UI events: an anonymous processor registered
 * with the dispatcher sends event names and progress, and reports state changes to the fragment.
 * The producer suspends until the channel closes, then unregisters the processor.
 */
package com.sysato.virgo.ui.remotetouch

import com.sysato.aitouch.HandIndex
import com.sysato.aitouch.TouchDispatcher
import com.sysato.aitouch.processor.TouchAreaState
import com.sysato.virgo.ui.remotetouch.TrainingRemoteTouchFragment.UiEvent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import unnamed.HandUpTouchArea

internal suspend fun ProducerScope<TrainingRemoteTouchFragment.UiEvent>.runHandUpFlow(
    handIndex: HandIndex,
    dispatcher: TouchDispatcher,
    holdTime: Int,
    fragment: TrainingRemoteTouchFragment,
    intent: String
) {
    val processor = object :
        HandUpTouchArea("TrainingRemoteTouchFragment", handIndex.name, holdTime, 400, handIndex) {

        override fun onEventUpdate(event: String) {
            super.onEventUpdate(event)
            trySendBlocking(UiEvent.Event(event))
            // The completion event is sent before the channel closes, so collectors receive it
            // before the flow ends.
            if (event == "gesture_event_progress_complete") {
                channel.close()
            }
        }
         override fun onProgressUpdate(progress: Float) {
            trySendBlocking(UiEvent.Progress(progress))
        }
        override fun onStateChanged(state: TouchAreaState) {
            super.onStateChanged(state)
            // The boolean tells track whether this is the left hand.
            fragment.track(state, handIndex == HandIndex.LEFT, intent)
        }
      
    }
    dispatcher.register(processor)
    awaitClose {
        dispatcher.unregister(processor)
    }
}
