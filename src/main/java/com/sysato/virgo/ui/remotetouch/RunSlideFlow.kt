/*
 * Registers a left-hand gesture processor with the dispatcher and forwards its progress values and
 * each state change into the producer channel, which is why the element type is Any. The channel
 * closes on CONSUMED, ending awaitClose and unregistering the processor.
 */
package com.sysato.virgo.ui.remotetouch

import com.sysato.aitouch.HandIndex
import com.sysato.aitouch.TouchDispatcher
import com.sysato.aitouch.processor.TouchAreaState
import com.sysato.virgo.ui.remotetouch.TrainingRemoteTouchFragment.UiEvent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import unnamed.GestureStateHandler

internal suspend fun ProducerScope<Any>.runSlideFlow(dispatcher: TouchDispatcher) {
    // Fixed to the left hand; its id and name label the handler.
    val id=HandIndex.LEFT
    val slideProcessor = object : GestureStateHandler(id.id.toString(), id.name) {
        override fun onProgressUpdate(progress: Float) {
            trySendBlocking(UiEvent.Progress(progress))
        }

        override fun onStateChanged(state: TouchAreaState) {
            super.onStateChanged(state)
            trySendBlocking(state)
            if (state == TouchAreaState.CONSUMED) {
                channel.close()
            }
        }
    }
    dispatcher.register(slideProcessor)
    awaitClose {
        dispatcher.unregister(slideProcessor)
    }

}
