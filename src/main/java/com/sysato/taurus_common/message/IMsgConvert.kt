/*
 * Base class that turns raw Protocol messages into typed BaseRoomMessage values and publishes them
 * to collectors. handle reads msgCode, srcId and payload, has the subclass's parseData decode the
 * payload, and passes the result to emit, which a subclass may override.
 */
package com.sysato.taurus_common.message

import com.sysato.digital.mqtt.proto.Protocol
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.AppLog

abstract class IMsgConvert<T> {
    /**
     * The flow has no replay and no buffer, so emit waits for current collectors, and a message
     * sent while there are none is lost.
     */
    private val mutableMessageFlow = MutableSharedFlow<BaseRoomMessage<T>>() // private mutable shared flow
    val messageFlow =
        mutableMessageFlow.asSharedFlow() // publicly exposed as read-only shared flow

    suspend fun handle(protocol: Protocol) {
        val msgCode = protocol.msgCode
        val payload = protocol.payload
        // Messages without a code are dropped without logging.
        if (msgCode.isEmpty()) {
            return
        }
        try {
            val roomMessage = BaseRoomMessage(msgCode, protocol.srcId, parseData(payload))
            emit(roomMessage)
        } catch (exception: Exception) {
            AppLog.e("IMsgConvert", "消息解析异常 msgCode: $msgCode", exception)
        }
    }

    @Throws(InvalidProtocolBufferException::class)
    abstract fun parseData(payload: ByteString): T

    open suspend fun emit(roomMessage: BaseRoomMessage<T>) {
        mutableMessageFlow.emit(roomMessage)
    }

    companion object {
    }
}
