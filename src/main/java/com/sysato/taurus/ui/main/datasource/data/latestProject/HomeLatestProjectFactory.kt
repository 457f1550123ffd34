/*
 * Parses a module's JSON into Record rows followed by one "" footer row, shows them with two
 * layouts, and returns a HomeLatestProjectItem. After a load it asks the Flutter side which topics
 * have been clicked. The reply fills clickedRecords and rebinds every row, so the new tag follows
 * that reply. Each bind of a Record works out the highlight, sets a click listener that opens the
 * topic detail route, logs a display with a 1-based position, and builds the info text from the
 * update status and the subscriber count.
 */
package com.sysato.taurus.ui.main.datasource.data.latestProject

import android.net.Uri
import android.view.View
import androidx.databinding.ViewDataBinding
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.ClickedRecord
import com.sysato.taurus.ui.main.datasource.entity.HomeIndex
import com.sysato.taurus.ui.main.datasource.entity.HomeProject
import com.sysato.taurus.ui.main.datasource.entity.Record
import com.sysato.taurus.ui.main.log.HomeLogger
import com.sysato.taurus_common.router.TaurusRouter
import com.google.gson.reflect.TypeToken
import io.flutter.plugin.common.MethodChannel
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import unnamed.AppContext
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import unnamed.FlutterBridgeCaller
import unnamed.HomeCourseCardBinder
import unnamed.JsonParserHolder
import unnamed.LatestProjectBinding
import unnamed.HomeLatestProjectItem
import unnamed.LogUtil
import unnamed.ModuleInfo
import unnamed.NumberUtils
import unnamed.SafeClickListener

class HomeLatestProjectFactory : HomeCourseCardBinder() {
    /**
     * Holds Record items with a String footer last. The adapter looks rows up here by position, so
     * the order must match what the adapter shows.
     */
    val latestProjectList = ArrayList<Any>()
    /**
     * Empty until the first bridge reply arrives, so until then every newCourse record is
     * highlighted. Each successful reply replaces the whole list.
     */
    private val clickedRecords = mutableListOf<ClickedRecord>()

    // Binds the trailing "" entry and the Record entries to their own layouts
    val latestProjectItemBind = OnItemBindClass<Any>().apply {
        map(String::class.java, 73, R.layout.item_latest_project_result_tip)
        map(Record::class.java, BR.record, R.layout.item_latest_project)
    }
    val latestProjectAdapter = object : BindingRecyclerViewAdapter<Any>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: Any?
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            binding ?: return
            // Takes the row from latestProjectList by position instead of using the item argument.
            // Non-Record rows, such as the footer, get no extra setup.
            val currentItem = latestProjectList[position]
            if (currentItem is Record) {
                binding as LatestProjectBinding
                val record = currentItem
                // Worked out once per bind and captured by the listener, so a click logs the
                // highlight state from bind time.
                val isHighlighted = isHighlighted(record)
                binding.root.setOnClickListener(SafeClickListener {
                    TaurusRouter.open(
                        AppContext.getContext(),
                        "example://flutter/topic_detail?id=${record.id}&title=${Uri.encode(record.name)}"
                    )
                    HomeLogger.clickLatestProject(position + 1, record.id, isHighlighted)
                })
                // Runs on every bind, so a row that is bound again, for example after the bridge
                // reply, is logged again.
                HomeLogger.displayLatestProject(position + 1, record.id, isHighlighted, moduleSort)
                if (isHighlighted) {
                    binding.newTag.visibility = View.VISIBLE  //标签设置为显示
                } else {
                    binding.newTag.visibility = View.GONE //不显示
                }
                val stringBuilder = StringBuilder()
                // A status of "END" shows only the end text. Any other status shows updatePeriod,
                // or the lesson-updating text when updatePeriod is null.
                if (record.updateStatus == "END") {
                    stringBuilder.append(AppContext.getContext().resources.getString(R.string.end))
                } else {
                    var updatePeriod = record.updatePeriod
                    if (updatePeriod == null) {
                        updatePeriod = AppContext.getContext().resources.getString(R.string.lesson_updating)
                    }
                    stringBuilder.append(updatePeriod)
                }
                val subscribeDetail = record.subscribeDetail
                if (subscribeDetail != null) {
                    // Counts of 10000 or more are shown in units of wan through roundSize, and
                    // ".0" is removed; for example, a rounded value of 3.0 becomes "3" plus the
                    // unit.
                    if (subscribeDetail.subscribedUserCount >= 10000) {
                        val subscribeCount = NumberUtils.roundSize(
                            subscribeDetail.subscribedUserCount, 10000
                        ).toString().replace(".0", "") +
                                AppContext.getContext().getString(R.string.unit_wan)
                        stringBuilder.append(
                            AppContext.getContext().resources.getString(
                                R.string.subscribe_people_count, subscribeCount
                            )
                        )
                    } else if (subscribeDetail.subscribedUserCount > 0) {
                        stringBuilder.append(
                            AppContext.getContext().resources.getString(
                                R.string.subscribe_people_count,
                                subscribeDetail.subscribedUserCount.toString()
                            )
                        )
                    }
                }
                binding.infoText.text=stringBuilder.toString()
            }
        }
    }

    private fun fetchTopicClickList() {
        // Builds one map per Record with its id and lastUpdateCourseTime. The String footer is
        // filtered out.
        val recordMap = latestProjectList.filterIsInstance<Record>()
            .map {
                mutableMapOf<String, Any>(
                    "id" to it.id,
                    "lastUpdateCourseTime" to it.lastUpdateCourseTime
                )
            }
        // With no records, the bridge is not called and clickedRecords keeps its old contents.
        if (recordMap.isEmpty()) {
            return
        }
        LogUtil.d("HomeModel","fetchTopicClickList:${recordMap.joinToString()}")
        FlutterBridgeCaller.call("FlutterBusiness","fetchTopicClickList",recordMap, object: MethodChannel.Result{
            override fun success(map: Any?) {
                LogUtil.d("HomeModel","fetchTopicClickList-success:${map}")
                try {
                    // The untyped reply is written back out to JSON and then parsed into a typed
                    // ClickedRecord list.
                    val type = object : TypeToken<List<ClickedRecord>>() {}.type
                    val list = JsonParserHolder.parser.fromJson<List<ClickedRecord>>(
                        JsonParserHolder.parser.toJson(map), type
                    ) ?: return
                    clickedRecords.clear()
                    clickedRecords.addAll(list)
                    // Rebinds every row, footer included, so isHighlighted runs again against the
                    // new clicked list.
                    latestProjectAdapter.notifyItemRangeChanged(0, latestProjectList.size)
                } catch (e: Exception) {
                }
            }
            // On error or notImplemented, only a log line is written, and highlighting stays on
            // the previous clickedRecords.
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                LogUtil.d("HomeModel","fetchTopicClickList-error:${errorCode},${errorMessage},${errorDetails}")
            }

            override fun notImplemented() {
                LogUtil.d("HomeModel","fetchTopicClickList-notImplemented")
            }
        })
    }

    private fun isHighlighted(record: Record): Boolean {
        // A record is highlighted only when it is newCourse and has no matching clicked entry, or
        // its entry has clicked == false; for example, newCourse with clicked true gives false.
        if (record.newCourse) {
            val clickRecord = clickedRecords.firstOrNull { record.id == it.id }
            if (clickRecord == null || clickRecord.clicked == false) {
                return true
            }
        }
        return false
    }

    var jumpUrl: String? = null

    override fun initData(
        content: String?,
        homeModule: HomeIndex.HomeModule?
    ): ModuleInfo? {
        moduleSort = homeModule?.sort
        jumpUrl = homeModule?.jumpUrl
        // A null parse, or a null or empty records list, falls through to the base class, and the
        // shown list stays unchanged.
        JsonParserHolder.parser.fromJson(content, HomeProject::class.java)?.run {
            if (records?.isNotEmpty() == true) {
                latestProjectList.clear()
                latestProjectList.addAll(records)
                // The "" footer goes last, and the OnItemBindClass maps it to the result-tip
                // layout.
                latestProjectList.add("")
                latestProjectAdapter.notifyDataSetChanged()
                // Called after notifyDataSetChanged, so rows first show using the old
                // clickedRecords until the reply arrives.
                fetchTopicClickList()
                val moduleInfo = HomeLatestProjectItem(this@HomeLatestProjectFactory)
                moduleInfo.moduleName = homeModule?.name
                return moduleInfo
            }
        }
        return super.initData(content, homeModule)
    }
}
