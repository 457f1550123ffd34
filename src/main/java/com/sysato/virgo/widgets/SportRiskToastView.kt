/*
 * Shows a toast-like view that fades and slides in from its right edge, stays for a while, slides
 * back out and then removes itself from its parent. show() posts two delayed messages to an
 * AnimationHandler on the main looper: the intro at 1 s and the outro at 7 s. The shared
 * animatorSet field holds the current animation so that the outro can cancel the intro. While the
 * view is attached, ErrorListener is registered with DeviceStatus and hides the view on any
 * reported error. Detaching drops any pending messages and unregisters the listener.
 */
package com.sysato.virgo.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.virgo.R
import unnamed.AnimatorListenerBase
import unnamed.AppLog
import unnamed.DeviceStatus
import unnamed.ThreadUtils2

class SportRiskToastView : ConstraintLayout {

    /**
     * The listener's priority is the view's hashCode. onError hands hide to
     * ThreadUtils2.runOnUiThread, because removeView has to run on the UI thread.
     */
    class ErrorListener(private val toastView: SportRiskToastView) : DeviceStatus.AiErrorCallback {
        override val priority: Int
            get() = this.toastView.hashCode()

        override fun onError(errorCode: Int): Boolean {
            ThreadUtils2.runOnUiThread {
                toastView.hide("cameraError: $errorCode")
            }
            return false
        }

        override fun onErrorRemove(errorCode: Int): Boolean {
            return false
        }
    }

    /**
     * Bound to the main looper, so both animation sets are created and started on the UI thread.
     */
    class AnimationHandler(private val toastView: SportRiskToastView, looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            val view = toastView
            when (msg.what) {
                INTRO_ANIMATION_REQUEST -> {

                    val introAnimatorSet = AnimatorSet()
                    view.animatorSet = introAnimatorSet
                    // The set runs for 3000 ms, but this interpolator reaches its end value once a
                    // sixth of that time has passed. For example, input 0.1 becomes 0.6, and the
                    // default AccelerateInterpolator gives 0.36. Any input of 1/6 or more gives 1,
                    // so the slide-in visibly finishes after about 500 ms.
                    introAnimatorSet.duration = 3000
                    val interpolator = AccelerateInterpolator()
                    // Accelerate during the first sixth of the duration, then hold at the end value
                    introAnimatorSet.interpolator = TimeInterpolator { input ->
                        val percentage = input * 6f
                        if (percentage <= 1f) {
                            interpolator.getInterpolation(percentage)
                        } else {
                            1f
                        }
                    }
                    // The start offset is the view's width at the moment the message is handled; a
                    // width of 0 produces a fade with no slide.
                    introAnimatorSet.playTogether(
                        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f),
                        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.width.toFloat(), 0f))
                    introAnimatorSet.start()
                }
                OUTRO_ANIMATION_REQUEST -> {
                    val previousAnimatorSet = view.animatorSet
                    // The intro is cancelled first, so the two sets do not both drive alpha and
                    // translationX.
                    previousAnimatorSet?.cancel()

                    val outroAnimatorSet = AnimatorSet()
                    view.animatorSet = outroAnimatorSet
                    outroAnimatorSet.duration = 500
                    // Android calls onAnimationEnd after a cancel as well, so the view is removed
                    // even if the outro is cancelled.
                    view.animatorSet?.addListener(HideOnEndListener(view))
                    view.animatorSet?.playTogether(
                        ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
                        ObjectAnimator.ofFloat(view, "translationX", 0f, view.width.toFloat()))
                    view.animatorSet?.start()
                }
            }
        }

        private class HideOnEndListener(private val view: SportRiskToastView) : AnimatorListenerBase() {
            override fun onAnimationEnd(animator: Animator) {
                view.hide("Time is up.")
            }
        }

        companion object {
            /**
             * Codes 256 and 257 tell the two messages apart and are cleared together in
             * onDetachedFromWindow.
             */
            const val INTRO_ANIMATION_REQUEST = 256
            const val OUTRO_ANIMATION_REQUEST = INTRO_ANIMATION_REQUEST + 1
        }
    }

    /**
     * Written by AnimationHandler and read back by it; it holds whichever animation set started
     * last.
     */
    var animatorSet: AnimatorSet? = null

    private val errorListener = ErrorListener(this)
    private val handler: AnimationHandler = AnimationHandler(this, Looper.getMainLooper())

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_sport_risk, this)
        // The view starts fully transparent and stays invisible until the intro message runs.
        alpha = 0f

    }

    /**
     * Removing the view detaches it, which triggers onDetachedFromWindow and its cleanup. A second
     * call finds no ViewGroup parent and only logs.
     */
    fun hide(from: String) {
        AppLog.info(TAG, "hide, from=$from")

        (parent as? ViewGroup)?.removeView(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLog.info(TAG, "onAttachedToWindow")
        DeviceStatus.addCallback(errorListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLog.info(TAG, "onDetachedFromWindow")
        // Pending intro and outro messages are dropped, so they never animate a view that has
        // already been detached.
        handler.removeCallbacksAndMessages(null)
        DeviceStatus.removeCallback(errorListener)
    }

    fun show() {
        AppLog.info(TAG, "show")

        // Both delays count from this call. The intro starts at 1 s and looks complete at about
        // 1.5 s, then the outro starts at 7 s and removes the view at about 7.5 s. Calling show
        // again queues a second pair of messages.
        handler.sendEmptyMessageDelayed(AnimationHandler.INTRO_ANIMATION_REQUEST, 1000)
        handler.sendEmptyMessageDelayed(AnimationHandler.OUTRO_ANIMATION_REQUEST, 7_000)
    }

    companion object {
        private const val TAG = "SportRiskToastView"
    }
}
