/*
 * Holds one training plan entry and derives its display text, navigation and click logging from
 * its fields. getPlanContent and planName both branch on isProgressing, and planName and planClick
 * also branch on whether planType is AI. seqNum and singleFlag are mutable; the other fields are
 * fixed.
 */
package com.sysato.taurus.entity

import com.sysato.taurus_common.datasource.entity.PlanType
import com.sysato.taurus_common.router.TaurusRouter
import java.io.Serializable
import unnamed.AppContext
import unnamed.BuriedPointTracker
import unnamed.NumberFormatUtils
import unnamed.Router

data class TrainingPlanInfo(
    val calendarId: Long? = null,
    val scheduleId: Long? = null,
    val userPlanId: Long? = null,
    val planName: String = "",
    val isTrained: Boolean = false,
    val completeTime: Long = 0L,
    val calendarTime: Long = 0L,
    val experience: Boolean = false,
    val cycle: Long = 0L,
    val frequency: Long = 0L,
    val dailyTime: Long = 0L,
    val planId: Long? = null,
    val isProgressing: Boolean? = null,
    val planType: PlanType? = null,
    var seqNum: Int = 0,
    var singleFlag: Boolean = false
) : Serializable {
    /**
     * A null isProgressing counts as false and yields the cycle, frequency and daily-time summary.
     * Trained entries pass completeTime with 0 for calendar time; untrained ones pass the reverse.
     */
    fun getPlanContent(): String {
        return if (isProgressing == true) {
            if (isTrained) {
                NumberFormatUtils.setCoursePlanTime(completeTime, 0)
            } else {
                NumberFormatUtils.setCoursePlanTime(0, calendarTime)
            }
        } else {
            AppContext.context.getString(
                R.string.home_train_plan_content, cycle, frequency,
                dailyTime
            )
        }
    }
    fun planClick(){
        if (isSmartPlan()){
            // A calendarTime of 0 or less passes null rather than "0".
            TaurusRouter.jumpSmartPlan(if(calendarTime>0){
                calendarTime.toString()
            }else{
                null
            })
        }else{
            // Null ids become the text "null" here, while the tracker below sends "".
            Router.getInstance().build("/taurusMain/PlanDetailActivity")
                .withString("id", planId.toString())
                .withString("userPlanId", userPlanId.toString())
                .withString("scheduleId", scheduleId.toString())
                .navigation()
        }

        // The click is logged after either navigation branch.
        BuriedPointTracker.buriedPointV2("content_detail", "click") {
            it["element_name"] = "fitness_plan_detail_entry"
            it["plan_id"] = planId?.toString()?:""
            it["user_plan_id"] = userPlanId?.toString()?:""
            it["seq_num"] = seqNum.toString()
        }
    }

    /**
     * Only a plan that is not progressing and not AI shows its bare name; every progressing plan
     * gets the smart-goal wrapper.
     */
    fun planName():String{
        return if (isProgressing != true) {
            if (isSmartPlan()){
                AppContext.context.getString(R.string.home_smart_goal_start, planName)
            }else{
                planName
            }
        } else {
            AppContext.context.getString(R.string.home_smart_goal_start, planName)
        }
    }

    /**
     * A null planType gives false.
     */
    fun isSmartPlan() = PlanType.AI == planType
}
