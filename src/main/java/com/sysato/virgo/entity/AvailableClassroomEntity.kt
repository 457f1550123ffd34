/*
 * Describes one classroom by its required code; name, version, model list and security settings
 * may each be null.
 */
package com.sysato.virgo.entity

import java.io.Serializable
import java.util.ArrayList

class AvailableClassroomEntity(
    var classroomCode: String, var classroomName: String?,
    var virgoVersion: Int?, var virgoModel: ArrayList<String>?,
    var securityClassroom: SecurityClassroomEntity?
) : Serializable
