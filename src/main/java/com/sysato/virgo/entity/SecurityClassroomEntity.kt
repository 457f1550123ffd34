/*
 * Serializable holder for a classroom code, usable with Java serialization.
 */
package com.sysato.virgo.entity

import java.io.Serializable

class SecurityClassroomEntity(
    var classroomCode: String
): Serializable {

}
