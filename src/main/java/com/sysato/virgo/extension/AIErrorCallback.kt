/*
 * Turns DeviceStatus AI error callbacks into a cold Flow of codes, registering one sender per
 * collector and unregistering it when collection ends.
 */
package com.sysato.virgo.extension

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import unnamed.DeviceStatus
import com.sysato.utils.Logger

/**
 * 监听 AI 错误码，以 Flow 形式对外发送。
 */
fun aiErrorFlow(): Flow<Int> = callbackFlow {
    // Building the sender already queues the current error code, before the callback is
    // registered.
    val sender = ErrorCodeSender(this)
    Logger.d("AIErrorCallback.extension", "addCallback")
    DeviceStatus.addCallback(sender)
    awaitClose {
        Logger.d("AIErrorCallback.extension", "removeCallback")
        DeviceStatus.removeCallback(sender)
    }
}
