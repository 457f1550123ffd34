/*
 * A layout that lets the user confirm an action either by tapping it or by raising a hand in front
 * of the AI camera, shown through a hands-up Lottie animation. start() and stop() flip
 * runningState. While the view is attached and its lifecycle is resumed, a collector on that state
 * shows the animation with handUpListener and resets it when the state changes. A tap or a
 * completed hands-up plays the success animation and notifies the delegate after 500 ms. Later
 * state changes are then absorbed until reactiveDelay has passed, and AI errors dim the view.
 */
package com.sysato.virgo.ui.launcher.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.annotation.RawRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.aitouch.HandIndex
import com.sysato.emptyailibrary.algorithm.Mode
import unnamed.dp2px
import com.sysato.extension.launchRepeatOnLifecycleResumed
import com.sysato.virgo.R
import unnamed.ViewHandsUpBinding
import com.sysato.virgo.extension.aiErrorFlow
import unnamed.DeviceStatus
import com.sysato.utils.Logger
import com.sysato.virgo.widgets.complete.HandsUpLottieView
import com.dortenia.gpadc.ssddemo.AiController
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class HandUpView2 constructor(
    context: Context,
    val scene: String,
    val handUpGroup: String? = null,
    val handIndex: HandIndex = HandIndex.RIGHT
) : ConstraintLayout(context) {

    private lateinit var binding: ViewHandsUpBinding
    /**
     * Set when the success animation plays; while true, onStateChanged consumes every state
     * change. It is cleared by start() or by the reactivation job.
     */
    private var successPending = false
    private var clickJob: Job? = null
    private var attachJob: Job? = null
    private var handsUpJob: Job? = null
    /**
     * Written by start() and stop(); it is read only by the collector launched in
     * onAttachedToWindow, so toggling it while detached has no visible effect until the view is
     * attached again.
     */
    private val runningState = MutableStateFlow(false)

    init {
        inflate(context, R.layout.view_hand_up2, this)
        binding = ViewHandsUpBinding.bind(this)
        binding.handsUpLottieView.setHandsUpSpeed(3.0222222222222224f)
        setOnClickListener {
            onClicked()
        }
    }

    private fun onClicked() {
        Logger.d(TAG, "[onClicked]")
        successPending = true
        binding.handsUpLottieView.playSuccessAnim()
        clickJob?.cancel()
        // Cancelling first keeps repeated triggers to one delegate call: taps at 0 ms and 300 ms
        // produce a single onClicked at 800 ms.
        clickJob = MainScope().launch {
            delay(500)
            delegate?.onClicked()
        }
    }

    private fun onHandsUpStart() {
        delegate?.onHandsUpStart()
    }

    val titleView: TextView
        get() = binding.titleView

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.d(TAG, "onAttachedToWindow")
        attachJob = launchRepeatOnLifecycleResumed {
            launch {
                // collectLatest cancels the previous block on each new value. awaitCancellation
                // keeps the animation shown until running changes or the lifecycle leaves resumed,
                // and the finally block then resets and exits it. A false value runs the finally
                // block at once.
                runningState.collectLatest { running ->
                    try {
                        if (running) {
                            binding.handsUpLottieView.show(
                                AiController,
                                scene,
                                handUpListener,
                                handIndex,
                                handUpGroup,
                                Mode.SINGLE,
                            )
                            awaitCancellation()
                        }
                    } finally {
                        binding.handsUpLottieView.reset()
                        binding.handsUpLottieView.exit()
                    }
                }
            }
            launch {
                // Usability is recomputed only when the AI error value actually changes.
                aiErrorFlow().distinctUntilChanged()
                    .collectLatest {
                        updateUsability()
                    }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.d(TAG, "onDetachedFromWindow")
        // Cancelling attachJob cancels both collectors, so the finally block in the running
        // collector resets and exits the animation.
        attachJob?.cancel()
        handsUpJob?.cancel()
        clickJob?.cancel()
    }

    private val handUpListener = object : HandsUpLottieView.HandsUpCallback() {
        override fun canHandle() = delegate?.canHandle() == true

        override fun onHandsUpDone() {
            super.onHandsUpDone()
            onClicked()
        }

        override fun onStateChanged(state: Int): Boolean {
            Logger.d(TAG, "[onStateChanged] state: %s", state)
            // The delegate hears every animation start, whether or not a success is pending.
            if (state == ANI_START) {
                onHandsUpStart()
            }
            if (successPending) {
                handsUpJob?.cancel()
                // A non-start state restarts the countdown, so reactivation happens reactiveDelay
                // after the last such state (3000 ms by default). A start state only cancels it.
                if (state != ANI_START) {
                    handsUpJob = MainScope().launch {
                        delay(reactiveDelay)

                        successPending = false
                        binding.handsUpLottieView.reactive()
                    }
                }
                // The change counts as handled and the superclass handling is skipped.
                return true
            } else {
                return super.onStateChanged(state)
            }
        }
    }

    private var reactiveDelay = 3_000L

    fun setAnimRes(@RawRes animRes: Int) {
        binding.handsUpLottieView.setAnimation(animRes)
    }

    fun setLottieSize(size: Int) {
        val params = binding.handsUpLottieView.layoutParams
        // size is in dp and is converted to pixels for both width and height.
        params.width = dp2px(size)
        params.height = dp2px(size)
    }

    fun setTitle(title: String?) {
        binding.titleView.text = title
    }

    fun setHandTime(left: Int, right: Int) {

    }

    /**
     * @param reactiveDelay lottie动画完成后，多久可以识别下一次
     */
    fun start(reactiveDelay: Long? = 3_000L) {
        Logger.d(TAG, "[start]")
        // Passing null keeps the previous delay instead of restoring the default.
        if (reactiveDelay != null) {
            this@HandUpView2.reactiveDelay = reactiveDelay
        }
        // Clearing this lets state changes reach the superclass handling again.
        successPending = false
        runningState.value = true
        binding.handsUpLottieView.reactive()
        handsUpJob?.cancel()
        clickJob?.cancel()
    }

    fun stop() {
        Logger.d(TAG, "[stop]")
        handsUpJob?.cancel()
        clickJob?.cancel()
        // This makes the running collector leave its suspended block and reset and exit the
        // animation.
        runningState.value = false
    }

    @SuppressLint("NewApi")
    fun updateUsability() {
        val errorCode = DeviceStatus.errorCode
        val canHandle = delegate?.canHandle() == true

        // A missing delegate counts as unable to handle, so the view is dimmed.
        val enable = errorCode == 0 && canHandle

        Logger.d(
            TAG,
            "[updateUsability] enable: $enable, aiErrorCode: $errorCode, canHandle: $canHandle"
        )
        var alpha = 1f
        if (!enable) {
            alpha = resources.getFloat(R.dimen.disable_opacity)
        }
        this@HandUpView2.alpha = alpha
    }

    var delegate: HandUpDelegate? = null

    /**
     * Only onClicked must be implemented; by default canHandle returns true and onHandsUpStart
     * does nothing.
     */
    interface HandUpDelegate {
        fun canHandle() = true
        fun onHandsUpStart() {}
        fun onClicked()
    }

    companion object {
        private const val TAG = "HandUpView"

        // Lottie state reported when the hands-up animation starts
        private const val ANI_START = 30
    }

}
