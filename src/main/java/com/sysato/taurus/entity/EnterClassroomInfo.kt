/*
 * Mutable holder of two nullable identifiers, each defaulting to null.
 */
package com.sysato.taurus.entity

data class EnterClassroomInfo(
    var trainingRecordId: String? = null,
    var roomId: Long? = null,
)
