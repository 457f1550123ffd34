/*
 * Supplies the tab strip for the statistics activity: one title view per page plus a fixed-width
 * underline indicator. Each title gets its own styling listener and a click listener that moves
 * the activity's pager to that title's index.
 */
package com.sysato.taurus.ui.record

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sysato.taurus.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import unnamed.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as NavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as PagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as PagerTitleView

class TabNavigatorAdapter(private val count: Int, private val activity: RecordTrainStatisticActivity) : NavigatorAdapter() {
    override fun getTitleView(context: Context, index: Int): PagerTitleView {
        var commonPagerTitleView = CommonPagerTitleView(context)
        commonPagerTitleView.setContentView(R.layout.layout_tab_title)
        // The !! throws if the inflated layout has no tv_tab_title view.
        var tvTabTitle: TextView? = commonPagerTitleView.findViewById(R.id.tv_tab_title)
        // Indexes 0 and 1 get their own titles; every other index shares the third title.
        tvTabTitle!!.text = if (index == 0) {
            activity.getString(R.string.record_train_record)
        } else if (index == 1) {
            activity.getString(R.string.record_tab_month)
        } else {
            activity.getString(R.string.month_summary)
        }
        commonPagerTitleView.setOnPagerTitleChangeListener(TitleStyleListener(tvTabTitle, context))
        commonPagerTitleView.setOnClickListener(TabClickListener(activity, index))
        return commonPagerTitleView
    }

    /**
     * The activity passes its page count, so tabs and pages line up one to one.
     */
    override fun getCount(): Int {
        return count
    }

    override fun getIndicator(context: Context): PagerIndicator {
        var linePagerIndicator = LinePagerIndicator(context)
        // MODE_EXACTLY draws the underline at lineWidth, 24 dp here, instead of at the title's
        // width.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY)
        linePagerIndicator.lineWidth = DensityUtils.dp2px(context, 24).toFloat()
        linePagerIndicator.lineHeight = DensityUtils.dp2px(context, 2).toFloat()
        linePagerIndicator.setColors(ContextCompat.getColor(context,2131099749))
        return linePagerIndicator
    }
}
