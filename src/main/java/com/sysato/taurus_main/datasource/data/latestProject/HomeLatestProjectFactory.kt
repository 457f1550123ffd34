/*
 * Builds the latest-project module: it parses a `HomeProject`, lists its records followed by a
 * trailing footer entry, and binds each record to a card. After a parse that has records, it asks
 * the Flutter side, through `FlutterBridge`, which records have been clicked. When that async
 * reply succeeds, it fills `clickedRecords` and rebinds the rows. The binder reads
 * `clickedRecords` through `isHighlighted` to set the "new" badge, the logging and the click
 * target. The binder also builds a description line from the update status and the subscriber
 * count.
 */
package com.sysato.taurus_main.datasource.data.latestProject

import android.net.Uri
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.ClickedRecord
import com.sysato.taurus_main.datasource.entity.HomeIndex
import com.sysato.taurus_main.datasource.entity.HomeProject
import com.sysato.taurus_main.datasource.entity.Record
import com.sysato.taurus_main.log.HomeLogger
import com.google.gson.reflect.TypeToken
import unnamed.AppContext
import unnamed.BindingAdapter
import unnamed.FlutterBridge
import unnamed.HomeBaseFactory
import unnamed.HomeBaseItem
import unnamed.HomeItemBinding
import unnamed.HomeLatestProjectItem
import unnamed.JsonUtils
import unnamed.LambdaClickListener
import unnamed.LayoutVariables
import com.sysato.utils.Logger
import unnamed.MainLatestProjectCardViewBinding
import unnamed.MethodCallChannel
import unnamed.roundSize

class HomeLatestProjectFactory : HomeBaseFactory() {
    /**
     * The list is typed `Any` because it mixes `Record` cards with one trailing `String` footer.
     * Adapter positions index straight into this list.
     */
    val latestProjectList = ArrayList<Any>()
    /**
     * This list stays empty until a fetch succeeds, so until then every new course shows as
     * highlighted.
     */
    val clickedRecords = mutableListOf<ClickedRecord>()

    /**
     * Rows are bound by runtime class: a `String` gets the sticky footer layout and a `Record`
     * gets the project card.
     */
    val latestProjectItemBind = HomeItemBinding<Any>().apply {
        map(String::class.java, LayoutVariables.stickyFooterItem, R.layout.item_rebounce_sticky_footer)
        map(Record::class.java, LayoutVariables.latestProjectItem, R.layout.main_latest_project_card_view)
    }

    private fun fetchTopicClickList() {
        // Each record is sent as an id plus its `lastUpdateCourseTime`. The footer string is
        // dropped by `filterIsInstance`.
        val recordIds =
            latestProjectList.filterIsInstance<Record>().map {
                mutableMapOf(
                    "id" to it.id,
                    "lastUpdateCourseTime" to it.lastUpdateCourseTime
                )
            }
        // With no records, no call is made and `clickedRecords` keeps its earlier contents.
        if (recordIds.isEmpty()) return
        Logger.d("HomeModel", "fetchTopicClickList:${recordIds.joinToString()}")
        // The reply comes back asynchronously. Only `success` changes state; `notImplemented` and
        // `error` just log.
        FlutterBridge.call("FlutterBusiness", "fetchTopicClickList", recordIds, object : MethodCallChannel.Result {
            override fun notImplemented() {
                Logger.d("HomeModel", "fetchTopicClickList-notImplemented")
            }

            override fun error(errorCode: String?, msg: String?, details: Any?) {
                Logger.d("HomeModel", "fetchTopicClickList-error:${errorCode},${msg},${details}")
            }

            override fun success(ret: Any?) {
                Logger.d("HomeModel", "fetchTopicClickList-success:${ret}")
                try {
                    // The untyped reply is converted back to JSON so that Gson can rebuild it as
                    // typed `ClickedRecord` objects.
                    val toJson = JsonUtils.getParser().toJson(ret)
                    // The anonymous `TypeToken` subclass keeps the generic type
                    // `List<ClickedRecord>` available at runtime for Gson.
                    val type = object : TypeToken<List<ClickedRecord>>() {

                    }.type
                    val clicked =
                        JsonUtils.getParser().fromJson<List<ClickedRecord>>(toJson, type) ?: return
                    clickedRecords.clear()
                    clickedRecords.addAll(clicked)

                    // The whole range is rebound, footer included, so every badge is worked out
                    // again from the new records. Any exception in this block is swallowed
                    // silently.
                    latestProjectAdapter.notifyItemRangeChanged(0, latestProjectList.size)
                } catch (_: Exception) {
                }
            }
        })
    }

    // A new course stays highlighted until it has been clicked
    private fun isHighlighted(it: Record): Boolean {
        // Example: `newCourse` true with no matching click record gives highlighted; a match with
        // `clicked` true gives not highlighted. An old course is never highlighted.
        return if (it.newCourse.not()) false
        else !(clickedRecords.firstOrNull { cIt -> cIt.id == it.id }?.clicked ?: false)
    }

    val latestProjectAdapter = object : BindingAdapter<Any>() {
        override fun onBindBinding(
            binding: ViewDataBinding?,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: Any?
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            if (binding == null) return
            // The row is looked up by position in `latestProjectList`, not from `item`. The footer
            // string falls through to the empty branch.
            when (val record = latestProjectList[position]) {
                is Record -> {
                    val binding1 = binding as MainLatestProjectCardViewBinding
                    // The value is computed once per bind, so a click logs the badge state as it
                    // was shown, even if click data arrives later.
                    val isHighlighted = isHighlighted(record)
                    binding.root.setOnClickListener(LambdaClickListener {
                        // The name is URI-encoded so that spaces or `&` in it cannot break the
                        // query string.
                        TaurusRouter.open(
                            AppContext.context,
                            "sysato://flutter/topic_detail?id=${record.id}&title=${Uri.encode(record.name)}"
                        )
                        // Positions are logged 1-based in both the click and display events.
                        HomeLogger.clickLatestProject(position + 1, record.id, isHighlighted)
                    })
                    HomeLogger.displayLatestProject(
                        position + 1,
                        record.id,
                        isHighlighted,
                        moduleSort
                    )
                    binding1.highlightBadge.isVisible = isHighlighted
                    binding1.lessonDesc.text = buildString {
                        // Status `"END"` shows `lesson_end`; any other status shows
                        // `updatePeriod`, or `lesson_updating` when that is null.
                        if (record.updateStatus == "END") {
                            append(AppContext.context.resources.getString(R.string.lesson_end))
                        } else {
                            val lessonInfo =
                                (record.updatePeriod
                                    ?: AppContext.context.resources.getString(R.string.lesson_updating))
                            append(lessonInfo)
                        }
                        val subscribeDetail = record.subscribeDetail
                        if (subscribeDetail != null) {
                            // For 10000 or more, the count is scaled by `roundSize` with 10000 and
                            // the ten-thousand suffix is added. Example: a scaled value printed as
                            // `3.0` becomes `3`.
                            if (subscribeDetail.subscribedUserCount >= 10000) {
                                val countInfo =
                                    "${
                                        roundSize(
                                            subscribeDetail.subscribedUserCount,
                                            10000
                                        ).toString().replace(".0", "")
                                    }${
                                        AppContext.context.getString(
                                            R.string.ten_thousand
                                        )
                                    }"
                                append(
                                    AppContext.context.resources.getString(
                                        R.string.lesson_desc_params,
                                        countInfo
                                    )
                                )
                            } else if (subscribeDetail.subscribedUserCount > 0) {
                                append(
                                    AppContext.context.resources.getString(
                                        R.string.lesson_desc_params,
                                        "${subscribeDetail.subscribedUserCount}"
                                    )
                                )
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }

    }

    override fun initData(originJson: String?, module: HomeIndex.HomeModule?): HomeBaseItem? {
        // `moduleSort` is later passed to `displayLatestProject` for each bound card.
        moduleSort = module?.sort
        return JsonUtils.getParser().fromJson(originJson, HomeProject::class.java)?.let {
            // Null or empty records make `let` yield null, so the elvis operator falls back to
            // `super.initData`.
            if (it.records.isNullOrEmpty()) return@let null
            latestProjectList.clear()
            latestProjectList.addAll(it.records)
            // The trailing string item is bound to the sticky footer layout
            latestProjectList.add("")
            latestProjectAdapter.notifyDataSetChanged()
            // The fetch must come after the list is filled, because it reads the record ids from
            // `latestProjectList`.
            fetchTopicClickList()
            HomeLatestProjectItem(this).apply { moduleName = module?.name }
        } ?: super.initData(originJson, module)
    }
}
