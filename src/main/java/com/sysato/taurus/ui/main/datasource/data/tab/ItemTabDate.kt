/*
 * Drives a date strip for a home tab: it fills dateList from eightDays(serverTime), shows the
 * chosen day in bold, and asks the subclass to list and show content for that day. Every
 * selection, from a click or from selectInitialDate, runs through selectDate. That method first
 * updates currentDate and the highlight, then calls refreshData, then the listener. Subclasses
 * implement generateList and refreshData and must call selectInitialDate once their own fields are
 * set, because both abstract methods run inside it.
 */
package com.sysato.taurus.ui.main.datasource.data.tab

import android.graphics.Typeface

import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding

import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.Date
import com.sysato.taurus.ui.main.home.model.HomeModel
import com.sysato.taurus_common.router.TaurusRouter

import java.util.Calendar

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

import unnamed.Analytics
import unnamed.AppContext
import unnamed.DateCalendar
import unnamed.DateItemBindingBase
import unnamed.SafeClickListener2
import unnamed.UserInfoManager
import unnamed.isToday

abstract class ItemTabDate(
    val homeModel: HomeModel?,
    defaultDate: Date?,
    val selectDateListener: ((Date) -> Unit)? = null
) : DateCalendar {
    /**
     * Evaluated during construction. currentDate() only reads serverTime, a getter with no backing
     * field, so it does not depend on subclass fields.
     */
    var currentDate = defaultDate ?: currentDate()
    val dateList = ObservableArrayList<Date>()
    val dateItemBind = ItemBinding.of<Date>( BR.date, R.layout.main_live_date_item_view)
    val dateAdapter = object : BindingRecyclerViewAdapter<Date>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: Date
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            if (binding is DateItemBindingBase) {
                val date = binding.tvDate
                if (item.isSelect) {
                    date.typeface = Typeface.DEFAULT_BOLD
                } else {
                    date.typeface = Typeface.DEFAULT
                }
                binding.llDate.setOnClickListener(SafeClickListener2 {
                    selectDate(item)
                })
            }
        }
    }

    init {
        dateList.addAll(eightDays(serverTime))
    }

    abstract fun tab(): String

    abstract fun refreshData(date: Date)

    abstract fun generateList(date: Date): List<Any>

    private fun refreshDate(selectedDate: Date) {
        currentDate = selectedDate
        var hasSelected = false
        dateList.forEach {
            it.isSelect = it.timestamp().isToday(selectedDate.timestamp())
            if (it.isSelect) hasSelected = true
        }
        // If selectedDate matches no listed day, the first day is highlighted instead. currentDate
        // still keeps the unmatched date, so refreshData and skipOfficial use that date.
        if (!hasSelected && dateList.size > 0) {
            dateList[0].isSelect = true
        }
        dateAdapter.notifyItemRangeChanged(0, dateList.size)
    }

    protected fun selectInitialDate() {
        // On first entry, jump to the first date that has content
        if(homeModel?.isFirstInto == true) {
            // generateList runs for each date in order until one is non-empty. For example, if
            // days 0 and 1 are empty and day 2 is not, day 2 is selected. If all are empty,
            // currentDate is used.
            var selected = false
            for (date in dateList) {
                if (generateList(date).isNotEmpty()) {
                    selectDate(date)
                    selected = true
                    break
                }
            }
            if(!selected) {
                selectDate(currentDate)
            }
        } else {
            selectDate(currentDate)
        }
    }

    protected fun selectDate(date: Date) {
        refreshDate(date)
        refreshData(date)
        selectDateListener?.invoke(date)
    }

    final override fun currentDate(): Date {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = serverTime
        // Calendar.MONTH is zero-based (January is 0) and DAY_OF_WEEK runs from 1 for Sunday to 7;
        // these raw values go into Date unchanged.
        return Date(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.DAY_OF_WEEK)
        )
    }

    /**
     * Read again on every access. A server time of zero or less falls back to the device clock.
     */
    val serverTime: Long get() =
        UserInfoManager.getInstance().personalInfo.serverTime.let { if(it <= 0 ) System.currentTimeMillis() else it }

    open fun skipOfficial() {
        // The route passes tab() as position and the selected day's timestamp as time.
        val routePath = "exampleapp://flutter/official_group_class_index?position=${tab()}&time=${currentDate.timestamp()}"
        TaurusRouter.open(AppContext.getContext(),
            routePath)
        Analytics.buriedPointV2("tab_main", "click") {
            it.put("element_name", "see_all")
            it.put("belong_subtab", if(tab() == "group") "group_lesson" else "livecourse")
        }
    }
}
