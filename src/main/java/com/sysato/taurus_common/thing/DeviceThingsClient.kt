/*
 * Turns calls on annotated service interfaces into MQTT messages for one device, and routes that
 * device's replies and events back to registered callbacks. createApiService builds a dynamic
 * proxy that wraps the annotated body argument in a signed message entity and stores any
 * ThingsCallback under the message's random id. It then publishes to the service-invoke topic and,
 * once delivery succeeds, schedules a ten-second timeout on the main looper. connectDevice must
 * come first: it runs init on first use to register the message listener, sets the device topic
 * holder and subscribes. Replies are matched to pending callbacks by msgId and to async callbacks
 * by "module.method", events to event callbacks by "module.method", and every result is decoded
 * with Gson and delivered on the UI thread.
 */
package com.sysato.taurus_common.thing

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.sysato.taurus_common.mqtt.MqttActionCallback
import com.sysato.taurus_common.mqtt.MqttLibManager
import com.sysato.taurus_common.mqtt.MyMqttClient
import com.sysato.taurus_common.mqtt.entity.MessageEntity
import com.sysato.taurus_common.thing.entity.ThingsRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import unnamed.GsonUtil
import com.sysato.utils.Logger
import unnamed.StringUtils
import unnamed.ThingsAsyncResultCallback
import unnamed.ThingsBody
import unnamed.ThingsCallback
import unnamed.ThingsEventCallback
import unnamed.ThingsMethod
import unnamed.ThingsModule
import unnamed.ThingsTopic
import unnamed.ThreadUtils
import unnamed.TypeUtils

/**
 * 面向不同类型设备的操作客户端
 */
object DeviceThingsClient {

    /**
     * 设备sn唯一码
     */
    private var deviceSn: ThingsTopic? = null

    /**
     * connectDevice calls init only while this is false, so the listener is registered on the
     * first connect.
     */
    private var initialized = false

    /**
     * Keyed by thingsUri("module", "method"); registering the same pair again replaces the earlier
     * callback.
     */
    private val eventCallbacks: ConcurrentHashMap<String, ThingsEventCallback<*>> by lazy { ConcurrentHashMap() }

    /**
     * Pending calls keyed by message id; an entry is added before publishing and removed on reply,
     * delivery failure or timeout.
     */
    private val serviceCallbacks: ConcurrentHashMap<String, ThingsCallback<*>> by lazy { ConcurrentHashMap() }

    /**
     * Keyed by "module.method"; entries stay after a result, so they fire on every matching reply
     * until removeAsyncResultCallback.
     */
    private val asyncServiceResultCallbacks: ConcurrentHashMap<String, ThingsAsyncResultCallback<*>> by lazy { ConcurrentHashMap() }

    private val gson: Gson by lazy { Gson() }

    /**
     * Set true by connect success or subscribe success, false by connect failure, connection loss
     * or subscribe failure; the proxy checks deviceSn, not this flag, before publishing.
     */
    private var connected = false

    /**
     * Timeout messages use what = 1 and the msgId string as obj, which lets each call's timeout be
     * cancelled on its own.
     */
    private val timeoutHandler = TimeoutHandler(Looper.getMainLooper())

    /**
     * 获取接口服务
     */
    @JvmStatic
    fun <T> createApiService(apiService: Class<T>): T =
        Proxy.newProxyInstance(apiService.classLoader,
            arrayOf<Class<*>>(apiService),
            object : InvocationHandler {

                // Reflection passes null args for parameterless methods, so this empty array
                // stands in for them.
                private val emptyArgs = arrayOf<Any>()

                private val gson = Gson()

                override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? {
                    // Methods declared by Object, such as toString or hashCode, run on the handler
                    // itself instead of being sent to the device.
                    if (method.declaringClass == Any::class.java) {
                        return method.invoke(this, *(args ?: emptyArgs))
                    }

                    val argList = (args ?: emptyArgs)
                    // The module goes into the request body and the method name becomes the key of
                    // its service map, see buildMessageEntity.
                    val serviceModule = method.getAnnotation(ThingsModule::class.java)?.value as String
                    val serviceMethod = method.getAnnotation(ThingsMethod::class.java)?.value as String

                    // The @ThingsBody argument, a placeholder object when arguments exist but none
                    // is annotated, or null when there are none.
                    val request = getRequestBody(argList, method)
                    // The first ThingsCallback argument in any position gets the result; without
                    // one nothing is registered and no timeout is set.
                    val serviceCallback = getRequestCallback(argList) as ThingsCallback<*>?
                    val retType = method.genericReturnType

                    // These early failures call the callback directly on the caller's thread,
                    // while reply paths post to the UI thread.
                    if (StringUtils.isEmpty(serviceModule) || StringUtils.isEmpty(serviceMethod)) {
                        serviceCallback?.onFailure(ErrorCode.PARAMETER_ERROR.code, ErrorCode.PARAMETER_ERROR.msg)
                        return Unit
                    }
                    val message = buildMessageEntity(serviceModule, serviceMethod, request)

                    // deviceSn is null before connectDevice and after disconnect, so a null topic
                    // means no device is selected and nothing is published.
                    val topic = deviceSn?.run { getServiceInvokeTopic() }
                    val payload = GsonUtil.toJson(message) ?: ""

                    if (topic == null) {
                        serviceCallback?.onFailure(ErrorCode.UNCONNECTED.code, ErrorCode.UNCONNECTED.msg)
                    } else {
                        Logger.d("DeviceThingsService", "publishMessage=$payload")
                        // msgId was set from a UUID in buildMessageEntity, so the !! cannot fail
                        // here.
                        serviceCallback?.let { serviceCallbacks[message.msgId!!] = serviceCallback }
                        MqttLibManager.getInstance().publishMessage(topic, payload) {
                            onDeliverySuccess {
                                Logger.d("DeviceThingsService", "publishMessage success")
                                serviceCallback?.let {
                                    // The callback is registered before publishing, so a reply
                                    // that arrives before this point still finds its entry.
                                    val msg = Message()
                                    msg.what = 1
                                    msg.obj = message.msgId
                                    // 10 * 1000 ms is ten seconds, counted from confirmed
                                    // delivery, so it limits only the wait for the reply.
                                    timeoutHandler.sendMessageDelayed(msg, 10 * 1000)
                                }
                            }

                            onDeliveryFail {
                                Logger.d("DeviceThingsService", "publishMessage failed $it")
                                // No timeout was scheduled on this path, so removing the entry is
                                // enough to end the call.
                                serviceCallbacks.remove(message.msgId!!)
                                serviceCallback?.onFailure(ErrorCode.CONNECT_ERROR.code, ErrorCode.CONNECT_ERROR.msg + ":" + "publishMessage failed")
                            }
                        }
                    }

                    // For void interface methods the proxy's return value is ignored, so returning
                    // Unit has no effect on the caller.
                    if (retType == Void.TYPE) {
                        Logger.d("DeviceThingsService", "service api return type is void")
                        return Unit
                    }

                    // This path is reached only when the interface method returns something other
                    // than void. The result arrives later through the callback, so none is returned
                    // here.
                    return null
                }

                // Nests the request as {module, service: {methodName: request}}, e.g. module
                // "light", method "setPower" gives service {"setPower": request}, and stores that
                // JSON as a string in payload, which the reply side reads back with optString then
                // parses again.
                private fun buildMessageEntity(serviceModule: String, serviceMethod: String, request: Any?): MessageEntity {
                    val serviceParam: MutableMap<String, Any?> = mutableMapOf()
                    serviceParam[serviceMethod] = request

                    val thingsBody = ThingsRequest(module = serviceModule, service = serviceParam)

                    val msgId = UUID.randomUUID().toString()
                    val message = MessageEntity()
                    message.msgId = msgId
                    message.payload = gson.toJson(thingsBody)
                    message.msgType = "THING"
                    message.ts = System.currentTimeMillis()
                    message.ack = 0
                    message.srcApp = ".taurus"
                    message.destApp = ".android.fsf"
                    // With no target session the message is addressed to the device by its sn as
                    // "SLIM"; otherwise it goes to that session.
                    if (StringUtils.isEmpty(MyMqttClient.targetSessionId)) {
                        message.destType = "SLIM"
                        message.destId = deviceSn?.sn
                    } else {
                        message.destType = "SESSION"
                        message.destId = MyMqttClient.targetSessionId
                    }
                    val iotConfig = MyMqttClient.iotConfig
                    // Session id and signature are added only when an IoT config exists, and
                    // calcSign runs after every other field above is filled in.
                    if (iotConfig != null) {
                        message.sessionId = iotConfig.sessionId
                        message.sign = message.calcSign(iotConfig.secret)
                    }
                    return message
                }

                private fun getRequestBody(args: Array<out Any>?, method: Method): Any? {
                    if (args != null && args.isNotEmpty()) {
                        // Parameters are scanned in declaration order, so the first @ThingsBody
                        // argument wins.
                        for ((methodArg, annotations) in method.parameterAnnotations.withIndex()) {
                            for (annotation in annotations) {
                                if (annotation is ThingsBody) {
                                    return args[methodArg]
                                }
                            }
                        }
                        return Any()
                    }
                    return null
                }

                // Returns the first argument that is a ThingsCallback, or null if none is or there
                // are no arguments.
                private fun getRequestCallback(args: Array<out Any>?): Any? {
                    if (args != null && args.isNotEmpty()) {
                        for ((_, arg) in args.withIndex()) {
                            if (arg is ThingsCallback<*>) {
                                return arg
                            }
                        }
                    }
                    return null
                }

            }) as T

    /**
     * For module "light" and method "power" this gives "light.power", the key of the event and
     * async maps.
     */
    private fun thingsUri(module: String, method: String) = "${module}.${method}"

    /**
     * Expects an outer JSON with msgId and a string payload holding {code, msg, version, data:
     * {module, version, service: {method: result}}}; org.json throws if msgId or, on success with
     * data, module or service is missing.
     */
    private fun handleServiceResultMessage(payload: String) {
        val message = JSONObject(payload)
        val msgId = message.getString("msgId")
        val payloadValue = message.optString("payload")
        // An empty payload fails only the pending call for this msgId; async callbacks are not
        // told.
        if (StringUtils.isEmpty(payloadValue)) {
            val callback = serviceCallbacks[msgId]
            callback?.let {
                notifyServiceCallFailed(msgId, callback, ErrorCode.PARAMETER_ERROR.code, ErrorCode.PARAMETER_ERROR.msg + ":" +"payload is null")
            }
            return
        }

        val payloadJson = JSONObject(payloadValue)
        val code = payloadJson.getInt("code")
        val msg = payloadJson.optString("msg")
        val version = payloadJson.optInt("version")
        val data = payloadJson.optJSONObject("data")

        // Only code 200 counts as success.
        if (isSuccess(code)) {
            // Success without data resolves the pending call with a null result.
            if (data == null) {
                val callback = serviceCallbacks[msgId]
                callback?.let {
                    notifyServiceCallSuccess(msgId, callback, null)
                    serviceCallbacks.remove(msgId)
                }
                return
            }
            val module = data.getString("module")
            val dataVersion = data.get("version")

            val service = data.getJSONObject("service")

            // Each key of service is a method name, so one reply may carry several results.
            service.keys().forEach { method ->
                val serviceUri = thingsUri(module, method)
                Logger.d("DeviceThingsService", "uri=$serviceUri")

                val callback = serviceCallbacks[msgId]
                if (callback != null) {
                    //同步调用
                    val type = TypeUtils.getTypeArgument(0, callback.javaClass.genericInterfaces[0] as ParameterizedType)
                    val adapter = gson.getAdapter(TypeToken.get(type))
                    val serviceResult = adapter.fromJson(service.getString(method))
                    notifyServiceCallSuccess(msgId, callback, serviceResult)
                    // The pending entry is removed after the first key, so further keys in the
                    // same reply reach only async callbacks.
                    serviceCallbacks.remove(msgId)
                }

                val asyncCallback = asyncServiceResultCallbacks[serviceUri]
                // Async callbacks match on module and method alone, so they fire for any reply
                // carrying that pair, even when a pending call was resolved above.
                if (asyncCallback != null) {
                    // 异步调用
                    val type = TypeUtils.getTypeArgument(0, asyncCallback.javaClass.genericInterfaces[0] as ParameterizedType)
                    val adapter = gson.getAdapter(TypeToken.get(type))
                    val serviceResult = adapter.fromJson(service.getString(method))
                    notifyServiceAsyncResult(asyncCallback, module, method, serviceResult)
                }

            }
        } else {
            // The device's own code and msg are passed on; async callbacks are not notified of
            // failures.
            val callback = serviceCallbacks[msgId]
            callback?.let {
                notifyServiceCallFailed(msgId, callback, code, msg)
            }
        }
    }

    /**
     * The unchecked cast lets a result decoded as Any? reach a callback of any type argument.
     */
    private fun notifyServiceAsyncResult(asyncCallback: ThingsAsyncResultCallback<*>, module: String, method: String, serviceResult: Any?) {
        ThreadUtils.postToUiThread {
            (asyncCallback as ThingsAsyncResultCallback<Any?>).onResult(module, method, serviceResult)
        }
    }

    /**
     * Event payloads look like {version, module, events: {name: data}}; each name with a
     * registered callback is decoded with that callback's type argument and posted to the UI
     * thread, while the rest are dropped.
     */
    private fun handleEventMessage(payload: String) {
        val message = JSONObject(payload)
        val msgId = message.getString("msgId")
        val payloadValue = message.optString("payload")
        if (StringUtils.isEmpty(payloadValue)) {
            return
        }

        val payloadJson = JSONObject(payloadValue)
        val version = payloadJson.optInt("version")
        val module = payloadJson.optString("module")
        val events = payloadJson.optJSONObject("events")

        if (module != null && events != null) {
            events.keys().forEach { method ->
                val eventUri = thingsUri(module, method)
                Logger.d("DeviceThingsService", "uri=$eventUri")
                val eventCallback = eventCallbacks[eventUri]
                if (eventCallback != null) {
                    val type = TypeUtils.getTypeArgument(0, eventCallback.javaClass.genericInterfaces[0] as ParameterizedType)
                    val adapter = gson.getAdapter(TypeToken.get(type))
                    val result = adapter.fromJson(events.getString(method))

                    ThreadUtils.postToUiThread {
                        (eventCallback as ThingsEventCallback<Any?>).onResult(module, method, result)
                    }
                }
            }
        }
    }

    /**
     * Replaces any callback already registered for the same module and method.
     */
    fun setAsyncResultCallback(serviceModule: String, serviceMethod: String, asyncResultCallback: ThingsAsyncResultCallback<*>) {
        asyncServiceResultCallbacks[thingsUri(serviceModule, serviceMethod)] = asyncResultCallback
        Logger.d("DeviceThingsService", "set async callback， module=$serviceModule method=$serviceMethod")
    }

    fun removeAsyncResultCallback(serviceModule: String, serviceMethod: String) {
        asyncServiceResultCallbacks.remove(thingsUri(serviceModule, serviceMethod))
    }

    fun setEventCallback(eventModule: String, eventMethod: String, eventCallback: ThingsEventCallback<*>) {
        eventCallbacks[thingsUri(eventModule, eventMethod)] = eventCallback
        Logger.d("DeviceThingsService", "set event callback， module=$eventModule method=$eventMethod")
    }

    fun removeEventCallback(eventModule: String, eventMethod: String) {
        eventCallbacks.remove(thingsUri(eventModule, eventMethod))
    }

    /**
     * Topics are subscribed with QoS 0 each, one zero per topic; connected changes only when
     * TopicSubscribeCallback reports back.
     */
    fun connectDevice(sn: String) {
        if (!initialized) {
            init()
        }
        Logger.d("DeviceThingsService", "connectDevice, sn=$sn")
        deviceSn = ThingsTopic(sn)
        val topics = deviceSn?.run { getSubscribeTopics() } as List<String>
        MyMqttClient.subscribeTopic(MyMqttClient.GroupName.THINGS, topics, MutableList(topics.size) { 0 }, TopicSubscribeCallback(topics))
    }

    /**
     * Clears only the device: later calls fail as UNCONNECTED and arriving messages no longer
     * match its topics, while pending calls, timeouts and the connected flag are left as they are.
     */
    fun disconnect() {
        deviceSn = null
    }

    /**
     * The listener compares topics against deviceSn at arrival time, so after connectDevice with a
     * new sn, routing follows the new device.
     */
    fun init() {
        initialized = true
        MyMqttClient.initGroupConfigs(MyMqttClient.GroupName.THINGS) {
            onMessageArrived { topic, message, qos ->
                if (message != null) {
                    if (topic == deviceSn?.run { getServiceInvokeReplyTopic() }) {
                        // 应答
                        handleServiceResultMessage(message)
                    } else if (topic == deviceSn?.run { getEventSendTopic() }) {
                        // 事件
                        handleEventMessage(message)
                    }
                }
            }

            onConnecting {
                Logger.d("DeviceThingsService", "onConnecting")
            }

            onConnectSuccess {
                Logger.d("DeviceThingsService", "onConnectSuccess")
                connected = true
            }

            onConnectFailed {
                Logger.d("DeviceThingsService", "onConnectFailed")
                connected = false
            }

            onConnectionLost {
                Logger.d("DeviceThingsService", "onConnectionLost")
                connected = false
            }
        }
        Logger.d("DeviceThingsService", "things client init")
    }


    /**
     * The timeout is cancelled through the map's own key because Handler.removeMessages matches
     * obj by reference; that key is the same String instance placed in msg.obj, while msgId here
     * comes from parsed JSON.
     */
    private fun notifyServiceCallSuccess(msgId: String, callback: ThingsCallback<*>, result: Any?) {
        ThreadUtils.postToUiThread {
            (callback as ThingsCallback<Any?>).onSuccess(result)
        }
        serviceCallbacks.keys.find { it == msgId }?.let {
            timeoutHandler.removeMessages(1, it)
        }

        serviceCallbacks.entries.removeIf { it.key == msgId }
    }

    /**
     * Also called from TimeoutHandler, which passes TIME_OUT.
     */
    internal fun notifyServiceCallFailed(msgId: String, callback: ThingsCallback<*>, code: Int, msg: String?) {
        ThreadUtils.postToUiThread {
            callback.onFailure(code, msg)
        }
        // On the timeout path the timeout message is the one being handled, so there is nothing to
        // cancel.
        if (code != ErrorCode.TIME_OUT.code) {
            serviceCallbacks.keys.find { it == msgId }?.let {
                timeoutHandler.removeMessages(1, it)
            }
        }

        serviceCallbacks.entries.removeIf { it.key == msgId }
    }

    private fun isSuccess(code: Int): Boolean {
        return code == 200
    }

    fun isConnected(): Boolean {
        return connected
    }

    /**
     * Runs on the main looper; a timed-out call fails only if still pending, so a reply that
     * arrived first leaves nothing to do.
     */
    class TimeoutHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    val taskMsgId = msg.obj as String
                    Logger.d("DeviceThingsService", "timeout handler: taskMsgId=$taskMsgId")
                    val callback = serviceCallbacks[taskMsgId]
                    callback?.let {
                        notifyServiceCallFailed(taskMsgId, callback, ErrorCode.TIME_OUT.code, ErrorCode.TIME_OUT.msg)
                    }
                }
            }
        }
    }

    /**
     * Sets the connected flag from the subscription outcome; topics are kept only for the log
     * line.
     */
    class TopicSubscribeCallback(private val topics: List<String>) : MqttActionCallback {
        override fun onFailure(error: String) {
            Logger.d("DeviceThingsService", "subscribeThingsTopic failed=$error")
            connected = false
        }

        override fun onSuccess() {
            Logger.d("DeviceThingsService", "subscribeThingsTopic success, topics=$topics")
            connected = true
        }

    }
}
