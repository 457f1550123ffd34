/*
 * Holds one team's diary card data and answers questions about it: status checks compare
 * teamStatus with the companion constants, fullness compares the two counts, and membership
 * matches joined accounts against the logged-in account from LoginManager. tag turns the room type
 * into a localized label through ResourceHelper.
 */
package com.sysato.taurus_common.datasource.entity

import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_common.R
import unnamed.ResourceHelper
import java.io.Serializable

data class DiaryTeamInfo(
    val attended: Boolean = false,
    val currentCount: Int = 0,
    val latestJoinedList: List<LatestJoined>? = null,
    val startTime: Long = 0,
    val teamId: Long = 0,
    val contentId: String? = null,
    val teamStatus: String? = null,
    val totalCount: Int = 0,
    override val backGroundImg: String = "",
    override val shareCardImg: String = "",
    override val serverTime: Long = 0,
    val teamRoomType: RoomType?,
    override val trainingRecordId: String? = null,
    val cardImg: String? = null,
): DiaryCardInfo() {

    fun isCreated() : Boolean = teamStatus == CREATED

    fun isStart() : Boolean = teamStatus == STARTED

    /**
     * Only exact equality counts as full, so with both counts at their default 0 this returns
     * true.
     */
    fun isFull() : Boolean = currentCount == totalCount

    /**
     * accountId is turned into a string before it is compared with getAccountId(), and a null list
     * gives false.
     */
    fun isMine() : Boolean = latestJoinedList?.any { it.role == "CREATOR" && it.accountId.toString() == LoginManager.getInstance().getAccountId() } ?: false

    fun isJoined() : Boolean = latestJoinedList?.any { it.accountId.toString() == LoginManager.getInstance().getAccountId() } ?: false

    /**
     * Any other room type, including null, gives no tag.
     */
    fun tag() : String? = when(teamRoomType) {
        RoomType.CROWD -> ResourceHelper.getString(R.string.team_group_only)
        RoomType.PRIVATE -> ResourceHelper.getString(R.string.privacy)
        else -> null
    }

    data class LatestJoined(
        val accountId: Long = 0,
        val avatarUrl: String = "",
        val role: String? = null,
        val username: String? = null,
        ): Serializable

    companion object{
        const val CREATED = "CREATED" //初始状态
        const val STARTED = "STARTED"  //刚开始
        const val ENDED = "ENDED"
        const val DISSOLVED = "DISSOLVED" // 解散
    }
}
