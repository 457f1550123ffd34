/*
 * Reports foreground state to a channel: onStart sends true and onStop sends false, each blocking
 * until the channel accepts, and a failed or closed send is only logged.
 */
package com.sysato.virgo.data.source

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import unnamed.AppLog

class ForegroundObserver : DefaultLifecycleObserver {
    /**
     * Must be assigned before any lifecycle callback runs, or lateinit access throws.
     */
    lateinit var channel: SendChannel<Boolean>

    override fun onStart(owner: LifecycleOwner) {
        channel.trySendBlocking(true).onFailure {
            AppLog.warn("VirgoStateMemoryDataSource", it?.stackTraceToString())
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        channel.trySendBlocking(false).onFailure {
            AppLog.warn("VirgoStateMemoryDataSource", it?.stackTraceToString())
        }
    }
}
