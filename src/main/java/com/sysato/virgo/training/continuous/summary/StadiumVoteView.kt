/*
 * Runs a two-sided hand-raise vote page during continuous training: two StadiumHandUpView
 * candidates, a vote count, a countdown hint, and an animated winner once a result arrives. init
 * subscribes to the training timeline's node type, which drives the countdown Lottie. show binds
 * the RoundSummaryViewModel's vote info and, on first use, starts the countdown and sets up both
 * hand-up views and the stage. Attaching subscribes stateCallback to the
 * ContinuousSelectViewModel's hand state and data-change flag, and detaching undoes all of this.
 * Callbacks are posted to the view's queue and routed to showHandUp, showPerson or showWin, and
 * hasWon blocks hand updates, selection and re-binding once a winner is shown.
 */
package com.sysato.virgo.training.continuous.summary

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import com.sysato.extension.lifecycleScope
import com.sysato.virgo.R
import com.sysato.virgo.extension.playAndAwaitEnd
import com.sysato.virgo.training.continuous.ContinuousTrainingViewModel
import com.sysato.virgo.training.continuous.StadiumPageView
import com.sysato.virgo.training.continuous.data.TimeNodeType
import com.sysato.virgo.training.continuous.stage.StageView
import com.sysato.virgo.training2.PageView
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.AnimatorListenerBase
import unnamed.AppLog
import unnamed.NodeTimeCalculator
import unnamed.ContinuousSelectViewModel
import unnamed.CubicBezierInterpolator
import unnamed.FontLoader
import unnamed.SelectionListener
import unnamed.RoundSummaryViewModel
import unnamed.dp2px
import unnamed.gone
import unnamed.release

/**
 * Implements SelectionListener because each hand-up view is given this instance in initView and
 * reports picks back through onSelect and onSelected.
 */
class StadiumVoteView constructor(context: Context, attrs: AttributeSet?) : StadiumPageView(context, attrs), SelectionListener {
    /**
     * Seconds shown in the hint; -1 until show reads a node time, then refreshed by showCountDown.
     */
    private var displaySecond = -1
    private var viewModel: RoundSummaryViewModel? = null
    private val voteViewModel = ContinuousSelectViewModel()
    /**
     * Makes the countdown, hand-up and stage setup in show run only once, even when show is called
     * again for another page index.
     */
    private var initialized = false
    private var trainingViewModel: ContinuousTrainingViewModel? = null
    private var loadingUserJob: Job? = null
    /**
     * Set by showWin to the chosen side so the delayed coroutines can animate it.
     */
    private var winnerView: StadiumHandUpView? = null
    /**
     * Becomes true in showWin and is never reset, so the result screen cannot be replaced by later
     * hand, selection or page events.
     */
    private var hasWon = false
    /**
     * Countdown coroutine started on START_COUNTDOWN; kept so onDetachedFromWindow can cancel it.
     */
    private var countDownJob3: Job? = null

    init {
        inflate(context, R.layout.view_continuous_complete_select, this)
    }

    /**
     * Fades from the view's current alpha rather than 1, so a side already dimmed to 0.5 by
     * showHandUp does not jump back before fading out.
     */
    private fun dismissView(view: View) {
        ObjectAnimator.ofFloat(view, "alpha", view.alpha, 0f)
            .apply {
                duration = 300
                interpolator =
                    CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
                start()
            }
    }

    /**
     * The node type arrives as an int used as an index into TimeNodeType.values(), so it must be a
     * valid ordinal; the callback is only registered by init, so trainingViewModel is set here.
     */
    private fun onTimeNodeChanged() {
        val nodeType = TimeNodeType.values()[trainingViewModel?.timeLineController?.timeNodeType?.get()!!]
        if (nodeType == TimeNodeType.START_COUNTDOWN) {
            // Waits until 4000 ms before the node ends plus 600 ms, so the animation starts 3.4 s
            // before the end. Example: duration 10000 and time 2000 give remaining 8000, a 4000 ms
            // wait, then 600 ms. If the node has under 4 s left the negative delay returns at
            // once, and a missing timeline leaves only the 600 ms wait.
            countDownJob3 = lifecycleScope.launch {
                val timeLine = trainingViewModel?.timeLineController?.timeLine
                val current_time = timeLine?.time
                val duration = timeLine?.timeNode?.duration
                val remaining = duration?.minus(current_time!!)
                AppLog.d("StadiumVoteView", "$current_time,$duration,$remaining")
                if (remaining != null) {
                    delay(remaining - 4000)
                }
                delay(600)
                startCountDownAnim()
            }
        }

    }

    /**
     * Only reacts to the timeNodeType observable, and posts so onTimeNodeChanged runs on the
     * view's message queue whatever thread fired the change.
     */
    private var timeNodeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val eventData = trainingViewModel?.timeLineController?.timeNodeType
            if (sender == eventData) {
                post { onTimeNodeChanged() }
            }
        }
    }

    /**
     * Needs viewModel to have been set by show; if the training view model has no course info,
     * nothing is sent.
     */
    private fun sendSelected() {
        val trainingViewModel = viewModel!!.mTrainingViewModel
        val info = trainingViewModel?.courseInfo
        if (info != null) {
            voteViewModel.sendSelect(info.roomId,info.contentId)
        }
    }

    /**
     * Builds the hint with the formatted seconds enlarged; values below 10 get two leading spaces,
     * so 7 becomes "  7" while 12 stays "12".
     */
    private fun setHint(@StringRes res: Int) {
        val second =
            if (displaySecond < 10) {
                "  $displaySecond"
            } else {
                "$displaySecond"
            }
        val content = resources.getString(res,second)
        val ss = SpannableString(content)

        // Spans start at the first occurrence of the padded number: it gets 18dp, and on API 28+
        // the italic font covers the number plus one following character, because TypefaceSpan
        // only accepts a Typeface from that level.
        content.indexOf(second).run {
            ss.setSpan(
                AbsoluteSizeSpan(AutoSizeUtils.dp2px(context, 18f)),
                this,
                this + second.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ss.setSpan(
                    TypefaceSpan(FontLoader.getFont(context, "gotham_book_italic")),
                    this,
                    this + (second + "s").length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // The first "s" found anywhere in the formatted text is set to 14dp.
        content.indexOf("s").run {
            ss.setSpan(
                AbsoluteSizeSpan(AutoSizeUtils.dp2px(context, 14f)),
                this,
                this + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        findViewById<TextView>(R.id.tv_hint).text = ss
    }

    /**
     * Ignores AI hand state once the user has picked either side or a winner is shown. State -1
     * highlights the left side and selects 1, state 1 highlights the right side and selects 2, and
     * any other value restores both sides and selects -1.
     */
    private fun showHandUp(state: Int) {
        val handUpRight: StadiumHandUpView = findViewById(R.id.hand_up_right)
        if (handUpRight.isUserPicked()) return
        val handUpLeft: StadiumHandUpView = findViewById(R.id.hand_up_left)
        if (handUpLeft.isUserPicked()) return
        if (hasWon) return
        AppLog.i("StadiumVoteView", "showHandUp state $state")

        val voteCount: StadiumVoteCountView = findViewById(R.id.vote_count)

        when (state) {
            -1 -> { // 左选中
                handUpRight.resetUI()
                // The side not raised is dimmed to half alpha, and voteCount is told which side is
                // active and whether it is a user pick.
                handUpRight.alpha = 0.5f
                handUpLeft.show()
                voteCount.setAlpha(true, handUpLeft.isUserPickState())
                voteCount.setAlpha(false, false)
                voteViewModel.doSelect(1)
            }
            1 -> { // 右选中
                handUpLeft.resetUI()
                handUpLeft.alpha = 0.5f
                handUpRight.show()
                voteCount.setAlpha(false, handUpRight.isUserPickState())
                voteCount.setAlpha(true, false)
                voteViewModel.doSelect(2)
            }
            else -> {
                handUpLeft.resetUI()
                handUpLeft.alpha = 1f
                handUpRight.resetUI()
                handUpRight.alpha = 1f
                voteCount.resetAlpha()
                voteViewModel.doSelect(-1)
            }
        }
    }

    /**
     * Both scale animators and the fade from showView start together, so the loading Lottie grows
     * from nothing over 600 ms while fading in over 300 ms.
     */
    internal fun showLoadingUser() {
        val lottieLoadingUser: FontDelegateLottieAnimationView = findViewById(R.id.lottie_loading_user)
        ObjectAnimator.ofFloat(lottieLoadingUser, View.SCALE_X, 0f, 1f)
            .apply {
                duration = 600
                interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
                start()
            }
        ObjectAnimator.ofFloat(lottieLoadingUser, View.SCALE_Y, 0f, 1f)
            .apply {
                duration = 600
                interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
                start()
            }
        showView(lottieLoadingUser)
    }

    /**
     * Counts are shown only when statistics has exactly two entries, read as left then right.
     */
    private fun showPerson() {
        val statistics = voteViewModel.voteInfo?.statistics
        if (statistics != null) {
            AppLog.d("StadiumVoteView", "showPerson $statistics ${statistics.size}")
            if (statistics.size == 2) {
                val voteCount: StadiumVoteCountView = findViewById(R.id.vote_count)
                voteCount.show(statistics[0].toInt(), statistics[1].toInt())
            }
        }
    }

    /**
     * Always starts at alpha 0, so the view turns transparent at once before fading in over 300
     * ms.
     */
    internal fun showView(view: View) {
        val anim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        anim.duration = 300
        anim.interpolator =
            CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
        anim.start()
    }

    /**
     * Shows the result once: it hides the VS mark, cancels the countdown, plays the win music,
     * fades the vote count and the losing side, then animates the winner and swaps the titles.
     * Missing or short statistics leave both counts at 0.
     */
    private fun showWin() {
        if (hasWon) return
        hasWon = true
        AppLog.i("StadiumVoteView", "showWin result ${voteViewModel.voteInfo?.result}")
        val v_vs = findViewById<View>(R.id.v_vs)
        gone(v_vs)
        cancelCountDown()

        voteViewModel.playWinMusic()
        val voteCount = findViewById<StadiumVoteCountView>(R.id.vote_count)
        dismissView(voteCount)
        val statistics = voteViewModel.voteInfo?.statistics
        var left = 0
        var right = 0
        if (statistics != null && statistics.size == 2) {
            left = statistics[0].toInt()
            right = statistics[1].toInt()
        }
        val viewChosen: StadiumHandUpView
        val result = voteViewModel.voteInfo?.result
        // Only result 1 picks the left side; any other value, including null, picks the right.
        if (result != null && result == 1) {
            viewChosen = findViewById(R.id.hand_up_left)
            viewChosen.showFinished()
            val viewUnChosen = findViewById<StadiumHandUpView>(R.id.hand_up_right)
            dismissView(viewUnChosen)
            viewChosen.updateSelectCount(true, left, right)
        } else {
            viewChosen = findViewById(R.id.hand_up_right)
            viewChosen.showFinished()
            val viewUnChosen = findViewById<StadiumHandUpView>(R.id.hand_up_left)
            dismissView(viewUnChosen)
            viewChosen.updateSelectCount(false, left, right)
        }

        winnerView = viewChosen
        // Captured before the coroutine so the delayed branch uses the same side that was chosen
        // above.
        val isLeft = result == 1
        // After 600 ms the winner drops 26dp and slides 85dp toward the center: the left winner
        // moves right by 85dp and the right winner moves left by 85dp.
        lifecycleScope.launch {
            delay(600)
            winnerView?.alpha = 1.0f
            if (isLeft) {
                ObjectAnimator.ofFloat(winnerView, View.TRANSLATION_Y, 0f, dp2px(26).toFloat()).apply {
                    duration = 600
                    interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
                    start()
                }
                ObjectAnimator.ofFloat(winnerView, View.TRANSLATION_X, 0f, dp2px(85).toFloat()).apply {
                    duration = 600
                    interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
                    start()
                }
            } else {
                ObjectAnimator.ofFloat(winnerView, View.TRANSLATION_Y, 0f, dp2px(26).toFloat()).apply {
                    duration = 600
                    interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
                    start()
                }
                ObjectAnimator.ofFloat(winnerView, View.TRANSLATION_X, 0f, -dp2px(85).toFloat()).apply {
                    duration = 600
                    interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
                    start()
                }
            }
            // Duration and interpolator on the set apply to both alpha animators played together
            // below.
            AnimatorSet().apply {
                duration = 400
                interpolator = CubicBezierInterpolator(0.17f, 0f, 0.83f, 1f)

                // Here tv_hint holds the tv_title view and title_hint holds the tv_hint view.
                val tv_hint: TextView = findViewById(R.id.tv_title)
                val alphaAnim1: ObjectAnimator = ObjectAnimator.ofFloat(tv_hint, View.ALPHA, 1.0f, 0f)

                val title_hint: TextView = findViewById(R.id.tv_hint)
                val alphaAnim2: ObjectAnimator = ObjectAnimator.ofFloat(title_hint, View.ALPHA, 1.0f, 0f)

                addListener(object : AnimatorListenerBase() {
                    // Runs after both texts have faded out: it swaps the texts and sets both views
                    // to GONE before the fade-in set runs on them.
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        tv_hint.text = resources.getString(R.string.continuous_selected_title)
                        tv_hint.visibility = View.GONE
                        title_hint.text = resources.getString(R.string.continuous_select_start)
                        title_hint.visibility = View.GONE

                        AnimatorSet().apply {
                            duration = 400
                            interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
                            val titleFadeIn = ObjectAnimator.ofFloat(tv_hint, View.ALPHA, 0.0f, 1.0f)
                            val hintFadeIn = ObjectAnimator.ofFloat(title_hint, View.ALPHA, 0.0f, 1.0f)
                            playTogether(titleFadeIn,hintFadeIn)
                            start()
                        }

                        // Once the result is shown, the vote AI control is released and the stage
                        // view is hidden.
                        voteViewModel.mStadiumVoteAiControl.release()
                        findViewById<StageView>(R.id.stageView).visibility = View.INVISIBLE
                        // Stored in loadingUserJob so onDetachedFromWindow can cancel it. After
                        // the loading Lottie appears it waits 600 ms, then shows the winner's
                        // count and makes only the tv_title view visible again, fading it in.
                        loadingUserJob = lifecycleScope.launch {
                            winnerView?.executeMusicNameAndSingerAnim()
                            showLoadingUser()
                            delay(600)
                            winnerView?.showSelectedCountView()
                            tv_hint.visibility = View.VISIBLE
                            showView(tv_hint)
                        }
                    }
                })
                playTogether(alphaAnim1, alphaAnim2)
                start()
            }
        }
    }

    /**
     * Plays the countdown Lottie once, from 40% progress to the end.
     */
    private suspend fun startCountDownAnim() {
        val lottie: FontDelegateLottieAnimationView = findViewById(R.id.lottie_count_down)
        lottie.visibility = VISIBLE
        lottie.apply {
            visibility = View.VISIBLE
            repeatCount = 0
            setMinAndMaxProgress(0.4f, 1.0f)
            playAndAwaitEnd(true)
        }
    }

    private fun translateView(view: View) {
        ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_Y,
            0f,
            -dp2px(110).toFloat()
        ).apply {
            duration = 600
            interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
            start()
        }
    }

    /**
     * Must be called before time-node changes are observed; onDetachedFromWindow removes this
     * registration.
     */
    fun init(trainingViewModel: ContinuousTrainingViewModel?) {
        this.trainingViewModel = trainingViewModel
        trainingViewModel?.timeLineController?.timeNodeType?.addOnPropertyChangedCallback(timeNodeCallback)
    }

    /**
     * The first hint uses displaySecond as plain text without setHint's spans. The shared
     * stateCallback is registered on both the hand state and the data-change flag, matching the
     * removals on detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation(PageView.newEnterAnimation())
        findViewById<TextView>(R.id.tv_hint).text = resources.getString(R.string.continuous_complete_select_hint, displaySecond.toString())
        voteViewModel.mStadiumVoteAiControl.handsUpState.addOnPropertyChangedCallback(stateCallback)
        voteViewModel.mDataChange.addOnPropertyChangedCallback(stateCallback)
    }

    /**
     * Undoes the attach and init subscriptions, cancels both coroutines, and releases the vote AI
     * control, the vote model and both Lottie views.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLog.d("StadiumVoteView", "onDetachedFromWindow")
        startAnimation(PageView.newExitAnimation())
        voteViewModel.mStadiumVoteAiControl.handsUpState.removeOnPropertyChangedCallback(stateCallback)
        voteViewModel.mDataChange.removeOnPropertyChangedCallback(stateCallback)
        voteViewModel.mStadiumVoteAiControl.release()
        voteViewModel.destroy()
        loadingUserJob?.cancel()
        countDownJob3?.cancel()
        trainingViewModel?.timeLineController?.timeNodeType?.removeOnPropertyChangedCallback(timeNodeCallback)

        val lottie: FontDelegateLottieAnimationView = findViewById(R.id.lottie_count_down)
        lottie.release()

        val lottie2: FontDelegateLottieAnimationView = findViewById(R.id.lottie_loading_user)
        lottie2.release()
    }

    /**
     * Only logs the side reported by a hand-up view.
     */
    override fun onSelect(isLeft: Boolean) {
        AppLog.d("StadiumVoteView", "选中了" + isLeft)
    }

    /**
     * Ignored after a win. Otherwise it stops the AI control, switches title and hint to the
     * waiting texts, and sends the selection for the current room and content.
     */
    override fun onSelected() {
        if (hasWon) return
        voteViewModel.mStadiumVoteAiControl.release()
        findViewById<TextView>(R.id.tv_title).text = resources.getString(R.string.stadium_finished_select)
        setHint(R.string.continuous_complete_wait_select_hint)
        sendSelected()
    }

    /**
     * One callback serves two observables and dispatches on sender identity. A data-change value
     * of 1 refreshes counts, 2 shows the winner, and other values are ignored.
     */
    private val stateCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post {
                when (sender) {
                    voteViewModel.mStadiumVoteAiControl.handsUpState -> {
                        showHandUp((sender as ObservableInt).get())
                    }
                    voteViewModel.mDataChange -> {
                        when (voteViewModel.mDataChange.get()) {
                            1 -> {
                                showPerson()
                            }
                            2 -> {
                                showWin()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The model must be a RoundSummaryViewModel, or the cast throws. It is stored before the page
     * check, so sendSelected uses the latest model even when the page index repeats.
     */
    override fun show(viewModel: NodeTimeCalculator, preIndex: Int) {
        this.viewModel = viewModel as RoundSummaryViewModel
        if (mPage == preIndex) {
            AppLog.i("StadiumVoteView", "StadiumVoteView page not change")
            return
        }
        mPage = preIndex
        // After a win, a new page index is recorded but vote info is no longer rebound.
        if (hasWon) return
        voteViewModel.voteInfo = viewModel.mVoteInfo
        if (!initialized) {
            // Page index 5 reads the NEXT_VERSE_VOTING node time and any other index reads
            // VOTE_RESULT_RECEIPT. A result of -1 still goes into displaySecond, but the countdown
            // then uses PAGE_STAY_TIME instead.
            val nodeTime = if (preIndex == 5) {
                viewModel.getNodeTime(TimeNodeType.NEXT_VERSE_VOTING)
            } else {
                viewModel.getNodeTime(TimeNodeType.VOTE_RESULT_RECEIPT)
            }
            displaySecond = nodeTime
            AppLog.i("StadiumVoteView", "init countDownTime $nodeTime")
            if (nodeTime != -1) {
                countDown(nodeTime)
            } else {
                countDown(PAGE_STAY_TIME)
            }
            // Each side's data is marked with whether the training view model has red envelopes
            // for its verseId before it is passed to the hand-up view.
            var leftData = voteViewModel.getSelectData(0)
            if (leftData != null) {
                val redEnvelopes = this@StadiumVoteView.viewModel?.mTrainingViewModel?.havingRedEnvelopes(leftData.verseId.toString())
                leftData.isRedEnvelopes = redEnvelopes
            }
            var rightData = voteViewModel.getSelectData(1)
            if (rightData != null) {
                val redEnvelopes = this@StadiumVoteView.viewModel?.mTrainingViewModel?.havingRedEnvelopes(rightData.verseId.toString())
                rightData.isRedEnvelopes = redEnvelopes
            }
            findViewById<StadiumHandUpView>(R.id.hand_up_left).initView(true, leftData, this)
            findViewById<StadiumHandUpView>(R.id.hand_up_right).initView(false, rightData, this)

            // initStageView
            val continuousTrainingViewModel = this.viewModel?.mTrainingViewModel as ContinuousTrainingViewModel?
            val stageViewModel = continuousTrainingViewModel?.stageViewModel

            // The stage is only initialized when the training view model exposes a stage view
            // model.
            if (stageViewModel != null) {
                findViewById<StageView>(R.id.stageView).init(stageViewModel)
            }
            initialized = true

        }
    }

    /**
     * Once either side reports a successful selection, the hint switches to the waiting text while
     * still showing the updated seconds.
     */
    override fun showCountDown(second: Int) {
        displaySecond = second
        val v1: StadiumHandUpView = findViewById(R.id.hand_up_left)
        val v2: StadiumHandUpView = findViewById(R.id.hand_up_right)
        if (v1.isSelectedSuccess() || v2.isSelectedSuccess()) {
            setHint(R.string.continuous_complete_wait_select_hint)
        } else {
            setHint(R.string.continuous_complete_select_hint)
        }
    }
}
