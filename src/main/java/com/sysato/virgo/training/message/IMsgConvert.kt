/*
 * Turns raw protocol messages into typed room messages: handle reads the code, payload and tags,
 * asks the subclass's parseData to decode the payload, wraps the result with the source id and
 * emits it to a shared flow that collectors read as messageFlow.
 */
package com.sysato.virgo.training.message

import com.sysato.digital.mqtt.proto.Protocol
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.LogUtil

abstract class IMsgConvert<T> {
    /**
     * With no replay or buffer, emit waits until each current collector takes the message, and
     * messages sent while nobody collects are lost.
     */
    private val mutableMessageFlow = MutableSharedFlow<BaseRoomMessage<T>>()
    val messageFlow = mutableMessageFlow.asSharedFlow()

    suspend fun handle(protocol: Protocol) {
        val msgCode = protocol.msgCode
        val payload = protocol.payload
        val tags = protocol.tags
        // Messages with an empty code are dropped without parsing.
        if (msgCode.isNotEmpty()) {
            try {
                val t: T = parseData(payload)
                val message =
                    BaseRoomMessage<T>(protocol.msgCode, protocol.srcId, t, tags)
                LogUtil.d(TAG, "receive:$t")
                emit(message)
            } catch (e: java.lang.Exception) {
                LogUtil.e(TAG, "消息解析异常 msgCode: $msgCode", e)
            }
        }
    }

    open suspend fun emit(roomMessage: BaseRoomMessage<T>) {
        mutableMessageFlow.emit(roomMessage)
    }


    @Throws(InvalidProtocolBufferException::class)
    abstract fun parseData(payload: ByteString): T


    companion object {
        private const val TAG = "IMsgConvert"
    }
}
