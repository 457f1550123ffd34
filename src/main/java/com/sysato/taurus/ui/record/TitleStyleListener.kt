/*
 * Restyles one tab title as the pager selection changes: bold text in a second color when
 * selected, plain grey text when deselected.
 */
package com.sysato.taurus.ui.record

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sysato.taurus.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class TitleStyleListener(
    val textView: TextView,
    val context: Context
) : CommonPagerTitleView.OnPagerTitleChangeListener {
    override fun onDeselected(index: Int, totalCount: Int) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.grey_bg))
        textView.typeface = Typeface.DEFAULT
    }
    /**
     * Left empty, so the style changes all at once on selection instead of blending during a
     * swipe.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }
    override fun onSelected(index: Int, totalCount: Int) {
        textView.setTextColor(ContextCompat.getColor(context, 2131099749))
        textView.typeface = Typeface.DEFAULT_BOLD
    }
}
