/*
 * Holds one scheduled course of a plan: its ids, display data, tags, schedule and completion
 * times, and status, plus nested membership and benefit-tag types. Every field is nullable or
 * defaulted, so an instance can be built with no arguments. Both helper methods derive answers
 * from these fields only.
 */
package com.sysato.taurus.ui.main.datasource.entity

import com.sysato.taurus_common.datasource.entity.AiMode
import com.sysato.taurus_common.utils.AvailableClassrooms
import java.io.Serializable

data class PlanCourse constructor(
    val planScheduleId: String? = null,
    val contentId: String? = null,
    val courseId: String? = null,
    val trainingId: String? = null,
    val name: String? = null,
    val period: Long = 0,
    val intensity: Int = 0,
    val coachShortName: String? = null,
    val equipmentIcons: List<String>? = null,
    val overview: String? = null,
    val aiMode: AiMode? = null,
    val multiTraining: Boolean = false,
    val trial: Boolean = false,
    val atmosphereLamp: Boolean = false,
    val portableSportMode: Boolean = false,
    val importTags: List<LableTag>? = null,
    val specialtyTags: List<LableTag>? = null,
    val normalTags: List<LableTag>? = null,
    val completed: Boolean = false,//已完成
    val completedTime: Long? = null,
    val scheduleDate: Long = 0,
    val originalScheduleDate: Long = 0,
    val trainingMillis: Long? = null,
    val canceledTime: Long? = null,
    val day: Int = 0,
    val calories: Int = 0,
    val status: PlanStatus? = null,
    val contentMember: ContentMember? = null,
    val availableClassrooms: List<AvailableClassrooms>? = null,
    val benefitTags: List<BenefitTag>? = null,
) : Serializable {
    /**
     * True when at least one benefit tag has code "mb_mini2" or "mb_none"; e.g. tags [other,
     * mb_none] collect one match, so true. A null or empty list gives false.
     */
    fun hasMini2Benefit(): Boolean {
        if (benefitTags.isNullOrEmpty()) {
            return false
        }
        val listResult = ArrayList<BenefitTag>()
        benefitTags.forEach {
            // A tag with a null tagCode matches neither code and is skipped.
            if (it.tagCode.equals("mb_mini2") || it.tagCode.equals("mb_none")) {
                listResult.add(it)
            }
        }
        return listResult.size > 0
    }

    /**
     * Reads status only, not the completed flag, so the two can disagree; a null status gives
     * false.
     */
    fun isComplete(): Boolean =
        status == PlanStatus.COMPLETED

    data class ContentMember constructor(
        val isMember: Boolean = false
    ) : Serializable

    data class BenefitTag constructor(
        val tagCode: String? = null,//tagCode为mb_none也代表包含Mini权益
        val tagName: String? = null
    ) : Serializable
}
