/*
 * Shows a paged, pull-to-refresh list of interactive messages and handles the delete and follow
 * actions raised from its rows. refreshData replaces the adapter contents with page 1, and
 * loadMoreData appends the next page. Both post a message-count event on success. The adapter is
 * built with the shared MessageViewModel, and row actions come back to the fragment as that view
 * model's events. The fragment then shows a bottom-menu dialog where one is needed and calls back
 * into the view model, whose success events remove or redraw rows. onLazyCreate has to run first,
 * since it creates the adapter and skeleton and starts the first refresh.
 */
package com.sysato.taurus.ui.personal.message.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.MessageInfo
import com.sysato.taurus.entity.MsgItem
import com.sysato.taurus_base.base.BaseLazyFragment
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.dialog.DialogType

import unnamed.ApiCallback
import unnamed.BaseRefreshBinding
import unnamed.CollectionUtils
import unnamed.CommonDialog
import unnamed.DialogMenuProvider.OnMenuItemSelectListener
import unnamed.MessageAdapter
import unnamed.MessageCountEvent
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.RefreshEvent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RouterFacade
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import unnamed.TaurusRepository
import unnamed.gone
import unnamed.visible

class MessageInteractiveFragment :
    BaseLazyFragment<BaseRefreshBinding, MessageViewModel>() {
    companion object {
        fun getInstance(): MessageInteractiveFragment {
            return MessageInteractiveFragment()
        }
    }

    private var mSkeletonScreen: SkeletonScreen? = null
    private var mMessageInteractionAdapter: MessageAdapter? = null
    /**
     * Also the full-page threshold: a page returning fewer than 30 items turns load-more off.
     */
    private val mPageSize = 30
    /**
     * Page number last requested, starting at 1. refreshData resets it to 1, and loadMoreData
     * raises it before the request and lowers it again on error, so a retry asks for the same
     * page.
     */
    private var mPageNumber = 1


    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_message_container
    }

    override fun initVariableId() = BR.messageViewModel

    @SuppressLint("NotifyDataSetChanged")
    override fun initViewObservable() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMoreData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }
        })
        // Fires after notifyDeleteItem has stored the row position and message, so the dialog only
        // has to confirm before viewModel.deleteItem sends the stored id.
        viewModel.mNotifyRemoveMessageEvent.observe(this) {
            deleteItem()
        }
        // The position comes from notifyDeleteItem and arrives only after the server delete
        // succeeded.
        viewModel.mRemoveMessageEvent.observe(this) {
            mMessageInteractionAdapter?.remove(it)
        }
        viewModel.mFollowEvent.observe(this) {
            followEvent(it)
        }
        // Fires after followRequest has written the returned status into the item, so a full
        // redraw shows the new follow state.
        viewModel.mRefreshAdapter.observe(this) {
            mMessageInteractionAdapter?.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onLazyCreate() {
        super.onLazyCreate()
        viewModel.logMessageEvent("display", "interaction_message")
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        // Starts empty, and rows receive the view model so they can raise delete and follow
        // events.
        mMessageInteractionAdapter = MessageAdapter(context, ArrayList(), viewModel)
        binding.recyclerView.adapter = mMessageInteractionAdapter
        // The placeholder stays until the first refreshData call hides it, on success or on error.
        mSkeletonScreen =
            Skeleton.bind(binding.divider).shimmer(false)
                .load(R.layout.item_skeleton).show()
        refreshData()

        // Applies a follow status posted elsewhere to the adapter's msgItem, if one is set, and
        // then redraws the list.
        RouterFacade.get("refresh_follow_status", String::class.java).observe(this, {
            mMessageInteractionAdapter?.apply {
                msgItem?.apply {
                    followStatus = it
                    notifyDataSetChanged()
                }
            }
        })
        // Only events whose action is "INTERACTIVE_MESSAGE" start autoRefresh, which reaches
        // refreshData through onRefresh.
        RouterFacade.get(
            "refresh_message_event",
            RefreshEvent::class.java
        ).observe(this) { hv ->
            hv.getRefreshAction()?.run {
                if (this == "INTERACTIVE_MESSAGE") {
                    binding.refreshLayout.autoRefresh()
                }
            }
        }
    }

    /**
     * The menu has a single entry, so index 0 is the delete choice; any other selection only
     * closes the dialog.
     */
    private fun deleteItem() {
        context?.run {
            CommonDialog.CommonDialogBuilder(this)
                .setDialogType(DialogType.BOTTOM_DELETE_MENU)
                .setBottomMenu(arrayListOf<Pair<String, Int>>().apply {
                    add(Pair(getString(R.string.personal_menu_message_delete), R.color.white))
                }).setOnItemSelectListener(object : OnMenuItemSelectListener {
                    override fun onItemSelect(i: Int, dialog: CommonDialog) {
                        dialog.dismiss()
                        if (i == 0) {
                            viewModel.deleteItem()
                        }
                    }
                }).show()
        }
    }

    /**
     * When isHeight() is true, the follow request is sent at once and logged as follow_button.
     * Otherwise a bottom menu with one unfollow entry must be chosen first, and then the same
     * followRequest is logged as unfollow_button. In the first log call the arguments are
     * positional, so accountId fills followAccountId.
     */
    private fun followEvent(it: MsgItem) {
        if (it.isHeight()) {
            viewModel.followRequest(it)
            viewModel.logMessageEvent(
                "click",
                "follow_button",
                it.id,
                it.businessType,
                null,
                it.accountId,
                it.getFollowStatusStringEn()
            )
        } else {
            context?.let { context ->
                val menu = mutableListOf(getString(R.string.unfollow) to 2131099751)
                CommonDialog.CommonDialogBuilder(context)
                    .setBottomMenu(menu)
                    .setBottomEndText(R.string.label_following_btn)
                    .setDialogType(DialogType.BOTTOM_COMMENT_MENU)
                    .setOnItemSelectListener(object : OnMenuItemSelectListener {
                        override fun onItemSelect(i: Int, dialog: CommonDialog) {
                            dialog.dismiss()
                            if (i == 0) {
                                viewModel.followRequest(it)
                                viewModel.logMessageEvent(
                                    "click",
                                    "unfollow_button",
                                    it.id,
                                    it.businessType,
                                    null,
                                    unFollowAccountId = it.accountId,
                                    relationshipStatus = it.getFollowStatusStringEn()
                                )
                            }
                        }
                    }).show()
            }
        }
    }

    private fun loadMoreData() {
        mPageNumber++
        TaurusRepository.getInstance()
            .getMessageList(
                mPageNumber,
                mPageSize,
                "INTERACTIVE_MESSAGE",
                object : ApiCallback<List<MessageInfo>>() {
                    override fun onSuccess(messageInfoList: List<MessageInfo>?) {
                        RouterFacade.get("refresh_message_count").post(
                            MessageCountEvent(
                                true
                            )
                        )
                        // An empty page means nothing is left: load-more is switched off and the
                        // adapter is left unchanged.
                        if (messageInfoList.isNullOrEmpty()) {
                            binding.refreshLayout.setEnableLoadMore(false)
                        } else {
                            mMessageInteractionAdapter?.addAllData(messageInfoList)
                            // For example, 30 returned items keep load-more on, while 12 mark this
                            // as the last page.
                            binding.refreshLayout.setEnableLoadMore(
                                messageInfoList.size >= mPageSize
                            )
                        }

                        binding.refreshLayout.finishLoadMore()
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        // For example, a failed request for page 3 goes back to 2, so the next
                        // pull asks for page 3 again. The value is never allowed below 0.
                        mPageNumber--
                        if (mPageNumber < 0) {
                            mPageNumber = 0
                        }
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                        ToastUtils.showToast(R.string.commom_load_error)
                    }
                })
    }

    private fun refreshData() {
        // Kept so that onError can restore the page shown before this refresh.
        val previousPage = mPageNumber
        mPageNumber = 1
        TaurusRepository.getInstance()
            .getMessageList(
                mPageNumber,
                mPageSize,
                "INTERACTIVE_MESSAGE",
                object : ApiCallback<List<MessageInfo>>() {
                    override fun onSuccess(messageInfoList: List<MessageInfo>?) {
                        RouterFacade.get("refresh_message_count").post(
                            MessageCountEvent(
                                true
                            )
                        )
                        mSkeletonScreen?.hide()
                        // An empty result shows emptyText in place of the list and disables
                        // load-more.
                        if (CollectionUtils.isEmpty(messageInfoList)) {
                            binding.emptyText.visible()
                            binding.refreshLayout.gone()
                            binding.refreshLayout.setEnableLoadMore(false)
                        } else {
                            binding.emptyText.gone()
                            binding.refreshLayout.visible()
                            // setList replaces all loaded pages with this first page.
                            mMessageInteractionAdapter?.setList(messageInfoList)
                            binding.refreshLayout.setEnableLoadMore(
                                messageInfoList!!.size >= mPageSize
                            )
                        }

                        binding.refreshLayout.finishRefresh()
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        // After a failed refresh the page goes back to the last page shown, or to 0
                        // when the list is empty, so a following load-more requests the next page.
                        mPageNumber =
                            if ((mMessageInteractionAdapter?.itemCount ?: 0) > 0) previousPage else 0
                        mSkeletonScreen?.hide()
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                        ToastUtils.showToast(R.string.commom_load_error)
                    }
                })
    }


}
