/*
 * A guide bubble with an arrow that scales and fades in on its first draw and fades out on
 * request. The first dispatchDraw starts the entry animation, which grows from the arrow's x
 * offset at the bottom edge. removeCurrentView cancels the entry and plays a fresh fade-out that
 * runs the caller's callback when it ends. Detaching cancels both animator sets.
 * generateLayoutParams switches the density to a height-based 768 dp design before child layout
 * params are built.
 */
package com.sysato.taurus_main.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.sysato.taurus_main.R
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CustomAdapt
import unnamed.CubicBezierInterpolator
import unnamed.DataBindingUtil
import unnamed.MainImmediateTrainGuideViewBinding

class HomeImmediateTrainGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : LinearLayout(context, attrs, defStyleAttr) {
    val binding: MainImmediateTrainGuideViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.main_immediate_train_guide_view, this, true)

    /**
     * Set on the first draw and never reset, so the entry plays at most once for each instance.
     */
    private var displayed: Boolean = false
    var mEnterAnimSet: AnimatorSet = AnimatorSet()
    var mLeaveAnimSet: AnimatorSet = AnimatorSet()

    init {
        initParams()
    }

    private fun displayWithAnim() {
        if (displayed) return
        displayed = true
        val scaleX = ObjectAnimator.ofFloat(this, View.SCALE_X, 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0f, 1f)
        val alpha = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f)

        // The pivot is read once, at entry, so setXOffset must be called before the first draw for
        // the growth point to follow the arrow.
        pivotX = binding.arrowView.getMXOffset().toFloat()
        // Drawing comes after measuring, so measuredHeight is known here and the pivot sits on the
        // bottom edge.
        pivotY = measuredHeight.toFloat()
        mEnterAnimSet.run {
            duration = 300L
            interpolator = CubicBezierInterpolator(0.33f, 0f, 0.25f, 1f)
            playTogether(scaleX, scaleY, alpha)
            start()
        }
    }

    private fun initParams() {
        binding.arrowView.setCurrentArrowDirection(3)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Called on every draw; the displayed flag turns later calls into no-ops.
        displayWithAnim()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mEnterAnimSet.cancel()
        // Cancelling a running leave set also reports its end to the listeners, so a pending
        // removal callback still runs if the view detaches mid-fade.
        mLeaveAnimSet.cancel()
    }

    fun removeCurrentView(v: (() -> Unit)? = null) {
        mEnterAnimSet.cancel()
        // The fade always starts from full opacity, whatever alpha the cancelled entry had
        // reached.
        val animAlpha = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f)
        // Each call replaces the leave set, so a later fade only invokes its own callback.
        mLeaveAnimSet.removeAllListeners()
        // Listeners are removed before cancel because cancelling a running set also fires
        // onAnimationEnd, which would run the previous callback.
        mLeaveAnimSet.cancel()
        mLeaveAnimSet = AnimatorSet()
        mLeaveAnimSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                v?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        mLeaveAnimSet.run {
            duration = 350L
            interpolator = CubicBezierInterpolator(0.17f, 0f, 0.83f, 1f)
            play(animAlpha)
            start()
        }
    }

    fun setXOffset(xOffset: Int = 0) {
        // The same offset later becomes the entry pivot's x.
        binding.arrowView.setMXOffset(xOffset)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        // Runs before super builds each child's LayoutParams, so the children's XML sizes are
        // converted using the 768 dp height-based density.
        AutoSizeCompat.autoConvertDensityOfCustomAdapt(resources, object : CustomAdapt {
            override fun isBaseOnWidth(): Boolean {
                return false
            }

            override fun getSizeInDp(): Float {
                return 768f
            }
        })
        val generateLayoutParams = super.generateLayoutParams(attrs)
        return generateLayoutParams
    }
}
