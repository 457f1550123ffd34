/*
 * Keeps the row of calendar days for the home live schedule and shows them in a bound
 * RecyclerView, with the selected day in bold. When a day is tapped, it fetches that day's live
 * list. initData parses the module JSON and rebuilds dateList from eightDays of the first entry's
 * liveStartTime, keeping the earlier selection by matching year, month and day. requestLiveByDate
 * cancels the previous request through the shared liveRequestJob. On success it marks the day
 * selected and passes the list to the factory of each HomeLiveItemModel on the home page.
 */
package com.sysato.taurus.ui.main.datasource.data.live

import android.graphics.Typeface
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.Date
import com.sysato.taurus.ui.main.datasource.entity.HomeContent
import com.sysato.taurus.ui.main.datasource.entity.HomeIndex
import com.sysato.taurus.ui.main.home.model.HomeModel
import com.sysato.taurus.ui.main.log.HomeLogger
import com.sysato.taurus_common.datasource.flow.BaseDataRepository
import com.google.gson.reflect.TypeToken
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.CourseApi
import unnamed.DateCalendar
import unnamed.DateFormatter
import unnamed.HomeCourseCardBinder
import unnamed.HomeDateFactoryHolder
import unnamed.HomeLiveItemModel
import kotlinx.coroutines.Job
import unnamed.JsonParserHolder
import unnamed.ModuleInfo

/**
 * 首页直播计划信息
 */
class HomeDateFactory(private val homeModel: HomeModel? = null) : HomeCourseCardBinder(), DateCalendar {
    /**
     * Handle of the latest live-list request; it is cancelled before a new request starts and by
     * cancelRequest.
     */
    private var liveRequestJob: Job? = null

    val dateList = ArrayList<Date>()

    val dateAdapter: BindingRecyclerViewAdapter<Date> = object : BindingRecyclerViewAdapter<Date>() {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            super.onBindViewHolder(holder, position, payloads)
            // The adapter position indexes dateList directly, so dateList must hold the items the
            // adapter is showing.
            val date: Date = dateList[position]
            val textView: TextView = holder.itemView.findViewById(R.id.tv_week)
            if (date.isSelect) {
                textView.typeface = Typeface.DEFAULT_BOLD
            } else {
                textView.typeface = Typeface.DEFAULT
            }
            // A tap starts the request with logging on; the selection moves only after success, in
            // refreshDate.
            holder.itemView.setOnClickListener {
                requestLiveByDate(date, true)
                HomeLogger.clickDate(
                    null,
                    DateFormatter.formatToDateString(date.timestamp()),
                    moduleSort
                )
            }
        }
    }

    val dateItemBind: ItemBinding<Date> = ItemBinding.of<Date>(BR.date, R.layout.main_live_date_item_view)


    /**
     * 刷新最新日期
     */
    internal fun refreshDate(date: Date) {
        dateList.forEach {
            // Marks each date whose concatenated year, month and day string matches the given
            // date, and clears every other flag.
            it.isSelect =
                ("${it.year}${it.month}${it.dayOfMonth}") == ("${date.year}${date.month}${date.dayOfMonth}")
        }
        // Rebinds every row so that the bold styling follows the new flags.
        dateAdapter.notifyItemRangeChanged(0, dateList.size)

    }

    /**
     * Returns the first selected index, or 0 when nothing is selected or the list is empty, so 0
     * also covers the no-selection case.
     */
    fun getDateIndex(): Int {
        dateList.forEachIndexed { index, date ->
            if (date.isSelect) {
                return index
            }
        }
        return 0
    }

    override fun cancelRequest() {
        liveRequestJob?.cancel()
    }

    override fun initData(content: String?, homeModule: HomeIndex.HomeModule?): ModuleInfo? {
        // Cancels any request for the old days before the list is rebuilt.
        cancelRequest()

        moduleSort = homeModule?.sort
        val organizeContent = JsonParserHolder.parser.fromJson<List<HomeContent>>(
            content,
            object : TypeToken<List<HomeContent>>() {}.type
        )
        if (!organizeContent.isNullOrEmpty()) {
            val liveInfo = organizeContent[0].liveInfo
            if (null != liveInfo) {
                // Reads the old selection before the clear below, so the selection survives the
                // rebuild.
                val dateSelect = dateList.firstOrNull {
                    it.isSelect
                }

                val selectDateStr =
                    dateSelect?.let { "${it.year}${it.month}${it.dayOfMonth}" }

                dateList.clear()
                val dados = eightDays(liveInfo.liveStartTime)
                // Runs only if a day was selected before; otherwise the new dates keep whatever
                // isSelect eightDays gave them.
                selectDateStr?.apply {
                    dados.forEach { date ->
                        date.isSelect =
                            (selectDateStr) == ("${date.year}${date.month}${date.dayOfMonth}")
                    }
                }
                dateList.addAll(dados)

                dateAdapter.notifyItemRangeChanged(0, dateList.size)
                return HomeDateFactoryHolder(this).apply { moduleName = homeModule?.name }
            }
        }
        // Empty content, or a first entry without liveInfo, goes to the parent implementation.
        return super.initData(content, homeModule)
    }

    fun requestLiveByDate(date: Date?, isLog: Boolean = false) {
        liveRequestJob?.cancel()
        date?.apply {
            // timePair gives the start and end values passed to liveListFlow.
            val liveRequest = timePair()
            liveRequestJob = BaseDataRepository.requestApi {
                onRequest {
                    CourseApi.liveListFlow(liveRequest.first, liveRequest.second)
                }
                onSuccess { list ->
                    refreshDate(date)
                    // Each live item factory gets the date, the list with nulls removed, and the
                    // logging flag.
                    homeModel?.homeModuleManager?.homeList?.forEach {
                        (it as? HomeLiveItemModel)?.factory?.handleRequestedData(date, list?.filterNotNull(), isLog)
                    }
                }
            }
        }
    }

    /**
     * 选中日期不是第一天时，重新请求该日期的直播列表
     */
    fun updateSelectLiveCourse() {
        // Requests again only for a later day; index 0, or no selection, makes no request.
        if ((getDateIndex()) > 0) {
            val dateSelect = dateList.firstOrNull {
                it.isSelect
            }
            requestLiveByDate(dateSelect, false)
        }
    }
}
