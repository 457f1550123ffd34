/*
 * Holds the state of one course or room playback session and drives it with socket commands and
 * REST lookups. The current record id and room id are kept both in fields and in MMKV, so
 * getPlayRecordId and getRoomId can still return them after the fields are lost. queryRecord uses
 * these ids to decide whether a training produced a result. retryAutoConnect and
 * startReConnectVirgo ask the device for its latest progress, compare the reply with the loaded
 * room or course, and send it on to queryRecord, syncLatelyData, finish or a controller state.
 * Completion reaches observers through mCompleteTrainEvent, and a course mismatch through
 * mRefreshDetailInfo.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Application
import android.text.TextUtils
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus.entity.ClassroomType
import com.sysato.taurus.entity.CoursePlayProgress
import com.sysato.taurus.entity.LabelParam
import com.sysato.taurus.entity.LabelParamV2
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.entity.PracticingRoomDetailEntity
import com.sysato.taurus.entity.RoomResultInfo
import com.sysato.taurus.entity.Room
import com.sysato.taurus.entity.SummaryModular
import com.sysato.taurus.entity.isChallenge
import com.sysato.taurus.ui.course.dialog.CourseEarlyCoachDialog
import com.sysato.taurus.ui.course.dialog.CourseEarlyDialog
import com.sysato.taurus.ui.course.helper.ControllerState
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.socket.SocketThrowable
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import org.json.JSONObject
import unnamed.AppManager
import unnamed.CommonDialog
import unnamed.DeviceConnectHelper
import unnamed.DialogMenuProvider
import unnamed.ErrorLog
import unnamed.EventLiveData
import unnamed.FindDeviceTracker
import unnamed.GsonHolder
import unnamed.GsonUtil
import unnamed.TaurusRepository
import unnamed.MqttSocketClientManager
import unnamed.ApiCallback
import unnamed.RouterManager
import unnamed.StringUtils
import unnamed.UserInfoManager
import unnamed.UserSettingsStore
import unnamed.ViewUtils
import unnamed.getSafe_2

/**
 * Works on two pieces of state that are not declared in this class: mRoomDetailEntity for room
 * sessions and mCourseDetailInfo for single courses. Commands are built with createCommand and
 * sent through startSendData, and outcomes are reported through notifyControllerState or finish.
 */
class CoursePlayViewModel(application: Application) : AbstractControllerModel(application) {
    companion object {
        /**
         * MMKV keys under which the current record id and room id are kept. clearPlayRecordId
         * removes both keys, and clearRoomId removes only the room key.
         */
        private const val NOW_TRAIN_RECORD_ID = "NOW_TRAIN_RECORD_ID"
        private const val NOW_TRAIN_ROOM_ID = "NOW_TRAIN_ROOM_ID"
    }

    var mNetErrorCount: Int = 0
    var mPlayErrorCount: Int = 0
    var mCompleteTrain: Boolean = false
    /**
     * Room type string compared against fixed values by isRhythm, isFastBurning, isMagic,
     * isOfficialGroupFitness, isPlanTrainRoom and isPracticeTrainRoom. queryRecord also copies it
     * into the Room it reports for group rooms.
     */
    var mClassRoomType: String? = null
    var mPlanId: String? = null
    var mUserPlanId: String? = null
    val mCourseList = HashMap<Long, NewCourseDetailInfo>()
    /**
     * Copied onto outgoing stop commands as exitCourseGoPreview by stopTrain and sendVirgoCommand.
     */
    var mIsExitCourseGoPreview: Boolean = false
    /**
     * When true, stopTrain calls skipOnBoardingCourse after success, after an unknown error code
     * and after a transport error. It does not do so for not_in_train or time_too_short_to_stop.
     */
    var mIsOnBoarding = false
    var mCurrentCourseTypeController = 0
    /**
     * In-memory ids. When a value is null or empty, the getters fall back to the MMKV copies.
     */
    var mRecordId: String? = null
    var mRoomId: String? = null

    //健康测量
    var mIsHeathMeasure = false
    /**
     * Measurement id. syncLatelyData overwrites it with the device's measureId whenever the device
     * sends one.
     */
    var mHeathMeasureId: Long? = 0L
    @Volatile
    var mIsFirstSyncFromVirgo = false
    /**
     * Held weakly, so a dialog that has been collected reads as not showing and is skipped on
     * dismiss.
     */
    var mReportFailedWeakDialog: WeakReference<CommonDialog>? = null

    /**
     * Marked volatile so that writes from another thread are seen by the getters here. node.rndIdx
     * and the node state drive nowCourseName, isFastBurningHandInteraction, isRoomInReady and
     * transferRoomTip.
     */
    @Volatile
    var mCurrentCoursePlayProgress: CoursePlayProgress? = null
    val mCompleteTrainEvent = EventLiveData<CoursePlayProgress>()//完成训练事件
    /**
     * Fires with the device's cntId when a reconnect reply names a different course than the
     * loaded one, so an observer can reload that course.
     */
    val mRefreshDetailInfo = EventLiveData<String>()

    /**
     * Returns the in-memory id when it is present, otherwise the MMKV copy written by
     * setPlayRecordId. A missing stored value is logged and then returned unchanged.
     */
    fun getPlayRecordId(): String? {
        if (!StringUtils.isEmpty(mRecordId)) {
            return mRecordId
        }
        val localRecord = MMKV.defaultMMKV().decodeString(NOW_TRAIN_RECORD_ID, null)
        if (StringUtils.isEmpty(localRecord))
            ErrorLog.log("getPlayRecordId rid is null")
        return localRecord
    }

    /**
     * Uses the same fallback as getPlayRecordId, but reads the room id and its MMKV key.
     */
    fun getRoomId(): String? {
        if (!StringUtils.isEmpty(mRoomId)) {
            return mRoomId
        }
        val localRoomId = MMKV.defaultMMKV().decodeString(NOW_TRAIN_ROOM_ID, null)
        if (StringUtils.isEmpty(localRoomId))
            ErrorLog.log("getRoomId rid is null")
        return localRoomId
    }

    /**
     * Ignores null or empty ids, so a blank value never erases the stored one. It also skips the
     * write when the id is unchanged. Otherwise it updates both the field and MMKV.
     */
    fun setPlayRecordId(r: String?) {
        if (StringUtils.isEmpty(r)) {
            return
        }
        if (!TextUtils.isEmpty(r) && !TextUtils.isEmpty(mRecordId) && mRecordId == r) {
            return
        }
        mRecordId = r
        val kv = MMKV.defaultMMKV()
        kv.encode(NOW_TRAIN_RECORD_ID, r)
    }

    /**
     * Follows the same rules as setPlayRecordId, stored under NOW_TRAIN_ROOM_ID.
     */
    fun setRoomId(s: String?) {
        if (StringUtils.isEmpty(s)) {
            return
        }
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(mRoomId) && mRoomId == s) {
            return
        }
        mRoomId = s
        val kv = MMKV.defaultMMKV()
        kv.encode(NOW_TRAIN_ROOM_ID, s)
    }

    fun setClassRoomType(s: String?) {
        mClassRoomType = s
    }

    fun setPlanId(s: String?) {
        mPlanId = s
    }

    fun setUserPlanId(s: String?) {
        mUserPlanId = s
    }

    /**
     * Removes both persisted ids but leaves mRecordId and mRoomId set. The getters therefore keep
     * returning the in-memory values until those fields change.
     */
    fun clearPlayRecordId() {
        val kv = MMKV.defaultMMKV()
        kv.remove(NOW_TRAIN_RECORD_ID)
        kv.remove(NOW_TRAIN_ROOM_ID)
    }

    /**
     * Unlike clearPlayRecordId, this also nulls the field, so getRoomId falls back to MMKV and
     * finds nothing there either.
     */
    fun clearRoomId() {
        mRoomId = null
        val kv = MMKV.defaultMMKV()
        kv.remove(NOW_TRAIN_ROOM_ID)
    }

    /**
     * queryRecord passes a minimal progress here that carries only a Room or only a record id.
     */
    internal fun notifyCompleteTrain(coursePlayProgress: CoursePlayProgress) {
        mCompleteTrainEvent.value = coursePlayProgress
    }

    /**
     * CONTROLLER_PLAY_ERROR is raised only when isWarn is true. With false the failure stays
     * silent, which is how queryRecord honours showError.
     */
    internal fun notifyUserPlayError(isWarn: Boolean) {
        if (isWarn) {
            notifyControllerState(ControllerState.CONTROLLER_PLAY_ERROR)
        }
    }

    /**
     * Fast-burning rooms skip the request and receive null. Otherwise details are loaded for
     * getRoomId(). When there is no room id, b is never invoked, and a successful reply with a
     * null body also leaves b uncalled.
     */
    override fun updatePracticingDetail(b: ((PracticingRoomDetailEntity?) -> Unit)?) {
        if (mRoomDetailEntity != null && mRoomDetailEntity!!.isFastBurning()) {
            b?.invoke(null)
            return
        }
        // The stored room id is converted with toLong, so it must be numeric.
        getRoomId()?.also {
            TaurusRepository.getInstance().refreshPracticingDetail(
                it.toLong(),
                object : ApiCallback<PracticingRoomDetailEntity?>() {
                    override fun onSuccess(data: PracticingRoomDetailEntity?) {
                        super.onSuccess(data)
                        if (data == null) return
                        // Merges the fresh fields into the existing entity before handing the data
                        // to b, so b already sees the updated mRoomDetailEntity.
                        refreshData(data)
                        b?.invoke(data)
                    }

                    override fun onError(code: String?, message: String?) {
                        super.onError(code, message)
                        b?.invoke(null)
                    }

                    // Failures are passed to b as null, with no toast.
                    override fun isShowToast(): Boolean = false
                })
        }
    }

    /**
     * Copies only the live room fields into the existing entity. When mRoomDetailEntity is null
     * nothing happens, so a refresh never creates the entity.
     */
    private fun refreshData(data: PracticingRoomDetailEntity) {
        mRoomDetailEntity?.apply {
            roomStatus = data.roomStatus
            endType = data.endType
            endReason = data.endReason
            whetherCanJoin = data.whetherCanJoin
            playerInfoList = data.playerInfoList
            roomOwnerId = data.roomOwnerId
            enabledVoteRoomOwner = data.enabledVoteRoomOwner
        }
    }


    /**
     * Returns the name of the itemCourseList entry that matches the progress node, or an empty
     * string when the progress, node, item or name is missing.
     */
    val nowCourseName: String
        get() {
            val currentCoursePlayProgress = mCurrentCoursePlayProgress
            if (currentCoursePlayProgress?.node != null && currentCoursePlayProgress.node.rndIdx >= 0) {
                val index = currentCoursePlayProgress.node.rndIdx
                // Reads one position back for positive indices: rndIdx 3 reads entry 2, rndIdx 1
                // reads entry 0, and rndIdx 0 also reads entry 0.
                val nowIdx: Int = if (index > 0) index - 1 else currentCoursePlayProgress.node.rndIdx
                val itemContentEntities =
                    mRoomDetailEntity?.itemCourseList?.let { it.getSafe_2(nowIdx) }

                return itemContentEntities?.contentCardDTO?.name.let {
                    if (StringUtils.isEmpty(it)) {
                        ""
                    } else it!!
                }
            }
            return ""
        }

    /**
     * 是否是节奏感训练
     */
    fun isRhythm(): Boolean {
        // Requires loaded room details as well as the matching type string. isMagic,
        // isOfficialGroupFitness, isPracticeTrainRoom and isFastBurning follow the same pattern.
        return "RHYTHM" == mClassRoomType && mRoomDetailEntity != null
    }

    /**
     * 是否是燃燃燃烧营训练
     */
    fun isFastBurning(): Boolean {
        return "FAST_BURNING" == mClassRoomType && mRoomDetailEntity != null
    }

    /**
     * True only in a fast-burning room when the itemList entry at rndIdx is a REST item with
     * subType TRAINING_RESULT. Unlike nowCourseName, the index is used here without the one-step
     * shift.
     */
    fun isFastBurningHandInteraction(): Boolean {
        if (isFastBurning()) {
            if (mCurrentCoursePlayProgress != null) {
                val currentCoursePlayProgress = mCurrentCoursePlayProgress
                if (currentCoursePlayProgress?.node != null) {
                    // Uses itemList rather than itemCourseList, which nowCourseName uses.
                    val itemList = mRoomDetailEntity?.itemList
                    var coursePlayItemEntity: PracticingRoomDetailEntity.ItemContentEntity? = null
                    if (itemList != null) {
                        coursePlayItemEntity = itemList.getSafe_2(
                            mCurrentCoursePlayProgress?.node?.rndIdx!!
                        )
                    }
                    if (coursePlayItemEntity != null && coursePlayItemEntity.type == "REST" && coursePlayItemEntity.subType == "TRAINING_RESULT") {
                        return true
                    }
                }
            }

        }
        return false
    }

    /**
     * 是否是魔力组队训练
     */
    fun isMagic(): Boolean {
        return "MAGIC_GROUP" == mClassRoomType && mRoomDetailEntity != null
    }

    /**
     * 是否是组队训练
     */
    fun isOfficialGroupFitness(): Boolean {
        return "OFFICIAL_GROUP_FITNESS" == mClassRoomType && mRoomDetailEntity != null
    }


    /**
     * 是否是森林的训练计划
     */
    fun isPlanTrainRoom(): Boolean {
        // Checks only the type string, so it can be true before room details are loaded.
        return "SINGLE_SERIALISED" == mClassRoomType
    }

    /**
     * 是否是APP发起的练习
     */
    fun isPracticeTrainRoom(): Boolean {
        return "MULTIPLAYER" == mClassRoomType && mRoomDetailEntity != null
    }

    /**
     * Replaces the room and course details and the flags that stopTrain, queryRecord and the
     * reconnect flows read.
     */
    fun setCourseInfo(
        roomDetailEntity: PracticingRoomDetailEntity?,
        courseDetailInfo: NewCourseDetailInfo,
        isMeasureCourse: Boolean,
        isOnBoarding: Boolean,
        isHeathMeasure: Boolean,
        heathMeasureId: Long?,
        isExitCourseGoPreview: Boolean
    ) {
        this.mRoomDetailEntity = roomDetailEntity
        this.mCourseDetailInfo = courseDetailInfo
        this.mIsOnBoarding = isOnBoarding
        this.mIsHeathMeasure = isHeathMeasure
        this.mHeathMeasureId = heathMeasureId
        this.mIsExitCourseGoPreview = isExitCourseGoPreview
    }

    /**
     * 重新同步  网络恢复时
     */
    override fun retryAutoConnect() {
        ErrorLog.log("retryAutoConnect start")
        mIsReConnecting = true
        // The timeout grows by half of 3000 ms per retry: 0 retries gives 3000 ms, 1 gives 4500 ms
        // and 2 gives 6000 ms.
        val maxTimeOutDuration = (3000 * (1 + mNowRetryTimes * 0.5)).toLong()
        FindDeviceTracker.trackAutoConnectStart("Course", mNowRetryTimes, maxTimeOutDuration)
        // Asks the device for its latest progress. mIsReConnecting stays true until one of the two
        // callbacks clears it.
        startSendData(
            "request_sync_lately_data", null, maxTimeOutDuration, "auto",
            { response ->
                val clientType = MqttSocketClientManager.getInstance().getClientType()
                FindDeviceTracker.trackAutoConnectEnd("Course", true, null, mNowRetryTimes, maxTimeOutDuration)
                mIsReConnecting = false
                if (response.isSucc && !StringUtils.isEmpty(response.content)) {
                    ErrorLog.log("retryAutoConnect onSucc")
                    val coursePlayProgress = GsonHolder.parser.fromJson(response.content, CoursePlayProgress::class.java)
                    if (coursePlayProgress != null) {
                        //组队训练 其他课程类型
                        if (mRoomDetailEntity != null
                            && coursePlayProgress.room != null
                            && !StringUtils.isEmpty(coursePlayProgress.room?.id)
                            && (coursePlayProgress.isPlanTrainRoom || coursePlayProgress.isPracticeTrainRoom ||
                                    coursePlayProgress.isMagicGroupRoom || coursePlayProgress.isOfficialGroupRoom
                                    || coursePlayProgress.isFastBurning || coursePlayProgress.isRhythm)
                        ) {
                            mRoomDetailEntity?.let {
                                // If the device reports a different room id, this screen is out of
                                // step with the device, and that is reported as a play error.
                                if (it.roomId.toString() == coursePlayProgress.room?.id) {
                                    //燃燃燃烧营 节奏感课程 结课了
                                    if (coursePlayProgress.isFastBurning || coursePlayProgress.isRhythm) {
                                        if (coursePlayProgress.state == "training_completed") {
                                            queryRecord(
                                                null,
                                                true,
                                                true,
                                                false,
                                                coursePlayProgress.room.id,
                                                finishVirgo = true
                                            )
                                        }
                                    } else if (coursePlayProgress.isReporteFail) {
                                        notifyControllerState(ControllerState.CONTROLLER_REPORT_FAIL)
                                    } else if (coursePlayProgress.isStoped) {
                                        finish()
                                    } else if (coursePlayProgress.node.isFinish()) {
                                        queryRecord(
                                            null,
                                            true,
                                            true,
                                            false,
                                            coursePlayProgress.room.id,
                                            finishVirgo = false
                                        )
                                    }
                                    // The device is marked connected for any reply about the same
                                    // room, even when no branch above acted.
                                    DeviceConnectHelper.getInstance().setConnected(true)
                                } else {
                                    notifyControllerState(ControllerState.CONTROLLER_PLAY_ERROR)
                                }
                            }

                        } else if (mCourseDetailInfo?.contentInfo?.contentId.toString() == coursePlayProgress.cntId) {
                            // A finished course with a record id goes straight to its result. A
                            // completed course first copies its type and measure data through
                            // syncLatelyData.
                            if (coursePlayProgress.isFinish && !StringUtils.isEmpty(coursePlayProgress.recordId)) {
                                queryRecord(
                                    coursePlayProgress.recordId,
                                    true,
                                    true,
                                    false,
                                    null,
                                    false
                                )
                            } else if (coursePlayProgress.isStoped) {
                                finish()
                            } else if (coursePlayProgress.isCompleted) {
                                syncLatelyData(coursePlayProgress)
                            } else if (coursePlayProgress.isReporteFail) {
                                notifyControllerState(ControllerState.CONTROLLER_REPORT_FAIL)
                            }
                            DeviceConnectHelper.getInstance().setConnected(true)
                        } else {
                            // A reply about another course asks observers to reload that course. A
                            // reply with no content id is treated as a network error.
                            if (!TextUtils.isEmpty(coursePlayProgress.cntId) && mCourseDetailInfo?.contentInfo
                                    ?.contentId.toString() != coursePlayProgress.cntId
                            ) {
                                mRefreshDetailInfo.value = coursePlayProgress.cntId
                            } else {
                                notifyControllerState(ControllerState.CONTROLLER_NET_ERROR)
                            }
                        }
                    }
                } else {
                    // If the failure message says no course training or challenge is in progress
                    // and either a record id or a room id is stored, the training may already have
                    // ended, so its result is queried. Any other failure shows the reconnect
                    // error.
                    val rid = getPlayRecordId()
                    val roomId = getRoomId()
                    ErrorLog.log("retryAuto onError t=$clientType rid=$rid m=${response.errorMsg} room=$roomId")
                    if ("当前未进行课程训练或挑战" == response.errorMsg && (!StringUtils.isEmpty(rid) || !StringUtils.isEmpty(
                            roomId
                        ))
                    ) {
                        //调用查询接口
                        queryRecord(rid, true, true, false, roomId, true)
                    } else {
                        showReConnectErrorTips()
                    }
                }
            },
            { throwable: SocketThrowable ->
                ErrorLog.log("retryAutoConnect onError type=${MqttSocketClientManager.getInstance().getClientType()} msg=${throwable.errorMsg}, code=${throwable.errorCode}")
                // On a transport failure, one retry is counted for the connected device, the
                // attempt is logged as failed, and the reconnect error handling follows.
                DeviceConnectHelper.getInstance().connectedDevice?.apply {
                    MqttSocketClientManager.getInstance().addRetryTime(this.deviceId)
                }
                FindDeviceTracker.trackAutoConnectEnd(
                    "Course",
                    false,
                    throwable.errorMsg,
                    mNowRetryTimes,
                    maxTimeOutDuration
                )
                mIsReConnecting = false
                showReConnectErrorTips()
            })
    }

    /**
     * Hands handleConnectError a silent queryRecord, with refresh and showError both false, that
     * uses the stored ids.
     */
    private fun showReConnectErrorTips() {
        handleConnectError {
            queryRecord(getPlayRecordId(), false, false, isRoomInReady = false, roomId = getRoomId())
        }
    }

    /**
     * Returns null when there is no progress or node, so callers compare the result with true.
     */
    fun isRoomInReady(): Boolean? {
        return mCurrentCoursePlayProgress?.node?.isPrepare()
    }


    /**
     * Refreshes room details first. A room owner with voting enabled gets the transfer prompt when
     * other players remain, or the dismiss prompt when alone. Anyone else, or a fast-burning or
     * failed refresh that yields null, runs exitRoom. With no room id the callback never runs.
     */
    fun exitPracticingRoom(exitRoom: () -> Unit) {
        updatePracticingDetail {
            if (it != null && it.enabledVoteRoomOwner && it.isRoomOwner()) {
                //如果启用投票
                if (it.playerInfoList.size > 1) {
                    transferRoomTip()
                } else {
                    closeRoomTip()
                }
            } else {
                exitRoom()
            }
        }
    }

    /**
     * Shows nothing when there is no current activity. The stop is wired to the negative button:
     * it refreshes details, and stopTrain runs whenever that refresh calls back, whatever it
     * returns.
     */
    internal fun closeRoomTip() {
        AppManager.getAppManager().currentActivity()?.run {
            CommonDialog.CommonDialogBuilder(this)
                .setTitle(R.string.practice_dismiss_notify_title)
                .setContent(R.string.practice_dismiss_notify_title_hint)
                .setPositiveButton(R.string.practice_dismiss_positive)
                .setNegativeButton(R.string.practice_dismiss_negative,
                    object : DialogMenuProvider.OnMenuClickListener {
                        override fun onClick(dialog: CommonDialog) {
                            updatePracticingDetail { stopTrain() }
                        }
                    })
                .show()
        }
    }

    /**
     * Chooses the text from the node state. A running node gets the leave text, while no node or a
     * preparing node gets the prepare text.
     */
    internal fun transferRoomTip() {
        val node = mCurrentCoursePlayProgress?.node
        val leave = if (node != null && !node.isPrepare())
            R.string.practice_transfer_notify_title_leave
        else
            R.string.practice_transfer_notify_title_leave_prepare
        AppManager.getAppManager().currentActivity()?.run {
            CommonDialog.CommonDialogBuilder(this)
                .setTitle(R.string.practice_transfer_leave)
                .setContent(leave)
                .setPositiveButton(R.string.practice_dismiss_positive)
                .setNegativeButton(R.string.practice_dismiss_negative,
                    object : DialogMenuProvider.OnMenuClickListener {
                        override fun onClick(dialog: CommonDialog) {
                            updatePracticingDetail { stopTrain() }
                        }
                    })
                .show()
        }
    }

    internal fun exitClassRoom() {
        isRoomInReady() == true
        stopTrain()
    }


    /**
     * Shows a blank progress dialog while restart is sent. Success starts startVirgoCheck, a
     * refused reply only shows a toast, and a transport error also finishes the screen.
     */
    fun reStartChallenge() {
        showDialog("")
        val coursePlayCommand = createCommand("restart")
        startSendData(
            "challenge_control", GsonHolder.parser.toJson(coursePlayCommand),
            onSuccess = { response: BaseRes ->
                dismissDialog()
                if (response.isSucc) {
                    startVirgoCheck()
                } else {
                    ToastUtils.showToast(response.errorMsg)
                }
            },
            onError = { throwable: SocketThrowable ->
                dismissDialog()
                ToastUtils.showToast(throwable.errorMsg)
                finish()
            })
    }

    /**
     * Without course details there is nothing to stop, so the screen finishes at once. Otherwise a
     * forced stop_train is sent over playback_control.
     */
    fun stopTrain() {
        mCourseDetailInfo?.let {
            val coursePlayCommand = createCommand("stop_train")
            coursePlayCommand?.setForceStop()
            coursePlayCommand?.exitCourseGoPreview = mIsExitCourseGoPreview
            startSendData(
                "playback_control", GsonHolder.parser.toJson(coursePlayCommand),
                onSuccess = { response: BaseRes ->
                    if (response.isSucc) {
                        // On success, only a health measurement session finishes here.
                        if (mIsHeathMeasure) {
                            finish()
                        }
                        if (mIsOnBoarding) {
                            skipOnBoardingCourse()
                        }
                    } else {
                        // not_in_train means the device has no training running. The screen
                        // finishes when no id is stored; otherwise the result is looked up with
                        // isRoomInReady true, so a missing result finishes the screen instead of
                        // raising a warning.
                        when (response.errorCode) {
                            "not_in_train" -> {
                                val rid = getPlayRecordId()
                                val roomId = getRoomId()
                                if (StringUtils.isEmpty(rid) && StringUtils.isEmpty(roomId)) {
                                    finish()
                                } else {
                                    queryRecord(
                                        getPlayRecordId(),
                                        true,
                                        true,
                                        true,
                                        roomId
                                    )
                                }
                            }
                            "time_too_short_to_stop" -> {
                                //训练时间过短无法停止，不做处理
                            }
                            else -> {
                                if (mIsOnBoarding) {
                                    skipOnBoardingCourse()
                                }
                                ToastUtils.showToast(response.errorMsg)
                                finish()
                            }
                        }
                    }
                },
                onError = { throwable: SocketThrowable ->
                    ToastUtils.showToast(throwable.errorMsg)
                    if (mIsOnBoarding) {
                        skipOnBoardingCourse()
                    }
                    finish()
                })
        } ?: run {
            finish()
        }
    }

    /**
     * Sends stop over challenge_control and marks the controller complete before the reply is
     * examined. Only a not_in_train reply or a not_in_challenge transport error keeps the screen
     * open and raises a play error; every other outcome finishes.
     */
    fun sendVirgoCommand() {
        val coursePlayCommand = createCommand("stop")
        coursePlayCommand?.exitCourseGoPreview = mIsExitCourseGoPreview
        startSendData(
            "challenge_control", GsonHolder.parser.toJson(coursePlayCommand),
            onSuccess = { response: BaseRes ->
                notifyControllerState(ControllerState.CONTROLLER_COMPLETE)
                if (response.isSucc) {
                    finish()
                } else {
                    if ("not_in_train" == response.errorCode) {
                        notifyUserPlayError(true)
                    } else {
                        ToastUtils.showToast(response.errorMsg)
                        finish()
                    }

                }
            },
            onError = { throwable: SocketThrowable ->
                notifyControllerState(ControllerState.CONTROLLER_COMPLETE)
                if ("not_in_challenge" == throwable.errorCode) {
                    notifyUserPlayError(true)
                } else {
                    ToastUtils.showToast(throwable.errorMsg)
                    finish()
                }
            })
    }

    /**
     * Looks up the main activity through AppManager by its router path.
     */
    private fun skipOnBoardingCourse() {
        AppManager.getAppManager().getActivity(RouterManager.getClassByRouterPath("/taurusMain/MainActivity"))
    }

    /**
     * Opens feedback only when the progress has a record id. With the AI coach enabled, a
     * LabelParamV2 is sent whose appraisal type is chosen in order: a special topic id first, then
     * a plan, and otherwise the category type. Without the AI coach, a LabelParam is sent with
     * numeric ids and a courseEntrance chosen by the same order.
     */
    fun exitFeedback() {
        mCurrentCoursePlayProgress?.run {
            if (!TextUtils.isEmpty(this.recordId)) {
                if (UserInfoManager.getInstance().personalInfo.isAiCoachEnabled) {
                    //AI增强版
                    val appraisalType = when {
                        !TextUtils.isEmpty(specialTopicID) -> LabelParamV2.AppraisalType.SUBJECT_COURSE
                        plan != null -> LabelParamV2.AppraisalType.PLAN_COURSE
                        else -> LabelParamV2.AppraisalType.CATEGORY_COURSE
                    }

                    CourseEarlyCoachDialog.create(
                        param = LabelParamV2(
                            appraisalType = appraisalType,
                            trainingRecordId = this.recordId,
                            contentId = this.cntId
                        )
                    )
                } else {
                    //普通版
                    CourseEarlyDialog.create(labelParam = LabelParam(
                            trainingRecordId = this.recordId.toLong(),
                            contentId = this.cntId?.toLong(),
                            appraisalScene = "TRAINING_RECORD_INEFFECTIVE"
                        ).apply {
                            this.courseEntrance = when {
                                !TextUtils.isEmpty(specialTopicID) -> "SUBJECT"
                                plan != null -> "PLAN"
                                else -> "NORMAL"
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * The room name wins over the course name. When neither is available the title is empty.
     */
    val title: String
        get() {
            if (mRoomDetailEntity?.roomName != null) {
                return mRoomDetailEntity?.roomName!!
            }
            if (mCourseDetailInfo != null && mCourseDetailInfo?.contentInfo != null) {
                return mCourseDetailInfo?.contentInfo?.name!!
            }
            return ""
        }

    /**
     * Decides whether a session produced a result and reports it through notifyCompleteTrain.
     * Otherwise it exits or warns, depending on isRoomInReady and showError. A room id takes
     * precedence over the record id.
     */
    fun queryRecord(
        r: String?,
        refresh: Boolean,
        showError: Boolean,
        isRoomInReady: Boolean = false,
        roomId: String? = null,
        finishVirgo: Boolean = false
    ) {
        ErrorLog.log("queryRecord r=$r,t=${mCourseDetailInfo?.contentInfo?.contentType},d=$refresh,e=$showError,roomId=$roomId,virgoFinish=$finishVirgo")
        // With neither id there is nothing to look up.
        if (StringUtils.isEmpty(r) && StringUtils.isEmpty(roomId)) {
            //没有recordId和roomId
            notifyUserPlayError(showError)
            return
        }

        // The branch is chosen from the local room type, not from any reply. Rhythm and
        // fast-burning rooms make no request: finishVirgo reports completion, isRoomInReady
        // finishes, and anything else warns. A room id matching none of the types does nothing.
        if (!StringUtils.isEmpty(roomId)) {
            if (isRhythm()) {
                if (finishVirgo) {
                    notifyCompleteTrain(
                        CoursePlayProgress().apply {
                            this.room = Room(roomId, ClassroomType.RHYTHM.toString())
                        }
                    )
                } else if (isRoomInReady) {
                    //直接退出
                    finish()
                } else {
                    notifyUserPlayError(showError)
                }
            } else if (isFastBurning()) {
                if (finishVirgo) {
                    notifyCompleteTrain(
                        CoursePlayProgress().apply {
                            this.room = Room(roomId, ClassroomType.FAST_BURNING.toString())
                        }
                    )
                } else if (isRoomInReady) {
                    //直接退出
                    finish()
                } else {
                    notifyUserPlayError(showError)
                }
            } else if (isPlanTrainRoom()) {
                // Plan rooms reload their details. When details exist, refresh reports completion;
                // otherwise isRoomInReady finishes or a warning follows.
                TaurusRepository.getInstance()
                    .practicingDetail(roomId!!.toLong(), object : ApiCallback<PracticingRoomDetailEntity?>() {
                        override fun onSuccess(practicingRoomDetailEntity: PracticingRoomDetailEntity?) {
                            if (practicingRoomDetailEntity != null) {
                                if (refresh) {
                                    notifyCompleteTrain(
                                        CoursePlayProgress().apply {
                                            this.room = Room(roomId, ClassroomType.SINGLE_SERIALISED.toString())
                                        }
                                    )
                                } else if (isRoomInReady) {
                                    //直接退出
                                    finish()
                                } else {
                                    notifyUserPlayError(showError)
                                }
                            } else {
                                notifyUserPlayError(showError)
                            }

                        }

                        override fun onError(code: String?, message: String?) {
                            super.onError(code, message)
                            notifyUserPlayError(showError)
                        }
                    })
            } else if (isPracticeTrainRoom() || isOfficialGroupFitness() || isMagic()) {
                // Practice, official group and magic rooms query the HISTORY result. The reported
                // Room carries mClassRoomType, or an empty type when that is null.
                TaurusRepository.getInstance().getRoomResultInfo(roomId, "HISTORY",
                    object : ApiCallback<RoomResultInfo>() {
                        override fun onSuccess(result: RoomResultInfo?) {
                            if (result != null) {
                                notifyCompleteTrain(
                                    CoursePlayProgress().apply {
                                        this.room = Room(roomId, mClassRoomType ?: "")
                                    }
                                )
                            } else if (isRoomInReady) {
                                //直接退出
                                finish()
                            } else {
                                notifyUserPlayError(showError)
                            }
                        }

                        override fun onError(code: String?, message: String?) {
                            super.onError(code, message)
                            notifyUserPlayError(showError)
                        }
                    })
            }
        } else if (!StringUtils.isEmpty(r)) {
            // Record-only sessions fetch the course result. Any non-null body counts as completion
            // and carries just the record id.
            TaurusRepository.getInstance().getCourseResult(r!!.toLong(),
                object : ApiCallback<SummaryModular>() {
                    override fun onSuccess(trainingDetail: SummaryModular?) {
                        if (trainingDetail != null) {
                            notifyCompleteTrain(
                                CoursePlayProgress().apply {
                                    this.recordId = r
                                }
                            )
                        } else if (isRoomInReady) {
                            //直接退出
                            finish()
                        } else {
                            notifyUserPlayError(showError)
                        }

                    }

                    override fun onError(code: String?, message: String?) {
                        super.onError(code, message)
                        notifyUserPlayError(showError)
                    }

                })

        }
    }

    /**
     * Saves priVoiceControl=true on the server, then mirrors the value in local settings and turns
     * on device speech control. When the request fails, neither of those steps runs.
     */
    fun requestOpenVolumeControl() {
        val properties = ArrayList<HashMap<*, *>>()
        val map = HashMap<String, Any>()
        map["field"] = "priVoiceControl"
        map["value"] = true
        properties.add(map)
        CommonRepository.updateTrainInfo(properties, object : ApiCallback<Void>(this@CoursePlayViewModel) {
            override fun onSuccess(unused: Void?) {
                UserSettingsStore.getInstance().setPriVoiceControl(true)
                updateVirgoVolumeControl()
            }
        })
    }

    /**
     * The outcome is only logged, and local settings are left as they are.
     */
    fun updateVirgoVolumeControl() {
        startSendData(
            "speech_control/toggle", GsonUtil.toJson(hashMapOf("toggle" to true)),
            onSuccess = {
                ErrorLog.log("updateVirgoVolumeControl ON SUCCESS")
            },
            onError = { e: SocketThrowable ->
                ErrorLog.log("updateVirgoVolumeControl ON FAILED ${e.errorMsg}")
            })
    }

    /**
     * Resends the action on the channel matching the session, using challenge_control for
     * challenges. Any reply, even a refused one that only shows a toast, restores the connected
     * state and closes the report-failed dialog. A transport error shows its message in a dialog
     * instead.
     */
    fun reportFailRetry(action: String) {
        val coursePlayCommand = createCommand(action)
        startSendData(
            if (mCourseDetailInfo.isChallenge()) "challenge_control"
            else "playback_control",
            GsonHolder.parser.toJson(coursePlayCommand),
            onSuccess = { response: BaseRes ->
                notifyControllerState(ControllerState.CONTROLLER_CONNECTED)
                dismissReportFailedDialog()
                if (!response.isSucc) {
                    ToastUtils.showToast(response.errorMsg)
                }
            },
            onError = { throwable: SocketThrowable ->
                showDialog(throwable.errorMsg ?: "")
            }
        )
    }

    /**
     * Copies the content type, the measure type (only for measure progress) and the measure id
     * from the device onto local state, then queries the result. Without a record id it finishes
     * instead. mIsHeathMeasure is overwritten on every call.
     */
    private fun syncLatelyData(progressSocket: CoursePlayProgress) {
        val record = progressSocket.recordId
        //没有 recordId 时退出界面
        if (StringUtils.isEmpty(record)) {
            finish()
        } else {
            val measureType = progressSocket.measureType
            val contentType = progressSocket.courseType
            ErrorLog.log("syncLatelyData measureType${measureType},courseType=$contentType")
            if (!StringUtils.isEmpty(contentType)) {
                mCourseDetailInfo?.contentInfo?.contentType = contentType
            }
            if (!StringUtils.isEmpty(measureType) && progressSocket.isMeasure) {
                mCourseDetailInfo?.contentInfo?.measureCourseType = measureType
            }
            if (!StringUtils.isEmpty(progressSocket.measureId)) {
                mHeathMeasureId = progressSocket.measureId.toLong()
            }
            mIsHeathMeasure = progressSocket.isHeathMeasure
            queryRecord(record, true, true)
        }
    }

    /**
     * Sends the chosen verse as a JSON object such as {"verseId":"7"}. Both outcomes go to the
     * caller's callbacks.
     */
    fun sendInteractionCmd(verseId: String, onSuccess: (BaseRes) -> Unit, onError: (SocketThrowable) -> Unit) {
        val obj = JSONObject()
        obj.put("verseId", verseId)
        startSendData(
            "training_interaction/choice",
            obj.toString(),
            onSuccess = onSuccess,
            onError = onError
        )
    }

    /**
     * Returns false when no dialog was recorded or when the dialog has been collected.
     */
    fun checkReportFailedDialogShowing(): Boolean {
        if (mReportFailedWeakDialog != null) {
            val dialog = mReportFailedWeakDialog?.get()
            if (dialog != null) {
                return dialog.isShowing
            }
        }
        return false

    }

    /**
     * Drops the current socket client before asking for the latest progress. It uses a fixed 12000
     * ms timeout, unlike the growing timeout in retryAutoConnect.
     */
    fun startReConnectVirgo() {
        ErrorLog.log("startReConnectVirgo start")
        MqttSocketClientManager.getInstance().getClient().disconnect()
        mIsReConnecting = true
        startSendData(
            "request_sync_lately_data", null, 12000, "control",
            { response: BaseRes ->
                val clientType = MqttSocketClientManager.getInstance().getClientType()
                mIsReConnecting = false
                if (response.isSucc && !StringUtils.isEmpty(response.content)) {
                    ErrorLog.log("startReConnectVirgo onSucc type=$clientType")
                    val coursePlayProgress = GsonHolder.parser.fromJson(response.content, CoursePlayProgress::class.java)
                    if (coursePlayProgress != null) {
                        // A finished or completed run that has a record id or a room goes straight
                        // to queryRecord. The room id passed is the stored one, not the one in the
                        // reply.
                        if ((coursePlayProgress.isFinish || coursePlayProgress.isCompleted)) {
                            if (!StringUtils.isEmpty(coursePlayProgress.recordId)) {
                                queryRecord(
                                    coursePlayProgress.recordId,
                                    true,
                                    true,
                                    false,
                                    roomId = getRoomId()
                                )
                                return@startSendData
                            }
                            if (coursePlayProgress.room != null && !StringUtils.isEmpty(coursePlayProgress.room?.id)) {
                                queryRecord(
                                    coursePlayProgress.recordId,
                                    true,
                                    true,
                                    false,
                                    roomId = getRoomId()
                                )
                                return@startSendData
                            }
                        }
                        // Otherwise the reply must be about the loaded course. A completed run
                        // syncs its metadata, a report failure raises its state, and the
                        // controller is then marked connected right after. A reply about a
                        // different course is a play error.
                        if (mCourseDetailInfo?.contentInfo?.contentId.toString() == coursePlayProgress.cntId) {
                            if (coursePlayProgress.isCompleted) {
                                syncLatelyData(coursePlayProgress)
                            } else if (coursePlayProgress.isReporteFail) {
                                notifyControllerState(ControllerState.CONTROLLER_REPORT_FAIL)
                            }
                            DeviceConnectHelper.getInstance().setConnected(true)
                            notifyControllerState(ControllerState.CONTROLLER_CONNECTED)
                        } else {
                            notifyUserPlayError(true)
                        }
                    }
                } else {
                    ErrorLog.log("startReConnectVirgo onError type=$clientType msg=${response.errorMsg}")
                    val rid = getPlayRecordId()
                    // Unlike retryAutoConnect, only a stored record id triggers the result lookup
                    // here; a stored room id alone does not.
                    if (("当前未进行课程训练或挑战" == response.errorMsg) && !StringUtils.isEmpty(rid)) {
                        //调用查询接口
                        queryRecord(rid, true, true, false, roomId = getRoomId(), true)
                    } else {
                        ToastUtils.showToast(response.errorMsg)
                        notifyUserPlayError(true)
                    }
                }
            },
            { throwable: SocketThrowable ->
                ErrorLog.log("startReConnectVirgo onError type=${MqttSocketClientManager.getInstance().getClientType()} msg=${throwable.errorMsg}")
                // On a transport failure, one retry is counted, the client is disconnected again,
                // and a silent queryRecord runs with the stored ids.
                DeviceConnectHelper.getInstance().connectedDevice?.apply {
                    MqttSocketClientManager.getInstance().addRetryTime(this.deviceId)
                }
                MqttSocketClientManager.getInstance().getClient().disconnect()
                mIsReConnecting = false
                queryRecord(getPlayRecordId(), false, false, false, getRoomId(), false)
            })
    }

    /**
     * Dismisses the dialog only while the weak reference still holds it.
     */
    fun dismissReportFailedDialog() {
        mReportFailedWeakDialog?.let {
            if (it.get() != null) {
                mReportFailedWeakDialog?.get()?.dismiss()
            }
        }
    }

    /**
     * APP发送切换学习模式指令
     *
     * @param learn 是否学习模式
     */
    fun switchLearnModel(learn: Boolean) {
        // Sends the command over playback_control in either case, and failures only show a toast.
        val coursePlayCommand = createCommand(if (learn) "enter_learn_mode" else "exit_learn_mode", 0)
        startSendData(
            "playback_control",
            GsonHolder.parser.toJson(coursePlayCommand),
            onSuccess = { response: BaseRes ->
                if (!response.isSucc) {
                    ToastUtils.showToast(response.errorMsg)
                }
            },
            onError = { throwable: SocketThrowable ->
                ToastUtils.showToast(throwable.errorMsg)
            }
        )
    }

}
