/*
 * Shows a card that, on its first draw, slides down from above its resting place while fading in.
 * It then waits four seconds and slides back up while fading out. The user can dismiss it early
 * with a vertical swipe, which cancels the pending animations and plays a quick exit instead. Two
 * flags drive the sequence: entered makes the entry start only once, and exited stops touch
 * handling once the card has left. Every touch is consumed whether or not it dismisses the card,
 * and all animators are cancelled when the view is detached.
 */
package com.sysato.taurus_common.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import androidx.cardview.widget.CardView
import kotlin.math.abs
import unnamed.CubicBezierInterpolator

class PlanProgressContainer : CardView {

    private var enterAnimator: AnimatorSet? = null
    private var exitAnimator: AnimatorSet? = null
    private var forceExitAnimator: AnimatorSet? = null
    private var exited = false
    private var entered = false
    private var velocityTracker: VelocityTracker? = null
    /**
     * Set lazily in dispatchDraw to a third of the measured height, because measuredHeight is
     * still 0 at construction; it is recomputed on later draws for as long as it stays 0.
     */
    private var swipeThreshold = 0f
    private var touchDownY = 0f

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    private fun addVelocityTracker(event: MotionEvent) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        if (swipeThreshold == 0f) {
            swipeThreshold = measuredHeight / 3f
        }
        // Entry starts from the first draw because that is when measuredHeight, which sets the
        // slide distance, is first known.
        if (!entered) {
            entered = true
            enterAnim()
        }

        super.dispatchDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true even after the card has exited means touches keep being swallowed.
        if (exited || event == null) return true

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                addVelocityTracker(event)
                touchDownY = event.y
            }
            MotionEvent.ACTION_MOVE -> addVelocityTracker(event)
            MotionEvent.ACTION_UP -> {
                val touchUpY = event.y
                val offsetY = touchUpY - touchDownY
                val velocity = getYScrollVelocity()
                // The tracker is released on every UP before the decision, whatever its outcome.
                recycleVelocityTracker()

                // Dismisses on a drag of at least a third of the height in either direction, or on
                // an upward fling. computeCurrentVelocity(1000) gives pixels per second, so -0.3f
                // catches nearly any upward motion. For a 300 px card, a 100 px drag downward is
                // enough.
                if (abs(offsetY) >= swipeThreshold || (velocity != null && velocity <= -0.3f)) {
                    // Swipes are ignored while the entry set or the timed exit set reports
                    // running.
                    if (enterAnimator?.isRunning == true) {
                        return true
                    }
                    if (exitAnimator?.isRunning == true) {
                        return true
                    }

                    forceExistAnim()
                }
            }
        }

        return true
    }

    /**
     * Returns null when no tracker exists, for example on an UP with no earlier DOWN; then only
     * the drag distance can trigger a dismissal.
     */
    private fun getYScrollVelocity(): Float? {
        velocityTracker?.computeCurrentVelocity(1000)
        return velocityTracker?.yVelocity
    }

    private fun recycleVelocityTracker() {
        velocityTracker?.recycle()
        velocityTracker = null
    }

    private fun stopEnterExistAnim() {
        enterAnimator?.cancel()
        exitAnimator?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        stopEnterExistAnim()
        forceExitAnimator?.cancel()
    }

    /**
     * 渐显
     */
    private fun enterAnim() {
        // The card starts 168 px plus its own height above rest: with a 200 px height it slides
        // from -368 to 0 over 400 ms, while alpha reaches 1 within the first 200 ms.
        val objAnimator1 = ObjectAnimator.ofFloat(
            this, TRANSLATION_Y, -168f - measuredHeight, 0f
        )
        objAnimator1.duration = 400
        objAnimator1.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)

        val objAnimator2 = ObjectAnimator.ofFloat(this, ALPHA, 0f, 1f)
        objAnimator2.duration = 200
        objAnimator2.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)

        enterAnimator = AnimatorSet().apply {
            playTogether(objAnimator1, objAnimator2)
        }
        enterAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Finishing the entry schedules the automatic exit, so the card stays visible for
                // that set's 4000 ms start delay.
                existAnim()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        enterAnimator?.start()
    }

    /**
     * 渐消
     */
    private fun existAnim() {
        val objAnimator1 = ObjectAnimator.ofFloat(
            this, TRANSLATION_Y, 0f, -168f - measuredHeight
        )
        objAnimator1.duration = 300
        objAnimator1.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)

        val objAnimator2 = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0f)
        objAnimator2.duration = 300
        objAnimator2.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)

        exitAnimator = AnimatorSet().apply {
            startDelay = 4000
        }
        exitAnimator?.playTogether(objAnimator1, objAnimator2)
        exitAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Once the automatic exit finishes, exited makes onTouchEvent ignore all further
                // input.
                exited = true
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        exitAnimator?.start()
    }

    private fun forceExistAnim() {
        if (exited) return

        // The flag is set before anything is cancelled, so a second swipe returns at the check
        // above and onTouchEvent drops later touches.
        exited = true
        stopEnterExistAnim()

        // Uses the same off-screen target and 300 ms timing as existAnim, but with no delay.
        val objAnimator1 = ObjectAnimator.ofFloat(
            this, TRANSLATION_Y, 0f, -168f - measuredHeight
        )
        objAnimator1.duration = 300
        objAnimator1.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)

        val objAnimator2 = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0f)
        objAnimator2.duration = 300
        objAnimator2.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)

        forceExitAnimator = AnimatorSet().apply {
            playTogether(objAnimator1, objAnimator2)
        }
        forceExitAnimator?.start()
    }

}
