/*
 * Keeps a live training session in step with a server-driven timeline of stages: timeline objects
 * arrive from an event flow, or from an API poll that runs only when no timeline has arrived for
 * 3000 ms. Each timeline passes through onReceiveTimeLine, which drops stale ones, fetches and
 * preloads the course round for a new verse, fades out or holds back stage changes near the end of
 * playback, and corrects the player position. Vote messages from two other flows are cached and
 * read when later timelines arrive. start must run before anything is processed, release stops all
 * work, and a debug mode generates a looping fake timeline in place of the network.
 */
package com.sysato.virgo.training.continuous.data

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.widget.TextView
import androidx.databinding.ObservableInt
import com.sysato.digital.player.PlayController2
import com.sysato.extension.eventFlow
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.CourseRound
import com.sysato.virgo.entity.TimeLineDetail
import com.sysato.virgo.training.continuous.ContinuousTrainingViewModel
import com.sysato.virgo.training.continuous.entity.VoteOptionsMessage
import com.sysato.virgo.training.continuous.entity.VoteStateMessage
import com.sysato.virgo.training.message.MessageCenter
import com.sysato.virgo.training.starter.CoursePreLoader
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import unnamed.ApiObserver
import unnamed.ContinuousMqttInterceptor
import unnamed.SysatoLog
import unnamed.LogUtil
import unnamed.TcpMessageInterceptor
import unnamed.VirgoRepository

class TimelineController(val viewModel: ContinuousTrainingViewModel) : Handler.Callback {

    companion object {
        private const val TAG = "ContinuousTraining_TimelineController"
        /**
         * Its value is used as the Handler message code for a poll, not as a delay; the delay is
         * set in delayToRequestTimeLineWithApi.
         */
        private const val MSG_INTERVAL = 1000
    }

    var courseInfo: CourseInfo? = null

    private var courseRound: CourseRound? = null
    private var debugJob: Job? = null
    /**
     * Id of the verse whose round is being fetched; it removes duplicate requests, and clearing it
     * makes any reply still in flight be discarded.
     */
    private var requestingVerseId: String? = null
    var timeLine: TimeLine? = null
    /**
     * Elapsed-realtime moment when shouldWaitForPlayEnding first began holding back a timeline; 0
     * means no wait is running.
     */
    private var waitStartTime = 0L
    private var voteStateMessage: VoteStateMessage? = null
    var voteOptionsMessage: VoteOptionsMessage? = null

    var tvDebug: TextView? = null
    private var dateFormat: SimpleDateFormat? = null

    private var started = false
    /**
     * Once set, it stays true until a VOTE_RESULT_RECEIPT timeline resets it, so the fade is
     * started only once per verse.
     */
    private var fadingOut = false
    /**
     * Its state tells stopTrain whether a stop is already pending and whether this is the first
     * stop.
     */
    private var stopTrainJob: Job? = null

    private var messageCenter: MessageCenter? = null
    /**
     * Holds the ordinal of the last applied stage, not the enum itself, so bound views watch an
     * int.
     */
    var timeNodeType = ObservableInt(TimeNodeType.NONE.ordinal)
    private val handler = Handler(Looper.getMainLooper(), this)
    private val scope = MainScope()

    init {
        collect()
    }

    val playController: PlayController2?
        get() = viewModel.playController

    fun setCourseRound(courseRound: CourseRound?) {
        this.courseRound = courseRound
    }

    /**
     * If playback is behind real time by more than 1000 ms and is already sped up, the current
     * factor is kept; otherwise a lag over 3000 ms gives 1.5 only when at least 7000 ms is
     * buffered. Example: real 10000, current 6000, factor 1.0, buffer 8000 gives 1.5; with buffer
     * 5000 it gives 1.0. Running ahead of real time always gives 1.0.
     */
    private fun calculatePlaySpeed(realTimeMs: Long, currentTimeMs: Long, currentPlaySpeedFactor: Float,
                                   player: Player): Float {
        //当前播放时间小于真实时间，加速播放，最大策略倍speed_factor倍速追赶到真实时间
        if (realTimeMs > currentTimeMs) {
            return if (currentPlaySpeedFactor > 1 && (realTimeMs - currentTimeMs) > 1000) {
                currentPlaySpeedFactor
            } else if (realTimeMs - currentTimeMs > 3000) {
                if (player.totalBufferedDuration >= 7000) 1.5f else 1.0f
            } else {
                1.0f
            }

        } else {  //播放时间大于真是时间，正常速度播放
            return 1.0f
        }
    }

    /**
     * A seek is allowed only past a drift threshold, which is looser while playing: with 8000 ms
     * drift a playing player is not moved (8000 ≤ 10000), but a paused one is (8000 > 6000). Zero
     * drift never seeks.
     */
    private fun canSeekPlayPosition(player: Player, realTimeMs: Long, playPosition: Long): Boolean {
        val ms = abs(realTimeMs - playPosition)
        return when {
            ms == 0L -> false
            player.playWhenReady -> ms > 10000
            else -> return ms > 6000
        }
    }

    private fun collect() {
        scope.launch {
            launch {
                val timeLines: Flow<TimeLine> = eventFlow<TimeLine>()
                // collectLatest cancels handling of an older timeline when a newer one arrives.
                // Removing the pending poll first means the API is polled only when pushed
                // timelines stop. While debugJob exists, pushed timelines are ignored.
                timeLines.collectLatest { timeLine ->
                    handler.removeMessages(MSG_INTERVAL)
                    if (debugJob == null) {
                        onReceiveTimeLine(timeLine)
                    }
                }
            }
            launch {
                val optionMessages: Flow<VoteOptionsMessage> = eventFlow<VoteOptionsMessage>()
                optionMessages.collectLatest { message ->
                    voteOptionsMessage = message
                }
            }
            launch {
                val stateMessages: Flow<VoteStateMessage> = eventFlow<VoteStateMessage>()
                stateMessages.collectLatest { message ->
                    voteStateMessage = message
                }
            }
        }
    }

    /**
     * Every call replaces the pending poll, so at most one poll is queued and it runs 3000 ms
     * after the most recent call.
     */
    private fun delayToRequestTimeLineWithApi() {
        handler.removeMessages(MSG_INTERVAL)
        handler.sendEmptyMessageDelayed(MSG_INTERVAL, 3000)
    }

    private fun fadeOutIfNeeded(timeLine: TimeLine) {
        if (fadingOut) {
            return
        }
        if (!viewModel.isPlaying) {
            return
        }
        // Stage checks compare enum declaration order, so this covers each stage after
        // VERSE_PLAYING up to and including NEXT_VERSE_VOTING.
        fadingOut = if (timeLine.timeNode.type > TimeNodeType.VERSE_PLAYING
                && timeLine.timeNode.type <= TimeNodeType.NEXT_VERSE_VOTING) {
            true
        } else {
            //播放即将结束时也淡出
            playController?.run {
                // Only fade near the end when the duration is known (positive) and at most 2000 ms
                // remain.
                duration > 0 && duration - currentPosition <= 2000
            } ?: false
        }
        if (fadingOut) {
            SysatoLog.d(TAG, "[fadeOutIfNeeded] fade out")
            viewModel.playerEffect?.fadeTo(1f, 0f, 2000)
        }
    }

    private fun fixPlayProgress(timeLine: TimeLine) {
        val realTimeMs = timeLine.time
        val playPosition = playController?.currentPosition ?: 0
        playController?.exoPlayer?.let { player ->
            if (canSeekPlayPosition(player, realTimeMs, playPosition)) {
                SysatoLog.d(TAG, "[fixPlayProgress] fixPosition, realTime: $realTimeMs, timeDelta: ${playPosition - realTimeMs}"
                        + ", speed: 1f, buffer: ${player.totalBufferedDuration}")
                player.seekTo(realTimeMs)
                player.playbackParameters = PlaybackParameters(1f)
            }
        }
    }

    /**
     * On the vote-result stage the verse id is replaced with the voted next verse from the last
     * cached vote state, so the round fetch below targets that verse.
     */
    private fun fixTimeLine(timeLine: TimeLine) {
        if (timeLine.timeNode.type == TimeNodeType.VOTE_RESULT_RECEIPT) {
            voteStateMessage?.nextVerseId?.let {
                timeLine.verseId = it
            }
        }
    }

    /**
     * Positive means playback lags the timeline; it is computed only for the log line and only for
     * VERSE_PLAYING.
     */
    private fun getTimeNodeOffset(newTimeLine: TimeLine): Long {
        return if (newTimeLine.timeNode.type == TimeNodeType.VERSE_PLAYING) {
            newTimeLine.time - (playController?.currentPosition ?: 0)
        } else {
            0
        }
    }

    /**
     * Timelines older than the last applied one are rejected; equal timestamps pass, and the first
     * one is compared with 0.
     */
    private fun isValidTimeline(newTimeLine: TimeLine): Boolean {
        val curTimestamp = timeLine?.curTimestamp ?: 0
        return newTimeLine.curTimestamp >= curTimestamp
    }

    private fun logTimeLine(newTimeLine: TimeLine) {
        val log = StringBuilder()
        log.append("${newTimeLine.timeNode.type}, dur: ${newTimeLine.timeNode.duration}, time: ${newTimeLine.time}"
                + ", offset: ${getTimeNodeOffset(newTimeLine)}")
        log.append(", pBuf: ")
        log.append(playController?.exoPlayer?.totalBufferedDuration)
        log.append(", verseId: ${newTimeLine.verseId}")
        // The text is set through post so the view is changed on its UI thread; the formatter is
        // created on first use.
        tvDebug?.post {
            if (dateFormat == null) {
                dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH)
            }
            tvDebug?.text = "${dateFormat?.format(newTimeLine.curTimestamp)}\n$log"
        }
        SysatoLog.d(TAG, "timeLine $log")
    }

    /**
     * While the view model reports entering, the stages from VERSE_DATA_REPORT to
     * NEXT_VERSE_VOTING are skipped, since they depend on a verse already being played.
     */
    private fun needIgnoreWhenEntering(newTimeLine: TimeLine) =
            viewModel.isEntering() &&
                    newTimeLine.timeNode.type >= TimeNodeType.VERSE_DATA_REPORT &&
                    newTimeLine.timeNode.type <= TimeNodeType.NEXT_VERSE_VOTING

    internal fun onReceiveTimeLine(newTimeLine: TimeLine) {
        // This return is outside the try, so a timeline received before start or after release
        // does not reschedule the poll.
        if (!started) {
            return
        }
        try {
            if (!isValidTimeline(newTimeLine)) {
                SysatoLog.e(TAG, "invalid timeline")
                return
            }
            fixTimeLine(newTimeLine)
            logTimeLine(newTimeLine)
            if (needIgnoreWhenEntering(newTimeLine)) {
                SysatoLog.w(TAG, "entering, ignore timeLine: " + newTimeLine.timeNode.type)
                return
            }

            when {
                // A new verse or countdown clears the previous vote state; the countdown also
                // clears the vote options. If the cached round belongs to another verse, the
                // timeline is not applied until the fetch completes; a later timeline then finds
                // the round. verseId must be non-null here because of the !! below.
                newTimeLine.timeNode.type == TimeNodeType.VERSE_PLAYING
                        || newTimeLine.timeNode.type == TimeNodeType.START_COUNTDOWN -> {
                    voteStateMessage = null
                    if (newTimeLine.timeNode.type == TimeNodeType.START_COUNTDOWN) {
                        voteOptionsMessage = null
                    }
                    if (courseRound?.id != newTimeLine.verseId) {
                        requestCurrentCourseRound(newTimeLine.verseId!!)
                        return
                    }
                    newTimeLine.currentCourseRound = courseRound
                }
                // Unlike the branch above, the round for the voted verse is fetched in advance
                // while the timeline is still applied.
                newTimeLine.timeNode.type == TimeNodeType.VOTE_RESULT_RECEIPT -> {
                    fadingOut = false
                    if (courseRound?.id != newTimeLine.verseId) {
                        requestCurrentCourseRound(newTimeLine.verseId)
                    }
                }
                // The game-over stage always asks for a stop. When its time reaches the stage
                // duration, the timeline is turned into STOP, but only once the view model reports
                // the result has been sent; until then it is dropped.
                newTimeLine.timeNode.type == TimeNodeType.SHOW_GAME_OVER -> {
                    stopTrain("SHOW_GAME_OVER")
                    if (newTimeLine.time >= newTimeLine.timeNode.duration) {
                        if (!viewModel.hasReported()) {
                            return
                        }
                        newTimeLine.timeNode.timeNodeType = TimeNodeType.STOP.name
                    }
                }
                else -> {
                    // Any other stage discards the vote state and the pending round request, so a
                    // late reply for that request is ignored.
                    voteStateMessage = null
                    requestingVerseId = null
                }
            }

            if (newTimeLine.isLast && newTimeLine.timeNode.type >= TimeNodeType.SHOW_VERSE_RANK) {
                stopTrain("lastVerse " + newTimeLine.timeNode.type)
            }
            fadeOutIfNeeded(newTimeLine)
            // While waiting, the new stage is not stored or published, so the UI stays on the
            // current stage until the wait expires.
            if (shouldWaitForPlayEnding(newTimeLine)) {
                SysatoLog.w(TAG, "[onReceiveTimeLine] waitForPlayEnding")
            } else {
                waitStartTime = 0L
                timeLine = newTimeLine
                timeNodeType.set(newTimeLine.timeNode.type.ordinal)
                if (newTimeLine.timeNode.type == TimeNodeType.VERSE_PLAYING) {
                    fixPlayProgress(newTimeLine)
                }
            }
        } finally {
            // Runs on every path, including the early returns and exceptions, so polling keeps
            // going while timelines are being processed.
            delayToRequestTimeLineWithApi()
        }
    }

    private fun requestCurrentCourseRound(verseId: String) {
        if (requestingVerseId == verseId) {
            return
        }
        SysatoLog.d(TAG, "[requestCurrentCourseRound] start, id: $verseId")
        requestingVerseId = verseId
        val verseIds = ArrayList<String>()
        verseIds.add(verseId)
        // The callbacks check that requestingVerseId still matches, so a reply for a verse that is
        // no longer wanted changes nothing.
        VirgoRepository.getInstance().getRoundInfos(verseIds, object : ApiObserver<List<CourseRound>>() {
            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                if (requestingVerseId == verseId) {
                    SysatoLog.e(TAG, "[requestCurrentCourseRound] error, id: $verseId"
                            + ", errorCode: $errorCode,errorMsg: $errorMsg")
                    requestingVerseId = null
                }
            }

            override fun onSuccess(result: List<CourseRound>?) {
                super.onSuccess(result)
                if (verseId == requestingVerseId) {
                    // Preloading runs in the controller scope, so release cancels it. A null or
                    // empty result throws inside the try and leaves the old round in place, but
                    // the request marker is still cleared and the view model still receives the
                    // current round.
                    scope.launch {
                        try {
                            val newCourseRound = result?.get(0)!!
                            CoursePreLoader.preLoadCourseFiles(newCourseRound)
                            SysatoLog.d(TAG, "[requestCurrentCourseRound] success, id: $verseId")
                            courseRound = newCourseRound
                        } catch (e: Exception) {
                            LogUtil.e(TAG, "[requestCurrentCourseRound] error, id: $verseId", e)
                        }
                        requestingVerseId = null
                        viewModel.currentCourseRound = courseRound
                    }
                }
            }

        })
    }

    private fun requestTimeLineWithApi() {
        val roomId = courseInfo?.roomId
        // With no room id, the method returns without scheduling another poll, so API polling
        // stops.
        if (roomId.isNullOrEmpty()) {
            return
        }
        VirgoRepository.getInstance().getStadiumTimeLine(roomId, object : ApiObserver<TimeLineDetail?>() {
            override fun onError(errorCode: String?, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                delayToRequestTimeLineWithApi()
            }

            // A non-null result goes through onReceiveTimeLine, which schedules the next poll. A
            // null result stops the session and does not reschedule.
            override fun onSuccess(result: TimeLineDetail?) {
                super.onSuccess(result)
                result?.let {
                    val timeLine = TimeLine.createFrom(it)
                    onReceiveTimeLine(timeLine)
                } ?: viewModel.stopUnexpectedly("$TAG no timeline")
            }
        })
    }

    /**
     * A non-playing stage is held back only while the player is set to play, ready, and within
     * 3000 ms of the end, and at most 3000 ms counted from the first held timeline. Example: a
     * held timeline arrives 1200 ms after the first one, so it is still held; one arriving 3100 ms
     * after is applied.
     */
    private fun shouldWaitForPlayEnding(newTimeLine: TimeLine): Boolean {
        if (!viewModel.isPlaying) {
            return false
        }
        if (newTimeLine.timeNode.type == TimeNodeType.VERSE_PLAYING) {
            return false
        }
        val player = playController
        val exoPlayer = player?.exoPlayer
        return if (player != null
                && exoPlayer != null
                && exoPlayer.playWhenReady
                && exoPlayer.playbackState == 3 // STATE_READY
                && player.duration - player.currentPosition <= 3000) {
            if (waitStartTime == 0L) {
                waitStartTime = SystemClock.elapsedRealtime()
            }
            SystemClock.elapsedRealtime() - waitStartTime <= 3000
        } else {
            false
        }
    }

    private fun startDebug(type: TimeNodeType, offset: Float) {
        // Fake stage durations in seconds form a 93-second cycle.
        val timeNodes = ArrayList<Pair<TimeNodeType, Int>>()
        timeNodes.add(Pair(TimeNodeType.START_COUNTDOWN, 5))
        timeNodes.add(Pair(TimeNodeType.VERSE_PLAYING, 60))
        timeNodes.add(Pair(TimeNodeType.VERSE_DATA_REPORT, 3))
        timeNodes.add(Pair(TimeNodeType.VERSE_RESULT_CALC, 5))
        timeNodes.add(Pair(TimeNodeType.SHOW_VERSE_RANK, 5))
        timeNodes.add(Pair(TimeNodeType.NEXT_VERSE_VOTING, 10))
        timeNodes.add(Pair(TimeNodeType.VOTE_RESULT_RECEIPT, 5))
        var total = 0
        var startMillis = 0
        for (timeNode in timeNodes) {
            total += timeNode.second
            if (type == timeNode.first) {
                // The start is the sum of the earlier stages plus offset times this stage's
                // length, truncated to whole seconds. Example: VERSE_DATA_REPORT with offset 0.5
                // gives 65 + 1.5 = 66.5, so 66000 ms. The loop keeps summing, so total ends at 93.
                startMillis += (total - timeNode.second + timeNode.second * offset).toInt() * 1000
            }
        }
        val start = SystemClock.elapsedRealtime() - startMillis
        // This uses its own MainScope, so cancelling scope does not stop it; release cancels
        // debugJob separately.
        debugJob = MainScope().launch {
            while (true) {
                val totalTime = (SystemClock.elapsedRealtime() - start) / 1000
                // Despite the name, this is elapsed whole seconds modulo 93. Example: 70 s falls
                // before the cumulative boundary 73, so index 3 (VERSE_RESULT_CALC) and time = 70
                // - 68 = 2.
                val currentMillis = totalTime % total
                var index = 0
                var totalDuration = 0
                for (i in timeNodes.indices) {
                    totalDuration += timeNodes[i].second
                    if (currentMillis < totalDuration) {
                        index = i
                        break
                    }
                }
                val timeLine = TimeLine()
                timeLine.curTimestamp = System.currentTimeMillis()
                timeLine.roundNum = 2
                val timeNode = TimeNode()
                timeNode.timeNodeType = timeNodes[index].first.name
                timeLine.timeNode = timeNode
                timeLine.time = currentMillis - (totalDuration - timeNodes[index].second)
                onReceiveTimeLine(timeLine)
                SysatoLog.d(TAG, "[debug] timeNode: ${timeLine.timeNode.timeNodeType}, time: ${timeLine.time}")
                delay(1000)
            }
        }
    }

    /**
     * Calls are ignored while a stop is pending. The first stop waits a random 0 to 3 whole
     * seconds; later stops, after that one has finished, run at once.
     */
    private fun stopTrain(from: String) {
        if (stopTrainJob?.isActive == true) {
            return
        }
        val isFirstStop = stopTrainJob == null
        stopTrainJob = scope.launch {
            delay(if (isFirstStop) 1000 * SecureRandom().nextInt(4).toLong() else 0)
            viewModel.stopTrainAsync(TAG + "_" + from)
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        // Returning false before start and after release means a poll that was left queued is not
        // treated as handled.
        if (!started) {
            return false
        }
        when (msg.what) {
            MSG_INTERVAL -> {
                if (debugJob == null) {
                    requestTimeLineWithApi()
                }
            }
        }
        return true
    }

    fun release() {
        if (started == false) {
            return
        }
        SysatoLog.d(TAG, "[release]")
        // Cancelling scope ends the three collectors and any round preloading; clearing the
        // handler drops the queued poll.
        scope.cancel()
        started = false
        handler.removeCallbacksAndMessages(null)
        debugJob?.cancel()
        messageCenter?.release()
    }

    fun start(courseInfo: CourseInfo) {
        start(courseInfo, null, null)
    }

    /**
     * The started flag makes start take effect only once. In the normal path it opens the message
     * center and queues the first API poll 3000 ms later. With a debug stage, the fake timeline
     * replaces both.
     */
    fun start(
            courseInfo: CourseInfo,
            debugStartTimeNodeType: TimeNodeType?,
            debugStartTimeNodeOffset: Float?
    ) {
        if (started) {
            SysatoLog.e(TAG, "[start] started, ignore")
            return
        }
        started = true
        SysatoLog.d(TAG, "[start]")
        this.courseInfo = courseInfo
        if (debugStartTimeNodeType == null) {
            messageCenter = TimelineMessageCenter(courseInfo, "ContinuousTraining-MessageCenter")
            messageCenter!!.start()
            delayToRequestTimeLineWithApi()
        } else {
            startDebug(debugStartTimeNodeType, debugStartTimeNodeOffset ?: 0f)
        }
    }

    /**
     * A MessageCenter whose business traffic is handled by a ContinuousMqttInterceptor built from
     * the given identifiers.
     */
    class TimelineMessageCenter(courseInfo: CourseInfo, tag: String) : MessageCenter(tag, courseInfo) {
        override fun createBusinessInterceptor(bizIdentifiers: List<String>): TcpMessageInterceptor {
            return ContinuousMqttInterceptor(bizIdentifiers)
        }
    }
}
