/*
 * Runs a continuous training session that follows a server-driven timeline of course rounds, keeps
 * peers in sync with playback, records heart rate, preloads upcoming rounds and reports the end of
 * training. onEnterTrain must be called first: it sets courseInfo and the stats objects, registers
 * message interceptors, starts the timeline and calls startTrain. After that, timeline node
 * changes arrive through the timeNodeType callback in init and are handled in onTimeNodeChanged. A
 * loop on the main thread ticks once per second to record heart rate and send a sync message.
 * Stopping goes through stopTrain, which moves trainingState.state through 30 (reporting) to 40
 * (report failed) or 50 (stopped) and awaits the single shared request from stopTrainAsync;
 * destroy releases everything.
 */
package com.sysato.virgo.training.continuous

import android.annotation.SuppressLint
import android.net.NetworkInfo
import android.os.SystemClock
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.sysato.digital.player.PlayController2
import com.sysato.socket.bean.BaseRes
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.CourseRound
import com.sysato.virgo.entity.Feedback
import com.sysato.virgo.media.EffectAudioFadeInOut
import com.sysato.virgo.media.PlayerEx
import com.sysato.virgo.training.continuous.data.TimeNodeType
import com.sysato.virgo.training.continuous.data.TimelineController
import com.sysato.virgo.training.continuous.entity.VoteOptionsMessage
import com.sysato.virgo.training.continuous.viewmodel.StageViewModel
import com.sysato.virgo.training.model.ScoreUnit
import com.sysato.virgo.training.model.stats.TrainingStats
import com.sysato.virgo.training.module.HeartRateModule
import com.sysato.virgo.training.starter.CoursePreLoader
import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.training2.SubSectionAiHandler
import com.sysato.virgo.training2.model.TrainingStopResponse
import com.sysato.virgo.utils.BusinessException
import com.dortenia.gpadc.ssddemo.AiController
import com.dortenia.gpadc.ssddemo.PoseWrapper.FitnessType
import com.google.gson.Gson
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max
import unnamed.LoadingOverlay
import unnamed.ClientSession
import unnamed.AlgorithmState
import unnamed.JsonSerializer
import unnamed.DeviceSystemInfo
import unnamed.SysatoLog
import unnamed.LogUtil
import unnamed.HeartRateStatusListener
import unnamed.MusicController
import unnamed.StadiumApi
import unnamed.BuildUtils
import unnamed.UserSession
import unnamed.TcpManager
import unnamed.AiDelegate
import unnamed.InteractMessageInterceptor
import unnamed.ContinuousMqttInterceptor
import unnamed.StadiumTrainingStats
import unnamed.Navigator
import unnamed.PreCacheManager
import unnamed.DataResultCallback
import unnamed.PlaybackSyncCommand
import unnamed.AppContext
import unnamed.TrainingSessionData

/**
 * Most playback hooks of the base model do nothing here. Live play state and train time come from
 * linkedModel, and its train time is added to the totals this model has accumulated.
 */
open class ContinuousTrainingViewModel(val connection: ClientSession) : BaseTrainingViewModel("ContinuousTrainingViewModel", connection) {

    companion object {
        private const val TAG = "ContinuousTrainingViewModel"
    }

    // region: old fields

    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds the latest raw AI result as (size, state). It is written before aiResultChanged fires,
     * so observers can read it inside their callback.
     */
    var aiResult: Pair<Int, AlgorithmState>? = null

    /**
     * Assigned only in onEnterTrain. The heart-rate, node-change and stop paths all read it, so
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var stadiumTrainingStats: StadiumTrainingStats

    /**
     * Stays true until onEntranceCompleted. While it is true, checkIfNeedToPrepareCourseRound may
     * suppress the prepare signal.
     */
    var isFirstEntering = true
        private set

    /**
     * Ids of content whose video was preloaded; stopTrain removes each from PreCacheManager and
     * then clears the list.
     */
    val preloadContentIds: MutableList<String> = mutableListOf()

    var playerEffect: EffectAudioFadeInOut? = null

    /**
     * Holds the once-per-second progress loop started in init; destroy cancels it.
     */
    private var launchJob: Job? = null
    /**
     * Non-null while a next-round preload belongs to the rank-to-voting node range, so repeated
     * node changes inside that range start no second preload.
     */
    private var nodeJob: Job? = null

    var currentCourseRound: CourseRound? = null
        set(value) {
            // Assigning a round copies the recordId from courseInfo, so courseInfo must already be
            // set. Every assignment, even of the same value, runs the prepare check.
            field = value
            field?.recordId = courseInfo.recordId
            LogUtil.i(
                TAG, "currentCourseRound changed, id: ${field?.id}, "
                    + "type: ${field?.type}, supportScore: ${field?.isSupportScore}"
            )
            checkIfNeedToPrepareCourseRound()
        }

    // true means need to prepare, which caused by initialization
    var courseRoundToPrepareChanged: ObservableBoolean = ObservableBoolean(true)

    private var msgInterceptor: ContinuousMqttInterceptor? = null
    private var interactInterceptor: InteractMessageInterceptor? = null

    // endregion

    private fun checkIfNeedToPrepareCourseRound() {
        // After the entrance has completed, every round change notifies observers.
        if (!isFirstEntering) {
            courseRoundToPrepareChanged.notifyChange()
            return
        }

        val timingLineDetail = courseInfo.reportStartEntity.timingLineDetail
        val type: TimeNodeType? = timingLineDetail?.currentTimeScale?.timeNode?.type
        // On first entry, a missing node type in the report-start detail still notifies.
        if (type == null) {
            courseRoundToPrepareChanged.notifyChange()
            return
        }

        // The range test compares TimeNodeType declaration order, so reordering the enum changes
        // which nodes skip preparation. Joining during data report through vote result means no
        // round is playing.
        if (type >= TimeNodeType.VERSE_DATA_REPORT && type <= TimeNodeType.VOTE_RESULT_RECEIPT) {
            // ignore, first entering, not playing
            SysatoLog.w(TAG, "[checkIfNeedToPrepareCourseRound] ignore, first entering, not playing")
            return
        }

        courseRoundToPrepareChanged.notifyChange()
    }

    // region: state control

    val timeLineController: TimelineController = TimelineController(this)
    /**
     * Both the timeline controller and the stage model receive this instance. The timeline's
     * node-type callback is registered in init.
     */
    var stageViewModel: StageViewModel = StageViewModel(this)

    // endregion

    // region: audio

    val audioPlayer: PlayerEx = PlayerEx(AppContext.getContext())

    /**
     * Read once at construction; it is sent as accountId in the realtime train data.
     */
    private val accountId = UserSession.getInstance().userInfo.accountId

    // endregion

    // region: ai

    val aiResultChanged = ObservableBoolean()

    /**
     * Asks for POSE_SHOW results and wants raw results even without focus. Each raw result is
     * stored in aiResult and then announced through aiResultChanged.
     */
    private val aiDelegate3 = object : AiDelegate {
        override fun getFitnessType() = FitnessType.POSE_SHOW

        override fun getName() = TAG

        override fun needRawAiResultWhenNotFocus() = true

        override fun onRawAiResult(size: Int, rawAiResult: AlgorithmState) {
            super.onRawAiResult(size, rawAiResult)
            aiResult = Pair(size, rawAiResult)
            aiResultChanged.notifyChange()
        }
    }

    // endregion

    fun addAiDelegate() {
        AiController.run {
            addAiDelegate(aiDelegate3)
            setNeedAi(false, TAG)
        }
    }

    /**
     * Returns false when there is no current round.
     */
    fun currentRoundHasRedEnvelopes() = currentCourseRound?.let { redEnvelopesServices.havingRedEnvelopes(it.verseId) } ?: false

    init {
        // Exposes this instance through mainInstance; destroy clears it only if it still points
        // here.
        mainInstance = this

        timeLineController.timeNodeType.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // timeNodeType stores an enum ordinal, which is converted back by indexing
                    // values(). Any value written to it must be a valid ordinal.
                    onTimeNodeChanged(TimeNodeType.values()[timeLineController.timeNodeType.get()])
                }
            }
        )

        // The first tick runs at once, then one tick follows every 1000 ms until launchJob or the
        // scope is cancelled.
        launchJob = scope.launch {
            onProgress()
            while (true) {
                delay(1000)
                onProgress()
            }
        }
    }

    // region: class functions

    private fun generateSyncData(): Map<String, Any>? {
        // Returns null before a timeline exists or while its node is NONE. In that case no sync is
        // sent, and stopTrain callbacks receive null.
        val timeLine = timeLineController.timeLine ?: return null
        if (timeLine.timeNode.type == TimeNodeType.NONE) return null

        return mutableMapOf<String, Any>().apply {
            putCourseParams(this)
            // Progress is the timeline time since the room start, clamped at 0. For example,
            // curTimestamp 125000 and roomStartTime 120000 give 5000. Without a room start time
            // the raw timestamp is sent.
            put("progress", max(timeLine.curTimestamp - (courseInfo.reportStartEntity.roomStartTime ?: 0L), 0L))
            put("state", getTrainingState())
            currentCourseRound?.let { item ->
                put("segDUR", item.duration)
                put("segmentProgress", getSegmentProgress(item, timeLine.timeNode.type))
                put("segN", item.name ?: "")
                item.music?.let {
                    put("music", mutableMapOf<String, Any>().apply {
                        put("N", it.name ?: "")
                        put("S", it.singer ?: "")
                    })
                }
            }
            put("stadium", mutableMapOf<String, Any>().apply {
                currentCourseRound?.let {
                    put("segId", it.id)
                }
                // The node is encoded as its ordinal times 100, so ordinal 3 becomes 300.
                put("nodeT", timeLine.timeNode.type.ordinal.times(100))
                put("rndIdx", timeLine.roundNum)
            })
            put("room", mutableMapOf<String, Any>().apply {
                put("id", courseInfo.roomId)
                put("type", courseInfo.classroomCode)
            })
        }
    }

    private fun getSegmentProgress(currentCourseRound: CourseRound, timeNodeType: TimeNodeType): Long {
        // During countdown and verse playing this is the live player position; at vote result it
        // is 0. Any other node reports the full round duration, so the segment shows as finished.
        return when (timeNodeType) {
            TimeNodeType.START_COUNTDOWN,
            TimeNodeType.VERSE_PLAYING -> {
                playController.currentPosition
            }

            TimeNodeType.VOTE_RESULT_RECEIPT -> {
                0
            }

            else -> {
                currentCourseRound.duration
            }
        }
    }

    /**
     * Maps numeric states to sync labels: 30 reporting, 40 report_failed, and 50 canceled or
     * completed depending on train time. Any other value, including 20 and -1, is sent as playing.
     */
    private fun getTrainingState() = when {
        trainingState.state.get() == 30 -> "reporting"
        trainingState.state.get() == 40 -> "report_failed"
        trainingState.state.get() == 50 -> {
            if (isTrainingCanceled()) "training_canceled" else "training_completed"
        }

        else -> "playing"
    }

    /**
     * trainTime here resolves to getTrainTime(), the accumulated total plus the linked model's
     * live value.
     */
    private fun isReachedLowestTrainingCompletedStandard() = trainTime > 0

    private fun isTrainingCanceled() = needIgnoreTrainingStopReport()

    private suspend fun notifyPlayProgress(forceNotify: Boolean) {
        // After the session has stopped (50), only a forced call sends. onStateModeChanged forces
        // one final send so peers see the stopped state.
        if (!forceNotify && trainingState.state.get() == 50) return
        val data = generateSyncData() ?: return
        withContext(Dispatchers.IO) {
            val unionSession = BaseRes("SUCC")
            unionSession.ac = "sync_playback_control"
            unionSession.content = Gson().toJson(data)
            // Stores the message under the network id and course id before sending it.
            // Serialization and sending both run on the IO dispatcher.
            PlaybackSyncCommand.setLastPlaybackProgress(networkState.id, courseInfo.id, unionSession)
            networkState.sendMessage(unionSession)
        }
    }

    private suspend fun onProgress() {
        recordHeartRate()
        notifyPlayProgress(false)
    }

    private fun onTimeNodeChanged(type: TimeNodeType) {
        LogUtil.i(TAG, "[onTimeNodeChanged] type: $type, verseId: ${timeLineController.timeLine?.verseId}")
        // Every node strictly between NONE and STOP sets state 20, which getTrainingState reports
        // as playing.
        if (type > TimeNodeType.NONE && type < TimeNodeType.STOP) {
            trainingState.state.set(20)
        }
        var needLoadNext = false
        if (type == TimeNodeType.NONE) {
            trainingState.state.set(-1)
        } else if (type >= TimeNodeType.SHOW_VERSE_RANK && type <= TimeNodeType.NEXT_VERSE_VOTING) {
            needLoadNext = true
            if (nodeJob == null) {
                nodeJob = scope.launch {
                    preLoadNextRoundOptions()
                }
            }
        } else if (type == TimeNodeType.VERSE_PLAYING) {
            // Each VERSE_PLAYING notification appends the current round, so a repeated
            // notification appends it again.
            stadiumTrainingStats.courseRounds.add(currentCourseRound!!)
        } else if (type == TimeNodeType.STOP) {
            // On success, stopTrain writes STOP into timeNodeType. If that value changed, this
            // method runs again and stopTrain returns early because the state is already 50.
            stopTrain("onTimeNodeChanged-$type", true, null)
        }
        if (!needLoadNext) {
            nodeJob?.cancel()
            nodeJob = null
        }
    }

    /**
     * Set from the timeline's calcTime in startTrain; heart-rate samples are timed relative to it.
     */
    private var startCalcTime: Long = 0

    /**
     * True when the session stopped before stopTrainAsync judged the course finished.
     */
    fun isUserExit() = !stadiumTrainingStats.isCourseFinished && trainingState?.state?.get() == 50

    /**
     * True when no report is needed (zero train time) or a stop response is already stored.
     */
    fun hasReported() = needIgnoreTrainingStopReport() || stadiumTrainingStats.stopResponse != null

    fun notifyTaurusComplete() {
        trainingState.state.set(50)
    }

    private suspend fun preLoadNextRoundOptions() {
        val startTime = SystemClock.elapsedRealtime()
        SysatoLog.d(TAG, "[preLoadNextRoundOptions] start")
        try {
            val voteOptionsMessage: VoteOptionsMessage? = timeLineController.voteOptionsMessage
            // Vote options are used only when they belong to the current round and that round is
            // not the last. Ids are normalized through toLong, so "007" becomes "7", and a
            // non-numeric id throws into the catch below.
            val options = when {
                voteOptionsMessage?.roundNum != timeLineController.timeLine?.roundNum -> null
                timeLineController.timeLine?.isLast == true -> null
                else -> {
                    ArrayList<String>().apply {
                        voteOptionsMessage?.voteOptions?.forEach {
                            it.verseId?.toLong()?.toString()?.apply {
                                add(this)
                            }
                        }
                    }
                }
            }
            // With no usable options, the request falls back to the room id.
            val timeLineDetail = if (!options.isNullOrEmpty()) {
                StadiumApi().getNextOptions(options)
            } else {
                StadiumApi().getNextOptions(courseInfo.roomId)
            }
            val courseRoundList = timeLineDetail.nextCourseRounds
            // No preloading is done when the server marks the current round as last or returns no
            // next rounds.
            if ((timeLineDetail.currentRound?.isLast == true) || courseRoundList == null || courseRoundList.isEmpty()) {
                SysatoLog.d(TAG, "[preLoadNextRoundOptions] no options, course will end")
                return
            }
            // Video preloading uses a 10000 ms argument, and its ids are recorded for cleanup,
            // only when isEntering() is false. Course files are preloaded for every round either
            // way.
            if (!isEntering()) {
                courseRoundList.forEach {
                    preloadContentIds.add(it.id)
                }
                CoursePreLoader.preLoadVideo(courseRoundList, 10000L)
            }
            courseRoundList.forEach {
                CoursePreLoader.preLoadCourseFiles(it)
            }
            SysatoLog.d(TAG, "[preLoadNextRoundOptions] success, cost: ${SystemClock.elapsedRealtime() - startTime}")
        } catch (e: Exception) {
            LogUtil.e(TAG, "[preLoadNextRoundOptions] failed, cost: ${SystemClock.elapsedRealtime() - startTime}", e)
        }
    }

    private fun recordHeartRate() {
        timeLineController.timeLine?.apply {
            // Samples are taken only before SHOW_GAME_OVER and only when the room start time is
            // known.
            if (timeNode.type < TimeNodeType.SHOW_GAME_OVER) {
                val stamp = courseInfo.reportStartEntity.roomStartTime ?: return
                val offset = curTimestamp - stamp
                // A negative offset marks it as unset, so the first sample fixes the course start
                // offset and later samples leave it unchanged.
                if (stadiumTrainingStats.heartRateRecord.courseStartOffsetInMillis < 0) {
                    stadiumTrainingStats.heartRateRecord.courseStartOffsetInMillis = offset
                }
                stadiumTrainingStats.heartRateRecord.record(curTimestamp - startCalcTime)
            }
        }
    }

    private fun sendRealtimeTrainData() {
        val timeLine = timeLineController.timeLine
        // Sends nothing without linked stats and a timeline, or outside VERSE_PLAYING.
        val myStats = linkedModel?.trainingStats
        if (myStats != null && timeLine != null) {
            if (timeLine.timeNode.type != TimeNodeType.VERSE_PLAYING) {
                return
            }

            val data = mutableMapOf<String, Any?>().apply {
                put("accountId", accountId)
                put("calories", myStats.calories)
                put("currentTimestamp", System.currentTimeMillis())
                put("duration", myStats.getDuration())
                put("effectiveDuration", myStats.trainTime)
                put("playDuration", myStats.effectivePlayTime)
                put("roomId", courseInfo.roomId)
                put("score", myStats.score)
                put("unit", ScoreUnit.SCORE)
                put("verseId", currentCourseRound?.verseId)
                put("wearHrmEffectiveDuration", myStats.wearHrmEffectiveDuration)
                put("trainingRecordId", courseInfo.recordId)
                put("deviceSN", DeviceSystemInfo.getSerial())

                // When stored realtime data matches the current verse, each total becomes the live
                // value plus the stored one, overwriting the puts above. For example, 40 live
                // calories plus 60 stored gives 100.
                courseInfo.reportStartEntity?.verseRealtimeData?.apply {
                    if (currentCourseRound?.verseId.equals(verseId)) {
                        put("calories", myStats.calories.plus(calories ?: 0))
                        put("duration", myStats.getDuration().plus(duration ?: 0L))
                        put("effectiveDuration", myStats.trainTime.plus(effectiveDuration ?: 0L))
                        put("playDuration", myStats.effectivePlayTime.plus(playDuration ?: 0L))
                        put("score", myStats.score.plus(score ?: 0F))
                        put("wearHrmEffectiveDuration", myStats.wearHrmEffectiveDuration.plus(wearHrmEffectiveDuration ?: 0L))
                    }
                }
            }

            val message = mutableMapOf<String, Any>().apply {
                put("tag", "VERSE_REALTIME")
                put("version", BuildUtils.versionCode)
                put("content", data)
            }

            // The message is sent only when a channel topic and a V3 TCP server exist. It expects
            // bizIdentifiers to have at least one entry.
            courseInfo.reportStartEntity.channelTopic?.apply tcp@{
                TcpManager.getInstance().tcpServerV3?.apply {
                    sendMessageByChannel(JsonSerializer.toJson(message), "STADIUM", "stadium", bizMark, bizIdentifiers[0])
                }
            }
        }
    }

    // endregion

    // region: BaseTrainingViewModel + extensions

    override fun initComponents(relativeLayout: ViewGroup?) {
        super.initComponents(relativeLayout)
        // relativeLayout must be non-null. The barrage component starts at once and is added to
        // releasables for later release.
        releasables.add(StadiumBarrageComponent(relativeLayout!!, timeLineController).apply {
            start()
        })
    }

    override fun getCurrentPosition(): Long {
        return 0
    }

    override fun setPlayer(playerController: PlayController2) {
        super.setPlayer(playerController)
        // Created after super.setPlayer, and built from playController rather than from the
        // argument.
        playerEffect = EffectAudioFadeInOut(playController)
    }

    /**
     * Jump points are not supported in this mode: both jump methods report false.
     */
    override fun doJumpPoint(force: Boolean) = false

    override fun doNextJumpPoint() = false

    override fun showFeedback(subSection: CourseInfo.SubSection, result: AlgorithmState, feedback: Feedback) {
        //do nothing
    }

    override fun showResult(state: SubSectionAiHandler.SubSectionState?) {
        //do nothing
    }

    fun tryAutoPause(force: Boolean) = false

    override fun stopExplain() {
        //do nothing
    }

    /**
     * isDisable and isPausedByAi return fixed true here, independent of any state.
     */
    override fun isDisable() = true

    override fun isPlaying() = linkedModel?.isPlaying ?: false

    override fun isPausedByAi() = true

    override fun showReplacement(replaceMovement: CourseInfo.ReplaceMovement) {
        //do nothing
    }

    override fun pausePlay(event: String?) {
        //do nothing
    }

    override fun onStateChanged(info: NetworkInfo?, state: NetworkInfo.DetailedState) {
        //do nothing
    }

    override fun play(event: String?) {
        //do nothing
    }

    override fun setSegment(currentTagIndex: Int) {
        //do nothing
    }

    override fun jumpOut() {
        //do nothing
    }

    override fun getTrainingType() = courseInfo.type

    override fun onTrainStart() {
        // The heart-rate module goes into exitables. Every reading updates the latest value before
        // the timeline checks.
        exitables.add(HeartRateModule(this, object : HeartRateStatusListener {
            override fun onReceiveHeartRate(recentHeartRate: Int) {
                stadiumTrainingStats.heartRateRecord.setLatestValue(recentHeartRate, System.currentTimeMillis())
                timeLineController.timeLine?.apply {
                    if (timeNode.type < TimeNodeType.SHOW_GAME_OVER) {
                        // return leaves onReceiveHeartRate entirely, so the connection status is
                        // not updated without a room start time either.
                        val stamp = courseInfo.reportStartEntity.roomStartTime ?: return
                        val offset = curTimestamp - stamp
                        stadiumTrainingStats.heartRateRecord.valueCache.apply {
                            // Fills only empty or zero cache slots around the current second, from
                            // round(offset/1000)-3 (not below 0) up to round+2. For example, an
                            // offset of 10400 ms fills slots 7 through 12.
                            for (i in max(0, Math.round(offset / 1000f) - 3) until Math.round(offset / 1000f) + 3) {
                                if (this[i] == null || this[i] == 0) {
                                    this[i] = recentHeartRate
                                }
                            }
                        }
                        stadiumTrainingStats.heartRateStatus.setConnected(true)
                        stadiumTrainingStats.heartRateStatus.heartRate = recentHeartRate
                    }
                }
            }

            override fun onConnectionChanged(isConnected: Boolean) {
                stadiumTrainingStats.heartRateStatus.setConnected(isConnected)
            }
        }))
    }

    /**
     * Train time is the total from completed rounds plus the linked model's live train time, or 0
     * when there is none.
     */
    override fun getTrainTime() = stadiumTrainingStats.trainTime + (linkedModel?.trainingStats?.trainTime ?: 0L)

    /**
     * A session with no train time is never reported to the server.
     */
    override fun needIgnoreTrainingStopReport() = trainTime <= 0

    fun onEnterTrain(courseInfo: CourseInfo, isReentering: Boolean) {
        LogUtil.i(TAG, "[onEnterTrain] id: %s, name: %s", courseInfo.id, courseInfo.name)
        // courseInfo must be set before currentCourseRound, whose setter reads
        // courseInfo.recordId.
        this.courseInfo = courseInfo
        currentCourseRound = courseInfo.currentRound
        this.courseInfo?.activity?.let {
            redEnvelopesServices.init(this.courseInfo?.contentId, it)
        }
        // The message interceptor is always registered, with an empty list when there is no
        // channel topic. The interact interceptor is registered only when identifiers exist.
        msgInterceptor = ContinuousMqttInterceptor(courseInfo.reportStartEntity.channelTopic?.bizIdentifiers ?: ArrayList())
        TcpManager.getInstance().tcpServerV3?.addMsgInterceptor(msgInterceptor)
        courseInfo.reportStartEntity.interactChannelTopic?.bizIdentifiers?.let {
            interactInterceptor = InteractMessageInterceptor(it)
            TcpManager.getInstance().tcpServerV3?.addMsgInterceptor(interactInterceptor)
        }
        sessionData = TrainingSessionData()
        personalBest.set(0f)
        trainingStats = TrainingStats(courseInfo)
        // Both stats objects must exist before startTrain, which calls markStart on the stadium
        // stats.
        stadiumTrainingStats = StadiumTrainingStats(courseInfo)
        // The music controller plays without repeat, loads the music of section 0 and is bound to
        // the training state observables.
        timerHandle = MusicController().apply {
            setPlayerRepeatIfNeeded(false)
        }
        timerHandle.setMusics(courseInfo.getSectionMusics(0), false)
        timerHandle.setPlayState(trainingState.state, trainingState.playState, trainingState.pauseState)
        timeLineController.setCourseRound(courseInfo.currentRound)
        timeLineController.start(courseInfo)
        startTrain(courseInfo.recordId)
        addAiDelegate()
    }

    fun onEntranceCompleted() {
        // Clears the first-entry flag. If the timeline already sits in the rank-to-voting range,
        // it starts the same preload onTimeNodeChanged would start, unless one is pending.
        isFirstEntering = false
        val type = timeLineController.timeLine?.timeNode?.type
        if (type != null && type >= TimeNodeType.SHOW_VERSE_RANK && type <= TimeNodeType.NEXT_VERSE_VOTING) {
            if (nodeJob == null) {
                nodeJob = scope.launch {
                    preLoadNextRoundOptions()
                }
            }
        }
    }

    /**
     * Subclasses that return true skip video preloading and the recording of preload ids.
     */
    open fun isEntering() = false

    override fun onPause() {
        super.onPause()
        // Pausing ends the session: stopTrain with ON_PAUSE reports in the background and opens
        // the welcome screen after 300 ms.
        stopTrain("ON_PAUSE", true, null)
    }

    fun onRoundCompleted() {
        SysatoLog.d(TAG, "[onRoundCompleted] verseId: ${currentCourseRound?.id}")
        // Adds the linked model's round stats into the cumulative totals, and does nothing without
        // a linked model. Calling it twice for the same round counts that round twice.
        linkedModel?.trainingStats?.also { myStats ->
            stadiumTrainingStats.apply {
                totalCalories += myStats.calories
                playDuration += myStats.effectivePlayTime
                effectiveDuration += myStats.effectiveTrainTime
                totalScore += myStats.score

                addTrainTime(myStats.trainTime)
            }
        }
    }

    override fun onStateModeChanged() {
        super.onStateModeChanged()
        // When the state reaches 50, content end is tracked and one forced sync is sent.
        if (trainingState.state.get() == 50) {
            trackContentEnd()
            scope.launch {
                notifyPlayProgress(true)
            }
        }
    }

    /**
     * Skips the base startTrain and does its own setup. It always returns true.
     */
    @SuppressLint("MissingSuperCall")
    override fun startTrain(recordId: String?): Boolean {
        LogUtil.i(TAG, "[startTrain] id: ${courseInfo.id}, name: ${courseInfo.name}, recordId: $recordId")
        onTrainStart()
        trackContentBegin()
        // timingLineDetail must be non-null here, or this line throws.
        startCalcTime = courseInfo.reportStartEntity.timingLineDetail!!.currentTimeScale.calcTime
        stadiumTrainingStats.markStart()

        return true
    }

    override fun stopTrain(from: String, ignoreUploadEnabled: Boolean, callback: DataResultCallback<Map<String, Any?>?>?) {
        SysatoLog.d(TAG, "[stopTrain] from: $from")
        // Preload cleanup and timeline release happen on every call, including the early returns
        // below.
        preloadContentIds.forEach {
            PreCacheManager.getInstance().removePreCache(it)
        }
        preloadContentIds.clear()
        timeLineController.release()

        // The order of checks matters. An already stopped session returns success with sync data,
        // and zero train time marks the session stopped without a report. Only then is an
        // in-progress report (30) rejected with the reporting tip.
        if (trainingState.state.get() == 50) {
            SysatoLog.w(TAG, "[stopTrain] ignore, stopped")
            callback?.onSuccess(generateSyncData())
            return
        }
        if (needIgnoreTrainingStopReport()) {
            SysatoLog.d(TAG, "[stopTrain] ignore, no need to report")
            trainingState.state.set(50)
            timeLineController.timeNodeType.set(TimeNodeType.STOP.ordinal)
            callback?.onSuccess(generateSyncData())
            return
        }
        if (trainingState.state.get() == 30) {
            SysatoLog.w(TAG, "[stopTrain] ignore, reporting")
            callback?.onError("", AppContext.getContext().getString(R.string.reporting_training_tip))
            return
        }

        trainingState.state.set(30)
        // 设置了异常的情况，就不用再判断是否有效了
        if (stadiumTrainingStats.abnormalType.isNullOrEmpty()) {
            stadiumTrainingStats.setEffective(isReachedLowestTrainingCompletedStandard())
        }

        // Pause and unexpected stops navigate to the welcome screen after 300 ms without an
        // overlay. Their result later leaves the state at 30 and never reaches the callback.
        val needContinueInBackground = from == "ON_PAUSE" || from == "UNEXPECTEDLY"
        if (needContinueInBackground) {
            scope.launch {
                delay(300)
                Navigator.enterWelcome("ContinuousTrainingViewModel stopTrain from: $from", false)
            }
        } else {
            // A DEFICIENT record shows the plain loading overlay; all others show the upload
            // overlay.
            if (stadiumTrainingStats.abnormalType == "DEFICIENT") {
                LoadingOverlay.show()
            } else {
                LoadingOverlay.showUpload()
            }
        }

        scope.launch {
            val result = stopTrainAsync(from).await()
            if (needContinueInBackground) return@launch
            LoadingOverlay.dismiss()

            // A BusinessException is returned as a value: it sets state 40 and goes to onError.
            // Any other result is cast to TrainingStopResponse, stored in both stats and ends in
            // state 50 with STOP.
            when (result) {
                is BusinessException -> {
                    LogUtil.e(TAG, "[stopTrain] from: $from, errorCode: ${result.errorCode}, errorMsg: ${result.errorMsg}")
                    trainingState.state.set(40)
                    callback?.onError(result.errorCode, result.errorMsg)
                }

                else -> {
                    LogUtil.i(TAG, "[stopTrain] success")
                    trainingStats.stopResponse = result as TrainingStopResponse
                    stadiumTrainingStats.stopResponse = trainingStats.stopResponse
                    trainingState.state.set(50)
                    timeLineController.timeNodeType.set(TimeNodeType.STOP.ordinal)

                    callback?.onSuccess(generateSyncData())
                }
            }
        }
    }

    // stopTrainAsync 没有对callback封装进行处理。使用方自行处理
    private var stopTrainDeferred: Deferred<Any?>? = null
    fun stopTrainAsync(from: String): Deferred<Any?> {
        // Concurrent callers share the request that is still running. Once a response is stored,
        // the previous deferred is returned again.
        if (stopTrainDeferred?.isActive == true) {
            return stopTrainDeferred!!
        }
        if (stadiumTrainingStats.stopResponse != null) {
            return stopTrainDeferred!!
        }

        SysatoLog.d(TAG, "[stopTrainAsync] started from: $from")

        // The course counts as finished at SHOW_GAME_OVER, or on the last round at or after
        // VERSE_DATA_REPORT.
        stadiumTrainingStats.isCourseFinished = timeLineController.timeLine?.let {
            (it.timeNode.type == TimeNodeType.SHOW_GAME_OVER)
                || (it.isLast && it.timeNode.type >= TimeNodeType.VERSE_DATA_REPORT)
        } ?: false

        stopTrainDeferred = scope.async {
            stadiumTrainingStats.markEnd()
            stadiumTrainingStats.timeNodeType = timeLineController.timeLine?.timeNode?.type?.toString()
            // 设置了异常的情况，就不用再判断是否有效了
            if (stadiumTrainingStats.abnormalType.isNullOrEmpty()) {
                stadiumTrainingStats.setEffective(isReachedLowestTrainingCompletedStandard())
            }

            val linked: BaseTrainingViewModel? = linkedModel
            // Stops the linked model, then polls once per second while it has not reported. With
            // the <= 3000 test, waitTime reaches 0, 1000, 2000 and 3000 before stopping at 4000,
            // so the wait lasts at most four seconds.
            linked?.stopTrain("ContinuousTrainingViewModel stopTrain from: $from", true, null)
            var waitTime = 0
            while (linked != null && !linked.trainingReporter.hasReported() && waitTime <= 3000) {
                delay(1000)
                waitTime += 1000
            }

            try {
                // A BusinessException is returned rather than thrown, so await does not throw it;
                // other exceptions are not caught here.
                stadiumTrainingStats.stopResponse = StadiumApi().stopTrain(courseInfo, stadiumTrainingStats)
                stadiumTrainingStats.stopResponse
            } catch (e: BusinessException) {
                if (stadiumTrainingStats.abnormalType == "DEFICIENT") {
                    // A failed DEFICIENT report is queued through uploadRecordLater.
                    uploadRecordLater()
                }
                e
            }
        }

        return stopTrainDeferred!!
    }

    fun stopUnexpectedly(from: String) {
        LogUtil.i(TAG, "[stopUnexpectedly] from: $from")
        // Always passes UNEXPECTEDLY, so stopTrain takes the background path; the given from is
        // only logged.
        stopTrain("UNEXPECTEDLY", true, null)
    }

    override fun uploadRecordLater() {
        // Puts the stadium stats into trainingStats before the base call runs.
        trainingStats = stadiumTrainingStats
        super.uploadRecordLater()
    }

    // endregion

    override fun destroy(from: String) {
        // Cancelling the scope also ends any pending stop request and preload. Static references
        // are cleared only if they still point to this instance.
        super.destroy(from)
        launchJob?.cancel()
        stageViewModel.release()
        playerEffect?.release()
        audioPlayer.release()
        TcpManager.getInstance().tcpServerV3?.removeMsgInterceptor(msgInterceptor)
        TcpManager.getInstance().tcpServerV3?.removeMsgInterceptor(interactInterceptor)
        AiController.removeAiDelegate(aiDelegate3)
        timeLineController.release()
        redEnvelopesServices.release()
        scope.cancel()
        if (overrideInstance == this) overrideInstance = null
        if (mainInstance == this) mainInstance = null
    }

    fun getRedEnvelopesLottieUrl() = redEnvelopesServices.getLottieUrl()
}
