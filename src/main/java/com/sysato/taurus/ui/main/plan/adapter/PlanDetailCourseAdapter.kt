/*
 * Shows the courses of a plan day in a RecyclerView, each row giving the course name, coach, a
 * formatted duration and a tap that opens the course detail page. refreshData replaces the list
 * contents in place, stores the new UserPlanDetail and redraws every row. Each row's data binding
 * receives the PlanDetailViewModel, while the text views are filled by hand in onBindViewHolder
 * through views looked up in CourseViewHolder.
 */
package com.sysato.taurus.ui.main.plan.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.PlanCourse
import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail
import com.sysato.taurus.ui.main.plan.model.PlanDetailViewModel
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.widget.TaurusTextView
import unnamed.DateFormatter
import unnamed.SafeClickListener
import unnamed.getSafeOrNull

/**
 * The list passed in is held, not copied; refreshData clears and refills it in place, so the
 * caller's list changes as well.
 */
class PlanDetailCourseAdapter(
    private var planDetailDayDatas: MutableList<PlanCourse> = mutableListOf(),
    private val mViewModel: PlanDetailViewModel,
    private var mPlanDetailEntity: UserPlanDetail
) : RecyclerView.Adapter<PlanDetailCourseAdapter.CourseViewHolder>() {

    override fun getItemCount(): Int {
        return planDetailDayDatas.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshData(
        data: MutableList<PlanCourse> = mutableListOf(),
        planDetailEntity: UserPlanDetail
    ) {
        planDetailDayDatas.clear()
        planDetailDayDatas.addAll(data)
        this.mPlanDetailEntity = planDetailEntity
        // Redraws all rows, since the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        val course = planDetailDayDatas.getSafeOrNull(position)
        // When course is null, the row's views keep whatever they showed before.
        if (course != null) {
            holder.tvName.text = course.name // 课程名称
            holder.tvCoach.text = course.coachShortName //教练名称
            holder.tvDuration.text = DateFormatter.formatCardTime(course.period)
            holder.rootView.setOnClickListener(SafeClickListener {
                TaurusRouter.open(it.context, "app://page/course_detail?contentId=${course.contentId}")
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val mBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.plan_item_detail_course,
            parent,
            false
        )
        // Gives the row layout the shared PlanDetailViewModel before the holder looks up its
        // views.
        mBinding.setVariable(81, mViewModel)
        return CourseViewHolder(mBinding.root)
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Looks up the four views once per holder, so binding a row does not repeat findViewById.
     */
    class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootView: View
        val tvDuration: TaurusTextView // 训练时长
        val tvCoach: TaurusTextView // 教练名称
        val tvName: TaurusTextView // 课程名称

        init {
            rootView = itemView.findViewById(R.id.item_root)
            tvDuration = itemView.findViewById(R.id.tv_duration)
            tvCoach = itemView.findViewById(R.id.tv_coach)
            tvName = itemView.findViewById(R.id.tv_name)
        }
    }

}
