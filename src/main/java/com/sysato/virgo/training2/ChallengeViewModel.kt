/*
 * Runs one timed challenge session, from entering the screen until the result is uploaded.
 * onEnterChallenge fills ChallengeStats from a CourseInfo. start then gets a training record id,
 * resets state, starts a ChallengeAiHandler and starts a 40 ms Timer. On each tick, loopWork moves
 * the status from 10 (waiting until prepared) to 20 (start countdown) to 30 (counting), and then
 * onCompleted uploads either an effective or a deficient result. AI callbacks write aiCount; each
 * tick calculateScore turns it into count and power samples, and updateRanking and
 * updateEncouragement refresh observable fields. In store_pk activities the session also exchanges
 * join, score and result events through TrainingBroadcasts and waits for a start broadcast;
 * destroy releases the players, the timer and these observers.
 */
package com.sysato.virgo.training2

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.sysato.digital.player.PlayController2
import com.sysato.emptyailibrary.algorithm.proto.App
import com.sysato.virgo.R
import com.sysato.virgo.ai.AiEventRecordUtil
import com.sysato.virgo.challenge.model.Challenge
import com.sysato.virgo.challenge.model.ChallengeRanking
import com.sysato.virgo.challenge.model.ChallengeStats
import com.sysato.virgo.challenge.multiplayer.Device
import com.sysato.virgo.challenge.multiplayer.TrainingResetBroadcast
import com.sysato.virgo.challenge.multiplayer.TrainingScore
import com.sysato.virgo.challenge.multiplayer.TrainingStartBroadcast
import com.sysato.virgo.challenge.multiplayer.User
import com.sysato.virgo.challenge.multiplayer.UserJoin
import com.sysato.virgo.challenge.multiplayer.UserJoinBroadcast
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.entity.Feedback
import com.sysato.virgo.entity.Video
import com.sysato.virgo.settings.AudioManager
import com.sysato.virgo.sli.TrainingExitUnExpectedSLI
import com.sysato.virgo.training.train.TrainingRecordCache
import com.sysato.virgo.training2.model.TrainingStopResponse
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.gson.Gson
import com.dortenia.gpadc.ssddemo.AiController
import com.dortenia.gpadc.ssddemo.PoseWrapper
import unnamed.AiDelegate
import unnamed.AiDelegateController
import unnamed.AiResult
import unnamed.AlgorithmState
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppContainer
import unnamed.AppContext
import unnamed.AudioBluetoothManager
import unnamed.ChallengeEffectController
import unnamed.ChallengeManager
import unnamed.ClientSession
import unnamed.DisposableHolder
import com.airbnb.lottie.LottieComposition
import unnamed.DeviceCapability
import unnamed.DeviceInfoUtils
import unnamed.DoubleClickPowerKeyHandler
import unnamed.ErrorLogger
import unnamed.EventBus
import unnamed.FromArgument
import unnamed.HandControlResult
import unnamed.HeartRateStatusListener
import unnamed.UserChangeNotifier
import unnamed.LoadingOverlay
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.LottiePreloader
import unnamed.DelegatingLogger
import unnamed.NextPageTimer
import unnamed.Navigator
import unnamed.PowerStateManager
import unnamed.PrioritizedItem
import unnamed.ApiObserver
import unnamed.DataResultCallback
import unnamed.ScreenBrightness
import unnamed.SingleEvent
import unnamed.ThreadUtils
import unnamed.ToastUtil
import unnamed.TrainingBroadcasts
import unnamed.TrainingReporter
import unnamed.TrainingListener
import unnamed.VirgoRepository
import unnamed.UserSession
import unnamed.VirgoDebugHelper
import unnamed.ChallengeAiHandler
import unnamed.AiDataRecordInfo
import unnamed.PrepareCallback
import unnamed.MetricReporter
import io.reactivex.disposables.Disposable
import java.util.Random
import java.util.Timer
import java.util.TimerTask

/**
 * The second init block registers each new instance as sInstance, so reuse can find a running
 * session, and destroy clears it again. The connection decides the progress interval and is passed
 * with every ChallengeManager progress notification.
 */
class ChallengeViewModel(private val connection: ClientSession) : DoubleClickPowerKeyHandler(),
    TrainingListener, LifecycleObserver, HeartRateStatusListener {
    /**
     * Read and written from the Timer thread in loopWork and reset only in destroy, so the
     * prepared join event is posted at most once between constructions and destroy.
     */
    @Volatile
    private var preparedPosted: Boolean = false
    /**
     * Last score sent by postSelfCountEvent. Because it starts at 0, a score of 0 is never sent as
     * a count event.
     */
    private var lastCountPosted = 0
    /**
     * Last final score sent by postSelfResultEvent. Because it starts at -1, a final score of 0 is
     * still sent once.
     */
    private var lastResultPosted = -1
    /**
     * Taken from the latest user-join broadcast and sent with every score and result event; it
     * stays 0 until a join broadcast arrives.
     */
    private var competitionId: Long = 0
    /**
     * Set when an upload begins, so reportErrorTracker can compute the failure cost from it.
     */
    private var uploadStartTime: Long = 0

    /**
     * Set by startObserver when a store_pk start broadcast arrives, or directly by loopWork in
     * other runs. loopWork reads it on the Timer thread to leave status 10.
     */
    @Volatile
    private var startRequested: Boolean = false
    /**
     * Makes destroy report the training_lifecycle destroy metric only after a start got as far as
     * the timer.
     */
    private var trainingStarted: Boolean = false
    /**
     * Set first in destroy, so a record-id response that arrives late does not start a session on
     * a destroyed model.
     */
    private var destroyed: Boolean = false

    private var subscription: Disposable? = null
    private var timer: Timer? = null
    private var player: PlayController2? = null
    override lateinit var courseInfo: CourseInfo
    lateinit var challenge: Challenge
    private var startTime: Long = 0
    private var aiController: AiController? = null
    /**
     * Raw repetition count written by the AI result callback during status 30. The score is
     * aiCount minus countWhenStart.
     */
    private var aiCount: Int = 0
    /**
     * Captured when status turns 30, so the score counts only repetitions from that moment on.
     */
    private var countWhenStart: Int = 0
    private var aiHandler: ChallengeAiHandler? = null
    /**
     * Elapsed-realtime stamp of the last progress notification sent from loopWork; it throttles
     * the notifications.
     */
    private var lastProgressReportTime: Long = 0
    /**
     * When true, isPrepared passes 3 s after start, and calculateScore adds one count every 2000
     * ms of challenge time instead of using real AI counts.
     */
    private var aiSimulatorEnabled: Boolean = VirgoDebugHelper.isAiSimulatorEnable()
    /**
     * Long.MAX_VALUE means "not prepared yet". elapsedRealtime minus this value is negative, so
     * the 500 ms check in isPrepared fails until onPrepared stores a real time.
     */
    private var preparedStartTime: Long = Long.MAX_VALUE
    private val aiResult: AiResult = AiResult()
    val challengeEffect: ChallengeEffectController = ChallengeEffectController()
    val feedback: Feedback = Feedback()
    private val preloader: LottiePreloader = LottiePreloader()
    /**
     * Plays the start-countdown sound. setCountdown posts all calls on it to the UI thread instead
     * of making them from the Timer thread.
     */
    private val audioPlayer: ExoPlayer = ExoPlayer.Builder(AppContext.getContext()).build()
    /**
     * JSON snapshot of the ranking taken in onEnterChallenge. reset deserializes it again, so each
     * run starts from the unmodified ranking.
     */
    private var rankingJson: String = ""
    /**
     * Minimum milliseconds between progress notifications in loopWork. init raises it to 1000 for
     * WAN links.
     */
    private var progressReportInterval: Long = 40L
    private var prepareStatus: ObservableInt = ObservableInt()
    var challengeRanking: ChallengeRanking = ChallengeRanking()
    val challengeStats: ChallengeStats = ChallengeStats()

    private var trainingReporter: TrainingReporter = AppContainer.resolve().trainingReporter()
    private val aiDelegate: AiDelegateController = AppContainer.resolve().aiDelegateController()
    /**
     * In store_pk runs this relays join events from TrainingBroadcasts that are not yet handled,
     * after storing their competitionId.
     */
    val userJoinBroadcast: MediatorLiveData<SingleEvent<UserJoinBroadcast>> =
        MediatorLiveData()

    companion object {
        private const val TAG = "ChallengeViewModel"

        var sInstance: ChallengeViewModel? = null

        // Reuse is allowed only while the existing instance is counting (status 30) for the same
        // challenge id. A missing instance, any other status or a different id returns false.
        private fun canReuse(newChallengeId: String?): Boolean {
            val it: ChallengeViewModel? = sInstance
            return if (it == null) {
                false
            } else {
                val status: Int = it.challengeStats.status.get()
                if (status == 30) {
                    TextUtils.equals(newChallengeId, it.challenge.id)
                } else {
                    false
                }
            }
        }

        // Returns true when the running session can serve the new request, and records a
        // train_reuse metric with the current progress; it returns false otherwise.
        fun reuse(newChallengeId: String?, cmd: String?): Boolean {
            return if (!canReuse(newChallengeId)) {
                false
            } else {
                val challenge: Challenge? = sInstance?.challenge
                if (challenge != null) {
                    // Progress is the percentage of challenge time already used. For example, a
                    // duration of 60000 with 15000 left gives 75.
                    val progress = sInstance?.challengeStats?.let {
                        val count = it.countdownOfChallenge
                        (100f * (challenge.duration - count) / challenge.duration).toInt().toString()
                    }
                    MetricReporter
                        .newMonitorEvent("train_reuse")
                        .put("content_type", "CHALLENGE")
                        .put("cmd", cmd)
                        .put("progress", progress)
                        .put("user_agent", UserSession.getInstance().userInfo.userAgent)
                        .report()
                }

                true
            }
        }
    }

    /**
     * Property initializers and init blocks run in textual order, so subscription is always null
     * at this point and this block always subscribes.
     */
    init {
        // Over a WAN link, progress is pushed at most about once a second instead of on nearly
        // every tick.
        if (connection.isWanLink) {
            progressReportInterval = 1000L
        }

        if (subscription == null) {
            // Any FromArgument event on the bus force-stops the session on the main thread. The
            // disposable is also held by DisposableHolder and is removed again in destroy.
            subscription = EventBus.getDefault()
                .toObservable(FromArgument::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { stop("StopTrainEvent", null) }
            DisposableHolder.add(subscription!!)
        }

    }

    /**
     * Build.getSerial can throw when the app lacks the needed permission. In that case the device
     * is reported with the text "null".
     */
    @SuppressLint("MissingPermission")
    private fun getDevice(): Device {
        return try {
            val serial = Build.getSerial()
            Device(serial)
        } catch (e: Exception) {
            Device("null")
        }
    }

    /**
     * accountId must parse as a Long, or toLong throws.
     */
    private fun getUser(isPrepared: Boolean): User {
        val userInfo = UserSession.getInstance().userInfo
        return User(userInfo.avatarUrl, userInfo.accountId.toLong(), userInfo.accountId, userInfo.username, isPrepared)
    }

    private fun getTrainingResetBroadcast(): MutableLiveData<SingleEvent<TrainingResetBroadcast>>{
        return TrainingBroadcasts.trainingResetBroadcast
    }


    private fun getTrainingStartBroadcast(): MutableLiveData<SingleEvent<TrainingStartBroadcast>>{
        return TrainingBroadcasts.trainingStartBroadcast
    }

    /**
     * Asks the server for a training record id. On success, it stores the id and calls start
     * again, which now finds the id and goes on. A null id or a destroyed model ends the chain
     * without calling wh, and errors are passed on to wh.
     */
    private fun generateRecordId(wh: DataResultCallback<Void?>?) {
        VirgoRepository.getInstance().reportStartChallenge(courseInfo, object : ApiObserver<String>() {
            override fun onError(code: String?, message: String?) {
                super.onError(code, message)
                wh?.onError(code, message)
            }

            override fun onSuccess(t: String?) {
                if (t == null) return
                if (destroyed) return
                challengeStats.trainingRecordId = t
                start(wh)
            }
        })
    }

    /**
     * Uploads an effective result. It sets status 40 and shows the upload overlay. On success it
     * stores the response and sets 100; on error it sets 50, so retryStop can upload again. In
     * both cases wh is answered, the overlay is dismissed and content_end_auto is tracked.
     */
    private fun report(d: DataResultCallback<Void?>?) {
        // Posted to the UI thread because report can run on the Timer thread through loopWork and
        // onCompleted.
        ThreadUtils.runOnUiThread { LoadingOverlay.showUpload() }
        challengeStats.status.set(40)
        challengeStats.effectiveness = "EFFECTIVE"

        // The local startTime gives the success cost, and uploadStartTime holds the same value for
        // the error path.
        val startTime = SystemClock.elapsedRealtime()
        uploadStartTime = startTime
        val eventTracker = buildReportTracker()
        eventTracker.put("action", "start").report()

        val recordIdC = challengeStats.trainingRecordId
        // Marks the record as handled for the unexpected-exit metric before the upload starts.
        if (recordIdC != null) {
            TrainingExitUnExpectedSLI.onHandled(recordIdC)
        }

        trainingReporter.reportChallengeStop(challengeStats, object : DataResultCallback<TrainingStopResponse> {

            override fun onSuccess(response: TrainingStopResponse?) {
                reportSuccessTracker(eventTracker, (SystemClock.elapsedRealtime() - startTime).toString())

                response?.let { challengeStats.reportResponse = it }
                challengeStats.status.set(100)
                d?.onSuccess(null)
                LoadingOverlay.dismiss()
                trackContentEnd(false, challengeStats)
            }

            override fun onError(code: String?, message: String?) {
                reportErrorTracker(eventTracker, code, message)
                challengeStats.status.set(50)
                // Progress is also pushed on failure, so the connected client sees status 50.
                ChallengeManager.INSTANCE.notifyPlaybackProgress(courseInfo, challengeStats, connection)
                d?.onError(code, message)
                LoadingOverlay.dismiss()
                trackContentEnd(false, challengeStats)
            }
        })
    }

    /**
     * Tracks that a challenge was shown without starting automatically; it does nothing when
     * challenge is null.
     */
    private fun trackContentPreview(challenge: Challenge?) {
        if (challenge == null) return

        val params: MutableMap<String, String> = ArrayMap(3)
        params["content_type"] = "challenge"
        params["ai_type"] = "challenge"
        params["content_id"] = challenge.id

        MetricReporter
                .newTrackEvent("content_preview")
                .put(params)
                .report()
    }

    private fun trackContentBegin() {
        val params: MutableMap<String, String> = ArrayMap(3)
        params["content_type"] = "challenge"
        params["ai_type"] = "challenge"
        params["content_id"] = challengeStats.challengeId

        val from = courseInfo.from
        params["from"] = from

        MetricReporter
                .newTrackEvent("content_begin")
                .put(params)
                .report()
    }

    /**
     * duration is the elapsed challenge time in ms. For example, a duration of 60000 with 20000
     * left gives 40000. manual chooses content_end_manual instead of content_end_auto.
     */
    private fun trackContentEnd(manual: Boolean, stats: ChallengeStats) {
        val params: MutableMap<String, String> = ArrayMap(5)
        params["content_type"] = "challenge"
        params["ai_type"] = "challenge"
        params["content_id"] = stats.challengeId
        params["duration"] = (challenge.duration - stats.countdownOfChallenge).toString()

        val heartRateManager: UserChangeNotifier = UserChangeNotifier.getInstance()
        params["wear_hrb"] = heartRateManager.isConnected.toString()

        val connectedAudioBluetoothDevice = AudioBluetoothManager.getInstance().connectedAudioBluetoothDevice != null

        params["bt_audio"] = connectedAudioBluetoothDevice.toString()
        params["volume"] = AudioManager.getInstance().getVolume("system").toString()
        params["brightness"] = ScreenBrightness.getBrightness().toString()

        val from = courseInfo.from
        params["from"] = from

        val recordId = stats.trainingRecordId
        // record_id is added only when an id exists, for example not when the id request failed.
        if (recordId != null) {
            params["record_id"] = recordId
        }

        val event = if (manual) "content_end_manual" else "content_end_auto"
        MetricReporter
                .newTrackEvent(event)
                .put(params)
                .report()
    }

    /**
     * effectiveness is read when the tracker is built, so callers set it first: report sets
     * EFFECTIVE and reportDeficientChallengeResult sets DEFICIENT.
     */
    private fun buildReportTracker(): MetricReporter {
        return MetricReporter
            .newMonitorEvent("training_report")
            .put("user_agent", UserSession.getInstance().userInfo.userAgent)
            .put("content_type", "CHALLENGE")
            .put("record_effectiveness", challengeStats.effectiveness)
    }

    private fun reportErrorTracker(eventTracker: MetricReporter, code: String?, message: String?) {
        // Measured from uploadStartTime, which both upload paths set just before building the
        // tracker.
        val cost: Long = SystemClock.elapsedRealtime() - uploadStartTime
        eventTracker.put("action", "error").put("error_code", code).put("error", message).put("cost", cost.toString())
            .report()
    }

    private fun reportSuccessTracker(eventTracker: MetricReporter, cost: String?) {
        eventTracker.put("action", "success").put("cost", cost).report()
    }

    /**
     * Cancels the previous timer, so a restart never runs two loops. It then clears counts and
     * feedback, rebuilds the ranking from rankingJson and gives the full duration back to the
     * challenge countdown.
     */
    private fun reset() {
        timer?.cancel()
        aiCount = 0
        Feedback.copyValue(feedback, Feedback())
        feedback.notifyChange()
        challengeStats.reset()
        val gson = Gson()
        challengeRanking = gson.fromJson(rankingJson, ChallengeRanking::class.java)
        challengeStats.count = 0
        challengeStats.countdownOfChallenge = challenge.duration.toLong()
    }

    private fun handleFeedback(feedback: Feedback) {
        // The guide replaces feedback while the count is 0, or while it is 1 once the guide has
        // appeared, because && binds tighter than ||. It also needs more than 1500 ms of challenge
        // time gone: with a duration of 60000 it can show at 58000 left. Before status 30 the
        // countdown equals the duration, so the guide never shows then.
        val guideVideo: Video? = challenge.guideVideo
        // The guide video is shown while the user has not yet counted a valid movement
        if (guideVideo != null
                && (challengeStats.count <= 0 || challengeStats.guideVideoEverShown && challengeStats.count < 2)
                && challengeStats.countdownOfChallenge < challenge.duration - 1500) {
            challengeStats.guideVideoEverShown = true
            val guideFeedback = Feedback()
            guideFeedback.videoUrl = guideVideo.uri.toString()
            guideFeedback.id = guideFeedback.videoUrl
            guideFeedback.actionType = "correct"
            guideFeedback.type = "correct"
            guideFeedback.videoDirection = guideVideo.videoDirection
            Feedback.copyValue(this.feedback, guideFeedback)
            this.feedback.notifyChange()
            return
        }
        // Normal feedback loses its video and is always copied, but observers are notified only
        // after 3000 ms of challenge time, for example below 57000 left of 60000.
        feedback.videoUrl = null
        Feedback.copyValue(this.feedback, feedback)
        if (challengeStats.countdownOfChallenge < challenge.duration - 3000) {
            this.feedback.notifyChange()
        }
    }

    /**
     * Runs every 40 ms on the Timer thread and moves the status machine one step per tick. It then
     * refreshes score, ranking and encouragement while counting, notifies observers and sends
     * throttled progress.
     */
    private fun loopWork() {
        PowerStateManager.getInstance().userActivity(false)

        // This is the score before this tick's calculateScore. updateRanking uses it to detect a
        // change, and the store_pk count event sends it, so that event lags one tick behind.
        val lastScore = challengeStats.currentScore
        var isCountDown = false
        // Status 10 waits for isPrepared. A store_pk run posts its prepared event and waits for
        // the start broadcast to set startRequested; other runs request the start at once. Status
        // 20 then begins with a 7000 ms countdown.
        if (challengeStats.status.get() == 10) {
            if (isPrepared()) {
                if (isStorePk()) {
                    postSelfPreparedEvent()
                } else {
                    startRequested = true
                }
                if (startRequested) {
                    challengeStats.tips = AppContext.getContext().getString(R.string.countdown_start)
                    challengeStats.status.set(20)
                    setCountdown(7000)
                }
            } else {
                challengeStats.tips = challenge.tips
            }
        } else if (challengeStats.status.get() == 20) {
            // Each tick takes 40 ms off, so 7000 ms lasts about 175 ticks. While more than 3000 ms
            // remain the drop-phone tip shows; after that the countdown text shows.
            setCountdown(challengeStats.countdownToStart.get() - 40)
            if (challengeStats.countdownToStart.get() <= 0) {
                // When the countdown reaches zero, the challenge clock is refilled and
                // countWhenStart captures aiCount, so scoring starts from here.
                challengeStats.countdownOfChallenge = challenge.duration.toLong()
                challengeStats.status.set(30)
                countWhenStart = aiCount
                challengeStats.onStart()

                trainingReporter.onStartTrain(challengeStats)
                isCountDown = true
            } else {
                if (challengeStats.countdownToStart.get() > 3000){
                    challengeStats.tips = AppContext.getContext().getString(R.string.challenge_drop_phone_tip)
                } else {
                    challengeStats.tips = challengeStats.countdownToStartText()
                }
            }
        }
        // This is not an else branch: the tick that switched to 30 also scores here, and
        // isCountDown keeps that tick from using up challenge time.
        if (challengeStats.status.get() == 30) {
            challengeStats.tips = null
            calculateScore()
            // The tick in which the countdown finished does not consume challenge time
            if (!isCountDown) {
                challengeStats.countdownOfChallenge -= 40L
            }
            // Time is up: the countdown is clamped to 0, the final store_pk score is sent, and the
            // run completes without force. onCompleted cancels the timer.
            if (challengeStats.countdownOfChallenge <= 0) {
                challengeStats.countdownOfChallenge = 0L
                if (isStorePk()) {
                    postSelfResultEvent(challengeStats.currentScore)
                }
                onCompleted(false, object : DataResultCallback<Void?> {
                    override fun onSuccess(v: Void?) {
                        ChallengeManager.INSTANCE.notifyPlaybackProgress(courseInfo, challengeStats, connection)
                        challengeStats.notifyChange()
                    }

                    override fun onError(code: String?, message: String?) {
                    }
                })
            }
        }
        // Checked again because onCompleted above moves status to 40 or 100, so the final tick
        // skips the ranking, encouragement and count-event updates.
        if (challengeStats.status.get() == 30) {
            if (isStorePk()) {
                postSelfCountEvent(lastScore)
            }
            updateRanking(lastScore)
            updateEncouragement()
        }
        challengeStats.notifyChange()

        // With the 1000 ms WAN interval this sends at most about one progress notification per
        // second.
        if (SystemClock.elapsedRealtime() - lastProgressReportTime > progressReportInterval) {
            lastProgressReportTime = SystemClock.elapsedRealtime()
            ChallengeManager.INSTANCE.notifyPlaybackProgress(courseInfo, challengeStats, connection)
        }
    }

    /**
     * Posts the ready join event once per instance until destroy resets preparedPosted.
     */
    private fun postSelfPreparedEvent(){
        if(preparedPosted) {
            return
        }
        ErrorLogger.i(TAG, "postSelfPreparedEvent")

        preparedPosted = true

        // courseInfo.activityInfo must be set and challenge.id must be numeric here; the other
        // post functions need the same.
        TrainingBroadcasts.postUserJoin(UserJoin(courseInfo.activityInfo!!.activityId, challenge.id.toLong(), getUser(true), getDevice()))
    }

    /**
     * Skips sending when the score equals the last one sent, so a score is posted only when it
     * changes.
     */
    private fun postSelfCountEvent(sc:Int){
        if(lastCountPosted == sc) {
            return
        }
        ErrorLogger.i(TAG, "postSelfCountEvent - count: $sc")

        lastCountPosted = sc

        val accountId: String = UserSession.getInstance().userInfo.accountId

        TrainingBroadcasts.postTrainingReport(TrainingScore(
            courseInfo.activityInfo!!.activityId,
            challenge.id.toLong(),
            competitionId,
            accountId.toLong(),
            accountId,
            sc,
            getDevice()
        ))
    }

    /**
     * Sends the final score when time runs out, skipping a repeat of the same value.
     */
    private fun postSelfResultEvent(sc:Int){
        if(lastResultPosted == sc) {
            return
        }
        ErrorLogger.i(TAG, "postSelfResultEvent - count: $sc")

        lastResultPosted = sc

        val accountId: String = UserSession.getInstance().userInfo.accountId

        TrainingBroadcasts.postTrainingFinished(TrainingScore(
            courseInfo.activityInfo!!.activityId,
            challenge.id.toLong(),
            competitionId,
            accountId.toLong(),
            accountId,
            sc,
            getDevice()
        ))
    }

    /**
     * Joins the store_pk room as not prepared when start begins; postSelfPreparedEvent later sends
     * the same join with prepared set to true.
     */
    private fun postSelfEnterRoomEvent(){
        ErrorLogger.i(TAG, "postSelfEnterRoomEvent")

        TrainingBroadcasts.postUserJoin(
            UserJoin(courseInfo.activityInfo!!.activityId, challenge.id.toLong(), getUser(false), getDevice()))
    }

    /**
     * With the simulator, or in a store_pk run whose movement needs no preparing, the user counts
     * as prepared 3000 ms after start.
     */
    private fun isPrepared(): Boolean {
        return if (aiSimulatorEnabled) {
            SystemClock.elapsedRealtime() - startTime > 3000
        } else if (isStorePk() && !challenge.movement!!.needPrepare()) {
            SystemClock.elapsedRealtime() - startTime > 3000
        } else {
            // Otherwise the AI handler decides: either it reports pre-prepared, or more than 500
            // ms have passed since onPrepared. This needs both aiHandler and its challengePrepare
            // to be non-null.
            aiHandler?.challengePrepare!!.isPrePrepared || (SystemClock.elapsedRealtime() - preparedStartTime > 500)
        }
    }

    /**
     * Places the current score in this week's world ranking. The top list is scanned as sorted by
     * descending score, with at most 100 entries considered, and segments give positions beyond
     * it. The method sets positionName, preUser (the entry just ahead) and backUser (the entry
     * just behind), and returns true only when the numeric position changed.
     */
    private fun updateRanking(lastScore: Int): Boolean {
        // 更新排名榜
        // 提前置空
        challengeStats.preUser = null
        challengeStats.backUser = null
        val thisWeekWorldSegment: ChallengeRanking.Ranking = challengeRanking.thisWeekWorldSegment!!
        val score = challengeStats.currentScore
        val idx2: Int
        // idx is a 0-based slot in the top list, or -1 when the score falls outside it. An empty
        // top list puts the user first.
        val idx: Int = if (thisWeekWorldSegment.top!!.isEmpty()) {
            0
        } else {
            // Example with top scores [50, 40, 30] and score 35: 35 beats 30, the scan stops at 40
            // (index 1), so idx is 2 and the position is 3. If the score beats every entry, the
            // scan finds nothing and idx stays 0.
            val i: Int = if (score > thisWeekWorldSegment.top!![thisWeekWorldSegment.top!!.size - 1].score) {
                var tmp = 0
                for (e in 99.coerceAtMost(thisWeekWorldSegment.top!!.size - 1) downTo 0) {
                    if (thisWeekWorldSegment.top!![e].score >= score) {
                        tmp = e + 1
                        break
                    }
                }
                tmp
            } else {
                -1
            }
            // A score not above the last entry is appended after it while fewer than 100 entries
            // exist; score 10 above gives idx 3, position 4. With 100 or more entries, idx stays
            // -1 and the segments are used.
            if (i == -1 && thisWeekWorldSegment.top!!.size < 100) {
                thisWeekWorldSegment.top!!.size
            } else {
                i
            }
        }
        // Outside the top list, the first segment whose score the user beats gives the position
        // and the user just ahead.
        if (idx < 0) {
            var segIndex = -1
            var segPosition = 0
            for ((index, e) in thisWeekWorldSegment.segments!!.withIndex()) {
                if (score > e.score) {
                    segIndex = index
                    segPosition = e.position
                    break
                }
            }
            // With no segments, the user ranks just after the last top entry and is labelled with
            // that entry's position plus "+". top is non-empty here, because idx is negative only
            // with 100 or more entries.
            idx2 = if (thisWeekWorldSegment.segments!!.isEmpty()) {
                challengeStats.preUser = thisWeekWorldSegment.top!!.lastOrNull()!!
                challengeStats.positionName = "${challengeStats.preUser!!.position}+"
                thisWeekWorldSegment.top!!.size + 1
            } else if (segIndex == 0) {
                challengeStats.preUser = thisWeekWorldSegment.top!![thisWeekWorldSegment.top!!.size - 1]
                challengeStats.positionName = "100+"
                segPosition
            } else if (segIndex == -1) {
                val idx = thisWeekWorldSegment.segments!!.size - 1
                val position = thisWeekWorldSegment.segments!![idx].position + 1
                challengeStats.preUser = ChallengeRanking.UserScore()
                challengeStats.preUser!!.username = thisWeekWorldSegment.segments!![idx].username
                challengeStats.preUser!!.avatar = thisWeekWorldSegment.segments!![idx].avatar
                challengeStats.preUser!!.position = thisWeekWorldSegment.segments!![idx].position
                challengeStats.preUser!!.score = thisWeekWorldSegment.segments!![idx].score
                challengeStats.positionName = "${challengeStats.preUser!!.position}+"
                position
            } else {
                val idx = segIndex - 1
                challengeStats.preUser = ChallengeRanking.UserScore()
                challengeStats.preUser!!.username = thisWeekWorldSegment.segments!![idx].username
                challengeStats.preUser!!.avatar = thisWeekWorldSegment.segments!![idx].avatar
                challengeStats.preUser!!.position = thisWeekWorldSegment.segments!![idx].position
                challengeStats.preUser!!.score = thisWeekWorldSegment.segments!![idx].score
                challengeStats.positionName = "${challengeStats.preUser!!.position}+"
                segPosition
            }


        } else { // 在 top100 区间
            // Positions are 1-based, so slot idx shows as idx + 1.
            idx2 = idx + 1
            challengeStats.positionName = idx2.toString()
            if (idx != 0) { // 取最接近的一个用户
                challengeStats.preUser = thisWeekWorldSegment.top!![idx - 1]
            }

            // This writes a new position into the ranking entry itself. The effect does not
            // outlive the run, because reset rebuilds challengeRanking from rankingJson.
            if (thisWeekWorldSegment.top!!.isNotEmpty() && idx <= thisWeekWorldSegment.top!!.size - 1) {
                challengeStats.backUser = thisWeekWorldSegment.top!![idx]
                challengeStats.backUser!!.position = idx2 + 1
            }
        }
        // A position of 0 or less is never stored; on a change the old position goes to
        // lastPosition. If the position did not change, a score change still notifies
        // justChangeRankingScore.
        if (idx2 > 0 && idx2 != challengeStats.position.get()) {
            challengeStats.lastPosition = challengeStats.position.get()
            challengeStats.position.set(idx2)
            return true
        }
        if (lastScore != score) {
            challengeStats.justChangeRankingScore.notifyChange()
        }
        return false
    }

    /**
     * Collects candidate messages with priorities 1 to 5, picks one whose id has not been shown
     * yet, and clears the shown message after 3 seconds. A score of 0 shows nothing.
     */
    private fun updateEncouragement() {
        val score = challengeStats.currentScore
        if (score == 0) return

        val actives: MutableList<PrioritizedItem> = ArrayList()
        // Priority 1 fires when the score is an exact multiple of 20 above the last one shown.
        // From 0, score 20 fires; if the count jumps from 19 to 21 it waits until 40.
        if (score > challengeStats.lastScoreWhenShowScoreEncourage
                && (score - challengeStats.lastScoreWhenShowScoreEncourage) % 20 == 0) {
            challengeStats.lastScoreWhenShowScoreEncourage = score
            val encourage = PrioritizedItem()
            encourage.priority = 1
            val names = arrayOf("很棒！继续保持！", "点赞！", "做得不错！")
            encourage.name = names[Random().nextInt(names.size)]
            encourage.id = SystemClock.elapsedRealtime()
            actives.add(encourage)
        }
        // IntRange(1, score - 1) holds personalBest only when 1 <= best < score, so a best of 0
        // never triggers. For example, a best of 30 triggers at score 31.
        if (IntRange(1, score - 1).contains(challengeStats.personalBest)) {
            challengeStats.newRecord = true
            val encourage = PrioritizedItem()
            encourage.priority = 2
            encourage.name = "WOW，新的记录！！"
            encourage.id = (encourage.name?.hashCode() ?: 0).toLong()
            actives.add(encourage)
        }
        // Example: a best of 50 with score 45 qualifies, since the gap of 5 is within 10 %,
        // provided at least 10 % of the challenge time remains.
        if ((challengeStats.personalBest > 0)
                && score < challengeStats.personalBest
                && challengeStats.personalBest - score <= challengeStats.personalBest * 0.1
                && challengeStats.countdownOfChallenge >= challenge.duration * 0.1) {
            val encourage = PrioritizedItem()
            encourage.priority = 3
            encourage.name = "新的个人纪录即将诞生！加油！"
            encourage.id = (encourage.name?.hashCode() ?: 0).toLong()
            actives.add(encourage)
        }
        // Priorities 4 and 5 name the first followed user, in list order, whose weekly or all-time
        // score is now beaten.
        challengeRanking.thisWeekFollowSegment?.top
                ?.firstOrNull { it.score < score }?.let {
                    val encourage = PrioritizedItem()
                    encourage.priority = 4
                    encourage.name = "超过${it.getDisplayName()}的本周最好成绩！"
                    encourage.id = (encourage.name?.hashCode() ?: 0).toLong()
                    actives.add(encourage)
                }

        challengeRanking.allTimeFollowSegment?.top
                ?.firstOrNull { it.score < score }?.let {
                    val encourage: PrioritizedItem = PrioritizedItem()
                    encourage.priority = 5
                    encourage.name = "超过${it.getDisplayName()}的历史最好成绩！"
                    encourage.id = (encourage.name?.hashCode() ?: 0).toLong()
                    actives.add(encourage)
                }

        var getNewShowItem = false
        var newEncourage: PrioritizedItem? = null
        if (actives.isNotEmpty()) {
            // The list is sorted by PrioritizedItem's own ordering, and findLast takes the last
            // item not yet in shownEncourages. Ids from name hashes make priorities 2 to 5 show
            // once per distinct text; priority 1 uses the clock and can repeat.
            actives.sort()

            newEncourage = actives.findLast { !challengeStats.shownEncourages.contains(it.id) }
            if (newEncourage != null) {
                challengeStats.encourage.name = newEncourage.name
                challengeStats.encourage.id = newEncourage.id
                challengeStats.encourage.priority = newEncourage.priority
                challengeStats.encourage.showTime = SystemClock.elapsedRealtime()
                challengeStats.shownEncourages.add(newEncourage.id)
                getNewShowItem = true
            }
        }

        // An encouragement shown for more than 3 seconds is cleared
        if (challengeStats.encourage.id != 0L
                && (SystemClock.elapsedRealtime() - challengeStats.encourage.showTime > 3000)) {
            // An id of 0 marks "no message"; this notification lets observers hide it.
            challengeStats.encourage.id = 0
            challengeStats.encourage.showTime = 0
            challengeStats.encourage.priority = 0
            challengeStats.encourage.name = null
            getNewShowItem = true
        }
        if (getNewShowItem) {
            challengeStats.encourage.notifyChange()
        }
    }

    /**
     * Turns aiCount into count, score2 and scoreChanged. Each time the count changes it appends a
     * power sample, and trainingReporter is told.
     */
    private fun calculateScore() {
        if (aiSimulatorEnabled) {
            // The simulator adds a count whenever the countdown lands on a multiple of 2000 ms,
            // skipping the full-duration value; for example at 58000, then 56000.
            if (challengeStats.countdownOfChallenge != challenge.duration.toLong()) {
                if (challengeStats.countdownOfChallenge % 2000 == 0L) {
                    aiCount += 1
                }
            }
        }
        val newCount = aiCount - countWhenStart
        if (challengeStats.count != newCount) {
            val startTime: Long
            if (challengeStats.movements.isEmpty()) {
                startTime = challengeStats.startTime
            } else {
                startTime = challengeStats.movements.last().time
            }
            // Time since the previous power sample, or since the challenge start for the first
            // one. A value of 0 is replaced by 1000 ms so the rate stays finite.
            var timeCost = System.currentTimeMillis() - startTime
            if (timeCost == 0L) {
                timeCost = 1000L
            }
            val newCount2: Int = newCount - challengeStats.count
            // Power is (new counts per second) to the fifth power: 2 counts in 1000 ms give 32,
            // and 1 count in 2000 ms gives 0.03125. NaN or infinity becomes 0.
            var power: Float = Math.pow(newCount2.toDouble() / (timeCost / 1000f), 5.0).toFloat()
            if (power.isNaN() || power.isInfinite()) {
                power = 0f
            }
            val movement: ChallengeStats.PowerSample = ChallengeStats.PowerSample(System.currentTimeMillis(), power)
            challengeStats.movements.add(movement)
            challengeStats.count = newCount
            trainingReporter.onScoreChange(challengeStats)
        }
        // Written on every tick, even when unchanged, so score2 and scoreChanged stay equal to
        // count.
        challengeStats.count = newCount
        challengeStats.score2 = newCount
        challengeStats.scoreChanged.set(newCount)
    }

    /**
     * Registers the delegate with the AI controller and then lets the injected controller set up
     * its own handling for this course.
     */
    override fun setAiDelegate(aiController: AiController, aiDelegate: AiDelegate) {
        aiController.addAiDelegate(aiDelegate)
        this.aiDelegate.onSetAiDelegate(aiController, aiDelegate, courseInfo, null)
    }

    override val secondFitnessType: PoseWrapper.FitnessType?
        get() = aiDelegate.secondFitnessType

    /**
     * Common end for both a timeout and a stop. It stops AI input and cancels the timer first, so
     * no further ticks are scheduled during the upload. A result below the completion standard is
     * reported as DEFICIENT in the background, ends at status 100 at once and is tracked as
     * manual; any other result goes through report.
     */
    private fun onCompleted(forceStop: Boolean, wh: DataResultCallback<Void?>?) {
        challengeStats.forceStop = forceStop
        aiHandler?.stop()
        timer?.cancel()
        challengeStats.onEnd()

        AiEventRecordUtil.stopDataWrite(AiEventRecordUtil.DataWriteType.COURSE)

        if (!isReachedTrainingCompletedStandard()) {
            reportDeficientChallengeResult()

            challengeStats.status.set(100)
            wh?.onSuccess(null)
            trackContentEnd(true, challengeStats)
            return
        }
        report(wh)
    }

    /**
     * WeChat logins and results accepted by trainingReporter always pass.
     */
    fun isReachedTrainingCompletedStandard(): Boolean {
        if (UserSession.getInstance().userInfo.isWechatLogin) {
            return true
        }
        if (trainingReporter.isReachedTrainingCompletedStandard()) {
            return true
        }
        // A forced stop fails the standard, and so does a run with no power samples, meaning the
        // count never changed.
        if (challengeStats.forceStop || challengeStats.movements.isEmpty()) {
            return false
        }
        return true
    }

    override fun needIgnoreTrainingStopReport(): Boolean {
        return false
    }

    /**
     * Does not wait for the result: onCompleted has already answered wh. If this upload fails, the
     * record is cached in TrainingRecordCache under api_record_cache.
     */
    private fun reportDeficientChallengeResult() {
        challengeStats.effectiveness = "DEFICIENT"
        val startTime = SystemClock.elapsedRealtime()
        uploadStartTime = startTime
        val eventTracker = buildReportTracker()
        eventTracker.put("action", "start").report()

        val recordIdC = challengeStats.trainingRecordId
        if (recordIdC != null) {
            TrainingExitUnExpectedSLI.onHandled(recordIdC)
        }

        trainingReporter.reportChallengeStop(challengeStats, object : DataResultCallback<TrainingStopResponse> {
            override fun onSuccess(response: TrainingStopResponse?) {
                reportSuccessTracker(eventTracker, (SystemClock.elapsedRealtime() - startTime).toString())
            }

            override fun onError(code: String?, message: String?) {
                reportErrorTracker(eventTracker, code, message)
                addChallengeTrainRecord(code, message, "api_record_cache")
            }
        })
    }

    /**
     * Caches the record only when a record id exists. The error text is the code and message
     * joined by a space, and dataToReport is cast unchecked to Map<String, Any>.
     */
    private fun addChallengeTrainRecord(code: String?, message: String?, from: String) {
        val userInfo = UserSession.getInstance().userInfo
        val error = "$code $message"

        val recordId: String? = challengeStats.trainingRecordId
        if (recordId != null) {
            @Suppress("UNCHECKED_CAST")
            TrainingRecordCache.addTrainRecord(userInfo.accountId,
                    recordId, courseInfo.contentType, courseInfo.type, challengeStats.dataToReport as Map<String, Any>, error, false, from)
        }
    }

    /**
     * During preview (status 1), pausing only pauses the player. In any status except 100, it
     * force-stops the run with a callback that ignores the outcome.
     */
    fun onPause() {
        if (challengeStats.status.get() == 1) {
            player?.playWhenReady = false
        }
        else if(challengeStats.status.get() != 100){
            stop("onPause", EmptyCallback2())
        }
    }

    /**
     * Only the preview player resumes; a run stopped in onPause stays stopped.
     */
    fun onResume() {
        if (challengeStats.status.get() == 1) {
            player?.playWhenReady = true
        }
    }

    /**
     * Reuses the stored record id if there is one, so start can skip the id request.
     */
    fun restart(listener: DataResultCallback<Void?>) {
        ErrorLogger.i(TAG, "[restart]")
        start(listener)
    }

    /**
     * Force-stops the run. If status is already 100, it only re-sends progress and reports
     * success, so a second stop does not upload again.
     */
    fun stop(from: String, wh: DataResultCallback<Void?>?) {
        ErrorLogger.i(TAG, "[stop] from: %s, status: %s", from, challengeStats.statusName)
        if (challengeStats.status.get() == 100) {
            ErrorLogger.e(TAG, "[stop] from: $from, already complete")
            ChallengeManager.INSTANCE.notifyPlaybackProgress(courseInfo, challengeStats, connection)
            wh?.onSuccess(null)
            return
        }
        onCompleted(true, StopCallback(wh, this))
    }

    /**
     * Uploads again after a failed upload (status 50) without rerunning onCompleted. On success it
     * pushes progress and refreshes the observers.
     */
    fun retryStop(from: String, wh: DataResultCallback<Void?>?) {
        ErrorLogger.i(TAG, "[retryStop] from: %s, status: %s", from, challengeStats.statusName)
        if (challengeStats.status.get() == 100) {
            ErrorLogger.e(TAG, "[retryStop] from: $from, already complete")
            ChallengeManager.INSTANCE.notifyPlaybackProgress(courseInfo, challengeStats, connection)
            wh?.onSuccess(null)
            return
        }
        report(object :DataResultCallback<Void?> {
            override fun onSuccess(v: Void?) {
                ChallengeManager.INSTANCE.notifyPlaybackProgress(courseInfo, challengeStats, connection)
                challengeStats.notifyChange()
                wh?.onSuccess(null)
            }

            override fun onError(code: String?, message: String?) {
                wh?.onError(code, message)
            }
        })
    }

    /**
     * Caches the current record for a later upload, reports success, and then leaves for the
     * welcome page.
     */
    fun uploadRecordLater(wh: DataResultCallback<Void?>?){
        addChallengeTrainRecord("uploadRecordLater", "uploadRecordLater", "api_record_cache")
        wh?.onSuccess(null)

        Navigator.enterWelcome("uploadRecordLater", false)
    }

    /**
     * Advances the power-key NextPageTimer once the stop finishes, whether it succeeded or failed.
     */
    class PowerKeyStopCallback(private val doubleClick: NextPageTimer) : DataResultCallback<Void?> {

        override fun onSuccess(v: Void?) {
            doubleClick.onNext("onSuccess")
        }

        override fun onError(code: String?, message: String?) {
            doubleClick.onNext("onError")
        }
    }

    /**
     * After a successful stop, pushes final progress and refreshes the observers before calling
     * back; errors are only passed on.
     */
    class StopCallback(private val callback: DataResultCallback<Void?>?, private val model: ChallengeViewModel) : DataResultCallback<Void?> {
        override fun onSuccess(v: Void?) {
            ChallengeManager.INSTANCE.notifyPlaybackProgress(model.courseInfo, model.challengeStats, model.connection)
            model.challengeStats.notifyChange()
            callback?.onSuccess(null)
        }

        override fun onError(code: String?, message: String?) {
            callback?.onError(code, message)
        }
    }

    /**
     * Used when onEnterChallenge starts automatically, so that start outcome is ignored.
     */
    class EmptyCallback : DataResultCallback<Void?> {
        override fun onSuccess(v: Void?) {
        }

        override fun onError(code: String?, message: String?) {
        }
    }

    /**
     * Used by onPause, so the outcome of that stop is ignored.
     */
    class EmptyCallback2 : DataResultCallback<Void?> {
        override fun onSuccess(v: Void?) {
        }

        override fun onError(code: String?, message: String?) {
        }
    }

    /**
     * Resets the stats and fills them for this challenge, sets status 1 (preview), stores the
     * ranking and its JSON snapshot, and then either starts at once or tracks a preview. Finally
     * it registers this instance with UserChangeNotifier until destroy.
     */
    fun onEnterChallenge(courseInfo: CourseInfo, ranking: ChallengeRanking, autoStart: Boolean) {
        this.courseInfo = courseInfo
        this.challenge = courseInfo.challenge
        ErrorLogger.i(TAG, "[onEnterChallenge] name: %s, effectType: %s, uri: %s", challenge.name,
                challenge.movement?.movementEffect?.type, challenge.movement?.movementEffect?.uri)
        DelegatingLogger.log(TAG, "[onEnterChallenge] ${challenge.id} ${challenge.name}", null)

        challengeStats.reset()
        challengeStats.courseInfo = courseInfo
        challengeStats.username = UserSession.getInstance().userInfo.username
        challengeStats.avatar = UserSession.getInstance().userInfo.avatarUrl
        challengeStats.status.set(1)
        challengeStats.forceStop = false
        challengeStats.challengeId = challenge.id
        challengeStats.contentId = challenge.contentId
        challengeStats.challengeName = challenge.name
        challengeStats.tips = AppContext.getContext().getString(R.string.challenge_start_tip)
        challengeStats.challengeDuration = challenge.duration
        challengeRanking = ranking
        // This snapshot is what reset deserializes before every run.
        rankingJson = Gson().toJson(ranking)
        aiCount = 0
        challengeStats.encourage.reset()
        challengeStats.encourage.notifyChange()

        trainingReporter.onEnterTrain(challengeStats)

        if (autoStart) {
            start(EmptyCallback())
        } else {
            trackContentPreview(challenge)
        }

        challengeStats.personalBest = ranking.personalBestOfAllTime

        UserChangeNotifier.getInstance().onStartTrain(this)
    }

    /**
     * Passes hand-control results on to the injected AI delegate controller.
     */
    override fun onHandControlResult(result: HandControlResult) {
        aiDelegate.onHandControlResult(result)
    }

    override fun onConnectionChanged(connected: Boolean) {
        challengeStats.heartRateStatus.setConnected(connected)
    }

    /**
     * Fills heart-rate slots only while counting. The slot index is the elapsed whole second: at
     * 10.5 s into the challenge, index 10 fills every still-empty slot from 7 to 12, so gaps
     * between readings are covered.
     */
    override fun onReceiveHeartRate(heartRate: Int) {
        if (challengeStats.status.get() != 30) return

        val index = ((challenge.duration - challengeStats.countdownOfChallenge) / 1000).toInt()
        if (index < 0 || index >= challengeStats.heartRates.size) return
        for (i in Math.max(0, index - 3) until Math.min(index + 3, challengeStats.heartRates.size)) {
            if (challengeStats.heartRates[i] == 0) {
                challengeStats.heartRates[i] = heartRate
            }
        }

        challengeStats.heartRateStatus.setConnected(true)
        challengeStats.heartRateStatus.setHeartRate(heartRate)
    }

    /**
     * A power-key double click stops the run only in statuses 10 through 30; PowerKeyStopCallback
     * then advances the timer.
     */
    override fun onDoubleClickPowerKey(doubleClick: NextPageTimer) {
        if (challengeStats.statusValue in 10..30) {
            stop("doubleClickPowerKey", PowerKeyStopCallback(doubleClick))
        }
    }

    /**
     * Called for every status change, on whichever thread set it. Leaving preview pauses the
     * player, and entering 30 records the counting-start event.
     */
    private fun onStatusChanged() {
        val status = challengeStats.status.get()
        ErrorLogger.i(TAG, "[onStatusChanged] status: %s", challengeStats.statusName)
        if (status != 1) {
            player?.playWhenReady = false
        }

        if (status == 30) {
            AiEventRecordUtil.recordBuriedEvent(App.BuriedPointType.ACTION_COUNTING_START)
        }
    }

    /**
     * Stores the start countdown and plays the countdown sound once, on the call that crosses from
     * 3000 ms or more to below 3000 ms.
     */
    private fun setCountdown(countdown: Long) {
        // The countdown sound starts once the last three seconds begin
        if (challengeStats.countdownToStart.get() >= 3000 && countdown < 3000) {
            // The raw resource URI is resolved by opening and closing a RawResourceDataSource,
            // then wrapped in a progressive media source.
            val assetDataSource = RawResourceDataSource(AppContext.getContext())
            assetDataSource.open(DataSpec(RawResourceDataSource.buildRawResourceUri(R.raw.sound_challenge_start_countdown)))
            val rawUri = assetDataSource.uri
            assetDataSource.close()
            val httpDataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent("audio")
            val audioSourceFactory = DefaultDataSource.Factory(AppContext.getContext(), httpDataSourceFactory)
            val audioSource = ProgressiveMediaSource.Factory(audioSourceFactory)
                    .createMediaSource(MediaItem.fromUri(rawUri ?: return))
            // The player calls run on the UI thread, because setCountdown is called from the Timer
            // thread.
            ThreadUtils.runOnUiThread {
                audioPlayer.setMediaSource(audioSource)
                audioPlayer.prepare()
                audioPlayer.play()
            }
        }
        challengeStats.countdownToStart.set(countdown)
    }

    /**
     * Null until start has created a handler.
     */
    val challengePrepare: PrepareCallback?
        get() = aiHandler?.challengePrepare

    /**
     * Whether this course belongs to a store_pk activity; this switches on the broadcast exchange
     * and the wait for a start broadcast.
     */
    private fun isStorePk(): Boolean {
        return courseInfo.isActivityType("store_pk")
    }

    /**
     * Observers of this field are notified from the AI handler's prepare-tip and prepared
     * callbacks.
     */
    var prepareStatusObservable: ObservableInt
        get() = prepareStatus
        set(status) {
            prepareStatus = status
        }

    fun getAudioPlayer(): ExoPlayer {
        return audioPlayer
    }

    fun getPreloadResult(): LottieComposition? {
        return preloader.lottieComposition
    }

    fun getAiResult(): AiResult {
        return aiResult
    }

    fun getRankingStr(): String {
        return rankingJson
    }

    fun setRankingStr(rankingJson: String) {
        this.rankingJson = rankingJson
    }

    fun getChallengeAiHandler(): ChallengeAiHandler? {
        return aiHandler
    }

    fun getAiCount(): Int {
        return aiCount
    }

    fun setAiCount(aiCountC: Int) {
        aiCount = aiCountC
    }

    fun getAiController(): AiController? {
        return aiController
    }

    fun setAiController(aiControllerC: AiController?) {
        aiController = aiControllerC
    }

    fun getCountWhenStart(): Int {
        return countWhenStart
    }

    fun setCountWhenStart(countWhenStartC: Int) {
        countWhenStart = countWhenStartC
    }

    fun setChallengeAiHandler(aiHandlerC: ChallengeAiHandler?) {
        aiHandler = aiHandlerC
    }

    fun setPlayer(playerC: PlayController2?) {
        player = playerC
    }

    fun getPlayer(): PlayController2? {
        return player
    }

    fun getStartTime(): Long {
        return startTime
    }

    fun setStartTime(startTimeC: Long) {
        startTime = startTimeC
    }

    /**
     * Set by the onPrepared callback; isPrepared waits 500 ms after this time.
     */
    fun setPreparedStartTime(preparedStartTimeC: Long) {
        preparedStartTime = preparedStartTimeC
    }

    fun getPreparedStartTime(): Long {
        return preparedStartTime
    }

    /**
     * Checks the camera, makes sure a record id exists, and then starts a fresh run. It resets the
     * stats, picks status 10 or 20, starts data recording and a new AI handler, fills the
     * heart-rate slots, schedules the 40 ms loop, and in store_pk runs connects the broadcasts.
     */
    fun start(wh: DataResultCallback<Void?>?) {
        ErrorLogger.i(TAG, "[start]")
        // A closed camera or an unusable device fails with camera_not_usable, and the run is not
        // started.
        if (AiController.isCameraClose) {
            wh?.onError("camera_not_usable", AppContext.getContext().getString(R.string.camera_error_close_course_tips))
            ToastUtil.toast(R.string.camera_error_close_course_tips)

        } else if (!DeviceCapability.checkUsability()) {
            wh?.onError("camera_not_usable", AppContext.getContext().getString(R.string.camera_error_tip))
        } else {
            val recordId: String? = challengeStats.trainingRecordId
            // Without a record id, start waits for generateRecordId, which calls start again once
            // the id is stored.
            if (TextUtils.isEmpty(recordId)) {
                generateRecordId(wh)
            } else {
                courseInfo.recordId = challengeStats.trainingRecordId
                challengeStats.trainingRecordId?.let {
                    TrainingExitUnExpectedSLI.onNewTrain(courseInfo, it)
                }
                reset()
                val movement = challenge.movement!!
                // Movements that need preparing, and every store_pk run, wait in status 10; all
                // others go straight to the countdown status 20.
                if (movement.needPrepare() || isStorePk()) {
                    challengeStats.status.set(10)
                } else {
                    challengeStats.status.set(20)

                }
                challengeStats.notifyChange()

                // startTime anchors the 3 s prepared checks, and preparedStartTime goes back to
                // "not prepared".
                startTime = SystemClock.elapsedRealtime()
                preparedStartTime = Long.MAX_VALUE
                // wh succeeds before the AI handler and the timer start.
                wh?.onSuccess(null)

                val config = AiDataRecordInfo()
                config.courseId = challenge.id
                config.courseType = "CHALLENGE"
                config.serial = DeviceInfoUtils.getSerial()
                config.remark = "null"
                config.courseName = challenge.name
                config.accountId = UserSession.getInstance().userInfo.accountId
                AiEventRecordUtil.startDataWrite(config)

                // Any handler from a previous run is stopped before it is replaced.
                aiHandler?.stop()
                aiHandler = ChallengeAiHandler(movement, aiController, object : ChallengeAiHandler.ChallengeCallback {
                    override fun getSecondFitnessType(): PoseWrapper.FitnessType? =
                        this@ChallengeViewModel.secondFitnessType

                    override fun onHandControlResult(result: HandControlResult) {
                        this@ChallengeViewModel.onHandControlResult(result)
                    }

                    override fun setAiDelegate(aiController: AiController, aiDelegate: AiDelegate) {
                        this@ChallengeViewModel.setAiDelegate(aiController, aiDelegate)
                    }

                    override fun isPlaying(): Boolean {
                        return this@ChallengeViewModel.challengeStats.status.get() == 30
                    }

                    override fun onPrepareTip(prepareTip: String?) {
                        this@ChallengeViewModel.prepareStatusObservable.notifyChange()
                    }

                    override fun onPrepared() {
                        this@ChallengeViewModel.prepareStatusObservable.notifyChange()
                        this@ChallengeViewModel.setPreparedStartTime(SystemClock.elapsedRealtime())
                        this@ChallengeViewModel.getAiController()?.let { aiDelegate.onPrepared(it, courseInfo) }
                    }

                    // AI counts are taken only while counting, so repetitions during preparation
                    // and the countdown do not reach aiCount.
                    override fun onResultChanged(result: AiResult?) {
                        if (this@ChallengeViewModel.challengeStats.status.get() != 30) {
                            return
                        }
                        this@ChallengeViewModel.setAiCount(result!!.fitCount.get())
                    }

                    override fun showFeedback(result: AlgorithmState, feedback: Feedback) {
                        this@ChallengeViewModel.handleFeedback(feedback)
                    }

                }, aiResult)
                aiHandler?.start()
                challengeStats.heartRateStatus.setConnected(UserChangeNotifier.getInstance().isConnected)
                challengeStats.heartRateStatus.notifyChange()
                challengeStats.heartRates.clear()
                // One heart-rate slot per whole second of the challenge; for example, 60 slots for
                // 60000 ms.
                for (i in 0 until challenge.duration / 1000L) {
                    challengeStats.heartRates.add(0)
                }
                // The Timer runs loopWork with no delay and then every 40 ms on its own thread;
                // reset, onCompleted and destroy cancel it.
                timer = Timer()
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        loopWork()
                    }
                }, 0, 40)

                trackContentBegin()

                challengeEffect.start(this@ChallengeViewModel)
                preloader.startPreload(challenge, challengeStats)

                if(isStorePk())
                {
                    TrainingBroadcasts.reset()

                    // Observers are added with observeForever and are removed only in destroy.
                    getTrainingStartBroadcast().observeForever(startObserver)
                    getTrainingResetBroadcast().observeForever(resetObserver)

                    // Removed first because MediatorLiveData rejects the same source added again
                    // with a different observer, as a restart's new lambda would be.
                    userJoinBroadcast.removeSource(TrainingBroadcasts.userJoinBroadcast)
                    userJoinBroadcast.addSource(TrainingBroadcasts.userJoinBroadcast) { event ->
                        if (!event.hasBeenHandled) {
                            val userJoinBroadcast = event.peekContent() as UserJoinBroadcast

                            competitionId = userJoinBroadcast.competitionId
                            this@ChallengeViewModel.userJoinBroadcast.setValue(event)
                        }
                    }

                    postSelfEnterRoomEvent()
                }


                // From here on, destroy reports the lifecycle destroy metric.
                trainingStarted = true
                MetricReporter
                        .newMonitorEvent("training_lifecycle")
                        .put("action", "start")
                        .put("user_agent", UserSession.getInstance().userInfo.userAgent)
                        .put("content_type", "CHALLENGE")
                        .report()
            }
        }
    }

    /**
     * Tears the session down: it reports the lifecycle metric if a start happened, releases the
     * timer, players, AI handler and preloader, and clears sInstance. It also resets the store_pk
     * dedup state and removes the broadcast observers and the event-bus subscription.
     */
    override fun destroy(from: String) {
        // Set first, so a pending record-id response no longer starts a run.
        destroyed = true
        aiDelegate.exit()
        super.destroy(from)
        ErrorLogger.i(TAG, "Lifecycle-destroy: %s, from: %s", this, from)
        if(trainingStarted)
        {
            trainingStarted = false
            MetricReporter
                    .newMonitorEvent("training_lifecycle")
                    .put("action", "destroy")
                    .put("from", from)
                    .put("user_agent", UserSession.getInstance().userInfo.userAgent)
                    .put("state", challengeStats.statusName)
                    .put("content_type", "CHALLENGE")
                    .put("progress", (100f * (challenge.duration - challengeStats.countdownOfChallenge) / challenge.duration).toInt().toString())
                    .put("autoFinish", (!challengeStats.forceStop).toString())
                    .report()
        }

        timer?.cancel()
        player?.release()
        audioPlayer.release()
        aiHandler?.stop()
        sInstance = null

        UserChangeNotifier.getInstance().onStopTrain(this)

        preloader.release()

        // Clears the store_pk dedup and start state, so a later run posts its events again.
        preparedPosted = false
        lastCountPosted = 0
        lastResultPosted = -1
        competitionId = 0
        startRequested = false

        if(isStorePk()) {
            userJoinBroadcast.removeSource(TrainingBroadcasts.userJoinBroadcast)

            getTrainingStartBroadcast().removeObserver(startObserver)
            getTrainingResetBroadcast().removeObserver(resetObserver)
        }


        subscription?.let {
            DisposableHolder.remove(it)
            subscription = null
        }
    }

    /**
     * A start broadcast only sets the flag; the next loopWork tick in status 10 then begins the
     * countdown.
     */
    private val startObserver: Observer<SingleEvent<TrainingStartBroadcast>> = Observer { e ->
        e.getContentIfNotHandled()?.let {
            startRequested = true
        }
    }

    /**
     * A room reset is passed on to the app as a local broadcast.
     */
    private val resetObserver: Observer<SingleEvent<TrainingResetBroadcast>> = Observer { e ->
        e.getContentIfNotHandled()?.let {
            LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(Intent("com.sysato.virgo.action.STORE_PK_ROOM_RESET"))
        }
    }



    /**
     * Runs after all the property initializers above, including both observers. From here on,
     * every status change calls onStatusChanged.
     */
    init {
        sInstance = this
        challengeStats.status.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                onStatusChanged()
            }
        })
    }

}
