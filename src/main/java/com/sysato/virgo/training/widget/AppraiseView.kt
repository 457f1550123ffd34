/*
 * Shows a like/dislike prompt that mirrors a raised hand with Lottie animations and records which
 * hand was raised. show binds three observables: a hands-up value, a play state and a play
 * progress. Each change is handled through one callback that drives the left-hand, right-hand and
 * progress animations. When a hand animation passes its threshold, onAppraised records the result,
 * plays a sound and tells the delegate, once per show. release and detaching unbind the
 * observables, and setDelegate must be called before a hand can reach its threshold.
 */
package com.sysato.virgo.training.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.widget.FrameLayout

import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModelProvider

import com.airbnb.lottie.LottieDrawable
import com.sysato.extension.asFragmentActivity
import com.sysato.virgo.R
import com.sysato.virgo.ai.AiEventRecordUtil
import com.dortenia.gpadc.ssddemo.AiController

import kotlinx.android.synthetic.main.view_appraise.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.abs
import kotlin.math.max

import unnamed.AppContext
import unnamed.AppLog
import unnamed.AudioPlayer
import unnamed.InteractSharedViewModel

class AppraiseView(context: Context) : FrameLayout(context) {

    interface AppraiseCallback {
        fun onAppraised(appraised: Boolean)
    }

    /**
     * Scoped to the hosting activity, so any other view that asks the same provider gets the same
     * instance; it is first resolved in onAttachedToWindow.
     */
    private val interactSharedViewModel: InteractSharedViewModel? by lazy {
        val activity = context.asFragmentActivity()
        AppLog.v("RealtimeRankSharedViewModel", javaClass.simpleName + " bind")
        ViewModelProvider(activity).get(InteractSharedViewModel::class.java)
    }

    init {
        inflate(context, R.layout.view_appraise, this)

        // Both update listeners check appraised, so only the first hand to cross its threshold
        // reports a result until resetUI or release clears the flag.
        lottie_left_hand.addAnimatorUpdateListener {
            // 左手举起到这帧时已被识别
            if (!appraised && lottie_left_hand.progress >= 0.68749994f) {
                onAppraised(false)
            }
        }
        lottie_right_hand.addAnimatorUpdateListener {
            // 右手举起到这帧时已被识别
            if (!appraised && lottie_right_hand.progress >= 44.toFloat() / 56) {
                onAppraised(true)
            }
        }
        // The right hand rests in its idle loop: whenever a one-shot segment ends while
        // rightHandDown is true, the loop is started again.
        lottie_right_hand.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (rightHandDown) {
                    playRightHandLoop()
                }
            }
        })
    }

    private fun onAppraised(like: Boolean) {
        // A dislike stops the right hand where it is, so its loop does not keep running beside the
        // raised left hand.
        if (!like) {
            lottie_right_hand.cancelAnimation()
        }

        AiEventRecordUtil.recordAppraiseResult(if (like) 1 else -1)
        appraised = true
        AppLog.d("AppraiseView", "[onAppraised] %s", like)
        AudioPlayer.playAudio(
            AppContext.getContext(),
            if (like) R.raw.sound_appraise_like else R.raw.sound_appraise_dislike,
            0
        )
        delegate.onAppraised(like)
    }

    private val propertyChangedCallback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
            // Posting moves the handling onto the view's message queue, so the Lottie views are
            // touched on the UI thread whatever thread changed the observable. The sender is
            // matched by identity against the currently bound observables.
            post {
                when (sender) {
                    handsUpObservable -> {
                        updateHands((sender as ObservableInt).get())
                    }
                    playStateObservable -> {
                        updateProgressBar()
                    }
                    playProgressObservable -> {
                        fixProgressBar()
                    }
                }
            }
        }
    }

    private var handsUpObservable: ObservableInt? = null
    private var playStateObservable: ObservableInt? = null
    private var playProgressObservable: ObservableFloat? = null

    private fun updateProgressBar() {
        // the progress bar only runs in this play state
        if (playStateObservable?.get() == -493563858) {
            if (lottie_progress.isShown) {
                AppLog.d("AppraiseView", "[resumeAnimation]")
                lottie_progress.resumeAnimation()
            } else {
                AppLog.d("AppraiseView", "[playAnimation]")
                lottie_progress.playAnimation()
            }
        } else {
            AppLog.d("AppraiseView", "[pauseAnimation]")
            lottie_progress.pauseAnimation()
        }
    }

    private var appraised = false

    private lateinit var delegate: AppraiseCallback

    private var leftHandAnimRes = R.raw.lottie_appraise_left_hand
    private var rightHandAnimRes = R.raw.lottie_appraise_right_hand
    private var progressAnimRes = R.raw.lottie_training_time_progress

    fun show(
        handsUpObservable: ObservableInt,
        playStateObservable: ObservableInt,
        playProgressObservable: ObservableFloat,
        animationDuration: Long
    ) {

        AppLog.d("AppraiseView", "[show]")

        showing = true
        // Callbacks are removed from the previous observables first, so a reused view does not
        // keep listening to an old source or register twice.
        this.handsUpObservable?.removeOnPropertyChangedCallback(propertyChangedCallback)
        this.playStateObservable?.removeOnPropertyChangedCallback(propertyChangedCallback)
        this.playProgressObservable?.removeOnPropertyChangedCallback(propertyChangedCallback)
        this.handsUpObservable = handsUpObservable
        this.playStateObservable = playStateObservable
        this.playProgressObservable = playProgressObservable
        val camera = AiController.state.isCameraOk()
        // The view is drawn at half opacity while the camera state is not ok.
        this.alpha = if (camera) {
            1f
        } else {
            0.5f
        }
        // resetUI runs before the callbacks are added, so no change can drive the hands while the
        // animations are being replaced.
        resetUI(animationDuration)
        handsUpObservable.addOnPropertyChangedCallback(propertyChangedCallback)
        playStateObservable.addOnPropertyChangedCallback(propertyChangedCallback)
        playProgressObservable.addOnPropertyChangedCallback(propertyChangedCallback)
        // skip while the initial left hand animation is still running
        if (lottie_left_hand.progress < 0.16666666f) {
            return
        }
        updateHands(handsUpObservable.get())
    }

    private var showing = false

    /**
     * 1 raises the right hand, -1 raises the left hand, and any other value lowers both.
     */
    private fun updateHands(handsUp: Int) {
        when (handsUp) {
            1 -> { // 右举
                rightHandsUp()
                leftHandsDown()
            }
            -1 -> { // 左举
                leftHandsUp()
                rightHandsDown()
            }
            else -> { // 双手放下
                handsDown()
            }
        }
    }

    private fun fixProgressBar() {
        val p = playProgressObservable?.get()
        // The bar only jumps when it has drifted more than 0.05 from the reported progress. For
        // example, a bar at 0.40 with a reported 0.47 is set to 0.47, while a reported 0.43 is
        // left alone, so small differences do not cause jitter.
        if (p != null && abs(lottie_progress.progress - p) > 0.05) {
            AppLog.d(
                "AppraiseView",
                "[fixProgressBar] old: %s, new: %s",
                lottie_progress.progress,
                p
            )
            lottie_progress.progress = p
        }
    }

    /**
     * True while the right hand should sit in its idle loop; the end listener reads it to decide
     * whether to restart that loop.
     */
    private var rightHandDown = true

    // true once either hand has reached its appraise frame
    private fun ignore(): Boolean {
        // Because resetUI loads fresh animations, this stays false again until a hand crosses its
        // threshold in the new round.
        return lottie_left_hand.progress >= 0.68749994f || lottie_right_hand.progress >= (44.toFloat() / 56)
    }

    private fun leftHandsUp() {
        if (ignore()) {
            AppLog.d("AppraiseView", "[leftHandsUp] ignore")
            return
        }
        AppLog.d("AppraiseView", "[leftHandsUp]")
        // The hand rises from wherever it currently is, so a hand lowered halfway does not restart
        // from the bottom.
        lottie_left_hand.setMinAndMaxProgress(lottie_left_hand.progress, 1f)
        lottie_left_hand.speed = 1f
        lottie_left_hand.playAnimation()
    }

    private fun leftHandsDown() {
        if (ignore()) {
            AppLog.d("AppraiseView", "[leftHandsDown] ignore")
            return
        }
        AppLog.d("AppraiseView", "[leftHandsDown]")
        // The hand plays backwards at double speed and stops at the end of the opening segment.
        // For example, from 0.5 it runs back down to about 0.167.
        lottie_left_hand.setMinAndMaxProgress(
            0.16666666f,
            max(0.16666666f, lottie_left_hand.progress)
        )
        lottie_left_hand.speed = -2f
        lottie_left_hand.playAnimation()
    }

    private fun rightHandsUp() {
        if (ignore()) {
            AppLog.d("AppraiseView", "[rightHandsUp] ignore")
            return
        }
        // The delayed loop start is cancelled so it cannot override the raise.
        pendingJob?.cancel()
        // Clearing the flag keeps the end listener from restarting the idle loop once the raise
        // finishes.
        rightHandDown = false
        AppLog.d("AppraiseView", "[rightHandsUp]")
        // The raise starts at 24/56, about 0.43, or at the current progress if that is higher.
        lottie_right_hand.setMinAndMaxProgress(
            max((24.toFloat() / 56), lottie_right_hand.progress),
            1f
        )
        lottie_right_hand.speed = 1f
        // repeatCount is reset because the idle loop sets it to INFINITE.
        lottie_right_hand.repeatCount = 0
        lottie_right_hand.playAnimation()
    }

    private fun rightHandsDown() {
        if (ignore()) {
            AppLog.d("AppraiseView", "[rightHandsDown] ignore")
            return
        }
        // This early return keeps a repeated down signal from restarting the reverse animation.
        if (rightHandDown) {
            AppLog.d("AppraiseView", "[rightHandsDown] ignore, already down")
            return
        }
        rightHandDown = true
        AppLog.d("AppraiseView", "[rightHandsDown]")
        // Reverses at double speed from the current progress down to 24/56. When it ends, the end
        // listener starts the idle loop because rightHandDown is now true.
        lottie_right_hand.setMinAndMaxProgress(
            (24.toFloat() / 56),
            max((24.toFloat() / 56), lottie_right_hand.progress)
        )
        lottie_right_hand.speed = -2f
        lottie_right_hand.repeatCount = 0
        lottie_right_hand.playAnimation()
    }

    private var pendingJob: Job? = null

    private fun handsDown() {
        AppLog.d("AppraiseView", "[handsDown]")
        leftHandsDown()
        rightHandsDown()
    }

    private fun resetUI(animationDuration: Long) {

        AppLog.d("AppraiseView", "[resetUI]")

        // These flags are cleared so each show begins a new round that can be appraised once.
        appraised = false
        rightHandDown = true

        // 1. 初始时应该只播放低头
        lottie_left_hand.setAnimation(leftHandAnimRes)
        lottie_left_hand.setMinAndMaxProgress(0f, 0.16666666f)
        lottie_left_hand.speed = 1f
        lottie_left_hand.playAnimation()

        // 2. 初始时举右手
        lottie_right_hand.setAnimation(rightHandAnimRes)
        lottie_right_hand.setMinAndMaxProgress(0f, (8.toFloat() / 70))
        lottie_right_hand.speed = 1f
        lottie_right_hand.playAnimation()
        // The new job starts the right-hand idle loop 800 ms after the opening segment begins.
        pendingJob?.cancel()
        pendingJob = GlobalScope.launch(Dispatchers.Main) {
            AppLog.d("AppraiseView", "[launch]")
            delay(800)
            AppLog.d("AppraiseView", "[launch delay]")
            playRightHandLoop()
        }

        // 3. 播放进度条
        lottie_progress.setAnimation(progressAnimRes)
        if (animationDuration <= 0L) {
            //默认持续30秒播放完, 计算播放速率
            lottie_progress.speed = 1f
        } else {
            //计算逻辑为动画原时长比上修改的时长 是对应的速度播放规则
            val duration = lottie_progress.duration
            // The speed is the 30000 ms base duration divided by the requested duration. For
            // example, 60000 ms gives a speed of 0.5 and 15000 ms gives 2.
            lottie_progress.speed = 30000f / animationDuration
        }
        updateProgressBar()
    }

    private fun playRightHandLoop() {
        AppLog.d("AppraiseView", "[playRightHandLoop]")
        // The idle loop repeats the range from 8/70 to 30/70 of the right-hand animation until a
        // raise or a dislike changes it.
        lottie_right_hand.setMinAndMaxProgress(
            (8.toFloat() / 70),
            (30.toFloat() / 70)
        )
        lottie_right_hand.speed = 1f
        lottie_right_hand.repeatCount = LottieDrawable.INFINITE
        lottie_right_hand.playAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view registers itself under its class name while it is attached and removes the
        // entry on detach.
        interactSharedViewModel?.addInteractState(javaClass.simpleName)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        interactSharedViewModel?.removeInteractState(javaClass.simpleName)
        lottie_left_hand.cancelAnimation()
        lottie_right_hand.cancelAnimation()
        pendingJob?.cancel()
        playStateObservable?.removeOnPropertyChangedCallback(propertyChangedCallback)
        handsUpObservable?.removeOnPropertyChangedCallback(propertyChangedCallback)
        playProgressObservable?.removeOnPropertyChangedCallback(propertyChangedCallback)
    }

    fun release() {
        AppLog.d("AppraiseView", "[release]")

        // A round that was shown but never appraised is recorded as 0, next to 1 for like and -1
        // for dislike.
        if (showing && !appraised) {
            AiEventRecordUtil.recordAppraiseResult(0)
        }
        showing = false
        appraised = false
        handsUpObservable?.removeOnPropertyChangedCallback(propertyChangedCallback)
    }

    fun setDelegate(delegate: AppraiseCallback) {
        // The delegate must be set before a hand reaches its threshold, because delegate is
        // lateinit and onAppraised calls it directly.
        this.delegate = delegate
    }
}
