/*
 * A vertical, centred card that inflates common_card_swipe_more and exposes setters for its
 * background, arrow tint and text colour.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.sysato.taurus_common.R
import unnamed.CommonCardSwipeMoreBinding
import unnamed.DensityUtils

class SlidingLoadView : LinearLayout {
    lateinit var binding: CommonCardSwipeMoreBinding
        private set

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    /**
     * The inflated layout becomes a child of this LinearLayout, so the orientation and gravity set
     * below apply to it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
        defStyleAttr) {
        val dataBinding =
            DataBindingUtil.inflate<CommonCardSwipeMoreBinding>(LayoutInflater.from(context),
                R.layout.common_card_swipe_more,
                this,
                true)
        binding = dataBinding

        background = ContextCompat.getDrawable(context, R.drawable.common_card_swipe_bg)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        //将文字行高设为16.8dp
        binding.text.setLineSpacing(DensityUtils.dp2pxFloat(context, 16.8f) - binding.text.lineHeight,
            binding.text.lineSpacingMultiplier)
    }

    /**
     * Replaces the default background set in the constructor.
     */
    fun setBg(drawableRes: Int) {
        background = ContextCompat.getDrawable(context, drawableRes)
    }

    /**
     * The tint is set as a ColorStateList, so state-dependent colours in the resource stay in
     * effect.
     */
    fun setSwipeArrow(colorRes: Int) {
        binding.image.imageTintList = ContextCompat.getColorStateList(context, colorRes)
    }

    /**
     * Only a single colour is resolved here, so a state-list resource collapses to its default
     * colour.
     */
    fun setSwipeLoadTxtColor(colorRes: Int) {
        binding.text.setTextColor(ContextCompat.getColor(context, colorRes))
    }
}
