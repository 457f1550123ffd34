/*
 * Holds one multiplayer team entry shown as a diary card, with its room state, timing,
 * participants and course details. Helper methods derive room status checks, ownership against the
 * logged-in account, a dot-separated summary label and a room-type tag.
 */
package com.sysato.taurus_common.datasource.entity

import android.text.TextUtils
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_common.R
import unnamed.DateFormatter
import unnamed.NumberFormatUtils
import unnamed.ResourceHelper
import java.io.Serializable

data class DiaryTeamMultiplayer(
    val expectStartTime: Long = 0,
    val roomStartTime: Long = 0,
    val teamId: Long = 0,
    val teamStatus: TeamStatus? = null,
    val roomStatus: RoomStatus? = null,
    val teamCreatorId: Long = 0,
    val roomType: RoomType? = null,
    val roomName: String? = null,
    val roomId: String? = null,
    val intensity: Int = -1,
    val background: String? = null,
    val attended: Boolean = false,
    val currentCount: Int? = null,
    val latestJoinedList: List<String>? = null,
    val serverDate: Long = 0,
    val subject: Subject? = null,
    val description: Description? = null,
    override val shareCardImg: String = "",
    val hasEffectiveRecord: Boolean = false
) : DiaryCardInfo() {

    fun isCreated(): Boolean = roomStatus == RoomStatus.CREATED
    fun isStart(): Boolean = roomStatus == RoomStatus.STARTED

    /**
     * The numeric creator id is turned into its decimal string and compared with the account id
     * string, so both must use the same plain decimal form to match.
     */
    fun isMine(): Boolean {
        return "$teamCreatorId" == LoginManager.getInstance().getAccountId()
    }

    /**
     * Builds text like "Yoga · L2 · 3节课 · <time>". A " · " is added only when earlier text exists
     * and doesn't already end with one, so a missing subject name never leaves a leading
     * separator.
     */
    fun label(): StringBuilder {
        val labelBuilder = StringBuilder()
        // 训练内容
        subject?.name?.let { name ->
            labelBuilder.append(name)
        }
        // 强度
        val level = NumberFormatUtils.getCourseLevel(intensity)
        // A blank level from the formatter is skipped entirely, so no separator is added for it.
        if (level.isNotBlank()) {
            if (!TextUtils.isEmpty(labelBuilder) && !labelBuilder.endsWith(" · ")) {
                labelBuilder.append(" · ")
            }
            labelBuilder.append(level)
        }
        // 节数&总时长
        description?.let { description ->
            if (!TextUtils.isEmpty(labelBuilder) && !labelBuilder.endsWith(" · ")) {
                labelBuilder.append(" · ")
            }
            labelBuilder.append(description.contentNum.toString() + "节课")
            val time = DateFormatter.formatCardTime(description.periods)
            // This separator is unconditional because the lesson count was just appended.
            labelBuilder.append(" · ").append(time)
        }
        return labelBuilder
    }

    /**
     * Returns null for any other room type or a null roomType, leaving callers to show no tag.
     */
    fun tag(): String? {
        return when (roomType) {
            RoomType.CROWD -> ResourceHelper.getString(R.string.team_group_only)
            RoomType.PRIVATE -> ResourceHelper.getString(R.string.privacy)
            else -> null
        }
    }

    data class Subject(
        val code: String? = null,
        val type: String? = null,
        val name: String? = null,
        val value: String? = null,
    ) : Serializable

    /**
     * periods is passed straight to the card time formatter; contentNum is shown as the lesson
     * count.
     */
    data class Description(
        val contentNum: Int = 0,
        val periods: Long = 0,
    ) : Serializable
}
