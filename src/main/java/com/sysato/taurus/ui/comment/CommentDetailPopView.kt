/*
 * Shows one comment thread in a bottom popup. It loads the thread through CommentDetailViewModel
 * and switches among the list, empty, offline, not-a-member and retry views based on the events
 * the view model emits. The first companion openCommentDetailDialog packs its arguments into an
 * Intent that starts CommentDetailBlankAct. The second builds the XPopup over a given activity and
 * records that activity so onDismiss can finish it. initData reads the Intent extras, fetches
 * group info first for GROUP_DIARY roots, then calls loadCommentData. initViewObservable wires
 * observers for page results, error codes, totals and external change events. viewModel is
 * assigned only in initData, so initViewObservable and beforeDismiss rely on it having run first.
 */
package com.sysato.taurus.ui.comment

import android.annotation.SuppressLint
import android.content.Intent
import androidx.lifecycle.ViewModelProviders
import com.sysato.taurus.R
import com.sysato.taurus.ui.comment.viewModel.CourseCommentItemModel
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.CommentInfo
import com.sysato.taurus_common.datasource.entity.DiaryDetailInfo
import com.sysato.taurus_common.datasource.entity.GroupBasicInfo
import com.sysato.taurus_common.widget.refresh.TaurusNoDataFooter
import me.jessyan.autosize.internal.CustomAdapt
import unnamed.ActivityDataBindingBase
import unnamed.ApiCallback
import unnamed.BuriedPointTracker
import unnamed.CommentDraftCache
import unnamed.DensityUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RouterFacade
import unnamed.SafeClickListener2
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import unnamed.fromJson
import unnamed.gone
import unnamed.toJson
import unnamed.visible

@SuppressLint("ViewConstructor")
class CommentDetailPopView(var mContext: BaseActivity<*, *>, var intent: Intent) :
    BaseBottomPopupDialog<ActivityDataBindingBase>(mContext),
    CustomAdapt {
    /**
     * Skeleton placeholder shown in initData and hidden by the first page result or error event.
     */
    private var loadingHandle: SkeletonScreen? = null
    private var threadId: String? = null
    private var contentId: String? = null
    /**
     * Becomes true after the first page result, so the automatic reply driven by needInput can
     * fire at most once.
     */
    private var initialLoadDone = false
    /**
     * Intent extra; the value "1" asks for the reply input to open after the first load when the
     * comment total is 0.
     */
    private var needInput: String? = null

    /**
     * Read from the "show_full_screen" extra, which defaults to true; the Intent-building
     * companion overload writes false.
     */
    private var showFullScreen = true

    private lateinit var viewModel: CommentDetailViewModel

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_comment_detail
    }

    override fun beforeDismiss() {
        super.beforeDismiss()

        // Reports the exit with the content and thread ids; seriesId() needs viewModel to be
        // initialized.
        BuriedPointTracker.buriedPoint("content_comment_thread", "click") { map ->
            map.put("element_name", "exit_page_button")
            map.put("content_id", contentId)
            map.put("thread_id", threadId)
            map.put("livecourse_series_id", viewModel.seriesId())
        }
    }

    private fun displayCurseOffLine() {
        gone(binding.commentRefreshLayout)
        gone(binding.editLayout)
        gone(binding.noCommentView)
        gone(binding.noDynamicComment)
        visible(binding.courseOffLineView)
    }

    private fun displayDynamicNone() {
        gone(binding.commentRefreshLayout)
        gone(binding.editLayout)
        gone(binding.courseOffLineView)
        gone(binding.noCommentView)
        visible(binding.noDynamicComment)
    }

    /**
     * When status is true, hides the list and input and shows the retry view with msg. When false,
     * restores the list and input and hides the retry view; every page result calls it with false.
     */
    private fun displayErrorView(status: Boolean, msg: String?) {
        if (status) {
            gone(binding.commentRefreshLayout)
            gone(binding.editLayout)
            gone(binding.retryView.binding.titleBar)
            binding.retryView.show(msg)
        } else {
            visible(binding.commentRefreshLayout)
            visible(binding.editLayout)
            gone(binding.retryView)
        }
    }

    private fun displayNoMessages() {
        gone(binding.commentRefreshLayout)
        gone(binding.editLayout)
        gone(binding.courseOffLineView)
        gone(binding.noDynamicComment)
        visible(binding.noCommentView)
    }

    private fun displayNotGroupMember(msg: String?) {
        gone(binding.commentRefreshLayout)
        gone(binding.editLayout)
        gone(binding.courseOffLineView)
        gone(binding.noCommentView)
        gone(binding.noDynamicComment)
        visible(binding.llErrorLayout)
        // The not-a-member case reuses the deleted-diary icon with the server message.
        binding.ivError.setImageResource(R.mipmap.icon_diary_was_delete)
        binding.tvErrorMsg.text = msg
    }

    private fun initViewModel(addActivity: BaseActivity<*, *>) {
        // Scoped to the host activity, so the view model outlives this popup and is shared with
        // anything else in that activity that requests CommentDetailViewModel.
        viewModel = ViewModelProviders.of(addActivity).get(CommentDetailViewModel::class.java)
        binding.viewModel = viewModel
    }

    /**
     * Does nothing when threadId is null, which leaves the skeleton showing. Otherwise it passes
     * the seriesId, cid and keyTag extras with a fixed "COMMENT" type and tracking page name.
     */
    private fun loadCommentData(info: DiaryDetailInfo?) {
        val id = threadId
        if (id != null) {
            viewModel.initCommentData(
                intent.getStringExtra("seriesId"),
                "COMMENT",
                contentId,
                intent.getStringExtra("cid"),
                intent.getBooleanExtra("keyTag", false),
                "content_comment_thread",
                diaryInfo = info
            )
            // The order is initCommentData, then threadId, then getCommentData.
            viewModel.threadId = id
            viewModel.getCommentData()
        }
    }

    private fun loadMoreData() {
        viewModel.getMoreCommentData()
    }

    private fun refreshData() {
        viewModel.getCommentData()
    }

    /**
     * Treats the first item of commentItems as the reply target; the cast throws if that item is
     * not a CourseCommentItemModel. It passes the target's commentId, its accountId as the reply
     * id, its username, the total LiveData and the group id from mDiaryInfo. With an empty list it
     * shows the no-comments view instead.
     */
    private fun replyComment() {
        if (viewModel.commentItems.size > 0) {
            val courseCommentItemModel: CourseCommentItemModel =
                viewModel.commentItems.get(0) as CourseCommentItemModel
            val mCommentInfo: CommentInfo? = courseCommentItemModel.courseCommentInfo.get()
            if (mCommentInfo != null) {
                val commentId = mCommentInfo.commentId
                val replyId = mCommentInfo.accountId
                val name = mCommentInfo.username
                val count = viewModel.commentTotalEvent
                val mDiaryInfo = viewModel.mDiaryInfo

                viewModel.commentAndReply(
                    courseCommentItemModel.courseCommentInfo,
                    commentId,
                    replyId,
                    name,
                    totalEvent = count,
                    groupId = mDiaryInfo?.groupId
                )
            }
        } else {
            displayNoMessages()
        }
    }

    private fun setTotalReplyMessageCount(count: String) {
        viewModel.updateCommentNum(count)
    }

    override fun initData() {
        initViewModel(mContext)

        loadingHandle = Skeleton.bind(binding.skeletonContainer).shimmer(false)
            .load(R.layout.item_course_comment_placehold_layout).show()

        showFullScreen = intent.getBooleanExtra("show_full_screen", true)

        threadId = intent.getStringExtra("id")
        contentId = intent.getStringExtra("contentId")
        needInput = intent.getStringExtra("needInput")
        viewModel.isCommentDetail = true
        // Reads the same extra with the same default as showFullScreen. In full screen, the spacer
        // height is set to the status bar height; otherwise the spacer is hidden.
        if (intent.getBooleanExtra("show_full_screen", true)) {
            val statusBarHeight: Int = DensityUtils.getStatusBarHeight(context)
            val layoutParams = binding.vStatusBar.layoutParams
            layoutParams.height = statusBarHeight
            binding.vStatusBar.layoutParams = layoutParams
        } else {
            gone(binding.vStatusBar)
        }
        // For GROUP_DIARY roots, group info is fetched first and its groupId, or 0 when the info
        // is null, is wrapped in a DiaryDetailInfo. On error the dialog is dismissed and nothing
        // loads.
        if (intent.getStringExtra("rootType") == "GROUP_DIARY") {
            CommonRepository.getGroupInfo(object : ApiCallback<GroupBasicInfo>() {
                override fun onSuccess(info: GroupBasicInfo?) {
                    super.onSuccess(info)
                    val diaryDetailInfo = DiaryDetailInfo(groupId = info?.groupId ?: 0L)
                    loadCommentData(diaryDetailInfo)
                }

                override fun onError(code: String?, msg: String?) {
                    super.onError(code, msg)
                    dismissDialog()
                }
            })
        } else {
            // The diaryInfo extra holds the JSON written by the companion's toJson; when it is
            // absent, loadCommentData receives null.
            val diaryInfoJson = intent.getStringExtra("diaryInfo")
            val diaryInfo: DiaryDetailInfo? = if (diaryInfoJson != null) {
                diaryInfoJson.fromJson(DiaryDetailInfo::class.java)
            } else null
            loadCommentData(diaryInfo)
        }
        // Retry repeats the fetch for the current thread without running initCommentData again.
        binding.retryView.reLoadData {
            val id = threadId
            if (id != null) {
                viewModel.threadId = id
                viewModel.getCommentData()
            }
        }
        binding.titleBar.mTitleView.text = mContext.getString(R.string.comment_detail_title)
        if (showFullScreen) {
            binding.titleBar.mCloseBtn.setImageResource(R.mipmap.icon_widget_close)
            binding.contentLayout.setPadding(0, 0, 0, 0)
        }
        // Clears the comment draft cache each time the popup initializes.
        CommentDraftCache.clearDraft()
    }

    override fun initViewObservable() {

        // In the Pair, first == 1 marks the first page, which ends the refresh; any other value
        // ends load-more. second is compared with the loaded count: with second = 20 and 20 items
        // loaded, paging stops and the no-more footer is installed.
        viewModel.commentNumEvent.observe(mContext) {
            loadingHandle?.hide()
            displayErrorView(false, null)
            if (it != null) {
                if (it.first == 1) {
                    binding.commentRefreshLayout.finishRefresh()
                } else {
                    binding.commentRefreshLayout.finishLoadMore()
                }
                if (it.second <= viewModel.commentItems.size) {
                    binding.commentRefreshLayout.setNoMoreData(true)
                    binding.commentRefreshLayout.setRefreshFooter(TaurusNoDataFooter(mContext, R.string.no_more_comments))
                }
            }
            // The automatic reply needs needInput "1", the first result only, and a total of
            // exactly 0. It returns before the empty check, so replyComment decides which view to
            // show.
            if (!needInput.isNullOrEmpty() && needInput == "1" && !initialLoadDone
                && viewModel.commentTotalEvent.value == 0
            ) {
                initialLoadDone = true
                replyComment()
                return@observe
            }
            initialLoadDone = true
            // After any later or non-auto-reply load, an empty list switches to the no-comments
            // view.
            if (viewModel.commentItems.size <= 0) {
                displayNoMessages()
            }
        }

        binding.commentRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMoreData()
            }
        })

        // first is the error code and second is the message. Every error hides the skeleton and
        // resets the count to "0". Known codes pick a dedicated view, and any other code shows the
        // retry view with the message.
        viewModel.errorCodeEvent.observe(mContext) {
            loadingHandle?.hide()
            setTotalReplyMessageCount("0")
            when (it.first) {
                "COMMENT_10001" -> {
                    displayNoMessages()
                }

                "1191_10006" -> {
                    displayNotGroupMember(it.second)
                }

                "COMMENT_10005" -> {
                    displayCurseOffLine()
                }

                "COMMENT_10006" -> {
                    displayDynamicNone()
                }

                else -> {
                    displayErrorView(true, it.second)
                }
            }
        }

        // A non-negative total is forwarded as text, e.g. 5 becomes "5". A null or negative total
        // shows "0" and the empty view.
        viewModel.commentTotalEvent.observe(mContext) {
            if (it != null && it >= 0) {
                setTotalReplyMessageCount(it.toString())
            } else {
                setTotalReplyMessageCount("0")
                displayNoMessages()
            }
        }

        binding.editLayout.setOnClickListener(SafeClickListener2 {
            replyComment()
        })
        // X点击
        binding.titleBar.mCloseBtn.setOnClickListener(SafeClickListener2 {
            dismiss()
        })

        // Any "event_comment_changed" broadcast reloads from the first page.
        RouterFacade.get("event_comment_changed")
            .observe(mContext) {
                refreshData()
            }
    }

    /**
     * AutoSize adapts this popup against a 768dp design height, because isBaseOnWidth returns
     * false.
     */
    override fun getSizeInDp(): Float {
        return 768F
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }


    companion object {
        /**
         * Host activity of the most recent popup opened through the Intent overload; onDismiss
         * finishes it and clears it.
         */
        private var contentActivity: BaseActivity<*, *>? = null

        /**
         * Always writes show_full_screen as false, so the popup opens draggable and offset by
         * 100dp. diaryInfo is serialized to JSON and null stays null.
         */
        fun openCommentDetailDialog(
            addActivity: BaseActivity<*, *>,
            id: String?,
            cid: String? = null,
            contentId: String? = null,
            keyTag: Boolean = false,
            keyExtras: Boolean = false,
            seriesId: String? = null,
            diaryInfo: DiaryDetailInfo? = null
        ) {

            val intent = Intent().apply {
                putExtra("id", id)
                putExtra("cid", cid)
                putExtra("contentId", contentId)
                putExtra("keyTag", keyTag)
                putExtra("KeyExtras", keyExtras)
                putExtra("seriesId", seriesId)
                putExtra("show_full_screen", false)
                putExtra("diaryInfo", diaryInfo?.let { it.toJson() })
                setClass(addActivity, CommentDetailBlankAct::class.java)
            }
            addActivity.startActivity(intent)
        }

        /**
         * Records contentAct before showing the popup. Drag is enabled only outside full screen,
         * and offsetY is 0 in full screen or else 100dp converted to pixels.
         */
        fun openCommentDetailDialog(intent: Intent, contentAct: BaseActivity<*, *>) {
            contentActivity = contentAct
            val showFullScreen = intent.getBooleanExtra("show_full_screen", true)
            XPopup.Builder(contentAct)
                .enableDrag(!showFullScreen)
                .offsetY(DensityUtils.dp2px(contentAct, if (showFullScreen) 0 else 100))
                .asCustom(CommentDetailPopView(contentAct, intent)).show()
        }
    }

    /**
     * Finishes the host activity recorded by the Intent overload so dismissing the popup also
     * closes the host; run is skipped when nothing is recorded.
     */
    override fun onDismiss() {
        super.onDismiss()
        contentActivity?.run {
            finish()
            contentActivity = null
        }
    }
}
