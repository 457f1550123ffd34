/*
 * Drives a serialized training session made of consecutive play rounds, built once by the factory
 * in the constructor and run one at a time. The current round is the first one that has not
 * completed. Each round's stop callback starts the next round and gathers its result: a training
 * record id from ranking rounds, and effective-training marks from training rounds. A
 * once-per-second loop on the view model's own scope pushes a playback sync message describing the
 * current round, and ends the room once the complete page is reached. stopTrain moves stateCode
 * from 30 to 50, drops rounds that are no longer needed and forces a final sync, while destroy
 * reports the room stop and releases the round, the scope and the AI delegate.
 */
package com.sysato.virgo.training.serialized

import android.annotation.SuppressLint
import android.net.NetworkInfo
import com.sysato.extension.apiService
import com.sysato.extension.callOrThrow
import com.sysato.socket.bean.BaseRes
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.Feedback
import com.sysato.virgo.entity.TrainingPlanData
import com.sysato.virgo.training.model.PlaybackData
import com.sysato.virgo.training.model.stats.TrainingStats
import com.sysato.virgo.training.serialized.complete.TrainingCompletePlayRound
import com.sysato.virgo.training.serialized.model.Mode
import com.sysato.virgo.training.serialized.playround.PlayRoundStatus
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.training2.SubSectionAiHandler
import com.sysato.virgo.training2.rankview.v3.RankDetailEntity
import com.sysato.virgo.utils.BusinessException
import com.sysato.virgo.widgets.LoadingView
import com.dortenia.gpadc.ssddemo.AiController
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.AlgorithmState
import unnamed.ClientSession
import unnamed.SysatoLog
import unnamed.JsonRequestBody
import unnamed.LoadingOverlay
import unnamed.Navigator
import unnamed.PlayRound
import unnamed.PlayRoundFactory
import unnamed.PlaybackSyncCommand
import unnamed.PreparePlayRound
import unnamed.DataResultCallback
import unnamed.TrainingPlayRound
import unnamed.UserSession
import unnamed.AppContext
import unnamed.GsonUtil

/**
 * 连续训练直播页数据源及操作接口(串行课表)
 */
class SerializedTrainingViewModel(
    val initialCourseInfo: CourseInfo,
    connection: ClientSession,
    val playRoundFactory: PlayRoundFactory,
) : BaseTrainingViewModel(TAG, connection) {

    companion object {
        private const val TAG = "SerializedTraining-ViewModel"
    }

    /** 开始时间. */
    private val trainingStartTime = System.currentTimeMillis()

    /** 所有轮. */
    private val allPlayRounds: List<PlayRound>

    /** 播放中的轮, 停止时会移除不再需要的轮. */
    private val playRounds: MutableList<PlayRound>

    // ai
    private val aiCallback = PoseCallback()

    /**
     * Runs the progress loop and the stop flows. It is cancelled in destroy, which ends the loop
     * and any stop wait still running.
     */
    private val scope = MainScope()
    private var stopReportState = 0 // 0 未上报或上报失败，1 正在上报，2 上报成功
    /**
     * Latched flag: once it is true, nothing in this class sets it back to false. It gates
     * stopping without force, keeping the complete round, and the completed/canceled end state.
     */
    private var reachedLowestTime = false
    /**
     * Indexes of rounds counted as effectively trained. A set, so an index added both from sync
     * data and from a stop result is counted once in rndComplete.
     */
    private val completedRoundIndexes = mutableSetOf<Int>()
    private var userId: String? = null
    private var trainingRecordId: String? = null

    init {
        // Resets the shared offline-stop flag so a value left by an earlier session does not add
        // stopType 404 to this session's sync data.
        SerializedTrainingHelper.stopByContentOffline = false


        courseInfo = initialCourseInfo
        overrideInstance = this
        // Code 20 is not one of 30, 40 or 50, so generateSyncData reports the round as playing or
        // paused until a stop begins.
        trainingState.stateCode.set(20)
        // MainScope dispatches to the main thread instead of running the body inline. When the
        // constructor itself runs on the main thread, onProgress therefore first reads playRounds
        // after it has been assigned below.
        scope.launch(SerializedTrainingHelper.EXCEPTION_HANDLER) {
            launch {
                onProgress()
            }
        }

        userId = UserSession.instance.latestUserId

        // Paired with removeAiDelegate in destroy.
        addAiDelegate()
        allPlayRounds = playRoundFactory.create(
            initialCourseInfo.roomDetailEntity,
            object : PlayRound.PlayRoundDelegate {

                override fun getRoomInfo(): RankDetailEntity = initialCourseInfo.roomDetailEntity

                override fun getPlaybackData(): PlaybackData = initialCourseInfo.playbackData

                override fun getTrainingPlan(): TrainingPlanData? =
                    initialCourseInfo.playbackData.trainingPlanData

                override val trainingStartTime: Long get() = this@SerializedTrainingViewModel.trainingStartTime

                // Every round's stop goes through this delegate, so onPlayRoundStop is what moves
                // the session forward.
                override fun onStop(stoppedPlayRound: PlayRound, param: Map<String, Any>) {
                    this@SerializedTrainingViewModel.onPlayRoundStop(stoppedPlayRound, param)
                }
            })
        playRounds = allPlayRounds.toMutableList()
        // first() throws on an empty list, so the factory must return at least one round.
        playRounds.first().start(emptyMap())
    }

    private fun addAiDelegate() {
        AiController.addAiDelegate(aiCallback)
    }

    /**
     * 追加节点信息.
     * @param tw PlayRound
     * @param map 增加的map.  map 被扩充.
     */
    private fun appendNodeInfo(tw: PlayRound, map: MutableMap<String, Any?>) {
        val nodeInfo = mutableMapOf<String, Any?>()
        map["node"] = nodeInfo
        nodeInfo["rndIdx"] = tw.index

        // rndCount counts only TRAINING rounds, not the prepare, ranking or complete rounds that
        // sit between them.
        val allMainRoundCount = allPlayRounds.count {
            it.mode == Mode.TRAINING
        }
        nodeInfo["rndCount"] = allMainRoundCount
        val allCompleteRoundCount: Int = completedRoundIndexes.size
        nodeInfo["rndComplete"] = allCompleteRoundCount

        // Remaining time as duration minus position; position is compared with 5000 as 5 s
        // elsewhere, so these are milliseconds. For example, duration 60000 at position 15000
        // gives left 45000.
        val left: Long
        if (tw is TrainingCompletePlayRound) {
            // While the complete round is still preparing, no countdown is shown: left is 0 and
            // the node is reported as ranking calculation.
            if (tw.isPreparing()) {
                left = 0
                nodeInfo["nodeT"] = Mode.ROUND_RANKING_CALCULATE.value
            } else {
                left = tw.duration - tw.position
                nodeInfo["nodeT"] = tw.mode.value
            }
        } else if (tw is PreparePlayRound && tw.index == 0) {
            left = tw.duration - tw.position
            nodeInfo["nodeT"] = Mode.START_COUNTDOWN.value
        } else {
            left = tw.duration - tw.position
            nodeInfo["nodeT"] = tw.mode.value
        }
        nodeInfo["left"] = left
    }

    private fun generateSyncData(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        val tw = getCurrentPlayRound()
        // cntId is left out when the round has no item or content id.
        val contentId = tw.roomItem?.contentId
        if (contentId != null) {
            map["cntId"] = contentId
        }
        if (tw is TrainingPlayRound) {
            val data = tw.trainingRoundView?.trainingViewModel?.generateSyncData()
            if (data != null) {
                map.putAll(data)
                // The child view model's flag is turned into the session latch here.
                if (map["hasReachedLowestTime"] == true) {
                    reachedLowestTime = true
                    completedRoundIndexes.add(tw.index)
                }
            }
        }
        // Overwrites the child's value with the latch, so a later round reporting false cannot
        // clear an earlier true.
        map["hasReachedLowestTime"] = reachedLowestTime
        // State codes are checked before the pause status, so a paused round during reporting is
        // sent as "reporting".
        map["state"] = when {
            trainingState.stateCode.get() == 30 -> "reporting"
            trainingState.stateCode.get() == 40 -> "report_failed"
            trainingState.stateCode.get() == 50 -> {
                if (reachedLowestTime) "training_completed" else "training_canceled"
            }
            tw.status == PlayRoundStatus.PAUSED -> "paused"
            else -> "playing"
        }
        if (trainingState.stateCode.get() == 50) {
            // 因课表内容下线而停止
            if (SerializedTrainingHelper.stopByContentOffline) {
                map["stopType"] = 404
            }
        }
        appendNodeInfo(tw, map)
        val roomMap = mutableMapOf<String, Any?>()
        // Id and name fall back to empty strings, but type may be sent as null.
        roomMap["id"] = courseInfo.roomDetailEntity.roomId ?: ""
        roomMap["type"] = courseInfo.roomDetailEntity.classroomType?.type
        roomMap["name"] = courseInfo.roomDetailEntity.name ?: ""
        map["room"] = roomMap
        return map
    }

    private fun getCurrentPlayRound(): PlayRound {
        // Relies on PlayRoundStatus ordering: a round is current until it reaches COMPLETE. When
        // every round is complete, the last one stays current. last() throws if playRounds is
        // empty, but removeUselessPlayRoundsWhenStop always keeps the current round.
        return playRounds.firstOrNull {
            it.status < PlayRoundStatus.COMPLETE
        } ?: playRounds.last()
    }

    private fun notifyPlayProgress(force: Boolean) {
        val tw = getCurrentPlayRound()

        // 非强制同步时，该类轮播放位置超过 5s 则不发送进度
        if (force || tw !is TrainingPlayRound || tw.position <= 5000) {
            val initialMessage = BaseRes("SUCC")
            initialMessage.ac = "sync_playback_control"
            initialMessage.content = GsonUtil.toJson(generateSyncData())
            // Stored before sending, so the last progress message stays kept even if sending
            // fails.
            PlaybackSyncCommand.setLastPlaybackProgress(networkState.id, courseInfo.id, initialMessage)
            networkState.sendMessage(initialMessage)
        }
    }

    /**
     * @param tw PlayRound 停止的轮.
     * @param map Map<String, Any?> 停止时候携带的参数
     */
    private fun onPlayRoundStop(tw: PlayRound, map: Map<String, Any>) {
        if (destroyed) return
        val currentPlayRound = getCurrentPlayRound()
        // The stopped round is still current only when no later unfinished round remains, so the
        // session leaves after one second.
        if (tw == currentPlayRound) {
            scope.launch {
                delay(1000)
                // 播放完毕,
                Navigator.enterWelcome("${TAG}complete", false)
            }
        } else {
            // Otherwise the stopped round has completed and currentPlayRound is already the next
            // one, which is started below with the stop params.
            if (tw.mode == Mode.ROUND_RANKING) {
                // 拿到 trainingRecordId
                this.trainingRecordId = map["trainingRecordId"]?.toString()
            } else if (tw.mode == Mode.TRAINING) {
                // 记录训练集.
                val trainingStats = map["trainingStats"] as? TrainingStats
                if (trainingStats != null) {
                    if (trainingStats.effectiveness == "EFFECTIVE") {
                        completedRoundIndexes.add(tw.index) // 有效训练.
                        reachedLowestTime = true
                    }
                }
            }
            val extra = map.toMutableMap()
            // A ranking round's record id is carried over to the complete page when the stopping
            // round did not pass one itself. Reaching the complete page also marks the session as
            // ended (50).
            if (currentPlayRound.mode == Mode.COMPLETE) {
                // 完成页, 补充 trainingRecordId
                if (!extra.contains("trainingRecordId")) {
                    if (this.trainingRecordId != null) {
                        extra["trainingRecordId"] = this.trainingRecordId!!
                    }
                }
                this.trainingState.stateCode.set(50)
            }
            currentPlayRound.start(extra)
        }
    }

    /**
     * Runs until scope is cancelled; the cancellable delays are where cancellation takes effect.
     */
    suspend fun onProgress() {
        notifyPlayProgress(false)
        delay(1000)
        while (true) {
            if (getCurrentPlayRound().mode == Mode.COMPLETE) {
                // 在完成页时结束直播间.
                stopRoom("onProgress-complete")
            }
            notifyPlayProgress(false)
            delay(1000)
        }
    }

    private fun removeUselessPlayRoundsWhenStop() {
        val currentPlayRound = getCurrentPlayRound()
        // Keeps the current round. Keeps the complete round only if the lowest time was reached.
        // Keeps any other round only when the current one is TRAINING and shares its index.
        // Example: current TRAINING index 2 keeps rounds with index 2 and the complete round, and
        // drops the later training and prepare rounds.
        playRounds.removeIf { tw ->
            if (tw == currentPlayRound) {
                // 当前的一定保留.
                false
            } else {
                if (tw.mode == Mode.COMPLETE) {
                    !reachedLowestTime
                } else {
                    !(currentPlayRound.mode == Mode.TRAINING && tw.index == currentPlayRound.index)
                }
            }
        }
        SysatoLog.d(TAG, "[removeUselessPlayRoundsWhenStop] playRounds: %s", playRounds)
    }

    private suspend fun stopRoom(from: String) {
        // Guards against concurrent or repeated reports: 1 or 2 returns early.
        if (stopReportState > 0) return
        stopReportState = 1
        val param = mutableMapOf<String, Any?>()
        // roomId is asserted non-null here.
        param["roomId"] = initialCourseInfo.roomDetailEntity.roomId!!
        param["exitType"] = "ACTIVE_EXIT_ROOM"
        // Uses the last non-complete round left in playRounds, which after a stop is the last kept
        // round.
        val lastRound = playRounds.lastOrNull { it.mode != Mode.COMPLETE }
        if (lastRound != null) {
            lastRound.roomItem?.id?.let {
                param["roomItemId"] = it
            }
        }
        SysatoLog.d(TAG, "[stopRoom] from: %s, param: %s", from, param)
        try {
            val reportResult = apiService().reportRoomStop(JsonRequestBody.create(param))
            reportResult.callOrThrow()
            stopReportState = 2
        } catch (e: BusinessException) {
            // Only a BusinessException resets to 0 and allows a retry.
            stopReportState = 0
            SysatoLog.e(TAG, "[stopRoom] from: %s, error, code: %s, msg: %s", from, e.errorCode, e.errorMsg)
        }
    }

    override fun destroy(from: String) {
        super.destroy(from)
        // Uses a new MainScope so that scope.cancel() below does not cancel the stop report.
        MainScope().launch {
            stopRoom("destroy")
        }
        // Stops the active round before the scope and static references are cleared.
        getCurrentPlayRound().stop()
        scope.cancel()
        mainInstance = null
        overrideInstance = null
        AiController.removeAiDelegate(aiCallback)
    }

    override fun getCurrentPosition(): Long = TODO("Not yet implemented")

    /**
     * Jump and seek calls go to whichever round is current, so they only affect the round being
     * played.
     */
    override fun doNextJumpPoint(): Boolean {
        return getCurrentPlayRound().doNextJumpPoint()
    }

    /**
     * 向前/后跳转.
     * @param timeInMillis Long 时间
     * @param isShowUI 是否显示固定移动的UI.
     * @return Boolean 是否移动成功
     */
    override fun forwardOrBackward(timeInMillis: Long, isShowUI: Boolean): Boolean {
        return getCurrentPlayRound().forwardOrBackward(timeInMillis, isShowUI)
    }

    override fun getTrainTime(): Long = TODO("Not yet implemented")
    override fun getTrainingType(): String = TODO("Not yet implemented")

    override fun doJumpPoint(force: Boolean): Boolean {
        return getCurrentPlayRound().doPreJumpPoint(force)
    }

    override fun needIgnoreTrainingStopReport(): Boolean {
        // Until some round reaches the lowest training time, the stop report is ignored.
        return !reachedLowestTime
    }

    override fun isDisable(): Boolean {
        return false
    }

    override fun isPausedByAi(): Boolean {
        return false
    }

    override fun isPlaying(): Boolean {
        return true
    }

    override fun jumpOut() {

    }

    override fun onPause() {
        super.onPause()
        pausePlay("onPause")
    }

    override fun pausePlay(s: String?) {
        getCurrentPlayRound().pausePlay(s)
    }

    override fun play(s: String?) {
        getCurrentPlayRound().play(s)
    }

    override fun playExplain(callback: DataResultCallback<Boolean>) {
        // 使用主直播间的解析.
        mainInstance?.playExplain(callback)
    }

    override fun stopExplain() {
        // 使用主直播间的解析.
        mainInstance?.stopExplain()
    }

    override fun setSegment(segmentIndex: Int) {

    }

    override fun showFeedback(
        subSection: CourseInfo.SubSection,
        result: AlgorithmState,
        feedback: Feedback
    ) {
    }

    override fun showReplacement(replaceMovement: CourseInfo.ReplaceMovement) {
    }

    override fun showResult(result: SubSectionAiHandler.SubSectionState?) {
    }

    override fun onStateChanged(networkInfo: NetworkInfo?, state: NetworkInfo.DetailedState) {
    }

    @SuppressLint("MissingSuperCall")
    override fun startTrain(from: String?): Boolean {
        return true
    }

    override fun stopTrain(from: String?, forceStop: Boolean, listener: DataResultCallback<Map<String, Any?>>?) {
        SysatoLog.i(TAG, "[stopTrain] from: %s, forceStop: %s, reachedLimit: %s", from, forceStop, reachedLowestTime)
        // forceStop bypasses the minimum-time rule. Without it, an early stop is refused through
        // the listener.
        if (!reachedLowestTime && !forceStop) {
            listener?.onError(
                "time_too_short_to_stop", AppContext.context.getString(R.string.training_time_too_short_to_stop))
            return
        }
        // 已在上报或上报结束
        if (trainingState.stateCode.get() >= 30) {
            SysatoLog.i(TAG, "[stopTrain] from: %s, forceStop: %s, reachedLimit: %s", from, forceStop, reachedLowestTime)

            listener?.onError("", AppContext.context.getString(R.string.reporting_training_tip))
            return
        }
        // Set before removing rounds, so syncs sent while waiting already report "reporting".
        this.trainingState.stateCode.set(30)

        // 移除停止后不再需要的轮.
        removeUselessPlayRoundsWhenStop()
        val currentPlayRound = getCurrentPlayRound()
        // A ROUND_RANKING round is not stopped here and finishes on its own.
        if (currentPlayRound.mode != Mode.ROUND_RANKING) {
            currentPlayRound.stop() // 结束当前页.
        }
        scope.launch {
            try {
                LoadingOverlay.show(LoadingView.LoadingInfo("$TAG-stopTrain"))
                var tw: PlayRound
                // Polls every 500 ms while the current round is a complete round still preparing,
                // then moves on.
                while (isActive) {
                    tw = getCurrentPlayRound()
                    // 等到 lastComplete Rnd 上报结束.
                    if (tw is TrainingCompletePlayRound && tw.isPreparing()) {
                        SysatoLog.d(TAG, "[stopTrain] waiting train reported")
                        delay(500)
                    } else {
                        break
                    }
                }
                // 结束页.
                trainingState.stateCode.set(50)
                // Forced, so the end state is sent even when a training round is past 5 s.
                notifyPlayProgress(true) // 强制同步.
                listener?.onSuccess(null)
            } finally {
                // Runs also on cancellation, so the overlay never stays shown after destroy.
                LoadingOverlay.dismiss()
            }
        }
    }

}
