/*
 * Bridges a data-binding boolean into a coroutine channel: each property-change callback reads the
 * sender's current value and pushes it to the channel.
 */
package com.sysato.virgo.extension

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import unnamed.SysatoLog

private const val TAG = "AiController.extension"

class ActiveFlowListener(private val channel: SendChannel<Boolean>) :
    Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // The value is read at callback time, so every send carries the latest state, and a failed
        // send is only logged.
        channel.trySendBlocking(((sender as ObservableBoolean).get()))
            .onFailure {
                SysatoLog.warn(TAG, it?.message)
            }
    }
}
