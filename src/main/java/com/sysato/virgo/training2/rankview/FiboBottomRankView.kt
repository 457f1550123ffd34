/*
 * Reuses the bottom rank layout with a static look. After the parent inflates it, the animation in
 * lottieView is stopped and cleared, a fixed bar image is shown centered, and the center panel
 * gets its own background.
 */
package com.sysato.virgo.training2.rankview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import com.sysato.virgo.R

import kotlinx.android.synthetic.main.view_bottom_rank.view.*

/**
 * show fibo rank for bottom
 */
class FiboBottomRankView : BottomRankView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        lottieView.cancelAnimation()
        lottieView.clearAnimation()
        lottieView.scaleType = ImageView.ScaleType.CENTER
        lottieView.setImageResource(R.drawable.fibo_rank_bottom_bar)
        llCenter.setBackgroundResource(R.drawable.fibo_rank_center_bg)
    }

}
