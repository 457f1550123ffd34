/*
 * Serializable holder of per-course flags, file lists and coach lists; every field is mutable and
 * starts as null or false, so readers must handle unset values.
 */
package com.sysato.virgo.entity

import java.io.Serializable

class CourseEntity: Serializable {
    var courseType: String? = null
    var skin: String? = null
    var broadcastType: String? = null
    var combatFileUrl: String? = null
    var combatFileUrlLocalPath: String? = null
    var showMultiHit = false
    var isAccompanyCourse = false
    var showCalories = false // 是否显示卡路里
    var courseFiles: List<CourseResFile>? = null
    var hasLampEffect = false
    var assistantCoaches: List<Coach>? = null
    var showEncourageWords = false // 是否展示AI鼓励语，默认不展示
    var showHeartRateTips = false
}
