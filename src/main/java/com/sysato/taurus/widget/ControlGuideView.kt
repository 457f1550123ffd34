/*
 * Builds a voice-control guide bubble. The constructor inflates a data-bound layout into this
 * LinearLayout, and the setters fill its title, subtitle, icon, tip and content text and position
 * its arrow. The first dispatchDraw starts a one-time scale-up animation with overshoot, and
 * detaching from the window cancels it. Clicks on the tip row go to a VoiceControlTipCallback,
 * which picks one of its two methods from the flag last passed to setIsOpenVoiceControl. That
 * setter therefore decides both the shown text and the click action.
 */
package com.sysato.taurus.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.sysato.taurus.R
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CustomAdapt

import unnamed.GuideContainerBindingBase
import unnamed.SafeClickListener2

/**
 * 语音控制动态引导view
 */
class ControlGuideView : LinearLayout {
     /**
      * Set once in the constructor; every setter writes into views reached through it.
      */
     val binding: GuideContainerBindingBase
    private var mIsOpenVoiceControl: Boolean = false
    /**
     * Makes sure the enter animation starts only on the first draw. Nothing resets it, so the view
     * does not animate again after it is detached and reattached.
     */
    private var mDisplayed = false
    private var mVoiceControlTipCallback: VoiceControlTipCallback? = null
    var mEnterAnimSet = AnimatorSet()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        -1
    )


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // With attachToRoot set to true, the layout's root becomes a child of this view. The cast
        // throws ClassCastException if the generated binding is not a GuideContainerBindingBase.
        var inflate: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_control_guide_view, this, true)
        binding = inflate as GuideContainerBindingBase
    }

    private fun displayWithAnim() {
        if (!mDisplayed) {
            mDisplayed = true
            // Both axes scale from 0 to 1 around the default pivot at the view's centre, so the
            // bubble grows from its middle. The overshoot tension of 0.8 lets it pass slightly
            // above 1 before settling within 500 ms.
            val scaleX: ObjectAnimator =
                ObjectAnimator.ofFloat(this, View.SCALE_X, 0.0f, 1.0f)
            val scaleY: ObjectAnimator =
                ObjectAnimator.ofFloat(this, View.SCALE_Y, 0.0f, 1.0f)
            mEnterAnimSet.duration = 500
            mEnterAnimSet.interpolator = OvershootInterpolator(0.8f)
            // This runs only on the first pass, so the two animators are added to the shared set
            // just once.
            mEnterAnimSet.playTogether(scaleX, scaleY)
            mEnterAnimSet.start()
        }
    }

    /**
     * Starting the animation after the children are drawn means it begins only once the view is
     * actually rendered, not when it is attached.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        displayWithAnim()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops an enter animation that is still running, so it does not keep animating a detached
        // view.
        mEnterAnimSet.cancel()
    }


    fun setClickVoiceControlTipCallback(voiceControlTipCallback: VoiceControlTipCallback) {
        mVoiceControlTipCallback = voiceControlTipCallback
        // The flag is read at click time, not when the listener is set, so a later
        // setIsOpenVoiceControl call changes which callback method runs.
        binding.llVoiceTip.setOnClickListener(SafeClickListener2 {
            mVoiceControlTipCallback?.run {
                if (mIsOpenVoiceControl) {
                    onClickMoreSkill()
                } else {
                    onClickOpenVoiceControl()
                }
            }
        })
    }

    /**
     * 设置当前箭头方向
     */
    fun setCurrentArrowDirection(direction: Int) {
        binding.arrowView.setCurrentArrowDirection(direction)
    }

    /**
     *设置需要显示的当前语音的状态
     *
     * contentTipType 是一句话的枚举型词，用来展示引导文案内容
     */
    fun setIsOpenVoiceControl(mIsOpenVoiceControl: Boolean, contentTipType: String) {
        this.mIsOpenVoiceControl = mIsOpenVoiceControl
        // Each branch sets the title, subtitle, icon and tip together. The tip has two variants:
        // one for CONTINUE_PLAY_KEY and one for every other type.
        if (mIsOpenVoiceControl) {
            binding.tvTitle.text =
                context.getString(2132018972)
            binding.tvSubtitle.text = context.getString(2132019107)
            binding.ivVoiceIcon.setImageResource(R.mipmap.icon_voice_guide_normal)
            var sosTip: String ?=null
            sosTip =  when (contentTipType){
                 "CONTINUE_PLAY_KEY" -> { context.getString(2132018930)}
                else ->{  context.getString(2132018931) }
            }
            binding.tvVoiceTip.text = sosTip
        } else {
            binding.tvTitle.text =context.getString(2132019139)
            binding.tvSubtitle.text = context.getString(2132019140)
            binding.ivVoiceIcon.setImageResource(R.mipmap.icon_voice_guide_mark)
            var sosTip: String ?=null
            sosTip =  when (contentTipType){
                "CONTINUE_PLAY_KEY" -> { context.getString(2132018939)}
                else ->{ context.getString(2132018940) }
            }
            binding.tvVoiceTip.text = sosTip
        }

        // This does not depend on the on/off flag. Any type not listed, including a different
        // spelling or case, leaves the content tip empty.
        binding.tvContentTip.text = when (contentTipType) {
            "CONTINUE_PLAY_KEY"-> context.getString(2132018945)
            "FAST_FORWARD_KEY"-> context.getString(2132018947)
            "RETREAT_QUICKLY_KEY"-> context.getString(2132018944)
            "NEXT_PHASE_KEY"-> context.getString(2132018950)
            "PRE_PHASE_KEY"-> context.getString(2132018951)
            "ADD_VOLUME_KEY"-> context.getString(2132018949)
            "REDUCE_VOLUME_KEY"-> context.getString(2132018952)
            "PREFERENCE_ADD_LIGHT_KEY"-> context.getString(2132018948)
            "PREFERENCE_Reduce_LIGHT_KEY"-> context.getString(2132018946)
            else -> ""
        }
    }

    /**
     * 设置xOffset值
     */
    fun setXOffset(xOffset: Int = 0) {
        // Calling this with no argument sets the arrow offset to 0.
        binding.arrowView.mXOffset = xOffset

    }

    /**
     * Exactly one of these is called per tip click, chosen by the current voice-control flag.
     */
    interface VoiceControlTipCallback {
        fun onClickOpenVoiceControl()
        fun onClickMoreSkill()
    }

    /**
     * Runs for each child inflated from XML with this view as parent. It reapplies the
     * height-based density before the layout params are parsed, so child dimensions are converted
     * against a 768dp design height.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        AutoSizeCompat.autoConvertDensityOfCustomAdapt(
            resources,
            object : CustomAdapt {

                override fun getSizeInDp(): Float {
                    return 768f//这里以dp为单位
                }

                override fun isBaseOnWidth(): Boolean {
                    return false//是否按照设计图的宽度为基准进行等比例放大,为 false 则表示按照设计图高度为基准
                }
            })
        return super.generateLayoutParams(attrs)
    }

}
