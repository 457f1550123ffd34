/*
 * Writes the element name and the id of the first training plan into the string map the caller
 * passes in.
 */
package com.sysato.taurus.ui.course

import com.sysato.taurus.entity.NewCourseDetailInfo
import unnamed.safeGet

class PlanDetailEntryParams(val info: NewCourseDetailInfo):(MutableMap<String,String>)->Unit{
    override fun invoke(block: MutableMap<String, String>) {
        block["element_name"] = "fitness_plan_detail_entry"
        // If the plan list, the first plan or planId is missing, the value is an empty string, so
        // the key is always set.
        block["plan_id"] = info.trainingPlanList?.safeGet(0)?.planId?.toString()
            ?: ""
    }
}
