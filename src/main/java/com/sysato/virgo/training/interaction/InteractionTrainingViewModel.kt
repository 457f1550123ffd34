/*
 * Runs an interactive training session: a TimelineController walks through verse items, and each
 * item is played by its own item view model and RoundPlayer, which this class learns about through
 * roundDelegate. Playback controls are forwarded to that active item. Its results and selections
 * are added to a shared TrainingReport. Once training starts, a coroutine ticks every second to
 * add train time and send a playback sync message. trainingState.mode moves through 0 (preview),
 * 20 (training), 30 (reporting), 40 (report failed) and 50 (reported). Stopping first waits for
 * the active item to stop, then reports the stop.
 */
package com.sysato.virgo.training.interaction

import android.net.NetworkInfo
import android.os.SystemClock

import com.sysato.extension.asFlow
import com.sysato.socket.bean.BaseRes
import com.sysato.virgo.R
import com.sysato.virgo.entity.ChoiceReportParam
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.Feedback
import com.sysato.virgo.entity.UserInfo
import com.sysato.virgo.training.interaction.timeline.TimelineController
import com.sysato.virgo.training.model.ScoreUnit
import com.sysato.virgo.training.module.HeartRateModule
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.training2.SubSectionAiHandler
import com.sysato.virgo.training2.TrainingViewModel
import com.sysato.virgo.training2.model.TrainingStopResponse
import com.sysato.virgo.utils.BusinessException
import com.sysato.virgo.widgets.LoadingView

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import unnamed.AlgorithmState
import unnamed.AppContainer
import unnamed.AppContext
import unnamed.ClientSession
import unnamed.GsonUtil
import unnamed.HeartRateStatusListener
import unnamed.TrainingReport
import unnamed.TrainingStatsData
import unnamed.LoadingOverlay
import com.sysato.utils.Logger
import unnamed.PlaybackSyncCommand
import unnamed.PreCacheManager
import unnamed.DataResultCallback
import unnamed.RoundDelegate
import unnamed.RoundPlayer
import unnamed.TimelineState
import unnamed.UserSession
import unnamed.resumeSafely
import unnamed.resumeWithExceptionSafely

/**
 * initialCourseInfo supplies the training type, recordId, contentId and the TrainingReport;
 * firstCourse goes only to the TimelineController.
 */
class InteractionTrainingViewModel(
    val initialCourseInfo: CourseInfo,
    firstCourse: CourseInfo,
    connection: ClientSession,
) :
    BaseTrainingViewModel("InteractionTraining-ViewModel", connection) {
    /**
     * Every coroutine here (timeline collector, per-second loop, mode collector, stop flow) runs
     * in this scope, so destroy ends them all by cancelling it.
     */
    private val scope = MainScope()
    /**
     * Latches to true only inside generateSyncData and is never reset; until it is true, a stop
     * without forceStop is refused.
     */
    private var reachedLowestTime = false
    val timelineController = TimelineController(initialCourseInfo, firstCourse)

    // item 级别的VM
    private var activeModel: BaseTrainingViewModel? = null
    /**
     * Set through roundDelegate.setItemController; its position drives effective duration, elapsed
     * time and getCurrentPosition.
     */
    private var activeRound: RoundPlayer? = null
    /**
     * Set to 1 by stopTrain while it waits for the active item to stop; onItemStop clears it and
     * the stop loop then proceeds. Reset to 0 by startTrain.
     */
    private val pendingStopCount = AtomicInteger(0)
    /**
     * Callback surface handed to item players: they report item end, selections, section changes
     * and preload requests back into this session.
     */
    val roundDelegate: RoundDelegate = object : RoundDelegate {
        /**
         * 模块播放完成
         */
        override fun onItemStop(verseId: String?) {
            // Latches finished: once any item reports finished, later items cannot turn it back to
            // false.
            if (!trainingStats.finished) {
                trainingStats.finished = activeModel?.trainingStats?.finished ?: false
            }

            val item: BaseTrainingViewModel? = activeModel
            // With no active item stats this returns before pendingStopCount is read, so a waiting
            // stopTrain continues only after its 5000 ms limit.
            val stats = item?.trainingStats ?: return
            val itemStats = TrainingStatsData()
            itemStats.effectiveDuration = stats.effectiveTrainTime
            // Only scored courses add score, unit and strong feedback count; otherwise only the
            // effective duration is appended.
            if (stats.courseInfo.isSupportScore) {
                itemStats.result = stats.score
                itemStats.unit = ScoreUnit.SCORE
                itemStats.strongFeedbackNum = stats.strongFeedbackNum
            }
            Logger.i(TAG, "onItemStop verseId:$verseId  $itemStats")
            appendTrainingStats("onItemStop", itemStats)

            // 对应一个item结束的地方
            val edgeVerseIds = timeline.verseConfig?.edgeVerseIds

            // A pending stop takes priority over advancing: the counter is cleared so stopTrain's
            // polling loop can exit and call doStopTrain.
            if (pendingStopCount.get() > 0) {
                pendingStopCount.set(0)
                return
            }

            // 没有边的时候要处理逻辑
            if (edgeVerseIds != null && edgeVerseIds.isEmpty()) {
                stopTrain("onItemStop-no-next", true, null)
                return
            }

            // Automatic advance always takes the first edge verse, recorded as no selection with
            // automatic interaction.
            timelineController.next(
                ChoiceReportParam(
                    edgeVerseIds?.first(),
                    ChoiceReportParam.SelectEnum.NONE,
                    ChoiceReportParam.InteractionEnum.AUTO,
                    ChoiceReportParam.InteractionMethod.AUTO_CONTROL
                )
            )
        }

        override fun setItemController(model: BaseTrainingViewModel?, round: RoundPlayer) {
            activeModel = model
            activeRound = round
        }

        /**
         * 更新当前片段
         */
        override fun setSection(section: CourseInfo.Segment) {
            (trainingStats as TrainingReport).segment = section
        }

        override val timeline: TimelineState
            get() = this@InteractionTrainingViewModel.timeline

        override val trainingViewModel: BaseTrainingViewModel
            get() = this@InteractionTrainingViewModel

        // A user choice records the round position as effective duration; a null or empty next id
        // ends training with forceStop true.
        override fun onSelect(choice: ChoiceReportParam) {
            val nextVerseId = choice.nextMaterialId
            Logger.i(TAG, "onSelect $choice")
            val stats = TrainingStatsData()
            activeRound?.let { stats.effectiveDuration = it.position() }
            appendTrainingStats("onSelect", stats)
            if (nextVerseId.isNullOrEmpty()) {
                stopTrain("onSelect-no-next", true, null)
                return
            }
            timelineController.next(choice)
        }

        override fun triggerPreload() {
            timelineController.preLoadNext()
        }
    }

    /**
     * Keys are inserted in the order vId, type, list. With a null edge list, return@let skips only
     * list. With no verseConfig, an empty map is still stored under interaction.
     */
    private fun appendInteraction(status: MutableMap<String, Any>) {
        val interaction: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
        timeline.verseConfig?.let {
            interaction["vId"] = it.verseId
            interaction["type"] = it.endInteraction
            interaction["list"] = it.edgeVerseIds ?: return@let
        }
        status["interaction"] = interaction
    }

    /**
     * Casts to TrainingReport, so this is only valid after startTrain has replaced trainingStats.
     */
    fun appendTrainingStats(from: String, statsData: TrainingStatsData) {
        Logger.i(TAG, "appendStats from=$from $statsData")
        (trainingStats as TrainingReport).statsData.append(statsData)
    }

    override fun getTrainingType(): String = initialCourseInfo.trainingType

    override fun getRoomType(): String? = if (courseInfo.usefullyClassroomEntity == null) null
        else courseInfo.usefullyClassroomEntity.availableClassroom.classroomCode

    override fun getTrainTime(): Long = trainingStats.trainTime

    /**
     * Reports 0 when no round player is active yet.
     */
    override fun getCurrentPosition(): Long = activeRound?.position() ?: 0

    /**
     * Reads the latest value of the controller's timeline each time, so callers always see the
     * current state.
     */
    val timeline: TimelineState
        get() = timelineController.timeline.value

    /**
     * Second gate after stopTrain's wait: it repeats the minimum-time check and rejects any call
     * made while mode is 30 or above (reporting or already reported).
     */
    private fun doStopTrain(
        from: String?,
        forceStop: Boolean,
        listener: DataResultCallback<MutableMap<String, Any>>?
    ) {
        Logger.i(TAG, "[doStopTrain] start")
        if (!reachedLowestTime && !forceStop) {
            listener?.onError(
                "time_too_short_to_stop",
                AppContext.context.getString(R.string.training_time_too_short_to_stop)
            )
            return
        }

        // 30: 上报中
        val trainingMode = trainingState.mode.get()
        if (trainingMode >= 30) {
            Logger.i(
                TAG,
                "[doStopTrain] reporting from: %s, forceStop: %s, reachedLimit: %s",
                from,
                forceStop,
                reachedLowestTime
            )
            listener?.onError(
                "",
                AppContext.context.getString(R.string.reporting_training_tip)
            )
            return
        }

        markTrainingEnd("stopTrain")
        // The stop counts as effective when the lowest time was reached or any item finished.
        trainingStats.setEffective(needIgnoreTrainingStopReport())
        // Mode is set to 30 before the coroutine launches, so a second call arriving meanwhile is
        // rejected by the check above.
        trainingState.mode.set(30)
        // The overlay is dismissed in finally on both success and BusinessException. The forced
        // sync sends the final state even while the timeline is in preview.
        scope.launch(Dispatchers.IO) {
            try {
                LoadingOverlay.show(LoadingView.LoadingInfo("$TAG-stopTrain"))
                reportStop()
                notifyPlayProgress(true)
                listener?.onSuccess(null)
            } catch (e: BusinessException) {
                listener?.onError(e.errorCode, e.errorMsg)
            } finally {
                LoadingOverlay.dismiss()
            }
        }
    }

    /**
     * Turns the reporter callback into a suspend call. Failure sets mode 40 and throws
     * BusinessException to doStopTrain. Success stores the response and sets mode 50.
     */
    private suspend fun reportStop(): Unit = suspendCancellableCoroutine { cont ->
        AppContainer.resolve().trainingReporter().reportTrainStop(
            trainingStats,
            object : DataResultCallback<TrainingStopResponse> {
                override fun onError(code: String?, msg: String?) {
                    // A deficient record is queued for later upload before the failure is
                    // surfaced.
                    if ("DEFICIENT" == trainingStats.effectiveness) {
                        uploadRecordLater()
                    }
                    trainingState.mode.set(40)
                    cont.resumeWithExceptionSafely(BusinessException(code, msg))
                }

                override fun onSuccess(response: TrainingStopResponse?) {
                    trainingStats.stopResponse = response
                    trainingState.mode.set(50)
                    cont.resumeSafely(Unit)
                }
            })
    }

    /**
     * The user info is fetched once, on the first sync attempt, and reused afterwards.
     */
    private val userInfoLazy = lazy { UserSession.getInstance().userInfo }
    private val userInfo: UserInfo
        get() = userInfoLazy.value

    /**
     * Builds the sync payload. In TRAINING, the data of an item whose mode is 20 is merged first,
     * then the interaction map. Example: mode 50 with the lowest time reached gives state
     * training_completed; without it, training_canceled.
     */
    private fun generateSyncData(): MutableMap<String, Any> {
        val vm = activeModel as? TrainingViewModel
        val status: MutableMap<String, Any> = LinkedHashMap()
        when (timeline.state) {
            StateEnum.PREVIEW -> {}
            StateEnum.CHOICE -> appendInteraction(status)
            StateEnum.HANDS_UP -> appendInteraction(status)
            StateEnum.TRAINING -> {
                // Item data is merged only while that item is actively training (mode 20).
                if (vm != null && vm.trainingState.mode.get() == 20) {
                    status.putAll(vm.generateSyncData())
                }
                appendInteraction(status)
            }
            else -> {}
        }
        status["supportV"] = 33600
        initialCourseInfo.recordId?.let { status["recordId"] = it }
        initialCourseInfo.contentId?.let { status["cntId"] = it }

        this.roomType?.let { status["roomType"] = it }
        // This key can only come from the merged item data; a true value latches
        // reachedLowestTime, and the key is then overwritten with this session's own result.
        val parsedReachedLowestTime = status["hasReachedLowestTime"]
        if (parsedReachedLowestTime == true) {
            reachedLowestTime = true
        }
        status["hasReachedLowestTime"] = needIgnoreTrainingStopReport()
        val state: String = when {
            trainingState.mode.get() == 30 -> "reporting"
            trainingState.mode.get() == 40 -> "report_failed"
            // Reporting states take precedence over the item's play state; otherwise the item's
            // playStateName is used, falling back to playing.
            trainingState.mode.get() == 50 -> if (needIgnoreTrainingStopReport()) "training_completed" else "training_canceled"
            vm != null -> vm.playStateName ?: "playing"
            else -> "playing"
        }
        status["state"] = state
        // stopType 404 is added only after a successful report when InteractionTrainingHelper
        // marks the stop as caused by content going offline.
        if (trainingState.mode.get() == 50
            && InteractionTrainingHelper.stopByContentOffline
        ) {
            status["stopType"] = 404
        }

        return status
    }

    /**
     * Skipped in preview unless forced, for users with isTaurusLogin and versionCode below 33600
     * (the same value as supportV), and while the timeline controller is in process.
     */
    private fun notifyPlayProgress(force: Boolean = false) {
        if (!force && timeline.state == StateEnum.PREVIEW) {
            return
        }
        if ((userInfo.isTaurusLogin && userInfo.versionCode < 33600)
            || timelineController.inProcess.get()
        ) {
            return
        }

        val baseRes = BaseRes("SUCC")
        baseRes.ac = "sync_playback_control"
        baseRes.content = GsonUtil.toJson(generateSyncData())
        // The message is stored as the last playback progress for this connection and course
        // before it is sent.
        PlaybackSyncCommand.setLastPlaybackProgress(
            networkState.id,
            courseInfo.id,
            baseRes
        )
        networkState.sendMessage(baseRes)
    }

    /**
     * Called once per tick. In TRAINING, train time grows only while the item plays; in other
     * states every tick adds 1000 ms.
     */
    private fun recordTrainTime() {
        when (timeline.state) {
            StateEnum.TRAINING -> {
                // 训练时人体时间受item影响，去向对应item询问
                if (activeModel?.isPlaying == true) {
                    trainingStats.addTrainTime(1000L)
                }
            }
            else -> {
                // 其他状态就自己算
                trainingStats.addTrainTime(1000L)
            }
        }
        trainingStats.heartRateRecord.record(trainingStats.trainTime)
        activeRound?.let {
            // Elapsed time is the round position plus the timeline duration. Example: position
            // 12,500 ms and duration 60,000 ms give 72,500 ms, so second 72 is marked as played.
            trainingStats.elapsedTime = it.position() + timelineController.trainingTimeLine.duration
        }

        val index = (trainingStats.elapsedTime / 1000).toInt()

        trainingStats.playedSeconds[index] = 1
        trainingStats.notifyChange()
    }

    /**
     * The heart-rate module is added to exitables, so it is released together with the other
     * exitables.
     */
    override fun onTrainStart() {
        val module = HeartRateModule(this, object : HeartRateStatusListener {
            override fun onReceiveHeartRate(heartRate: Int) {
                trainingStats.heartRateRecord.setLatestValue(
                    heartRate,
                    System.currentTimeMillis()
                )

                val array = trainingStats.heartRateRecord.valueCache
                // Elapsed time is rounded to the nearest second. Example: 72,500 ms is 72.5, so
                // the value lands in slot 73. Only the first non-zero reading per slot is kept.
                val sec = (trainingStats.elapsedTime / 1000f).roundToInt()
                val currentValue = array[sec]
                if (currentValue == null || currentValue == 0) {
                    array[sec] = heartRate
                }

                trainingStats.heartRateStatus.setConnected(true)
                trainingStats.heartRateStatus.heartRate = heartRate
            }

            override fun onConnectionChanged(connected: Boolean) {
                trainingStats.heartRateStatus.setConnected(connected)
            }
        })
        exitables.add(module)
    }

    /**
     * Also decides stop effectiveness, the synced hasReachedLowestTime flag and completed versus
     * canceled.
     */
    override fun needIgnoreTrainingStopReport(): Boolean {
        return reachedLowestTime || trainingStats.finished
    }

    /**
     * Playback commands go to the active item and are ignored while none is set.
     */
    override fun play(from: String?) {
        activeModel?.play(from)
    }

    override fun preJumpPoint(forward: Boolean) {
        activeModel?.preJumpPoint(forward)
    }

    override fun nextJumpPoint() {
        activeModel?.nextJumpPoint()
    }

    /**
     * Jumps, feedback and AI pause belong to the items, so this session reports fixed values for
     * them.
     */
    override fun doNextJumpPoint() = false
    override fun doJumpPoint(force: Boolean) = false
    override fun showFeedback(subSection: CourseInfo.SubSection, result: AlgorithmState, feedback: Feedback) {}
    override fun isPlaying(): Boolean = true
    override fun isPausedByAi(): Boolean = false

    override fun forwardOrBackward(timeInMillis: Long): Boolean {
        // Returns true only when an active item exists and reports success; no item gives false.
        return (activeModel?.forwardOrBackward(timeInMillis)).also {
            Logger.i(TAG, "forwardOrBackward $timeInMillis result=$it")
        } == true
    }

    override fun forwardOrBackward(timeInMillis: Long, isShowUI: Boolean): Boolean {
        return (activeModel?.forwardOrBackward(timeInMillis, isShowUI)).also {
            Logger.i(TAG, "forwardOrBackward $timeInMillis result=$it")
        } == true
    }

    override fun pausePlay(from: String?) {
        activeModel?.pausePlay(from)
    }

    override fun isDisable(): Boolean {
        return false
    }

    override fun showReplacement(replaceMovement: CourseInfo.ReplaceMovement) {}
    override fun onStateChanged(info: NetworkInfo?, state: NetworkInfo.DetailedState) {}
    override fun jumpOut() {
        activeModel?.jumpOut()
    }

    override fun showResult(context: SubSectionAiHandler.SubSectionState?) {
    }

    /**
     * Registers this instance and starts a collector that copies each TRAINING timeline course
     * into the report. collectLatest drops stale handling when a newer timeline value arrives.
     */
    init {
        mainInstance = this
        courseInfo = initialCourseInfo
        scope.launch {
            timelineController.timeline.collectLatest {
                when (it.state) {
                    StateEnum.TRAINING -> {
                        val course = it.courseInfo
                        if (course != null) {
                            (trainingStats as TrainingReport).setCourseInfo(course)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun setSegment(subSectionIndex: Int) {
        activeModel?.setSegment(subSectionIndex)
    }

    override fun stopExplain() {}

    /**
     * Mode 0 marks preview, during which notifyPlayProgress sends nothing unless forced.
     */
    fun preview() {
        trainingState.mode.set(0)
        this.timelineController.preview()
    }


    override fun startTrain(recordId: String?): Boolean {
        pendingStopCount.set(0)

        // Stats are recreated before super.startTrain and the reporter, so both see the fresh
        // TrainingReport. Later casts to TrainingReport rely on this.
        trainingStats = TrainingReport(initialCourseInfo)
        // The base class receives initialCourseInfo.recordId rather than the recordId argument.
        super.startTrain(initialCourseInfo.recordId)
        trainingReporter.onEnterTrain(trainingStats)
        scope.launch(Dispatchers.IO) {
            // Ticks run while no end time is set, or within 5000 ms of it. Example: after the end
            // is marked, about five more ticks record time and sync, then the loop only sleeps.
            launch {
                while (isActive) {
                    val endTime = trainingStats.endTime
                    if (endTime != 0L && abs(endTime - System.currentTimeMillis()) >= 5000L) {
                        delay(1000L)
                        continue
                    }
                    recordTrainTime()
                    notifyPlayProgress()
                    delay(1000L)
                }
            }
            launch {
                // Mode 50 completes the timeline, and any mode above 20 (30, 40 or 50) stops
                // screen recording.
                trainingState.mode.asFlow(false).collectLatest {
                    // 50: 训练结束
                    if (it == 50) {
                        timelineController.complete()
                    }
                    // 结束状态了就把录制关掉
                    if (it > 20) {
                        stopScreenRecord("train stop")
                    }
                }
            }
        }
        // Mode 20 is set last, after stats and the timeline have started, so sync and stop logic
        // see training only once it is ready.
        trainingStats.markStart()
        timelineController.startTrain()
        trainingState.mode.set(20)

        return true
    }

    /**
     * The timeline is stopped immediately; then, on Main, an active stoppable item is asked to
     * stop, and doStopTrain waits for it.
     */
    override fun stopTrain(
        from: String?,
        forceStop: Boolean,
        listener: DataResultCallback<MutableMap<String, Any>>?
    ) {
        if (!reachedLowestTime && !forceStop) {
            listener?.onError(
                "time_too_short_to_stop",
                AppContext.context.getString(R.string.training_time_too_short_to_stop)
            )
            return
        }
        timelineController.stop()
        Logger.i(
            TAG,
            "[stopTrain] from: %s, forceStop: %s, reachedLimit: %s",
            from,
            forceStop,
            reachedLowestTime
        )

        scope.launch(Dispatchers.Main) {
            if (timeline.state == StateEnum.TRAINING && activeModel?.stoppable?.get() == true) {
                // 等待当前item结束
                Logger.i(TAG, "[stopTrain] waiting item stop")
                pendingStopCount.set(1)
                activeModel?.stopTrain("Interaction-$from", forceStop, null)
            }

            val startTime = SystemClock.elapsedRealtime()

            // Polls every 50 ms until onItemStop clears the counter or 5000 ms pass. Example: an
            // item that stops after 800 ms ends the wait after about 16 polls.
            while (
                pendingStopCount.get() > 0 && SystemClock.elapsedRealtime() - startTime < 5000L
            ) {
                delay(50)
            }

            doStopTrain(from, forceStop, listener)
        }
    }

    /**
     * Cancelling the scope ends the tick loop and collectors; references and the static instances
     * are cleared before the timeline controller exits.
     */
    override fun destroy(from: String) {
        super.destroy(from)
        PreCacheManager.getInstance().removeAllPreCache()
        scope.cancel()
        activeModel = null
        activeRound = null
        overrideInstance = null
        mainInstance = null
        timelineController.exit()
        stopScreenRecord("destroy")
    }

    private fun stopScreenRecord(reason: String) {
    }

    companion object {
        /**
         * Same string the base class receives as its name.
         */
        private const val TAG = "InteractionTraining-ViewModel"
    }
}
