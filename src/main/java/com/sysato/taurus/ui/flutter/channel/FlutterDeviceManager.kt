/*
 * Exposes device-control and course-launch operations to a Flutter bridge. Annotated methods turn
 * incoming maps into entities through the shared JSON parser, then either open local screens or
 * send socket instructions to the connected device. An observer registered at construction pushes
 * each connection change back to Flutter, and destroy removes it. Course starts go through
 * checkStartCourse or checkStartCourseByContentId, which ask whether a training session is already
 * running before startCourse or startCourseByContentId shows a loading dialog, sends the
 * instruction and opens the course screen on success. Plain command replies go to small listener
 * classes that use toResult; loadingDialog is the only mutable state.
 */
package com.sysato.taurus.ui.flutter.channel

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.entity.Classroom
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.isGame
import com.sysato.taurus.entity.isStadium
import com.sysato.taurus.ui.flutter.helper.FlutterStartFamilyDeepLinkActivity
import com.sysato.taurus.ui.main.datasource.data.tab.FastBurningHelper
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.CourseParam
import com.sysato.taurus_common.datasource.entity.CourseSchedule
import com.sysato.taurus_common.datasource.entity.TrainingInfo
import com.sysato.taurus_common.dialog.duetdance.DuetDanceCourseDialog
import com.sysato.taurus_common.listen.CoursePlayManager
import com.sysato.taurus_common.socket.bean.Cal
import com.sysato.taurus_common.socket.bean.CoursePlayCommand
import com.sysato.taurus_common.socket.connect.ConnectConfig
import unnamed.CallBack
import unnamed.ConnectStatusHolder
import unnamed.ConnectStatusObserver
import unnamed.CourseRouter
import unnamed.DataSender
import unnamed.DeviceConnectHelper
import unnamed.BridgeMethod as EventSubscribe
import unnamed.FlutterBridgeCaller
import unnamed.JsonParserHolder
import unnamed.KeepTrainingHelper
import unnamed.BridgeName as Label
import unnamed.LoadingDialog
import unnamed.ObjectUtils
import unnamed.ApiCallback
import unnamed.SocketResponseListener
import unnamed.AppManager
import unnamed.TaurusRepository
import unnamed.ThreadUtils3
import unnamed.TrainingActionListener
import unnamed.asLong
import unnamed.toJson

/**
 * The label and each EventSubscribe value are the string keys this class and its methods are
 * annotated with for the bridge; renaming one changes the key Flutter must use.
 */
@Label("FlutterDeviceManager")
class FlutterDeviceManager {
    private val logTag = "FlutterDeviceManager"
    private val connectEventName = "virgoConnectStateDidChange"

    /**
     * Forwards every connection status change to Flutter as the status name string. It is kept in
     * a field so that destroy can remove this same instance from the holder.
     */
    private val connectObserver =
        ConnectStatusObserver {
            FlutterBridgeCaller.call(logTag, connectEventName, it.name)
        }

    /**
     * Only one loading dialog is tracked at a time; each course start replaces it, and
     * resetLoadingDialog and destroy clear it.
     */
    private var loadingDialog: Dialog? = null

    /**
     * Registration happens at construction, so destroy must be called to unregister; until then
     * the holder keeps a reference to this manager.
     */
    init {
        ConnectStatusHolder.getInstance().addObserver(connectObserver)
    }

    /**
     * 将型号转为flutter需要的定义
     * 旧 型号：
     * pisces -> 体验店设备
     * virgo -> 家用设备
     * 新 appType
     * STORE_EXPERIENCE -> 体验店设备
     * DOMESTIC -> 家用设备
     */
    private fun appTypeAdapter(type: String): String? {
        // Legacy model names are mapped to app types. An already-new appType is kept as is, and
        // any other value yields null.
        return when (type) {
            "pisces" -> "STORE_EXPERIENCE"
            "virgo" -> "DOMESTIC"
            "STORE_EXPERIENCE", "DOMESTIC" -> type
            else -> null
        }
    }


    /**
     * isVirgoTraining takes a listener and returns a boolean. When it returns false the course
     * starts at once. When it returns true the choice goes to the listener: keepTraining resumes
     * the reported session (a null info does nothing) and startNewCourse runs startCourse with the
     * same arguments.
     */
    private fun checkStartCourse(
        action: String,
        json: String?,
        destApp: String?,
        info: NewCourseDetailInfo,
        callback: CallBack<Any>
    ) {
        if (!DeviceConnectHelper.getInstance().isVirgoTraining(object : TrainingActionListener {
                override fun keepTraining(info: TrainingInfo?) {
                    info?.let { KeepTrainingHelper.keepTraining(it) }
                }

                override fun startNewCourse() {
                    startCourse(action, json, destApp, info, callback)
                }
            })
        ) {
            startCourse(action, json, destApp, info, callback)
        }
    }

    /**
     * Same decision as checkStartCourse, except that a new course is started by content id through
     * startCourseByContentId.
     */
    private fun checkStartCourseByContentId(
        action: String,
        json: String?,
        destApp: String?,
        contentId: String,
        callback: CallBack<Any>
    ) {
        if (!DeviceConnectHelper.getInstance().isVirgoTraining(object : TrainingActionListener {
                override fun keepTraining(info: TrainingInfo?) {
                    info?.let { KeepTrainingHelper.keepTraining(it) }
                }

                override fun startNewCourse() {
                    startCourseByContentId(action, json, destApp, contentId, callback)
                }
            })
        ) {
            startCourseByContentId(action, json, destApp, contentId, callback)
        }
    }

    private fun getActivity(): Activity = AppManager.getAppManager().currentActivity()

    /**
     * The tracked dialog is dismissed and dropped only while it is showing. Any Throwable from
     * dismiss is swallowed, and the field then keeps the old dialog.
     */
    private fun resetLoadingDialog(activity: Activity) {
        if (ObjectUtils.isNotNull(activity)) {
            loadingDialog?.let {
                if (it.isShowing == true) {
                    try {
                        it.dismiss()
                        loadingDialog = null
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }

    private fun sendSocketInstruction(
        action: String,
        json: String?,
        destApp: String?,
        listener: SocketResponseListener
    ) {
        // When no device is connected, nothing is sent and the listener's onError is posted to
        // the UI thread, after the loading dialog that the caller posted there.
        if (!DeviceConnectHelper.getInstance().isConnected()) {
            ThreadUtils3.postToUiThread { listener.onError(null, null) }
            return
        }
        // A null destApp is passed through unchanged; DataSender sends the instruction and
        // delivers the reply to listener.
        val data = ConnectConfig(destApp, action, json, true, listener)
        DataSender.startSendData(data)
    }

    /**
     * The current activity is read once and reused in every callback. The old dialog is cleared
     * synchronously, the new one is posted to the UI thread, and then the instruction is sent. A
     * send error clears the dialog, shows a toast, marks the device disconnected and answers
     * false. A reply whose isSucc is false shows errorMsg and answers false. Otherwise it answers
     * true and opens the course screen with info.
     */
    private fun startCourse(
        action: String,
        json: String?,
        destApp: String?,
        info: NewCourseDetailInfo,
        callback: CallBack<Any>
    ) {
        val activity = getActivity()
        resetLoadingDialog(activity)
        // loadingDialog is replaced only when the UI thread runs this block, which can be after
        // sendSocketInstruction has already returned.
        ThreadUtils3.postToUiThread {
            if (ObjectUtils.isNotNull(activity)) {
                loadingDialog = LoadingDialog(activity)
                loadingDialog?.show()
            }
        }
        sendSocketInstruction(action, json, destApp, object : SocketResponseListener {
            override fun onError(message: String?, code: String?) {
                resetLoadingDialog(activity)
                ToastUtils.showToast(message)
                // A failed send counts as a lost connection. Clearing the shared flag makes the
                // next sendSocketInstruction call fail at once until something sets the flag back
                // to true.
                DeviceConnectHelper.getInstance().setConnected(false)
                callback.onResponse(false)
            }

            override fun onSucc(res: BaseRes?) {
                resetLoadingDialog(activity)
                // A null reply closes the dialog but leaves the callback without any answer.
                res?.run {
                    if (!isSucc()) {
                        ToastUtils.showToast(errorMsg)
                        callback.onResponse(false)
                        return
                    }

                    // If the activity is null here, the callback is never answered even though the
                    // device reported success.
                    if (ObjectUtils.isNotNull(activity)) {
                        callback.onResponse(true)
                        // isGame(info) chooses which course activity class CourseRouter returns;
                        // info travels whole as a Serializable under "KeyExtras".
                        val intent = Intent(activity, CourseRouter.getCourseActivity(isGame(info)))
                        val bundle = Bundle()
                        bundle.putSerializable("KeyExtras", info)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }
                }
            }
        })
    }

    /**
     * Follows the same steps as startCourse, but the router is asked without a course argument and
     * only the content id string is passed, under "KeyExtrasData".
     */
    private fun startCourseByContentId(
        action: String,
        json: String?,
        destApp: String?,
        contentId: String,
        callback: CallBack<Any>
    ) {
        val activity = getActivity()
        resetLoadingDialog(activity)
        ThreadUtils3.postToUiThread {
            if (ObjectUtils.isNotNull(activity)) {
                loadingDialog = LoadingDialog(activity)
                loadingDialog?.show()
            }
        }
        sendSocketInstruction(action, json, destApp, object : SocketResponseListener {
            override fun onError(message: String?, code: String?) {
                resetLoadingDialog(activity)
                ToastUtils.showToast(message)
                DeviceConnectHelper.getInstance().setConnected(false)
                callback.onResponse(false)
            }

            override fun onSucc(res: BaseRes?) {
                resetLoadingDialog(activity)
                res?.run {
                    if (!isSucc()) {
                        ToastUtils.showToast(errorMsg)
                        callback.onResponse(false)
                        return
                    }
                    if (ObjectUtils.isNotNull(activity)) {
                        callback.onResponse(true)
                        val intent = Intent(activity, CourseRouter.getCourseActivity())
                        val bundle = Bundle()
                        bundle.putString("KeyExtrasData", contentId)
                        intent.putExtras(bundle)
                        activity.startActivity(intent)
                    }
                }
            }
        })
    }

    /**
     * Flattens a reply into a map with fixed keys that mirror the BaseRes fields; a null reply
     * gives null.
     */
    private fun toResult(res: BaseRes?): Map<String, Any?>? {
        res ?: return null
        return mapOf(
            "ac" to res.ac,
            "content" to res.content,
            "errorCode" to res.errorCode,
            "errorMsg" to res.errorMsg,
            "status" to res.status,
            "extraInfo" to res.extraInfo,
            "number" to res.number
        )
    }

    /**
     * Copies an optional target from map into both the content info and the command. For a stadium
     * course it also sets a fixed room type and the roomId from map. It then sends
     * playback_control with the command JSON and no destination app, through checkStartCourse.
     */
    private fun training(
        map: Map<String, Any?>?,
        info: NewCourseDetailInfo,
        command: CoursePlayCommand,
        callback: CallBack<Any>
    ) {
        if (map != null &&
            map.containsKey("target")
        ) {
            // The cast needs an Int or null. Example: {"target": 30} gives 30L on both objects,
            // {"target": null} gives 0L, and a missing key leaves both unchanged.
            val target = (map["target"] as Int?)?.toLong() ?: 0L
            info.contentInfo.target = target
            command.target = target
        }
        if (info.isStadium) {
            command.roomType = "BOILING_STADIUM"
            // When map is null this sets roomId to null.
            command.roomId = map?.get("roomId") as String?
        }
        checkStartCourse(
            "playback_control",
            JsonParserHolder.parser.toJson(command), null, info, callback
        )
    }

    @EventSubscribe(value = "startDeviceManagerWithGame", mainThread = true)
    fun connectDeviceWithGame(destApp: String) {
        // Opens the device manager from the current activity for the given destApp; it is
        // annotated with mainThread = true.
        DeviceConnectHelper.getInstance().startDeviceManagerWithFlutter(
            AppManager.getAppManager().currentActivity(),
            true,
            destApp
        )
    }

    @EventSubscribe("currentDevice")
    fun currentDevice(callBack: CallBack<Map<String, Any?>>) {
        // A success map is sent only when a last connected device exists; otherwise onError gets
        // code 2. versionName is the string form of currentVersion while versionCode is the raw
        // value, and appType passes through appTypeAdapter, so unknown types reach Flutter as
        // null.
        DeviceConnectHelper.getInstance().lastConnectedDevice?.let {
            callBack.onResponse(
                mapOf(
                    "name" to it.deviceName,
                    "versionName" to it.currentVersion.toString(),
                    "versionCode" to it.currentVersion,
                    "isSupportAtmosphereLamp" to DeviceConnectHelper.getInstance().isSupportAmbientLight(),
                    "model" to it.model,
                    "appType" to appTypeAdapter(it.appType)
                )
            )
        } ?: callBack.onError(2, "device is null")
    }

    /**
     * Counterpart of init: it unregisters the observer and dismisses the dialog if it is showing.
     * The field is cleared either way.
     */
    fun destroy() {
        ConnectStatusHolder.getInstance().deleteObserver(connectObserver)
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
        loadingDialog = null
    }

    @EventSubscribe("intoBurning")
    fun intoBurningPlay(map: Map<String, Any?>?) {
        // The map is round-tripped through JSON to build a CourseParam, so its keys must match the
        // property names the parser uses for CourseParam.
        JsonParserHolder.parser.toJson(map).let {
          JsonParserHolder.parser.fromJson(it, CourseParam::class.java)
        }.run {
          FastBurningHelper.startCourse(this)
        }
    }
    @EventSubscribe("intoCoursePlay")
    fun intoCoursePlay(map: Map<String, Any?>?) {
        // Same JSON round trip as intoBurningPlay; the result is handed directly to
        // CoursePlayManager on the calling thread.
        JsonParserHolder.parser.toJson(map).let {
            JsonParserHolder.parser.fromJson(it, CourseParam::class.java)
        }.run {
            CoursePlayManager.instance.intoCoursePlay(this)
        }
    }

    @EventSubscribe("intoPracticing")
    fun intoPracticing(map: Map<String, Any?>?) {
        JsonParserHolder.parser.toJson(map).let {
            JsonParserHolder.parser.fromJson(it, CourseParam::class.java)
        }.run {
            // Unlike intoCoursePlay and intoBurningPlay, this hand-off is dispatched to the UI
            // thread.
            CoroutinesUtils.runOnUiThread {
                CoursePlayManager.instance.intoPracticing(this)
            }
        }
    }

    /**
     * 是否已连接
     */
    @EventSubscribe("isConnected")
    fun isConnected(): Boolean {
        // Reports the shared flag, which is also cleared by any failed send in startCourse,
        // startCourseByContentId and CommandResultCallback.
        return DeviceConnectHelper.getInstance().isConnected()
    }

    @EventSubscribe(value = "planBatchTraining", mainThread = true)
    fun planBatchTraining(map: Map<String, Any?>?) {
        // Builds the CourseParam field by field instead of through JSON; a null map does nothing.
        // contentIds must be a list, and its element type is not checked at runtime. userPlanId
        // and scheduleId pass through asLong.
        map?.apply {
            val course = CoursePlayManager.instance
            val cp = CourseParam(0L)
            cp.planName = this["planName"] as String?
            cp.planType = this["planType"] as String?
            cp.cntIdList = this["contentIds"] as MutableList<Long>?
            cp.userPlanId = this["userPlanId"]?.asLong()
            cp.scheduleId = this["scheduleId"]?.asLong()
            val extra = this["extra"] as Map<String, Any?>?
            extra?.run {
                // Each item's cid and scheduleId must be strings: "12" becomes 12L, and "x"
                // becomes null through toLongOrNull. A missing extra or items leaves courseItems
                // unset.
                val items = this["items"] as MutableList<Map<String, Any?>>?
                cp.courseItems = items?.map {
                    CourseSchedule(
                        cid = (it["cid"] as String?)?.toLongOrNull(),
                        scheduleId = (it["scheduleId"] as String?)?.toLongOrNull(),
                        scheduleDate = it["scheduleDate"] as String?
                    )
                }?.toMutableList()
            }
            // Runs whether or not extra was present.
            course.intoPlanTrainRoom(cp)
        }
    }

    @EventSubscribe("restartTheGame")
    fun restartTheGame(map: Map<String, Any?>?, callback: CallBack<Any>) {
        JsonParserHolder.parser.toJson(map).let {
            // Sends "restart" with no payload, addressed to the game's package name; a game-less
            // info gives a null destination. The running-training check in checkStartCourse still
            // applies.
            JsonParserHolder.parser.fromJson(it, NewCourseDetailInfo::class.java)
        }.let { info ->
            checkStartCourse("restart", null, info.game?.appPackageName, info, callback)
        }
    }

    @EventSubscribe("sendActionMessage")
    fun sendActionMessage(action: String, param: Map<String, Any?>?, destApp: String, callback: CallBack<Any>) {
        val data = JsonParserHolder.parser.toJson(param)
        // This skips sendSocketInstruction, so there is no connection check and no loading dialog;
        // the Flutter-supplied destination is used as given and ActionResultCallback maps the
        // reply.
        DataSender.startSendData(action, data, destApp, ActionResultCallback(callback, this))
    }

    @EventSubscribe("virgoCommand")
    fun sendCommand(
        action: String,
        content: Map<String, Any?>?,
        showErrorToast: Boolean,
        callback: CallBack<Any>
    ) {
        // Unlike sendActionMessage, this goes through sendSocketInstruction, so a disconnected
        // device gets onError at once; the destination app is always null.
        val data = JsonParserHolder.parser.toJson(content)
        sendSocketInstruction(
            action, data, null,
            CommandResultCallback(showErrorToast, callback, this)
        )
    }

    @EventSubscribe("showVirgoInfoPage")
    fun showVirgoInfoPage() {
        // The activity is read on the calling thread before the hop to the UI thread.
        val activity = getActivity()
        ThreadUtils3.runOnUiThread {
            DeviceConnectHelper.getInstance().startDeviceManagerWithFlutter(activity, true)
        }
    }

    @EventSubscribe("startBPKCourse")
    fun startBPKCourse(appId: String, params: Map<String, Any?>?, callback: CallBack<Any>) {
        // params is copied, so the caller's map is not modified, and "pkg" overrides any existing
        // pkg entry. Example: appId "a" with {x:1} gives {x:1, pkg:"a"}, and a null params gives
        // {pkg:"a"}.
        val map = params?.toMutableMap()?.apply { put("pkg", appId) } ?: mutableMapOf("pkg" to appId)
        val data = JsonParserHolder.parser.toJson(map)
        Log.d(logTag, "#startBPKCourse# content:$data")
        sendSocketInstruction("am/start_app", data, "com.sysato.android.fsf", BpkStartCallback(callback, this))
    }

    @EventSubscribe("searchVirgoAndConnect")
    fun startDeviceManager() {
        // The activity is read before posting, as in showVirgoInfoPage, but here the block is
        // posted with postToUiThread.
        val activity = getActivity()
        ThreadUtils3.postToUiThread {
            DeviceConnectHelper.getInstance().startDeviceManagerWithFlutter(activity, true)
        }
    }

    @EventSubscribe("startTheGame")
    fun startTheGame(map: Map<String, Any?>?, callback: CallBack<Any>) {
        JsonParserHolder.parser.toJson(map).let {
            JsonParserHolder.parser.fromJson(it, NewCourseDetailInfo::class.java)
        }.let { info ->
            val command = CoursePlayCommand()
            command.cntid = "${info.contentInfo.contentId}"
            command.pkg = info.game?.appPackageName
            val data = JsonParserHolder.parser.toJson(command)
            checkStartCourse(
                "am/start_app",
                data,
                "com.sysato.android.fsf",
                info,
                callback
            )
        }
    }

    @EventSubscribe("startTraining")
    fun startTrain(
        isPlayGame: Boolean,
        map: Map<String, Any?>?,
        map1: Map<String, Any?>?,
        callback: CallBack<Any>
    ) {
        // map describes the course and map1 carries page options. The duet branch runs when map1
        // merely contains the isDuetDanceCourse key, whatever its value; pageName must then be a
        // non-null String. The partner picked in the dialog is invited when the classroom is
        // created, and StartTrainRoomCallback continues into training. Otherwise training runs
        // directly.
        JsonParserHolder.parser.toJson(map).let {
            JsonParserHolder.parser.fromJson(it, NewCourseDetailInfo::class.java)
        }.let { info ->
            val command = CoursePlayCommand(info.contentInfo.id.toString(), "start_directly", 0)
            command.cntid = "${info.contentInfo.contentId}"
            command.courseType = map1?.get("type") as String?
            if (map1 != null && map1.containsKey("isDuetDanceCourse")) {
                val activity: Activity = AppManager.getAppManager().currentActivity()
                DuetDanceCourseDialog
                    .create(activity, map1["pageName"] as String, info.contentInfo.contentId) {
                        TaurusRepository.getInstance().createClassroom(
                            info.contentInfo.contentId.toString(),
                            "DOUBLE_DANCE",
                            listOf(it?.accountId),
                            StartTrainRoomCallback(command, "DOUBLE_DANCE", this, map1, info, callback)
                        );
                    }
            }else {
              training(map1, info!!, command, callback)
            }
        }

    }
    @EventSubscribe("startTrainingByContentId")
    fun startTrainByContentId(
        contentId: Int?,
        courseId: Int?,
        type: String?,
        calendarId: Int?,
        userPlanId: Int?,
        scheduleId: Int?,
        isDuetDanceCourse: Boolean?,
        pageName: String?,
        callback: CallBack<Any>
    ) {
        // courseId.toString() gives "null" when courseId is absent. The calendar is set only when
        // calendarId is given, and the plan is built from the optional userPlanId and scheduleId.
        val command = CoursePlayCommand(courseId.toString(), "start_directly", 0)
        command.cntid = "${contentId}"
        command.courseType = type;
        calendarId?.let {
            command.cal = Cal(it.toLong())
        }
        command.plan = command.setPlanCommand(userPlanId?.toLong(), scheduleId?.toLong())
        // The duet path needs non-null pageName and contentId. The invite list is empty when the
        // chosen accountId is null or empty, whereas startTrain always wraps the accountId.
        if (isDuetDanceCourse == true) {
            val activity: Activity = AppManager.getAppManager().currentActivity()
            DuetDanceCourseDialog.create(activity, pageName!!, contentId!!.toLong()) {
                TaurusRepository.getInstance().createClassroom(
                    contentId.toString(),
                    "DOUBLE_DANCE",
                    if (it?.accountId != null && it?.accountId != "") listOf(it?.accountId) else listOf(),
                    ContentIdRoomCallback(command, "DOUBLE_DANCE", this, contentId, callback)
                )
            }
        } else {
            // Without a duet, the command is sent as playback_control with no destination; a null
            // contentId becomes the string "null".
            checkStartCourseByContentId(
                "playback_control",
                JsonParserHolder.parser.toJson(command),
                null,
                contentId.toString(),
                callback
            )
        }
    }

    @EventSubscribe("startTrainingPortableMode")
    fun startTrainingPortableMode(map: Map<String, Any?>?) {
        // bizType is always overwritten with the fixed travel value, whatever the map held, before
        // handing off to intoFreeSport.
        JsonParserHolder.parser.toJson(map).let {
            JsonParserHolder.parser.fromJson(it, CourseParam::class.java)
        }.let {
            it.bizType = "TRAVEL_MODE"
            CoursePlayManager.instance.intoFreeSport(it)
        }

    }

    /**
     * Resumes startTrain after a classroom is created. It stamps the room id and type onto the
     * command, then calls training. A null classroom stops the flow without answering the
     * callback. For a stadium course, training then overwrites both room fields with its stadium
     * values.
     */
    class StartTrainRoomCallback(
        val command: CoursePlayCommand,
        val roomType: String,
        val ref: FlutterDeviceManager,
        val map: Map<String, Any?>?,
        val info: NewCourseDetailInfo?,
        val callback: CallBack<Any>
    ) :
        ApiCallback<Classroom>() {
        override fun onSuccess(data: Classroom?) {
            super.onSuccess(data)
            data?.run {
                command.roomId = this.roomId.toString()
                command.roomType = roomType
                ref.training(map, info!!, command, callback);
            }
        }

    }

    /**
     * Resumes startTrainByContentId after a classroom is created: room id and type go onto the
     * command, which is then sent as playback_control by content id. A null classroom stops the
     * flow without answering the callback.
     */
    class ContentIdRoomCallback(
        val command: CoursePlayCommand,
        val roomType: String,
        val ref: FlutterDeviceManager,
        val contentId: Int?,
        val callback: CallBack<Any>
    ) :
        ApiCallback<Classroom>() {
        override fun onSuccess(data: Classroom?) {
            super.onSuccess(data)
            data?.run {
                command.roomId = this.roomId.toString()
                command.roomType = roomType
                ref.checkStartCourseByContentId(
                    "playback_control",
                    JsonParserHolder.parser.toJson(command),
                    null,
                    contentId.toString(),
                    callback
                );
            }
        }

    }

    @EventSubscribe("startTrainingWithFamily")
    fun startTrainingWithFamily(map: Map<String, Any?>?) {
        // Hands the parsed course info and the current activity to
        // FlutterStartFamilyDeepLinkActivity; no socket message is sent here.
        JsonParserHolder.parser.toJson(map).let {
            JsonParserHolder.parser.fromJson(it, NewCourseDetailInfo::class.java)
        }.let { info ->
            val activity: Activity = AppManager.getAppManager().currentActivity()
            FlutterStartFamilyDeepLinkActivity.startFamily(activity, info)
        }
    }

    @EventSubscribe("stopBPKCourse")
    fun stopBPKCourse(appId: String, callback: CallBack<Any>) {
        // The stop payload holds only the package, sent to the same fixed destination as
        // startBPKCourse.
        val map = mutableMapOf("pkg" to appId)
        val data = JsonParserHolder.parser.toJson(map)
        Log.d(logTag, "#stopBPKCourse# content:$data")
        sendSocketInstruction("am/stop_app", data, "com.sysato.android.fsf", BpkStopCallback(callback, this))
    }

    @EventSubscribe("syncBPKCourseStatus")
    fun syncBPKCourseStatus(appId: String, callback: CallBack<Any>) {
        Log.d(logTag, "#syncInfoForBPK# appId:$appId")
        // Sends no payload and uses appId itself as the destination, unlike start and stop, which
        // address the fixed package.
        sendSocketInstruction("bpk_sync_course_status", null, appId, BpkSyncCallback(callback, this))
    }

    @EventSubscribe("syncVirgoTrainCntId")
    fun syncVirgoTrainCntId(callback: CallBack<String>) {
        // Reads the content id held by DeviceConnectHelper without any socket round trip.
        val cntId = DeviceConnectHelper.getInstance().getTrainCntId()
        callback.onResponse(cntId)
    }

    /**
     * An error answers with code 2 and the message; a reply is answered with the toResult map. A
     * null reply leaves the callback unanswered.
     */
    class ActionResultCallback(
        val callback: CallBack<Any>,
        val ref: FlutterDeviceManager
    ) : SocketResponseListener {
        override fun onError(message: String?, code: String?) {
            callback.onError(2, message)
        }

        override fun onSucc(res: BaseRes?) {
            res?.run { callback.onResponse(ref.toResult(res)) }
        }
    }

    /**
     * An error also marks the device disconnected, and the toast is shown only if requested. A
     * reply is forwarded even when isSucc is false, so Flutter must read status or errorCode
     * itself.
     */
    class CommandResultCallback(
        val showErrorToast: Boolean,
        val callback: CallBack<Any>,
        val ref: FlutterDeviceManager
    ) : SocketResponseListener {
        override fun onError(message: String?, code: String?) {
            DeviceConnectHelper.getInstance().setConnected(false)
            callback.onError(2, message)
            if (showErrorToast) ToastUtils.showToast(message)
        }

        override fun onSucc(res: BaseRes?) {
            res?.run {
                if (showErrorToast && !isSucc()) {
                    ToastUtils.showToast(errorMsg)
                }
                callback.onResponse(ref.toResult(res))
            }
        }
    }

    /**
     * Same mapping as ActionResultCallback, plus logging of the error code and message or of the
     * reply as JSON.
     */
    class BpkSyncCallback(
        val callback: CallBack<Any>,
        val ref: FlutterDeviceManager
    ) : SocketResponseListener {
        override fun onError(message: String?, code: String?) {
            callback.onError(2, message)
            Log.d(ref.logTag, "#syncInfoForBPK# onError $code: $message")
        }

        override fun onSucc(res: BaseRes?) {
            res?.let {
                callback.onResponse(ref.toResult(it))
                Log.d(ref.logTag, "#syncInfoForBPK# onSucc ${it.toJson()}")
            }
        }
    }

    /**
     * Maps errors to code 2 and replies through toResult; a null reply is not answered.
     * BpkStopCallback has the same shape.
     */
    class BpkStartCallback(
        val callback: CallBack<Any>,
        val ref: FlutterDeviceManager
    ) : SocketResponseListener {
        override fun onError(message: String?, code: String?) {
            callback.onError(2, message)
        }

        override fun onSucc(res: BaseRes?) {
            res?.apply { callback.onResponse(ref.toResult(this)) }
        }
    }

    class BpkStopCallback(
        val callback: CallBack<Any>,
        val ref: FlutterDeviceManager
    ) : SocketResponseListener {
        override fun onError(message: String?, code: String?) {
            callback.onError(2, message)
        }

        override fun onSucc(res: BaseRes?) {
            res?.apply { callback.onResponse(ref.toResult(this)) }
        }
    }
}
