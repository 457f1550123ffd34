package com.sysato.virgo.entity

import com.sysato.taurus_common.datasource.entity.PlanType
import com.sysato.taurus_common.datasource.entity.RoomStatus
import com.sysato.virgo.util.UserInfoManager
import com.sysato.virgo.util.getSafe
import java.io.Serializable

/**
 * 练习房间详情
 *
 * @property roomName 房间名称
 * @property contentCount 总动作数
 * @property roomType 房间类型（PRIVATE 为私有房间）
 * @property subject 房间主题场景
 * @property intensity 房间内容强度
 */
data class PracticingRoomDetailEntity(
    val itemList: List<Any> = emptyList(),
    var itemCourseList: ArrayList<Any>? = null,
    var playerInfoList: List<Any> = emptyList(),
    val supportClient: List<SupportClientEntity> = emptyList(),
    var endType: String = "",     // 结束类型
    var endReason: String = "",   // 结束原因
    val roomId: Long = 0L,    // 房间 ID
    val contentId: Long = 0L, // 房间播放的内容 ID
    val roomName: String = "",    // 房间名称
    val roomType: String = "",    // 房间类型（PRIVATE 为私有房间）
    val subject: String = "",     // 房间主题场景
    val intensity: Int = 0,       // 房间内容强度
    var roomStatus: String = "",  // 房间状态
    val contentCount: Int = 0,    // 课程 总动作数
    val duration: Long = 0L,
    val creatorId: Long = 0L, // 创建用户ID
    val creatorName: String = "",
    val creatorAvatar: String = "",
    val creatorRoles: List<String> = emptyList(),
    val roomNumber: Int = 0,
    val background: String = "",  // 房间背景
    val blackBackground: String = "", // 房间背景
    val transparentFields: TransparentFields? = null,
    var roomOwnerId: Long = 0L, // 房主id
    var enabledVoteRoomOwner: Boolean = false, // 是否可以开启投票更换房主
    val tags: List<String>? = null // 房间标签
) : Serializable {

	// 房间是否创建
	val created: Boolean
		get() = this.roomStatus == RoomStatus.CREATED.name

	// 房间是否开始
	val started: Boolean
		get() = this.roomStatus == RoomStatus.STARTED.name

	// 是否是私有房间
	val isPrivate: Boolean
		get() = this.roomType == "PRIVATE"

	// 是否是房主
	val isRoomOwner: Boolean
		get() = UserInfoManager.getInstance().personalInfo.accountId == this.roomOwnerId.toString()

	// 第一个房间标签
	val tag: String
		get() = tags.getSafe(0)

	/**
	 * 房间支持客户端
	 * @property type 客户端类型
	 * @property version 版本
	 */
	data class SupportClientEntity(
		val type: String,
		val version: Int,
	) : Serializable

	// 关联计划
	data class TransparentFields(
		val planType: PlanType, // 计划类型
		val planId: String?, // 计划 ID
		val userPlanId: String?, // 用户的训练计划 ID
		val coverImage: String? = null,
		val description: String? = null
	) : Serializable
}
