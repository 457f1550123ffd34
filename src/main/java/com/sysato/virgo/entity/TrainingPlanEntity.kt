/*
 * Serializable plan summary whose nullable status string is compared against PlanStatusEnum codes.
 */
package com.sysato.virgo.entity

import com.sysato.virgo.enum_.PlanStatusEnum
import java.io.Serializable

class TrainingPlanEntity : Serializable {
    var planContentIndex: Int? = null  //几个阶段内容，如1、2、3、4、5、6
    var planName: String? = null  //计划名字
    var planStatus: String? = null  //状态 详情见PlanStatusEnum

    //已完成或已取消
    fun isCompletedOrCanceled(): Boolean {
        // Compares raw strings, so the status must equal one of the two codes exactly.
        return planStatus == PlanStatusEnum.COMPLETED.code || planStatus == PlanStatusEnum.CANCELED.code
    }
}
