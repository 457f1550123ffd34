/*
 * A full-screen overlay shown between training sub-sections that runs either a rest countdown or a
 * prepare countdown with a muted preview video. show() stores the sub-section and enters one mode.
 * When the rest animation reaches its end, the view switches to prepare. When the prepare number
 * animation ends, exitSmoothly fades the view out. Countdown progress is pushed into the two
 * progress objects passed to ResourceHolder.initPrepareRestAudio, and the state strings "RESTING",
 * "PREPARING" and "PREPARED" go to the delegate. show must run before any visibility change, pause
 * or resume reaches the delegate.
 */
package com.sysato.virgo.training.combination

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.transition.Fade
import android.transition.TransitionManager
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieCompositionFactory
import com.sysato.digital.player.PlayController2
import com.sysato.virgo.R
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.utils.Formatter
import kotlinx.android.synthetic.main.view_combination_training_rest_prepare.view.*
import unnamed.LogUtil
import unnamed.PlaybackProgress
import unnamed.PlayerConfig
import unnamed.PlayerFactory
import unnamed.PrepareCountdown
import unnamed.ResourceHolder

class PrepareRestView : FrameLayout {

    /**
     * Assigned only in show; setVisibility and both countdowns call it, so using them earlier
     * throws because the property is lateinit.
     */
    private lateinit var mDelegate: RestStateDelegate

    /**
     * Kept as fields so the exact same instances can later be removed from the Lottie views.
     */
    private var restTimeListener: ValueAnimator.AnimatorUpdateListener? = null
    private var prepareListener: ValueAnimator.AnimatorUpdateListener? = null
    private var prepareEndListener: AnimatorListenerAdapter? = null

    /**
     * Rest length in ms, copied from the sub-section in show.
     */
    var mRestTime = 0L
    /**
     * Elapsed rest time in ms, recomputed on every rest animation frame.
     */
    var mRestPastTime = 0L
    /**
     * Timestamp (elapsedRealtime) of the last delta report; the next delta is measured from it.
     */
    var mLastRestDeltaTime = 0L

    private var subSectionName = ""
    private var videoUrl = ""

    /**
     * Cleared whenever a countdown starts and set by pause; isPlaying reads its inverse.
     */
    private var paused = false

    private val mRestProgress = PlaybackProgress()
    private val mPrepareProgress = PrepareCountdown()

    private var playController: PlayController2? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Only this constructor inflates the layout, so the synthetic view references work only
        // for views built through it.
        View.inflate(context, R.layout.view_combination_training_rest_prepare, this)
        setBackgroundColor(Color.BLACK)
        player_view.zOrderMediaOverlay = true
    }

    /**
     * Listeners are removed before the cancel so that the cancel cannot reach prepareEndListener
     * and start exitSmoothly again.
     */
    private fun exitPrepare() {
        LogUtil.i("PrepareRestView", "[hidePrepare] preparing: %s", lottie_prepare_countdown_number.isAnimating)
        lottie_prepare_countdown_time.cancelAnimation()
        lottie_prepare_countdown_number.removeAnimatorListener(prepareEndListener)
        lottie_prepare_countdown_number.removeUpdateListener(prepareListener)
        lottie_prepare_countdown_number.cancelAnimation()
        playController?.release()
        player_view.setPlayController(null)
        player_view.visibility = GONE
        layout_prepare.visibility = GONE
    }

    /**
     * Mode comes only from layout_rest's visibility; showPrepare sets it INVISIBLE, so after that
     * the view counts as preparing.
     */
    fun isInRestMode() = layout_rest.visibility == View.VISIBLE
    fun isPlaying() = !paused

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new controller is built on each attach and dropped on detach, so preparing the video
        // needs the view to be attached.
        playController = PlayController2(context, { context, trackSelector, prepareParams ->
            PlayerFactory.createPlayer(context!!, trackSelector, prepareParams)
        }, PlayerConfig())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        playController?.release()
        playController = null
    }

    /**
     * Rest mode pauses only the rest animation; prepare mode also stops video playback.
     */
    fun pause() {
        LogUtil.i("PrepareRestView", "[pause] name: %s", subSection?.displayName)
        paused = true
        if (isInRestMode()) {
            lottie_rest_time.pauseAnimation()
        } else {
            playController?.playWhenReady = false
            lottie_prepare_countdown_time.pauseAnimation()
            lottie_prepare_countdown_number.pauseAnimation()
        }
    }

    fun resume() {
        LogUtil.i("PrepareRestView", "[resume] name: %s", subSection?.displayName)
        paused = false
        if (isInRestMode()) {
            lottie_rest_time.resumeAnimation()
        } else {
            playController?.playWhenReady = true
            lottie_prepare_countdown_time.resumeAnimation()
            lottie_prepare_countdown_number.resumeAnimation()
        }
    }

    // Reports the state to the delegate when the view becomes shown or stops being shown.
    override fun setVisibility(visibility: Int) {
        // Read before super changes it, so that only real crossings report. VISIBLE→GONE reports
        // "PREPARED", GONE→VISIBLE reports "RESTING" or "PREPARING", and GONE→INVISIBLE reports
        // nothing.
        val wasVisible = getVisibility() == View.VISIBLE
        super.setVisibility(visibility)
        if (wasVisible) {
            if (visibility != View.VISIBLE) {
                mDelegate.change("PREPARED")
            }
        } else if (visibility == View.VISIBLE) {
            mDelegate.change(if (isInRestMode()) "RESTING" else "PREPARING")
        }
    }

    /**
     * Holds the exitSmoothly fade so that a new countdown can cancel it before it hides the view.
     */
    private var runningAnimator: Animator? = null

    private var subSection: CourseInfo.SubSection? = null

    fun show(isRestTime: Boolean, subSection: CourseInfo.SubSection, delegate: RestStateDelegate) {
        LogUtil.i("PrepareRestView", "[show] name: %s, restTime: %s", subSection.displayName, subSection.restTime)
        this.subSection = subSection
        // Marked as first when the sub-section starts at 0.
        mPrepareProgress.setFirst(subSection.start == 0L)
        ResourceHolder.initPrepareRestAudio(mPrepareProgress, mRestProgress)
        this.mDelegate = delegate
        this.subSectionName = subSection.getDisplayName()
        this.videoUrl = subSection.subSectionVideo.videoUrl
        this.mRestTime = subSection.restTime
        // Runs after mDelegate is set, because setVisibility calls it; showRestTime or showPrepare
        // then reports the state again.
        this.visibility = View.VISIBLE
        // Both are reset because a finished exitSmoothly leaves alpha at 0 and v_fg fully shown.
        this.alpha = 1f
        v_fg.visibility = View.GONE
        if (isRestTime) {
            showRestTime(subSection.restTime)
        } else {
            showPrepare()
        }
    }

    /**
     * Immediate teardown with no fade; visibility GONE reports "PREPARED" if the view was shown.
     */
    fun exit() {
        LogUtil.i("PrepareRestView", "[exit] name: %s", subSection?.displayName)
        lottie_rest_time.removeUpdateListener(restTimeListener)
        lottie_rest_time.cancelAnimation()
        exitPrepare()
        this.visibility = View.GONE
    }

    /**
     * Takes 600 ms in total: v_fg fades in over 300 ms, then the whole view fades out over 300 ms.
     */
    fun exitSmoothly() {
        LogUtil.i("PrepareRestView", "[exitSmoothly] name: %s", subSection?.displayName)
        lottie_rest_time.removeUpdateListener(restTimeListener)
        lottie_rest_time.cancelAnimation()
        v_fg.visibility = View.VISIBLE
        val animator = AnimatorSet()
        runningAnimator = animator
        val alphaIn = ObjectAnimator.ofFloat(v_fg, "alpha", 0f, 1f).setDuration(300)
        val alphaOut = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
        alphaOut.setDuration(300)
        alphaOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Teardown waits until the foreground fully covers the content, which happens at
                // the start of the second fade.
                exitPrepare()
            }

            // Each exitSmoothly call gets its own flag, so a cancel by showPrepare or showRestTime
            // keeps the view from being hidden at the end.
            private var cancelled = false

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!cancelled) {
                    visibility = View.GONE
                }
            }
        })
        animator.playSequentially(alphaIn, alphaOut)
        animator.start()
    }

    fun showPrepare() {
        LogUtil.i("PrepareRestView", "[showPrepare] name: %s", subSection?.displayName)
        // Stops a pending fade-out so that it does not hide the view just being shown.
        runningAnimator?.cancel()
        paused = false
        mDelegate.change("PREPARING")
        lottie_rest_time.removeUpdateListener(restTimeListener)
        lottie_rest_time.cancelAnimation()
        // Fade(2) is Fade.OUT and Fade(1) is Fade.IN; the rest layout fades out only if it was
        // shown.
        if (layout_rest.visibility == View.VISIBLE) {
            layout_rest.visibility = View.INVISIBLE
            TransitionManager.beginDelayedTransition(this, Fade(2).addTarget(layout_rest))
        }
        TransitionManager.beginDelayedTransition(this, Fade(1).addTarget(layout_prepare))
        layout_prepare.visibility = View.VISIBLE
        lottie_prepare_countdown_time.playAnimation()
        val animationView = this.lottie_prepare_countdown_number
        // The prepare countdown length equals the number animation's length.
        mPrepareProgress.setDuration(animationView.getDuration())
        // Created once and reused, so that exitPrepare removes the same instances that were added.
        if (prepareEndListener == null) {
            prepareEndListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    exitSmoothly()
                }
            }
        }
        if (prepareListener == null) {
            prepareListener = ValueAnimator.AnimatorUpdateListener {
                // For example, a 3000 ms animation at fraction 0.5 gives a position of 1500.
                mPrepareProgress.setPosition((animationView.duration * it.animatedFraction).toLong())
                mPrepareProgress.notifyChange()
            }
        }
        animationView.addAnimatorListener(prepareEndListener)
        animationView.addAnimatorUpdateListener(prepareListener)
        animationView.playAnimation()
        tv_sub_section_name.text = subSectionName
        player_view.visibility = VISIBLE
        player_view.setPlayController(playController)
        val uri = Uri.parse(videoUrl)
        // Starts a muted, auto-playing preview of the sub-section video in player_view.
        player_view.prepare(PlayController2.PrepareParams.Builder(uri)
                .setRepeatMode(2)
                .setPlayWhenReady(true)
                .setMute(true)
                .build())
    }

    fun showRestTime(restTime: Long) {
        LogUtil.i("PrepareRestView", "[showRestTime] name: %s, time: %s", subSection?.displayName, restTime)
        runningAnimator?.cancel()
        // Baseline for the first delta reported by notifyRestTime.
        mLastRestDeltaTime = SystemClock.elapsedRealtime()
        mDelegate.change("RESTING")
        paused = false
        mRestProgress.duration = restTime
        exitPrepare()
        lottie_rest_time.removeUpdateListener(restTimeListener)
        lottie_rest_time.cancelAnimation()
        // Above 60000 ms, e.g. 90000, the text uses the smaller font and formatCountdown2; 30000
        // uses the 72 font and formatSecond.
        val showMinute = restTime > 1000 * 60
        mRestPastTime = 0L
        if (showMinute) {
            tv_rest_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_size_44))
        } else {
            tv_rest_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_size_72))
        }

        val lottie = this.lottie_rest_time
        // Loaded synchronously; the !! throws if the raw resource fails to parse.
        val composition = LottieCompositionFactory.fromRawResSync(lottie.context, R.raw.lottie_combination_rest_countdown_time).value!!
        // Rebuilt on each call so that it captures this call's restTime and showMinute. With
        // restTime 30000 and fraction 0.25, past is 7500 and 22500 remains.
        restTimeListener = ValueAnimator.AnimatorUpdateListener {
            mRestPastTime = (restTime * it.animatedFraction).toLong()
            mRestProgress.position = mRestPastTime
            mRestProgress.notifyChange()
            notifyRestTime(mRestPastTime)
            setRestTimeText(restTime - mRestPastTime, showMinute)
            // When the fraction reaches 1, the rest ends and prepare starts.
            if (it.animatedFraction >= 1) {
                onRestFinish()
            }
        }
        // Sets the full time before the first frame arrives.
        setRestTimeText(restTime - mRestPastTime, showMinute)
        lottie.setComposition(composition)
        lottie.progress = 0f
        // Stretches the composition to last restTime. For example, a 10000 ms composition with
        // 30000 ms of rest gives speed 0.333, so the animation plays for 30 s.
        lottie.setSpeed(composition.duration / restTime.toFloat())
        lottie.playAnimation()
        lottie.addAnimatorUpdateListener(restTimeListener)
        TransitionManager.beginDelayedTransition(this, Fade(1).addTarget(layout_rest))
        layout_rest.visibility = View.VISIBLE
    }

    private fun notifyRestTime(restPastTime: Long) {
        // Deltas are reported only during the first 12000 ms of rest.
        if (restPastTime > 12000) {
            return
        }
        val now = SystemClock.elapsedRealtime()
        // Delta is the ms since the previous report, or since showRestTime for the first one.
        mDelegate.notifyRestDelta(SystemClock.elapsedRealtime() - mLastRestDeltaTime)
        mLastRestDeltaTime = now
    }

    private fun onRestFinish() {
        LogUtil.i("PrepareRestView", "[onRestFinish] name: %s", subSection?.displayName)
        showPrepare()
    }

    private fun setRestTimeText(remain: Long, showMinute: Boolean) {
        val text: String
        if (showMinute) {
            text = Formatter.formatCountdown2(remain, true)
        } else {
            text = Formatter.formatSecond(remain, true)
        }
        tv_rest_time.text = text
    }

    /**
     * Receives the state strings "PREPARING", "RESTING" and "PREPARED", plus the ms between rest
     * frames during the first 12 s.
     */
    interface RestStateDelegate {
        fun change(newState: String)
        fun notifyRestDelta(delta: Long)
    }
}
