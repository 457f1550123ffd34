/*
 * Forwards AI error codes into a channel: the current code on creation, each new code on error,
 * and 0 when an error is removed.
 */
package com.sysato.virgo.extension

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking
import unnamed.DeviceStatus
import com.sysato.utils.Logger

internal
class ErrorCodeSender(
    private val channel: SendChannel<Int>
) : DeviceStatus.AiErrorCallback {
    /**
     * The priority is the identity hash code, since hashCode is not overridden.
     */
    override val priority: Int
        get() = hashCode()

    init {
        // 创建时发送当前错误码
        doSend(DeviceStatus.errorCode)
    }

    override fun onError(code: Int): Boolean = doSend(code)

    override fun onErrorRemove(code: Int): Boolean = doSend(0)

    private
    fun doSend(code: Int): Boolean {
        // trySendBlocking blocks the calling thread while the buffer is full; a failed send, such
        // as to a closed channel, is only logged.
        val trySendBlocking = channel.trySendBlocking(code)
        if (trySendBlocking.isFailure) {
            val exceptionOrNull = trySendBlocking.exceptionOrNull()
            Logger.w("AIErrorCallback.extension", exceptionOrNull?.message)
        }
        return false
    }
}
