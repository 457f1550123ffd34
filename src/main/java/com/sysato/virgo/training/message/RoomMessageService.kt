/*
 * Holds a single real-time messaging connection for the current room and routes its traffic.
 * joinRoom opens the connection, records the default control and broadcast topics and starts two
 * collectors on an IO scope. One collector passes incoming messages, by their msgCode, to
 * converters taken from the handler. The other re-emits connection states to callers. The publish
 * methods wrap a protobuf payload in a Protocol envelope. exitRoom tears down the connection and
 * resets the room state so that the next joinRoom connects again.
 */
package com.sysato.virgo.training.message

import com.sysato.digital.mqtt.RtmConnection
import com.sysato.digital.mqtt.RtmEngine
import com.sysato.digital.mqtt.RtmException
import com.sysato.digital.mqtt.proto.Protocol
import com.sysato.digital.mqtt.proto.Version
import com.google.protobuf.AbstractMessageLite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import unnamed.BuildUtils
import unnamed.ConnectionState
import unnamed.DeviceSystemInfo
import unnamed.SysatoLog
import unnamed.GroupClassBaseHandler
import java.util.UUID

object RoomMessageService {
    private var connection: RtmConnection? = null
    private var bizType: String? = null
    private var bizId: String? = null
    private var classroomCode: String? = null
    /**
     * Keyed by msgCode; a missing key or a null converter means the message is ignored in
     * parseAndEmitMsg.
     */
    private var msgConverts: Map<String, IMsgConvert<*>?>? = null
    var messagesDispatcher: GroupClassBaseHandler? = null
    private var controlTopic: String? = null
    /**
     * Set only to true by parseDefaultTopic and cleared back to false by exitRoom, so a read-only
     * topic can never be published to.
     */
    private var controlWritable = false
    private var broadcastTopic: String? = null
    private var broadcastWritable = false
    private val scope = CoroutineScope(Dispatchers.IO)
    private var collectJob: Job? = null
    private var stateJob: Job? = null
    //监听连接状态事件集合
    private val receivedEvents = MutableSharedFlow<ConnectionState?>(extraBufferCapacity = 1)
    /**
     * Dropping nulls lets getConnectionState expose a non-nullable Flow<ConnectionState>.
     */
    private val connectionStateFlow = receivedEvents.mapNotNull { it }

    /**
     * Runs the block on the caller's thread; a null block does nothing.
     */
    fun init(block: (() -> Unit)?) {
        block?.invoke()
    }

    fun getConnectionState(): Flow<ConnectionState> {
        return connectionStateFlow
    }

    /**
     * Order matters: destroy the connection first, then cancel both collectors, then clear topics
     * and ids so that a later joinRoom with the same ids is not short-circuited.
     */
    suspend fun exitRoom(from: String = "") {
        SysatoLog.debug3(TAG, "exitRoom from=$from")
        connection?.destroy()
        collectJob?.cancel()
        stateJob?.cancel()
        controlTopic = null
        controlWritable = false
        broadcastTopic = null
        broadcastWritable = false
        connection = null
        bizType = null
        bizId = null
        classroomCode = null
    }

    /**
     * Prepends the connection's custom prefix, e.g. prefix "p/" and channel "c1" give "p/c1".
     */
    private fun getTopic(channel: String): String {
        return "${connection?.getCustomizeTopicPrefix()}$channel"
    }

    /**
     * A single topic can carry both CONTROL and BROADCAST; if several topics share a feature the
     * last one wins, while the writable flag stays true once any matching topic had WRITABLE.
     */
    private fun parseDefaultTopic(connection: RtmConnection) {
        connection.getChannelDefaultTopics()?.forEach { mqttTopic ->
            if (mqttTopic.features.contains("CONTROL")) {
                controlTopic = mqttTopic.topic
                if (mqttTopic.features.contains("WRITABLE")) {
                    controlWritable = true
                }
            }
            if (mqttTopic.features.contains("BROADCAST")) {
                broadcastTopic = mqttTopic.topic
                if (mqttTopic.features.contains("WRITABLE")) {
                    broadcastWritable = true
                }
            }
        }
    }

    private suspend fun publish(
        topic: String,
        messageCode: String,
        message: AbstractMessageLite<*, *>
    ): Boolean {
        // Each call builds a new envelope with a fresh UUID msgId and the current time; failures
        // while building or sending are logged and reported as false.
        return try {
            val protocol = Protocol.newBuilder().apply {
                version = Version.V1
                priority = 100
                srcId = DeviceSystemInfo.getSerial()
                srcApp = "leo"
                msgId = UUID.randomUUID().toString()
                ts = System.currentTimeMillis()
                setMsgCode(messageCode)
                payload = message.toByteString()
                contentType = "application/x-protobuf"
                // Tags are set only when joinRoom received a classroom code.
                if (classroomCode != null) {
                    tags = classroomCode
                }
            }.build()
            SysatoLog.debug3(TAG,"publish topic=$topic messageCode=$messageCode message=$message")
            // With a null connection nothing is sent and the method returns false.
            val conn = connection ?: return false
            conn.publish(topic, protocol)
            true
        } catch (e: Exception) {
            SysatoLog.error(TAG, "[publish] error, code: $messageCode", e)
            false
        }
    }

    fun isConnected(): Boolean {
        return connection?.isConnected() ?: false
    }

    suspend fun joinRoom(
        bizType: String,
        bizId: String,
        classroomCode: String?,
        messageHolder: GroupClassBaseHandler?
    ): Boolean {
        SysatoLog.debug3(TAG, "joinRoom bizType=$bizType bizId=$bizId classroomCode=$classroomCode")
        // A repeat join with the same bizType and bizId returns true without reconnecting, even if
        // classroomCode or the handler differ.
        if (this.bizType == bizType && this.bizId == bizId) {
            SysatoLog.debug3(TAG, "room jointed, return")
            return true
        }
        this.bizType = bizType
        this.bizId = bizId
        this.classroomCode = classroomCode
        // On RtmException the room fields above are cleared, so a later joinRoom with the same ids
        // tries to connect again.
        connection = try{
            RtmEngine.create(bizType, bizId)
        }catch (e: RtmException){
            this.bizType = null
            this.bizId = null
            this.classroomCode = null
            return false
        }
        // The non-null assertions hold because the catch above returns before connection could
        // stay null.
        connection!!.printReceivedLog(BuildUtils.isDebug)
        messagesDispatcher = messageHolder
        // Converters are read once at join time; a null handler leaves none, so every incoming
        // message is ignored.
        msgConverts = messagesDispatcher?.messageConverts
        parseDefaultTopic(connection!!)
        // collectJob tracks the message flow and stateJob the connection-state collector; exitRoom
        // cancels both.
        collectJob = connection!!.receivedMessage.onEach {
            // Only the Protocol in the pair's second element is used for routing.
            parseAndEmitMsg(it.second)
        }.launchIn(scope)
        stateJob = connection!!.connectionState.onEach {
            receivedEvents.tryEmit(it)
        }.launchIn(scope)
        return true
    }

    /**
     * Messages with an empty msgCode are skipped before logging.
     */
    suspend fun parseAndEmitMsg(protocol: Protocol) {
        val msgCode = protocol.msgCode
        if (msgCode.isEmpty()) {
            return
        }
        SysatoLog.debug3(TAG, "收到MQ消息:$msgCode")
        msgConverts?.get(msgCode)?.handle(protocol)
    }

    suspend fun publishToChannel(
        channel: String,
        messageCode: String,
        message: AbstractMessageLite<*, *>
    ): Boolean {
        return publish(getTopic(channel), messageCode, message)
    }

    suspend fun publishToDefaultBroadcast(
        messageCode: String,
        message: AbstractMessageLite<*, *>
    ): Boolean {
        // Both a non-empty broadcast topic and the writable flag from parseDefaultTopic are
        // required.
        if (broadcastTopic.isNullOrEmpty() || !broadcastWritable) {
            SysatoLog.error(TAG, "publish to default broadcast channel failed, topic is null or only readable")
            return false
        }
        return publish(broadcastTopic!!, messageCode, message)
    }

    suspend fun publishToDefaultControl(
        messageCode: String,
        message: AbstractMessageLite<*, *>
    ): Boolean {
        // Both a non-empty control topic and the writable flag from parseDefaultTopic are
        // required.
        if (controlTopic.isNullOrEmpty() || !controlWritable) {
            SysatoLog.error(TAG, "publish to default control channel failed, topic is null or only readable")
            return false
        }
        return publish(controlTopic!!, messageCode, message)
    }

    /**
     * Every topic is subscribed at QoS 1, e.g. channels ["a","b"] become [prefix+"a", prefix+"b"]
     * with qos [1,1]. Only RtmException is caught; a null connection sends nothing yet still
     * returns true.
     */
    suspend fun subscribeChannel(channels: ArrayList<String>): Boolean {
        return try {
            val topics = channels.map { getTopic(it) }.toTypedArray()
            val qos = topics.map { 1 }.toIntArray()
            SysatoLog.debug3(TAG, "subscribeChannel topics=${topics.joinToString()}")
            connection?.subscribe(topics, qos)
            true
        } catch (e: RtmException) {
            SysatoLog.error(TAG, "[subscribeChannel] error", e)
            false
        }
    }

    /**
     * Topics are built with the same prefix as subscribeChannel. Only RtmException is turned into
     * false.
     */
    suspend fun unsubscribeChannel(channels: ArrayList<String>): Boolean {
        return try {
            val topics = channels.map { getTopic(it) }.toTypedArray()
            SysatoLog.debug3(TAG, "unsubscribeChannel topics=${topics.joinToString()}")
            connection?.unsubscribe(topics)
            true
        } catch (e: RtmException) {
            SysatoLog.error(TAG, "[unsubscribeChannel] error", e)
            false
        }
    }

    private const val TAG = "RoomMessageService"
}
