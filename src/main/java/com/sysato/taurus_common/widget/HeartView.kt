/*
 * A heart toggle whose state lives entirely in the image view's selected flag, with no separate
 * field. A tap flips that flag and then reports the new value to the single registered listener,
 * while setHearted changes it without notifying anyone. setWhiteIcon swaps the selector drawable
 * and also decides which Lottie file startAnim plays. During the animation the image is hidden and
 * disabled, and it is restored when the animation ends or is cancelled.
 */
package com.sysato.taurus_common.widget

import unnamed.SafeClickListener2

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import unnamed.gone
import unnamed.inVisible
import unnamed.visible
import com.sysato.taurus_common.R
import unnamed.LayoutHeartBinding

class HeartView : FrameLayout {

    val binding: LayoutHeartBinding

    constructor(context: Context) : this(context, null)

    /**
     * Every constructor funnels into the three-argument one, with -1 as defStyleAttr when none is
     * given.
     */
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, -1)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_heart, this, true
        )
        binding.heartImage.setOnClickListener(SafeClickListener2 {
            // The flag is flipped before the listener runs, so the listener receives the new
            // state: tapping an unselected heart passes true.
            it.isSelected = !it.isSelected
            heartListener?.invoke(it.isSelected)
        })
    }

    val hearted: Boolean
        get() = binding.heartImage.isSelected

    fun setHearted(isHeart: Boolean, animated: Boolean = false) {
        // Sets the state directly without calling the heart listener.
        binding.heartImage.isSelected = isHeart
    }

    private var heartListener: ((Boolean) -> Unit)? = null

    fun setOnHeartListener(heartListener: (Boolean) -> Unit) {
        this.heartListener = heartListener
    }


    //是否是白色图标,false的话就是默认的
    private var whiteIcon = false

    /**
     * Calling with no argument selects the white variant.
     */
    fun setWhiteIcon(white: Boolean = true) {
        whiteIcon = white
        if (whiteIcon) {
            binding.heartImage.setImageResource(R.drawable.select_icon_heart_white)
        } else {
            binding.heartImage.setImageResource(R.drawable.select_icon_heart)
        }
    }

    /**
     * 开始动画
     */
    private fun startAnim(isSelected: Boolean) {
        val heartImage = binding.heartImage
        val lottie = binding.lottieAnimation
        // A new listener is added on every call.
        lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                gone(lottie)
                visible(heartImage)
                heartImage.isEnabled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                gone(lottie)
                visible(heartImage)
                heartImage.isEnabled = true
                // The final selected state is applied only when the animation ends; a cancel
                // restores visibility and enabling but leaves the selected flag as it was.
                heartImage.isSelected = isSelected
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                // Disabling the image blocks taps on it until the animation ends or is cancelled.
                heartImage.isEnabled = false
                inVisible(heartImage)
            }

        })
        // The image is hidden here, before playback starts, so it never shows beside the
        // animation.
        inVisible(heartImage)
        visible(lottie)
        lottie.clearAnimation()
        // Four files, chosen by target state and icon color; for example, isSelected false with
        // whiteIcon true plays heart_cancel_white.json.
        if (isSelected) {
            if (whiteIcon) {
                lottie.setAnimation("ani/title/heart_white.json")
            } else {
                lottie.setAnimation("ani/title/heart.json")
            }
        } else {
            if (whiteIcon) {
                lottie.setAnimation("ani/title/heart_cancel_white.json")
            } else {
                lottie.setAnimation("ani/title/hear_cancel.json")
            }
        }
        // Plays once, so the end callback fires and restores the image.
        lottie.repeatCount = 0
        lottie.playAnimation()
    }


}
