/*
 * Holds one scheduled course from a plan as a Serializable value read by Gson, with JSON
 * "completedTime" mapped to finishTime, and reports whether the course is excluded from free sport
 * mode based on a global user setting.
 */
package com.sysato.taurus_common.datasource.entity

import com.google.gson.annotations.SerializedName
import unnamed.UserSettingsStore
import java.io.Serializable

data class PlanCourseDTOS(
    val aiMode: String? = null,
    val coachShortName: String? = null,
    val completed: Boolean,
    val contentId: Long,
    @SerializedName("completedTime")
    val finishTime: Long? = null,
    val intensity: Int,
    val multiTraining: Boolean,
    val name: String? = null,
    val onlineTime: Long,
    val overview: String? = null,
    val period: Long? = null,
    val scheduleId: Long,
    val trainingRecordId: Long? = null,
    val importTags: List<ImportTags>? = null,
    val normalTags: List<NormalTags>? = null,
    val specialtyTags: List<NormalTags>? = null,
    val effects: List<String>? = null,
    val equipmentIcons: List<String>? = null,
    //是否氛围灯
    val atmosphereLamp: Boolean? = null,
    val trial: Boolean = false,
    var portableSportMode: Boolean? = null,
    var scheduleDate: Long = 0,
) : Serializable {

    /**
     * Gives true only when the free-sport setting is on and this course is not marked as a
     * portable sport mode.
     */
    fun isNonsupportFreeSport(): Boolean {
        return if (UserSettingsStore.getInstance().enableFreeSportModel) {
            // null or false gives true and true gives false, so an unset flag counts as
            // unsupported.
            portableSportMode?.not() ?: true
        } else {
            // With the setting off, no course is reported as unsupported.
            false
        }

    }
}
