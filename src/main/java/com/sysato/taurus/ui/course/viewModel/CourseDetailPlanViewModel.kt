/*
 * Builds the training-plan strings for a course detail screen, always from the first entry of
 * trainingPlanList. The text depends on whether that plan is in progress. planClick reads the same
 * first plan from mCourseDetailInfo, navigates to the plan detail route with its ids and then
 * sends an analytics event.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.sysato.taurus.R
import com.sysato.taurus.entity.NewCourseDetailInfo
import unnamed.AppContext
import unnamed.Analytics
import unnamed.NumberFormatUtils
import unnamed.ValueSupplier

class CourseDetailPlanViewModel(application: Application) : NewCourseDetailViewModel(application) {

    /**
     * A null or empty plan list gives "". An in-progress plan has its name wrapped in the
     * course_detail_plan format string.
     */
    fun getPlanName(info: NewCourseDetailInfo): String {
        return info.trainingPlanList?.firstOrNull()?.let {
            if (it.isProgressing == true) {
                AppContext.context.getString(R.string.course_detail_plan, it.planName)
            } else {
                it.planName
            }
        } ?: ""
    }

    /**
     * An in-progress plan shows completeTime once trained and calendarTime before that, with the
     * other argument passed as 0. Otherwise the cycle, frequency and daily time are formatted into
     * course_detail_plan_content.
     */
    fun getPlanContent(info: NewCourseDetailInfo): String {
        return info.trainingPlanList?.firstOrNull()?.let {
            if (it.isProgressing == true) {
                if (it.isTrained) {
                    NumberFormatUtils.setCoursePlanTime(it.completeTime, 0)
                } else {
                    NumberFormatUtils.setCoursePlanTime(0, it.calendarTime)
                }
            } else {
                AppContext.context.getString(R.string.course_detail_plan_content, it.cycle, it.frequency, it.dailyTime)
            }
        } ?: ""
    }

    var planClick: ValueSupplier<*> = ValueSupplier<Any> {
        // The ids go through string templates, so a missing plan sends the text "null" here, while
        // the analytics plan_id falls back to "".
        ARouter.getInstance().build("/taurusMain/PlanDetailActivity")
                .withString("id", "${mCourseDetailInfo.get()?.trainingPlanList?.firstOrNull()?.planId}")
                .withString("userPlanId", "${mCourseDetailInfo.get()?.trainingPlanList?.firstOrNull()?.userPlanId}")
                .navigation()
        Analytics.buriedPointV2("content_detail", "click") {
            it["element_name"] = "fitness_plan_detail_entry"
            it["plan_id"] = "${mCourseDetailInfo.get()?.trainingPlanList?.firstOrNull()?.planId ?: ""}"
        }
    }

}
