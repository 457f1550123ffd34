/*
 * Shows a plan's schedule days as rows of a RecyclerView. A rest day shows only its rest label.
 * Any other day shows a description plus a nested vertical list of its courses, built with
 * PlanDetailCourseAdapter. The adapter keeps the list it is given and changes it in place.
 * refreshData swaps in new days and a new plan entity, then redraws every row. The view model
 * serves as the layout's click listener and is also passed to each nested course adapter.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sysato.taurus.ui.main.datasource.entity.PlanScheduleDay
import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail
import com.sysato.taurus.ui.main.plan.adapter.PlanDetailCourseAdapter
import com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel
import com.sysato.taurus_base.utils.ResourcesUtil

/**
 * The list is kept by reference, not copied, so a list passed in by the caller is the same list
 * that refreshData later clears and refills.
 */
class PlanDetailAdapter(private val mPlanDetailWeekDatas: MutableList<PlanScheduleDay> = mutableListOf(),
                        private val mViewModel: PlanDetailViewModel,
                        private var mPlanDetailEntity: UserPlanDetail) :
    RecyclerView.Adapter<PlanDetailAdapter.PlanDetailViewHolder>() {

    override fun getItemCount(): Int {
        return mPlanDetailWeekDatas.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(data: MutableList<PlanScheduleDay> = mutableListOf(),
                    planDetailEntity: UserPlanDetail) {
        // The list is cleared before it is copied into, so data must be a different list from the
        // one held here; passing the same instance would leave the adapter empty.
        mPlanDetailWeekDatas.clear()
        mPlanDetailWeekDatas.addAll(data)
        mPlanDetailEntity = planDetailEntity
        // Redraws every row, so each nested course list is refreshed with the new entity too.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: PlanDetailViewHolder, position: Int) {
        val planDay = mPlanDetailWeekDatas[position]
        viewHolder.planDay.text = String.format(
            viewHolder.planDayRecyclerView.context.getString(R.string.plan_day_format),
            planDay.day
        )

        // Rest days hide both the course list and the detail block. Every branch sets all three
        // views, so a reused holder never keeps the visibility left by its previous binding.
        if (planDay.restDay) {
            visible(viewHolder.tvRest)
            gone(viewHolder.planDayRecyclerView)
            gone(viewHolder.llDetail)
        } else {
            gone(viewHolder.tvRest)
            visible(viewHolder.planDayRecyclerView)
            visible(viewHolder.llDetail)

            viewHolder.planDayDes.text = String.format(ResourcesUtil.getString(R.string.plan_detail_dayDesc),
                    planDay.courseCount,
                    DateFormatter.millis2Minute(planDay.contentDisplayMillis))

            // The nested adapter is created once, on the holder's first bind, and only refreshed
            // after that. On a non-rest day, a null courses list throws at the !! operator.
            if (null == viewHolder.planDayRecyclerView.adapter) {
                val adapter = PlanDetailCourseAdapter(planDay.courses!!,
                    mViewModel,
                    mPlanDetailEntity)
                // Turning nested scrolling off leaves scrolling to the outer list rather than to
                // the inner course list.
                viewHolder.planDayRecyclerView.isNestedScrollingEnabled = false
                viewHolder.planDayRecyclerView.layoutManager = LinearLayoutManager(viewHolder.planDayRecyclerView.context,
                    RecyclerView.VERTICAL,
                    false)
                viewHolder.planDayRecyclerView.adapter = adapter
            } else {
                (viewHolder.planDayRecyclerView.adapter as PlanDetailCourseAdapter).refreshData(planDay.courses!!,
                    mPlanDetailEntity)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanDetailViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_plan_detail,
            parent,
            false
        )
        // Sets the layout variable named onClickListener to the view model, so click bindings in
        // item_plan_detail reach it.
        binding.setVariable(BR.onClickListener, mViewModel)
        val view = binding.root
        return PlanDetailViewHolder(view)
    }

    /**
     * Returning the position makes every row its own view type, so a holder is only ever reused
     * for the same position. Its nested course adapter therefore always belongs to that one day.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class PlanDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val planDay: TextView = itemView.findViewById(R.id.tv_day)
        val tvRest: TextView = itemView.findViewById(R.id.tv_reset_day)
        val llDetail: View = itemView.findViewById(R.id.ll_detail)
        val planDayDes: TextView = itemView.findViewById(R.id.tv_day_des)
        val planDayRecyclerView: RecyclerView = itemView.findViewById(R.id.rv_plan_course)

    }
}
