/*
 * Turns a RoomResultInfo into display strings for a finished room, showing "--" where a statistic
 * is missing.
 */
package com.sysato.taurus.entity

import java.io.Serializable

class OverallPerformance(
    val roomResultInfo: RoomResultInfo,
) : Serializable {

    val players: String
        get() = roomResultInfo.roomStatistics?.totalPlayers?.toString() ?: "--"

    val officialFitness
        get() = roomResultInfo.isOfficialFitness()
    /**
     * Null for official fitness rooms, so the count is only given for other rooms.
     */
    val completeItemNum
        get() = roomResultInfo.roomStatistics?.completeItemNum?.toString()
            .takeIf { officialFitness.not() }

    /**
     * Official rooms show the room name, and others wrap subjectName in a course label.
     */
    val subject: String?
        get() = if (officialFitness) {
            roomResultInfo.roomRecord?.roomName
        } else {
            "节${roomResultInfo.roomRecord?.subjectName}课程"
        }
    val calories: String
        get() = roomResultInfo.roomStatistics?.totalCalories?.toString() ?: "--"
    val upvote: String
        get() = roomResultInfo.roomStatistics?.totalUpvote?.toString() ?: "--"

    /**
     * Missing upvotes count as 0, so only a positive total, e.g. 3, makes this true.
     */
    val isShowUpvote: Boolean
        get() = (roomResultInfo.roomStatistics?.totalUpvote ?: 0) > 0

}
