/*
 * Keeps a process-wide registry of business message channels on top of the BIZ group of
 * MyMqttClient. A business token is sent to the backend, which returns a list of channel configs;
 * their topics are subscribed, and only then is the token recorded. Three concurrent maps share
 * that state: token to configs, topic to config for routing incoming messages, and
 * bizMark+bizIdentifier to config for choosing a publish topic. init must run once before the
 * register, unregister, query and send calls, which fail through check otherwise. Register and
 * unregister work runs on an IO coroutine scope and reports through MqttActionCallback, while a
 * successful connect resubscribes every topic still held in the topic map.
 */
package com.sysato.taurus_common.mqtt

import com.sysato.networklib.utils.awaitHttpResponse
import com.sysato.networklib.utils.getOrThrow
import com.sysato.taurus_common.datasource.CommonService
import com.sysato.taurus_common.mqtt.entity.BizMessageChannelConfig
import com.sysato.taurus_common.mqtt.entity.MessageEntity
import com.sysato.taurus_common.mqtt.log.BizMessageChannelMetric
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AppLog
import unnamed.JsonParserHolder
import unnamed.JsonRequestBody
import unnamed.StringUtils2

/**
 * 基于MQTT协议的业务消息通道
 *
 * 注册 (可以注册多个bizToken) -> 收发已注册topic的消息 -> 取消注册
 *
 * isConnected 检查连接是否正常
 * registerMessageChannel 输入原始token, 走自己后端换取mqtt配置并订阅对应topic
 * sendMessageByChannel 指定注册后的服务, 即bizMessageChannelConfig, 发送消息
 */
object BizMessageChannel {
    private const val tag = "BizMessageChannel"

    /**
     * The full config list per token is the source for the other two maps: the unregister helpers
     * read it to work out which topics and keys a token owns.
     */
    private lateinit var tokenToConfigMap: ConcurrentHashMap<String, List<BizMessageChannelConfig>>
    /**
     * Read by the incoming-message handler to turn a topic back into bizMark and bizIdentifier.
     * putAll on registration means a topic seen again is routed to the newest config.
     */
    internal lateinit var topicToConfigMap: ConcurrentHashMap<String, BizMessageChannelConfig>

    /**
     * Keys are the plain string concatenation, e.g. bizMark "ab" with bizIdentifier "c" gives
     * "abc".
     */
    private lateinit var bizMarkIdentifierToConfigMap: ConcurrentHashMap<String, BizMessageChannelConfig>
    internal lateinit var bizMessageChannelCallback: BizMessageChannelCallback
    /**
     * Set only as the last step of init, so checkInit passes only after the maps and MQTT handlers
     * are in place.
     */
    private var hasInit = false

    private fun checkInit() {
        check(hasInit) {
            "Please call init method first"
        }
    }

    /**
     * Register and unregister callbacks are invoked from this scope, so they run on a background
     * thread, not the caller's.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private fun cleanAllRegisterData() {
        topicToConfigMap.clear()
        bizMarkIdentifierToConfigMap.clear()
        tokenToConfigMap.clear()
    }

    private fun cleanRegisterData(bizTokens: List<String>) {
        val topics = getRegisterTopics(bizTokens)
        // Topics are removed by value. A topic that another, still registered token also uses is
        // not in the list, so it keeps routing for that token.
        topicToConfigMap.keys.removeAll(topics)
        val bizMarkIdentifiers = getRegisterBizMarkAndIdentifier(bizTokens)
        bizMarkIdentifierToConfigMap.keys.removeAll(bizMarkIdentifiers)
        // Token entries must be removed last: both helpers above read tokenToConfigMap, and with
        // the tokens already gone they would return empty lists and leave topics and keys behind.
        tokenToConfigMap.keys.removeAll(bizTokens)
    }

    private fun getAllRegisterTopics(): List<String> {
        return topicToConfigMap.keys.toList()
    }

    /**
     * Example: token A has keys "x1" and "y2", token B has "y2"; for [A] the set starts as {x1,
     * y2}, B removes y2, and the result is [x1].
     */
    private fun getRegisterBizMarkAndIdentifier(bizTokens: List<String>): List<String> {
        val configs = mutableSetOf<String>()
        for (bizToken in bizTokens) {
            tokenToConfigMap[bizToken]?.forEach {

                configs.add(it.bizMark + it.bizIdentifier)
            }
        }
        // Keys a token outside the list still uses are left out, so it can still send.
        tokenToConfigMap.filterKeys { it !in bizTokens }.values.flatten().forEach {
            configs.remove(it.bizMark + it.bizIdentifier)
        }
        return configs.toList()
    }

    /**
     * Collects each config's subTopic and subBroadcastTopic, skipping nulls; the set drops
     * duplicates when configs share a topic.
     */
    private fun getRegisterTopics(bizTokens: List<String>): List<String> {
        val topics = mutableSetOf<String>()
        for (bizToken in bizTokens) {
            tokenToConfigMap[bizToken]?.forEach {
                it.subTopic?.let { it1 -> topics.add(it1) }
                it.subBroadcastTopic?.let { it1 -> topics.add(it1) }
            }
        }
        // Topics a token outside the list still uses are left out, so they stay subscribed.
        tokenToConfigMap.filterKeys { it !in bizTokens }.values.flatten().forEach {
            topics.removeAll(listOfNotNull(it.subTopic, it.subBroadcastTopic))
        }
        return topics.toList()
    }

    @JvmStatic
    fun init(callback: BizMessageChannelCallback) {
        // A second call throws IllegalStateException; the maps and handlers are created only once.
        check(!hasInit) {
            "init method should only be called once!!!"
        }
        this.bizMessageChannelCallback = callback
        tokenToConfigMap = ConcurrentHashMap()
        topicToConfigMap = ConcurrentHashMap()
        bizMarkIdentifierToConfigMap = ConcurrentHashMap()

        // Registers the BIZ group handlers; every connection event is forwarded to the callback
        // given to init.
        MyMqttClient.initGroupConfigs(MyMqttClient.GroupName.BIZ) {
            onMessageArrived { topic, message, qos ->
                if (!StringUtils2.isEmpty(message)) {
                    // A payload that parses to null is dropped below without a log; an empty
                    // payload is ignored before parsing.
                    val bizMessage = JsonParserHolder.parser.fromJson(message, MessageEntity::class.java)
                    // A topic with no entry, e.g. one removed from the map while its subscription
                    // is still live, is only logged and the message is not delivered.
                    val config = topicToConfigMap[topic]
                    if (config != null) {
                        bizMessage?.let { bizMessage ->
                            bizMessageChannelCallback.onBizMessageArrived(config.bizMark, config.bizIdentifier, bizMessage)
                        }
                    } else {
                        AppLog.e(tag, "onMessageArrived, bizConfig not found")
                    }
                }
            }
            onConnecting {
                AppLog.d(tag, "onConnecting")
                bizMessageChannelCallback.onConnecting()
            }
            onConnectSuccess {
                AppLog.d(tag, "onConnectSuccess")
                // 连接成功后重新订阅已注册的topic
                subscribeRegisterTopic()
                bizMessageChannelCallback.onConnectSuccess()
            }
            onConnectFailed { throwable ->
                AppLog.d(tag, "onConnectFailed")
                bizMessageChannelCallback.onConnectFailed(throwable.toString())
            }
            onConnectionLost { throwable ->
                AppLog.d(tag, "onConnectionLost")
                // Lost connections are reported through onConnectFailed too, so the callback sees
                // both cases the same way.
                bizMessageChannelCallback.onConnectFailed(throwable.toString())
            }
        }
        hasInit = true
    }

    @JvmStatic
    fun isConnected(): Boolean {
        // Does not call checkInit, so it can be used before init; reconnect likewise.
        return MyMqttClient.isMqttConnected()
    }

    @JvmStatic
    fun isMessageChannelRegistered(bizToken: String): Boolean {
        checkInit()
        // A token is present only after its subscribe succeeded; a failed registration leaves no
        // entry.
        return tokenToConfigMap.keys.contains(bizToken)
    }

    /**
     * mqtt重连
     */
    @JvmStatic
    fun reconnect() {
        MyMqttClient.reconnect()
    }

    /**
     * 注册bizToken, 返回mqtt的一些配置, 根据这些配置自动订阅对应mqtt的topic
     *
     * 根据subscribe的结果决定是否注册
     */
    @JvmStatic
    fun registerMessageChannel(bizToken: String, callback: MqttActionCallback) {
        checkInit()
        // Returns at once; the callback fires later from the IO scope.
        scope.launch {
            val result = registerMessageChannelAsync(bizToken)
            if (result.first) {
                callback.onSuccess()
            } else {
                callback.onFailure(result.second)
            }
        }
    }

    /**
     * 注册bizToken, 返回mqtt的一些配置, 根据这些配置自动订阅对应mqtt的topic
     */
    private suspend fun registerMessageChannelAsync(bizToken: String): Pair<Boolean, String> {
        val metric = BizMessageChannelMetric()
        metric.onRegisterStart()

        // (1) 请求接口, 转换token为mqtt的配置
        val params = mapOf("token" to bizToken)
        val response = CommonService.instance.getBizMessageChannel(JsonRequestBody.create(params)).awaitHttpResponse()
        val responseList = try {
            // getOrThrow turns a failed response into an exception, which is reported as a failed
            // registration with its message.
            response.getOrThrow()
        } catch (e: Exception) {
            metric.onRegisterEnd(false, e.message)
            return Pair(false, e.message ?: "request bizMessageChannelConfig failed")
        }
        // An empty list is a failure as well, so a token with no configs is never registered.
        if (responseList.isNullOrEmpty()) {
            metric.onRegisterEnd(false, "bizToken is null")
            return Pair(false, "request bizMessageChannelConfig result is null")
        }
        metric.onExchangeTokenComplete()

        // (2) 整理注册数据, 相同的key(bizMark + bizIdentifier)或topic覆盖老数据
        val topics = mutableListOf<String>()
        // Kept index-aligned with topics: every topic added below gets QoS 0 at the same position.
        val qos = mutableListOf<Int>()
        val localTopicToConfigMap = mutableMapOf<String, BizMessageChannelConfig>()
        val localBizMarkIdentifierToConfigMap = mutableMapOf<String, BizMessageChannelConfig>()
        responseList.forEach { config ->
            val key = config.bizMark + config.bizIdentifier
            localBizMarkIdentifierToConfigMap[key] = config

            config.subTopic?.let {
                topics.add(it)
                qos.add(0)
                localTopicToConfigMap[it] = config
            }
            config.subBroadcastTopic?.let {
                topics.add(it)
                qos.add(0)
                localTopicToConfigMap[it] = config
            }
        }

        // (3) 订阅mqttTopic, 成功后保存注册数据
        val result = subscribe(topics, qos)
        AppLog.d(tag, "register channel,subscribe result=${result.first}, reason=${result.second}")
        if (result.first) {
            metric.onSubscribeTopicComplete()
            // Nothing is written unless the subscribe succeeded. A repeated registration of the
            // same token replaces its config list.
            tokenToConfigMap[bizToken] = responseList
            bizMarkIdentifierToConfigMap.putAll(localBizMarkIdentifierToConfigMap)
            topicToConfigMap.putAll(localTopicToConfigMap)
            metric.onRegisterEnd(true, null)
            return Pair(true, "")
        } else {
            metric.onRegisterEnd(false, "subscribe failed")
            return Pair(false, "subscribe failed")
        }
    }

    /**
     * 发送消息给订阅者
     */
    @JvmStatic
    fun sendMessageByChannel(bizMark: String, bizIdentifier: String, msgType: String?, tag: String?, payload: String?, callback: MqttActionCallback?) {
        checkInit()
        val config = bizMarkIdentifierToConfigMap[bizMark + bizIdentifier]
        if (config == null) {
            // The class name is needed because the tag parameter of this method hides the object's
            // tag constant.
            AppLog.e(BizMessageChannel.tag, "sendMessageByChannel failed, not found bizMessageChannelConfig, bizMark=" + bizMark + " bizIdentifier=" + bizIdentifier)
            callback?.onFailure("not found bizMessageChannelConfig")
            return
        }

        // Every message gets a fresh random msgId and the current time in milliseconds as ts.
        val messageEntity = MessageEntity().apply {
            this.msgId = UUID.randomUUID().toString()
            this.payload = payload
            this.msgType = msgType
            this.ts = System.currentTimeMillis()
            this.ack = 1
            this.tag = tag
            this.srcApp = ".taurus"
        }
        // A null result from toJson ends the send with onFailure before anything is published.
        val data = JsonParserHolder.parser.toJson(messageEntity)
        if (data == null) {
            callback?.onFailure("convert to json failed")
            return
        }
        val pubTopic = config.pubTopic
        if (pubTopic != null) {
            // Publishing goes through MqttLibManager, not MyMqttClient; the delivery outcome
            // reaches the optional callback.
            MqttLibManager.getInstance().publishMessage(pubTopic, data) {
                onDeliverySuccess {
                    callback?.onSuccess()
                }
                onDeliveryFail { exception ->
                    callback?.onFailure(exception?.message ?: "")
                }
            }
        } else {
            callback?.onFailure("pubTopic is empty")
        }
    }

    private suspend fun subscribe(topics: List<String>, qos: List<Int>): Pair<Boolean, String> {
        // Suspends until the client reports back; the first callback resumes with true or false
        // plus the error text.
        return suspendCancellableCoroutine { cont ->
            MyMqttClient.subscribeTopic(MyMqttClient.GroupName.BIZ, topics, qos, object : MqttActionCallback {
                override fun onSuccess() {
                    AppLog.d(tag, "subscribeBizTopic success， topics=" + topics)
                    cont.resume(Pair(true, ""))
                }

                override fun onFailure(error: String) {
                    AppLog.d(tag, "subscribeBizTopic failed,error=$error")
                    cont.resume(Pair(false, error))
                }
            })
        }
    }

    /**
     * mqtt连接成功后重新订阅已注册的topic
     */
    internal fun subscribeRegisterTopic() {
        // Uses every topic in topicToConfigMap with QoS 0; the result is only logged, so a failed
        // resubscribe is not reported to the callback.
        val topics = getAllRegisterTopics()
        if (topics.isNotEmpty()) {
            MyMqttClient.subscribeTopic(MyMqttClient.GroupName.BIZ, topics, List(topics.size) { 0 }, object : MqttActionCallback {
                override fun onSuccess() {
                    AppLog.d(tag, "subscribeRegisterTopic success")
                }

                override fun onFailure(error: String) {
                    AppLog.d(tag, "subscribeRegisterTopic failed=$error")
                }
            })
        }
    }

    @JvmStatic
    fun unregisterAllMessageChannel(callback: MqttActionCallback?) {
        checkInit()
        scope.launch {
            // On failure the registration data stays intact, so the call can be repeated.
            val result = innerUnRegisterAllMessageChannel()
            if (result.first) {
                callback?.onSuccess()
            } else {
                callback?.onFailure(result.second)
            }
        }
    }

    @JvmStatic
    fun unregisterMessageChannel(bizToken: String, callback: MqttActionCallback?) {
        checkInit()
        scope.launch {
            // Runs the list-based unregister with one token; with the current helper its callback
            // always gets onSuccess.
            val result = innerUnRegisterMessageChannel(listOf(bizToken))
            if (result.first) {
                callback?.onSuccess()
            } else {
                callback?.onFailure(result.second)
            }
        }
    }

    private suspend fun unsubscribe(topics: List<String>): Pair<Boolean, String> {
        // An UNSUBSCRIBE without topics is malformed and the broker drops the connection for it.
        if (topics.isEmpty()) return Pair(true, "")
        return suspendCancellableCoroutine { cont ->
            MyMqttClient.unSubscribeTopic(MyMqttClient.GroupName.BIZ, topics, object : MqttActionCallback {
                override fun onSuccess() {
                    AppLog.d(tag, "unSubscribeBizTopic success， topics=" + topics)
                    cont.resume(Pair(true, ""))
                }

                override fun onFailure(error: String) {
                    AppLog.d(tag, "unSubscribeBizTopic failed: $error， topics=" + topics)
                    cont.resume(Pair(false, error))
                }
            })
        }
    }

    private suspend fun innerUnRegisterAllMessageChannel(): Pair<Boolean, String> {
        // Passing every token means the exclusion step in getRegisterTopics removes nothing, so
        // all topics are unsubscribed.
        val bizTokens = tokenToConfigMap.keys.toList()
        val topics = getRegisterTopics(bizTokens)
        // The topic list is empty when nothing is registered; unsubscribe then does nothing.
        val unSubscribeResult = unsubscribe(topics)
        if (unSubscribeResult.first) {
            // Local data is cleared only after the broker confirmed the unsubscribe.
            cleanAllRegisterData()
            AppLog.d(tag, "unRegisterAllMessageChannel success, bizTokens=$bizTokens")
            return Pair(true, "")
        } else {
            return Pair(false, unSubscribeResult.second)
        }
    }

    private suspend fun innerUnRegisterMessageChannel(bizTokens: List<String>): Pair<Boolean, String> {
        // Only topics used by none of the remaining tokens are unsubscribed.
        val topics = getRegisterTopics(bizTokens)
        // The result is only logged: local data is removed and success is returned even when the
        // unsubscribe failed.
        val result = unsubscribe(topics)
        AppLog.d(tag, "unregister channel, unsubscribe result=${result.first}, reason=${result.second}")
        // 这里直接清除本地数据
        cleanRegisterData(bizTokens)

        AppLog.d(this.tag, "unRegisterMessageChannel success, bizTokens=$bizTokens")
        // Always reports success, so callers cannot learn from this path that the broker still
        // holds the subscription.
        return Pair(true, "")
    }
}
