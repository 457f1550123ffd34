/*
 * A serializable model of one scheduled group training session, holding its team and group ids,
 * capacity and attendance, a nested room with its content items, the attending users and the
 * sources it came from. Every constructor parameter has a default, so an instance can be built
 * with no arguments. The helper methods combine these fields with the signed-in account from
 * UserManager to decide creator status, whether the session is full, and whether the user is
 * outside the required group.
 */
package com.sysato.taurus.entity

import android.view.View
import com.sysato.taurus.ui.main.datasource.entity.HomeContent
import com.sysato.taurus_common.utils.NetImageUrlUtil
import java.io.Serializable
import unnamed.RoleUtils
import unnamed.UserManager
import unnamed.getSafe

data class AppointmentDetailEntity(
    val trainingTeamId: Long = 0L,
    val workoutGroupId: Long = 0L,
    val userGroupId: Long = 0L,
    val attendedNum: Int = 0,
    val backgroundImg: String = "",
    val cardImg: String = "",
    val creatorId: Long = 0L,
    val expectStartTime: Long = 0L,
    val isAttended: Boolean = false,
    val isNeedMemberCheck: Boolean = false,
    val roomDetail: RoomDetail = RoomDetail(),
    val shareCardImg: String = "",
    val systemTime: Long = 0L,
    val teamCapacity: Int = 0,
    val teamRoomType: String = "",
    val teamStatus: String = "",
    val teamType: String = "",
    val userDetailList: List<UserDetail> = emptyList(),
    val sourceDetailList: List<SourceDetail>? = null
) : Serializable{
    data class RoomDetail(
        val classroomType: String = "",
        val contentCount: Int = 0,
        val creatorId: Long = 0L,
        val duration: Long = 0L,
        val intensity: Int = 0,
        val itemList: List<Item> = emptyList(),
        val roomId: Long = 0L,
        val roomName: String = "",
        val roomNumber: Int = 0,
        var roomStatus: String = "",
        val roomType: String = "",
        var startTime: Long = 0L,
        val subject: String? = null,
        val password: String? = null,
        val whetherCanJoin: WhetherCanJoin? = null,
        val coverImage: String? = null,
        val description: String? = null,
        val tags: List<String>? = null
    ) : Serializable{

        enum class Status {
            INIT, CREATED, STARTED, END, CANCELLED
        }

        fun getTag(): String? {
            // getSafe is called on a nullable list here, so a null or empty tags list yields no
            // tag instead of an index error.
            return tags.getSafe(0)
        }

        val canJoin: Boolean
            get() = whetherCanJoin?.canJoin == true

        data class Item(
            val contentCard: HomeContent = HomeContent(),
            val itemClassroomCode: String = "",
            val itemId: Long = 0L,
            val roomId: Long = 0L,
            val type: String = "",
            var  localIndex:Int = 0,
        ) : Serializable {
            data class ContentMember(
                val isMember: Boolean = false
            ) : Serializable

            data class Equipment(
                val name: String = "",
                val url: String = "",
                val whiteIconUrl: String = ""
            ) : Serializable

            data class TrainingStat(
                val latestTrainingUserIds: List<Any> = emptyList(),
                val position: Int = 0,
                val trained: Boolean = false,
                val trainerCount: Int = 0
            ) : Serializable

            data class TrailerVideo(
                val videoId: Int = 0
            ) : Serializable

            data class Course(
                val broadcastType: String = "",
                val courseType: String = "",
                val multiTraining: Boolean = false,
                val sourceType: String = ""
            ) : Serializable

            data class Category(
                val code: String = "",
                val id: Int = 0,
                val name: String = ""
            ) : Serializable

            data class Coach(
                val shortName: String = ""
            ) : Serializable

            data class ImportTag(
                val tagCode: String = "",
                val tagName: String = ""
            ) : Serializable

            data class FavoriteInfo(
                val isFavorite: Boolean = false
            ) : Serializable
        }
    }

    data class UserDetail(
        val accountId: Long = 0L,
        val accountName: String = "",
        val attendTime: Long = 0L,
        val avatar: String = "",
        val teamRole: String = "",
        val userRoles: List<String> = emptyList()
    ) : Serializable {
        val thumbAvatar: String
            get() = NetImageUrlUtil.getAvatarThumbUrl(avatar) ?: ""

        val isOwn: Boolean
            get() = UserManager.getInstance().personalInfo.accountId == accountId.toString()

        val isRoomOwner: Boolean
            get() = teamRole == "CREATOR"

        fun showCoach(): Int {
            // INVISIBLE rather than GONE keeps the badge's layout space, and a coach who is also
            // the creator gets no badge.
            return if (RoleUtils.isCoachRole(userRoles) && !isRoomOwner) View.VISIBLE else View.INVISIBLE
        }

    }

    data class SourceDetail(
        val teamId: String? = null,
        val sourceType: SourceType? = null,
        val sourceFirstId: String? = null,
        val sourceSecondId: String? = null,
        val sourceDesc: String? = null,
        val creatorName: String? = null,
        val groupName: String? = null
    ): Serializable{

        /**
         * A null sourceType counts as not a prospectus.
         */
        fun prospectus() = sourceType == SourceType.PROSPECTUS

        enum class SourceType {
            PLAN,
            PROSPECTUS,
        }
    }
    // 自定义方法
    fun isNotInGroup(): Boolean {
        // Only CROWD rooms are checked, and a workoutGroupId of 0 means no group is required:
        // workoutGroupId 5 with userGroupId 0 gives true, while workoutGroupId 0 always gives
        // false.
        return teamRoomType == "CROWD" && workoutGroupId != 0L && workoutGroupId != userGroupId
    }

    fun isMaxCapacity(): Boolean {
        // A user already in userDetailList is never blocked. With 10 of 10 places taken this
        // returns true only when the current user is absent, and with the default capacity of 0 an
        // empty session also counts as full.
        return attendedNum >= teamCapacity && userDetailList.none { it.isOwn }
    }

    fun isRoomOwner(): Boolean {
        val accountId = UserManager.getInstance().personalInfo.accountId
        // Here the stored account id is parsed as a number, so a non-numeric id makes toLong throw
        // NumberFormatException.
        return creatorId == accountId.toLong()
    }

    fun prospectus(): SourceDetail? {
        // Returns the first prospectus source, or null when the list is null or holds no
        // prospectus entry.
        return sourceDetailList?.find { it.prospectus() }
    }

}
