/*
 * Serializable summary of a plan: identifiers, scheduling counts, status, join count and image
 * list, with every field nullable.
 */
package com.sysato.taurus.ui.main.datasource.entity

import java.io.Serializable

data class PlanRecords(
    val name: String?,
    val id: String?,
    val cycle: Int?,
    val frequency: Int?,
    val totalDays: Int?,
    val dailyTime: Int?,
    val currentUserJoinCount: String?,
    val status: String?,
    val userPlanId:String?,
    val images: List<PlanImgInfo>?
):Serializable
