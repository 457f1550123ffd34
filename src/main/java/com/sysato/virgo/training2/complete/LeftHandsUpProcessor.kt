/*
 * Turns gesture event strings from a left-hand touch area into true or false values sent to the
 * callbackFlow's producer.
 */
package com.sysato.virgo.training2.complete

import com.sysato.aitouch.HandIndex
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import unnamed.HandUpTouchArea

/**
 * holdTime 1600 and stableTime 400 go straight to HandUpTouchArea, which applies them.
 */
class LeftHandsUpProcessor(
  private val channel: ProducerScope<Boolean>,
  handIndex: String,
  gestureHandIndex: HandIndex
) : HandUpTouchArea(
  id = InteractCompleteSharedViewModel.TAG,
  name = handIndex,
  holdTime = 1600,
  stableTime = 1 * 400,
  handIndex = gestureHandIndex
) {
  override fun onEventUpdate(event: String) {
    when (event) {
      "gesture_event_progress_start" -> {
        // trySendBlocking can block the calling thread while the channel has no room.
        channel.trySendBlocking(true)
      }
      "gesture_event_progress_complete" -> {
        channel.trySendBlocking(false)
        // Closing the channel after the final false ends the flow and triggers awaitClose's
        // unregister. Any send made after that returns a failed result and does not throw.
        channel.channel.close()
      }
      "gesture_event_become_active" -> {
        channel.trySendBlocking(true)
      }
      else -> {
        // Every other event, including unknown ones, sends false.
        channel.trySendBlocking(false)
      }
    }
  }
}
