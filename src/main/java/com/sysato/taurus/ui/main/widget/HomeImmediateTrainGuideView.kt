/*
 * A guide bubble view. On its first draw it scales and fades in from its arrow point. On request
 * it fades out and then runs an optional callback, and detaching cancels both animations. Its
 * children's layout params are built after AutoSize switches density to a 768dp height basis.
 */
package com.sysato.taurus.ui.main.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.sysato.taurus.R
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CustomAdapt
import unnamed.CommonGuideBinding
import unnamed.CubicBezierInterpolator

class HomeImmediateTrainGuideView : LinearLayout {
    val binding: CommonGuideBinding

    /**
     * The enter set is reused for the whole life of the view, while removeCurrentView swaps in a
     * new leave set on every call.
     */
    var mEnterAnimSet = AnimatorSet()
    var mLeaveAnimSet = AnimatorSet()
    /**
     * Set before the animation starts so later draws do nothing. It is never reset, so reattaching
     * does not replay the entrance.
     */
    private var hasPlayedEnter = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, -1)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.main_immediate_train_guide_view,
            this,
            true
        )
        initParams()
    }

    private fun displayWithAnim(){
        if(!hasPlayedEnter){
            hasPlayedEnter = true
            val scaleX = ObjectAnimator.ofFloat(this, SCALE_X, 0f, 1f)
            val scaleY = ObjectAnimator.ofFloat(this, SCALE_Y, 0f, 1f)
            val alpha = ObjectAnimator.ofFloat(this, ALPHA, 0f, 1f)
            mEnterAnimSet.duration = 300
            mEnterAnimSet.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
            // The pivot is the arrow's x offset at the bottom edge. For example, an offset of 40
            // and a height of 120 give a pivot of (40, 120). The view is already measured because
            // this runs from dispatchDraw.
            pivotX = binding.guideContainer.mXOffset.toFloat()
            pivotY = measuredHeight.toFloat()
            mEnterAnimSet.playTogether(scaleX, scaleY, alpha)
            mEnterAnimSet.start()
        }
    }

    private fun initParams() {
        // 这里样式才用的是预设方向
        binding.guideContainer.setCurrentArrowDirection(3)
    }

    /**
     * The entrance is triggered from drawing rather than from attach. The hasPlayedEnter guard
     * makes every later draw a no-op.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        displayWithAnim()
    }

    /**
     * Cancelling a running leave set still notifies onAnimationEnd, so a pending callback from
     * removeCurrentView runs even on detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mEnterAnimSet.cancel()
        mLeaveAnimSet.cancel()
    }

    fun removeCurrentView(jp: (() -> Unit)? = null) {
        // Listeners from earlier calls are cleared first, so only the latest callback runs when
        // the set ends.
        mEnterAnimSet.cancel()
        val alpha = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0f)
        // Listeners are removed before cancel, because cancelling a running set would otherwise
        // fire the old callback through onAnimationEnd.
        mLeaveAnimSet.removeAllListeners()
        mLeaveAnimSet.cancel()
        // A fresh set avoids replaying or stacking animators that an earlier call already added.
        mLeaveAnimSet = AnimatorSet()
        mLeaveAnimSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Runs only when the fade ends or its set is cancelled with this listener still
                // attached.
                jp?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

        })
        mLeaveAnimSet.duration = 350
        mLeaveAnimSet.interpolator = CubicBezierInterpolator(0.17f, 0f, 0.83f, 1f)
        mLeaveAnimSet.play(alpha)
        mLeaveAnimSet.start()
    }

    /**
     * Must be called before the first draw, because pivotX reads the offset only then. Without an
     * argument the offset becomes 0, which is the left edge.
     */
    fun setXOffset(xOffset: Int = 0) {
        binding.guideContainer.mXOffset = xOffset
    }

    /**
     * Inflating the children with this view as root calls this method for each child. Switching
     * density first makes their XML dimensions resolve against a 768dp height basis.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        AutoSizeCompat.autoConvertDensityOfCustomAdapt(resources, object : CustomAdapt {
            override fun getSizeInDp(): Float {
                return 768f
            }

            override fun isBaseOnWidth(): Boolean {
                return false
            }
        })
        return super.generateLayoutParams(attrs)
    }
}
