/*
 * Collects analytics events (logs, metrics, tracks and monitor records) and turns each into a flat
 * string map with device, user, page and super-property fields. Public calls only queue a
 * coroutine on the scope. The private builders then run on ULR.Worker, call generateRootMap
 * (monitor records use their own shape) and pass the map to saveOrSendData, which adds it to a
 * LogClientHolder client picked by LogType. A separate HandlerThread keeps a federation token
 * fresh: init forces a first fetch, each fetch schedules the next one ten seconds before expiry,
 * and an unauthorized send reschedules it. cachedToken is shared by the refresh thread and the
 * worker, and the user id lives in the companion, so login and logout apply to every instance.
 */
package com.sysato.ulogreport

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.TextUtils
import android.view.WindowManager
import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerResult
import com.sysato.ulogreport.param.MetricParams
import com.sysato.ulogreport.utils.DataUtil
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import unnamed.AnalyticsTracker
import unnamed.DefaultPageRecorder
import unnamed.FederationToken
import unnamed.LogClientConfig
import unnamed.LogClientHolder
import unnamed.LogType
import unnamed.NetworkHelper
import unnamed.PageRecorder
import unnamed.StsTokenProvider
import unnamed.SuperPropertiesProvider
import unnamed.TrackEventBuilder
import unnamed.ULRLog

internal class ULRDataApi(
    private val context: Context,
    ulrCfgOpt: LogClientConfig
) : AnalyticsTracker {

    private val config = ulrCfgOpt
    /**
     * Held while the provider is asked for a token; a caller that finds it held waits and then
     * reuses cachedToken instead of fetching again.
     */
    private val tokenLock = ReentrantLock()
    /**
     * Bound to the ULR.RefreshTokenHandlerThread looper, so refreshes scheduled by
     * nextRefreshToken run on that thread, not on the worker or the caller.
     */
    private val refreshHandler: Handler

    /**
     * Written only inside refreshToken after a successful fetch, and read from the worker, the
     * refresh thread and the send-failure callback, hence volatile; null until the first fetch
     * succeeds.
     */
    @Volatile
    private var cachedToken: FederationToken? = null
    /**
     * Static super properties merged into every event's context and common map; replaced as a
     * whole while holding this map's monitor.
     */
    private val superProperties: ConcurrentHashMap<String, String> = ConcurrentHashMap<String, String>()
    /**
     * Queried afresh for each event built, after the static set, so its keys win on a clash.
     */
    private var dynamicProperties: SuperPropertiesProvider? = null

    // 事件处理线程
    private val dispatcher by lazy {
        // 创建单线程执行器
        val executor: ExecutorService = Executors.newSingleThreadExecutor { job ->
            Thread(job, "ULR.Worker")
        }
        // A single-thread executor means queued events are built and handed off one at a time, in
        // the order the public methods queued them.
        executor.asCoroutineDispatcher()
    }
    /**
     * The Key is passed in so this element fills the exception-handler slot of the scope's
     * context.
     */
    private val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler)
    /**
     * SupervisorJob keeps one failed event coroutine from cancelling the scope, so later events
     * still run; the failure goes to exceptionHandler.
     */
    private val scope =
        CoroutineScope(SupervisorJob() + dispatcher + exceptionHandler)
    /**
     * Built once, on first access from the worker; afterwards only _operator_ is rewritten, by
     * getCarrierAgain.
     */
    private val deviceInfo: MutableMap<String, String> by lazy {
        setupDeviceInfo()
    }

    /**
     * Uses the recorder from config's provider when one is supplied, otherwise a new
     * DefaultPageRecorder.
     */
    private val pageRecorder: PageRecorder by lazy {
        val provider = config.pageRecordProvider
        provider?.pageRecorder ?: DefaultPageRecorder()
    }

    private class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is the normal way a coroutine stops, so it is logged at info level and
            // not as an error.
            if (exception !is CancellationException) {
                ULRLog.e(
                    ULR_TAG,
                    "coroutine[${context[Job]}] exception: ${exception.message}", exception
                )
            } else {
                ULRLog.i(
                    ULR_TAG,
                    "coroutine[${context[Job]}] is cancelled"
                )
            }
        }
    }

    init {
        ULRLog.setLogLevel(ulrCfgOpt.logLevel)
        NetworkHelper.init(context)

        LogClientHolder.setFailCallback(object : LogClientHolder.FailCallback {
            override fun callback(result: LogProducerResult, errorMessage: String?) {
                when (result) {
                    // Only an unauthorized send result triggers a refresh; other results are
                    // ignored here.
                    LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED -> {
                        ULRLog.i(
                            ULR_TAG,
                            "LogProducerCallback -> token expired, update token"
                        )
                        // Reschedules from the cached token's expiration without forcing. With a
                        // null cachedToken, or one already within ten seconds of expiry, the
                        // refresh runs at once; otherwise the pending refresh keeps its original
                        // time.
                        nextRefreshToken(cachedToken, false)
                    }

                    else -> {}
                }
            }
        })

        // start() must run before looper is read; HandlerThread.getLooper blocks until the thread
        // has prepared its looper.
        val thread = HandlerThread("ULR.RefreshTokenHandlerThread").apply {
            start()
        }
        val looper = thread.looper
        refreshHandler = object : Handler(looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // what 0 is the only message kind; obj carries the force flag, and any non-Boolean
                // counts as false.
                if (msg.what == 0) {
                    val force = if (msg.obj is Boolean) { msg.obj as Boolean } else false
                    val token = refreshToken(force)
                    ULRLog.i(
                        ULR_TAG,
                        "handleMessage -> token: $token"
                    )
                    // Every refresh schedules the next one from the token it returned; a failed
                    // fetch passes EMPTY_TOKEN on, and that token's expiration sets the delay.
                    nextRefreshToken(token, false)
                }
            }
        }

        // Forced first fetch with zero delay. Until it completes, cachedToken is null and
        // createLogClientConfig fetches with force itself.
        nextRefreshToken(null, true)
    }

    companion object AccountSession {
        private const val ULR_TAG = "ULR.ULRDataApi"
        private const val SDK_VERSION = "1.1.0"
        /**
         * userId is shared by every instance, is volatile, and is read from the worker thread
         * while login and logout may run elsewhere.
         */
        @Volatile
        private var userId: String? = null

        /**
         * Applies to events built after the change, including ones queued earlier but not yet run,
         * because _uid_ and account_id are read when the worker builds the event.
         */
        fun login(loginId: String) {
            userId = loginId
        }

        fun logout() {
            userId = null
        }
    }

    /**
     * metric 打点事件
     *
     * @param metric  事件名称
     * @param rootMap root
     * @param context context
     * @param data  业务字段
     */
    private fun metricEvent(
        metric: String, rootMap: MutableMap<String, String?>,
        context: MutableMap<String, String?>, data: MutableMap<String, String?> = mutableMapOf()
    ) {
        try {
            // metric_name is written into the caller's context map before enrichment, so a caller
            // key of that name is replaced.
            context["metric_name"] = metric
            // __sli_host__ is added only when __sli_type__ is non-empty; for appName "Demo" it
            // becomes "client.app.demo.android".
            if (!data["__sli_type__"].isNullOrEmpty()) {
                data["__sli_host__"] = "client.app.${config.appName.lowercase(Locale.ROOT)}.android"
            }

            val result = generateRootMap(rootMap, context, data)
            val logType = LogType.Metric

            // 创建Log对象并设置内容
            val log = Log()
            // putContents receives the whole flat map; context, data and _common_ are already JSON
            // text inside it.
            log.putContents(result)

            saveOrSendData(logType, log)
            ULRLog.logMap(ULR_TAG, "metric", result)
        } catch (e: Exception) {
            // Any exception while building or handing off is printed and the event is dropped, so
            // the worker moves on to the next queued event.
            ULRLog.printStackTrace(e)
        }
    }

    /**
     * 异常事件
     */
    private fun monitorEvent(metric: String?, properties: JSONObject?) {
        // Monitor records skip generateRootMap. Instead of the specversion/context/data envelope
        // they get just _created_at_, _content_ and _common_.
        val data = (properties?.let { toMap(it) } ?: mutableMapOf())
        val common = mutableMapOf<String, String?>()
        common.putAll(this.deviceInfo)
        // common starts from the cached device info. Super properties can then override device
        // keys, and the network, wifi, env, uuid and uid fields override both. With no try/catch
        // here, a failure ends the coroutine and CoroutineErrorHandler logs it.
        appendCommonProperties(common)
        val content = mutableMapOf<String, String>()
        // A null metric is stored as "", so _metric_ is always present.
        content["_metric_"] = if (metric != null) {
            metric
        } else {
            ""
        }

        // mergeMap is given the caller's properties and content; only content is serialized below.
        DataUtil.mergeMap(
            data, content
        )

        val result = mutableMapOf<String, String>()
        result["_created_at_"] = System.currentTimeMillis().toString()
        result["_content_"] = JSONObject(content).toString()
        result["_common_"] = JSONObject(common).toString()
        val logType = LogType.Monitor
        // 创建Log对象并设置内容
        val log = Log()
        log.putContents(result)

        saveOrSendData(logType, log)
        ULRLog.logMap(ULR_TAG, "monitor", result)
    }

    /**
     * 日志事件
     */
    private fun log(level: String, tag: String?, msg: String?) {
        try {
            val rootMap = mutableMapOf<String, String?>()
            val context = mutableMapOf<String, String?>()
            val data = mutableMapOf<String, String?>()

            data["level"] = level
            // A null tag falls back to ULR_TAG and a null message to "", so data always has level,
            // tag and msg.
            data["tag"] = tag ?: ULR_TAG
            data["msg"] = msg ?: ""

            // root and context start empty, so generateRootMap fills every envelope field with its
            // default.
            logEvent(rootMap, context, data)
        } catch (e: Exception) {
            ULRLog.printStackTrace(e)
        }
    }

    private fun logEvent(
        rootMap: MutableMap<String, String?>, context: MutableMap<String, String?>,
        data: MutableMap<String, String?>? = mutableMapOf()
    ) {
        try {
            val result = generateRootMap(rootMap, context, data)
            // The only difference from trackEventV2 is the LogType, which saveOrSendData uses to
            // pick the client.
            val logType = LogType.Log

            // 创建Log对象并设置内容
            val log = Log()
            log.putContents(result)

            saveOrSendData(logType, log)
            ULRLog.logMap(ULR_TAG, "log", result)
        } catch (e: Exception) {
            ULRLog.printStackTrace(e)
        }
    }

    /**
     * trackV2 打点事件 new
     *
     * @param rootMap root
     * @param context context
     * @param data  业务字段
     */
    private fun trackEventV2(
        rootMap: MutableMap<String, String?>, context: MutableMap<String, String?>,
        data: MutableMap<String, String?>? = mutableMapOf()
    ) {
        try {
            val result = generateRootMap(rootMap, context, data)
            val logType = LogType.Track

            // 创建Log对象并设置内容
            val log = Log()
            log.putContents(result)

            saveOrSendData(logType, log)
            ULRLog.logMap(ULR_TAG, "track", result)
        } catch (e: Exception) {
            ULRLog.printStackTrace(e)
        }
    }

    /**
     * track 打点事件（兼容老打点参数）
     */
    private fun trackEvent(eventName: String, properties: JSONObject?) {
        // Null properties drop the event without sending anything. The track(eventName) overload
        // passes an empty object, so it still produces a log.
        if (properties == null) {
            return
        }
        // 字段命名
        val elementName = properties.optString("element_name", "")
        val action = properties.optString("action", "")
        val pageName = properties.optString("page_name", "")
        // 追加dataschema字段
        val dataSchema = properties.optString("dataschema", "")

        val rootMap = mutableMapOf<String, String?>()
        try {
            rootMap["dataschema"] = dataSchema
            val contextMap = mutableMapOf<String, String?>()
            contextMap["action"] = action
            contextMap["element_name"] = elementName
            contextMap["page_name"] = pageName

            // The event name is written into the caller's JSONObject itself, replacing any
            // existing event key. All its keys, including those copied into context above, then go
            // into data.
            properties.put("event", eventName)
            val dataMap = toMap(properties)
            trackEventV2(rootMap, contextMap, dataMap)
        } catch (e: JSONException) {
            ULRLog.printStackTrace(e)
        }
    }

    override fun logD(tag: String?, msg: String?) {
        // Each level only queues work and returns at once; the log is built and sent later on
        // ULR.Worker.
        scope.launch {
            log("D", tag, msg)
        }
    }

    override fun logE(tag: String?, msg: String?) {
        scope.launch {
            log("E", tag, msg)
        }
    }

    override fun logI(tag: String?, msg: String?) {
        scope.launch {
            log("I", tag, msg)
        }
    }

    override fun logV(tag: String?, msg: String?) {
        scope.launch {
            log("V", tag, msg)
        }
    }

    override fun logW(tag: String?, msg: String?) {
        scope.launch {
            log("W", tag, msg)
        }
    }

    override fun setCurrentPageName(pageName: String) {
        // Runs on the caller's thread, unlike the event methods, so an event queued before this
        // call but built after it carries the new page name.
        pageRecorder.setCurrentPageName(pageName)
    }

    override fun setCurrentPageName(pageName: String, properties: Map<String, String>) {
        pageRecorder.setCurrentPageName(pageName, properties)
    }

    override fun metric(metric: String, metricParams: MetricParams) {
        metric(
            metric = metric,
            metricParams.getRootParams(),
            metricParams.getContextParams(),
            metricParams.getDataParams()
        )
    }

    override fun metric(
        metric: String,
        rootParams: Map<String, String?>?,
        contextParams: Map<String, String?>?,
        dataParams: Map<String, String?>?
    ) {
        // The caller's maps are copied inside the coroutine, so they are read when it runs on the
        // worker, not at call time; null values become "".
        scope.launch {
            val rootMap: MutableMap<String, String?> = mutableMapOf()
            val contextMap: MutableMap<String, String?> = mutableMapOf()
            val dataMap: MutableMap<String, String?> = mutableMapOf()
            rootParams?.forEach { (key, value) ->
                rootMap[key] = value ?: ""
            }
            contextParams?.forEach { (key, value) ->
                contextMap[key] = value ?: ""
            }
            dataParams?.forEach { (key, value) ->
                dataMap[key] = value ?: ""
            }
            metricEvent(metric, rootMap, contextMap, dataMap)
        }
    }

    override fun track(eventName: String, properties: JSONObject?) {
        scope.launch {
            // properties is read on the worker when the coroutine runs, and trackEvent adds an
            // event key to it.
            trackEvent(eventName, properties)
        }
    }

    override fun track(eventName: String) {
        scope.launch {
            // An empty object rather than null, so trackEvent's null check never drops this
            // overload.
            trackEvent(eventName, properties = JSONObject())
        }
    }

    override fun trackV2(trackV2Params: TrackEventBuilder) {
        trackV2(
            rootParams = trackV2Params.rootParams,
            contextParams = trackV2Params.contextParams,
            dataParams = trackV2Params.dataParams
        )
    }

    override fun trackV2(
        rootParams: Map<String, String?>?, contextParams: Map<String, String?>?,
        dataParams: Map<String, String?>?
    ) {
        // Copies the maps the same way the map overload of metric does.
        scope.launch {
            val rootMap: MutableMap<String, String?> = mutableMapOf()
            val contextMap: MutableMap<String, String?> = mutableMapOf()
            val dataMap: MutableMap<String, String?> = mutableMapOf()
            rootParams?.forEach { (key, value) ->
                rootMap[key] = value ?: ""
            }
            contextParams?.forEach { (key, value) ->
                contextMap[key] = value ?: ""
            }
            dataParams?.forEach { (key, value) ->
                dataMap[key] = value ?: ""
            }
            trackEventV2(rootMap, contextMap, dataMap)
        }
    }

    override fun monitor(metric: String?, properties: JSONObject?) {
        scope.launch {
            monitorEvent(metric, properties)
        }
    }

    override fun registerSuperProperties(properties: Map<String, String>) {
        // clear and putAll run under the map's monitor, the same lock appendSuperProperties takes,
        // so an event sees either the old set or the new one.
        synchronized(superProperties) {
            superProperties.clear()
            superProperties.putAll(properties)
        }
    }

    override fun clearSuperProperties() {
        synchronized(superProperties) { superProperties.clear() }
    }

    override fun registerDynamicSuperProperties(properties: SuperPropertiesProvider) {
        // Replaces any earlier provider; getDynamicSuperProperties is called for every event
        // built, on the worker.
        dynamicProperties = properties
    }

    private fun setupDeviceInfo(): MutableMap<String, String> {
        val deviceInfo = mutableMapOf<String, String>()
        deviceInfo["_os_type_"] = "Android"
        val systemVersion = Build.VERSION.RELEASE
        // A release of "14" is stored as "Android_v14".
        deviceInfo["_os_version_"] =
            if (systemVersion == null) "UNKNOWN" else "Android_v$systemVersion"
        deviceInfo["_lib_version_"] = SDK_VERSION
        deviceInfo["_brand_"] = Build.BRAND
        val model = Build.MODEL
        // A blank model becomes "UNKNOWN"; otherwise surrounding whitespace is trimmed.
        if (TextUtils.isEmpty(model)) {
            deviceInfo["_model_"] = "UNKNOWN"
        } else {
            deviceInfo["_model_"] = model.trim()
        }
        // 需要READ_PHONE_STATE权限
        if (DataUtil.checkHasPermission(context, "android.permission.READ_PHONE_STATE")) {
            try {
                var serial = ""
                // Build.getSerial() is used from API 28 (P), the static Build.SERIAL field before
                // that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    serial = Build.getSerial()
                } else {
                    serial = Build.SERIAL
                }
                deviceInfo["_serial_"] = serial

            } catch (e: Exception) {
                // ignore
            }
        }
        deviceInfo["_client_"] = config.appName
        try {
            val manager: PackageManager = context.getPackageManager()
            // If this fails, _vn_ and _vc_ are absent and read back as "UNKNOWN".
            val info: PackageInfo = manager.getPackageInfo(context.packageName, 0)
            deviceInfo["_vn_"] = info.versionName
            deviceInfo["_vc_"] = info.versionCode.toString()
        } catch (e: Exception) {
            ULRLog.w(
                ULR_TAG,
                "Exception getting app version name", e
            )
        }
        try {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val rotation = display.rotation
            var width = 0
            var height = 0
            val point = Point()
            // getRealSize from API 17, getSize from API 13, the plain width and height accessors
            // before that.
            if (Build.VERSION.SDK_INT >= 17) {
                display.getRealSize(point)
                width = point.x
                height = point.y
            } else if (Build.VERSION.SDK_INT >= 13) {
                display.getSize(point)
                width = point.x
                height = point.y
            } else {
                width = display.width
                height = display.height
            }
            // DataUtil receives the current rotation together with the measured size.
            deviceInfo["_screen_width_"] = DataUtil.getNaturalWidth(rotation, width, height)
                .toString()
            deviceInfo["_screen_height_"] = DataUtil.getNaturalHeight(rotation, width, height)
                .toString()
        } catch (e: Exception) {
            // Resource display metrics are the fallback when the WindowManager path throws; with
            // null resources the screen keys stay absent and read as "0".
            if (context.resources != null) {
                val displayMetrics = context.resources.displayMetrics
                deviceInfo["_screen_width_"] =
                    displayMetrics.widthPixels.toString()
                deviceInfo["_screen_height_"] =
                    displayMetrics.heightPixels.toString()
            }
        }
        val operator = DataUtil.getCarrier(context)
        // Stored only when non-empty, so getCarrierAgain and appendCommonProperties retry the
        // lookup later.
        if (!TextUtils.isEmpty(operator)) {
            deviceInfo["_operator_"] = operator ?: ""
        }
        return deviceInfo
    }

    @Throws(JSONException::class)
    private fun appendCommonProperties(properties: MutableMap<String, String?>) {
        // Fills _operator_ only when the device info copied in had none.
        val operator = properties["_operator_"]
        if (operator.isNullOrEmpty()) {
            val op = DataUtil.getCarrier(context)
            if (!op.isNullOrEmpty()) {
                properties["_operator_"] = op
            }
        }
        appendSuperProperties(properties)
        properties["_network_"] = NetworkHelper.networkType(context)
        properties["_wifi_name_"] = NetworkHelper.getWifiName(context)
        // An empty env is sent as "prod".
        properties["_env_"] = config.env.ifEmpty { "prod" }
        // Each monitor record gets a fresh random UUID.
        properties["_uuid_"] = UUID.randomUUID().toString()
        properties["_uid_"] = userId ?: ""
    }

    private fun appendSuperProperties(properties: MutableMap<String, String?>) {
        synchronized(superProperties) {
            properties.putAll(superProperties)
        }
        // Read into a local once, so the null check and the call use the same provider even if it
        // is replaced meanwhile.
        val dynamicSuperPropertiesTracker: SuperPropertiesProvider? = dynamicProperties
        if (dynamicSuperPropertiesTracker != null) {
            val dynamicSuperProperties: Map<String, String>? =
                dynamicSuperPropertiesTracker.getDynamicSuperProperties()
            // Added after the static set, so the dynamic value wins on a shared key; a null or
            // empty result adds nothing.
            if (dynamicSuperProperties != null && dynamicSuperProperties.isNotEmpty()) {
                properties.putAll(dynamicSuperProperties)
            }
        }
    }

    private fun getDeviceInfoByKey(key: String): String {
        val deviceInfoValue = deviceInfo[key]
        return if (deviceInfoValue.isNullOrEmpty()) {
            "UNKNOWN"
        } else deviceInfoValue
    }

    private fun getCommonData(): Map<String, String?> {
        val commonMap = mutableMapOf<String, String?>()
        // Super properties are appended last, so they override env, uid, serial or wifi if they
        // share a key.
        commonMap["_env_"] = config.env.ifEmpty { "prod" }
        commonMap["_uid_"] = userId ?: ""

        commonMap["_serial_"] = getDeviceInfoByKey("_serial_")
        commonMap["_wifi_name_"] = NetworkHelper.getWifiName(context)
        appendSuperProperties(commonMap)
        return commonMap
    }

    private fun generateRootMap(
        rootMap: MutableMap<String, String?>, context: MutableMap<String, String?>,
        data: MutableMap<String, String?>?
    ): MutableMap<String, String?> {
        // specversion, id and ts are always overwritten; every other envelope key keeps a
        // non-empty value the caller already put in rootMap.
        rootMap["specversion"] = "1.0"
        rootMap["id"] = UUID.randomUUID().toString()
        // The inner call settles source and returns its value, which becomes origin's default.
        // With neither set and appName "Demo", both are "client/app/demo/android"; with source "x"
        // and no origin, origin is "x".
        applyDefaultValue(
            rootMap, "origin", applyDefaultValue(
                rootMap, "source",
                "client/app/${config.appName.lowercase(Locale.ROOT)}/android"
            )
        )
        applyDefaultValue(rootMap, "type", "default")
        rootMap["ts"] = System.currentTimeMillis().toString()
        // Context is enriched before serialization, so the JSON includes device, page and
        // super-property fields.
        appendToContextMap(context)
        rootMap["context"] = JSONObject(context as Map<*, *>).toString()
        rootMap["data"] = JSONObject(data as Map<*, *>).toString()
        // dataschema is applied after data is serialized; for trackEvent an empty dataschema
        // becomes "1" here.
        applyDefaultValue(rootMap, "dataschema", "1")
        applyDefaultValue(rootMap, "contextschema", "2")
        val commonMap = getCommonData()
        rootMap["_common_"] = JSONObject(commonMap).toString()
        return rootMap
    }

    /**
     * Returns what ends up in the map: the existing value if non-empty, else the default, which is
     * also stored.
     */
    private fun applyDefaultValue(
        map: MutableMap<String, String?>,
        key: String,
        default: String
    ): String {
        val value = map[key]
        return if (value.isNullOrEmpty()) {
            map[key] = default
            default
        } else {
            value
        }
    }

    private fun appendToContextMap(map: MutableMap<String, String?>) {
        // The fixed device and user keys are written first; appendSuperProperties runs afterwards,
        // so a super property with the same key overwrites them.
        map["account_id"] = userId ?: ""
        map["device_id"] = getDeviceInfoByKey("_did_")
        map["device_brand"] = getDeviceInfoByKey("_brand_")
        map["device_model"] = getDeviceInfoByKey("_model_")
        map["device_serial"] = getDeviceInfoByKey("_serial_")
        // Screen sizes default to "0" rather than "UNKNOWN".
        map["screen_width"] = getDeviceInfoByKey("_screen_width_", "0")
        map["screen_height"] = getDeviceInfoByKey("_screen_height_", "0")
        map["os_type"] = "Android"
        map["os_version"] = getDeviceInfoByKey("_os_version_")
        map["device_operator"] = getCarrierAgain()
        map["client_version"] = getDeviceInfoByKey("_vn_")
        map["client_version_code"] = getDeviceInfoByKey("_vc_")
        map["lib_version"] = SDK_VERSION
        map["network"] = NetworkHelper.networkType(context)
        map["wifi"] = NetworkHelper.getWifiName(context)
        appendPageName(map)
        appendSuperProperties(map)
        // _appChannel_, from the caller's context or a super property, is removed and emitted as
        // app_dist_channel. Absent gives "UNKNOWN", while an empty value stays empty.
        val appChannel = map["_appChannel_"]
        map.remove("_appChannel_")
        map["app_dist_channel"] = if (appChannel == null) {
            "UNKNOWN"
        } else appChannel
    }

    private fun appendPageName(map: MutableMap<String, String?>) {
        val name = pageRecorder.currentPageName ?: ""
        val properties = pageRecorder.currentPageNameProperties ?: mapOf()
        // With no current page name nothing is added, not even prev_page_name; a page_name the
        // caller already set is kept.
        if (name.isNotEmpty()) {
            applyDefaultValue(map, "page_name", name)
            if (properties.isNotEmpty()) {
                DataUtil.mergeMap(properties, map)
            }
            // Set after the merge, so the recorder's previous page wins over a page property with
            // the same key.
            map["prev_page_name"] = pageRecorder.prePageName ?: ""
        }
    }

    private fun getDeviceInfoByKey(key: String, defaultValue: String): String {
        val deviceInfoValue = deviceInfo[key]
        return if (deviceInfoValue.isNullOrEmpty()) {
            defaultValue
        } else deviceInfoValue
    }

    private fun getCarrierAgain(): String {
        // A carrier that is found is cached in deviceInfo. A null or empty lookup stores "", so
        // the lookup runs again on the next event.
        var operator = deviceInfo["_operator_"]
        if (TextUtils.isEmpty(operator)) {
            operator = DataUtil.getCarrier(context)
            deviceInfo["_operator_"] = operator ?: ""
        }
        return if (operator.isNullOrEmpty()) "UNKNOWN" else operator
    }

    /**
     * 获取 token；锁被占用时等待并返回已缓存的 token
     */
    private fun refreshToken(force: Boolean): FederationToken {
        val realToken: FederationToken
        // isLocked reports a lock held by any thread. lock() then waits for the holder to finish,
        // and cachedToken holds its result, or EMPTY_TOKEN if nothing has been cached yet.
        if (tokenLock.isLocked) {
            try {
                tokenLock.lock()
                // 返回持有锁的线程刷新后的结果
                realToken = cachedToken ?: StsTokenProvider.EMPTY_TOKEN
            } catch (e: Throwable) {
                ULRLog.w(
                    ULR_TAG, "getToken(in cache block)-> unexpected exception: ${e.message}", e
                )
                return StsTokenProvider.EMPTY_TOKEN
            } finally {
                // unlock sits in runCatching because lock() may have thrown, and unlocking a
                // ReentrantLock this thread does not hold throws IllegalMonitorStateException.
                kotlin.runCatching { tokenLock.unlock() }
            }
        } else {
            try {
                tokenLock.lock()

                // force comes from nextRefreshToken's message (true only for the initial fetch) or
                // is true from createLogClientConfig.
                realToken = config.provider.getFederationToken(force)

                // On the first token any client already built with the empty fallback token is
                // updated too. Later clients are built from cachedToken in createLogClientConfig.
                // A changed token is pushed to the existing clients.
                if (cachedToken == null) {
                    ULRLog.i(ULR_TAG, "getToken -> getToken for the first time")
                    LogClientHolder.updateToken(realToken)
                } else if (realToken != cachedToken) {
                    ULRLog.i(
                        ULR_TAG,
                        "getToken -> token changed, update token"
                    )
                    LogClientHolder.updateToken(realToken)
                }

                // Only a successful fetch updates cachedToken; on failure the old token stays
                // cached and this caller gets EMPTY_TOKEN.
                cachedToken = realToken
            } catch (e: Throwable) {
                ULRLog.w(ULR_TAG, "getToken(in refresh block) -> unexpected exception: ${e.message}", e)
                return StsTokenProvider.EMPTY_TOKEN
            } finally {
                kotlin.runCatching { tokenLock.unlock() }
            }
        }

        return realToken
    }

    private fun createLogClientConfig(logType: LogType): LogClientHolder.LogClientConfig {
        // Without a cached token this fetches synchronously, with force, on the calling thread.
        val token = cachedToken ?: refreshToken(true)

        return LogClientHolder.LogClientConfig(context, logType, token, config.appName, config.endpoint,
            config.project, config.logStore)
    }

    private fun saveOrSendData(logType: LogType, log: Log) {
        // The safe-call chain silently drops the log when getOrCreate yields null or the client
        // has no logProducerClient.
        LogClientHolder.getOrCreate(logType) { createLogClientConfig(logType) }
            ?.logProducerClient
            ?.addLog(log)
    }

    private fun toMap(jsonObject: JSONObject): MutableMap<String, String?> {
        val keys = jsonObject.keys()
        val map = mutableMapOf<String, String?>()
        while (keys.hasNext()) {
            val key = keys.next()
            // Each value is turned into text with toString: {"a":1,"b":{"c":2}} gives a="1" and
            // b="{\"c\":2}", and an explicit JSON null becomes "null".
            val value = jsonObject.opt(key)?.toString()
            if (value != null) {
                map[key] = value
            }
        }
        return map
    }

    private fun nextRefreshToken(realToken: FederationToken?, force: Boolean) {
        // The arithmetic treats expiration as seconds. Expiration 1000 gives 1,000,000 ms minus
        // 10,000; with now at 900,000 ms the refresh waits 90,000 ms. A null token gives 0 and so
        // a negative delay.
        val expire = realToken?.expiration?.times(1000)?.minus(10 * 1000) ?: 0
        val delay = expire - System.currentTimeMillis()
        // Removing pending what=0 messages first makes each call replace the earlier scheduled
        // refresh instead of adding another.
        refreshHandler.removeMessages(0)
        val msg = refreshHandler.obtainMessage(0)
        msg.obj = force
        // Past-due or forced refreshes are sent with zero delay.
        val finalDelay = if (delay < 0 || force) 0 else delay

        ULRLog.i(
            ULR_TAG,
            "nextRefreshToken -> delay time: ${finalDelay}ms, force:$force, curToken:$realToken"
        )
        refreshHandler.sendMessageDelayed(msg, finalDelay)
    }
}
