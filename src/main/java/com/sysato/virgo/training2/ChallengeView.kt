/*
 * Hosts one challenge screen: onEnterTrain reads the course, ranking and start flag from an
 * RxEvent, builds a ChallengeViewModel on the active connection, resets the widgets, starts the
 * trailer and binds listeners before the view model starts the challenge. One property-changed
 * callback is registered on nine observables of the view model; every notification is moved to the
 * UI thread and dispatched by sender to handlers for status layers, ranking, countdowns, heart
 * rate, encouragement and feedback. releaseViewModel removes that callback from the same nine
 * observables before destroying the view model, and runs on re-entry and in exit. mCourseInfo is
 * lateinit, so status and focus handling need onEnterTrain to have run first.
 */
package com.sysato.virgo.training2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.sysato.digital.player.MediaManager
import com.sysato.digital.player.PlayController2
import com.sysato.digital.player.PlayerView2
import com.sysato.virgo.R
import com.sysato.virgo.challenge.feedback.ChallengeAiFeedbackView
import com.sysato.virgo.challenge.model.Challenge
import com.sysato.virgo.challenge.model.ChallengeRanking
import com.sysato.virgo.challenge.multiplayer.UserJoinBroadcast
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training2.model.RxEvent
import com.sysato.virgo.training2.rankview.BottomRankView
import com.sysato.virgo.utils.Formatter
import com.sysato.virgo.utils.TrainingUITools
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import com.sysato.virgo.widgets.HeartRateComponentView
import com.sysato.virgo.widgets.LoadingView
import com.sysato.virgo.widgets.MonospaceNumberTextView
import com.sysato.virgo.widgets.TrainingReportCountDownView
import com.sysato.virgo.widgets.VideoLoadingView
import com.dortenia.gpadc.ssddemo.AiController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.CountDownCallback
import unnamed.ConnectionManager
import com.airbnb.lottie.TextDelegate
import unnamed.LoadingOverlay
import unnamed.Navigator
import unnamed.SingleEvent
import unnamed.ThreadUtils2
import unnamed.UserInfoRepository
import unnamed.ChallengeViewController

@AndroidEntryPoint
class ChallengeView : Hilt_ChallengeView {

    /**
     * Injected by Hilt; it receives the top container on entry, the completion container on status
     * 100, a notice when status 30 starts and the exit reason.
     */
    @Inject
    lateinit var mViewProvider: ChallengeViewController

    /**
     * Created once by reset() and added as a child, so it stays null until the first onEnterTrain;
     * shown only while status is 10.
     */
    internal var prepareView: ChallengePrepareView? = null

    /**
     * Null whenever no challenge is bound; runOnUiThread drops queued blocks while it is null, and
     * each onEnterTrain replaces it after releasing the old one.
     */
    private var viewModel: ChallengeViewModel? = null
    /**
     * Kept hidden from construction until setupPlayer gives it a controller; exit hides it again
     * and detaches the controller.
     */
    private val playerView: PlayerView2?
    private val encouragementView: FontDelegateLottieAnimationView
    private val rankView: BottomRankView
    private val loadingView: LoadingView

    private val heartRateView: HeartRateComponentView

    /**
     * Last status applied by onStatusChanged; reset() sets it to 0 so any nonzero status after
     * re-entry is applied even if it equals the previous challenge's last one.
     */
    private var currentStatus: Int = 0

    /**
     * A single instance is shared by every registered observable, so releaseViewModel can remove
     * it from each; it is assigned in bindListener, which must run before releaseViewModel.
     */
    private lateinit var mPropertyChangedCallback: Observable.OnPropertyChangedCallback
    /**
     * Set at the start of onEnterTrain; onFocusStatusChanged also writes focusStatus back into it.
     */
    private lateinit var mCourseInfo: CourseInfo

    /**
     * Inflates the layout into this view, then looks up the children that later methods use
     * without further lookups.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.view_challenge, this)
        playerView = findViewById<PlayerView2>(R.id.player_view).also { it.visibility = View.GONE }
        encouragementView = findViewById(R.id.viewEncouragement)
        rankView = findViewById(R.id.course_ranking_view)
        rankView.setFormatPattern("#0", R.string.unit_frequency)
        loadingView = findViewById(R.id.video_loading_view)
        heartRateView = findViewById(R.id.v_heart)
        previewView = findViewById(R.id.view_challenge_preview)

        // Hiding the animation on end or cancel lets onFeedbackChanged apply feedback again, since
        // it skips updates while this view is visible.
        encouragementView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                encouragementView.visibility = View.INVISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                encouragementView.visibility = View.INVISIBLE
            }
        })
    }

    // Runs the block on the UI thread, but only while a view model is still bound.
    private fun runOnUiThread(block: () -> Unit) = ThreadUtils2.runOnUiThread {
        // The null check happens when the block runs on the UI thread, not when it is posted, so
        // blocks queued just before releaseViewModel are dropped.
        if (viewModel == null) return@runOnUiThread
        block()
    }

    /**
     * While an encouragement animation is visible the feedback change is ignored, and this method
     * does not apply it later; setEncouragement also hides the feedback view when an animation
     * starts.
     */
    internal fun onFeedbackChanged() {
        if (encouragementView.visibility != View.VISIBLE) {
            findViewById<ChallengeAiFeedbackView>(R.id.aiFeedbackView).setFeedback(viewModel?.feedback)
        }
    }

    internal fun onHeartRateStatusChanged() {
        // Shown only when the sensor is connected and reports a rate above 0; connected with a
        // rate of 0 hides the view. The user's age is passed along with the rate.
        if (viewModel!!.challengeStats.heartRateStatus.isConnected && viewModel!!.challengeStats.heartRateStatus.heartRate > 0) {
            heartRateView.visibility = View.VISIBLE
            heartRateView.setValue(
                viewModel!!.challengeStats.heartRateStatus.heartRate,
                UserInfoRepository.getInstance().userInfo.age
            )
        } else {
            heartRateView.visibility = View.GONE
        }
    }

    private fun updateEncouragement() {
        val encouragement = viewModel!!.challengeStats.encourage.name
        // An empty name returns early, so setEncouragement's hide branch is never reached from
        // here and a running animation keeps playing.
        if (!TextUtils.isEmpty(encouragement)) {
            setEncouragement(encouragement)
        }
    }

    /**
     * Acts only while the countdown-to-start layer is visible and only if the sender is the bound
     * view model's own countdownToStart. Above 3000 the drop-phone layer is shown; at or below it,
     * the start animation is shown. Each animation is loaded and started only on the switch to
     * visible, so repeated ticks do not restart it: ticks of 5000 and 4000 start the drop-phone
     * animation once, and 3000 hides it and starts the start animation.
     */
    internal fun onCountdownToStartChanged(countdown: androidx.databinding.ObservableLong) {
        if (findViewById<FrameLayout>(R.id.fl_mode_countdown_to_start).visibility != View.VISIBLE) return
        if (viewModel?.challengeStats?.countdownToStart != countdown) return
        if (countdown.get() > 3000) {
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_countdown_start).visibility =
                View.GONE
            if (findViewById<ConstraintLayout>(R.id.cl_drop_phone).visibility != View.VISIBLE) {
                findViewById<ConstraintLayout>(R.id.cl_drop_phone).visibility = View.VISIBLE
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_drop_phone_countdown).setAnimation(
                    R.raw.lottie_challenge_drop_phone_countdown
                )
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_drop_phone_countdown).playAnimation()
            }
        } else {
            findViewById<ConstraintLayout>(R.id.cl_drop_phone).visibility = View.GONE
            if (findViewById<FontDelegateLottieAnimationView>(R.id.lottie_countdown_start).visibility != View.VISIBLE) {
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_countdown_start).visibility =
                    View.VISIBLE
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_countdown_start).setAnimation(
                    R.raw.lottie_challenge_countdown_to_start
                )
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_countdown_start).playAnimation()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * The countdown view is created and added once, centred horizontally. Status 40 cancels a
     * running count; any other status shows it and starts a count of 20. When the count finishes,
     * the record upload is deferred and the app navigates to the welcome screen.
     */
    private fun showCountDownView(status: Int) {
        if (countDownView == null) {
            countDownView = TrainingReportCountDownView(context).also {
                addView(it, FrameLayout.LayoutParams(-2, -2).also {
                    it.gravity = Gravity.CENTER_HORIZONTAL
                })
                it.setListener(object : CountDownCallback {
                    override fun onStart() {}

                    override fun onFinished() {
                        viewModel?.uploadRecordLater(null)
                        Navigator.enterWelcome("challenge_stop_fail", false)
                    }
                })
            }
        }
        if (status == 40) {
            countDownView?.cancelCountDown()
        } else {
            countDownView?.show()
            countDownView?.startCountDown(20)
        }
    }

    /**
     * Removed from this view's message queue by exitTimeOutPreviewAction whenever status is not 1,
     * then cleared.
     */
    private var previewTimeoutAction: Runnable? = null

    /**
     * exit passes 100 so that any pending action is removed regardless of the current status.
     */
    private fun exitTimeOutPreviewAction(status: Int) {
        if (status != 1) {
            previewTimeoutAction?.let {
                removeCallbacks(it)
                previewTimeoutAction = null
            }
        }
    }

    private var countDownView: TrainingReportCountDownView? = null

    // status is the value of challengeStats.status
    internal fun onStatusChanged(status: Int) {
        // A repeated status returns here, before any layer is touched.
        if (this.currentStatus == status) return
        onFocusStatusChanged(mCourseInfo.focusStatus)

        checkStartTimeOutPreviewAction(status)
        exitTimeOutPreviewAction(status)

        // The preview is shown only for status 1, and the player mask for every other status.
        findViewById<TrainingPreviewView>(R.id.view_challenge_preview).visibility =
            if (status == 1) VISIBLE else View.GONE
        findViewById<View>(R.id.v_player_mask).visibility =
            if (status != 1) View.VISIBLE else View.GONE

        prepareView?.let {
            // The prepare view is reset only when it was hidden, so it starts clean each time it
            // is shown but is not wiped while already on screen.
            if (it.visibility != VISIBLE) {
                it.reset()
            }
            it.visibility = if (status == 10) VISIBLE else View.GONE
        }
        findViewById<FrameLayout>(R.id.fl_mode_countdown_to_start).visibility = if (status == 20) View.VISIBLE else View.GONE
        findViewById<FrameLayout>(R.id.fl_mode_challenging).visibility = if (status == 30) View.VISIBLE else View.GONE
        // For status 100 the method returns before currentStatus is updated if this view is not
        // visible or no view model is bound, so a later 100 is handled again.
        if (status == 100) {
            if (visibility != VISIBLE || viewModel == null) return
            findViewById<LinearLayout>(R.id.fl_mode_complete_container).visibility = View.VISIBLE
            mViewProvider.onStop(findViewById(R.id.fl_mode_complete_container), viewModel)
        } else {
            findViewById<LinearLayout>(R.id.fl_mode_complete_container).visibility = View.GONE
        }
        // Entering status 30 clears the rank tag, so the next position change calls initRank with
        // a fresh top list.
        if (status != 30) {
            encouragementView.visibility = INVISIBLE
        } else {
            resetRankingView()
        }
        if (status == 30) {
            val titleLottie = findViewById<LottieAnimationView>(R.id.lottie_title_name)
            val delegate = TextDelegate(titleLottie)

            // A name longer than 4 characters selects the gt_4 animation; otherwise lt_4 is used.
            // Either way the name replaces that animation's placeholder text through the
            // TextDelegate, so a three-character name uses lt_4.
            val path = if (viewModel!!.challenge.name.length > 4) {
                delegate.setText("四个字以上", viewModel!!.challenge.name)
                "lottie/training_top_section_name_gt_4.json"
            } else {
                delegate.setText("热身", viewModel!!.challenge.name)
                "lottie/training_top_section_name_lt_4.json"
            }
            titleLottie.setTextDelegate(delegate)
            titleLottie.setAnimation(path)
            titleLottie.playAnimation()
            mViewProvider.onStartChallenge()
        }

        // Only these two statuses reach showCountDownView: 40 cancels the count and 50 starts it.
        if (status == 40 || status == 50) {
            showCountDownView(status)
        }
        // Stored last, so the duplicate check at the top compares against the status whose layers
        // were applied.
        this.currentStatus = status
    }

    /**
     * Unchanged values return at once. Gaining focus hides the ranking; losing it gives the
     * ranking this view's own visibility, so it stays hidden while the whole screen is hidden.
     */
    fun onFocusStatusChanged(focusStatus: Boolean) {
        if (focusStatus == mCourseInfo.focusStatus) return
        mCourseInfo.focusStatus = focusStatus
        if (focusStatus) {
            rankView.visibility = View.GONE
        } else {
            rankView.visibility = visibility
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Removes the shared callback from the nine observables that bindListener registered it on,
     * then destroys the view model with the reason and clears the field so queued UI blocks are
     * dropped.
     */
    private fun releaseViewModel(reason: String) {
        viewModel!!.challengeStats.status.removeOnPropertyChangedCallback(
            mPropertyChangedCallback
        )
        viewModel!!.challengeStats.position.removeOnPropertyChangedCallback(
            mPropertyChangedCallback
        )
        viewModel!!.challengeStats.justChangeRankingScore.removeOnPropertyChangedCallback(
            mPropertyChangedCallback
        )
        viewModel!!.challengeStats.removeOnPropertyChangedCallback(mPropertyChangedCallback)
        viewModel!!.challengeStats.encourage.removeOnPropertyChangedCallback(
            mPropertyChangedCallback
        )
        viewModel!!.prepareStatusObservable.removeOnPropertyChangedCallback(
            mPropertyChangedCallback
        )
        viewModel!!.challengeStats.heartRateStatus.removeOnPropertyChangedCallback(
            mPropertyChangedCallback
        )
        viewModel!!.feedback.removeOnPropertyChangedCallback(mPropertyChangedCallback)
        viewModel!!.challengeStats.countdownToStart.removeOnPropertyChangedCallback(mPropertyChangedCallback)
        viewModel!!.destroy(reason)
        viewModel = null
    }

    private var previewView: TrainingPreviewView? = null

    /**
     * Requires a bound view model, since it hands the effect container to challengeEffect, so
     * onEnterTrain calls it only after creating one. The AI feedback view is initialised, released
     * with "init" and made visible, and the completion container is emptied so that
     * mViewProvider.onStop fills an empty container.
     */
    private fun reset() {
        currentStatus = 0
        countDownView?.cancelCountDown()
        findViewById<ConstraintLayout>(R.id.cl_drop_phone).visibility = View.GONE
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_countdown_start).visibility =
            View.GONE
        resetRankingView()
        if (prepareView == null) {
            prepareView = ChallengePrepareView(context).also(::addView)
        }
        loadingView.visibility = View.GONE
        heartRateView.visibility = View.GONE
        viewModel!!.challengeEffect.setView(findViewById(R.id.fl_effect))
        viewModel?.userJoinBroadcast?.removeObserver(userJoinObserver)
        findViewById<ChallengeAiFeedbackView>(R.id.aiFeedbackView).init()
        findViewById<ChallengeAiFeedbackView>(R.id.aiFeedbackView).release("init")
        findViewById<ChallengeAiFeedbackView>(R.id.aiFeedbackView).visibility = VISIBLE
        findViewById<LinearLayout>(R.id.fl_mode_complete_container).removeAllViews()
    }

    private fun checkStartTimeOutPreviewAction(status: Int) {}

    /**
     * Dismisses the overlay, clears pending preview and countdown work, releases the view model
     * and detaches the player before notifying the provider. The exit animation runs only if the
     * view is still visible, so a second exit skips it.
     */
    override fun exit(from: String) {
        super.exit(from)
        LoadingOverlay.dismiss()
        exitTimeOutPreviewAction(100)
        countDownView?.cancelCountDown()
        if (viewModel != null) {
            releaseViewModel(from)
        }
        if (playerView != null) {
            playerView.visibility = View.GONE
            playerView.setPlayController(null)
        }
        findViewById<ChallengeAiFeedbackView>(R.id.aiFeedbackView).visibility = GONE
        findViewById<ChallengeAiFeedbackView>(R.id.aiFeedbackView).release("exitChallenge")
        mViewProvider.exit(from)

        if (visibility != VISIBLE) return
        visibility = View.INVISIBLE
        startAnimation(PageView.newExitAnimation())
    }

    /**
     * A null tag means the ranking is not initialised; animatePositionChanged checks the tag to
     * choose between initRank and updateRank.
     */
    private fun resetRankingView() {
        rankView.reset()
        rankView.tag = null
    }

    /**
     * When getContentIfNotHandled yields null, nothing is passed to the prepare view; otherwise
     * the joined users are passed on.
     */
    private val userJoinObserver =
        Observer<SingleEvent<UserJoinBroadcast>> { t ->
            t.getContentIfNotHandled()?.let { prepareView?.onUserChanged(it.users) }
        }

    private fun bindListener() {
        // The view model is captured in a local variable, so the callback compares senders against
        // the view model bound at this moment rather than a later one.
        val viewModel = this.viewModel
        viewModel?.userJoinBroadcast?.observeForever(userJoinObserver)

        mPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                this@ChallengeView.runOnUiThread {
                    // Senders are matched in order against the bound view model's observables; a
                    // sender that matches none is ignored.
                    when (sender) {
                        viewModel!!.challengeStats.status -> onStatusChanged(viewModel.challengeStats.status.get())
                        viewModel.challengeStats.position -> animatePositionChanged(true)
                        viewModel.challengeStats.justChangeRankingScore -> animatePositionChanged(
                            false
                        )
                        // When challengeStats notifies as a whole, the challenge countdown text
                        // and the score wave are both refreshed.
                        viewModel.challengeStats -> {
                            findViewById<MonospaceNumberTextView>(R.id.tv_countdown)
                                .text = Formatter.formatCountdown(
                                viewModel.challengeStats.countdownOfChallenge
                            )
                            findViewById<BounceShockWaveView>(R.id.bounceShockWave).updateValue(
                                viewModel.challengeStats.score2
                            )
                        }
                        viewModel.challengeStats.encourage -> updateEncouragement()

                        viewModel.prepareStatusObservable -> {
                            // The tip is applied only when challengePrepare is present;
                            // prepareView is expected to exist because reset() created it.
                            viewModel.challengePrepare?.let { prepare ->
                                prepareView!!.setStatus(
                                    prepare.tip,
                                    prepare.isInPrePreparing
                                )
                            }
                        }

                        viewModel.challengeStats.heartRateStatus -> onHeartRateStatusChanged()
                        viewModel.feedback -> onFeedbackChanged()

                        viewModel.challengeStats.countdownToStart -> onCountdownToStartChanged(
                            sender as androidx.databinding.ObservableLong
                        )
                    }
                }
            }
        }

        // Registers the callback on the same nine observables that releaseViewModel later
        // unregisters; the two lists must stay in step.
        viewModel!!.challengeStats.status.addOnPropertyChangedCallback(
            mPropertyChangedCallback
        )
        viewModel.challengeStats.position.addOnPropertyChangedCallback(
            mPropertyChangedCallback
        )
        viewModel.challengeStats.justChangeRankingScore.addOnPropertyChangedCallback(
            mPropertyChangedCallback
        )
        viewModel.challengeStats.addOnPropertyChangedCallback(mPropertyChangedCallback)
        viewModel.challengeStats.encourage.addOnPropertyChangedCallback(
            mPropertyChangedCallback
        )
        viewModel.prepareStatusObservable.addOnPropertyChangedCallback(
            mPropertyChangedCallback
        )
        viewModel.challengeStats.heartRateStatus.addOnPropertyChangedCallback(
            mPropertyChangedCallback
        )
        viewModel.feedback.addOnPropertyChangedCallback(mPropertyChangedCallback)
        viewModel.challengeStats.countdownToStart.addOnPropertyChangedCallback(
            mPropertyChangedCallback
        )
    }

    /**
     * An empty value hides the animation. A new value that arrives while an animation is still
     * playing is dropped, not queued. Starting an animation hides the AI feedback view.
     */
    private fun setEncouragement(ani: String?) {
        if (TextUtils.isEmpty(ani)) {
            encouragementView.visibility = View.INVISIBLE
        } else if (!encouragementView.isAnimating) {
            TrainingUITools.setEncourageLottie(encouragementView, ani!!)
            encouragementView.visibility = View.VISIBLE
            encouragementView.playAnimation()
            findViewById<ChallengeAiFeedbackView>(R.id.aiFeedbackView).hide("setEncouragement")
        }
    }

    /**
     * Requires thisWeekWorldSegment and its top list to be present. The user's own entry is built
     * from the live challengeStats. The first call after a reset initialises the ranking with the
     * top list plus the user's entry and tags it; later calls pass only the user's entry, so the
     * top list is not rebuilt until the next reset.
     */
    private fun animatePositionChanged(fromPosition: Boolean) {
        val top3Rankings = ArrayList<CourseRankingView.Ranking>()
        val challengeStats = viewModel!!.challengeStats
        val userScoreList =
            viewModel!!.challengeRanking.thisWeekWorldSegment!!.top!!
        for (userScore in userScoreList) {
            top3Rankings.add(createRanking(userScore))
        }
        val myScore = challengeStats.let { stats ->
            ChallengeRanking.UserScore().also {
                it.username = stats.username
                it.position = stats.position.get()
                it.score = stats.score2
                it.avatar = stats.avatar
                it.positionName = stats.positionName
            }
        }
        if (rankView.tag == null) {
            rankView.initRank(top3Rankings, this.createRanking(myScore))
            rankView.tag = Any()
        } else {
            rankView.updateRank(createRanking(myScore))
        }
    }

    /**
     * The username serves as both id and display name, and the score is converted to Float for the
     * ranking view.
     */
    private fun createRanking(it: ChallengeRanking.UserScore) =
        CourseRankingView.Ranking().also { ranking ->
            ranking.userId = it.username
            ranking.name = it.username
            ranking.setPosition(it.position)
            ranking.rankingName = it.positionName
            ranking.score = it.score.toFloat()
            ranking.avatarUrl = it.avatar
        }

    private fun setupAi(controller: AiController?) {
        // A null controller returns early, leaving the view model without an AI controller.
        controller ?: return
        viewModel!!.setAiController(controller)
    }

    /**
     * Hands the controller to both the view model and the player view. VideoLoadingView state 0
     * shows the loading view with its speed message; any other state hides it. The trailer must be
     * non-null, and it is prepared muted and set to play when ready.
     */
    private fun setupPlayer(playController: PlayController2, trailer: Uri?) {
        viewModel!!.setPlayer(playController)
        playerView!!.visibility = View.VISIBLE
        playerView.setPlayController(playController)
        loadingView.delegate = SpeedMessageDelegate()
        (playerView.findViewById<View>(R.id.v_video_loading) as VideoLoadingView)
            .setDelegate { state ->
                if (state == 0) {
                    loadingView.show()
                } else {
                    loadingView.hide(true)
                }
            }
        playerView.prepare(
            PlayController2.PrepareParams.Builder(trailer!!).setRepeatMode(2)
                .setPlayWhenReady(true)
                .setMute(true).build()
        )
    }

    /**
     * Always allows the loading message; the text is MediaManager's current transfer speed,
     * formatted.
     */
    class SpeedMessageDelegate : LoadingView.Delegate {
        override fun canShow(): Boolean = true

        override fun getMessage(): String {
            return Formatter.formatNetworkSpeed(MediaManager.getInstance().transferStats.transferSpeed)
        }

    }

    private fun showChallengeInfo(challenge: Challenge) {
        // Resets the prepare view and gives the preview the current course; onEnterTrain runs this
        // deferred.
        prepareView!!.reset()

        previewView?.setCourseInfo(mCourseInfo)
    }

    /**
     * Reads "train", "challenge_ranking" and "start_directly" from the event; a wrong type or a
     * null ranking or flag throws here. Any previous view model is released before the new one is
     * built on the active connection. Listeners are bound before onEnterChallenge, so the first
     * status changes are delivered. showChallengeInfo is posted 100 later.
     */
    fun onEnterTrain(rxEvent: RxEvent, playController: PlayController2, aiController: AiController?) {
        this.mCourseInfo = rxEvent.data["train"] as CourseInfo
        val challengeRanking = rxEvent.data["challenge_ranking"] as ChallengeRanking?
        if (viewModel != null) {
            releaseViewModel("reNew-" + rxEvent.command)
        }
        viewModel = ChallengeViewModel(
            ConnectionManager.getInstance().getActiveConnection()!!
        )

        mViewProvider.onEnterTrain(findViewById(R.id.fl_challenging_top_container), viewModel)

        reset()
        setupPlayer(playController, mCourseInfo.challenge.trailer!!.uri)
        setupAi(aiController)

        bindListener()

        val startDirectly = rxEvent.data["start_directly"] as Boolean
        viewModel!!.onEnterChallenge(mCourseInfo, challengeRanking!!, startDirectly)
        visibility = View.VISIBLE

        postDelayed({
            showChallengeInfo(mCourseInfo.challenge)
        }, 100)
    }

    /**
     * Forwards pause to the view model only when one is bound.
     */
    override fun onPause() {
        super.onPause()
        viewModel?.onPause()
    }

    /**
     * Forwards resume to the view model only when one is bound.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.onResume()
    }

    companion object
}
