/*
 * Holds the serializable detail of a practice room: room settings, its content items, its players
 * and the client types it supports. The outer class and its nested player type keep raw strings
 * for room status, room type and player state. Their helper methods derive flags by matching those
 * strings against enum constant names or fixed literals. Ownership and "is this me" checks compare
 * ids with the account id of the current user from UserManager, so they depend on that user being
 * set up first.
 */
package com.sysato.taurus.entity

import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.HomeContent
import com.sysato.taurus_common.datasource.entity.PlanType
import com.sysato.taurus_common.datasource.entity.RoomStatus
import com.sysato.taurus_common.utils.NetImageUrlUtil
import java.io.Serializable
import unnamed.ResourceHelper
import unnamed.UserManager
import unnamed.getSafe

data class PracticingRoomDetailEntity(
        val itemList: List<ItemContentEntity> = emptyList(),
        var itemCourseList: ArrayList<ItemContentEntity>? = null,
        var playerInfoList: List<RoomPlayerEntity> = emptyList(),
        val supportClient: List<SupportClientEntity> = emptyList(),
        var endType: String = "",
        /**
         * End reason
         */
        var endReason: String = "",

        /**
         * 房间信息
         */
        val roomId: Long = 0,
        val contentId: Long = 0,
        val roomName: String = "",
        val roomType: String = "",
        val subject: String = "",
        val intensity: Int = 0,
        var roomStatus: String = "",

        val contentCount: Int = 0,
        val duration: Long = 0,
        /**
         * 创建人
         */
        val creatorId: Long = 0,
        val creatorName: String = "",
        val creatorAvatar: String = "",
        val creatorRoles: List<String> = emptyList(),

        /**
         * 房间号
         */
        val roomNumber: Int = 0,
        val background: String = "",
        /**
         * 深色模式背景图
         */
        val blackBackground: String = "",
        val transparentFields: TransparentFields? = null,
        /* Whether the room players can join */
        var whetherCanJoin: WhetherCanJoin? = null,
        var roomOwnerId: Long = 0,
        var enabledVoteRoomOwner: Boolean = false,

        // 房间类型 FAST_BURNING
        val classroomType: ClassroomType? = null,

        val tags: List<String>? = null,

        ) : Serializable {

    /**
     * Declared in the body rather than the constructor, so it is left out of the generated equals,
     * hashCode, toString and copy.
     */
    var stadium: Stadium? = null

    /**
     * Adds up each item's content card period, counting a missing card or period as 0; for
     * example, periods 30, null and 45 give 75.
     */
    fun getTotalPeriod(): Long {
        var totalPeriod = 0L
        itemList.forEach { totalPeriod += (it.contentCardDTO?.period ?: 0L) }
        return totalPeriod
    }

    fun isPrivate(): Boolean {
        // Exact, case-sensitive match, so "private" or an empty roomType both give false.
        return roomType == "PRIVATE"
    }

    fun getTag(): String? {
        return tags.getSafe(0)
    }

    /**
     * The account id is a string, so roomOwnerId is converted before comparing; the default owner
     * id of 0 only matches an account id of "0".
     */
    fun isRoomOwner() = UserManager.getInstance().personalInfo.accountId == roomOwnerId.toString()

    /**
     * Returns true if the room players can join
     */
    fun getCanJoin() = whetherCanJoin?.canJoin == true

    /**
     * 房间状态：创建、开始、结束
     */
    enum class Status {
        CREATED,
        STARTED,
        END,
    }

    /**
     * Matches roomStatus against the constant's name, so any spelling other than exactly "CREATED"
     * reads as not created; getStarted works the same way.
     */
    fun getCreated(): Boolean {
        return RoomStatus.CREATED.name == roomStatus
    }

    fun getStarted(): Boolean {
        return RoomStatus.STARTED.name == roomStatus
    }

    /**
     * A null classroomType makes this check and the three below all false.
     */
    fun isRhythm(): Boolean {
        return ClassroomType.RHYTHM == classroomType
    }

    fun isOffic(): Boolean {
        return ClassroomType.OFFICIAL_GROUP_FITNESS == classroomType
    }

    fun isFastBurning(): Boolean{
        return ClassroomType.FAST_BURNING == classroomType
    }
    fun isMagic(): Boolean{
            return ClassroomType.MAGIC_GROUP == classroomType
        }

    /**
     * One content entry of the room; contentCardDTO supplies the period summed by getTotalPeriod.
     */
    data class ItemContentEntity(
            var id: Long = 0,
            /**
             * 房间 id
             */
            var roomId: Long = 0,
            var index: Int = 0,
            val type: String = "",
            val subType: String = "",
            val duration: Long = 0,
            val itemClassroomCode: String = "",
            val contentCardDTO: HomeContent? = null,

            val courseBizId: String? = null,
            val courseBizType: String? = null,

            var localIndex: Int = 0,

            /**
             * 房间内每个项目特有的扩展字段
             */
            val courseExtension : CourseExtension? = null

    ) : Serializable


    data class CourseExtension(
            /**
             * 房间内课程的逻辑上的开始时间
             */
            val sectionStartTime: Long? = null,
            /**
             * 房间内课程的逻辑上的结束时间
             */
            val sectionEndTime: Long? = null
    ) : Serializable

    /**
     * One participant of the room; status holds one of the PlayerStatus names as plain text.
     */
    data class RoomPlayerEntity(
            val accountId: Long = 0,
            var username: String = "",
            var status: String = "",
            var avatar: String = "",
            val userRoles: List<String> = emptyList(),
            // 玩家类型，OWNER 为房主
            val playerType: String = "",

            // 是否匿名
            val anonymous: Boolean? = false,

            // 进入房间的顺序
            val enterOrder: Long = 0,

            ) : Serializable {

        /**
         * if itself, return own user name
         */
        fun getName(): String {
            // For the current user this returns the local profile name instead of the stored
            // username, so this player's own entry follows their profile.
            return if (isOwn()) UserManager.getInstance().personalInfo.username else username
        }

        /**
         * Picks the avatar the same way as getName, then converts it to a thumbnail URL; a null
         * result becomes an empty string.
         */
        fun getThumbAvatar(): String = NetImageUrlUtil.getAvatarThumbUrl(
            if (isOwn()) UserManager.getInstance().personalInfo.avatarUrl else avatar
        ) ?: ""

        /**
         * 是否是自己
         */
        fun isOwn(): Boolean {
            return UserManager.getInstance().personalInfo.accountId == accountId.toString()
        }

        fun isRoomOwner(): Boolean {
            // Decided by this player's own playerType, not by the outer roomOwnerId, so the two
            // owner checks read different fields.
            return playerType == "OWNER"
        }

        /**
         * READIED maps to the ready text and TRAINING to the training text; ENTERED, EXITED or any
         * other status gives null, meaning no mask text.
         */
        fun maskText(): String? {
            return when {
                isReady() -> ResourceHelper.getString(R.string.room_mask_ready)
                isTraining() -> ResourceHelper.getString(R.string.room_mask_training)
                else -> null
            }
        }

        enum class PlayerStatus {
            ENTERED,
            READIED,
            TRAINING,
            EXITED
        }

        fun isReady(): Boolean {
            return PlayerStatus.READIED.name == status
        }

        fun isTraining(): Boolean {
            return PlayerStatus.TRAINING.name == status
        }
    }

    data class SupportClientEntity(val type: String, val version: Int) : Serializable

    /**
     * planType is required here, while the plan ids, cover image and description may be null.
     */
    data class TransparentFields(
            val planType: PlanType,
            val planId: String?,
            val userPlanId: String?,
            val coverImage: String? = null,
            val description: String? = null
    ) : Serializable
}
