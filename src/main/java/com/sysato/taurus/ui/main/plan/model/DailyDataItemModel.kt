/*
 * Builds a Monday-start, seven-day strip around a given day from the plan's schedule days, and
 * shows one result card for the selected training day. If that day is a rest day or has no
 * schedule, it moves to an earlier training day and tries again. The built days fill dateList, and
 * one DailyResultItemModel fills resultList. Tapping a highlighted day swaps the result card and
 * moves the selection. shadowRegion then gets the first and last week indices inside the plan
 * span.
 */
package com.sysato.taurus.ui.main.plan.model

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.Date
import com.sysato.taurus.ui.main.datasource.entity.PlanScheduleDay
import com.sysato.taurus_common.router.TaurusRouter
import java.util.Calendar
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.AppContext
import unnamed.BaseItemViewModel
import unnamed.BuriedPointTracker
import unnamed.DateTextBinding
import unnamed.ResourceHelper
import unnamed.SafeClickListener2
import unnamed.day
import unnamed.month
import unnamed.year
import unnamed.isToday
import unnamed.isTodayAfter
import unnamed.isTodayBefore

class DailyDataItemModel(viewModel: PlanResultModel) : BaseItemViewModel<PlanResultModel>(viewModel) {

    /**
     * 卡片中阴影区域
     */
    var shadowRegion: ((startIndex: Int, endIndex: Int) -> Unit)? = null

    /**
     * Indices 0 to 6 of the first and last day in the built week that fall inside the plan span.
     */
    var start: Int = 0
    var end: Int = 0
    /**
     * Schedule date of the day whose result is shown, passed as the date query parameter to the
     * calendar preview.
     */
    var currentDateTime: Long? = null


    /**
     * Becomes true when initData decides not to build the week.
     */
    val pendingField = ObservableField(false)

    /**
     * 查看日历记录
     */
    fun clickViewRecord(v: View) {
        // Nullable IDs are formatted by the string template, so a null appears as the text "null".
        TaurusRouter.open(
            v.context,
            "sysato://flutter/plan_calendar_preview?" +
                    "planId=${viewModel.userPlanDetail.planId}" +
                    "&userPlanId=${viewModel.userPlanDetail.userPlanId}" +
                    "&date=${currentDateTime}"
        )
        BuriedPointTracker.Analytics.buriedPointV2(
            pageName = "ugc_pgc_fitness_plan_detail",
            action = "display"
        ) {
            it.put("element_name", "adjust_schedule_calendar")
            it.put("plan_id", viewModel.userPlanDetail.planId?.toString())
            it.put("type_name", viewModel.userPlanDetail.type?.name)
            it.put("user_plan_id", viewModel.userPlanDetail.userPlanId)
        }
    }

    /**
     * 找到当前为[c1]的日程
     */
    fun getScheduleDay(c1: Calendar): PlanScheduleDay? {
        // Linear scan that returns the first entry whose scheduleDate passes isToday against c1's
        // millis, or null if none matches or the list is null.
        val planScheduleDay = viewModel.userPlanDetail.planScheduleDays
        planScheduleDay?.forEach {
            val isSameDay = c1.timeInMillis.isToday(it.scheduleDate)
            if (isSameDay) {
                return it
            }
        }
        return null
    }

    fun initData(scheduleDate: Long) {
        val planScheduleDay = viewModel.userPlanDetail.planScheduleDays
        planScheduleDay?.let {
            // The week is built unless the first schedule day passes isTodayAfter for the given
            // time; an empty list also takes the pending branch, while a null list does nothing.
            if (it.size > 0 && !it[0].scheduleDate.isTodayAfter(scheduleDate)) {
                handleWeekDays(scheduleDate)
            } else {
                pendingField.set(true)
                // ObservableField.set only notifies when the value changes, so this forces
                // observers to update even when it was already true.
                pendingField.notifyChange()
            }
        }
    }

    fun isSameDay(c1: Long, c2: Long): Boolean {
        return c1.year == c2.year && c1.month == c2.month && c1.day == c2.day
    }

    private fun handleWeekDays(currentTime: Long) {
        val c1 = Calendar.getInstance()
        // With Monday as the first day of the week, setting DAY_OF_WEEK in the loop stays inside
        // the Monday-to-Sunday week that holds currentTime.
        c1.firstDayOfWeek = Calendar.MONDAY
        c1.timeInMillis = currentTime

        val currentSchedule = getScheduleDay(c1)

        // For a null schedule, lastScheduleDay matches nothing and returns the last training day
        // in the whole list. The recursion stops there because that day is not a rest day. If no
        // training day is found, nothing changes.
        if (currentSchedule == null || currentSchedule.restDay) {
            // 休息日，展示上一个训练日
            val lastScheduleDay = lastScheduleDay(currentSchedule)
            lastScheduleDay?.let {
                handleWeekDays(it.scheduleDate)
            }
        } else {
            // This is the same Calendar as c1, so the loop moves c1 too; currentSchedule was read
            // before that.
            val c = c1  //循环中的日期
            val dates = java.util.ArrayList<Date>()
            val firstDay = c.firstDayOfWeek // 一周的第一天（星期一）
            var startFlag = true
            (0..6).forEach { dayOfWeekIndex ->
                c[Calendar.DAY_OF_WEEK] = firstDay + dayOfWeekIndex //逐个获取星期几

                val schedule = getScheduleDay(c)
                if (isScheduleInterval(c.timeInMillis)) {
                    if (startFlag) {
                        start = dayOfWeekIndex
                        startFlag = false
                    }
                    end = dayOfWeekIndex
                }
                val year = c.get(Calendar.YEAR)
                val month = c.get(Calendar.MONTH)
                val day = c.get(Calendar.DAY_OF_MONTH)
                val dayOfWeek = c.get(Calendar.DAY_OF_WEEK)

                val date =
                    Date(year, month, day, dayOfWeek)
                date.index = dayOfWeekIndex
                date.day = schedule
                // The month label appears only where the month changes from the previous day.
                // Calendar months are 0-based, so a February day (month 1) gets "2月". Index 0
                // never gets a label.
                if (dayOfWeekIndex > 0 && date.month != dates[dayOfWeekIndex - 1].month) {
                    date.spanMonth = "${date.month + 1}月"
                }
                // A training day on or before today gets the round background, which also makes it
                // tappable and bold in the adapter. A rest or later day gets a second colour, and
                // a day with no schedule gets a third.
                date.textColor = if (schedule != null) {
                    if (!schedule.restDay && (schedule.scheduleDate.isToday() || schedule.scheduleDate.isTodayBefore())) {
                        date.backgroundDrawable =
                            ResourceHelper.getDrawable(R.drawable.background_oval_current_date)
                        date.isSelect = schedule == currentSchedule
                        ResourceHelper.getColor(R.color.fton_007a)
                    } else {
                        ResourceHelper.getColor(R.color.fton_0384)
                    }
                } else {
                    ResourceHelper.getColor(R.color.fton_0984)
                }
                dates.add(date)
            }
            currentDateTime = currentSchedule.scheduleDate
            // The lists are replaced, not appended, so after each build resultList holds exactly
            // one card.
            this.dateList.clear()
            this.resultList.clear()
            this.dateList.addAll(dates)
            this.resultList.add(
                DailyResultItemModel(
                    currentSchedule,
                    viewModel
                )
            )
            // This call is a no-op during construction, because shadowRegion is still null when
            // init runs.
            shadowRegion?.invoke(start, end)
        }
    }

    /**
     * 查找[currentDay]的上一个日程
     */
    fun lastScheduleDay(currentDay: PlanScheduleDay?): PlanScheduleDay? {
        // Walks the list in order, remembering the last non-rest day before currentDay. Example:
        // [A training, B rest, C rest] with currentDay C returns A.
        var lastDay: PlanScheduleDay? = null
        val planScheduleDay = viewModel.userPlanDetail.planScheduleDays
        planScheduleDay?.let {
            it.forEach { day ->
                if (day == currentDay) {
                    return lastDay
                } else {
                    if (day.restDay) {
                        // Acts as a continue, so rest days never become lastDay.
                        return@forEach
                    }
                    lastDay = day
                }
            }
        }
        return lastDay
    }

    /**
     * Inclusive range check that uses the first and last entries of the list as the span bounds.
     */
    fun isScheduleInterval(time: Long): Boolean {
        val planScheduleDays = viewModel.userPlanDetail.planScheduleDays
        if (planScheduleDays != null && planScheduleDays.isNotEmpty()) {
            val startSchedule = planScheduleDays[0].scheduleDate
            val endSchedule = planScheduleDays[planScheduleDays.size - 1].scheduleDate
            return time.isToday(startSchedule)
                    || time.isToday(endSchedule)
                    || (time.isTodayAfter(startSchedule) && time.isTodayBefore(endSchedule))
        }
        return false
    }

    /**
     * 当前周的日期
     */
    val dateList = ObservableArrayList<Date>()

    val dateItemBind = ItemBinding.of<Date>(BR.date, R.layout.item_plan_date_view)
    val dateAdapter = object : BindingRecyclerViewAdapter<Date>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            date: Date?
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, date)
            val dateBinding = binding as? DateTextBinding
            if (dateBinding != null && date != null) {
                with(dateBinding.primaryText) {
                    typeface = if (date.backgroundDrawable != null) {
                        ResourcesCompat.getFont(AppContext.getContext(), R.font.roboto_bold)
                    } else {
                        ResourcesCompat.getFont(AppContext.getContext(), R.font.roboto_regular)
                    }
                }

                // Only highlighted days react to a tap. A tap shows that day's result card and
                // moves the selection mark.
                dateBinding.root.setOnClickListener(SafeClickListener2 {
                    if (date.backgroundDrawable != null) {
                        date.day?.let {
                            currentDateTime = it.scheduleDate
                            resultList.clear()
                            resultList.add(
                                DailyResultItemModel(
                                    it,
                                    viewModel
                                )
                            )
                            notifyDateSetChanged(date)
                        }
                    }
                })
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyDateSetChanged(item: Date) {
        dateList.forEach {
            it.isSelect = it == item
        }
        dateAdapter.notifyDataSetChanged()
    }

    val resultList = ObservableArrayList<DailyResultItemModel>()
    val itemBinding = ItemBinding.of<DailyResultItemModel>(BR.itemModel, R.layout.fragment_plan_completion)

    /**
     * Must stay below the list and adapter properties, because Kotlin runs initializers in order
     * and handleWeekDays uses them.
     */
    init {
        initData(System.currentTimeMillis())
    }

    /**
     * Returns the rest-day icon resource paired with its formatted text.
     */
    fun restDayPair(): Pair<Int, String> =
        Pair(R.mipmap.icon_restday, ResourceHelper.getString(R.string.sysato_restday_fomat))
}
