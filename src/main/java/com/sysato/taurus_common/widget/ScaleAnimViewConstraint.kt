/*
 * A ConstraintLayout that shrinks to 92% scale while pressed and animates back to full size,
 * holding back the click callback until that restore animation ends. The press shrink is driven by
 * a StateListAnimator set up in init. Its listener records how long the last press animation ran
 * in lastPressDuration, and performClick reads that value to decide whether to replay the shrink
 * before restoring the scale. When the view first gets a size it clips its content to a rounded
 * rectangle with an 8dp radius. A styled attribute can make it intercept every touch, so its
 * children receive none.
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
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.taurus_common.R
import unnamed.CubicBezierInterpolator
import unnamed.DensityUtils

class ScaleAnimViewConstraint @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Read by RoundRectOutlineProvider on every outline request; initParams converts 8dp to pixels
     * here.
     */
    internal var cornerRadius = 0f
    private val animDuration = 150L
    private var intercept = false
    /**
     * Milliseconds the latest press animation ran. It is reset to 0 when a press animation starts
     * and set to the elapsed time in onAnimationEnd.
     */
    private var lastPressDuration = 0L

    /**
     * Scales both axes together from the current scale down to 0.92 over animDuration, using the
     * same curve as the restore animation.
     */
    private fun getAnimatorPress(view: View): AnimatorSet {
        val xAnim = ObjectAnimator.ofFloat(view, SCALE_X, scaleX, 0.92F)
        val yAnim = ObjectAnimator.ofFloat(view, SCALE_Y, scaleY, 0.92F)
        return AnimatorSet().apply {
            interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
            duration = animDuration
            play(xAnim).with(yAnim)
        }
    }

    private fun getStartAnim(): AnimatorSet {
        val xAnim = ObjectAnimator.ofFloat(this, SCALE_X, scaleX, 1f)
        val yAnim = ObjectAnimator.ofFloat(this, SCALE_Y, scaleY, 1f)
        return AnimatorSet().apply {
            interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
            duration = animDuration
            play(xAnim).with(yAnim)
        }
    }

    private fun initParams(context: Context) {
        cornerRadius = DensityUtils.dp2pxFloat(context, 8f)
    }

    /**
     * The early return means the provider is created once, so the outline keeps the width and
     * height from the first size change.
     */
    private fun setOutLineClipProvider(width: Int, height: Int) {
        if (clipToOutline) {
            return
        }
        clipToOutline = true
        outlineProvider = RoundRectOutlineProvider(width, height, this)
    }

    private fun setScaleAnim(view: View) {
        val btnAnim = getAnimatorPress(view)
        btnAnim.addListener(object : AnimatorListenerAdapter() {
            var startTime: Long? = null
            // Clearing the duration at start means a press released mid-animation is not mistaken
            // for a completed one.
            override fun onAnimationStart(animation: Animator) {
                lastPressDuration = 0L
                startTime = System.currentTimeMillis()
            }

            override fun onAnimationEnd(animation: Animator) {
                startTime?.let {
                    lastPressDuration = System.currentTimeMillis() - it
                }
            }
        })
        val animator = StateListAnimator().apply {
            addState(intArrayOf(android.R.attr.state_pressed), btnAnim)
        }
        view.stateListAnimator = animator
    }

    init {
        initParams(context)
        setScaleAnim(this)
        // isIntercept defaults to false, so children get touches unless the layout attribute turns
        // interception on.
        val array =
            context.obtainStyledAttributes(attributeSet, R.styleable.ScaleAnimViewConstraint, defStyle, 0)
        intercept = array.getBoolean(R.styleable.ScaleAnimViewConstraint_isIntercept, false)
        array.recycle()
    }

    //拦截触摸事件
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true routes every gesture to this view's own onTouchEvent, so the press
        // animation and click belong to the container.
        return if (intercept) {
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setOutLineClipProvider(w, h)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A cancelled gesture never reaches performClick, so the scale is restored here instead.
        if (event?.action == MotionEvent.ACTION_CANCEL) {
            getStartAnim().start()
        }
        return super.onTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun performClick(): Boolean {
        // If the shrink already ran its full 150 ms, only the restore plays. After a quick tap
        // that ended the shrink at, say, 60 ms, a fresh shrink from the current scale plays first
        // and the restore follows.
        if (lastPressDuration >= animDuration) {
            startNorAnimWithPerformClick()
            // The real click happens later through startNorAnimWithPerformClick, so this call
            // itself reports no handled click.
            return false
        }
        val btnAnim = getAnimatorPress(this)
        btnAnim.apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    startNorAnimWithPerformClick()
                }
            })
            start()
        }
        return false
    }

    /**
     * The superclass performClick, which fires the click listener, runs only once the scale is
     * back at 1.
     */
    private fun startNorAnimWithPerformClick() {
        getStartAnim().apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super@ScaleAnimViewConstraint.performClick()
                }
            })
            start()
        }
    }
}
