/*
 * Inflates a data-bound layout as this view's children and, on the first draw, scales the whole
 * view up from zero to full size with a slight overshoot. The first dispatchDraw starts the shared
 * AnimatorSet, and detaching from the window cancels it. Arrow offset and direction are passed
 * through to the arrow in the binding. Child layout params are built only after density is
 * switched to a 768 dp height-based design size.
 */
package com.sysato.taurus.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.sysato.taurus.R
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CustomAdapt
import unnamed.LiveInteractionBinding

class LiveInteractionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = -1
) : LinearLayout(context, attributeSet, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout's children become this LinearLayout's
     * children as soon as the binding exists.
     */
    val binding = DataBindingUtil.inflate<LiveInteractionBinding>(
        LayoutInflater.from(
            context
        ),
        R.layout.live_interaction,
        this,
        true
    )

    var mEnterAnimSet = AnimatorSet()

    /**
     * Set on the first draw and never cleared, so the enter animation runs at most once per
     * instance, including after a detach and reattach.
     */
    private var mDisplayed = false

    private fun displayWithAnim() {
        if (mDisplayed) {
            return
        }
        mDisplayed = true

        ObjectAnimator.ofFloat(this, SCALE_X, 0f, 1f).also { scaleXAnimator ->
            ObjectAnimator.ofFloat(this, SCALE_Y, 0f, 1f).also { scaleYAnimator ->
                mEnterAnimSet.apply {
                    duration = 500
                    interpolator = OvershootInterpolator(.8f)
                    // Both axes go from 0 to 1 together over 500 ms; an overshoot tension of 0.8
                    // lets the size pass 1 briefly before settling.
                    playTogether(
                        scaleXAnimator,
                        scaleYAnimator
                    )

                    start()
                }
            }
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        // Adjusts density before the parent reads dimensions from the XML attributes, so they
        // resolve against a 768 dp height (isBaseOnWidth false).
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

    fun setXOffset(xOffset: Int = 0) {
        binding.arrow.mXOffset = xOffset
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        // Runs after the children are drawn on every frame; mDisplayed makes only the first call
        // start the animation.
        this.displayWithAnim()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mEnterAnimSet.cancel()
    }

    fun setCurrentArrowDirection(direction: Int) {
        binding.arrow.setCurrentArrowDirection(direction)
    }
}
