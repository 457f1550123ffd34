/*
 * Turns every property change on an observable into a send of one fixed controller reference, so
 * collectors re-read that controller rather than receiving the changed value.
 */
package com.sysato.virgo.extension

import androidx.databinding.Observable
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import unnamed.AiStateController
import unnamed.SysatoLog

private const val TAG = "AiController.extension"

class FlowListener(
    private val channel: SendChannel<AiStateController>,
    private val stateController: AiStateController
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // Sends the stored controller, not the sender, and logs instead of throwing when the
        // channel rejects it.
        channel.trySendBlocking(stateController).onFailure {
            SysatoLog.warn(TAG, it?.message)
        }
    }
}
