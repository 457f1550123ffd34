/*
 * Wraps a Paho MQTT v5 async client as a coroutine-based connection that decodes every incoming
 * payload into a Protocol message. The client callback writes connection changes into a StateFlow
 * and parsed messages into a SharedFlow, which callers read through connectionState and
 * receivedMessage. Connect, subscribe, unsubscribe and destroy run on one single-thread dispatcher
 * and block on their tokens, while publish runs on a second one, and both are shared by every
 * instance. destroy disconnects, closes, and then cancels each collector job that was recorded
 * when a flow collection started.
 */
package com.sysato.digital.mqtt

import com.sysato.digital.mqtt.proto.Protocol
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import org.eclipse.paho.mqttv5.common.MqttException
import unnamed.AppReportLogger
import unnamed.AppLogger
import unnamed.ConnectionState
import com.sysato.utils.Logger
import org.eclipse.paho.mqttv5.client.MqttAsyncClient
import org.eclipse.paho.mqttv5.client.logging.LoggerFactory
import org.eclipse.paho.mqttv5.client.MqttConnectionOptions
import org.eclipse.paho.mqttv5.client.MqttDisconnectResponse
import org.eclipse.paho.mqttv5.common.MqttMessage
import org.eclipse.paho.mqttv5.client.persist.MemoryPersistence
import org.eclipse.paho.mqttv5.common.packet.MqttProperties
import org.eclipse.paho.mqttv5.client.IMqttToken
import org.eclipse.paho.mqttv5.client.MqttCallback
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Constructing this class can throw MqttException because mqttClient is built during
 * initialization from serverURI and clientId.
 */
class RtmConnection @Throws(MqttException::class) constructor(
    private val serverURI: String,
    private val clientId: String,
    private val username: String? = null,
    private val password: String? = null,
    private val customizeTopicPrefix: String? = null,
    private val channelDefaultTopics: List<MqttTopic>? = null
) {
    /**
     * The counter is shared by all instances, so every connection gets its own tag; the first one
     * created is Rtm.Conn-1, the next Rtm.Conn-2.
     */
    private val logTag: String = "Rtm.Conn-${connectionCounter.incrementAndGet()}"
    /**
     * Starts as the constructor URI and is replaced in connectComplete, so a Disconnected state
     * reports the URI of the last successful connection.
     */
    private var currentServerUri: String = serverURI

    companion object {
        private val connectionCounter = AtomicInteger()

        /**
         * Publishes use their own thread, so they do not queue behind a connect or subscribe that
         * is blocking the operation thread in waitForCompletion.
         */
        private val sendDispatcher = Executors.newSingleThreadExecutor {
            Thread(it, "RtmConn-Send-Thread")
        }.asCoroutineDispatcher()

        private val opDispatcher = Executors.newSingleThreadExecutor {
            Thread(it, "RtmConn-Op-Thread")
        }.asCoroutineDispatcher()

        init {
            // Runs once, when the companion is first loaded, and routes Paho's internal logging to
            // AppLogger by class name.
            LoggerFactory.setLogger(AppLogger::class.java.name)
        }
    }

    private var receivedLogEnabled = false
    /**
     * Counts every arrived message, including those whose payload fails to parse.
     */
    private var messageCount = 0L
    /**
     * Starts as null so that filterNotNull hides any state until the first callback sets one.
     */
    private val connectionStateFlow = MutableStateFlow<ConnectionState?>(null)
    /**
     * With 64 extra slots and DROP_OLDEST, tryEmit never suspends the Paho callback thread; a slow
     * collector loses the oldest messages, and with no collector the emissions are simply
     * discarded.
     */
    private val receivedMessageFlow = MutableSharedFlow<Pair<String, Protocol>>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    // Collector jobs are remembered so that destroy() can cancel them
    private val connectionJobs = CopyOnWriteArrayList<Job>()
    private val receivedJobs = CopyOnWriteArrayList<Job>()

    /**
     * A StateFlow gives each new collector the latest value, so a collector that starts late still
     * sees the current state.
     */
    val connectionState: Flow<ConnectionState> = connectionStateFlow
        .onStart {
            // currentCoroutineContext().job throws when the context has no Job, so such a
            // collector is just not tracked; the completion handler keeps finished jobs out of the
            // list.
            runCatching { currentCoroutineContext().job }.onSuccess { job ->
                connectionJobs += job
                job.invokeOnCompletion { connectionJobs -= job }
            }
        }
        .filterNotNull()

    /**
     * Tracked the same way as connectionState, so destroy can cancel these collectors too.
     */
    val receivedMessage: Flow<Pair<String, Protocol>> = receivedMessageFlow.onStart {
        runCatching { currentCoroutineContext().job }.onSuccess { job ->
            receivedJobs += job
            job.invokeOnCompletion { receivedJobs -= job }
        }
    }

    private val callback = object : MqttCallback {
        override fun authPacketArrived(reasonCode: Int, properties: MqttProperties) {
            Logger.i(logTag, "mqttCallback - authPacketArrived, reasonCode: $reasonCode, properties: $properties")
        }

        // Also called after automatic reconnects, with reconnect set to true.
        override fun connectComplete(reconnect: Boolean, serverURI: String) {
            Logger.i(logTag, "mqttCallback - connectComplete, reconnect: $reconnect, serverURI: $serverURI")
            currentServerUri = serverURI
            connectionStateFlow.value = ConnectionState.Connected(serverURI, reconnect)
        }

        override fun deliveryComplete(token: IMqttToken) {
            Logger.v(logTag, "mqttCallback - deliveryComplete, token: $token")
        }

        // Called by Paho and also called directly by destroy, so collectors get a Disconnected
        // value either way.
        override fun disconnected(disconnectResponse: MqttDisconnectResponse) {
            Logger.i(logTag, "mqttCallback - disconnected, $disconnectResponse")
            AppReportLogger.log(logTag, "mqttCallback - disconnected, exception: ${disconnectResponse.exception?.toString()}, ${disconnectResponse.returnCode}|${disconnectResponse.reasonString}")
            connectionStateFlow.value = ConnectionState.Disconnected(
                currentServerUri,
                ConnectionState.DisconnectInfo(
                    disconnectResponse.returnCode,
                    disconnectResponse.reasonString,
                    disconnectResponse.exception
                )
            )
        }

        // Parse failures are caught and logged rather than thrown back into the client, so one bad
        // payload only loses that message.
        override fun messageArrived(topic: String, message: MqttMessage) {
            messageCount++
            try {
                val protocol = Protocol.parseFrom(message.payload)

                if (receivedLogEnabled) {
                    Logger.i(logTag, "mqttCallback - messageArrived, count: $messageCount, topic: $topic, protocol: $protocol")
                }

                receivedMessageFlow.tryEmit(topic to protocol)
            } catch (e: Exception) {
                AppReportLogger.logE(logTag, "mqttCallback - messageArrived, count: $messageCount, topic: $topic, message: $message, parse msg error: $e")
            }
        }

        override fun mqttErrorOccurred(exception: MqttException) {
            AppReportLogger.logE(logTag, "mqttCallback - mqttErrorOccurred: ${exception.message}")
        }
    }

    /**
     * The callback is set before any connect, so no connection event or message reaches the client
     * before the flows are wired.
     */
    private val mqttClient = MqttAsyncClient(serverURI, clientId, MemoryPersistence()).apply {
        setCallback(callback)
    }

    fun isConnected(): Boolean {
        return mqttClient.isConnected
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun printReceivedLog(enable: Boolean): RtmConnection {
        receivedLogEnabled = enable
        return this
    }

    fun getChannelDefaultTopics(): List<MqttTopic>? {
        return channelDefaultTopics
    }

    fun getCustomizeTopicPrefix(): String? {
        return customizeTopicPrefix
    }

    /**
     * Blocks the operation thread until the connect token completes. Automatic reconnect then
     * drives further connectComplete and disconnected callbacks, and any failure is rethrown
     * wrapped in RtmException.
     */
    internal suspend fun connect() {
        withContext(opDispatcher) {
            try {
                // The password is masked in the log, and it is only shown as null when no password
                // was given.
                Logger.i(logTag, "connect - serverURI: $serverURI, clientId: $clientId, username: $username, password: ${if (password != null) "******" else null}")
                val options = MqttConnectionOptions().apply {
                    isAutomaticReconnect = true
                    isCleanStart = false
                    userName = username
                    this.password = this@RtmConnection.password?.toByteArray()
                }
                mqttClient.connect(options).waitForCompletion()
                Logger.i(logTag, "connect - success")
            } catch (e: Exception) {
                AppReportLogger.logE(logTag, "connect - error: ${e.message}")
                throw RtmException("connect - error", e)
            }
        }
    }

    /**
     * Each step catches its own errors so the later steps still run. The manual disconnected call,
     * with return code 0, pushes a final Disconnected state. The 100 ms delay gives collectors a
     * short window to see that state before their jobs are cancelled.
     */
    suspend fun destroy() {
        withContext(opDispatcher) {
            Logger.i(logTag, "destroy - E")
            try {
                Logger.i(logTag, "disconnectForcibly...")
                mqttClient.disconnectForcibly(1000)
                Logger.i(logTag, "disconnectForcibly success")
                callback.disconnected(MqttDisconnectResponse(0, "", null, ""))
            } catch (e: Exception) {
                AppReportLogger.logE(logTag, "disconnectForcibly error: ${e.message}")
            }
            try {
                Logger.i(logTag, "close...")
                mqttClient.close(true)
                Logger.i(logTag, "close success")
            } catch (e: Exception) {
                AppReportLogger.logE(logTag, "close error: ${e.message}")
            }
            delay(100)
            connectionJobs.forEach { it.cancel() }
            receivedJobs.forEach { it.cancel() }
            Logger.i(logTag, "destroy - X")
        }
    }

    /**
     * Returns once the message has been handed to the client, without waiting for delivery; only
     * errors thrown while handing it over become RtmException.
     */
    @Throws(RtmException::class)
    suspend fun publish(topic: String, protocol: Protocol, qos: Int = 0) {
        withContext(sendDispatcher) {
            try {
                Logger.v(logTag, "publish - topic: $topic, protocol: $protocol")
                val msg = MqttMessage(protocol.toByteArray()).apply {
                    setQos(qos)
                    isRetained = false
                    properties = MqttProperties(arrayOf<Byte>(3)).apply {
                        // The content type tells receivers that the payload is a serialized
                        // protobuf Protocol.
                        contentType = "application/x-protobuf"
                    }
                }
                mqttClient.publish(topic, msg)
            } catch (e: Exception) {
                AppReportLogger.logE(logTag, "publish - error: ${e.message}")
                throw RtmException("publish - error", e)
            }
        }
    }

    /**
     * qoss gives one QoS per entry of topicFilters, matched by index, and the call blocks until
     * the subscribe token completes.
     */
    @Throws(RtmException::class)
    suspend fun subscribe(topicFilters: Array<String>, qoss: IntArray) {
        withContext(opDispatcher) {
            try {
                Logger.i(logTag, "subscribe - topicFilters: ${topicFilters.contentToString()}, qoss: ${qoss.contentToString()}")
                mqttClient.subscribe(topicFilters, qoss).waitForCompletion()
                Logger.i(logTag, "subscribe - success")
            } catch (e: Exception) {
                AppReportLogger.logE(logTag, "subscribe - error: ${e.message}")
                throw RtmException("subscribe - error", e)
            }
        }
    }

    /**
     * Blocks the operation thread until the unsubscribe token completes and wraps any failure in
     * RtmException.
     */
    @Throws(RtmException::class)
    suspend fun unsubscribe(topicFilters: Array<String>) {
        withContext(opDispatcher) {
            try {
                Logger.i(logTag, "unsubscribe - topicFilters: ${topicFilters.contentToString()}")
                mqttClient.unsubscribe(topicFilters).waitForCompletion()
                Logger.i(logTag, "unsubscribe - success")
            } catch (e: Exception) {
                AppReportLogger.logE(logTag, "unsubscribe - error: ${e.message}")
                throw RtmException("unsubscribe - error", e)
            }
        }
    }
}
