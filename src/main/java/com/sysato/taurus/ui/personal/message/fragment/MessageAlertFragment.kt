/*
 * Shows a paged list of system-notification messages with pull-to-refresh and load-more.
 * onLazyCreate sets up the RecyclerView, adapter, divider and a skeleton placeholder, then loads
 * page 1 through refreshData. The refresh layout's listener sends pulls to refreshData and
 * loadMoreData, which share mPageNumber and mPageSize and write their results into the adapter.
 * View model observers remove items, open the delete menu and toggle reserve buttons, which also
 * add or remove a calendar event.
 */
package com.sysato.taurus.ui.personal.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.MessageInfo
import com.sysato.taurus.entity.MessageSystemReserveInfo
import com.sysato.taurus.ui.personal.message.adapter.MessageAlertAdapter
import com.sysato.taurus_base.base.BaseLazyFragment
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.utils.CalendarReminderUtils
import com.sysato.taurus_common.widget.itemdecoration.DividerItemDecoration
import unnamed.ApiCallback
import unnamed.BaseRefreshBinding
import unnamed.CollectionUtils
import unnamed.CommonDialog
import unnamed.DialogMenuProvider
import unnamed.MessageCountEvent
import unnamed.RefreshEvent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.RouterFacade
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import unnamed.TaurusRepository
import unnamed.gone
import unnamed.visible

/**
 * 系统通知界面
 */
class MessageAlertFragment : BaseLazyFragment<BaseRefreshBinding, MessageViewModel>() {

    /**
     * Created in onLazyCreate, so before that point every adapter call made through safe access
     * does nothing.
     */
    private var mMessageAlertAdapter: MessageAlertAdapter? = null
    private var mSkeletonScreen: SkeletonScreen? = null

    private val mPageSize = 30
    /**
     * The page that was last requested, starting at 1. loadMoreData and refreshData both change
     * it.
     */
    private var mPageNumber = 1

    /**
     * Increments the page before requesting it, then appends the result. Load-more stays enabled
     * only while a page comes back full: 30 items keeps it on, and 12 items turns it off.
     */
    private fun loadMoreData() {
        mPageNumber++
        TaurusRepository.getInstance().getMessageList(mPageNumber, mPageSize,
            "SYSTEM_NOTIFICATION", object : ApiCallback<List<MessageInfo?>>() {
                override fun onSuccess(list: List<MessageInfo?>?) {
                    // Each successful load posts this event, which clears the system notification
                    // count.
                    RouterFacade.get("refresh_message_count")
                        .post(MessageCountEvent(clearSystemNotificationCount = true))
                    // An empty or null page means there is nothing more to load, so paging stops.
                    if (list.isNullOrEmpty()) {
                        binding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        mMessageAlertAdapter?.addAllData(list as MutableList<MessageInfo>)
                        binding.refreshLayout.setEnableLoadMore(list.size >= mPageSize)
                    }
                    binding.refreshLayout.finishLoadMore()
                }

                override fun onError(code: String?, message: String?) {
                    // Undoes the increment so that a retry requests the same page. For example, a
                    // failed page 3 goes back to 2. The value is clamped so it never drops below
                    // 0.
                    mPageNumber--
                    if (mPageNumber < 0) {
                        mPageNumber = 0
                    }
                    // Both animations are finished because this callback cannot tell which gesture
                    // is still running.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    ToastUtils.showToast(R.string.network_error)
                }
            })
    }

    /**
     * Resets to page 1 and replaces the adapter contents. It keeps the previous page so the error
     * path can restore it.
     */
    private fun refreshData() {
        val previousPage = mPageNumber
        mPageNumber = 1
        TaurusRepository.getInstance().getMessageList(mPageNumber, mPageSize,
            "SYSTEM_NOTIFICATION", object : ApiCallback<List<MessageInfo?>>() {
                override fun onSuccess(list: List<MessageInfo?>?) {
                    RouterFacade.get("refresh_message_count")
                        .post(MessageCountEvent(clearSystemNotificationCount = true))
                    // The skeleton is hidden on the first response, whether it succeeds or fails.
                    mSkeletonScreen?.hide()
                    if (CollectionUtils.isEmpty(list)) {
                        // An empty first page shows the empty text and hides the whole refresh
                        // layout.
                        binding.emptyText.visible()
                        binding.refreshLayout.gone()
                        binding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        binding.emptyText.gone()
                        binding.refreshLayout.visible()
                        mMessageAlertAdapter?.setList(list as MutableList<MessageInfo>)
                        // For example, a first page of 30 items enables load-more, and a page of
                        // 29 leaves it disabled.
                        binding.refreshLayout.setEnableLoadMore(list!!.size >= mPageSize)
                    }
                    binding.refreshLayout.finishRefresh()
                }

                override fun onError(code: String?, message: String?) {
                    // After a failed refresh the page goes back to the last page shown, or to 0
                    // when the list is empty, so a following load-more requests the next page.
                    mPageNumber = if ((mMessageAlertAdapter?.itemCount ?: 0) > 0) previousPage else 0
                    mSkeletonScreen?.hide()
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    ToastUtils.showToast(R.string.network_error)
                }
            })
    }

    private fun refreshSystemReverseBtn(info: MessageSystemReserveInfo) {
        // The button state is updated before the calendar entry is added or removed, and it
        // changes even if the calendar call does nothing.
        mMessageAlertAdapter?.updateReserveButtonItem(info.msgId, info.isLiveReserved)
        // Fills courseTitle into the title and description format strings. A missing start time is
        // passed as 0L. A reserved item adds the event, and an unreserved one deletes it.
        CalendarReminderUtils.handleCalendarEvent(
            activity,
            eventTitle = String.format(
                getString(R.string.calendar_event_title),
                info.courseTitle
            ),
            eventDesc = String.format(
                getString(R.string.calendar_event_des),
                info.courseTitle
            ),
            eventBeginTime = info.courseStartTime ?: 0L,
            mode = if (info.isLiveReserved) CalendarReminderUtils.CalendarEventMode.ADD else CalendarReminderUtils.CalendarEventMode.DELETE
        )
    }

    override fun initVariableId(): Int {
        // Binds the view model to the layout's viewModel variable.
        return BR.viewModel
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_message_container
    }

    /**
     * Routes refresh gestures to the two loaders and reacts to the view model's removal,
     * delete-prompt and reserve-button events.
     */
    override fun initViewObservable() {
        // 下拉刷新、上拉加载的监听
        binding.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMoreData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }

        })
        // 刷新Adapter
        viewModel.mRemoveMessageEvent.observe(this) {
            // Removes the item that the view model emits after a deletion.
            mMessageAlertAdapter?.remove(it)
        }
        // 显示删除消息窗口
        viewModel.mNotifyRemoveMessageEvent.observe(this) {
            // Nothing is shown if the fragment is no longer attached to a context.
            context?.let { ctx ->
                CommonDialog.CommonDialogBuilder(ctx)
                    .setDialogType(DialogType.BOTTOM_DELETE_MENU)
                    .setBottomMenu(arrayListOf(getString(R.string.delete) to R.color.color_EC1899))
                    .setOnItemSelectListener(object : DialogMenuProvider.OnMenuItemSelectListener {
                        override fun onItemSelect(position: Int, dialog: CommonDialog) {
                            dialog.dismiss()
                            // The menu has a single entry, so position 0 is the delete action.
                            if (position == 0) {
                                viewModel.apply {
                                    // Logs the pending mDeleteMessageInfo before deleteItem runs.
                                    logMessageEvent(
                                        "click",
                                        "delete_message_item",
                                        mDeleteMessageInfo?.id,
                                        mDeleteMessageInfo?.businessType
                                    )
                                    deleteItem()
                                }
                            }
                        }

                    })
                    .show()
            }
        }
        viewModel.mRefreshSystemBtn.observe(this) {
            refreshSystemReverseBtn(it)
        }
    }

    companion object {
        /**
         * Returns a new fragment with no arguments.
         */
        fun getInstance(): MessageAlertFragment {
            return MessageAlertFragment()
        }
    }

    /**
     * Runs the first display setup: it logs a display event, builds the vertical list with a
     * divider inset on both sides, and starts the first load.
     */
    override fun onLazyCreate() {
        super.onLazyCreate()
        viewModel.logMessageEvent("display", "system_message")
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        mMessageAlertAdapter = MessageAlertAdapter(viewModel = viewModel)
        context?.let {
            binding.recyclerView.addItemDecoration(
                DividerItemDecoration.Builder(it)
                    .colorResId(R.color.color_00DBD7)
                    .sizeResId(R.dimen.common_1_dp)
                    .marginResId(
                        R.dimen.common_24_dp,
                        R.dimen.common_24_dp
                    ).build()
            )
        }
        binding.recyclerView.adapter = mMessageAlertAdapter
        // The skeleton is bound to binding.divider and stays visible until refreshData's first
        // callback hides it.
        mSkeletonScreen = Skeleton.bind(binding.divider).shimmer(false)
            .load(R.layout.layout_skeleton_message_list).show()
        refreshData()
        RouterFacade.get("refresh_message_event", RefreshEvent::class.java)
            .observe(this) {
                // Only events for SYSTEM_NOTIFICATION count. autoRefresh plays the pull animation
                // and fires onRefresh, which calls refreshData.
                if (it.refreshAction == "SYSTEM_NOTIFICATION") {
                    binding.refreshLayout.autoRefresh()
                }
            }
    }
}
