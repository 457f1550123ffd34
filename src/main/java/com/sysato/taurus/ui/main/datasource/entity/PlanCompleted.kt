/*
 * Summarises a finished plan from the view model's plan detail, computed once in the constructor:
 * days completed, the end date as month.day, and totals over training days of time, calories and
 * completed and total courses. The total time becomes display pairs: seconds under a minute,
 * minutes up to an hour, otherwise hours plus leftover minutes. initTagFlowLayout then shows the
 * view model's progress data in a tag flow layout, one small fixed-size cell per item.
 */
package com.sysato.taurus.ui.main.datasource.entity

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.plan.model.PlanDetailJoinedViewModel
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import unnamed.DateFormatter
import unnamed.DimensionUtils
import unnamed.PlanProgressBindingBase

class PlanCompleted(viewModel: PlanDetailJoinedViewModel) {
    /**
     * These three are read from the view model once, at construction, and not refreshed later.
     */
    val adapter = viewModel.progressAdapter
    val itemBinding = viewModel.progressItemBinding
    val items = viewModel.progressData
    var completedDays = 0
    var completedTimeDes: String? = null

    // Total training time as (value, unit) pairs; tail holds the minutes when it runs over an hour
    var headPair: Pair<String, String>? = null
    var tailPair: Pair<String, String>? = null

    var totalCalories = 0
    var totalCompletedCourseCount = 0
    var totalCourseCount = 0

    init {
        // A null detail leaves every field at its default; a value of another type makes the cast
        // throw.
        val planDetail = viewModel.planDetail.get() as UserPlanDetail?
        planDetail?.let {
            completedDays = it.completedDays
            completedTimeDes = it.userPlanEndTime?.let {
                DateFormatter.format(it, "MM.dd")
            }

            it.planScheduleDays?.let { planScheduleDays ->
                var daysList = planScheduleDays.filter {
                    !it.restDay
                }

                var totalTime = 0L
                daysList.forEach {
                    // Days with no recorded training time count as zero.
                    totalTime += (it.trainingMillis ?: 0L)
                    totalCalories += it.calories
                    totalCompletedCourseCount += it.completedCourseCount
                    totalCourseCount += it.courseCount
                }

                if (totalTime < 60 * 1000L) {
                    headPair = Pair(DateFormatter.millis2Second(totalTime).toString(), "秒")
                } else if (totalTime <= 60 * 60 * 1000L) {
                    headPair = Pair(DateFormatter.millis2Minute(totalTime).toString(), "分")
                } else {
                    val hours = DateFormatter.millis2Hour(totalTime)
                    headPair = Pair(hours.toString(), "时")
                    // Whole hours are subtracted first so the tail shows only the remaining
                    // minutes, e.g. 5,400,000 ms minus one hour leaves 1,800,000 ms.
                    val minutes = DateFormatter.millis2Minute(totalTime - hours * 60 * 60 * 1000L)
                    tailPair = Pair(minutes.toString(), "分")
                }
            }
        }
    }

    fun initTagFlowLayout(tagFlowLayout: TagFlowLayout) {
        tagFlowLayout.adapter = object : TagAdapter<PlanScheduleDay?>(items) {
            override fun getView(parent: FlowLayout?, position: Int, planScheduleDay: PlanScheduleDay?): View {
                val binding: PlanProgressBindingBase =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(
                            parent?.context
                        ), R.layout.item_plan_progress, parent, false
                    )
                binding.entity = planScheduleDay
                val view: View = binding.root

                // Each cell is forced to 20dp square, with 1dp side margins and a 2dp bottom
                // margin.
                val mlp = ConstraintLayout.LayoutParams(DimensionUtils.getDp(20), DimensionUtils.getDp(20)).apply {
                    setMargins(
                        DimensionUtils.getDp(1), 0, DimensionUtils.getDp(1), DimensionUtils.getDp(2)
                    )
                }
                view.layoutParams = mlp
                return view
            }
        }
    }

}
