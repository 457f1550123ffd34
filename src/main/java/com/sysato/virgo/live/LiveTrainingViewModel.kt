/*
 * Runs live-course training on top of TrainingViewModel. In mode 0 it polls course info every 5 s.
 * doStartTrain prepares the live stream, sets mode 20 and starts the one-second snapshot timer and
 * livingDataSocket. Position comes from SEI data in the stream: playerListener parses it,
 * filterSeiInfo drops repeats using consumedSeiInfo, and each type updates mLivePlayState, Q&A,
 * scheduling, or ends the course. onTick advances progress only while the stream is LIVING and
 * playbackState is 3; otherwise it arms a 3 s status poll on mCheckStatusHandler. Timer threads
 * and the main thread share mActivityScores and mSnapshot under locks.
 */
package com.sysato.virgo.live

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.sysato.digital.player.PlayController2
import com.sysato.socket.bean.BaseRes
import com.sysato.virgo.R
import com.sysato.virgo.ai.model.AiPoseDetectConfig
import com.sysato.virgo.app.VirgoApplication
import com.sysato.virgo.entity.AccompanyUser
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.PointSnapshot
import com.sysato.virgo.live.model.LiveContentStatus
import com.sysato.virgo.live.model.LiveStartResp
import com.sysato.virgo.training.module.HeartRateModule
import com.sysato.virgo.training2.TrainingViewModel
import com.sysato.virgo.training2.model.TrainingStopResponse
import com.google.gson.Gson
import com.dortenia.gpadc.ssddemo.AiController
import io.reactivex.Observable
import org.json.JSONException
import org.json.JSONObject
import unnamed.UserInfoRepository
import unnamed.ApiObserver
import unnamed.AppContext
import unnamed.PageTrackBuilder
import unnamed.CollectionUtils
import unnamed.VirgoRepository
import unnamed.UserSettingManager
import unnamed.HeartRateStatusListener
import unnamed.LiveActionObservable
import unnamed.LivePlayState
import unnamed.LiveQAViewModel
import unnamed.AccompanySnapshots
import unnamed.PlayStatusObservable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.LogUtil
import unnamed.PlaybackSyncCommand
import com.google.android.exoplayer2.analytics.AnalyticsListener
import unnamed.RemoteConfigProxy
import unnamed.AiPoseDetector
import unnamed.DelegatingLogger
import unnamed.DataResultCallback
import unnamed.SegmentResult
import unnamed.SeiInfo
import unnamed.TraceLog
import unnamed.MetricReporter
import unnamed.TrainingState
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.LoadingOverlay
import unnamed.PowerStateManager
import unnamed.UserStateResult
import io.reactivex.ObservableEmitter
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt

class LiveTrainingViewModel : TrainingViewModel() {
    companion object

    /**
     * Incremented on every snapshot timer run in mode 20. A snapshot request goes out when the
     * pre-increment value is a multiple of 3, so runs 0, 3, 6 send one, about every third second.
     */
    private var snapshotCounter: Int = 0

    // 是否已安排reCheck直播状态
    private var reCheck = false

    /**
     * Created in onEnterTrain. getCurrentPosition, onTick, recordTrainTime and the SEI handlers
     * read it, so onEnterTrain must run before any of them or the lateinit access throws.
     */
    private lateinit var mLivePlayState: LivePlayState

    /**
     * Elapsed-realtime stamp of the last sent progress sync; notifyPlayProgress skips unforced
     * calls made within tickInterval of it.
     */
    private var lastSyncTime = 0L
    /**
     * Created once by startLoopSnapshot, guarded by its null check, and cancelled in destroy.
     */
    private var snapshotTimer: Timer? = null
    /**
     * Holds the current course-info polling timer so that loopCourseInfo can cancel it before it
     * schedules a new one, and stopLoopCourseInfo can cancel it.
     */
    private var courseInfoTimer: Timer? = null

    /**
     * While this is visible, updateSubSection does not restart liveAiDelegate; exitQA restarts it
     * when the Q&A ends.
     */
    var qaViewModel: LiveQAViewModel? = null
    /**
     * Built by setAiController. It is started on training start, on leaving or entering non-AI
     * subsections, and after Q&A; destroy stops it.
     */
    var liveAiDelegate: AiPoseDetector? = null

    // 伴随用户实时数据快照
    val mSnapshot: AccompanySnapshots = AccompanySnapshots()

    // 直播弹幕开关
    var showBarrage: ObservableBoolean = ObservableBoolean(true)

    // 采集到的ActivityScore，每次上报后清空
    var mActivityScores: MutableList<Float> = ArrayList()

    // 直播上课调度中state
    val scheduleState: ObservableInt = ObservableInt(10)
    /**
     * Set from the interactId of a startInteractive SEI and read by scheduleNextLiveCourse. Both
     * places call toLong on it, so it must hold a numeric id.
     */
    var mInteractId: String = ""

    // 本次直播开课中，AI动作id
    val aiActionId: ObservableInt = ObservableInt(-1)

    /**
     * Maps each SEI type to the last SeiInfo dispatched for it. filterSeiInfo compares incoming
     * ids against it, and once it holds an EndLive key, all later SEI data is dropped. clearSei
     * empties it on entering training and on destroy.
     */
    private val consumedSeiInfo = HashMap<String, SeiInfo>()

    // 直播流状态
    val mLiveStreamStatusObservable: PlayStatusObservable = PlayStatusObservable()
    /**
     * Carries a cue action with the accountId from a LiveCueUser SEI.
     */
    val mLiveActionObservable: LiveActionObservable = LiveActionObservable()

    //改变码率需要通知ui变化
    val providerChangedState: ObservableInt = ObservableInt(-1)

    // 是否在一直输出、避免重复输出，Socket及SEI相关测试日志
    var mIsPrintLivingStatus = false
    /**
     * The last SEI type that printSeiLog logged; clearSei resets it to null.
     */
    var mSeiInfoType: String? = null

    // 是否正在切码率
    var mIsProviderChanged = false

    // 切码率后是否尚未出首帧
    private var checkProviderChanged = false

    // 当前码率信息
    private var curProviderName: String? = null
    /**
     * Together with curProviderName, holds the target that switchBitrate last requested.
     * toastSwitchError compares both against lastBitrate to pick the error text.
     */
    private var curResolutionName: String? = null

    // 上次码率信息
    private var lastBitrate: Pair<String, String>? = null

    // 是否正在buffering弹流程、即普通buffering
    var mIsReBufferIng = false

    /**
     * 直播状态轮询，训练中时拉取直播状态
     */
    private val mCheckStatusHandler: Handler =
        Handler(Looper.getMainLooper()) {
            // Every message wakes this callback regardless of its what value; only message 11 is
            // ever sent, by onTick and reCheck. The status request goes out only in mode 20.
            if (20 == trainingState.mode.get()) {
                checkLiveStatus()
            }
            // Returning true marks the message as handled, so the Handler's own handleMessage is
            // not called.
            true
        }

    /**
     * Cold observable: each subscription from loopCourseInfo sends a new getCourseInfo request
     * using the current courseInfo id and contentId. Success emits one item and never calls
     * onComplete. Failures go through callOnError so that a disposed emitter is not signalled.
     */
    private val mGetLiveCourse: Observable<CourseInfo> = Observable.create<CourseInfo> { emitter ->
        val api = VirgoRepository.getInstance()
        api.getCourseInfo(courseInfo.id,
            courseInfo.contentId, "COURSE", object : ApiObserver<CourseInfo?>() {
                override fun onSuccess(data: CourseInfo?) {
                    if (data != null) {
                        emitter.onNext(data)
                    } else {
                        // A successful response with a null body is turned into an error, so the
                        // observer only ever sees non-null CourseInfo.
                        callOnError(emitter, Throwable("no data!!!"))
                    }
                }

                override fun onError(errCode: String?, errMsg: String?) {
                    super.onError(errCode, errMsg)
                    callOnError(emitter, Throwable("$errCode : $errMsg"))
                }
            })
    }

    /**
     * 缓冲超时后显示切换线路提示
     */
    private val mPlayerStateHandler: Handler =
        Handler(Looper.getMainLooper()) { message ->
            if (message.what == 1) {
                // Message 1 reaches here only if no rebuffer_end removed it during the delay. That
                // marks a long rebuffer: getLiveStatus reports it as isShowProviderChangePop, and
                // providerChangedState becomes 1.
                mIsReBufferIng = true
                providerChangedState.set(1)
            }
            true
        }

    /**
     * Registered for the two rebuffer actions in init and unregistered in destroy, through the
     * same LocalBroadcastManager instance.
     */
    private val mPlayerStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?,
        ) {
            if (intent == null) return
            val action = intent.action ?: return
            if ("com.sysato.player.rebuffer_begin" == action) {
                // 缓冲超过设定时长才提示
                val time =
                    RemoteConfigProxy.getLong("player__manual_switch_delay", 5000L)
                // With the default 5000 ms: if rebuffer_end arrives 3 s after begin, message 1 is
                // removed and no prompt appears; if 5 s pass with no end, the prompt state is set.
                mPlayerStateHandler.sendEmptyMessageDelayed(1, time)
            }
            if ("com.sysato.player.rebuffer_end" == action) {
                mPlayerStateHandler.removeMessages(1)
                mIsReBufferIng = false
            }
        }
    }

    private val playerListener: PlayController2.Listener = object : PlayController2.Listener {
        // Kept for the life of the listener and used only by the 20200901 format to drop
        // consecutive SEI data with the same id.
        var lastSeiId: String? = null

        /**
         * 按version选择新旧两种解析方式
         *
         * @param json sei中的json字符串
         * @return 解析出的SEI列表
         */
        fun createSeiModel(json: String): List<SeiInfo> {
            // Any version other than the two recognised strings yields an empty list. A missing
            // version or id key, or malformed json, raises JSONException, which is logged and also
            // yields an empty list, so onSeiInfo simply returns.
            try {
                val o = JSONObject(json)
                val version = o.getString("version")
                if ("20211209" == version) {
                    return SeiInfo.fromNew(json)
                }
                if ("20200901" == version) {
                    val id = o.getString("id")

                    // 同一id的旧版SEI只处理一次
                    return if (lastSeiId != id) {
                        lastSeiId = id
                        SeiInfo.fromOld(json)
                    } else {
                        emptyList()
                    }
                }
            } catch (e: JSONException) {
                LogUtil.w(
                    "TrainingViewModel", "createSeiModel onMetadata - parse json error: $json"
                )
            }
            return emptyList()
        }

        override fun onPlayerError(error: Throwable): Boolean {
            // State 4 is set only when an error arrives while a bitrate switch is still waiting
            // for its first frame. The pending flag is cleared either way.
            if (checkProviderChanged) {
                providerChangedState.set(4)
            }
            checkProviderChanged = false
            return super.onPlayerError(error)
        }

        override fun onRenderedFirstFrame() {
            // State 3 is published on every first frame while mIsProviderChanged is set;
            // checkProviderChanged is cleared so that a later error no longer reports state 4.
            if (mIsProviderChanged) {
                providerChangedState.set(3)
                TraceLog.i("TrainingViewModel", "[switchBitrate] suc")
            }
            checkProviderChanged = false
            super.onRenderedFirstFrame()
        }

        override fun onSeiInfo(eventInfo: AnalyticsListener.EventTime?, seiInfo: String) {
            if (!seiInfo.startsWith("sysato")) {
                return
            }

            // Drops the six-character "sysato" prefix checked above; the rest is parsed as json.
            val json = seiInfo.substring(6)
            val seiModels = createSeiModel(json)
            if (seiModels.isEmpty()) {
                return
            }

            val consumeSeiInfoMap = consumedSeiInfo
            val seiInfoList = ArrayList<SeiInfo>()
            seiInfoList.addAll(seiModels)

            // The result is null when EndLive was already consumed and empty when every type is a
            // repeat; either case ends handling here.
            val curSeiInfos: ArrayList<SeiInfo>? = filterSeiInfo(consumeSeiInfoMap, seiInfoList)
            if (curSeiInfos == null || curSeiInfos.size <= 0) {
                return
            }

            // The batch is recorded as consumed before dispatch, so a repeat with the same or a
            // lower id is filtered out on its next arrival even if handling below throws.
            addConsumeSeiInfo(curSeiInfos)
            for (sei in curSeiInfos) {
                val o = JSONObject(sei.cnt)
                val startTime = o.optLong("startTime")
                val currentServerTime = o.optLong("currentServerTime")
                o.optLong("endTime")
                LogUtil.v("TrainingViewModel", "Live-sei: $sei")

                val playbackParameters = player.getPlaybackParameters()
                // speed > 1
                val hasLatency = playbackParameters != null && playbackParameters.speed > 1.0f

                printSeiLog(sei)
                // StartLive passes startTime as both the start and the server time, while Living
                // passes the currentServerTime from the payload. EndLive stops training through
                // stopTrain. endInteractive sets scheduleState to 33.
                when (sei.type) {
                    "Living" -> mLivePlayState.updatePosition(
                        startTime,
                        currentServerTime,
                        hasLatency
                    )
                    "endQuestionInteractive" -> exitQA(sei)
                    "StartLive" -> mLivePlayState.updatePosition(
                        startTime,
                        startTime,
                        hasLatency
                    )
                    "EndLive" -> liveCourseEnd("SEI") // 直播已关闭
                    "startInteractive" -> checkScheduleState(
                        o.optString(
                            "interactId"
                        )
                    )
                    "startQuestionInteractive" -> qaViewModel?.onInteractive(sei.cnt)
                    "startQuestionDetail" -> qaViewModel?.getQuestionDetail(sei.cnt)
                    "LiveCueUser" -> mLiveActionObservable.sendAction("cue", o.optLong("accountId").toString())
                    "endInteractive" -> scheduleState.set(33)
                    else -> {}
                }
            }
        }
    }

    /**
     * Replaces the accompany snapshot with each server result. It is started at the end of
     * doStartTrain and released by onStateModeChanged once mode goes above 20.
     */
    private val livingDataSocket: LivingDataSocket = object : LivingDataSocket(this) {
        override fun onReceiveSnapshot(result: LiveStartResp) {
            updateSnapshot(
                result.realtimeDataUsers,
                result.numberOfParticipants,
                result.numberOfReservedUsers
            )
        }
    }

    init {
        val context = VirgoApplication.getContext()
        val filter = IntentFilter().apply {
            addAction("com.sysato.player.rebuffer_begin")
            addAction("com.sysato.player.rebuffer_end")
        }

        // Listens for the player's rebuffer begin and end broadcasts for the whole life of the
        // view model; destroy undoes this.
        LocalBroadcastManager.getInstance(context).registerReceiver(mPlayerStateReceiver, filter)
    }

    /**
     * Adds a HeartRateModule to exitables. Each reading updates the latest record and status, then
     * backfills the per-second cache around the current live position.
     */
    override fun onTrainStart() {
        exitables.add(
            HeartRateModule(this, object : HeartRateStatusListener {
                override fun onReceiveHeartRate(heartRate: Int) {
                    val currentTimeMillis = System.currentTimeMillis()
                    trainingStats.heartRateRecord.setLatestValue(heartRate, currentTimeMillis)
                    trainingStats.heartRateStatus.setConnected(true)
                    trainingStats.heartRateStatus.setHeartRate(heartRate)

                    // Without a value cache there is nothing to backfill, and the latest value and
                    // status set above remain.
                    val arr = trainingStats.heartRateRecord.valueCache ?: return
                    val currentTimeInSec = (getCurrentPosition() / 1000f).roundToInt()
                    // 用一定范围内的心率进行补值
                    val range = 3

                    val start = Math.max(0, currentTimeInSec - range)
                    val end = Math.min(currentTimeInSec + range, (courseInfo.duration / 1000).toInt())
                    // Example: position 100 s and duration 3600000 ms give start 97 and end 103,
                    // so seconds 97 to 102 that are null or 0 get the new rate. The window reaches
                    // 3 s back and 2 s forward and stops at the course length in seconds.
                    for (i in start until end) {
                        if (arr[i] == null || arr[i]?.toInt() == 0) {
                            arr[i] = heartRate
                        }
                    }
                }

                override fun onConnectionChanged(connected: Boolean) {
                    trainingStats.heartRateStatus.setConnected(connected)
                }
            })
        )
    }

    /**
     * After release it does nothing. In mode 20 a pause ends the live training through stopTrain
     * with isCompleted true; other modes use the base pause.
     */
    override fun onPause() {
        if (released) return

        if (trainingState.mode.get() == 20) {
            stopTrain("liveOnPause", true, null)
        } else {
            super.onPause()
        }

    }

    /**
     * Clamps the request to the segment range: with 5 segments, position 9 becomes 4 and -2
     * becomes 0. The pair is updated only when the target differs from the segment at the current
     * live position.
     */
    override fun setSegment(position: Int) {
        if (!isPlayable()) {
            return
        }

        val currentIndex: Int = findSegmentIndex(getCurrentPosition())
        val target = Math.min(
            Math.max(
                0,
                position
            ), courseInfo.segments.size - 1
        )
        if (target != currentIndex) {
            updateSegmentPair(currentIndex, target)
        }
    }

    /**
     * Resets SEI dedupe and logging state, then builds mLivePlayState before delegating;
     * courseInfo!! throws if the course is null.
     */
    override fun onEnterTrain(courseInfo: CourseInfo?) {
        clearSei()
        mLivePlayState = LivePlayState(courseInfo!!)
        super.onEnterTrain(courseInfo)
    }

    /**
     * Requires both a logged-in user and a non-empty accountId; updateSnapshot uses this to skip
     * accompany data for guests.
     */
    fun isLogin(): Boolean {
        val accountInfo = UserInfoRepository.getInstance()
        return (accountInfo.hasLogin() && !TextUtils.isEmpty(accountInfo.userInfo!!.accountId))
    }

    /**
     * Steps run in this order: seed the accompany snapshot from the course, register
     * playerListener, prepare and play the stream, set mode 20, then start AI, the snapshot timer
     * and the data socket. A released model logs and returns without touching the player.
     */
    override fun doStartTrain(from: String) {
        if (released) {
            TraceLog.e("TrainingViewModel", "[doStartTrain] released, ignore from: $from")
            return
        }

        updateSnapshot(
            courseInfo.userTrainingSnapshots,
            courseInfo.liveRoomUserCount,
            0
        )
        started.set(true)
        val liveInfo = courseInfo.liveInfo

        val uri = Uri.parse(liveInfo.playStream)
        val urls = liveInfo.playUrls?.toList() ?: emptyList()

        val name = courseInfo.name
        val courseId = courseInfo.id
        val contentId = courseInfo.contentId
        val categoryCode = courseInfo.categories.getOrNull(0)?.code
        val liveId = liveInfo.liveId

        // The url flagged as selected supplies protocol, provider and codec; with none selected,
        // or a missing field, the liveInfo values are used.
        val selectedUrl = urls.firstOrNull { it.selected }
        val protocol = selectedUrl?.protocol ?: liveInfo.protocol
        val selectedProvider = selectedUrl?.provider ?: liveInfo.provider
        val videoCodec = selectedUrl?.codec ?: liveInfo.videoCodec
        val selectEntries =
            "prepareMedia name: %s, course_id: %s, live_id: %s, uri: %s, protocol: %s, provider: %s, codec: %s".format(
                Locale.ENGLISH,
                name,
                courseId,
                liveId,
                uri,
                protocol,
                selectedProvider,
                videoCodec
            )

        DelegatingLogger.log("TrainingViewModel", selectEntries, null)

        player.addEventListener(playerListener)
        val prepareParams = PlayController2.PrepareParams.Builder(uri)
            .setMultiBitrateUrls(urls)
            .setRepeatMode(0)
            .setPlayWhenReady(true)
            .setMute(false)
            .setReportRebufferSlice(true)
            .setRtmpAdaptiveSpeedEnabled(true)
            .setProtocol(protocol)
            .setCdnProvider(selectedProvider)
            .setVideoCodec(videoCodec)
            .enableCaching(false)
            .putExtra("content_id", contentId!!)
            .putExtra("course_id", courseId)
            .putExtra("live_id", liveId)
            .putExtra("course_name", name)
            .putExtra("content_type", courseInfo.contentType)
            .putExtra("ai_type", courseInfo.type)
        // The course_category extra is added only when the first category has a code.
        val featureLed = if (categoryCode != null) {
            prepareParams.putExtra("course_category", categoryCode)

            val ledCategories = listOf(
                "YOGA",
                "STRECHING",
                "BARRE",
                "PILATES",
                "POSTURE_CORRECTION",
                "TAIJI",
                "MEDITATION",
                "INJURY_PREVENTION",
                "PRE_POST_NATAL",
            )

            if (ledCategories.contains(categoryCode)) PlayController2.PrepareParams.MediaTypeForReactiveLed.LIVE_COURSE_NO_LED
            else PlayController2.PrepareParams.MediaTypeForReactiveLed.LIVE_COURSE_LED
        } else {
            PlayController2.PrepareParams.MediaTypeForReactiveLed.LIVE_COURSE_NO_LED
        }
        // 直播课目前固定关闭随动灯效
        prepareParams.setMediaTypeForReactiveLed(PlayController2.PrepareParams.MediaTypeForReactiveLed.LIVE_COURSE_NO_LED)
        // The stream is prepared before mode 20 is set and play is called. onTick only drives
        // progress in mode 20 once playbackState reaches 3.
        player.prepare(prepareParams.build())
        trainingStats.heartRateStatus.reset()
        trainingState.mode.set(20)
        play("doStartTrain-$from")
        liveAiDelegate?.start()
        trainingState.notifyChange()
        startLoopSnapshot()
        livingDataSocket.start()
    }

    /**
     * Live position is the section progress that SEI updates feed into mLivePlayState, not the
     * player's own media position.
     */
    override fun getCurrentPosition(): Long {
        return mLivePlayState.sectionProgress
    }

    /**
     * Jumping to points, relative seeks and next-point jumps are refused by returning false from
     * each override.
     */
    override fun doJumpPoint(force: Boolean): Boolean {
        return false
    }

    override fun seekRelative(timeInMillis: Long): Boolean {
        return false
    }

    /**
     * Always true here, so stopTrain records ai_state whenever an aiController exists.
     */
    override fun isAiRequired(): Boolean {
        return true
    }

    override fun doNextJumpPoint(): Boolean {
        return false
    }

    /**
     * While the position stays inside the current handler's subsection, the handler just keeps
     * running. Otherwise the method stops the old handler, saves its report data, starts a new
     * LiveSubSectionAiHandler or none, and reports the change through onSubSectionChanged.
     */
    override fun updateSubSection(position: Long) {
        val handler = subSectionAiHandler
        if (handler != null && containsPosition(handler.subSection, position)) {
            val subSection = handler.subSection
            if (courseInfo.evaluation) {
                val end = subSection.start + subSection.duration
                // 当前子区间结束前3秒，预先切换下一子区间的AI支持状态
                if (end / 1000 - position / 1000 == 3L) {
                    val next = findSubSectionAt(position + 3500)
                    if (next != null && !TextUtils.equals(next.id, subSection.id) && !subSection.isSupportAi) {
                        val isSame = aiSupported.get() == next.isSupportAi
                        aiSupported.set(next.isSupportAi)

                        // ObservableBoolean.set does not notify when the value is unchanged, so
                        // the notification is forced to let observers react to the boundary
                        // anyway.
                        if (isSame) {
                            aiSupported.notifyChange()
                        }
                    }
                }
            }
            handler.trainingOnGoing()
            return
        }

        // The previous subsection id is captured before any change so that onSubSectionChanged
        // fires only when the id actually changes.
        val lastSubSection = subSectionState.subSection
        val currentSubSectionId = lastSubSection?.id

        val newSubSection = findSubSectionAt(position)
        currentSubSection.set(newSubSection)

        val oldReportData: Map<String, Any>?
        if (newSubSection == null) {
            val prev = subSectionAiHandler
            if (prev != null) {
                oldReportData = subSectionState.reportData
                prev.stop()
                subSectionAiHandler = null
                if (aiController != null && scheduleState.get() != 32) {
                    if (!(qaViewModel != null && qaViewModel!!.isVisible)) {
                        liveAiDelegate?.start()
                    }
                }

                subSectionState.subSection = null
                // -1 is sent as childSegmentIndex by generateSyncData while no subsection is
                // active.
                subSectionState.previousCount = -1

                subSectionState.reset()
                subSectionState.notifyChange()
            } else oldReportData = null
        } else {
            // A new handler is built when none exists or the subsection id changed. The old
            // handler's reportData is read before stop() so it can be passed on.
            if (subSectionAiHandler == null || !TextUtils.equals(
                    subSectionAiHandler!!.subSection.id, newSubSection.id
                )
            ) {
                oldReportData = if (subSectionAiHandler != null) {
                    val prev = subSectionState.reportData
                    subSectionAiHandler!!.stop()
                    prev
                } else null

                subSectionState.subSection = newSubSection
                // Index of the subsection within its parent segment's list; indexOf gives -1 if it
                // is absent.
                subSectionState.previousCount = courseInfo.segments[newSubSection.parentSegmentIndex].subSections.let {
                    it.indexOf(newSubSection)
                }

                subSectionAiHandler = LiveSubSectionAiHandler(
                    newSubSection,
                    this, player, aiController, subSectionState,
                    courseInfo.course, videoBuffering
                )

                // With scheduleState 32, set when the schedule check fails or returns false,
                // neither the handler nor the pose delegate is started. The handler is still kept
                // for the next position check.
                if (scheduleState.get() != 32) {
                    subSectionAiHandler!!.start()
                    if (aiController != null && !newSubSection.isSupportAi) {
                        if (!(qaViewModel != null && qaViewModel!!.isVisible)) {
                            liveAiDelegate?.start()
                        }
                    }
                }
            } else oldReportData = null

            subSectionAiHandler?.trainingOnGoing()
        }

        if (!TextUtils.equals(currentSubSectionId, subSectionState.subSection?.id)) {
            onSubSectionChanged(lastSubSection, subSectionState.subSection, oldReportData)
        }
    }

    /**
     * 开始直播前轮询课程信息
     */
    @SuppressLint("CheckResult")
    fun loopCourseInfo() {
        // Cancelling first keeps at most one polling timer. The first request goes out after 100
        // ms, then every 5000 ms from the timer thread, and results are observed on the main
        // thread.
        courseInfoTimer?.cancel()
        val timer = Timer()
        courseInfoTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                mGetLiveCourse.observeOn(AndroidSchedulers.mainThread()).subscribeWith(LiveCourseInfoObserver(this@LiveTrainingViewModel))
            }
        }, 100, 5000)
    }

    fun stopLoopCourseInfo() {
        // 停止轮询直播课状态
        courseInfoTimer?.cancel()
    }

    /**
     * Wraps the controller in a pose detector with auto report off. Detected action ids go to
     * aiActionId and activity scores go through updateMotionPower, where they may be collected for
     * the live data report.
     */
    override fun setAiController(aiController: AiController) {
        this.aiController = aiController
        val config = AiPoseDetectConfig.newInstance()
        val delegate = object : AiPoseDetector(aiController, config) {
            override fun onActionDetected(actionId: Int) {
                aiActionId.set(actionId)
            }

            override fun onCheckUserState(userStateResult: UserStateResult) {
                updateMotionPower(userStateResult.activityScore)
            }
        }
        delegate.setDelegateName("TrainingViewModel")
        delegate.setAutoReport(false)
        liveAiDelegate = delegate
    }

    /**
     * Modes 10, 30 and 40 only push progress, and modes other than 20 do nothing. Mode 20 marks
     * user activity and advances live progress when the stream is playable.
     */
    override fun onTick() {
        if (trainingState.mode.get() == 10) {
            notifyPlayProgressAsync(false)
            return
        } else if (trainingState.mode.get() == 30 || trainingState.mode.get() == 40) {
            notifyPlayProgressAsync(false)
            return
        } else if (trainingState.mode.get() != 20) {
            return
        }

        PowerStateManager.getInstance().userActivity()

        val isLiving = "LIVING" == courseInfo.liveStreamStatus

        // 如果服务端返回状态是直播中就进播
        if (isLiving && 3 == player.playbackState) {
            reCheck = false
            // Once live and ready, any pending status poll is dropped and reCheck is cleared, so a
            // later drop out of this branch arms a new one.
            mCheckStatusHandler.removeMessages(11)
            val status = mLivePlayState.playProgressStatus
            // 进入课程正式区
            if (mLivePlayState.isSectionStart) {

                // 在直播时播放进度位置
                if ("living" == status) {
                    trainingStats.markStart()
                    val currentPos = getCurrentPosition()
                    mLiveStreamStatusObservable.setStatus("living")
                    dealLivePlayProgress(currentPos)
                } else if ("live_come_to_end" == status) {
                    // 直播内容已结束
                    trainingStats.markEnd()
                    // Once the live content has ended, the current subsection is closed by passing
                    // Int.MAX_VALUE as the position.
                    updateSubSection(Int.MAX_VALUE.toLong())
                }
            }

            mLiveStreamStatusObservable.setStatus(status)

            trainingState.notifyChange()
            retryPlayIfNeeded()
            notifyPlayProgressAsync(false)
            updateVideoBuffer()
        } else {
            // 直播暂未开始，在课程准备区
            mLivePlayState.enterException()
            // The reCheck flag keeps repeated ticks from queueing more polls. After the first
            // poll, checkLiveStatus keeps rescheduling itself every 3 s.
            if (!reCheck) {
                mCheckStatusHandler.sendEmptyMessageDelayed(11, 3000)
                reCheck = true
            }
            notifyPlayProgressAsync(false)
        }
    }

    /**
     * Mode 0 starts course-info polling; any other mode stops it. Modes above 20 also release the
     * data socket.
     */
    override fun onStateModeChanged() {
        super.onStateModeChanged()
        val mode = trainingState.mode.get()
        if (mode == 0) {
            loopCourseInfo()
        } else {
            if (mode > 20) {
                livingDataSocket.release()
            }
            stopLoopCourseInfo()
        }
    }

    /**
     * Ignored outside the course section. Otherwise the tick time is added and the played second
     * is marked: 12345 ms marks index 12, and negative positions mark nothing.
     */
    override fun recordTrainTime(timeInMillis: Long) {
        if (!mLivePlayState.isInSection) {
            return
        }

        trainingStats.addTrainTime(tickElapsed())
        trainingStats.playPosition = timeInMillis
        val index = (timeInMillis / 1000).toInt()
        if (index >= 0) {
            trainingStats.playedSeconds[index] = 1
        }
    }

    /**
     * A status of 0 is ignored unless mode is 20 or 0. User calls set userPaused to whether status
     * is 10. Status 0 retries the player unless playbackState is 2, then resumes unless the user
     * paused; after an error, play is only forced on, stamping lastRetryTime, when the user has
     * not paused. Any other status pauses.
     */
    override fun applyPlayStatus(status: Int, fromUser: Boolean, from: String?) {
        TraceLog.i(
            "TrainingViewModel",
            "[setPlayStatus] from: %s, status: %s, fromUser: %s, playWhenReady: %s, userPaused: %s, mode: %s",
            from,
            TrainingState.getPlayStatusName(status),
            fromUser,
            player.playWhenReady,
            userPaused,
            trainingState.mode.get()
        )
        if (trainingState.mode.get() != 20 && trainingState.mode.get() != 0 && status == 0) {
            TraceLog.e("TrainingViewModel", "[setPlayStatus] ignore!!!")
            return
        }
        trainingState.playStatus.set(status)
        if (fromUser) {
            userPaused = status == 10
        }
        if (status == 0) {
            if (2 != player.playbackState) {
                player.retry()
            }
            if (player.playbackError == null) {
                player.playWhenReady = !userPaused
            } else if (!userPaused && !player.playWhenReady) {
                lastRetryTime = SystemClock.elapsedRealtime()
                player.playWhenReady = true
            }
        } else {
            player.playWhenReady = false
        }
    }

    /**
     * Shows the upload overlay while reporting. Success stores the response and sets mode 50;
     * failure sets mode 40. Both force a progress sync, then call b, then dismiss the overlay.
     */
    private fun reportStop(b: DataResultCallback<Void>) {
        LoadingOverlay.showUpload()
        trainingReporter.reportTrainStop(trainingStats,
            object : DataResultCallback<TrainingStopResponse> {
                override fun onSuccess(v: TrainingStopResponse?) {
                    trainingStats.stopResponse = v
                    trainingState.mode.set(50)
                    trainingState.notifyChange()
                    notifyPlayProgressAsync(true)
                    b.onSuccess(null)
                    LoadingOverlay.dismiss()
                }

                override fun onError(errCode: String, errMsg: String) {
                    trainingState.mode.set(40)
                    trainingState.notifyChange()
                    notifyPlayProgressAsync(true)
                    b.onError(errCode, errMsg)
                    LoadingOverlay.dismiss()
                }
            })
    }

    /**
     * Mode 50 answers success at once; mode 30 answers with the reporting-in-progress error.
     * Otherwise it records whether the live position reached the duration (only from mode 20 or
     * below), sets mode 30, closes the subsection and reports. USER_RETRY reports without the
     * segment update, scene reset and pause.
     */
    override fun stopTrain(from: String, isCompleted: Boolean, callback: DataResultCallback<Map<String, Any?>>?) {
        // 清理放弃动作的activityScore
        clearActivityScores()

        MetricReporter.newTrackEvent("content_live_stop")
            .put("from", from)
            .put("trainingTime", trainingStats.trainTime)
            .put("isSectionStart", mLivePlayState.isSectionStart)
            .put("content_id", courseInfo.contentId)
            .put("course_id", courseInfo.id)
            .put("video_codec", courseInfo.liveInfo.videoCodec)
            .report()

        val stopCallback = StopTrainCallback(callback, this)
        started.set(false)

        if (trainingState.mode.get() == 50) {
            stopCallback.onSuccess(null)
            return
        } else if (trainingState.mode.get() == 30) {
            stopCallback.onError("", AppContext.getContext().getString(R.string.reporting_training_tip))
            return
        }

        if (trainingState.mode.get() <= 20) {
            trainingStats.finished = getCurrentPosition() >= courseInfo.duration
        }

        // The mode is captured before it becomes 30 so that training already in mode 40 skips the
        // final segment pair update.
        val previousMode = trainingState.mode.get()
        markTrainingEnd(from)
        trainingState.mode.set(30)
        trainingState.notifyChange()
        updateSubSection(Int.MAX_VALUE.toLong())

        if ("USER_RETRY" == from) {
            reportStop(stopCallback)
            return
        }

        if (previousMode != 40) {
            updateSegmentPair(trainingState.segmentIndex.get(), Int.MAX_VALUE)
        }
        notifyPlayProgressAsync(true)
        setScene(null, "stopTrain")
        pausePlay("stopTrain")
        reportStop(stopCallback)

        // Without an AI controller, nothing remains after the report. Otherwise ai_state is
        // recorded from the camera state and aiDelegate is removed from the controller.
        val controller = aiController ?: return
        if (isAiRequired()) extraReportParams["ai_state"] =
            controller.state.isCameraOk.toString()
        controller.removeAiDelegate(aiDelegate)
    }

    /**
     * After the base teardown, it stops the pose delegate, detaches playerListener, cancels the
     * snapshot timer, clears SEI state and unregisters the rebuffer receiver.
     */
    override fun destroy(from: String) {
        super.destroy(from)
        liveAiDelegate?.stop()
        player.removeEventListener(playerListener)
        snapshotTimer?.cancel()
        clearSei()
        LocalBroadcastManager.getInstance(VirgoApplication.getContext())
            .unregisterReceiver(mPlayerStateReceiver)
    }

    /**
     * Resets the SEI log flags and the consumed map, so SEI data after this point is handled as
     * new, including a fresh EndLive.
     */
    private fun clearSei() {
        mIsPrintLivingStatus = false
        mSeiInfoType = null

        consumedSeiInfo.clear()
    }

    /**
     * Example sequence Living, Living, StartLive, StartLive, Living: only the first Living and the
     * first StartLive are logged, because the Living flag stays set until clearSei.
     */
    private fun printSeiLog(curSeiInfo: SeiInfo) {
        // 直播SEI只在第一次和type改变的时候输出一次日志
        if ("Living" == curSeiInfo.type) {
            if (!mIsPrintLivingStatus) {
                mSeiInfoType = curSeiInfo.type
                mIsPrintLivingStatus = true
                TraceLog.i("TrainingViewModel", "SEI-" + curSeiInfo.type + ": " + curSeiInfo)
            }
        } else {
            if (mSeiInfoType == null || curSeiInfo.type != mSeiInfoType) {
                mSeiInfoType = curSeiInfo.type
                TraceLog.i("TrainingViewModel", "SEI-" + curSeiInfo.type + ": " + curSeiInfo)
            }
        }
    }

    /**
     * 3s后再次拉取直播状态
     */
    private fun reCheck() {
        // Removing before sending keeps at most one status poll pending even when dealStatus and
        // checkLiveStatus both call this.
        mCheckStatusHandler.removeMessages(11)
        mCheckStatusHandler.sendEmptyMessageDelayed(11, 3000)
        reCheck = true
    }

    /**
     * Order: update the subsection, compute the segment, then, only while playing with a positive
     * player position, record time, heart rate and ranking. After that it creates missing segment
     * stats, syncs the segment pair and takes a point snapshot.
     */
    private fun dealLivePlayProgress(currentPos: Long) {
        updateSubSection(currentPos)

        val result = trainingState.calculateProgress(currentPos)
        val segment = result.second
        val currentSegmentIndex = result.first
        trainingStats.segment = segment
        if ("playing" == playStateName && player.currentPosition > 0L) {
            recordTrainTime(getCurrentPosition())
            recordHeartRate()
            if (courseInfo.isSupportScore()) {
                updateRanking()
            }

            trainingStats.notifyChange()
        }
        // Segment stats are created once per segment id, stamped with the wall clock and the train
        // time at first entry.
        if (trainingStats.segmentStats[segment.id] == null) {
            val segmentStats = SegmentResult(segment, trainingStats)
            segmentStats.startMillis = System.currentTimeMillis()
            segmentStats.pauseMillis = trainingStats.trainTime
            trainingStats.segmentStats[segmentStats.id] = segmentStats
        }
        // updateSegmentPair is called when the computed segment index differs from
        // trainingState.segmentIndex.
        if (currentSegmentIndex == null || currentSegmentIndex != trainingState.segmentIndex.get()) {
            updateSegmentPair(trainingState.segmentIndex.get(), currentSegmentIndex!!)
        }
        gatherAndGetSnapshots()
    }

    /**
     * 获取直播课状态，播放直播课
     */
    @SuppressLint("CheckResult")
    private fun checkLiveStatus() {
        // On success it copies actualStartTime when present, then liveStatus and liveStreamStatus,
        // which become null if the body is null. It then runs dealStatus and always schedules the
        // next poll; errors schedule it too.
        val api = VirgoRepository.getInstance()
        api.getLiveContentStatus(courseInfo.contentId, courseInfo.liveInfo!!.liveId, object : ApiObserver<LiveContentStatus?>() {
            override fun onSuccess(status: LiveContentStatus?) {
                if (status != null) {
                    val actualStartTime = status.actualStartTime
                    if (actualStartTime != null) {
                        courseInfo.liveInfo!!.actualStartTime = actualStartTime.toLong()
                    }
                }

                courseInfo.liveInfo!!.liveStatus = status?.liveStatus
                courseInfo.liveStreamStatus = status?.liveStreamStatus

                dealStatus()

                reCheck()
            }

            override fun onError(errCode: String?, errMsg: String?) {
                super.onError(errCode, errMsg)
                reCheck()
            }
        })
    }

    /**
     * 根据直播流的状态做不同处理
     * 课程已结束则结束训练；LIVING则重新播放；WAITING显示教练准备中；ENDED停止播放并显示教练已离开
     */
    private fun dealStatus() {
        // A course liveStatus of ENDED ends training before the stream status is considered.
        // LIVING restores the progress status and requests play; a stream ENDED stops the player;
        // any other status reschedules a poll.
        val streamStatus = courseInfo.liveStreamStatus
        val courseStatus = courseInfo.liveInfo!!.liveStatus

        TraceLog.i("TrainingViewModel", "dealStatus, streamStatus=$streamStatus, courseStatus=$courseStatus")
        if ("ENDED" == courseStatus) {
            liveCourseEnd("CheckStream") // 直播已关闭
            return
        }

        if (streamStatus != null) {
            when (streamStatus) {
                "LIVING" -> {
                    mLiveStreamStatusObservable.setStatus(mLivePlayState.playProgressStatus)
                    reCheck = false
                    applyPlayStatus(
                        0,
                        false,
                        "liveRetryPlay"
                    )
                }
                "ENDED" -> {
                    player.stop()
                    mLiveStreamStatusObservable.setStatus("coach_leave")
                }
                "WAITING" -> mLiveStreamStatusObservable.setStatus("coach_prepare")
            }
        }

        if ("LIVING" != streamStatus) {
            reCheck()
        }
    }

    /**
     * 发送上课请求，等待上课
     */
    private fun checkScheduleState(interactId: String?) {
        // Empty ids are ignored. The id is stored every time, but the check request goes out only
        // from state 10: 20 while pending, 31 on a true result, 32 on false, null or error.
        if (TextUtils.isEmpty(interactId)) {
            return
        }

        this.mInteractId = interactId!!
        if (scheduleState.get() == 10) {
            scheduleState.set(20)
            val api = VirgoRepository.getInstance()
            api.checkLiveCourseScheduleState(this.mInteractId.toLong(), object : ApiObserver<Boolean?>() {
                override fun onSuccess(result: Boolean?) {
                    scheduleState.set(if (result == true) 31 else 32)
                }

                override fun onError(errCode: String?, errMsg: String?) {
                    super.onError(errCode, errMsg)
                    scheduleState.set(32)
                }
            })
        }
    }

    /**
     * 课程结束
     */
    private fun liveCourseEnd(from: String) {
        stopTrain("liveCourseEnd-$from", true, null) // 直播已关闭
    }

    /**
     * msg stays empty for statuses without a mapped string, such as living.
     */
    private fun getLiveStatus(): Map<String, Any> {
        val liveInfo: MutableMap<String, Any> = LinkedHashMap()
        val status = mLiveStreamStatusObservable.playStatus
        var msg = ""
        when (status) {
            "coach_leave" -> msg = AppContext.getContext()
                .getString(R.string.live_training_status_coach_is_leave)
            "live_come_to_end" -> msg = AppContext.getContext()
                .getString(R.string.live_come_to_end)
            "coach_prepare" -> msg = AppContext.getContext()
                .getString(R.string.live_training_status_coach_is_preparing)
            "live_come_to_start" -> msg = AppContext.getContext()
                .getString(R.string.live_come_to_start)
        }
        liveInfo["status"] = mLiveStreamStatusObservable.playStatus
        liveInfo["isShowProviderChangePop"] = mIsReBufferIng
        liveInfo["msg"] = msg
        return liveInfo
    }

    /**
     * 识别手势成功，发送上课请求，上课
     */
    fun scheduleNextLiveCourse() {
        // Without an interactId nothing is sent. Success sets scheduleState 30 and tracks the
        // gesture; failure only logs and leaves the state unchanged.
        if (TextUtils.isEmpty(mInteractId)) {
            return
        }

        VirgoRepository.getInstance().scheduleLiveCourse(mInteractId.toLong(), object : ApiObserver<Boolean?>() {
            override fun onSuccess(result: Boolean?) {
                scheduleState.set(30)
                trackHandsUp("trigger", "gesture_detect_success")
            }

            override fun onError(errCode: String?, errMsg: String?) {
                super.onError(errCode, errMsg)
                LogUtil.e("TrainingViewModel", "scheduleNextLiveCourse failed: $errMsg")
            }
        })
    }

    fun trackHandsUp(action: String, elementName: String) {
        PageTrackBuilder.create(action, "virgo_classroom", elementName)
            .put("scene", "inclass_livecourse_reserve")
            .put("record_id", if(courseInfo == null) null else courseInfo!!.recordId)
            .report()
    }

    /**
     * 记录心率
     */
    private fun recordHeartRate() {
        // The heart-rate course offset is fixed once, from the live position at the first
        // in-section call, while it is still -1.
        if (!mLivePlayState.isInSection) {
            return
        }

        if (trainingStats.heartRateRecord.getCourseStartOffsetInMillis() == -1L) {
            trainingStats.heartRateRecord.setCourseStartOffsetInMillis(getCurrentPosition())
        }

        trainingStats.heartRateRecord.record(trainingStats.trainTime)
    }

    /**
     * 添加收集的数据源
     */
    private fun gatherAndGetSnapshots() {
        // Example: duration 600000 and remainingTime 575000 give step 25, a multiple of 5, so a
        // snapshot at point 25000 is added unless one with that point exists. Heart rate is
        // included only when connected and positive.
        if (!mLivePlayState.isInSection) {
            return
        }
        synchronized(mSnapshot) {
            // 已进行的秒数
            val currentStep = (courseInfo.duration - trainingState.remainingTime) / 1000
            // 当处于5的整数，并且不在已存在列表中时，存入快照
            if (currentStep % 5 == 0L && !trainingStats.pointSnapshots.contains(
                    PointSnapshot(
                        currentStep * 1000
                    )
                )
            ) {
                val pointSnapshot =
                    PointSnapshot()
                pointSnapshot.point = currentStep * 1000
                val heartRateStats =
                    trainingStats.heartRateStatus
                if (heartRateStats.isConnected) {
                    val heartRate = heartRateStats.heartRate
                    if (heartRate > 0) {
                        pointSnapshot.heartRate = heartRate
                    }
                }
                pointSnapshot.calories = trainingStats.getCalories()
                trainingStats.pointSnapshots.add(pointSnapshot)
            }
        }
    }

    /**
     * Unforced calls are dropped in mode 50 or within tickInterval of the last send: with
     * tickInterval 1000 and a last send at 10000, a call at 10600 is skipped.
     */
    override fun notifyPlayProgress(force: Boolean) {
        // ignore already completed
        if (!force && (trainingState.mode.get() == 50 || SystemClock.elapsedRealtime() - lastSyncTime < tickInterval)) {
            return
        }
        lastSyncTime = SystemClock.elapsedRealtime()
        val response = BaseRes("SUCC")
        response.ac = "sync_playback_control"
        val bizData = generateSyncData()
        response.content = Gson().toJson(bizData)
        PlaybackSyncCommand.setLastPlaybackProgress(
            networkState.id, courseInfo.id, response
        )
        networkState.sendMessage(response)
        LogUtil.d("TrainingViewModel", "[notifyPlayProgress] $bizData")
    }

    /**
     * A stop report is made only when a record id exists, mode is 20 or above, some train time was
     * logged and the section has started; every other case is ignored.
     */
    override fun needIgnoreTrainingStopReport(): Boolean {
        if (TextUtils.isEmpty(trainingReporter.getRecordId())) {
            return true
        }
        if (trainingState.mode.get() < 20) {
            return true
        }
        if (trainingStats.trainTime > 0L && mLivePlayState.isSectionStart) {
            return false
        }
        return true
    }

    /**
     * Progress fields are left out in mode 50. The live block comes from getLiveStatus, and
     * childSegmentIndex from subSectionState.previousCount.
     */
    override fun generateSyncData(): Map<String, Any?> {
        val data: MutableMap<String, Any?> = LinkedHashMap()
        putCourseParams(data)
        data["type"] = "live"
        data["courseType"] = courseInfo!!.type
        data["duration"] = courseInfo.duration
        data["state"] = getTrainState()
        data["preparing"] = (trainingState.mode.get() == 10)
        if (trainingState.mode.get() == 10) {
            data["tips"] = AppContext.getContext()
                .getString(R.string.training_preparing_tip)
        }

        if (trainingState.mode.get() != 50) {
            var progress = trainingState.progress.get()
            var segmentProgress = trainingState.segmentProgress
            // While a subsection loops, progress is pinned to its end: start 120000 and duration
            // 30000 in a segment starting at 100000 give progress 150000 and segmentProgress
            // 50000. The realProgress fields still carry the true values.
            if (trainingState.segment != null && subSectionState.subSection != null && subSectionState.loopCount > 0) {
                progress = subSectionState.subSection!!.start + subSectionState.subSection!!.duration
                segmentProgress = progress - trainingState.segment!!.start
            }
            data["progress"] = progress
            data["segmentIndex"] = trainingState.segmentIndex.get()
            data["segmentProgress"] = Math.max(0L, segmentProgress)
            data["realProgress"] = trainingState.progress.get()
            data["realSegmentProgress"] = Math.max(0L, trainingState.segmentProgress)
        }
        data["complete"] = trainingStats.isCompleted

        data["recordId"] = trainingReporter.getRecordId()
        data["childSegmentIndex"] = subSectionState.previousCount
        data["live"] = getLiveStatus()
        data["isSupportBarrage"] = showBarrage.get()
        return data
    }

    /**
     * Synchronized on the instance because it is called from doStartTrain and from socket results.
     * Guests get no update, and null users are dropped before the list is handed to mSnapshot.
     */
    @Synchronized
    private fun updateSnapshot(
        snapshots: List<AccompanyUser?>?, userCount: Int,
        reservedUserCount: Int,
    ) {
        if (!isLogin()) return
        val newSnapshots = ArrayList<AccompanyUser?>()
        if (snapshots != null && !snapshots.isEmpty()) {
            newSnapshots.addAll(snapshots)
        }
        mSnapshot.setSnapshots(newSnapshots.filterNotNull(), userCount, reservedUserCount)
    }

    /**
     * First run after 200 ms, then every 1000 ms on the timer thread. Each run in mode 20 reports
     * own data and clears the activity scores; every third run also requests the shared snapshot.
     */
    private fun startLoopSnapshot() {
        if (snapshotTimer == null) {
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    if (trainingState.mode.get() != 20) return
                    if (snapshotCounter++ % 3 == 0) {
                        livingDataSocket.requestLiveSnapshot()
                    }
                    livingDataSocket.reportMyLiveData()
                    //生成数值后，就开始清理下
                    clearActivityScores()
                }
            }, 200, 1000)
            snapshotTimer = timer
        }
    }

    /**
     * 已消费过EndLive时返回null；本次解析出EndLive时只返回它；否则返回待处理的SEI列表
     * @param curSeiInfos 从一条SEI json中解析出的seiInfos
     */
    private fun filterSeiInfo(
        consumeSeiInfoMap: HashMap<String, SeiInfo>,
        curSeiInfos: ArrayList<SeiInfo>,
    ): ArrayList<SeiInfo>? {
        // Trace: consumed Living id 10, incoming Living 9, Living 12 and startInteractive 3 yield
        // Living 12, which is higher, and startInteractive, which is new. A consumed StartLive is
        // never dispatched again, whatever its id.
        if (consumeSeiInfoMap.size > 0 && consumeSeiInfoMap.containsKey("EndLive")) {
            return null
        }
        val result = ArrayList<SeiInfo>()

        // 处理server重推sei的问题: 对sei进行过滤，选出需要处理的
        val maxIdInfoMap = filterMaxId(
            curSeiInfos
        )
        // 优先处理结束直播sei
        val endSeiInfo: SeiInfo? = maxIdInfoMap["EndLive"]
        // EndLive is returned alone, so the other types from the same batch are not dispatched.
        if (endSeiInfo != null) {
            result.add(endSeiInfo)
            return result
        }
        for (key in maxIdInfoMap.keys) {
            val info: SeiInfo =
                maxIdInfoMap[key]!! // 处理server重推sei的问题: 判断该类型最新的type是否已经竟dispatch, 如果已经处理过就不处理
            consumeSeiInfoMap[key]?.let {
                if (info.id.toLong() > it.id.toLong() && !isStartLive(
                        key
                    )
                ) {
                    result.add(info)
                }
            } ?: result.add(info)
        }

        return sortSeiInfoList(result)
    }

    /**
     * @param inputInfos 需要排序的seiInfos
     * @return 将StartLive置顶，其余顺序不变
     */
    private fun sortSeiInfoList(inputInfos: ArrayList<SeiInfo>): ArrayList<SeiInfo> {
        // After filterMaxId there is at most one SeiInfo per type, so moving the first StartLive
        // to the front puts it ahead of Living and the rest of the batch.
        var startLiveSeiInfo: SeiInfo? = null
        for (info in inputInfos) {
            if (isStartLive(info.type)) {
                startLiveSeiInfo = info
                break
            }
        }
        if (startLiveSeiInfo != null) {
            inputInfos.remove(startLiveSeiInfo)
            inputInfos.add(0, startLiveSeiInfo)
        }
        return inputInfos
    }

    private fun isStartLive(seiTypeStr: String): Boolean {
        return "StartLive" == seiTypeStr
    }

    /**
     * filter the max id seinInfo, [seiType, MaxIdSeiInfo], by each singular type
     */
    private fun filterMaxId(
        curSeiInfos: ArrayList<SeiInfo>
    ): HashMap<String, SeiInfo> {
        // Keeps, for each type, the entry with the largest numeric id; on equal ids the earlier
        // entry stays. The ids must parse as Long.
        val result =
            HashMap<String, SeiInfo>()
        for (info in curSeiInfos) {
            val key = info.type
            val old = result[key]
            if (old == null) {
                result[key] = info
                continue
            }
            val newInfoId = info.id.toLong()
            val oldInfoId = old.id.toLong()
            if (newInfoId > oldInfoId) {
                result[key] = info
            }
        }
        return result
    }

    /**
     * The current pair is saved as lastBitrate and the requested names are stored before the
     * comparison. A request equal to the current pair therefore changes no flags or state.
     * Otherwise the switch starts, both flags are set and providerChangedState becomes 2.
     */
    fun switchBitrate(providerName: String?, resolutionName: String?) {
        TraceLog.i("TrainingViewModel", "[switchBitrate] ing")

        val multiBitrateInfo = getPlayController().getMultiBitrateInfo()
        lastBitrate = multiBitrateInfo
        curProviderName = providerName
        curResolutionName = resolutionName
        val lastProvideName = multiBitrateInfo?.first
        val lastResolutionName = lastBitrate?.second
        LogUtil.i(
            "TrainingViewModel",
            "【switchBitrate】mCurProviderName:$curProviderName mCurResolutionName:$curResolutionName lastProvideName:$lastProvideName lastResolutionName:$lastResolutionName"
        )
        if (lastProvideName == providerName && lastResolutionName == resolutionName) {
            return
        }
        // Both names are asserted non-null here, so a null argument reaches this call only if it
        // differs from the current pair.
        getPlayController().switchBitrate(providerName!!, resolutionName!!)
        checkProviderChanged = true
        mIsProviderChanged = true
        providerChangedState.set(2)
    }

    /**
     * Same provider with another resolution gives the resolution error; another provider with the
     * same resolution gives the provider error. Every other combination, including both changed,
     * gives the combined error.
     */
    fun toastSwitchError(): Int {
        TraceLog.i("TrainingViewModel", "[switchBitrate] error")

        val lastProvideName = lastBitrate?.first
        val lastResolutionName = lastBitrate?.second
        LogUtil.i(
            "TrainingViewModel",
            "【toastSwitchError】lastProvideName:$lastProvideName lastResolutionName:$lastResolutionName mCurProviderName:$curProviderName mCurResolutionName:$curResolutionName"
        )

        return if (lastProvideName == curProviderName && lastResolutionName != curResolutionName) {
            R.string.toast_live_video_resolution_change_error
        } else if (lastProvideName != curProviderName && lastResolutionName == curResolutionName) {
            R.string.toast_live_video_provider_change_error
        } else {
            R.string.toast_live_video_all_change_error
        }
    }

    /**
     * Scores are collected only when shadowMode and pushPoseData are both on and the course
     * supports upload during live.
     */
    fun canCollectionActivityValue(): Boolean {
        // 是否为影子/跟练模式、是否需要上传数据、当前课程是否支持记录能量值
        return UserSettingManager.getBoolean("shadowMode") &&
                UserSettingManager.getBoolean("pushPoseData") &&
                courseInfo.isSupportUploadDataByLive
    }

    override fun updateMotionPower(
        activityScore: Float,
    ) {
        super.updateMotionPower(activityScore)

        if (canCollectionActivityValue()) {
            // Uses the same instance lock as clearActivityScores, which the snapshot timer thread
            // calls after each report.
            synchronized(this) {
                mActivityScores.add(activityScore)
            }
        }
    }

    @Synchronized
    private fun clearActivityScores() {
        if (!CollectionUtils.isEmpty(mActivityScores)) {
            mActivityScores.clear()
        }
    }

    fun isLiving(): Boolean {
        return "living" == mLiveStreamStatusObservable.playStatus
    }

    /**
     * Only a visible Q&A is ended; the pose delegate restarts after it ends.
     */
    fun exitQA(currentSeiInfo: SeiInfo?) {
        if (qaViewModel != null && qaViewModel!!.isVisible) {
            qaViewModel?.endInteractive(currentSeiInfo?.cnt)
            liveAiDelegate?.start()
        }
    }

    /**
     * Later entries of the same type overwrite earlier ones, so the map keeps the last dispatched
     * id per type.
     */
    private fun addConsumeSeiInfo(curSeiInfos: ArrayList<SeiInfo>?) {
        if (curSeiInfos != null && curSeiInfos.size > 0) {
            for (sei in curSeiInfos) {
                consumedSeiInfo[sei.type] = sei
            }
        }
    }

    /**
     * Skips emitting when the emitter has already been disposed.
     */
    private fun <T> callOnError(
        observer: ObservableEmitter<T>,
        ex: Throwable,
    ) {
        if (!observer.isDisposed) {
            observer.onError(ex)
        }
    }

}
