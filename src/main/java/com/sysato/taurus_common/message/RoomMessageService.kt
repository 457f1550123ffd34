/*
 * Keeps one process-wide room session over an RTM connection, opened by joinRoom and torn down by
 * exitRoom. joinRoom creates the connection, reads the default control and broadcast topics into
 * shared fields, and starts two IO coroutines. One passes each received Protocol to a converter
 * chosen by its msgCode. The other relays connection states to connectionState. The publish and
 * subscribe calls wrap payloads in a Protocol envelope and build topic names from the connection's
 * prefix, so they need joinRoom to have succeeded first.
 */
package com.sysato.taurus_common.message

import com.sysato.digital.mqtt.RtmConnection
import com.sysato.digital.mqtt.RtmEngine
import com.sysato.digital.mqtt.RtmException
import com.sysato.digital.mqtt.proto.Protocol
import com.sysato.digital.mqtt.proto.Version
import com.google.protobuf.AbstractMessageLite
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import unnamed.ChannelConfig
import unnamed.SysatoLog
import unnamed.MessageHolder
import unnamed.ConnectionState

object RoomMessageService {

    private const val TAG = "RoomMessageService"

    /**
     * Converters keyed by msgCode, taken from the MessageHolder in joinRoom; null leaves every
     * incoming message unhandled.
     */
    private var msgConverts: Map<String, IMsgConvert<*>>? = null

    private var classroomCode: String? = null
    private var connection: RtmConnection? = null
    private var messageJob: Job? = null
    private var stateJob: Job? = null

    /**
     * The four default-topic fields are filled by parseDefaultTopic and cleared only by exitRoom.
     */
    private var controlTopic: String? = null
    private var controlWritable: Boolean = false
    private var broadcastTopic: String? = null
    private var broadcastWritable: Boolean = false

    private val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * With replay 0, states reach only current collectors, and states emitted while nobody
     * collects are dropped. The one extra buffer slot lets tryEmit in joinRoom succeed without
     * suspending.
     */
    private val connectionStateEvents = MutableSharedFlow<ConnectionState>(replay = 0, extraBufferCapacity = 1)

    val connectionState: Flow<ConnectionState> = connectionStateEvents.mapNotNull { it }

    fun init(onInit: (() -> Unit)?) {
        onInit?.invoke()
    }

    suspend fun joinRoom(
        bizType: String, bizId: String, classroomCode: String, messageHolder: MessageHolder?
    ): Boolean {
        this.classroomCode = classroomCode
        // If create throws RtmException, joinRoom returns false and leaves connection unchanged,
        // but classroomCode has already been overwritten.
        val rtmConnection = try {
            RtmEngine.create(bizType, bizId).also {
                connection = it
            }
        } catch (e: RtmException) {
            return false
        }
        rtmConnection.printReceivedLog(ChannelConfig.forDev())
        // The converters are stored before the collection below starts, so the first received
        // message can already be routed.
        messagesDispatcher = messageHolder
        msgConverts = messageHolder?.messageConverts
        parseDefaultTopic(rtmConnection)
        // Each received item is a pair, and only its second element, the Protocol, is used.
        messageJob = rtmConnection.receivedMessage.onEach { message ->
            this.parseAndEmitMsg(message.second)
        }.launchIn(ioScope)
        // This collection's Job is kept too, so exitRoom cancels it.
        stateJob = rtmConnection.connectionState.onEach { cs ->
            connectionStateEvents.tryEmit(cs)
        }.launchIn(ioScope)
        return true
    }

    suspend fun exitRoom() {
        // The connection is destroyed before the jobs are cancelled. Resetting the topic fields
        // makes both publishToDefault methods return false until the next successful joinRoom.
        connection?.destroy()
        messageJob?.cancel()
        stateJob?.cancel()
        controlTopic = null
        controlWritable = false
        broadcastTopic = null
        broadcastWritable = false
        connection = null
        classroomCode = null
    }

    suspend fun publishToDefaultBroadcast(
        messageCode: String, message: AbstractMessageLite<*, *>
    ): Boolean {
        broadcastTopic?.let {
            // Sending needs a non-empty topic that parseDefaultTopic marked WRITABLE; any other
            // case falls through to the error log.
            if (it.isNotEmpty() && broadcastWritable) {
                return publish(it, messageCode, message)
            }
        }
        SysatoLog.e(
            TAG, "publish to default broadcast channel failed, topic is null or only readable"
        )
        return false
    }

    suspend fun publishToDefaultControl(
        messageCode: String, message: AbstractMessageLite<*, *>
    ): Boolean {
        controlTopic?.let {
            if (it.isNotEmpty() && controlWritable) {
                return publish(it, messageCode, message)
            }
        }
        SysatoLog.e(
            TAG, "publish to default control channel failed, topic is null or only readable"
        )
        return false
    }

    suspend fun publishToChannel(
        channel: String, messageCode: String, message: AbstractMessageLite<*, *>
    ): Boolean {
        // Unlike the default-topic methods, this sends to any prefixed channel without checking a
        // writable flag.
        return publish(getTopic(channel), messageCode, message)
    }

    suspend fun subscribeChannel(channels: ArrayList<String>): Boolean {
        return try {
            val targetTopics = channels.map { getTopic(it) }.toTypedArray()
            // Each topic gets QoS 1, and index i of this array pairs with index i of targetTopics;
            // for example, two channels give [1, 1].
            val qos = targetTopics.map {
                1
            }.toIntArray()
            SysatoLog.d(TAG, "subscribeChannel topics=${targetTopics.joinToString()}")
            // Only an RtmException produces false here, and a null connection skips the call.
            connection?.subscribe(targetTopics, qos)
            true
        } catch (e: RtmException) {
            SysatoLog.e(TAG, "[subscribeChannel] error", e)
            false
        }
    }

    suspend fun unsubscribeChannel(channels: ArrayList<String>): Boolean {
        return try {
            val targetTopics = channels.map { getTopic(it) }.toTypedArray()
            SysatoLog.d(TAG, "unsubscribeChannel topics=${targetTopics.joinToString()}")
            connection?.unsubscribe(targetTopics)
            true
        } catch (e: RtmException) {
            SysatoLog.e(TAG, "[unsubscribeChannel] error", e)
            false
        }
    }

    private fun getTopic(channel: String): String {
        // The channel is appended to the connection's custom prefix; for example, prefix "p/" and
        // channel "a" give "p/a".
        return "${connection?.getCustomizeTopicPrefix()}${channel}"
    }

    private fun parseDefaultTopic(connection: RtmConnection) {
        val topics = connection.getChannelDefaultTopics()
        if (topics != null) {
            // One topic may carry both CONTROL and BROADCAST. A later topic with the same feature
            // overwrites the earlier topic name, while a writable flag, once set, stays true.
            for (topic in topics) {
                val features = topic.features
                if (features.contains("CONTROL")) {
                    controlTopic = topic.topic
                    if (features.contains("WRITABLE")) {
                        controlWritable = true
                    }
                }
                if (features.contains("BROADCAST")) {
                    broadcastTopic = topic.topic
                    if (features.contains("WRITABLE")) {
                        broadcastWritable = true
                    }
                }
            }
        }
    }

    var messagesDispatcher: MessageHolder? = null

    suspend fun parseAndEmitMsg(protocol: Protocol) {
        val msgCode = protocol.msgCode
        // Messages with an empty code are dropped, and codes with no registered converter are
        // ignored without logging.
        if (msgCode.isEmpty()) return
        SysatoLog.d(TAG, "收到MQ消息:$msgCode")
        //这里处理消息
        msgConverts?.get(msgCode)?.handle(protocol)

    }

    /**
     * Returns false when building or publishing throws, or when there is no connection to send
     * on.
     */
    private suspend fun publish(
        topic: String, messageCode: String, message: AbstractMessageLite<*, *>
    ): Boolean {
        // The catch covers failures both in building the envelope and in sending it.
        try {
            val protocol = Protocol.newBuilder().apply {
                version = Version.V1
                priority = 100
                srcId = "TODO_SRC_ID"
                srcApp = "taurus"
                // Each message gets a fresh random msgId, and ts is epoch milliseconds at send
                // time.
                msgId = UUID.randomUUID().toString()
                ts = System.currentTimeMillis()
                msgCode = messageCode
                payload = message.toByteString()
                contentType = "application/x-protobuf"
                // Tags carry the classroomCode stored by joinRoom.
                tags = classroomCode
            }.build()
            val conn = connection ?: return false
            conn.publish(topic, protocol)
            return true
        } catch (e: Exception) {
            SysatoLog.e(TAG, "[publish] error, code: $messageCode", e)
            return false
        }
    }

    /**
     * Returns false when there is no connection.
     */
    fun isConnected() = connection?.isConnected() ?: false
}
