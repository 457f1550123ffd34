/*
 * Holds one day of a plan's result list: it wraps a PlanScheduleDay and reads plan-wide data from
 * the parent PlanResultModel. At construction it fills courseList with the day's completed courses
 * only and decides whether the "write feelings" entry shows. Layouts bind to the observable flags.
 * resultPair picks the icon and text from the day's date and status, but it also switches
 * showDataField off or showPerception on as a side effect, so the flags depend on whether and when
 * it has been called. clickExpansion toggles the course list, and clickPerception checks the
 * account state before opening the editor route.
 */
package com.sysato.taurus.ui.main.plan.model

import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean

import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.PlanCourse
import com.sysato.taurus.ui.main.datasource.entity.PlanScheduleDay
import com.sysato.taurus.ui.main.datasource.entity.PlanStatus
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.router.TaurusRouter

import me.tatarka.bindingcollectionadapter2.ItemBinding

import unnamed.BaseItemViewModel
import unnamed.BuriedPointTracker
import unnamed.ResourceHelper
import unnamed.UserManager
import unnamed.isToday
import unnamed.isTodayBefore

class DailyResultItemModel(
    //==============常量================
    val scheduleDay: PlanScheduleDay,
    viewModel: PlanResultModel
) : BaseItemViewModel<PlanResultModel>(viewModel) {

    //==============数据================
    //控制数据信息是否展示
    val showDataField = ObservableBoolean(true)

    //课程数据
    val courseList = ObservableArrayList<PlanCourse>()
    /**
     * Binds each PlanCourse in courseList to the layout variable BR.item of the course row layout.
     */
    val itemBinding = ItemBinding.of<PlanCourse>(BR.item, R.layout.item_plan_schedule_course_view)


    //控制课程列表是否展示
    val expansionField = ObservableBoolean(false)

    //控制是否显示 “ 写感受 ” 入口按钮
    val showPerception = ObservableBoolean(false)

    init {

        //课程展示
        courseList.addAll(scheduleDay.courses?.filter { it.isComplete() } ?: emptyList<PlanCourse>())


        //是否展示 “ 写感受 ” 入口按钮
        //找到 是当天 或者是 历史的，非休息的，最后一天课程
        val lastDay = viewModel.userPlanDetail.planScheduleDays?.findLast {
            // findLast scans from the end, so it returns the latest non-rest day dated today or
            // earlier; for example, if day 5 is in the future and day 4 is today, day 4 is chosen.
            // It is null when planScheduleDays is null or no day qualifies.
            !it.restDay && (it.scheduleDate.isToday() || it.scheduleDate.isTodayBefore())
        }

        //如果当前是最后一天，并且计划已经完成
        if (lastDay == scheduleDay && (viewModel.userPlanDetail.planCompleted() ||
                    viewModel.userPlanDetail.planCanceled() ||
                    lastDay?.status == PlanStatus.COMPLETED)
        ) {
            showPerception.set(true)
        }
    }


    //==============事件================
    /**
     * 点击展开
     */
    fun clickExpansion() {
        // The old value is read first so that the tracking below knows whether this click expands
        // or collapses; set always changes the value here, and notifyChange sends one more
        // notification to bound views.
        val lastField = expansionField.get()
        expansionField.set(!lastField)
        expansionField.notifyChange()
        // Tracking is sent only when the list goes from collapsed to expanded.
        if (!lastField) {
            BuriedPointTracker.buriedPointV2("ugc_pgc_fitness_plan_detail", "click") {
                it.put("element_name", "unfold_course")
                it.put("plan_id", viewModel.userPlanDetail.planId?.toString())
                it.put("user_plan_id", viewModel.userPlanDetail.userPlanId)
                it.put("type_name", viewModel.userPlanDetail.type?.name)
            }
        }
    }


    /**
     * 点击 “ 写感受 ” 进入 Flutter 编辑器
     */
    fun clickPerception(v: View) {

        // The checks run in order (frozen member, then non-member, then banned), and the first one
        // that fails shows its toast and stops before any routing.
        if (UserManager.getInstance().getPersonalInfo().isFrozenMember) {
            ToastUtils.showToast(R.string.taurus_freeze_not_support_update_version)
            return
        }
        if (!UserManager.getInstance().getPersonalInfo().isUserMember) {
            ToastUtils.showToast("成为 ZENOVA 会员后才能进行此操作")
            return
        }

        if (UserManager.getInstance().personalInfo.banned) {
            ToastUtils.showToast("因违背社区规范 当前暂时无法发表动态")
            return
        }

        // The route query carries the plan's planId and userPlanId, plus source=planDetail.
        TaurusRouter.open(
            v.context,
            "zenova://flutter/plan_feedback_editor?planId=${viewModel.userPlanDetail.planId}&userPlanId=${viewModel.userPlanDetail.userPlanId}&source=planDetail"
        )

    }

    /**
     * 计算感受入口的文案
     */
    fun perceptionText(): String {
        //计划已完成次数
        val completeCount =
            viewModel.userPlanDetail.planScheduleDays?.filter { it.isComplete() }?.size ?: 0
        //计划总时长
        val totalCount = viewModel.userPlanDetail.planDays

        // A canceled plan always gets the default text, whatever the completion count.
        val res = if (viewModel.userPlanDetail.planCanceled()) {
            R.string.taurus_plan_result_detail_perception_btn_default
        } else {
            // For example, with planDays 10: 10 done gives the complete text, 6 gives the half
            // text (0.6 >= 0.5), 1 gives the one-day text and 3 gives the default. The half check
            // comes first, so with planDays 2 and 1 done the half text wins over the one-day text.
            // With planDays 0 and nothing done, the equality branch is taken before any division.
            if (completeCount == totalCount) {
                R.string.taurus_plan_result_detail_perception_btn_complete
            } else if (completeCount.toFloat() / totalCount >= 0.5f) {
                R.string.taurus_plan_result_detail_perception_btn_finish_half_history
            } else if (completeCount == 1) {
                R.string.taurus_plan_result_detail_perception_btn_finish_one
            } else {
                R.string.taurus_plan_result_detail_perception_btn_default
            }
        }

        return ResourceHelper.getString(res)
    }


    /**
     * 计算完成度展示的图标与文案
     */
    fun resultPair(): Pair<Int, String>? {

        // Any date other than today, including a future one, falls through to the history branch
        // below.
        return if (scheduleDay.scheduleDate.isToday()) { //当天整体完成度
            if (scheduleDay.status == PlanStatus.COMPLETED) {
                // Showing today's full completion also turns on the "write feelings" entry, on top
                // of whatever init decided.
                showPerception.set(true)
                return Pair(
                    R.mipmap.taurus_vector_ic_checked_green_outline_check_box,
                    ResourceHelper.getString(R.string.taurus_plan_result_list_item_daily_themes_all_complete)
                )
            } else if (scheduleDay.status == PlanStatus.PART_COMPLETED && scheduleDay.features?.contains("SKIPPED") == true) {
                // A skipped day hides its data section; the partial branch below, without SKIPPED,
                // leaves it visible.
                showDataField.set(false)
                Pair(
                    R.drawable.taurus_shape_gray_cycle_1,
                    ResourceHelper.getString(R.string.taurus_plan_result_list_item_daily_skipped)
                )
            } else if (scheduleDay.status == PlanStatus.PART_COMPLETED && scheduleDay.features?.contains(
                    "SKIPPED"
                ) != true
            ) {
                Pair(
                    R.drawable.taurus_shape_gray_cycle_1,
                    ResourceHelper.getString(
                        R.string.taurus_plan_result_list_item_daily_themes_not_completed,
                        scheduleDay.completedCourseCount,
                        scheduleDay.courseCount
                    )
                )
            } else if (scheduleDay.status == PlanStatus.PENDING) {

                showDataField.set(false)
                Pair(
                    R.drawable.taurus_shape_gray_cycle_1,
                    ResourceHelper.getString(
                        R.string.taurus_plan_result_list_item_daily_themes_not_start,
                        scheduleDay.courseCount
                    )
                )

            } else null
        } else { //历史整体完成度
            // Statuses that match none of the branches below make the method return null.
            if (scheduleDay.status == PlanStatus.COMPLETED) {
                Pair(
                    R.mipmap.taurus_vector_ic_checked_green_outline_check_box,
                    ResourceHelper.getString(R.string.taurus_plan_result_list_item_history_themes_all_complete)
                )
            } else if (scheduleDay.status == PlanStatus.PART_COMPLETED && scheduleDay.features?.contains(
                    "SKIPPED"
                ) != true
            ) {
                // A partly completed past day uses the green check icon, unlike today's partial
                // case, which uses the gray circle.
                Pair(
                    R.mipmap.taurus_vector_ic_checked_green_outline_check_box,
                    ResourceHelper.getString(
                        R.string.taurus_plan_result_list_item_history_themes_not_completed,
                        scheduleDay.completedCourseCount,
                        scheduleDay.courseCount
                    )
                )
            } else if (scheduleDay.status == PlanStatus.PART_COMPLETED && scheduleDay.features?.contains(
                    "SKIPPED"
                ) == true
            ) {
                showDataField.set(false)
                Pair(
                    R.drawable.taurus_shape_gray_cycle_1,
                    ResourceHelper.getString(R.string.taurus_plan_result_list_item_history_skipped)
                )
            } else if (scheduleDay.status == PlanStatus.PENDING) {

                // A past day that never started also hides its data section.
                showDataField.set(false)
                Pair(
                    R.drawable.taurus_shape_gray_cycle_1,
                    ResourceHelper.getString(
                        R.string.taurus_plan_result_list_item_history_themes_not_start,
                        scheduleDay.courseCount
                    )
                )

            } else null

        }
    }
}
