/*
 * Inflates the swipe-more layout into itself at construction, exposing the binding so
 * ReboundHScrollView can rotate its ivArrow.
 */
package com.sysato.taurus_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.sysato.taurus_main.R

import unnamed.MainCardSwipeMoreBinding

class SlidingLoadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) :
    LinearLayout(context, attrs, defStyle) {

    /**
     * Attached to this layout during inflation, so no addView call is needed.
     */
    val binding: MainCardSwipeMoreBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.main_card_swipe_more, this, true)


}
