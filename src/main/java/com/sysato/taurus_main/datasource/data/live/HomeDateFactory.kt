/*
 * Turns a home module's JSON into a row of selectable dates and loads the live list for whichever
 * date is chosen. initData rebuilds dateList from the first item's live start time and keeps the
 * earlier selection. dateAdapter draws the selected date in bold and sends taps to
 * requestLiveByDate. That method holds at most one request job, and on success it moves the
 * selection to the requested date before passing the result to the home module manager.
 */
package com.sysato.taurus_main.datasource.data.live

import android.graphics.Typeface
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus_common.datasource.flow.BaseDataRepository
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.Date
import com.sysato.taurus_main.datasource.entity.HomeContent
import com.sysato.taurus_main.datasource.entity.HomeIndex.HomeModule
import com.sysato.taurus_main.home.model.HomeModel
import com.sysato.taurus_main.log.HomeLogger
import unnamed.BR
import unnamed.BindingAdapter
import unnamed.DateHelper
import unnamed.GsonUtils
import unnamed.HomeBaseFactory
import unnamed.HomeBaseItem
import unnamed.HomeDateItem
import unnamed.ItemBinding
import unnamed.LiveRepository
import unnamed.RequestJob
import unnamed.formatToDateString

class HomeDateFactory(val homeModel: HomeModel? = null) : HomeBaseFactory(), DateHelper {
    /**
     * Holds only the latest date request; each new request, initData and cancelRequest cancel it
     * first.
     */
    private var requestJob: RequestJob? = null
    val dateList = ArrayList<Date>()
    val dateAdapter = object : BindingAdapter<Date>() {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            i: Int,
            payloads: MutableList<Any>
        ) {
            super.onBindViewHolder(holder, i, payloads)
            val date = dateList[i]
            val tvDate = holder.itemView.findViewById<TextView>(R.id.tv_date)
            // Selection shows only as a bold typeface, so the flag change becomes visible only
            // after the row is rebound.
            tvDate.typeface = if (date.isSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            holder.itemView.setOnClickListener {
                // Only taps pass refreshReset as true; the captured date is the item bound to this
                // row.
                requestLiveByDate(date, true)
                HomeLogger.clickDate(date = date.timestamp().formatToDateString(), moduleSort = moduleSort)
            }
        }
    }
    val dateItemBind: ItemBinding<Date> =
        ItemBinding.of(BR.date, R.layout.main_live_date_item_view)

    override fun cancelRequest() {
        requestJob?.cancel()
    }

    override fun initData(data: String, module: HomeModule?): HomeBaseItem {
        cancelRequest()
        moduleSort = module?.sort
        val homeContent = GsonUtils.parser.fromJson<List<HomeContent>>(data, HomeContentListToken().type)
        homeContent?.takeIf { it.isNotEmpty() }?.get(0)?.liveInfo?.let {
            // keep the previously selected day selected after the dates are rebuilt
            var currentSelectDate = dateList.find { it?.isSelect == true }?.run { "$year$month$dayOfMonth" }
            dateList.clear()
            // With no earlier selection, the isSelect flags stay as eightDays set them. Otherwise
            // a day is selected only if its key matches the old key: year 1, month 2, day 3 gives
            // the key "123", which selects only the new day whose key is also "123".
            eightDays(it.liveStartTime).let {
                if (currentSelectDate != null) {
                    it.forEach {
                        it.isSelect = currentSelectDate == "${it.year}${it.month}${it.dayOfMonth}"
                    }
                }
                dateList.addAll(it)
            }
            // The range covers the whole rebuilt list, so every date rebinds and redraws its bold
            // state.
            dateAdapter.notifyItemRangeChanged(0, dateList.size)
            return HomeDateItem(this).also {
                it.moduleName = module?.name
            }
        }
        // A null or empty parse result, or a first item without liveInfo, falls back to the base
        // item.
        return super.initData(data, module)
    }

    /**
     * When date is null, the only effect is cancelling the pending job. timePair supplies the
     * start and end for the live list query. On success the selection moves to date before course
     * data is requested, so dateIndex already points at it.
     */
    fun requestLiveByDate(date: Date?, refreshReset: Boolean = false) {
        requestJob?.cancel()
        if (date != null) {
            val timePair = date.timePair()
            requestJob = BaseDataRepository.requestApi {
                onRequest {
                    LiveRepository.liveListFlow(timePair.first, timePair.second)
                }
                onSuccess {
                    refreshDate(date)
                    homeModel?.homeModuleManager?.requestLiveCourseData(date, it, refreshReset)//拉取直播课
                }
            }
        }
    }

    /**
     * Reloads the selected date only when its index is above 0. If the third date is selected,
     * dateIndex is 2, targetDate becomes dateList[2] and it is requested again. If the first date
     * or no date is selected, nothing is requested.
     */
    fun updateSelectLiveCourse() {
        val index = dateIndex
        var targetDate: Date? = null
        dateList.forEachIndexed { i, date ->
            if (index > 0) {
                if (i == index) {
                    targetDate = date
                    return@forEachIndexed
                }
            }
        }
        if (index > 0) {
            requestLiveByDate(targetDate)
        }
    }

    private fun refreshDate(date: Date) {
        dateList.forEach {
            it.isSelect = "${it.year}${it.month}${it.dayOfMonth}" == "${date.year}${date.month}${date.dayOfMonth}"
        }
        dateAdapter.notifyItemRangeChanged(0, dateList.size)
    }

    /**
     * Returns the index of the first selected date, or 0 when the list is empty or nothing is
     * selected, so 0 does not tell the first date apart from no selection.
     */
    val dateIndex: Int
        get() {
            val size = dateList.size
            for (index in 0 until size) {
                if (dateList[index].isSelect) {
                    return index
                }
            }
            return 0
        }
}
