/*
 * MqttLibManager keeps one process-wide Paho MQTT v5 async client and routes its events to
 * callbacks supplied by callers. connect reads the IoT config, builds the broker URI list with the
 * last working URI first, creates the client and starts an asynchronous connect. Connection and
 * incoming-message events go to the MqttLibSubscriber stored by the latest connect. Publish,
 * subscribe and unsubscribe need a client that connect created and that is currently connected;
 * each reports its result through its own callback. close clears the stored subscriber and the
 * client field at once, and the actual disconnect finishes later on an IO coroutine.
 */
package com.sysato.taurus_common.mqtt

import android.annotation.SuppressLint
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import com.sysato.remoteconfig.RemoteConfigService
import com.sysato.taurus_common.mqtt.entity.EndPoint
import com.sysato.taurus_common.mqtt.entity.IotConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.eclipse.paho.mqttv5.client.DisconnectedBufferOptions
import org.eclipse.paho.mqttv5.client.IMqttToken
import org.eclipse.paho.mqttv5.client.MqttActionListener
import org.eclipse.paho.mqttv5.client.MqttAsyncClient
import org.eclipse.paho.mqttv5.client.MqttCallback
import org.eclipse.paho.mqttv5.client.MqttConnectionOptions
import org.eclipse.paho.mqttv5.client.MqttDisconnectResponse
import org.eclipse.paho.mqttv5.common.MqttException
import org.eclipse.paho.mqttv5.common.MqttMessage
import org.eclipse.paho.mqttv5.common.packet.MqttProperties
import unnamed.SysatoLog
import unnamed.LogReportBridge.log
import unnamed.StringUtils2

class MqttLibManager {

    companion object {
        const val TAG = "MqttLibManager"

        //qos 0 消息发送的可靠性最低，但保证了最高的消息实时性。
        private const val QOS_LEVEL = 0

        /**
         * Public copy of the private QOS_LEVEL (0); publishMessage always sends with QOS_LEVEL,
         * whatever callers read here.
         */
        const val DEFAULT_QOS_LEVEL = QOS_LEVEL

        /**
         * The Holder object is initialized on first access, so the single instance is created by
         * the first getInstance call.
         */
        fun getInstance(): MqttLibManager {
            return Holder.instance
        }


        private const val PROTOCOL_TYPE_TCP = "tcp"
        private const val PROTOCOL_TYPE_MQTT = "mqtt"
        private const val PROTOCOL_TYPE_WSS = "wss"
        private const val PROTOCOL_TYPE_SSL = "ssl"
    }

    private object Holder {
        val instance = MqttLibManager()
    }

    /**
     * Set in connectComplete and not cleared by close, so a later connect still tries this URI
     * first.
     */
    private var lastConnectedUrl: String? = null //上次链接成功的url
    /**
     * Null before the first connect and right after close; the disconnected callback uses null to
     * tell a requested close from a lost link.
     */
    var mqttClient: MqttAsyncClient? = null
        private set
    /**
     * Assigned in connect before any read; calling getMqttConnectOptions before connect would hit
     * an uninitialized lateinit.
     */
    private lateinit var config: IotConfig
    /**
     * Replaced on every connect and cleared by close; only connection and incoming-message events
     * reach it, since publish results go to a per-call subscriber.
     */
    private var subscribers: MqttLibSubscriber? = null
    /**
     * SupervisorJob keeps one failed close coroutine from cancelling the scope and blocking later
     * closes.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Seconds; close multiplies both timeouts by 1000 to get the milliseconds Paho expects.
     */
    private val defaultQuiesceTimeout = 30
    private val defaultDisconnectTimeout = 10

    private val mqttCallback: MqttCallback = object : MqttCallback {
        override fun disconnected(disconnectResponse: MqttDisconnectResponse?) {
            log("mqtt disconnected, mqttDisconnectResponse=$disconnectResponse")
            //手动断开或者close mqtt,不再抛出异常
            if (mqttClient == null) {
                log("mqtt disconnected, androidClient is null")
                return
            }
            subscribers?.connectLost?.invoke(disconnectResponse?.exception)
        }

        override fun mqttErrorOccurred(exception: MqttException?) {
            log("mqttErrorOccurred, exception=${exception?.stackTraceToString()}")
            subscribers?.connectLost?.invoke(exception)
        }

        override fun messageArrived(topic: String, message: MqttMessage) {
            subscribers?.let {
                log("mqtt messageArrived ,message: $message, topic: $topic")
                // The payload is decoded as UTF-8, matching the UTF-8 encoding used by
                // publishMessage.
                it.messageArrived?.invoke(topic, String(message.payload), message.qos)
            }
        }

        override fun deliveryComplete(token: IMqttToken) {
            subscribers?.deliveryComplete?.invoke(token.message.toString())
        }

        override fun connectComplete(reconnect: Boolean, serverURI: String) {
            // Remembered so the next getAllServerUris call puts this URI first.
            lastConnectedUrl = serverURI
            if (reconnect) {
                log("mqtt reconnect complete, serverUrl: $serverURI")
            } else {
                log("mqtt connect complete, serverUrl: $serverURI")
            }
        }

        override fun authPacketArrived(reasonCode: Int, properties: MqttProperties?) {
            log("authPacketArrived - reasonCode: $reasonCode , properties: $properties")
        }
    }

    private fun clearSubscribers() {
        subscribers = null
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun getAllServerUris(iotConfig: IotConfig): List<String> {
        // A null sslEndPoints list yields no URIs, which makes connect report "URI is null".
        val endPoints = iotConfig.mqttPassport.sslEndPoints?.let { endPoints ->
            //低版本只使用tcp和mqtt,没有时将全部转换为tcp,高版本直接使用
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                var filteredEndPoints: List<EndPoint> =
                    endPoints.filter { endPoint -> endPoint.protocol == PROTOCOL_TYPE_TCP || endPoint.protocol == PROTOCOL_TYPE_MQTT }
                if (filteredEndPoints.isEmpty()) {
                    filteredEndPoints = endPoints.map { endPoint ->
                        EndPoint(PROTOCOL_TYPE_TCP, endPoint.host, endPoint.port)
                    }
                }
                filteredEndPoints
            } else {
                endPoints
            }
        } ?: return arrayListOf()
        val allServerUris = endPoints.map { "${it.protocol}://${it.host}:${it.port}" }
        //将上次成功地url放到第一个元素，优先使用
        return if (!StringUtils2.isEmpty(lastConnectedUrl)) {
            // sortedWith is a stable sort, and the comparator ranks the last URL 0 and all others
            // 1, so it moves to the front and the rest keep their order: [u1,u2,u3] with last u3
            // gives [u3,u1,u2].
            allServerUris.sortedWith { p0, p1 ->
                val left = if (p0 != lastConnectedUrl) 1 else 0
                val right = if (p1 != lastConnectedUrl) 1 else 0
                compareValues(left, right)
            }
        } else allServerUris
    }

    private fun getDefaultServerUri(iotConfig: IotConfig): String {
        // Returns the empty string when there are no URIs; connect treats that as the failure
        // case.
        return getAllServerUris(iotConfig).firstOrNull() ?: ""
    }

    /**
     * Applied only after a successful connect; it holds up to 100 unsent messages in memory, not
     * on disk, and does not drop the oldest when full.
     */
    private val disconnectedBufferOptions: DisconnectedBufferOptions by lazy {
        DisconnectedBufferOptions().apply {
            this.isBufferEnabled = true
            this.bufferSize = 100
            this.isPersistBuffer = false
            this.isDeleteOldestMessages = false
        }
    }

    /**
     * The subscriber is cleared first so no callbacks fire during teardown; the client is captured
     * in the lambda, so the field can be nulled at once while the old client disconnects in the
     * background.
     */
    fun close(from: String) {
        log("mqtt close from:$from")
        clearSubscribers()
        mqttClient?.let { client ->
            scope.launch {
                try {
                    val start = SystemClock.elapsedRealtime()
                    // Remote values are in seconds: the defaults 30 and 10 become 30000 ms to
                    // quiesce and 10000 ms to wait for the disconnect.
                    val quiesceTimeout = RemoteConfigService.getInt(
                        "comm__mqtt_disconnect_quiesce_timeout",
                        defaultQuiesceTimeout
                    )
                    val disconnectTimeout =
                        RemoteConfigService.getInt(
                            "comm__mqtt_disconnect_timeout",
                            defaultDisconnectTimeout
                        )
                    // The last argument sends a DISCONNECT packet only if the client is still
                    // connected at this point.
                    client.disconnectForcibly(
                        quiesceTimeout * 1000L,
                        disconnectTimeout * 1000L,
                        client.isConnected
                    )
                    log("mqtt disconnect success, duration:" + (SystemClock.elapsedRealtime() - start))
                } catch (me: MqttException) {
                    log("mqtt disconnect failed, MqttException: ${me.message}")
                } catch (ie: IllegalArgumentException) {
                    log("mqtt disconnect failed, IllegalArgumentException: ${ie.message}")
                } catch (e: Exception) {
                    log("mqtt disconnect failed, Exception: ${e.message}")
                }
                // Runs in its own try so the client is closed even when the disconnect above
                // threw.
                try {
                    client.close()
                    SysatoLog.i("mqtt close success")
                } catch (e: Exception) {
                    log("mqtt close failed, Exception: ${e.message}")
                }
            }
        }
        mqttClient = null
    }

    fun connect(config: IotConfig, block: ((MqttLibSubscriber.() -> Unit))? = null) {
        SysatoLog.d(TAG, "connect $block")
        if (block == null) {
            SysatoLog.d(TAG, "subscribers=null")
        }
        // A fresh subscriber is filled by the caller's block and then replaces the previous one,
        // so earlier connect callbacks stop receiving events.
        val subscribers = MqttLibSubscriber()
        block?.invoke(subscribers)
        this.subscribers = subscribers
        this.config = config
        // The first URI, which is the last working one if known, goes to the client constructor,
        // and the full ordered list also goes into the connect options.
        val defaultServerUri = getDefaultServerUri(this.config)
        val clientId = this.config.mqttPassport.clientId
        log("mqtt init,serverUri: $defaultServerUri,clientId: $clientId")
        if (TextUtils.isEmpty(defaultServerUri)) {
            subscribers.connectFailed?.invoke(Throwable("URI is null"))
        } else {
            mqttClient = MqttAsyncClient(
                defaultServerUri,
                clientId, null
            )
            mqttClient?.setCallback(mqttCallback)
            try {
                //已处于连接状态时直接回调成功
                if (isConnected()) {
                    log("androidClient is connected,return success,clientId: ${mqttClient?.clientId}")
                    subscribers.connectSuccess?.invoke()
                    return
                }
                // Options are rebuilt on each connect, so credentials and endpoints always come
                // from the config just passed.
                val connectOptions = getMqttConnectOptions(this.config)
                log("mqtt connect connectOptions,userName: ${connectOptions.userName} ,password: *** ,clientId: $clientId")
                mqttClient?.connect(connectOptions, "userContext", object : MqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        SysatoLog.d(TAG, "connect onSuccess")
                        subscribers.connectSuccess?.invoke()
                        // Buffer options are installed only once a connection has succeeded.
                        mqttClient?.setBufferOpts(disconnectedBufferOptions)
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, e: Throwable?) {
                        SysatoLog.d(TAG, "connect onFailure $e")
                        subscribers.connectFailed?.invoke(e)
                    }
                })

            } catch (e: MqttException) {
                subscribers.connectFailed?.invoke(e)
            } catch (e: IllegalArgumentException) {
                subscribers.connectFailed?.invoke(e)
            } catch (e: Exception) {
                subscribers.connectFailed?.invoke(e)
            }
        }
    }

    /**
     * Reports false for a null client and for any exception thrown while asking the client.
     */
    fun isConnected(): Boolean {
        return try {
            mqttClient?.isConnected ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun publishMessage(
        topic: String,
        content: String,
        block: ((MqttLibSubscriber.() -> Unit))? = null
    ) {
        // This subscriber is local to one call, so deliverySuccess and deliveryFail refer only to
        // this message.
        val subscribers = MqttLibSubscriber()
        block?.invoke(subscribers)
        // A message sent while disconnected is failed immediately and is not handed to the
        // client's offline buffer.
        if (mqttClient == null || !isConnected()) {
            log("mqtt publish message failed, androidClient is null or mqtt is not connect")
            subscribers.deliveryFail?.invoke(Throwable("连接已断开"))
            return
        }
        try {
            val message = MqttMessage()
            // Encoded as UTF-8 and sent at QoS 0 without the retained flag.
            message.payload = content.toByteArray()
            message.qos = QOS_LEVEL
            message.isRetained = false

            mqttClient?.publish(topic, message, null, object : MqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    subscribers.deliverySuccess?.invoke()
                }

                override fun onFailure(asyncActionToken: IMqttToken?, e: Throwable?) {
                    subscribers.deliveryFail?.invoke(e)
                }
            })
        } catch (e: MqttException) {
            // Only the exception's cause is passed on, so the callback can receive null.
            subscribers.deliveryFail?.invoke(e.cause)
        } catch (e: IllegalArgumentException) {
            subscribers.deliveryFail?.invoke(e.cause)
        } catch (e: Exception) {
            subscribers.deliveryFail?.invoke(e.cause)
        }
    }

    /**
     * Wraps one topic and its QoS into one-element arrays for the shared subscribe path.
     */
    fun subscribe(topic: String, qos: Int, callback: MqttActionCallback?) {
        performSubscribe(arrayOf(topic), arrayOf(qos), callback)
    }

    /**
     * No callback: when disconnected the request is skipped, and errors are only logged.
     */
    fun unSubscribe(topic: String, from: String) {
        log("MqttLibManager unSubscribe, from=$from")
        if (mqttClient == null) {
            log("mqtt subscribe failed, please init mqtt first.")
            return
        }
        try {
            if (mqttClient?.isConnected == true) {
                mqttClient?.unsubscribe(topic)
            } else {
                log("MqttLibManager unSubscribe break, isConnected=false")
            }
        } catch (e: MqttException) {
            SysatoLog.e(TAG, e.toString())
        } catch (e: Exception) {
            SysatoLog.e(TAG, e.stackTraceToString())
        }
    }

    /**
     * onSuccess fires right after the request is issued, without waiting for the broker, and also
     * when the request was skipped because the client was disconnected; a null client invokes no
     * callback at all.
     */
    fun unSubscribe(topics: List<String>, callback: MqttActionCallback?) {
        log("MqttLibManager unSubscribe, topics=$topics")
        mqttClient?.let {
            try {
                if (it.isConnected) {
                    it.unsubscribe(topics.toTypedArray())
                } else {
                    log("MqttLibManager unSubscribe break, isConnected=false")
                }
                callback?.onSuccess()
            } catch (me: MqttException) {
                callback?.onFailure(me.toString())
            } catch (ie: IllegalArgumentException) {
                callback?.onFailure(ie.toString())
            } catch (e: Exception) {
                callback?.onFailure(e.toString())
            }
        } ?: run {
            log("MqttLibManager unSubscribe, mqttClient=null")
        }
    }

    fun subscribe(topics: Array<String>, qos: Array<Int>, callback: MqttActionCallback?) {
        performSubscribe(topics, qos, callback)
    }

    /**
     * topics and qos are parallel: qos[i] applies to topics[i].
     */
    private fun performSubscribe(
        topics: Array<String>,
        qos: Array<Int>,
        callback: MqttActionCallback?
    ) {
        SysatoLog.d(TAG, "subscribe topics=${topics.contentToString()}")
        if (mqttClient == null) {
            log("mqtt subscribe failed, please init mqtt first.")
            callback?.onFailure("mqtt subscribe failed, please init mqtt first.")
            return
        }
        // Fails fast with a message instead of letting the client reject the request while
        // disconnected.
        if (!isConnected()) {
            callback?.onFailure("连接已断开")
            return
        }
        try {
            // Here onSuccess waits for the broker's acknowledgment through the action listener,
            // unlike the list form of unSubscribe.
            mqttClient?.subscribe(topics, qos.toIntArray(), null, object : MqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    callback?.onSuccess()
                }

                override fun onFailure(asyncActionToken: IMqttToken, e: Throwable?) {
                    callback?.onFailure(e.toString())
                }
            })
        } catch (me: MqttException) {
            callback?.onFailure(me.toString())
        } catch (ie: IllegalArgumentException) {
            callback?.onFailure(ie.toString())
        } catch (e: Exception) {
            callback?.onFailure(e.toString())
        }
    }

    /**
     * The connect timeout is 7 s and the keep-alive is 60 s. Automatic reconnect is off, so
     * recovery depends on callers reacting to connectLost.
     */
    private fun getMqttConnectOptions(iotConfig: IotConfig): MqttConnectionOptions {
        val connectOptions = MqttConnectionOptions()
        // 客户端链接超时时间
        connectOptions.connectionTimeout = 7
        // 客户端心跳包发送间隔(keep alive 心跳)
        connectOptions.keepAliveInterval = 60
        // 是否开启自动重连
        connectOptions.isAutomaticReconnect = false

        connectOptions.userName = iotConfig.mqttPassport.username
        connectOptions.password =
            iotConfig.mqttPassport.password.toByteArray()

        val allServerUris = getAllServerUris(iotConfig)
        // With no URIs the option stays unset; connect never reaches this case because an empty
        // default URI fails first.
        if (allServerUris.isNotEmpty()) {
            log("set mqtt connect option: serverURIs:$allServerUris")
            connectOptions.serverURIs = allServerUris.toTypedArray()
        }
        return connectOptions
    }
}
