/*
 * Shows a single comment thread and its replies, loaded and paged through CommentDetailViewModel.
 * initData reads the launch extras that startActivity writes, covers the content with a skeleton
 * placeholder and asks the view model for the first page. The observers set up in
 * initViewObservable then react to the page-count, total and error events. They end refresh or
 * load-more, choose which state panel to show and may open the reply input once. The first count
 * or error event hides the skeleton.
 */
package com.sysato.taurus.ui.personal.message

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.sysato.taurus.R
import com.sysato.taurus.ui.comment.CommentDetailViewModel
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_common.datasource.entity.DynamicInfo
import com.sysato.taurus_common.widget.ClickListenerAdapter

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.CommentDetailActivityBinding
import unnamed.BuriedPointTracker
import unnamed.gone
import unnamed.visible

import me.jessyan.autosize.internal.CustomAdapt

/**
 * Screen scaling comes from the CustomAdapt overrides further down, and layout and variable id
 * come from the BaseActivity overrides.
 */
class CommentDetailActivity :
    BaseActivity<CommentDetailActivityBinding, CommentDetailViewModel>(),
    CustomAdapt {
    /**
     * Set to true on the first count event whichever branch runs, so the automatic reply input can
     * only open for the first page delivered.
     */
    private var mDisplayedKeyBoard = false
    private var commentId: String? = null
    private var contentId: String? = null
    private var mSkeletonScreen: SkeletonScreen? = null
    /**
     * Read from the "needInput" extra, which startActivity here never puts, so it is null when the
     * activity is opened through that helper.
     */
    private var mNeedInput: String? = null
    override fun pageName(): String {
        return "content_comment_thread"
    }

    companion object {
        /**
         * Each argument is stored under a fixed key that initData and pageLogParams read back; cid
         * later becomes the view model's sourceId.
         */
        fun startActivity(
            context: Context,
            id: String?,
            contentName: String?,
            cid: String? = null,
            contentId: String? = null,
            keyTag: Boolean = false,
            keyExtras: Boolean = false,
            seriesId: String? = null,
            rootId: String? = null,
            rootType: String? = null,
        ) {
            val intent = Intent(context, CommentDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("contentName", contentName)
            intent.putExtra("cid", cid)
            intent.putExtra("contentId", contentId)
            intent.putExtra("keyTag", keyTag)
            intent.putExtra("KeyExtras", keyExtras)
            intent.putExtra("seriesId", seriesId)
            intent.putExtra("rootId", rootId)
            intent.putExtra("rootType", rootType)
            context.startActivity(intent)
        }
    }


    override fun initData() {
        // The placeholder stays over contentLayout until commentNumEvent or errorCodeEvent hides
        // it.
        mSkeletonScreen = Skeleton.bind(binding.contentLayout).shimmer(false)
            .load(R.layout.skeleton_bg_white_loading)
            .show()
        commentId = intent.getStringExtra("id")
        contentId = intent.getStringExtra("contentId")
        mNeedInput = intent.getStringExtra("needInput")
        val rootType = intent.getStringExtra("rootType")
        val rootId = intent.getStringExtra("rootId")
        // The dynamic is set only for a DYNAMIC root; other root types leave it unset.
        val dynamicInfo = if (rootType == "DYNAMIC") DynamicInfo().apply { id = rootId?.toLong() ?: 0L } else null
        viewModel.isCommentDetail = true
        // With no "id" extra, no request is made here.
        commentId?.apply {
            viewModel.initCommentData(
                intent.getStringExtra("seriesId"),
                "COMMENT",
                contentId,
                intent.getStringExtra("cid"),
                intent.getBooleanExtra("keyTag", false),
                "content_comment_thread",
                dynamicInfo
            )
            viewModel.threadId = this
            viewModel.getCommentData()
        }
        // Retry repeats the first load, restoring commentType and sourceId from the extras before
        // fetching again.
        binding.retryView.reLoadData {
            commentId?.apply {
                viewModel.commentType = "COMMENT"
                viewModel.threadId = this
                viewModel.sourceId = intent.getStringExtra("cid")
                viewModel.getCommentData()
            }
        }
    }

    override fun pageLogParams(): MutableMap<String, String> {
        return super.pageLogParams().apply {
            this["content_id"] = contentId.orEmpty()
            this["comment_id"] = commentId.orEmpty()
            this["source_type"] = intent.getStringExtra("sourceType").orEmpty()
        }
    }

    override fun finish() {
        super.finish()
        // Logged after super.finish, so every finish call records the exit, including a back
        // press.
        BuriedPointTracker.buriedPoint("content_comment_thread", "click") { map ->
            map["element_name"] = "exit_page_button"
            map["content_id"] = contentId
            map["thread_id"] = commentId
            map["livecourse_series_id"] = viewModel.seriesId()
        }
    }

    override fun initViewObservable() {
        viewModel.commentNumEvent.observe(this) {
            mSkeletonScreen?.hide()
            displayErrorView(false)
            it?.apply {
                // A first value of 1 marks the first page and ends the pull-to-refresh; any other
                // page ends load-more.
                if (it.first == 1) binding.commentRefreshLayout.finishRefresh()
                else binding.commentRefreshLayout.finishLoadMore()
                // Load-more stays enabled while the reported total exceeds the loaded items; for
                // example, 25 against 20 loaded keeps it on, and 20 against 20 turns it off.
                binding.commentRefreshLayout.setEnableLoadMore(it.second > viewModel.commentItems.size)
            }
            // Open the reply input once when requested and the thread has no replies yet
            if (!mNeedInput.isNullOrEmpty() && mNeedInput == "1" && !mDisplayedKeyBoard && viewModel.commentTotalEvent.value == 0) {
                mDisplayedKeyBoard = true
                replyComment()
            } else {
                // The flag is also set here, so later pages never trigger the automatic input.
                mDisplayedKeyBoard = true
                // An empty item list after a successful load swaps in the no-messages panel.
                if (viewModel.commentItems.size <= 0) displayNoMessages()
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
        viewModel.errorCodeEvent.observe(this) {
            mSkeletonScreen?.hide()
            // The title count is reset to 0 before the panel for the error is chosen.
            setTotalReplyMessageCount("0")
            // Three known codes map to dedicated panels; any other code shows the retry view with
            // the returned message.
            when (it.first) {
                "COMMENT_10001" -> displayNoMessages()
                "COMMENT_10005" -> displayCurseOffLine()
                "COMMENT_10006" -> displayDynamicNone()
                else -> displayErrorView(true, it.second)
            }
        }
        viewModel.commentTotalEvent.observe(this) {
            // A null or negative total is treated as an empty thread.
            if (it != null && it >= 0) setTotalReplyMessageCount(it.toString())
            else {
                setTotalReplyMessageCount("0")
                displayNoMessages()
            }
        }
        binding.editLayout.setOnClickListener(ClickListenerAdapter {
            replyComment()
        })
    }

    private fun replyComment() {
        // With no items there is no reply target, so the empty panel is shown instead.
        if (viewModel.commentItems.size > 0) {
            // The first item is used as the reply target. If its field holds null, nothing
            // happens.
            val field = viewModel.commentItems[0].courseCommentInfo
            field.get()?.apply {
                viewModel.commentAndReply(
                    field, this.commentId, this.accountId,
                    this.username, totalEvent = viewModel.commentTotalEvent
                )
            }

        } else {
            displayNoMessages()
        }
    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_comment_detail

    override fun initVariableId() = 3

    /**
     * Since isBaseOnWidth returns false, AutoSize scales this screen against a design height of
     * 768dp.
     */
    override fun getSizeInDp(): Float = 768f
    override fun isBaseOnWidth(): Boolean = false
    private fun refreshData() {
        commentId?.apply {
            viewModel.threadId = this
            // Pull-to-refresh clears sourceId, unlike retry, which sets it back to cid.
            viewModel.sourceId = null
            viewModel.getCommentData()
        }
    }

    private fun loadMoreData() {
        viewModel.getMoreCommentData()
    }

    private fun setTotalReplyMessageCount(count: String) {
        // The count string fills the placeholder of the total_message_reply_count resource in the
        // title bar.
        binding.titleBar.mTitleTxt.text = String.format(
            getString(R.string.total_message_reply_count), count
        )
    }

    private fun displayNoMessages() {
        // Each display helper hides the list, the input and the other panels before showing its
        // own, so only one state panel is visible.
        binding.commentRefreshLayout.gone()
        binding.editLayout.gone()
        binding.courseOffLineView.gone()
        binding.noDynamicComment.gone()
        binding.noCommentView.visible()
    }

    private fun displayCurseOffLine() {
        binding.commentRefreshLayout.gone()
        binding.editLayout.gone()
        binding.noCommentView.gone()
        binding.noDynamicComment.gone()
        binding.courseOffLineView.visible()
    }

    private fun displayDynamicNone() {
        binding.commentRefreshLayout.gone()
        binding.editLayout.gone()
        binding.courseOffLineView.gone()
        binding.noCommentView.gone()
        binding.noDynamicComment.visible()
    }

    /**
     * Called with true, it hides the list, the input and the retry view's own title bar and shows
     * the retry view with the given message. Called with false, as on every successful count
     * event, it restores the list and the input.
     */
    private fun displayErrorView(b: Boolean, type: String? = null) {
        if (b) {
            binding.commentRefreshLayout.gone()
            binding.editLayout.gone()
            binding.retryView.binding.titleBar.gone()
            binding.retryView.show(type)
        } else {
            binding.commentRefreshLayout.visible()
            binding.editLayout.visible()
            binding.retryView.gone()
        }
    }

}
