/*
 * Holds hands-up state shared by the completion views as a MutableStateFlow that starts at 40.
 * interactHandsUpState overwrites the value and reset puts 40 back. leftHandsUpFlow wraps a
 * left-hand LeftHandsUpProcessor in a callbackFlow. The processor is registered with
 * TouchDispatcher when the flow is collected and unregistered when the flow closes.
 */
package com.sysato.virgo.training2.complete

import androidx.lifecycle.ViewModel
import com.sysato.aitouch.HandIndex
import com.sysato.aitouch.TouchDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import unnamed.AppLog

class InteractCompleteSharedViewModel : ViewModel() {

  init {
    AppLog.d(TAG, "init")
  }

  private val handsUpState = MutableStateFlow(40)

  /**
   * The flow is cold, so each collector registers its own processor.
   */
  private fun leftHandsUpFlow(): Flow<Boolean> =
    callbackFlow<Boolean> {
      val index = HandIndex.LEFT
      val processor = LeftHandsUpProcessor(this, index.name, index)
      TouchDispatcher.register(processor)
      // Suspends until the processor closes the channel or the collector is cancelled, and runs
      // the unregister in either case.
      awaitClose {
        TouchDispatcher.unregister(processor)
      }
    }

  fun interactHandsUpState(state: Int) {
    handsUpState.value = state
  }

  override fun onCleared() {
    AppLog.d(TAG, "onCleared")
  }

  fun reset() {
    handsUpState.value = 40
  }

  fun interceptHandsUp(): Boolean {
    return false
  }

  fun interceptSpeech(): Boolean {
    return false
  }

  sealed class InteractState {

    object HandsUpState : InteractState()

    object SpeechState : InteractState()

  }

  companion object {
    /**
     * Also used as the touch-area id in LeftHandsUpProcessor and as the log tag in
     * CompleteTopViewBase.
     */
    const val TAG = "InteractRecommendSharedViewModel"
  }
}
