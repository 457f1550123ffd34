/*
 * Serializable parameter set where callers must supply only contentUniqueId and classroom.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class EnterClassroomParam(
    val trainingType: String = "COURSE_MODE",
    val contentUniqueId: String?,
    val deviceMode: String = "DOMESTIC",
    val clientLocalTime: Long = System.currentTimeMillis(),
    val source: String = "TAURUS",
    val deviceType: String = "TAURUS",
    val classroom: ClassRoomInfo?,
    val contentRelationship: ContentRelationship? = null,
) : Serializable
