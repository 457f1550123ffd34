/*
 * Builds the pages of a tabbed home module from a JSON payload and shows a delayed popup over the
 * second tab. initData runs first: it parses each tab entry, adds a group-fitness or live-course
 * page with its title, and returns HomeTabHolder only if at least one page was built. initView
 * then binds the tabs to the pager, restores the remembered page and may schedule a popup. The
 * selected filter, the selected date and the current page are kept in fields, so they carry over
 * when a later initData rebuilds the pages.
 */
package com.sysato.taurus.ui.main.datasource.data.tab

import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.ContentFilter
import com.sysato.taurus.ui.main.datasource.entity.Date
import com.sysato.taurus.ui.main.datasource.entity.HomeIndex
import com.sysato.taurus.ui.main.datasource.entity.HomeLatestWeek
import com.sysato.taurus.ui.main.datasource.entity.HomeTabContent
import com.sysato.taurus.ui.main.datasource.entity.TrainingTeamIndex
import com.sysato.taurus.ui.main.home.model.HomeModel
import com.sysato.taurus.widget.GridSpacingItemDecoration
import com.sysato.taurus_common.router.TaurusRouter
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.core.BasePopupView
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import unnamed.Analytics
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import unnamed.DimensionUtils
import unnamed.EmptyPopupListener
import unnamed.HomeCourseCardBinder
import unnamed.ModuleInfo
import unnamed.HomeTabBinding
import unnamed.HomeTabHolder
import unnamed.ItemGroupCourseBinding
import unnamed.ItemLiveCourseBinding
import unnamed.LocalSettings
import unnamed.PopupBuilder
import unnamed.getParser
import unnamed.getSafe
import unnamed.getString
import unnamed.getSafeOrNull

class HomeTabFactory(private val viewModel: HomeModel?) : HomeCourseCardBinder() {
    private var selectedFieldValue: ContentFilter.Filter.FieldValue? = null

    private var selectedDate: Date? = null

    /**
     * Last page the user selected; it is written by pageChangeCallback and restored in initView.
     */
    private var currentPage = 0
    /**
     * True from the start of initData until initView. While true, page selections are ignored so
     * clearing and refilling pageList cannot overwrite currentPage.
     */
    private var suppressPageCallback = false
    private var remindBubble: HomeLatestWeek.CourseRemindBubble? = null
    private val groupItems = ObservableArrayList<Any>()
    private val itemDecoration by lazy { GridSpacingItemDecoration(DimensionUtils.getDp(16), 7) }
    val titles = mutableListOf<String>()
    val pageList = ObservableArrayList<Any>()
    /**
     * Chooses the layout from the item's class and binds the item to the BR.item variable.
     */
    val pageBinding = OnItemBindClass<Any>().apply {
        map(ItemGroupCourse::class.java, BR.item, R.layout.item_group_course)
        map(ItemLiveCourse::class.java, BR.item, R.layout.item_live_course)
    }

    val adapter = object : BindingRecyclerViewAdapter<Any>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: Any?
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            // After normal binding, a group page scrolls its course list to the selected tag.
            // indexOf gives -1 when the tag is absent; that value and index 0 are both skipped.
            if (binding is ItemGroupCourseBinding) {
                if (item is ItemGroupCourse) {
                    val fieldValueIndex =
                        item.tagList.indexOf(selectedFieldValue)

                    if (fieldValueIndex > 0) {
                        binding.mRecyclerCourses.smoothScrollToPosition(fieldValueIndex)
                    }
                }
            } else if (binding is ItemLiveCourseBinding) {
                binding.recyclerView.removeItemDecoration(itemDecoration)
                binding.recyclerView.addItemDecoration(itemDecoration)
            }
        }
    }
    /**
     * Set while a popup is queued or showing, and cleared on dismiss, so popups do not overlap.
     */
    private var tipShowing = false

    override fun initData(content: String?, homeModule: HomeIndex.HomeModule?): ModuleInfo? {
        suppressPageCallback = true
        titles.clear()
        pageList.clear()
        // Unknown keys add nothing, and a null parse adds no pages. Titles and pages are added in
        // pairs, so titles[i] names pageList[i]. Example: entries LIVE_COURSE then
        // OFFICIAL_GROUP_FITNESS give the live page at index 0.
        getParser().fromJson<List<HomeTabContent>>(content, HomeTabContentListToken().type)?.forEach {
            when (it.key) {
                "OFFICIAL_GROUP_FITNESS" -> {
                    getParser().fromJson<List<TrainingTeamIndex>>(it.content, TrainingTeamIndexListToken().type)?.run {
                        titles.add(getString(R.string.str_group_tiem_title))
                        // Restores the earlier selection on the newly parsed categories. Only the
                        // first category whose value matches is marked.
                        it.contentFilters?.getCategories()?.firstOrNull { item ->
                            item.value == selectedFieldValue?.value
                        }?.selected = true
                        // Inside run, this is the parsed team list. The callback saves the picked
                        // filter for the adapter and for the next rebuild.
                        pageList.add(
                            ItemGroupCourse(
                                groupItems,
                                this,
                                viewModel,
                                it.contentFilters?.getCategories()
                            ) { key ->
                                selectedFieldValue = key
                            }
                        )
                    }
                }
                "LIVE_COURSE" -> {
                    getParser().fromJson<List<HomeLatestWeek>>(it.content, HomeLatestWeekListToken().type)?.let { items ->
                        titles.add(getString(R.string.str_home_online_module_tab))
                        // The page receives the last selected date, and its callback records each
                        // new choice.
                        pageList.add(ItemLiveCourse(items, viewModel, selectedDate) { date ->
                            selectedDate = date
                        })
                        // The reminder comes only from the first week, and it is assigned only
                        // when the live-course content parses.
                        remindBubble = items.getSafeOrNull(0)?.newCourseRemindBubble
                    }
                }
            }
        }
        // If no page was built, the inherited result is returned for the same input.
        return if (pageList.isNotEmpty()) {
            HomeTabHolder(this)
        } else super.initData(content, homeModule)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (!suppressPageCallback) {
                currentPage = position
            }
        }
    }

    fun initView(binding: HomeTabBinding) {
        // With autoRefresh true, the tabs are rebuilt when the adapter data changes. Tab text is
        // looked up by position, so titles must be at least as long as pageList.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false) { tab, position ->
            tab.text = titles[position]
        }.attach()
        // The callback is unregistered before it is registered again, which keeps it from being
        // attached twice after a rebuild.
        if (suppressPageCallback) {
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
            suppressPageCallback = false
        }
        // Swiping is off, so only tab clicks change the page.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // Jumps back to the remembered page without animation. This fires the callback, which
        // stores the same value.
        binding.viewPager.setCurrentItem(currentPage, false)
        Analytics.buriedPointV2("tab_main", "display") {
            it.put("element_name", "group_series_module")
        }
        // The first-time tip shows only if the stored flag is unset and no popup is pending. It
        // targets the tab at index 1; with fewer tabs, getTabAt returns null and nothing is shown.
        if (!LocalSettings.getBooleanValue("key_conflagration_tab_tip") && !tipShowing) {
            binding.tabLayout.getTabAt(1)?.view?.also { view ->
                tipShowing = true
                view.postDelayed({
                    PopupBuilder(view.context)
                        .setPopupType(2)
                        .setViewMode(true)
                        .setTitle("全新互动直播课上线啦,快来体验速燃课和律动课吧~")
                        .setDelayDismissTime(5000L)
                        .setPopupCallback(object : EmptyPopupListener() {
                            // The popup closes itself after 5000 ms. Dismissing it stores the
                            // flag, so this tip never returns.
                            override fun onDismiss(popupView: BasePopupView) {
                                super.onDismiss(popupView)
                                LocalSettings.setBooleanValue(
                                    "key_conflagration_tab_tip",
                                    true
                                )
                                tipShowing = false
                            }
                        }).show(view)
                    // This is also set before the delayed block is queued, so a second call within
                    // 800 ms does not queue another popup.
                    tipShowing = true
                }, 800L)

            }
        } else {
            // This branch runs when the tip flag is set or a popup is pending. The check on
            // tipShowing leaves only the case where the flag is set and nothing is showing.
            remindBubble?.also {
                if (remindBubble?.isMarkNew() == true && !tipShowing) {
                    binding.tabLayout.getTabAt(1)?.view?.also { view ->
                        view.postDelayed({
                            PopupBuilder(view.context)
                                .setPopupType(2)
                                .setViewMode(true)
                                .setTitle("课程上新啦~")
                                .setRightText("去看看")
                                .setRightBtnBg(R.drawable.bg_ff1490ff_r4)
                                .setPopupCallback(object : EmptyPopupListener() {
                                    override fun onDismiss(popupView: BasePopupView) {
                                        super.onDismiss(popupView)
                                        // Writes the first-tip flag, which is already true on this
                                        // path. Because isMarkNew is checked again on every call,
                                        // this popup can show again.
                                        LocalSettings.setBooleanValue(
                                            "key_conflagration_tab_tip",
                                            true
                                        )
                                        tipShowing = false
                                    }
                                })
                                .setDelayDismissTime(5000L)
                                .setOnClickListener {
                                    // The date and schedule id are read when the user clicks, so
                                    // they reflect the latest selection rather than the values at
                                    // scheduling time.
                                    TaurusRouter.open(view.context, "sysato://flutter/official_group_class_index?position=live&time=${selectedDate?.timestamp()}&id=${remindBubble?.contentScheduleId}")
                                    Analytics.buriedPointV2("tab_main", "click") {
                                        it.put("element_name", "lesson_update_popover_jump")
                                    }
                                }.show(view)
                            // Set only after the delayed block runs, once the popup is shown. It
                            // blocks further popups until dismiss.
                            tipShowing = true
                            Analytics.buriedPointV2("tab_main", "display") {
                                it.put("element_name", "lesson_update_popover")
                            }
                        }, 800L)
                    }
                }
            }
        }
    }

    companion object
}
