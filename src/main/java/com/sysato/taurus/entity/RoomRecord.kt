/*
 * Holds a room's id, code, name, subject, and start and end times; every field is nullable and
 * defaults to null.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class RoomRecord(
    val roomId: String? = null,
    val roomCode: RoomCode? = null,
    val roomName: String? = null,
    val encourageText: String? = null,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val subjectName: String? = null,
    val subjectCode: String? = null
) : Serializable
