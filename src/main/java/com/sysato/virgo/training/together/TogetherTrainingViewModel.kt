package com.sysato.virgo.training.together

import android.net.NetworkInfo
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import com.sysato.socket.bean.BaseRes
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.Feedback
import com.sysato.virgo.entity.RoomChannelType
import com.sysato.virgo.media.PlayerEx
import com.sysato.virgo.proto.EntryGroupingEvent
import com.sysato.virgo.training.model.RoomStatus
import com.sysato.virgo.training.model.stats.TrainingStats
import com.sysato.virgo.training.together.barrage.TogetherBarrageComponent
import com.sysato.virgo.training.together.model.Mode
import com.sysato.virgo.training.together.round.MagicRankingComponent
import com.sysato.virgo.training.together.timeline.TimelineController
import com.sysato.virgo.training.widget.PriorityViewGroupImpl
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.training2.SubSectionAiHandler
import com.sysato.virgo.widgets.LoadingView
import com.dortenia.gpadc.ssddemo.AiController
import com.dortenia.gpadc.ssddemo.PoseWrapper.FitnessType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AiDelegate
import unnamed.AlgorithmState
import unnamed.AppContext
import unnamed.AppLog
import unnamed.TopicSuffix
import unnamed.ClientSession
import unnamed.GsonUtil
import unnamed.LoadingOverlay
import unnamed.PlaybackSyncCommand
import unnamed.DataResultCallback
import unnamed.UserSession
import unnamed.resumeSafely

/**
 * View model of a together (multi-player room) training. The room timeline drives the modes; each
 * course round runs in an embedded training view whose view model is held as [linkedModel].
 */
class TogetherTrainingViewModel(
    val initialCourseInfo: CourseInfo,
    val connection: ClientSession,
) : BaseTrainingViewModel(TAG, connection) {

    private val scope = MainScope()

    val timelineController = TimelineController(
        initialCourseInfo,
        initialCourseInfo.roomDetailEntity.itemList!!,
        initialCourseInfo.roomDetailEntity.countdownToStart,
    )

    private val messageCenter = TogetherMessageCenter(initialCourseInfo)

    val audioPlayer: PlayerEx = PlayerEx(AppContext.getContext())

    var mBarrageComponent: TogetherBarrageComponent? = null

    val userId: String? = UserSession.getInstance().userInfo.accountId

    /** The running start, so starts never overlap (see [CheckStartCondition]). */
    var startJob: Job? = null

    /** Set when training stops; true when nothing was trained, so no completion is shown. */
    var trainingCanceled: Boolean? = null

    /** Train time of the rounds already stopped; the running round is in [linkedModel]. */
    private var closedTrainTime = 0L

    private var groupPhotoCompleted = false

    var aiResult: Pair<Int, AlgorithmState>? = null
    val aiResultChanged = ObservableBoolean()

    private val aiDelegate = object : AiDelegate {
        override fun getFitnessType() = FitnessType.POSE_SHOW

        override fun getName() = TAG

        override fun needRawAiResultWhenNotFocus() = true

        override fun onRawAiResult(size: Int, rawAiResult: AlgorithmState) {
            super.onRawAiResult(size, rawAiResult)
            aiResult = Pair(size, rawAiResult)
            aiResultChanged.notifyChange()
        }
    }

    init {
        mainInstance = this
        courseInfo = initialCourseInfo
        trainingStats = TrainingStats(initialCourseInfo)
        messageCenter.start()
        timelineController.start()
        AiController.addAiDelegate(aiDelegate)
        scope.launch(TogetherTrainingHelper.EXCEPTION_HANDLER) {
            launch { loadRoomUsers() }
            launch { collectRoomStartEvent() }
            launch { collectStartRoomEvent() }
            launch { observeRemoteForceEnd() }
            launch { observeTimelineMode() }
            launch { runEntryGrouping() }
            launch { fixPlayProgressLoop() }
            launch { onProgressLoop() }
            launch { runCheckStart() }
        }
    }

    override fun initComponents(group: ViewGroup?) {
        super.initComponents(group)
        val host = PriorityViewGroupImpl(group!!)
        mBarrageComponent = TogetherBarrageComponent(host, timelineController, this).also {
            it.start()
            releasables.add(it)
        }
        if (isMagicGroupClass) {
            releasables.add(MagicRankingComponent(host, timelineController, this).also { it.start() })
        }
    }

    // region: start

    /** A room that has already started needs no start message. */
    internal suspend fun checkStart() {
        if (initialCourseInfo.roomDetailEntity.status == RoomStatus.STARTED) {
            startTrain("checkStart")
        }
    }

    override fun startTrain(recordId: String?): Boolean {
        if (!CheckStartCondition(this).invoke()) {
            return false
        }
        AppLog.d(TAG, "[startTrain] from: %s", recordId)
        startJob = scope.launch(TogetherTrainingHelper.EXCEPTION_HANDLER) {
            val room = initialCourseInfo.roomDetailEntity
            if (room.actualStartTime == null) {
                room.actualStartTime = System.currentTimeMillis()
            }
            if (timelineController.startTime <= 0L) {
                timelineController.startTime = room.actualStartTime!!
            }
            super.startTrain(recordId)
            trainingStats.markStart()
            trainingState.mode.set(20)
        }
        return true
    }

    /** Subscribes the channels of the group the current user was put in. */
    internal suspend fun handleEntryGrouping() {
        callbackFlow<EntryGroupingEvent> { EntryGroupingFlow().collectTo(this) }
            .collectLatest { event ->
                val group = event.groupsList.firstOrNull { group ->
                    group.playersList.any { it.accountId.toString() == userId }
                } ?: return@collectLatest
                val channels = group.channelsList.map {
                    TopicSuffix(it.type, RoomChannelType.REALTIME.name, it.topicSuffix)
                }
                messageCenter.addChannel(*channels.toTypedArray())
            }
    }

    // endregion

    // region: progress

    internal fun timelineModeAction(): suspend (Mode) -> Unit = { onModeChanged(it) }

    /** Seeks the round player to the room's offset while training. */
    internal suspend fun fixPlayProgress() {
        val action = FixPlayProgressAction()
        FixPlayProgressMapFlow(FixPlayProgressFilterFlow(timelineController.timelineState))
            .collect { action(it) }
    }

    internal suspend fun onProgress() {
        while (scope.isActive) {
            notifyPlayProgress()
            delay(1000L)
        }
    }

    fun setGroupPhotoCompleted(completed: Boolean) {
        groupPhotoCompleted = completed
        notifyPlayProgress()
    }

    fun generateSyncData(): MutableMap<String?, Any?> {
        val status: MutableMap<String?, Any?> = LinkedHashMap()
        val timeline = timelineController.timelineState.value
        val linked = linkedModel
        if (timeline.mode == Mode.TRAINING && linked != null && linked.trainingState.mode.get() == 20) {
            (linked as? com.sysato.virgo.training2.TrainingViewModel)?.generateSyncData()?.let { status.putAll(it) }
        }
        initialCourseInfo.recordId?.let { status["recordId"] = it }
        initialCourseInfo.contentId?.let { status["cntId"] = it }
        status["room"] = mapOf("id" to initialCourseInfo.roomId, "type" to initialCourseInfo.classroomCode)
        status["mode"] = timeline.mode.value
        status["index"] = timeline.index
        status["groupPhotoCompleted"] = groupPhotoCompleted
        status["state"] = when (trainingState.mode.get()) {
            30 -> "reporting"
            40 -> "report_failed"
            50 -> if (trainingCanceled == true) "training_canceled" else "training_completed"
            else -> "playing"
        }
        return status
    }

    internal fun notifyPlayProgress() {
        val baseRes = BaseRes("SUCC")
        baseRes.ac = "sync_playback_control"
        baseRes.content = GsonUtil.toJson(generateSyncData())
        PlaybackSyncCommand.setLastPlaybackProgress(connection.id, courseInfo.id, baseRes)
        connection.sendMessage(baseRes)
    }

    // endregion

    // region: stop

    /** Stops the round running in the linked model; resumes with null when no round runs. */
    internal suspend fun reportItemStop(from: String, index: Int): Any? {
        val linked = linkedModel ?: return null
        closedTrainTime += linked.trainTime
        return suspendCancellableCoroutine { continuation ->
            val listener = ReportItemStopListener(index, from, this, continuation)
            val callViewModelJob = Ref.ObjectRef<Job?>()
            callViewModelJob.element = scope.launch { ReportItemStopTask(linked, from, listener).invoke() }
            continuation.invokeOnCancellation(ReportItemStopCanceller(callViewModelJob))
        }
    }

    override fun stopTrain(
        from: String?,
        forceStop: Boolean,
        callback: DataResultCallback<Map<String?, Any?>?>?
    ) {
        AppLog.d(TAG, "[stopTrain] from: %s", from)
        val mode = timelineController.timelineState.value.mode
        trainingCanceled = needIgnoreTrainingStopReport()
        LoadingOverlay.show(LoadingView.LoadingInfo("$TAG-stopTrain"))
        scope.launch {
            stopTrainCoroutine(mode, from ?: "", SyncDataCallback(callback, this@TogetherTrainingViewModel))
        }
    }

    override fun onPause() {
        super.onPause()
        stopTrain("ON_PAUSE", true, null)
        scope.launch { OnPauseStopTask().invoke() }
    }

    override fun destroy(from: String) {
        super.destroy(from)
        scope.cancel()
        startJob = null
        linkedModel = null
        mBarrageComponent = null
        timelineController.release()
        messageCenter.release()
        audioPlayer.release()
        AiController.removeAiDelegate(aiDelegate)
        if (overrideInstance == this) overrideInstance = null
        if (mainInstance == this) mainInstance = null
    }

    // endregion

    // region: BaseTrainingViewModel; the round's own view model does the playing

    override fun getTrainingType(): String = initialCourseInfo.trainingType

    override fun getTrainTime(): Long = closedTrainTime + (linkedModel?.trainTime ?: 0L)

    override fun getCurrentPosition(): Long = linkedModel?.currentPosition ?: 0L

    override fun needIgnoreTrainingStopReport() = trainTime <= 0

    override fun isPlaying() = linkedModel?.isPlaying ?: false

    override fun isPausedByAi() = false

    override fun isDisable() = true

    override fun play(from: String?) {}

    override fun pausePlay(from: String?) {}

    override fun jumpOut() {}

    override fun setSegment(index: Int) {}

    override fun stopExplain() {}

    override fun doJumpPoint(force: Boolean) = false

    override fun doNextJumpPoint() = false

    override fun showFeedback(subSection: CourseInfo.SubSection, result: AlgorithmState, feedback: Feedback) {}

    override fun showResult(state: SubSectionAiHandler.SubSectionState?) {}

    override fun showReplacement(replaceMovement: CourseInfo.ReplaceMovement) {}

    override fun onStateChanged(info: NetworkInfo?, state: NetworkInfo.DetailedState) {}

    // endregion

    companion object {
        private const val TAG = "TogetherTraining-ViewModel"
    }
}
