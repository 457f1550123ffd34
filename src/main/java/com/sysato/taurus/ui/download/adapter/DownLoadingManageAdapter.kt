/*
 * Shows in-progress downloads as swipeable cards, each bound from one shared, in-place-mutated
 * DownloadInfo list and reporting user actions to the view model through its LiveData values. A
 * full bind sets every view and click handler. Partial rebinds are triggered by string payloads
 * ("refresh_select_all", "close_all_swipe_layout", "update_progress") and touch only the selection
 * icon, the swipe state or the status row. When a card starts opening, the close payload goes to
 * every other row. Callers change the list through the insert, remove and updateData methods, then
 * use the refresh methods to redraw.
 */
package com.sysato.taurus.ui.download.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.sysato.taurus.R
import com.sysato.taurus.entity.DownloadInfo
import com.sysato.taurus.swipe.CustomSwipeLayout
import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout

import unnamed.AppContext
import unnamed.DownLoadingManageViewModel
import unnamed.GlideImageLoader
import unnamed.SwipeRecyclerAdapter
import unnamed.SafeClickListener2

/**
 * downLoadData is public and edited in place, and every position argument indexes straight into
 * it, so positions must match the list's current order.
 */
internal class DownLoadingManageAdapter(
    val downLoadData: MutableList<DownloadInfo>,
    private val downLoadingManageViewModel: DownLoadingManageViewModel
) : SwipeRecyclerAdapter<DownLoadingManageAdapter.LoadingViewHolder>() {

    /**
     * Position of the card whose swipe last started opening, or null before any swipe; it lets a
     * repeated open of the same card skip the close broadcast.
     */
    private var expandedPosition: Int? = null

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mSwipeLayout: SwipeLayout = itemView.findViewById<CustomSwipeLayout>(R.id.swipe_layout_card)
        val mBottomView: TextView = itemView.findViewById(R.id.btn_delete)
        val mTopView: ConstraintLayout = itemView.findViewById(R.id.bottom_view)
        val deleteSelect: ImageView = itemView.findViewById(R.id.delete_select)
        val tvCourseName: TextView = itemView.findViewById(R.id.tv_course_name)
        val tvCoachName: TextView = itemView.findViewById(R.id.tv_coach_name)
        val deleteSelectBg: ConstraintLayout = itemView.findViewById(R.id.delete_select_bg)
        val tvLevel: TextView = itemView.findViewById(R.id.tv_level)
        val tvDesc: TextView = itemView.findViewById(R.id.tv_desc)
        val finishTagView: View = itemView.findViewById(R.id.course_finish_tag_view)
        val finishTimeView: TextView = itemView.findViewById(R.id.course_finish_time)
        val coachImageView: ImageView = itemView.findViewById(R.id.coach_img)
        val downLoadingTxt: TextView = itemView.findViewById(R.id.down_loading_txt)
        val downLoadingProgress: ProgressBar = itemView.findViewById(R.id.down_loading_progress)
    }

    // Closes the other items' swipe layouts when this one starts opening
    private inner class SwipeOpenListener(private val holder: LoadingViewHolder) :
        SimpleSwipeListener() {
        override fun onStartOpen(layout: SwipeLayout?) {
            // Read at swipe time rather than bind time, so the row's current adapter position is
            // used even after inserts or removals.
            val position = holder.bindingAdapterPosition
            if (expandedPosition == null || position != expandedPosition) {
                expandedPosition = position
                // The two ranges leave out the opening row itself: with 5 items and position 2,
                // rows 0–1 get the payload through (0, 2) and rows 3–4 through (3, 5 - 2 - 1 = 2).
                notifyItemRangeChanged(0, position, "close_all_swipe_layout")
                notifyItemRangeChanged(position + 1, downLoadData.size - position - 1, "close_all_swipe_layout")
            }
        }
    }

    override fun getItemCount(): Int {
        return if (downLoadData.isNotEmpty()) downLoadData.size else 0

    }

    /**
     * After add, the new item is at size - 1, which is the index reported as inserted; the true
     * value then tells the view model's observers to refresh the delete text.
     */
    fun insertDownLoadingItem(downLoadInfo: DownloadInfo) {
        downLoadData.add(downLoadInfo)
        notifyItemInserted(downLoadData.size - 1)
        downLoadingManageViewModel.mUpdateDeleteTxtData.value = true
    }

    /**
     * Sends the close payload to every row, so any open swipe layout closes without a full rebind.
     */
    fun refreshSwipeLayout() {
        notifyItemRangeChanged(0, downLoadData.size, "close_all_swipe_layout")
    }

    /**
     * When notify is false the caller must notify the adapter itself; on an empty list nothing
     * happens, otherwise the position must be in range or removeAt throws.
     */
    fun removeDownLoadItem(position: Int, notify: Boolean = true) {
        if (downLoadData.isNotEmpty()) {
            downLoadData.removeAt(position)
            if (notify) {
                notifyItemRemoved(position)
            }
        }
    }

    /**
     * Only redraws each row's checkbox from its selectedItem flag, so callers set the flags before
     * calling this.
     */
    fun selectAllItem() {
        notifyItemRangeChanged(0, downLoadData.size, "refresh_select_all")
    }

    /**
     * Copies the fields onto the existing object instead of replacing it, so click handlers that
     * captured that object see the new values and flags such as selectedItem are kept; nothing is
     * notified, so follow with updateDownLoadingItem.
     */
    fun updateData(position: Int, downLoadInfo: DownloadInfo) {
        val item = downLoadData[position]
        item.bdl = downLoadInfo.bdl
        item.cid = downLoadInfo.cid
        item.len = downLoadInfo.len
        item.pdl = downLoadInfo.pdl
        item.st = downLoadInfo.st
        item.ut = downLoadInfo.ut
        item.state = downLoadInfo.state
    }

    /**
     * Redraws only the status text and progress bar of every row; an empty list sends nothing.
     */
    fun updateDownLoadingItem() {
        if (downLoadData.isNotEmpty()) {
            notifyItemRangeChanged(0, downLoadData.size, "update_progress")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadingViewHolder {
        val mHeaderBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_down_loading,
            parent,
            false
        )
        // Hands the view model to the layout binding under the given variable id.
        mHeaderBinding.setVariable(81, downLoadingManageViewModel)
        val holder = LoadingViewHolder(mHeaderBinding.root)
        // The listener is attached once when the holder is created, not on each bind, so recycled
        // holders do not collect extra listeners.
        holder.mSwipeLayout.addSwipeListener(SwipeOpenListener(holder))
        return holder
    }

    override fun onBindViewHolder(
        viewHolderLoading: LoadingViewHolder,
        position: Int
    ) {
        val downLoadInfo = downLoadData[position]
        // selectTagVisible shows or hides the checkbox area used when picking items to delete.
        viewHolderLoading.deleteSelectBg.visibility = if (downLoadInfo.selectTagVisible) View.VISIBLE else View.GONE
        selectDeleteIcons(viewHolderLoading, downLoadInfo)
        viewHolderLoading.mSwipeLayout.showMode = SwipeLayout.ShowMode.PullOut
        // Besides enabling swiping, this value decides which tap handler is installed below,
        // because isSwipeEnabled is read back later in this bind.
        viewHolderLoading.mSwipeLayout.setSwipeEnabled(downLoadInfo.swipeAble)
        viewHolderLoading.mSwipeLayout.isClickToClose = true
        GlideImageLoader.loadDefault(
            viewHolderLoading.coachImageView,
            downLoadInfo.overview,
            R.drawable.bg_loading,
            0
        )
        // pdl is shown on a 0–100 scale; when it is null the progress value is not set here.
        viewHolderLoading.downLoadingProgress.max = 100
        downLoadInfo.pdl?.let {
            viewHolderLoading.downLoadingProgress.progress = it
        }
        // State 1 shows one text with the bar visible, 2 shows the waiting text with the bar
        // hidden, and any other value shows a third text with the bar visible; updateProgress
        // keeps the same mapping for payload rebinds.
        when (downLoadInfo.state) {
            1 -> {
                viewHolderLoading.downLoadingTxt.text = AppContext.getContext().getString(2132018259)
                viewHolderLoading.downLoadingProgress.visibility = View.VISIBLE
            }
            2 -> {
                viewHolderLoading.downLoadingTxt.text = AppContext.getContext().getString(R.string.waiting_down_load)
                viewHolderLoading.downLoadingProgress.visibility = View.GONE

            }
            else -> {
                viewHolderLoading.downLoadingTxt.text = AppContext.getContext().getString(2132018257)
                viewHolderLoading.downLoadingProgress.visibility = View.VISIBLE
            }
        }
        viewHolderLoading.tvCourseName.text = downLoadInfo.courseName
        viewHolderLoading.tvCoachName.text = downLoadInfo.coachShortName
        // The level and duration labels are hidden when their text is null or empty, but their
        // text is still set either way.
        if (downLoadInfo.level.isNullOrEmpty()) {
            viewHolderLoading.tvLevel.visibility = View.GONE
        } else {
            viewHolderLoading.tvLevel.visibility = View.VISIBLE
        }
        viewHolderLoading.tvLevel.text = downLoadInfo.level

        if (downLoadInfo.duration.isNullOrEmpty()) {
            viewHolderLoading.tvDesc.visibility = View.GONE
        } else {
            viewHolderLoading.tvDesc.visibility = View.VISIBLE
        }
        viewHolderLoading.tvDesc.text = downLoadInfo.duration

        // The finish tag and time are shown when finishTime is null or any non-zero value; only 0
        // hides them.
        if (downLoadInfo.finishTime == null || downLoadInfo.finishTime != 0L) {
            //已完成
            viewHolderLoading.finishTagView.visibility = View.VISIBLE
            viewHolderLoading.finishTimeView.visibility = View.VISIBLE
            viewHolderLoading.finishTimeView.text = downLoadInfo.finishTimeText
        } else {
            //未完成
            viewHolderLoading.finishTagView.visibility = View.GONE
            viewHolderLoading.finishTimeView.visibility = View.GONE
        }
        // With swiping on, a tap closes open swipes and opens the course details when courseInfo
        // is present; with swiping off, a tap toggles selection instead.
        if (viewHolderLoading.mSwipeLayout.isSwipeEnabled) {
            viewHolderLoading.mTopView.setOnClickListener(SafeClickListener2 {
                //          关闭所有已打开的滑动布局
                refreshSwipeLayout()
                val info = downLoadInfo.courseInfo
                if (info != null) {
                    downLoadingManageViewModel.routeCourseDetail(info)
                }
            })
        } else {
            viewHolderLoading.mTopView.setOnClickListener {
                // Flips the flag on the shared list item, so selection survives rebinds, then
                // redraws the icon and signals the view model.
                downLoadInfo.selectedItem = !downLoadInfo.selectedItem
                selectDeleteIcons(viewHolderLoading, downLoadInfo)
                downLoadingManageViewModel.mUpdateDeleteTxtData.value = true
            }
        }
        // The delete button closes this card and posts a one-item list to mDeleteLiveData; the
        // adapter does not remove the item from downLoadData here.
        viewHolderLoading.mBottomView.setOnClickListener(SafeClickListener2 {
            viewHolderLoading.mSwipeLayout.close()
            val downLoadInfos =
                ArrayList<DownloadInfo>()
            downLoadInfos.add(downLoadInfo)
            downLoadingManageViewModel.mDeleteLiveData.value = downLoadInfos
        })

        // Same toggle as the card tap in selection mode, so both the checkbox area and the card
        // select the item.
        viewHolderLoading.deleteSelectBg.setOnClickListener {
            downLoadInfo.selectedItem = !downLoadInfo.selectedItem
            selectDeleteIcons(viewHolderLoading, downLoadInfo)
            downLoadingManageViewModel.mUpdateDeleteTxtData.value = true
        }
    }

    override fun onBindViewHolder(
        viewHolder: LoadingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, super forwards to the two-argument onBindViewHolder for a full bind;
        // otherwise only the views named by the payloads are updated.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, position, payloads)
        } else {
            val downLoadInfo = downLoadData[position]
            refreshItemViews(viewHolder, payloads, downLoadInfo)
        }
    }

    private fun refreshItemViews(
        viewHolder: LoadingViewHolder,
        payloads: MutableList<Any>,
        downLoadInfo: DownloadInfo
    ) {
        // Several payloads can arrive together for one row; each is applied in turn, and unknown
        // values are ignored.
        payloads.forEach { p ->
            if (p == "refresh_select_all") {
                selectDeleteIcons(viewHolder, downLoadInfo)
            }
            if (p == "close_all_swipe_layout") {
                closeAllSwipeLayout(viewHolder)
            }
            if (p == "update_progress") {
                updateProgress(viewHolder, downLoadInfo)
            }
        }
    }

    private fun selectDeleteIcons(
        viewHolder: LoadingViewHolder,
        downLoadInfo: DownloadInfo
    ) {
        if (downLoadInfo.selectedItem) {
            viewHolder.deleteSelect.setImageResource(R.mipmap.ic_delete_checked)
        } else {
            viewHolder.deleteSelect.setImageResource(R.mipmap.ic_delete_un_check)
        }
    }

    private fun closeAllSwipeLayout(viewHolder: LoadingViewHolder) {
        // Closes only if the layout is not already closed, so closed rows are left as they are.
        if (viewHolder.mSwipeLayout.openStatus != SwipeLayout.Status.Close) {
            viewHolder.mSwipeLayout.close()
        }
    }

    private fun updateProgress(
        viewHolder: LoadingViewHolder,
        downLoadInfo: DownloadInfo
    ) {
        // Unlike the full bind, progress is only set in state 1, when the bar is visible.
        when (downLoadInfo.state) {
            1 -> {
                viewHolder.downLoadingTxt.text = AppContext.getContext().getString(2132018259)
                viewHolder.downLoadingProgress.visibility = View.VISIBLE
                downLoadInfo.pdl?.let {
                    viewHolder.downLoadingProgress.progress = it
                }
            }
            2 -> {
                viewHolder.downLoadingTxt.text =
                    AppContext.getContext().getString(R.string.waiting_down_load)
                viewHolder.downLoadingProgress.visibility = View.GONE

            }
            else -> {
                viewHolder.downLoadingTxt.text =
                    AppContext.getContext().getString(2132018257)
                viewHolder.downLoadingProgress.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Every position uses the same swipe layout id that the holder looks up.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe_layout_card
    }
}
