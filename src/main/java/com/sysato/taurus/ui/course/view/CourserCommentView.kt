/*
 * Shows a comment section whose data and state live in a SeriesCommentViewModel shared across the
 * host FragmentActivity and bound to the inflated layout. A caller first calls initCommentData,
 * which stores the series flag, page name and content id and starts either the series fetch or the
 * normal comment fetch; loadMore then fetches further pages. Hosts follow the results by passing a
 * LifecycleOwner and an Observer to the observe and set methods, which relay the view model's
 * events. writeComment hands comment or reply input to the view model and logs a tracking click.
 */
package com.sysato.taurus.ui.course.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.sysato.taurus.R
import com.sysato.taurus.ui.comment.viewModel.SeriesCommentViewModel
import com.sysato.taurus.widget.refresh.RefreshFooterView
import com.sysato.taurus_common.datasource.entity.DiaryDetailInfo
import com.sysato.taurus_common.datasource.entity.DynamicInfo
import unnamed.BuriedPointTracker
import unnamed.DensityUtils
import unnamed.LayoutCourseCommentBinding
import unnamed.SafeClickListener2

class CourserCommentView : ConstraintLayout {
    /**
     * Chooses which fetch initCommentData starts, and in setCommentNumEvent whether the total goes
     * to the view model field or to the comment header view.
     */
    private var isSeries = false
    private var contentId: String?=null
    lateinit var binding: LayoutCourseCommentBinding
    private lateinit var refreshFooter: RefreshFooterView
    /**
     * Sent with the tracking event in writeComment; the value "feed_detail" turns that event off.
     */
    private var pageName = ""
    private lateinit var viewModel: SeriesCommentViewModel

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_course_comment, this, true)
        refreshFooter = RefreshFooterView(context)
        pageName = ""
        binding.commentMoreView.addView(refreshFooter)
        refreshFooter.startAnim()
        try {
            // The view model is scoped to the activity, so every view in it shares one instance.
            // Any other context fails the cast and is rethrown as IllegalArgumentException, so
            // this view must be created with the activity itself as its context.
            viewModel = (context as FragmentActivity).viewModels<SeriesCommentViewModel>().value
            binding.viewModel = viewModel
        } catch (e: Exception) {
            throw IllegalArgumentException("must use FragmentActivity!!!")
        }
        initListener()
        setBackgroundColor(Color.WHITE)

    }
    private fun initListener() {
        binding.commentTipView.setOnClickListener(SafeClickListener2{
            writeComment()
        })

    }

    /**
     * True when the view model holds at least one comment item, false when the list is empty.
     */
    fun checkNoComment(): Boolean {
        return viewModel.commentItems.size > 0
    }

    /**
     * Uses the comment list when the data was located to a comment, otherwise the topic list, and
     * adds its first child's height (0 if the list is empty). Example with 200dp = 600px, bar 150,
     * scrollHeight 1000, screen height 2000 and list top 500: 600 + 150 + 1000 - 2000 + 500 = 250.
     */
    fun getItemTop(scrollHeight: Int): Int {
        val view = if (viewModel.isLocationData == true) {
            binding.commentRecyclerView
        } else {
            binding.topicRecyclerView
        }
        val bar =
            view.getChildAt(0)?.height ?: 0
        val comment = DensityUtils.dp2px(context, 200)
        return (comment + bar + scrollHeight - DensityUtils.getScreenSize(context).y) + view.top

    }

    fun initCommentData(
        liveCourseId: String?,
        liveCourseSeriesId: String?,
        commentResource: String?,
        contentId: String? = null,
        isSeries: Boolean = false,
        locateType: Int = 0, pageName: String,
        dynamicInfo: DynamicInfo? = null, diaryInfo: DiaryDetailInfo? = null
    ) {
        this.isSeries = isSeries
        this.pageName = pageName
        this.contentId = contentId
        // The locate type is set before the view model is initialised and the fetch starts.
        viewModel.mLocateType =locateType
        viewModel.initCommentData(
            liveCourseId,
            liveCourseSeriesId,
            contentId,
            commentResource,
            isSeries,
            pageName, dynamicInfo, diaryInfo
        )
        if (isSeries) {
            viewModel.getSeriesCommentData()
        } else {
            viewModel.getCommentData()
        }
    }

    /**
     * Null only while neither locate flag is set; true if either flag is true, false otherwise.
     */
    fun isLocationData(): Boolean? {
        return if (viewModel.isLocationData == null && viewModel.isLocationTopicData == null) {
            null
        } else viewModel.isLocationData == true || viewModel.isLocationTopicData == true
    }

    fun loadMore() {
        viewModel.getMoreCommentData()
    }

    fun observeErrorCodeEvent(owner: LifecycleOwner, observer: Observer<Pair<String?, String?>>) {
        viewModel.errorCodeEvent.observe(owner) {
            observer.onChanged(it)
        }
    }

    /**
     * Each call adds new observers that live as long as owner.
     */
    fun setCommentNumEvent(owner: LifecycleOwner, observer: Observer<Int>) {
        viewModel.commentTotalEvent.observe(owner) { commentNum ->
            if (isSeries) {
                viewModel.commentTotalFile.set(commentNum)
            } else {
                binding.commentView.setCommentCount(commentNum)
            }
            // Like the header, a null count is not passed on.
            commentNum?.let { observer.onChanged(it) }
        }
        // Topic totals only update the view model field and never reach observer.
        viewModel.topicTotalEvent.observe(owner) { topicNum ->
            viewModel.topicTotalFiled.set(topicNum)
        }
    }

    fun setLocateCommentEvent(owner: LifecycleOwner, observer: Observer<Boolean>) {
        viewModel.mLocateEvent.observe(owner) {
            observer.onChanged(it)
        }
    }

    fun setNoneCommentEvent(owner: LifecycleOwner, observer: Observer<Boolean>) {
        viewModel.commentNoneEvent.observe(owner) {
            observer.onChanged(it)
        }
    }

    /**
     * The comment type, total event and diary group id (null without diary info) come from view
     * model state set by initCommentData.
     */
    fun writeComment(replyPlaceholder: String? = null) {
        viewModel.commentAndReply(
            commentType = viewModel.commentType,
            totalEvent = viewModel.commentTotalEvent, groupId = viewModel.mDiaryInfo?.groupId,
            replyName = replyPlaceholder
        )
        // The event carries the series id and the content id given to initCommentData.
        if(pageName!="feed_detail")
            BuriedPointTracker.buriedPointV2(pageName,"click"){
                it["element_name"] = "create_comment_button"
                it["livecourse_series_id"] = viewModel.seriesId()
                it["content_id"] = contentId
            }
    }
}
