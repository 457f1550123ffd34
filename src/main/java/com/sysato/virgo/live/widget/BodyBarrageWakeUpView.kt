/*
 * Hands-up wake-up widget for live training. onActionDetected plays a progress Lottie forward when
 * the code is 5, and plays it back toward 0 for any other code. AnimationEndListener is added in
 * init and removed in exit. When a forward run ends, it marks the hands-up as complete, notifies
 * the HandsUpListener, reports a tracking event and schedules a reset message for 3000 ms later.
 * barrageEnabled, focused and DeviceStatus.errorCode pick one of three panels: the guide, a
 * disabled icon or a switched-off icon. DeviceStatus error callbacks switch between the disabled
 * icon and the guide on the UI thread.
 */
package com.sysato.virgo.live.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.sysato.virgo.R
import com.sysato.virgo.live.LiveTrainingViewModel
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import unnamed.CubicBezierInterpolator
import unnamed.DeviceStatus
import unnamed.LogUtils
import unnamed.PageTrackBuilder
import unnamed.ThreadUtils2

class BodyBarrageWakeUpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseLiveAiComponentView(context, attrs, defStyleAttr) {

    interface HandsUpListener {
        fun onHandsUp()
        fun onHandsDown()
        fun onHandsUpComplete()
    }

    /**
     * Set when a forward progress run ends with code 5. While it is true, onActionDetected ignores
     * every code until the MSG_CLOSE_REST_MOVE handler clears it.
     */
    private var handsUpCompleted = false

    /**
     * Last code passed to onActionDetected. The end listener reads it to tell a finished forward
     * run (5) from a finished reverse run.
     */
    private var actionCode: Int = 0

    private var listener: HandsUpListener? = null

    /**
     * Starts true. onTrainStarted overwrites it from courseInfo, and every showBarrage call
     * overwrites it too.
     */
    private var barrageEnabled: Boolean = true

    /**
     * When false, showBarrage shows the disabled icon instead of the guide, even with no device
     * error.
     */
    private var focused = true

    /**
     * MSG_CLOSE_REST_MOVE resets the progress Lottie to its full 0..1 range at frame 0, hides the
     * keep hint and shows the guide animation again. It then clears the completed flag and
     * reapplies showBarrage so the current error and focus state decides the panel.
     */
    private val handler: Handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            MSG_CLOSE_REST_MOVE -> {
                findViewById<TextView>(R.id.tv_please_keep).visibility = View.GONE
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_progress).apply {
                    setMinAndMaxProgress(0f, 1f)
                    progress = 0f
                }
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_hands_up_guide).visibility = View.VISIBLE
                handsUpCompleted = false
                showBarrage(barrageEnabled)
            }
        }
        true
    }

    private val errorCallback = ErrorCallback()

    init {
        inflate(context, R.layout.view_body_barrage_wake_up, this)
    }

    /**
     * Apart from the drawable, this matches showDisable. Hiding fl_hands_up means the next
     * showGuide call passes its early return and restarts the guide.
     */
    private fun showSwitchOff() {
        findViewById<ImageView>(R.id.iv_abnormal).let {
            it.visibility = View.VISIBLE
            it.setBackgroundResource(R.drawable.ic_bb_hands_up_close)
        }
        findViewById<FrameLayout>(R.id.fl_hands_up).visibility = View.GONE
    }

    /**
     * Cancels a pending reset, detaches the end listener and unregisters from DeviceStatus. It
     * also runs from onDetachedFromWindow, so it can run twice.
     */
    override fun exit() {
        super.exit()
        LogUtils.i("BodyBarrageWakeUpView", "exit")
        handler.removeCallbacksAndMessages(null)
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_progress).removeAnimatorListener(animationEndListener)
        DeviceStatus.removeCallback(errorCallback)
    }

    override fun init(courseViewModel: LiveTrainingViewModel?) {
        super.init(courseViewModel)
        LogUtils.i("BodyBarrageWakeUpView", "init")
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_progress).addAnimatorListener(animationEndListener)
        // If exit dropped a pending reset while handsUpCompleted was still true, the reset is sent
        // at once so the view does not stay locked.
        if (handsUpCompleted) {
            handler.sendEmptyMessage(MSG_CLOSE_REST_MOVE)
        }
        // Removing before adding keeps a single registration of errorCallback when init is called
        // again.
        DeviceStatus.apply {
            removeCallback(errorCallback)
            addCallback(errorCallback)
        }
    }

    override fun onActionDetected(code: Int) {
        // Codes are ignored while the barrage is switched off or a completed hands-up is waiting
        // for its reset.
        if (!barrageEnabled || handsUpCompleted) {
            LogUtils.i("BodyBarrageWakeUpView", "view is disabled")
            return
        }
        LogUtils.i("BodyBarrageWakeUpView", "onActionDetected: $code")
        actionCode = code
        // The forward run continues from the current frame to the end, so a hand that drops and
        // rises again resumes. For example, at progress 0.4 the range becomes 0.4..1.
        if (code == 5) {
            showGuide()
            val lottieProgress = findViewById<FontDelegateLottieAnimationView>(R.id.lottie_progress)
            lottieProgress.setMinAndMaxProgress(
                lottieProgress.progress,
                1f
            )
            lottieProgress.speed = 1.0f
            lottieProgress.playAnimation()
            findViewById<TextView>(R.id.tv_please_keep).visibility = View.VISIBLE
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_hands_up_guide).visibility = GONE
            // The keep hint pops in: scale 0.5 to 1 and alpha 0 to 1, together over 400 ms.
            val scaleXAnim: ObjectAnimator = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_please_keep), View.SCALE_X, 0.5f, 1.0f)
            val scaleYAnim: ObjectAnimator = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_please_keep), View.SCALE_Y, 0.5f, 1.0f)
            val alphaAnim: ObjectAnimator = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.tv_please_keep), View.ALPHA, 0.0f, 1.0f)
            val animatorSet = AnimatorSet()
            animatorSet.setDuration(400)
            animatorSet.interpolator = CubicBezierInterpolator(0.12f, 0f, 0.48f, 1f)
            animatorSet.playTogether(scaleXAnim, scaleYAnim, alphaAnim)
            animatorSet.interpolator
            animatorSet.start()
            listener?.onHandsUp()
            trackHandsUp("trigger", "message_init_detect_start")
        } else {
            // The reverse run goes from the current frame back to 0 at speed -1. For example, at
            // 0.6 the range becomes 0..0.6 played backwards. At progress 0 nothing plays, so no
            // end callback fires.
            showGuide()
            val lottieProgress = findViewById<FontDelegateLottieAnimationView>(R.id.lottie_progress)
            if (lottieProgress.progress != 0f) {
                // play the progress back down to the start
                lottieProgress.setMinAndMaxProgress(
                    0f,
                    lottieProgress.progress
                )
                lottieProgress.speed = -1.0f
                lottieProgress.playAnimation()
            }
            listener?.onHandsDown()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.i("BodyBarrageWakeUpView", "onDetachedFromWindow")
        exit()
    }

    /**
     * Takes the starting state only from courseInfo.barrageStatus. Unlike showBarrage, it does not
     * check the device error code or focus.
     */
    override fun onTrainStarted() {
        mCourseViewModel.courseInfo?.also { courseInfo ->
            barrageEnabled = courseInfo.barrageStatus
            if (barrageEnabled) {
                showGuide()
            } else {
                showSwitchOff()
            }
        } ?: run {
            LogUtils.e(TAG, "courseInfo is null")
        }
    }

    fun registerLister(listener: HandsUpListener) {
        this.listener = listener
    }

    fun setFocus(boolean: Boolean) {
        focused = boolean
        showBarrage(barrageEnabled)
    }

    /**
     * Precedence: switched off beats disabled, and disabled (any device error or no focus) beats
     * the guide.
     */
    override fun showBarrage(show: Boolean) {
        barrageEnabled = show
        if (show) {
            if (DeviceStatus.errorCode != 0 || !focused) {
                showDisable()
            } else {
                showGuide()
            }
        } else {
            showSwitchOff()
        }
    }

    fun showDisable() {
        findViewById<ImageView>(R.id.iv_abnormal).let {
            it.visibility = View.VISIBLE
            it.setBackgroundResource(R.drawable.ic_bb_hands_up_disable)
        }
        findViewById<FrameLayout>(R.id.fl_hands_up).visibility = View.GONE
    }

    fun showGuide() {
        // Returns early when the guide panel is already showing, so the guide Lottie restarts only
        // when the panel changes from hidden to visible.
        if (findViewById<FrameLayout>(R.id.fl_hands_up).visibility == View.VISIBLE) {
            return
        }
        findViewById<FrameLayout>(R.id.fl_hands_up).visibility = View.VISIBLE
        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_hands_up_guide).playAnimation()
        findViewById<ImageView>(R.id.iv_abnormal).visibility = View.GONE
    }

    /**
     * Callbacks can arrive on any thread, so each view change is posted to the UI thread. Both
     * methods always return false.
     */
    private inner class ErrorCallback : DeviceStatus.AiErrorCallback {
        override fun onError(errorCode: Int): Boolean {
            if (barrageEnabled) {
                ThreadUtils2.runOnUiThread {
                    showDisable()
                }
            }
            return false
        }

        override fun onErrorRemove(errorCode: Int): Boolean {
            // Restores the guide only once DeviceStatus.errorCode is back to 0, so while any error
            // remains, the disabled icon stays.
            if (DeviceStatus.errorCode != 0) {
                return false
            }
            if (barrageEnabled && focused) {
                ThreadUtils2.runOnUiThread {
                    showGuide()
                }
            }
            return false
        }

        override val priority: Int
            get() = 106
    }

    private inner class AnimationEndListener : AnimatorListenerAdapter() {
        /**
         * Fires after both forward and reverse progress runs, and actionCode tells them apart.
         */
        override fun onAnimationEnd(animation: Animator) {
            if (actionCode == 5) {
                LogUtils.i("BodyBarrageWakeUpView", "onHandsUpComplete")
                handsUpCompleted = true
                // The reset is delayed by CLOSE_REST_MOVE_DELAY, so the completed state holds for
                // 3000 ms before the guide returns.
                handler.sendEmptyMessageDelayed(MSG_CLOSE_REST_MOVE, CLOSE_REST_MOVE_DELAY)
                listener?.onHandsUpComplete()
                trackHandsUp("trigger", "message_init_detect_success")
            } else {
                // After a reverse run, the keep hint is hidden and the guide pops back in with the
                // same 400 ms scale and alpha animation.
                findViewById<TextView>(R.id.tv_please_keep).visibility = View.GONE
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_hands_up_guide).visibility = VISIBLE
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_hands_up_guide).playAnimation()
                val scaleXAnim: ObjectAnimator = ObjectAnimator.ofFloat(findViewById<FontDelegateLottieAnimationView>(R.id.lottie_hands_up_guide), View.SCALE_X, 0.5f, 1.0f)
                val scaleYAnim: ObjectAnimator = ObjectAnimator.ofFloat(findViewById<FontDelegateLottieAnimationView>(R.id.lottie_hands_up_guide), View.SCALE_Y, 0.5f, 1.0f)
                val alphaAnim: ObjectAnimator = ObjectAnimator.ofFloat(findViewById<FontDelegateLottieAnimationView>(R.id.lottie_hands_up_guide), View.ALPHA, 0.0f, 1.0f)
                val animatorSet = AnimatorSet()
                animatorSet.setDuration(400)
                animatorSet.interpolator = CubicBezierInterpolator(0.12f, 0f, 0.48f, 1f)
                animatorSet.playTogether(scaleXAnim, scaleYAnim, alphaAnim)
                animatorSet.interpolator
                animatorSet.start()
            }
        }
    }

    /**
     * A single instance, so exit removes exactly the listener that init added.
     */
    private val animationEndListener = AnimationEndListener()

    /**
     * Reports a page-track event under "virgo_classroom", tagged with the course's record and
     * content ids.
     */
    fun trackHandsUp(action: String, elementName: String) {
        PageTrackBuilder.create(action, "virgo_classroom", elementName)
            .put("record_id", mCourseViewModel.courseInfo.recordId)
            .put("content_id", mCourseViewModel.courseInfo.contentId)
            .report()
    }

    companion object {
        private const val TAG = "BodyBarrageWakeUpView"
        private const val MSG_CLOSE_REST_MOVE = 257
        private const val CLOSE_REST_MOVE_DELAY = 3000L
    }
}
