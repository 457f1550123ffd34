/*
 * Manages one shared MQTT connection and routes its traffic between a default callback and named
 * topic groups. Callers begin with initDefaultIotConfigs or subscribeTopic. When not connected,
 * requestIotConfigs fetches an IotConfig, and setupConnect passes it with the libSubscriber block
 * to MqttLibManager. The connect-success handler then subscribes the config's default topic and
 * flushes every group's pending topics. Messages on the default topic are parsed as MessageEntity
 * and dispatched by type to defaultMqttCallBack, while other topics go to each group whose
 * subscribedTopicSet holds them; iotConfig, targetSessionId and groupStatusContainer are shared
 * state, and MqttState records the connection phase.
 */
package com.sysato.taurus_common.mqtt

import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.mqtt.entity.AckPayLoadEntity
import com.sysato.taurus_common.mqtt.entity.IotConfig
import com.sysato.taurus_common.mqtt.entity.MessageEntity
import com.sysato.utils.param.MetricParams
import unnamed.ApiCallback
import unnamed.AppReportLogger
import unnamed.DebugLog
import unnamed.JsonParserHolder

/**
 * 消息处理保证的语义
1. 最多一次: At most once，消息发送者在发送完消息之后，不会对消息进行存储，也不会重试。如果消息丢失，也不可再次发送。
2. 至少一次: At least once，消息发送者在发送完消息之后，会对消息进行存储，会定时对消息进行重发，直到得到消费则返回的消费成功的消息。消息不会丢失，但是有可能发生重复。
3.只有一次: Exactly once，消费者不会出现丢失消息的情况，保证消息只消费一次。
 */
object MyMqttClient {
    private const val TAG = "MyMqttClient"

    /**
     * Set only by initDefaultIotConfigs; until then it is null and every safe call on it here does
     * nothing.
     */
    private var defaultMqttCallBack: CallBack? = null
    /**
     * Filled by a successful config fetch; its mqttPassport.subscribeTopic decides which arriving
     * topic counts as the default topic.
     */
    var iotConfig: IotConfig? = null
        private set
    /**
     * Session id from the last ACK whose msgId matched MqttServerManager's current messageId; no
     * other ACK changes it.
     */
    var targetSessionId: String? = null
        private set

    enum class GroupName {
        BIZ, THINGS
    }

    /**
     * 不依赖于iOT，可以任意创建和使用的一组topic
     */
    data class Topic(val topic: String, val qos: Int)

    /**
     * Per-group bookkeeping: topics already subscribed, plus topics and callbacks queued while
     * disconnected, which subscribePendingTopic sends and then clears.
     */
    class GroupStatus {
        var libSubscriber: MqttLibSubscriber? = null
        val subscribedTopicSet: MutableSet<String> = mutableSetOf()
        /**
         * Topic is a data class, so adding the same topic with the same qos twice keeps one entry,
         * while the same topic with a different qos keeps both.
         */
        val pendingTopicSet: MutableSet<Topic> by lazy { mutableSetOf() }
        val pendingActionCallBack: MutableList<MqttActionCallback> by lazy { mutableListOf() }
    }

    /**
     * Entries are created by initGroupConfigs, subscribeTopic or unSubscribeTopic and are never
     * removed here.
     */
    private val groupStatusContainer: MutableMap<GroupName, GroupStatus> = mutableMapOf()

    /**
     * android 订阅mqtt消息回调
     */
    private val libSubscriber: (MqttLibSubscriber.() -> Unit) = {
        onConnectSuccess {
            AppReportLogger.log(TAG, "mqtt connect success")
            MqttState.setState(MqttState.State.STARTED)
            // The default topic is subscribed before the pending group topics, and groups are told
            // of success only after both subscribe calls are made.
            subscribeDefaultTopic()
            subscribePendingTopic()
            groupStatusContainer.forEach { (_, value) ->
                value.libSubscriber?.connectSuccess?.invoke()
            }
        }
        onConnectFailed { exception ->
            defaultMqttCallBack?.onConnectError("长连接连接失败: ${exception?.message}")
            // Queued callbacks fail at once on a connect failure, but pendingTopicSet is not
            // cleared, so those topics are sent again on the next successful connect.
            groupStatusContainer.forEach { (_, value) ->
                if (value.pendingActionCallBack.isNotEmpty()) {
                    value.pendingActionCallBack.forEach {
                        it.onFailure("connect mqtt failed")
                    }
                    value.pendingActionCallBack.clear()
                }
                value.libSubscriber?.connectFailed?.invoke(exception)
            }
            MqttState.setState(MqttState.State.ERROR)
        }
        onMessageArrived { topic, message, qos ->
            if (isDefaultTopic(topic)) {
                handleArrivedMessage(topic, message)
            } else {
                // A topic held by more than one group is delivered to each of those groups.
                groupStatusContainer.forEach { (_, value) ->
                    if (value.subscribedTopicSet.contains(topic)) {
                        value.libSubscriber?.messageArrived?.invoke(topic, message, qos)
                    }
                }
            }
        }
        onConnectionLost { exception ->
            MqttState.setState(MqttState.State.ERROR)
            AppReportLogger.log(TAG, "mqtt onConnectionLost: $exception")
            // After a lost connection the state is ERROR, so a later reconnect is allowed to fetch
            // configs again.
            MqttServerManager.instance.disconnect("onConnectionLost")
            MqttServerManager.instance.stopHeartMsgTask("onConnectionLost")
            groupStatusContainer.forEach { (_, value) ->
                value.libSubscriber?.connectLost?.invoke(exception)
            }
        }
    }

    private fun handleArrivedMessage(topic: String?, message: String?) {
        message ?: return
        // Empty payloads are dropped before any parsing.
        if (message.isEmpty()) return
        val jsonParser = JsonParserHolder.getParser()
        val msgEntity = jsonParser.fromJson(message, MessageEntity::class.java)
        // Unknown message types reach the empty else branch and are ignored.
        when (msgEntity.msgType) {
            "MSG" -> {
                // A srcApp that starts with "." is treated as a suffix and prefixed, so ".foo"
                // becomes "com.sysato.foo"; a null srcApp becomes "".
                val app = msgEntity.srcApp?.let {
                    if (it.startsWith(".")) {
                        "com.sysato$it"
                    } else {
                        it
                    }
                } ?: ""
                val payload = msgEntity.payload
                defaultMqttCallBack?.onRevData(app, payload)
            }

            "ACK" -> {
                // The ACK payload is a second JSON string inside the message and is parsed on its
                // own.
                val ackMsgEntity = jsonParser.fromJson(
                    msgEntity.payload, AckPayLoadEntity::class.java
                )
                val msgId = ackMsgEntity?.msgId ?: ""
                val oldMsgId = MqttServerManager.instance.messageId ?: ""
                val ts = ackMsgEntity?.ts ?: 0L
                // The cost is now minus ts, e.g. ts 1000 and now 1250 give 250 ms; a missing ts
                // counts from 0, which yields the full current epoch time.
                val msgCostTime = System.currentTimeMillis() - ts
                // Only an ACK for the id MqttServerManager currently holds confirms the session,
                // and an empty id on either side never matches. The timing metric is still
                // recorded for every ACK.
                if (oldMsgId == msgId && oldMsgId.isNotEmpty() && msgId.isNotEmpty()) {
                    val sessionId = msgEntity.sessionId ?: ""
                    targetSessionId = sessionId
                    defaultMqttCallBack?.onConnectSucc(sessionId)
                }
                trackTime(messageId = msgId, during = msgCostTime)
            }

            "FIN", "RESET", "NOTFOUND" -> {
                defaultMqttCallBack?.onConnectError("长连接释放资源，连接失败: ${msgEntity.msgType}")
                defaultMqttCallBack?.onClosed()
                // All three end types report an error and closure; only RESET also closes the
                // library connection.
                if ("RESET" == msgEntity.msgType) {
                    MqttLibManager.getInstance().close("RESET")
                }
            }

            else -> {}
        }
    }

    private fun isDefaultTopic(topic: String): Boolean {
        // False while iotConfig is null, so in that case every arriving message is offered to the
        // groups.
        return iotConfig?.mqttPassport?.subscribeTopic == topic
    }

    private fun requestIotConfigs(fromWeb: Boolean) {
        // STARTING acts as a guard, so concurrent callers such as subscribeTopic or reconnect
        // don't fetch configs twice. The state stays STARTING until a connect callback or onError
        // moves it on. A null config in onSuccess moves it to ERROR.
        if (MqttState.status == MqttState.State.STARTING) {
            DebugLog.d(TAG, "mqtt state is starting, return")
            return
        }
        MqttState.setState(MqttState.State.STARTING)
        // Groups learn that a connect is under way before the config request is sent.
        groupStatusContainer.forEach { (_, value) ->
            value.libSubscriber?.connecting?.invoke()
        }
        CommonRepository.getIotConfigs(fromWeb, object : ApiCallback<IotConfig>() {
            override fun onError(responseCode: String?, errorMsg: String?) {
                super.onError(responseCode, errorMsg)
                MqttState.setState(MqttState.State.ERROR)
                defaultMqttCallBack?.onConnectError("服务器连接失败,未获取到与服务器连接相关的配置信息:$errorMsg")
            }

            override fun onSuccess(data: IotConfig?) {
                super.onSuccess(data)
                if (data == null) {
                    MqttState.setState(MqttState.State.ERROR)
                    defaultMqttCallBack?.onConnectError("获取数据为空,未获取到与服务器连接相关的配置信息")
                    return
                }
                iotConfig = data
                if (iotConfig != null) {
                    setupConnect()
                }
            }
        })
    }

    private fun setupConnect() {
        iotConfig?.let {
            // The same libSubscriber block is passed on every connect, so each connection uses the
            // handlers defined above.
            MqttLibManager.getInstance().connect(it, libSubscriber)
        }
    }

    private fun subscribeDefaultTopic() {
        iotConfig?.run {
            val subscribeTopic = this.mqttPassport.subscribeTopic
            // An empty default topic is reported as an init error, and nothing is subscribed.
            if (subscribeTopic.isEmpty()) {
                AppReportLogger.log(TAG, "mqtt subscribeTopic fail: subscribeTopic.isEmpty()")
                defaultMqttCallBack?.onConnectError("发起连接失败, 初始化异常")
                return
            }
            // The default topic uses QoS 0, and onConnectMqttSuccess fires only after this
            // subscribe succeeds, not at connect time.
            MqttLibManager.getInstance().subscribe(subscribeTopic, 0, object : MqttActionCallback{
                override fun onSuccess() {
                    AppReportLogger.log(TAG, "mqtt subscribe success: $subscribeTopic")
                    defaultMqttCallBack?.onConnectMqttSuccess(iotConfig)
                }

                override fun onFailure(error: String) {
                    defaultMqttCallBack?.onConnectError("长连接连接失败: ${error}")
                }
            })
        }
    }

    private fun subscribePendingTopic() {
        if (groupStatusContainer.isEmpty()) return
        val _topicSet = mutableListOf<String>()
        val _qosList = mutableListOf<Int>()
        val groupNameTopicListMap = mutableMapOf<GroupName, List<String>>()

        // Topics and qos come from two passes over the same unchanged set, so index i of both
        // lists belongs to one Topic; e.g. {(a,1),(b,0)} gives [a,b] and [1,0]. The same topic
        // name in two groups is sent twice.
        groupStatusContainer.forEach { (groupName, value) ->
            value.pendingTopicSet.map { it.topic }.run {
                _topicSet.addAll(this)
            }
            value.pendingTopicSet.map { it.qos }.run {
                _qosList.addAll(this)
            }
            groupNameTopicListMap[groupName] = value.pendingTopicSet.map { it.topic }
        }
        if (_topicSet.isNotEmpty() && _qosList.isNotEmpty()) {
            MqttLibManager.getInstance().subscribe(_topicSet.toTypedArray(),
                _qosList.toTypedArray(),
                object : MqttActionCallback {
                    override fun onSuccess() {
                        // Success records as subscribed only the topics captured before the
                        // request, then empties each group's queue and callbacks.
                        groupStatusContainer.forEach { (groupName, value) ->
                            groupNameTopicListMap[groupName]?.apply {
                                value.subscribedTopicSet.addAll(this)
                            }
                            value.pendingActionCallBack.forEach {
                                it.onSuccess()
                            }
                            value.pendingTopicSet.clear()
                            value.pendingActionCallBack.clear()
                        }
                    }

                    // Failure also clears the queues, so failed topics are not retried and callers
                    // must subscribe again.
                    override fun onFailure(error: String) {
                        groupStatusContainer.forEach { (_, value) ->
                            value.pendingActionCallBack.forEach {
                                it.onFailure(error)
                            }
                            value.pendingTopicSet.clear()
                            value.pendingActionCallBack.clear()
                        }
                    }
                })
        }
    }

    // 保存AckTime埋点
    private fun trackTime(messageId: String, during: Long) {
        // The metric carries the ACK's msg_id and its cost in milliseconds as strings.
        val metricParams = MetricParams()
        metricParams.putDataProperty("msg_id", messageId)
        metricParams.putDataProperty("during", during.toString())
        AppReportLogger.metric("mqtt_ack_time", metricParams)
    }

    /**
     * 初始化IOT的配置
     */
    fun initDefaultIotConfigs(defaultMqttCallBack: CallBack?) {
        DebugLog.d(TAG, "initDefaultIotConfigs")
        // Replaces any earlier default callback, and onConnectStart fires before the connection
        // check.
        MyMqttClient.defaultMqttCallBack = defaultMqttCallBack
        MyMqttClient.defaultMqttCallBack?.onConnectStart()

        // When already connected, only the default topic is subscribed again and no configs are
        // fetched.
        if (isMqttConnected()) {
            subscribeDefaultTopic()
        } else {
            requestIotConfigs(fromWeb = true)
        }
    }

    fun initGroupConfigs(groupName: GroupName, mp: (MqttLibSubscriber.() -> Unit)? = null) {
        DebugLog.d(TAG, "initGroupIotConfigs, groupName=${groupName.name}")
        // Creates the group on first use; a later call replaces its subscriber but keeps its topic
        // sets and queued callbacks.
        val groupStatus = groupStatusContainer.computeIfAbsent(groupName) { GroupStatus() }
        // android 订阅mqtt消息回调
        val sub = MqttLibSubscriber()
        // 添加回调
        mp?.invoke(sub)
        groupStatus.libSubscriber = sub
    }

    /**
     * 判断MQTT是否连接成功
     */
    fun isMqttConnected(): Boolean =
        iotConfig != null && MqttState.status == MqttState.State.STARTED && MqttLibManager.getInstance()
            .isConnected()

    /**
     * 重连
     */
    internal fun reconnect() {
        val status = MqttState.status
        // STARTING and STARTED are left alone, so reconnect never interrupts a running fetch or a
        // live connection.
        if (status == MqttState.State.IDLE || status == MqttState.State.ERROR) {
            requestIotConfigs(fromWeb = true)
        } else {
            DebugLog.d(TAG, "current mqtt state is $status, abort reconnect")
        }
    }

    fun subscribeTopic(
        groupName: GroupName, topics: List<String>,
        qos: List<Int>, callback: MqttActionCallback?
    ) {
        // The lists are paired by index, so unequal sizes fail before any state changes.
        if (topics.size != qos.size) {
            callback?.onFailure("params error")
            return
        }
        val groupStatus = groupStatusContainer.computeIfAbsent(groupName) { GroupStatus() }

        // When connected, subscribe at once and record the topics only on success.
        if (isMqttConnected()) {
            MqttLibManager.getInstance()
                .subscribe(topics.toTypedArray(), qos.toTypedArray(), object : MqttActionCallback {
                    override fun onSuccess() {
                        groupStatus.subscribedTopicSet.addAll(topics)
                        callback?.onSuccess()
                    }

                    override fun onFailure(error: String) {
                        callback?.onFailure(error)
                    }
                })
        } else {
            // When disconnected, queue the topics and callback, then start a config fetch. If a
            // fetch is already STARTING, the guard returns and the queued entries wait for that
            // connect.
            topics.indices.forEach {
                groupStatus.pendingTopicSet.add(Topic(topics[it], qos[it]))
            }
            callback?.apply {
                groupStatus.pendingActionCallBack.add(this)
            }
            requestIotConfigs(fromWeb = true)
        }
    }

    fun unSubscribeTopic(groupName: GroupName, topics: List<String>, callback: MqttActionCallback?) {
        // Creates an empty group if absent; the unsubscribe request is sent whether or not the
        // group held these topics.
        val groupStatus = groupStatusContainer.computeIfAbsent(groupName) { GroupStatus() }

        MqttLibManager.getInstance().unSubscribe(topics, object : MqttActionCallback {
            override fun onSuccess() {
                // Topics leave subscribedTopicSet only on success, so after a failure, messages on
                // them still reach the group.
                groupStatus.subscribedTopicSet.removeAll(topics)
                callback?.onSuccess()
            }

            override fun onFailure(error: String) {
                callback?.onFailure(error)
            }

        })
    }
}
