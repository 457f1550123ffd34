/*
 * A tabbed summary card whose pages come from the inherited roomResultInfo: an overall page when
 * room statistics exist and a course-performance page when multiplayer performance exists.
 * tabItemList feeds itemBinding and adapter, which pick a layout for each page object, and the
 * adapter records every bound page view in itemViews. bindViewHolder then builds a MagicIndicator
 * navigator from titleIds, links it to the ViewPager2 and passes both, with itemViews, to
 * IndicatorPagerHelper. titleIds and tabItemList are filled in the same order, because tab i
 * titles page i.
 */
package com.sysato.taurus.ui.summary.model.item

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.CoursePerformance
import com.sysato.taurus.entity.OverallPerformance
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import unnamed.BuriedPointTracker
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import unnamed.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import unnamed.ListViewModel
import unnamed.ModularItem
import unnamed.IndicatorPagerHelper

class RoomTabItemModel(roomResultModel: ListViewModel) : ModularItem(roomResultModel) {


    /**
     * Title string ids, one per page and in page order, read by index in SummaryTabAdapter.
     */
    private val titleIds = arrayListOf<Int>()
    /**
     * Page views appended on every page bind and shared with IndicatorPagerHelper in
     * bindViewHolder.
     */
    private val itemViews = arrayListOf<View>()

    val tabItemList: ObservableArrayList<Any> = ObservableArrayList<Any>()

    /**
     * Picks the layout from the page object's runtime class, and both layouts receive the object
     * as BR.item.
     */
    val itemBinding = OnItemBindClass<Any>().apply {
        map(OverallPerformance::class.java, BR.item, R.layout.layout_room_tab_overall_performance)
        map(CoursePerformance::class.java, BR.item, R.layout.layout_room_tab_course_performance)
    }

    val adapter: BindingRecyclerViewAdapter<Any> = object : BindingRecyclerViewAdapter<Any>() {
        // The normal binding runs first so the view is populated before it is recorded in
        // itemViews.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, i, payloads)
            itemViews.add(holder.itemView)
        }
    }

    init {
        // The overall page is added first, so when both pages exist it sits at index 0 and course
        // performance at index 1.
        roomResultInfo?.let {
            if (it.roomStatistics != null){
                titleIds.add(2132019150)
                tabItemList.add(OverallPerformance(roomResultInfo!!))
            }
        }

        roomResultInfo?.let {
            it.multiplayerPerformance?.let {info->
                titleIds.add(R.string.course_performance)
                val coursePer = CoursePerformance(info)
                // CoursePerformance is built only from the multiplayer info, so the room id is
                // copied onto it separately.
                coursePer.roomId = roomResultInfo?.roomRecord?.roomId
                tabItemList.add(coursePer)
            }
        }

        // Reported once per construction, even when no page was added, and record_id is the string
        // form of recordIdList() or null.
        BuriedPointTracker.buriedPointV2("room_training_summary", "display") {
            it.put("element_name", "record_card")
            it.put("record_id", roomResultInfo?.multiplayerPerformance?.recordIdList()?.toString())
            it.put("room_id", roomResultInfo?.roomRecord?.roomId)
        }

    }

    private fun summaryNavigator(context: Context, titles:List<Int>, vPTabView: ViewPager2): CommonNavigator {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = SummaryTabAdapter(titles, vPTabView)
        return commonNavigator
    }

    /**
     * The card layout must contain summary_indicator and vp_summary_tab_view, and a new navigator
     * is built on every bind.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val indicatorView = holder.itemView.findViewById<MagicIndicator>(R.id.summary_indicator)
        val context = holder.itemView.context
        val vPTabView = holder.itemView.findViewById<ViewPager2>(R.id.vp_summary_tab_view)
        indicatorView.navigator = summaryNavigator(context, titleIds, vPTabView)
        IndicatorPagerHelper.bind(indicatorView, vPTabView, itemViews)
        // Keeps every page alive, so two tabs give a limit of 2, and with no tabs the call is
        // skipped because ViewPager2 accepts only positive limits or its default constant.
        if (titleIds.size>0){
            vPTabView.offscreenPageLimit = titleIds.size
        }
    }


    /**
     * Supplies one title view per title id, and an underline indicator only when there are several
     * tabs.
     */
    class SummaryTabAdapter(private val titles: List<Int>, private val pager: ViewPager2)
        : CommonNavigatorAdapter(){

        override fun getCount():Int = titles.size

        override fun getIndicator(context: Context): IPagerIndicator? {
            // With a single tab, returning null means no underline is drawn.
            if (count > 1) {
                val indicator = LinePagerIndicator(context)
                indicator.apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = DensityUtils.dp2px(context, 24).toFloat()
                    lineHeight = DensityUtils.dp2px(context, 2).toFloat()
                    setColors(ContextCompat.getColor(context, 2131099751))
                }
                return indicator
            }
            return null
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = CommonPagerTitleView(context)
            val titleTextView = TextView(context)
            titleTextView.gravity = Gravity.CENTER
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

            // A lone tab is styled bold here because the selection listener below is attached only
            // when there are several tabs.
            if (count==1){
                titleTextView.setTextColor(ContextCompat.getColor(context, 2131099753))
                titleTextView.typeface = Typeface.DEFAULT_BOLD
            }

            titleTextView.text = context.getString(titles[index])
            titleView.setContentView(titleTextView, FrameLayout.LayoutParams(-1, -1))
            // Only multiple tabs react to selection, and a click moves the pager to this title's
            // index.
            if (titles.size>1) {
                titleView.onPagerTitleChangeListener = TabTitleStyleListener(titleTextView, context)

                titleView.setOnClickListener {
                    pager.currentItem = index
                }
            }

            return titleView
        }
        /**
         * Selected titles become bold in one colour and deselected titles plain in another, and
         * because enter and leave progress is ignored the change is not animated.
         */
        class TabTitleStyleListener(private val view: TextView, private val context: Context): CommonPagerTitleView.OnPagerTitleChangeListener{
            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            }

            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            }

            override fun onSelected(index: Int, totalCount: Int) {
                view.setTextColor(ContextCompat.getColor(context, 2131099751))
                view.typeface = Typeface.DEFAULT_BOLD
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                view.setTextColor(ContextCompat.getColor(context, 2131099755))
                view.typeface = Typeface.DEFAULT
            }
        }
    }
}
