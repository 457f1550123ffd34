/*
 * Gives a FrameLayout a press-to-shrink effect: a StateListAnimator scales it to 0.92 while
 * pressed, and releasing or cancelling scales it back to 1 over 150 ms. performClick is deferred,
 * so the click fires only after the view has shrunk and recovered. The press animator's listener
 * records in pressDuration how long the shrink ran, and performClick uses that to decide whether
 * to replay the shrink first.
 */
package com.sysato.taurus_common.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import unnamed.CubicBezierInterpolator

class ScaleAnimFrameLayout : FrameLayout {
    private val animDuration = 150L
    /**
     * Milliseconds the last pressed-state shrink took from start to end; zero while it is still
     * running.
     */
    private var pressDuration = 0L

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setScaleAnim(this)
    }

    /**
     * Both animators start from the current scale, so an interrupted shrink continues smoothly
     * from there.
     */
    private fun getAnimatorPress(view: View): AnimatorSet {
        val scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, scaleX, 0.92f)
        val scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, scaleY, 0.92f)

        return AnimatorSet().apply {
            interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
            duration = animDuration
            play(scaleXAnimator).with(scaleYAnimator)
        }
    }

    private fun getStartAnim(): AnimatorSet {
        val scaleXAnimator = ObjectAnimator.ofFloat(this, View.SCALE_X, scaleX, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(this, View.SCALE_Y, scaleY, 1f)

        return AnimatorSet().apply {
            interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
            duration = animDuration
            play(scaleXAnimator).with(scaleYAnimator)
        }
    }

    private fun setScaleAnim(view: View) {
        val animatorSet = getAnimatorPress(view)

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            var startTime : Long? = null

            override fun onAnimationEnd(animation: Animator) {

                startTime?.let {
                    pressDuration = System.currentTimeMillis() - it
                }
            }

            override fun onAnimationStart(animation: Animator) {
                pressDuration = 0
                startTime = System.currentTimeMillis()
            }
        })

        val animator = StateListAnimator().apply {
            addState(intArrayOf(android.R.attr.state_pressed), animatorSet)
        }

        view.stateListAnimator = animator
    }

    /**
     * The click goes through the superclass only after the scale-back ends, bypassing the override
     * below so it doesn't loop.
     */
    private fun startNorAnimWithPerformClick() {
        val startAnimatorSet = getStartAnim()
        startAnimatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super@ScaleAnimFrameLayout.performClick()
            }
        })
        startAnimatorSet.start()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A cancelled gesture never reaches performClick, so the scale-back starts here instead.
        if(event?.action == MotionEvent.ACTION_CANCEL){
            getStartAnim().start()
        }

        return super.onTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun performClick(): Boolean {
        //已按下超过动画执行时间就直接执行点击，否则就让按压动画完成，再执行动画和点击
        if (pressDuration >= animDuration) {
            startNorAnimWithPerformClick()
            // False is returned because the real click runs later, from the animator callback.
            return false
        }

        // A short tap can release before the 150 ms shrink finishes, so the shrink is replayed
        // from the current scale, and the scale-back and click are chained after it.
        val animatorSet = getAnimatorPress(this)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                startNorAnimWithPerformClick()
            }
        })
        animatorSet.start()

        return false
    }


}
