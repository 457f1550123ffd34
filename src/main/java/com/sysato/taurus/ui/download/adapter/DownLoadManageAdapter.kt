/*
 * Binds a RecyclerView of download entries as two row kinds: one in-progress row that summarises a
 * map of DownloadInfo values, and rows for finished courses. Each full bind runs
 * handleCommonLogic. It fills texts and images and sets the swipe and selection state. It also
 * wires taps to the DetailViewModel's routing calls or to its LiveData values for deletion and the
 * selection signal. The public refresh methods post string payloads, and the payload bind turns
 * them into partial updates. The swipe listeners write openedPosition and call refreshSwipeLayout,
 * which pushes a close request to every row.
 */
package com.sysato.taurus.ui.download.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.entity.DownLoadContent
import com.sysato.taurus.entity.DownloadInfo
import com.sysato.taurus.swipe.CustomSwipeLayout
import com.daimajia.swipe.SwipeLayout
import com.sysato.taurus.ui.download.DownLoadItemType
import unnamed.DetailViewModel
import unnamed.ImageLoader
import unnamed.SwipeRecyclerAdapter
import unnamed.SafeClickListener2

/**
 * downLoadData is changed in place by the insert and remove methods, and its indices are the
 * adapter positions.
 */
class DownLoadManageAdapter(val downLoadData : MutableList<DownLoadContent>, private val downLoadViewModel: DetailViewModel): SwipeRecyclerAdapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return if (downLoadData.isNotEmpty()) downLoadData.size else 0
    }

    /**
     * Position of the row whose swipe last started opening, written only by the swipe listeners
     * and null until the first swipe. For example, opening row 3 after row 1 changes it to 3 and
     * triggers a close-all refresh, while reopening row 3 does nothing.
     */
    var openedPosition: Int? = null

    /**
     * Only DOWN_LOADING entries map to type 0, and every other itemType maps to 1. The same 0/1
     * split picks the layout in getLayoutResourceId and the holder class in onCreateViewHolder, so
     * all three must change together.
     */
    override fun getItemViewType(position: Int): Int {
        return when(downLoadData[position].itemType) {
            DownLoadItemType.DOWN_LOADING -> {
                0
            }
            else -> 1
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), getLayoutResourceId(viewType), parent, false)

        binding.setVariable(81, downLoadViewModel)
        val root = binding.root
        return if (viewType == 0) DownLoadingViewHolder(root) else LoadedViewHolder(root)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The holder class always follows the view type chosen in onCreateViewHolder, which is why
        // the casts in the two handlers hold.
        if (viewHolder.itemViewType == 0) {
            handleDownLoadingItem(viewHolder, position)
        } else {
            handleLoadedItem(viewHolder, position)
        }
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind and goes to the superclass. Otherwise only the
        // payload-driven partial updates run, with the holder cast chosen by view type.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, position, payloads)
        } else {
            val downLoadContent = downLoadData[position]
            if (viewHolder.itemViewType == 0) {
                refreshItemViews(viewHolder as DownLoadingViewHolder, null, payloads, downLoadContent)
            } else {
                refreshItemViews(null, viewHolder as LoadedViewHolder, payloads, downLoadContent)
            }
        }
    }

    private fun handleDownLoadingItem(holder: RecyclerView.ViewHolder, position: Int) {
        handleCommonLogic(holder as DownLoadingViewHolder, null, downLoadData[position], position)
    }

    private fun handleLoadedItem(holder: RecyclerView.ViewHolder, position: Int) {
        handleCommonLogic(null, holder as LoadedViewHolder, downLoadData[position], position)
    }

    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe_layout_card
    }

    /**
     * On each call exactly one of the two holders is non-null, and the safe calls make every line
     * aimed at the other kind a no-op. The listeners capture downLoadContent and position from
     * this bind, so every bind must register them again.
     */
    @SuppressLint("ClickableViewAccessibility", "CheckResult")
    private fun handleCommonLogic(viewHolderLoading: DownLoadingViewHolder?, viewHolderLoaded: LoadedViewHolder?, downLoadContent: DownLoadContent, position: Int) {

        if (downLoadContent.selectTagVisible) {
            viewHolderLoading?.deleteSelectBg?.visibility = View.VISIBLE
            viewHolderLoaded?.deleteSelectBg?.visibility = View.VISIBLE
        } else {
            viewHolderLoading?.deleteSelectBg?.visibility = View.GONE
            viewHolderLoaded?.deleteSelectBg?.visibility = View.GONE
        }


        setLoadingCount(viewHolderLoading, downLoadContent)

        selectDeleteIcons(viewHolderLoading, viewHolderLoaded, downLoadContent)

        setLoadingBgInfo(viewHolderLoading, downLoadContent)

        setLoadedBgInfo(viewHolderLoaded, downLoadContent)

        // swipeAble decides whether the row can be swiped and also, further down, what a tap on
        // the row body does.
        viewHolderLoading?.mSwipeLayout?.isSwipeEnabled = downLoadContent.swipeAble
        viewHolderLoaded?.mSwipeLayout?.isSwipeEnabled = downLoadContent.swipeAble

        viewHolderLoading?.mSwipeLayout?.showMode = SwipeLayout.ShowMode.PullOut
        viewHolderLoaded?.mSwipeLayout?.showMode = SwipeLayout.ShowMode.PullOut

        viewHolderLoading?.mSwipeLayout?.setClickToClose(true)
        viewHolderLoaded?.mSwipeLayout?.setClickToClose(true)

        // Toggling selection flips the entry's flag, redraws the checkbox at once, and signals
        // mUpdateDeleteTxtData with true.
        viewHolderLoading?.deleteSelectBg?.setOnClickListener {
            downLoadContent.selectedItem = !downLoadContent.selectedItem
            selectDeleteIcons(viewHolderLoading,viewHolderLoaded,downLoadContent)
            downLoadViewModel.mUpdateDeleteTxtData.value = true
        }

        viewHolderLoaded?.deleteSelectBg?.setOnClickListener {
            downLoadContent.selectedItem = !downLoadContent.selectedItem
            selectDeleteIcons(viewHolderLoading,viewHolderLoaded,downLoadContent)
            downLoadViewModel.mUpdateDeleteTxtData.value = true
        }

        // let runs only when this holder is present, and the value it reads is the isSwipeEnabled
        // just assigned from swipeAble.
        viewHolderLoading?.mSwipeLayout?.isSwipeEnabled?.let {
            if (it) {
                // Swipeable row: a tap first asks every row to close its swipe. It then passes the
                // DownloadInfo values of downLoadSyncData, in map order, to
                // routeDownLoadingActivity; a null map sends an empty list.
                viewHolderLoading.mTopView.setOnClickListener(SafeClickListener2 { _ ->
                    // 点击item的时候，全部复位一次
                    refreshSwipeLayout()
                    val sendList = arrayListOf<DownloadInfo>()
                    downLoadContent.downLoadSyncData?.forEach { entry ->
                        sendList.add(entry.value)
                    }
                    downLoadViewModel.routeDownLoadingActivity(downLoadingData = sendList)
                })
            } else {
                // Non-swipeable row: the whole body acts as the selection toggle, the same as the
                // checkbox area.
                viewHolderLoading.mTopView.setOnClickListener {
                    downLoadContent.selectedItem = !downLoadContent.selectedItem
                    selectDeleteIcons(viewHolderLoading,viewHolderLoaded,downLoadContent)
                    downLoadViewModel.mUpdateDeleteTxtData.value = true
                }
            }
        }

        viewHolderLoaded?.mSwipeLayout?.isSwipeEnabled?.let {
            if (it) {
                viewHolderLoaded.mTopView.setOnClickListener(SafeClickListener2 { _ ->
                    // 点击item的时候，全部复位一次
                    refreshSwipeLayout()
                    // Nothing is routed if the entry has no downLoadedData or no courseInfo.
                    downLoadContent.downLoadedData?.courseInfo?.let { it1 ->
                        downLoadViewModel.routeCourseDetail(
                            it1
                        )
                    }
                })
            } else {
                viewHolderLoaded.mTopView.setOnClickListener {
                    downLoadContent.selectedItem = !downLoadContent.selectedItem
                    selectDeleteIcons(viewHolderLoading,viewHolderLoaded,downLoadContent)
                    downLoadViewModel.mUpdateDeleteTxtData.value = true
                }
            }
        }

        // Delete button: closes this row's swipe, then posts a one-element list holding this entry
        // to mDeleteLiveData. downLoadData itself is not changed here.
        viewHolderLoading?.mBottomView?.setOnClickListener(SafeClickListener2 { _ ->
            viewHolderLoading.mSwipeLayout.close()
            val needDeleteList = mutableListOf<DownLoadContent>()
            needDeleteList.add(downLoadContent)
            downLoadViewModel.mDeleteLiveData.value = needDeleteList
        })

        viewHolderLoaded?.mBottomView?.setOnClickListener(SafeClickListener2 { _ ->
            viewHolderLoaded.mSwipeLayout.close()
            val needDeleteList = mutableListOf<DownLoadContent>()
            needDeleteList.add(downLoadContent)
            downLoadViewModel.mDeleteLiveData.value = needDeleteList
        })

        // Add Listeners
        viewHolderLoading?.let { h ->
            h.swipeListener?.let { h.mSwipeLayout.removeSwipeListener(it) }
            // The previous listener is detached first. Recycled holders are rebound many times,
            // and each listener carries the position of the bind that made it.
            h.swipeListener = DownLoadingSwipeListener(position, this).also { h.mSwipeLayout.addSwipeListener(it) }
        }

        viewHolderLoaded?.let { h ->
            h.swipeListener?.let { h.mSwipeLayout.removeSwipeListener(it) }
            h.swipeListener = DownLoadedSwipeListener(position, this).also { h.mSwipeLayout.addSwipeListener(it) }
        }
    }

    /**
     * Payload strings are handled in order, and unknown ones are ignored.
     * "refresh_down_load_count" has no effect on a finished-course holder because holder1 is null
     * there.
     */
    private fun refreshItemViews(holder1: DownLoadingViewHolder?, holder2: LoadedViewHolder?, payloads: MutableList<Any>, downLoadContent: DownLoadContent) {
        for (info in payloads) {
            if (info == "refresh_select_all") {
                selectDeleteIcons(holder1, holder2, downLoadContent)
            } else if (info == "close_all_swipe_layout") {
                closeAllSwipeLayout(holder1, holder2)
            } else if (info == "refresh_down_load_count") {
                setLoadingBgInfo(holder1, downLoadContent)
                setLoadingCount(holder1, downLoadContent)
            }
        }
    }

    // 刷新数据 1
    fun insertDownLoadingItem() {
        // Only announces an insert at position 0 and does not touch downLoadData, so the entry
        // must already be in the list when this is called.
        notifyItemInserted(0)
        downLoadViewModel.mUpdateDeleteTxtData.value = true
    }

    // 刷新数据 2
    fun insertDownLoadedItem(courseId: Int, loadedContent: DownLoadContent) {
        // courseId is used as the list index. It must lie between 0 and size inclusive, or add
        // throws IndexOutOfBoundsException.
        downLoadData.add(courseId, loadedContent)

        notifyItemInserted(courseId)
        downLoadViewModel.mUpdateDeleteTxtData.value = true
    }

    /**
     * On an empty list this does nothing, and an out-of-range index throws. With refreshData
     * false, the caller must notify the removal itself.
     */
    fun removeDownLoadItem(deletePosition: Int, refreshData: Boolean = true) {
        if (downLoadData.isNotEmpty()) {
            downLoadData.removeAt(deletePosition)
            if (refreshData) notifyItemRemoved(deletePosition)
        }
    }

    // 更改下载数目
    fun refreshDownLoadingItem() {
        if (downLoadData.isNotEmpty()) {
            // Targets position 0, the same position insertDownLoadingItem announces.
            notifyItemChanged(0, "refresh_down_load_count")
        }
    }

    // 刷新关闭所有item
    fun refreshSwipeLayout() {
        // Every row receives the close payload, and closeAllSwipeLayout leaves rows that are
        // already closed as they are.
        notifyItemRangeChanged(0, downLoadData.size, "close_all_swipe_layout")
    }

    // 选中所有
    fun selectAllItem() {
        // Redraws the checkboxes from each entry's selectedItem, so the flags must be set in
        // downLoadData before calling.
        notifyItemRangeChanged(0, downLoadData.size, "refresh_select_all")
    }

    private fun closeAllSwipeLayout(holder1: DownLoadingViewHolder?, holder2: LoadedViewHolder?) {
        holder1?.mSwipeLayout?.let { swipeLayout ->
            if (swipeLayout.openStatus != SwipeLayout.Status.Close) {
                swipeLayout.close()
            }
        }

        holder2?.mSwipeLayout?.let { swipeLayout ->
            if (swipeLayout.openStatus != SwipeLayout.Status.Close) {
                swipeLayout.close()
            }
        }
    }

    private fun selectDeleteIcons(holder1: DownLoadingViewHolder?, holder2: LoadedViewHolder?, downLoadContent: DownLoadContent) {
        if (downLoadContent.selectedItem) {
            holder1?.deleteSelect?.setImageResource(R.mipmap.ic_delete_checked)
            holder2?.deleteSelect?.setImageResource(R.mipmap.ic_delete_checked)
        } else {
            holder1?.deleteSelect?.setImageResource(R.mipmap.ic_delete_un_check)
            holder2?.deleteSelect?.setImageResource(R.mipmap.ic_delete_un_check)
        }
    }

    /**
     * Nothing is drawn when downLoadedData is null, which leaves the recycled views as they were.
     */
    private fun setLoadedBgInfo(holder2: LoadedViewHolder?, downLoadContent: DownLoadContent) {
        downLoadContent.downLoadedData?.let {
            ImageLoader.loadDefault(holder2?.coachImageView, it.overview, R.drawable.bg_loading, 0)

            holder2?.tvCourseName?.text = it.courseName
            holder2?.tvCoachName?.text = it.coachShortName
            // The level and duration views are hidden when their text is null or empty.
            if (it.level.isNullOrEmpty()) {
                holder2?.tvLevel?.visibility = View.GONE
            } else {
                holder2?.tvLevel?.visibility = View.VISIBLE
            }
            holder2?.tvLevel?.text = it.level
            if (it.duration.isNullOrEmpty()) {
                holder2?.tvDesc?.visibility = View.GONE
            } else {
                holder2?.tvDesc?.visibility = View.VISIBLE
            }
            holder2?.tvDesc?.text = it.duration

            // The finish tag and time are hidden only when finishTime is exactly 0. A null
            // finishTime shows them with finishTimeText.
            if (it.finishTime != null && it.finishTime == 0L) {
                holder2?.finishTagView?.visibility = View.GONE
                holder2?.finishTimeView?.visibility = View.GONE
            } else {
                holder2?.finishTagView?.visibility = View.VISIBLE
                holder2?.finishTimeView?.visibility = View.VISIBLE
                holder2?.finishTimeView?.text = it.finishTimeText
            }
        }
    }

    private fun setLoadingBgInfo(holder1: DownLoadingViewHolder?, downLoadContent: DownLoadContent) {
        // Row content comes from the first value of downLoadSyncData in the map's iteration order;
        // firstKey holds that DownloadInfo value. A null or empty map leaves the views unchanged.
        downLoadContent.downLoadSyncData?.let {
            if (it.isNotEmpty()) {
                val firstKey = it.values.first()
                ImageLoader.loadDefault(holder1?.coachImageView, firstKey.overview, R.drawable.bg_loading, 0)

                holder1?.tvCourseName?.text = firstKey.courseName
                holder1?.tvCoachName?.text = firstKey.coachShortName
                if (firstKey.level.isNullOrEmpty()) {
                    holder1?.tvLevel?.visibility = View.GONE
                } else {
                    holder1?.tvLevel?.visibility = View.VISIBLE
                }
                holder1?.tvLevel?.text = firstKey.level
                if (firstKey.duration.isNullOrEmpty()) {
                    holder1?.tvDesc?.visibility = View.GONE
                } else {
                    holder1?.tvDesc?.visibility = View.VISIBLE
                }
                holder1?.tvDesc?.text = firstKey.duration

                if (firstKey.finishTime != null && firstKey.finishTime == 0L) {
                    holder1?.finishTagView?.visibility = View.GONE
                    holder1?.finishTimeView?.visibility = View.GONE
                } else {
                    holder1?.finishTagView?.visibility = View.VISIBLE
                    holder1?.finishTimeView?.visibility = View.VISIBLE
                    holder1?.finishTimeView?.text = firstKey.finishTimeText
                }
            }
        }
    }

    private fun setLoadingCount(holder1: DownLoadingViewHolder?, downLoadContent: DownLoadContent) {
        // The count is hidden only for a non-null empty map. For example, three entries show "3".
        if (downLoadContent.downLoadSyncData != null && downLoadContent.downLoadSyncData!!.size == 0) {
            holder1?.downLoadingCount?.visibility = View.GONE
        } else {
            holder1?.downLoadingCount?.visibility = View.VISIBLE
            holder1?.downLoadingCount?.text = downLoadContent.downLoadSyncData?.size.toString()
        }
    }

    private fun getLayoutResourceId(viewType: Int): Int {
        return if (viewType == 0) R.layout.item_manage_down_loading else R.layout.item_manage_down_loaded
    }



    /**
     * Views of the in-progress row: mTopView is the tappable body and mBottomView the delete
     * button revealed by swiping.
     */
    class DownLoadingViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val mSwipeLayout: SwipeLayout = itemView.findViewById<CustomSwipeLayout>(R.id.swipe_layout_card)
        val mBottomView: TextView = itemView.findViewById(R.id.btn_delete)
        val mTopView: ConstraintLayout = itemView.findViewById(R.id.bottom_view)
        val deleteSelect: ImageView = itemView.findViewById(R.id.delete_select)
        val deleteSelectBg: ConstraintLayout = itemView.findViewById(R.id.delete_select_bg)
        val tvCourseName: TextView = itemView.findViewById(R.id.tv_course_name)
        val tvCoachName: TextView = itemView.findViewById(R.id.tv_coach_name)
        val tvLevel: TextView = itemView.findViewById(R.id.tv_level)
        val tvDesc: TextView = itemView.findViewById(R.id.tv_desc)
        val finishTagView : View = itemView.findViewById(R.id.course_finish_tag_view)
        val finishTimeView : TextView = itemView.findViewById(R.id.course_finish_time)
        val coachImageView : ImageView = itemView.findViewById(R.id.coach_img)
        val downLoadingCount : TextView = itemView.findViewById(R.id.down_loading_count)
        /**
         * The listener currently attached to mSwipeLayout, kept so the next bind can remove it.
         */
        var swipeListener: SwipeLayout.SwipeListener? = null
    }

    /**
     * The same views as DownLoadingViewHolder without the count, looked up under the "_loaded"
     * ids.
     */
    class LoadedViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val mSwipeLayout: SwipeLayout = itemView.findViewById<CustomSwipeLayout>(R.id.swipe_layout_card_loaded)
        val mBottomView: TextView = itemView.findViewById(R.id.btn_delete_loaded)
        val mTopView: ConstraintLayout = itemView.findViewById(R.id.bottom_view_loaded)
        val deleteSelect: ImageView = itemView.findViewById(R.id.delete_select_loaded)
        val deleteSelectBg: ConstraintLayout = itemView.findViewById(R.id.delete_select_bg_loaded)
        val tvCourseName: TextView = itemView.findViewById(R.id.tv_course_name_loaded)
        val tvCoachName: TextView = itemView.findViewById(R.id.tv_coach_name_loaded)
        val tvLevel: TextView = itemView.findViewById(R.id.tv_level_loaded)
        val tvDesc: TextView = itemView.findViewById(R.id.tv_desc_loaded)
        val finishTagView : View = itemView.findViewById(R.id.course_finish_tag_view_loaded)
        val finishTimeView : TextView = itemView.findViewById(R.id.course_finish_time_loaded)
        val coachImageView : ImageView = itemView.findViewById(R.id.coach_img_loaded)
        var swipeListener: SwipeLayout.SwipeListener? = null
    }
}
