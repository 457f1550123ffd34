/*
 * Builds the display state for one plan-result item. It has a timeline of users currently
 * practicing the plan, and a merged list of top user plans followed by a "look at all" entry. The
 * constructor walks processingUsers, records where the current user's entry sits, wraps each user
 * in a ProcessingUserViewModel, and then sets the top and bottom mask flags from that position.
 * When binding timeline rows, the adapter reads index and processingUserList to choose line
 * visibility, dot drawable and text style. When top plans exist, a string entry is added after
 * them and a display tracking event is sent.
 */
package com.sysato.taurus.ui.main.plan.model

import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.ui.main.datasource.entity.PlanPracticingListEntity
import com.sysato.taurus.ui.main.plan.adapter.ProcessingTopUserAdapter
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.BaseItemViewModel
import unnamed.BuriedPointTracker
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import unnamed.AbstractPlanUserListBinding
import unnamed.ProcessingUserViewModel
import unnamed.ResourceHelper
import unnamed.inVisible
import unnamed.visible

class PracticingItemModel(viewModel: PlanResultModel) :
    BaseItemViewModel<PlanResultModel>(viewModel) {

    /**
     * Only handleMask changes these two flags. They stay false when none of its cases match.
     */
    val topMaskField = ObservableBoolean(false)
    val bottomMaskField = ObservableBoolean(false)
    /**
     * This is a snapshot of processingUserCount taken at construction. Nothing here updates it
     * later.
     */
    val joinCountFiled = ObservableField(viewModel.userPlanDetail.processingUserCount)
    val processingUserList = ObservableArrayList<ProcessingUserViewModel>()

    // BR.itemModel
    val processingUserBinding: ItemBinding<ProcessingUserViewModel> =
        ItemBinding.of(BR.itemModel, R.layout.item_plan_processing_user)
    val processingUserAdapter: BindingRecyclerViewAdapter<ProcessingUserViewModel> =
        object : BindingRecyclerViewAdapter<ProcessingUserViewModel>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
            super.onBindViewHolder(holder, position, payloads)
            // Each bound holder is marked non-recyclable. This stops its customized lines, dot and
            // font from being reused at another position.
            holder.setIsRecyclable(false)
        }

        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: ProcessingUserViewModel?
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            // Rows from another binding type, or with a null item, keep only the default binding.
            if (binding !is AbstractPlanUserListBinding || item == null) return
            val topLine = binding.vLineTop
            // The line above the first row and the line below the last row are hidden, so the
            // timeline has open ends.
            if (position == 0) topLine.inVisible() else topLine.visible()
            val bottomLine = binding.vLineBottom
            if (position == processingUserList.size - 1) bottomLine.inVisible()
            else bottomLine.visible()
            val dot = binding.vOval
            val isMy = item.processingUser?.isContainerMine() ?: false
            // Rows at or after index use common_oval_e8ecff, unless the row is the user's own. All
            // other rows use common_oval_636ee1. For example, with index 2, rows 0 to 2 use 636ee1
            // and rows 3 onward use e8ecff.
            val dotRes =
                if (index <= position && !isMy) R.drawable.common_oval_e8ecff
                else R.drawable.common_oval_636ee1
            dot.setBackgroundResource(dotRes)
            val dayTv = binding.taurusTextView3
            dayTv.text = "Day ${item.processingUser?.progressingDay}"
            // The user's own row uses the medium font at 12sp. Other rows use the book font at
            // 10sp.
            if (isMy) {
                dayTv.typeface = ResourcesCompat.getFont(dayTv.context, R.font.gotham_medium)
                dayTv.setTextColor(ResourceHelper.getColor(2131099718))
                dayTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            } else {
                dayTv.typeface = ResourcesCompat.getFont(dayTv.context, R.font.gotham_book)
                dayTv.setTextColor(ResourceHelper.getColor(2131099754))
                dayTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            }
        }
    }

    private val topUserPlans = ObservableArrayList<PlanPracticingListEntity>()
    /**
     * topUserPlans is the first section of the merged list, so items added to it show up through
     * the merge.
     */
    val processingMergeList = MergeObservableList<Any>().apply { insertList(topUserPlans) }
    val processingItemBinding =
        OnItemBindClass<Any>().apply {
            // Plan entities and strings bind to different layouts. The "look at all" string uses
            // item_plan_practicing_more.
            map(PlanPracticingListEntity::class.java, BR.entity, R.layout.item_plan_practicing_result)
            map(String::class.java, BR.item, R.layout.item_plan_practicing_more)
        }
    val processingAdapter: ProcessingTopUserAdapter = ProcessingTopUserAdapter(viewModel)

    /**
     * Holds the position of the last user for which isContainerMine is true. It stays 0 if there
     * is no such user.
     */
    var index = 0

    init {
        viewModel.userPlanDetail.processingUsers?.let { pl ->
            for (index in pl.indices) {
                val userModel = pl[index]
                if (userModel.isContainerMine()) {
                    // The loop variable shadows the field, so this.index is needed. If several
                    // entries match, the last one wins.
                    this.index = index
                }
                processingUserList.add(ProcessingUserViewModel(userModel))
            }
            // Runs only when processingUsers is non-null. Otherwise both masks stay false.
            handleMask()
        }

        viewModel.userPlanDetail.processingTopUserPlans?.let {
            if (it.isNotEmpty()) {
                topUserPlans.addAll(it)
                // insertItem appends after the topUserPlans section, so the "look at all" entry
                // comes after the plans.
                processingMergeList.insertItem(ResourceHelper.getString(R.string.look_at_all))
                // The display event is sent only when there is at least one top plan.
                BuriedPointTracker.instance.buriedPointV2("ugc_pgc_fitness_plan_detail", "display") { map ->
                    map.put("element_name", "plan_user_list_module")
                    map.put("plan_id", viewModel.userPlanDetail.planId?.toString())
                    map.put("user_plan_id", viewModel.userPlanDetail.userPlanId)
                }
            }
        }
    }

    private fun handleMask() {
        // Both masks show when more than three rows lie on each side of index. For example, with
        // size 10 and index 5, both are true. With size 10 and index 2, only the bottom mask is
        // true. With size 10 and index 8, only the top mask is true. A list of seven or fewer,
        // with index within three of both ends, matches no case.
        if (index > 3 && processingUserList.size - 1 - index > 3) {
            //两边都未展示完全
            topMaskField.set(true)
            bottomMaskField.set(true)
        } else if (processingUserList.size > 7 && index <= 3) {
            topMaskField.set(false)
            bottomMaskField.set(true)
        } else if (processingUserList.size > 7 && processingUserList.size - 1 - index <= 3) {
            topMaskField.set(true)
            bottomMaskField.set(false)
        }
    }
}
