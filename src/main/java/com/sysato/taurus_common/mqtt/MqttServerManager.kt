/*
 * Builds, signs and publishes MQTT envelopes for one process-wide manager: connect handshakes,
 * commands, finish messages and periodic heartbeats. startConnect stores the serial number,
 * session id, addressing mode and callback, loads the default IoT config and connects the device.
 * Each send method fills a MessageEntity and hands it to publicSendMessage, which stamps it from
 * the current iotConfig, serializes it and publishes it. hasConnect needs both the library
 * connection and a handshake flag that is set from outside.
 */
package com.sysato.taurus_common.mqtt

import com.sysato.taurus_common.mqtt.entity.MessageEntity
import com.sysato.taurus_common.thing.DeviceThingsClient
import java.util.UUID
import java.util.concurrent.TimeUnit
import unnamed.DeviceConnectHelper
import unnamed.JsonParserHolder
import unnamed.LogReportBridge
import unnamed.SocketResponseListener
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable

class MqttServerManager {

    companion object {
        private const val HEART_PERIOD_TIME = 30L

        val instance: MqttServerManager
            get() = Holder.instance
    }

    /**
     * Holder idiom: the JVM creates the instance the first time instance is read, without explicit
     * locking.
     */
    private object Holder {
        val instance = MqttServerManager()
    }

    private var sn: String? = null
    private var targetSessionId: String? = null

    /**
     * Selects the addressing used by destId and destType; it is true by default and is reset by
     * every startConnect.
     */
    private var isDestTypeBySessionId = true

    val messageId: String?
        get() = mqttMessageId

    /**
     * Volatile so that a write from setRequestConnectSucc, which is not synchronized, is seen by
     * hasConnect.
     */
    @Volatile
    private var isRequestConnectSucc = false
    private var mqttMessageId: String? = null

    private var mqttCallBack: CallBack? = null
    var isConnectTimeOut = false
        private set

    private val disposable by lazy(LazyThreadSafetyMode.NONE) {
        CompositeDisposable()
    }

    fun setTargetSessionId(targetSessionId: String?) {
        this.targetSessionId = targetSessionId
    }

    /**
     * With mode true and session "abc", destId is "abc" and destType is SESSION; with mode false
     * they are sn and SLIM.
     */
    private val destId: String?
        get() {
            return if (isDestTypeBySessionId) targetSessionId else sn
        }

    private val destType: String
        get() {
            return if (isDestTypeBySessionId) "SESSION" else "SLIM"
        }

    /**
     * Returns true only when both sn and session id are null or empty, after unsubscribing and
     * reporting an error; true means the caller must stop.
     */
    private fun checkSnAndSessionIdState(): Boolean {
        if (sn.isNullOrEmpty() && targetSessionId.isNullOrEmpty()) {
            disconnect("onConnectError")
            mqttCallBack?.onConnectError("连接失败，请求数据不能为空")
            return true
        }
        return false
    }

    private fun publicSendMessage(
        destApp: String?,
        messageEntity: MessageEntity,
        eg: SocketResponseListener?
    ) {
        // Without a config there is no session, secret or topic, so the failure is reported to eg,
        // if one is given.
        val iotConfig = MyMqttClient.iotConfig
        if (iotConfig == null) {
            LogReportBridge.log("send message fail: iotConfig null")
            eg?.onError("长连接发送数据失败: 连接配置不存在", null)
            return
        }
        messageEntity.srcApp = ".taurus"
        destApp?.let {
            // A destApp such as "com.sysato.x" becomes ".x", keeping the leading dot.
            messageEntity.destApp = if (destApp.startsWith("com.sysato.")) {
                destApp.removePrefix("com.sysato")
            } else {
                destApp
            }
        }
        // The signature is computed last, after the source, destination and session fields are
        // set.
        messageEntity.sessionId = iotConfig.sessionId
        messageEntity.sign = messageEntity.calcSign(iotConfig.secret)

        val messageJson = JsonParserHolder.parser.toJson(messageEntity)
        if (messageJson == null) {
            LogReportBridge.log("send messageEntity to json is error: $messageEntity")
            eg?.onError("长连接发送数据失败: 数据格式不正确", null)
            return
        }
        // The block registers delivery handlers: success is only logged, while failure also goes
        // to eg with the payload and the cause.
        MqttLibManager.getInstance().publishMessage(iotConfig.mqttPassport.publishTopic, messageJson) {
            onDeliverySuccess {
                LogReportBridge.log("send message success: $messageJson")
            }
            onDeliveryFail {
                LogReportBridge.log("send message fail:  $messageJson")
                eg?.onError("长连接发送数据失败: $messageJson" + it?.cause, null)
            }
        }
    }

    /**
     * Heartbeats request no ack and carry no destination type or id; "system_app" lacks the
     * prefix, so it is sent unchanged.
     */
    private fun sendHeartMsg() {
        val messageEntity = MessageEntity()
        messageEntity.msgId = UUID.randomUUID().toString()
        messageEntity.msgType = "HB"
        messageEntity.ts = System.currentTimeMillis()
        messageEntity.ack = 0
        publicSendMessage("system_app", messageEntity, null)
    }

    private fun setDestTypeBySessionId(isDestTypeBySessionId: Boolean) {
        this.isDestTypeBySessionId = isDestTypeBySessionId
    }

    @Synchronized
    @JvmOverloads
    fun startConnect(
        sn: String?,
        targetSessionId: String?,
        isDestTypeBySessionId: Boolean = true,
        backWait: CallBack?
    ) {
        this.sn = sn
        setTargetSessionId(targetSessionId)
        setDestTypeBySessionId(isDestTypeBySessionId)
        this.mqttCallBack = backWait

        MyMqttClient.initDefaultIotConfigs(backWait)
        // A null sn falls back to the connecting device's serial number; if that is also null, no
        // device connect is made.
        val deviceSN = sn ?: DeviceConnectHelper.getInstance().getConnectingDevice().deviceSN
        deviceSN?.let {
            DeviceThingsClient.connectDevice(deviceSN)
        }
    }

    @Synchronized
    fun disconnect(from: String) {
        // Unsubscribe is skipped when there is no config or topic, but the handshake flag is
        // cleared either way.
        MyMqttClient.iotConfig?.mqttPassport?.subscribeTopic?.let {
            MqttLibManager.getInstance().unSubscribe(it, from)
        }
        isRequestConnectSucc = false
    }

    @Synchronized
    fun hasConnect(): Boolean {
        // True only while the library is connected and the handshake flag is set; a library
        // connection alone is not enough.
        return MqttLibManager.getInstance().isConnected() && isRequestConnectSucc
    }

    fun sendData(data: String, eg: SocketResponseListener?) {
        // Leaves destApp null, so publicSendMessage sets no destination app.
        sendData(null, data, eg)
    }

    fun setConnectIsTimeOut(isConnectTimeOut: Boolean) {
        this.isConnectTimeOut = isConnectTimeOut
    }

    fun setRequestConnectSucc(requestConnectSucc: Boolean) {
        isRequestConnectSucc = requestConnectSucc
    }

    fun startHeartMsgTask() {
        LogReportBridge.log("startHeartMsgTask")
        // Clearing first disposes any earlier interval, so repeated starts keep a single heartbeat
        // stream; the first beat comes after 30 seconds.
        disposable.clear()
        disposable.add(
            io.reactivex.Observable.interval(HEART_PERIOD_TIME, HEART_PERIOD_TIME, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe {
                    sendHeartMsg()
                })
    }

    fun stopHeartMsgTask(from: String?) {
        LogReportBridge.log("stopHeartMsgTask from:$from")
        disposable.clear()
    }

    fun sendFinishMsg() {
        val messageEntity = MessageEntity()
        messageEntity.msgId = UUID.randomUUID().toString()
        messageEntity.msgType = "FIN"
        messageEntity.ts = System.currentTimeMillis()
        messageEntity.destType = destType
        messageEntity.destId = destId
        messageEntity.ack = 0
        publicSendMessage(null, messageEntity, null)
    }

    @Synchronized
    fun sendConnectMsg() {
        if (checkSnAndSessionIdState()) {
            return
        }

        // The handshake id is kept in mqttMessageId and exposed through messageId; this message
        // requests an ack (1) and has the tag INIT.
        val messageId = UUID.randomUUID().toString()
        mqttMessageId = messageId
        val messageEntity = MessageEntity()
        messageEntity.msgId = messageId
        messageEntity.msgType = "HI"
        messageEntity.ts = System.currentTimeMillis()
        messageEntity.ack = 1
        messageEntity.tag = "INIT"
        messageEntity.destType = destType
        messageEntity.destId = destId
        publicSendMessage(null, messageEntity, null)
    }

    @Synchronized
    fun sendData(destApp: String?, data: String, eg: SocketResponseListener?) {
        // Empty data or a missing config is reported to eg, and nothing is built or sent.
        if (data.isEmpty()) {
            eg?.onError("长连接发送数据为空", null)
            return
        }
        if (MyMqttClient.iotConfig == null) {
            eg?.onError("长连接发送消息为空", null)
            return
        }
        val messageEntity = MessageEntity()
        messageEntity.msgId = UUID.randomUUID().toString()
        messageEntity.payload = data
        messageEntity.msgType = "MSG"
        messageEntity.ts = System.currentTimeMillis()
        // Commands request an ack, carry the tag COMMAND, and are addressed by the current destId
        // and destType.
        messageEntity.ack = 1
        messageEntity.tag = "COMMAND"
        messageEntity.destType = destType
        messageEntity.destId = destId

        publicSendMessage(destApp, messageEntity, eg)
    }
}
