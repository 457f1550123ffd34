/*
 * Fills a plan summary with three labels: a status label, a title and a plan-node line.
 * setCourseInfo maps the plan status code to a description, sets the title from the plan name and
 * shows the node text only when an index exists. When the data comes from a course detail, the
 * status label is hidden and the title is replaced with a formatted string, whatever the earlier
 * steps set.
 */
package com.sysato.virgo.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.sysato.virgo.R
import com.sysato.virgo.entity.TrainingPlanData
import com.sysato.virgo.entity.TrainingPlanEntity
import com.sysato.virgo.enum_.PlanStatusEnum

class CoursePlanInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null) : LinearLayout(context,attrs){

    init {
        inflate(context, R.layout.view_training_course_plan_info,this)
    }

    fun setCourseInfo(data: TrainingPlanEntity,trainingPlanData: TrainingPlanData){
        // An empty status hides the label; a code that matches none of the three enum values hides
        // it as well.
        if(TextUtils.isEmpty(data.planStatus)){
            findViewById<TextView>(R.id.tv_plan_status).visibility = GONE
        }else{
            var planStatus: String? = null
            if (data.planStatus == PlanStatusEnum.PROGRESSING.code) {
                planStatus = PlanStatusEnum.PROGRESSING.desc
            } else if (data.planStatus == PlanStatusEnum.COMPLETED.code) {
                planStatus = PlanStatusEnum.COMPLETED.desc
            } else if (data.planStatus == PlanStatusEnum.CANCELED.code) {
                planStatus = PlanStatusEnum.CANCELED.desc
            }
            if (!TextUtils.isEmpty(planStatus)){
                findViewById<TextView>(R.id.tv_plan_status).visibility = VISIBLE
                findViewById<TextView>(R.id.tv_plan_status).text = planStatus
            }else{
                findViewById<TextView>(R.id.tv_plan_status).visibility = GONE
            }
        }

        val planName = data.planName
        // An empty name leaves whatever text the title label already had.
        if(!TextUtils.isEmpty(planName)){
            findViewById<TextView>(R.id.tv_plan_title).text = planName
        }
        // This runs after the normal status and title steps, so it overrides both and hides the
        // status even when one was set.
        if (trainingPlanData.isFromCourseDetail){
            findViewById<TextView>(R.id.tv_plan_status).visibility = GONE
            findViewById<TextView>(R.id.tv_plan_title).text = resources.getString(R.string.training_preview_plan_course_in_plans, planName)
        }
        // The index is passed as the format argument of training_preview_plan_node; without one
        // the node label is hidden.
        if(data.planContentIndex != null){
            findViewById<TextView>(R.id.tv_plan_course_node).visibility = VISIBLE
            findViewById<TextView>(R.id.tv_plan_course_node).text = resources.getString(R.string.training_preview_plan_node,data.planContentIndex)
        }else{
            findViewById<TextView>(R.id.tv_plan_course_node).visibility = GONE
        }
    }
}
