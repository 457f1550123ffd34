/*
 * Loads a series' coach-topic comments page by page into the comment list handling inherited from
 * CommentViewModel. getSeriesCommentData runs first: it resets topicFirstLoad, fetches a one-item
 * preview, then loads the parent's own comments. Each "view more" tap calls
 * getMoreSeriesCommentData, which reads the current and total page from topicNumEvent. setupData
 * then writes results back into topicItems, topicNumEvent, topicMoreFiled and topicTotalEvent.
 */
package com.sysato.taurus.ui.comment.viewModel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import unnamed.Analytics
import unnamed.BindingCommand
import unnamed.EventLiveData

class SeriesCommentViewModel(app: Application) : CommentViewModel(app) {
    val topicNumEvent = EventLiveData<Pair<Int, Int>>()//Pair<当前页，总页数> --eventlivedata单次消耗类型
    val topicMoreFiled = ObservableField(false)
    /**
     * getSeriesCommentData sets this back to true, and the first paged response clears it, so
     * later taps ask for pageNum + 1 instead of page 1.
     */
    var topicFirstLoad = true

    val topicTotalEvent = EventLiveData<Int?>()
    val topicTotalFiled = ObservableField<Int>()

    val topicItems: ObservableList<CourseCommentItemModel> = ObservableArrayList()
    val coachTopicAdapter = commentAdapter(true)

    private val url by lazy { "/comment/coach-topic/page" }
    private var pageSize = 5

    val topicMoreClickCommand = BindingCommand<Any>({
        getMoreSeriesCommentData()
        Analytics.buriedPointV2(
            "content_detail",
            "click"
        ) {
            it["element_name"] = "view_more_comments"
            it["livecourse_series_id"] = seriesId()
            it["content_id"] = contentId
            // Sends the second element of the pair, or null if topicNumEvent has no value yet.
            it["index"] = topicNumEvent.value?.second?.toString()
        }
    })

    fun getMoreSeriesCommentData() {
        if (!canLoadMore(topicItems, topicNumEvent)) return
        // If topicNumEvent holds no value, this block is skipped and nothing is requested.
        topicNumEvent.value?.let { (pageNum, totalPage) ->
            if (topicFirstLoad) {
                // The preview used a page size of 1, so the first tap restarts at page 1 with size
                // 5; the next tap then asks for page 2.
                loadData(url, null, null, pageSize, 1, sourceId) { it, comment ->
                    topicFirstLoad = false
                    setupData(
                        it,
                        comment,
                        topicItems,
                        topicNumEvent,
                        commentField = topicMoreFiled,
                        totalEvent = topicTotalEvent,
                        isTopic = true
                    )
                }
            } else {
                // Later pages send null instead of sourceId.
                loadData(url, null, null, pageSize, pageNum + 1, null) { it, comment ->
                    setupData(
                        it,
                        comment,
                        topicItems,
                        topicNumEvent,
                        commentField = topicMoreFiled,
                        totalEvent = topicTotalEvent,
                        isTopic = true
                    )
                }
            }
        }
    }

    fun getSeriesCommentData() {
        topicFirstLoad = true
        // Requests page 0 with size 1, so at most one topic comment is shown before any tap.
        loadData(url, null, null, 1, 0, sourceId) { it, comment ->
            setupData(it, comment, topicItems, topicNumEvent, commentField = topicMoreFiled, totalEvent = topicTotalEvent, isTopic = true)
            topicTotalEvent.value = it.totalCommentCount
        }
        getCommentData()
    }
}
