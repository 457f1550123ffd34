/*
 * Serializable data holder that pairs an optional business-type string with an optional classroom
 * description; its companion object holds a set of string constants.
 */
package com.sysato.taurus_common.utils

data class AvailableClassrooms(
    var bizType: String? = null,
    val availableClassroom: AvailableClassroom? = null
) : java.io.Serializable {

    /**
     * Classroom record whose securityClassroom field has the same type, so records can nest. Being
     * Serializable, a whole nested chain serializes together.
     */
    data class AvailableClassroom(
        var classroomCode: String? = null,
        var classroomName: String? = null,
        var bizTypeList: List<String>? = null,
        var virgoVersion: Int? = null,
        var piscesVersion: Int? = null,
        var virgoModel: List<String>? = null,
        var securityClassroom: AvailableClassroom? = null
    ) : java.io.Serializable

    companion object {
        const val FAMILY_TRAINING = "FAMILY_TRAINING"
        const val BEGIN_TRAINING = "BEGIN_TRAINING"
        const val PLAN_SERIALISED = "PLAN_SERIALISED"
        const val FOLLOWER_ASYNC_PK = "FOLLOWER_ASYNC_PK"
        const val TRAVEL_MODE = "TRAVEL_MODE"
        const val MEASURE_MODE = "MEASURE_MODE"
    }
}
