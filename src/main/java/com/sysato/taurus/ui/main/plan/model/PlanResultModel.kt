/*
 * View model for a plan result screen that shows a daily-data section in one RecyclerView and,
 * when the plan has practising users, a practising-users section too. initData stores the plan
 * detail and rebuilds itemList, which the adapter renders through itemBinding. userPlanDetail is
 * lateinit, so reading it before initData runs throws. When the practising item is bound, the
 * adapter keeps a weak reference to that item's inner NestedRecyclerView. Later setInterceptMove
 * calls reach that list, and the bind also restores its scroll position.
 */
package com.sysato.taurus.ui.main.plan.model

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding

import com.sysato.taurus.BR
import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail
import com.sysato.taurus.ui.main.widget.NestedRecyclerView
import com.sysato.taurus_base.base.BaseViewModel

import java.lang.ref.WeakReference

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

import unnamed.ItemPlanDailyDataViewBinding
import unnamed.DimensionUtils
import unnamed.GroupDividerDecoration
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import unnamed.PracticingItemBinding


class PlanResultModel(application: Application) : BaseViewModel(application) {

    lateinit var userPlanDetail: UserPlanDetail

    /**
     * The flag is kept here so that a list bound later still receives the latest value.
     */
    private var interceptMove: Boolean = false

    /**
     * If no list has been bound yet, or the referenced list has been collected, only the field
     * changes. The value is then applied at the next bind.
     */
    fun setInterceptMove(interceptMove: Boolean) {
        this.interceptMove = interceptMove
        rvUser?.get()?.setInterceptMove(interceptMove)
    }

    /**
     * The reference is held weakly so the view model does not keep a detached view alive. Each
     * bind of the practising item replaces it.
     */
    var rvUser: WeakReference<NestedRecyclerView>? = null

    val itemList = ObservableArrayList<Any>()
    /**
     * Only these two model classes are mapped, and they are the only ones initData adds.
     */
    val itemBinding = OnItemBindClass<Any>().apply {
        map(DailyDataItemModel::class.java, BR.itemModel, R.layout.item_plan_daily_data_view)
        map(PracticingItemModel::class.java, BR.itemModel, R.layout.item_plan_practicing_view)
    }

    val adapter = object : BindingRecyclerViewAdapter<Any>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: Any?
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            if (binding is ItemPlanDailyDataViewBinding && item is DailyDataItemModel) {
                // Replaces the divider decorations on every bind; shadowRegion adds more later.
                for (i in binding.recyclerView.itemDecorationCount - 1 downTo 0) {
                    // Indexes are walked from last to first, so removing one never shifts an index
                    // still to be checked. With three decorations, removing index 2 leaves 0 and 1
                    // where they were.
                    if (binding.recyclerView.getItemDecorationAt(i) is GroupDividerDecoration) {
                        binding.recyclerView.removeItemDecorationAt(i)
                    }
                }
                binding.recyclerView.addItemDecoration(
                    GroupDividerDecoration(
                        item.start,
                        item.end
                    )
                )
                // The callback captures this binding's list. Each call adds another decoration
                // without removing earlier ones, so they pile up until the next bind clears them.
                item.shadowRegion = { start, end ->
                    binding.recyclerView.addItemDecoration(
                        GroupDividerDecoration(
                            start,
                            end
                        )
                    )
                }
            } else if (binding is PracticingItemBinding && item is PracticingItemModel) {
                // The work is posted to a later main-thread message rather than run inside the
                // bind. If findViewByPosition then returns null, no scroll happens.
                Handler(Looper.getMainLooper()).post {
                    val recyclerView = binding.recyclerView
                    this@PlanResultModel.rvUser = WeakReference(recyclerView)
                    recyclerView.setInterceptMove(this@PlanResultModel.interceptMove)

                    // When both masks are set, the user at index is centred. When only the top
                    // mask is set, the list jumps to the last processing user. Any other
                    // combination leaves the scroll position as it is.
                    if (item.topMaskField.get() && item.bottomMaskField.get()) {
                        // 复位,列表自动滚动到 index 处的用户
                        val target = recyclerView.layoutManager?.findViewByPosition(item.index)
                        target?.let {
                            val y = it.y
                            // Offset of the child from the centre of a 224dp window; for example,
                            // y = 300, a 200px window and 100px height give 300 - (100 - 50) =
                            // 250. A negative offset scrolls the list up.
                            val diff = (y - (DimensionUtils.getDp(224) / 2 - it.measuredHeight / 2)).toInt()
                            recyclerView.scrollBy(0, diff)
                        }
                    } else if (item.topMaskField.get() && !item.bottomMaskField.get()) {
                        // 列表滚动到最底端
                        recyclerView.scrollToPosition(item.processingUserList.size - 1)
                    }
                }
            }
        }
    }

    fun initData(userPlanDetail: UserPlanDetail) {
        // The detail is stored before the item models are built, because each model receives this
        // view model.
        this.userPlanDetail = userPlanDetail

        // Clearing first makes a repeat call replace the sections instead of appending to them.
        // The daily-data section is always first.
        itemList.clear()
        itemList.add(DailyDataItemModel(this))

        // A null list counts as size 0. The practising section is added when either list has at
        // least one entry.
        if (userPlanDetail.processingUsers?.size ?: 0 > 0
            || userPlanDetail.processingTopUserPlans?.size ?: 0 > 0
        ) {
            itemList.add(PracticingItemModel(this))
        }
    }
}
