package com.sysato.taurus.entity

import java.io.Serializable

/**
 * 信令系统
 */
data class LiveInteraction(
  /**
   * 场馆ID 用户访问场馆 id
   */
  val roomId: Long = 0L,
  /**
   * uid 课程id
   */
  val contentId: Long = 0L,
  /**
   * 互动配置option
   */
  val barrageChannel: BarrageChannel? = null,
  /**
   * 禁言信息：key=banned value=true/false/null
   */
  var userBanned: UserBanned? = null,
  /**
   * 屏蔽信息：key=barrageSwitch value=true/false/null
   */
  var barrageSwitch: Boolean = false,
  /**
   * 预设词：key=presetWords value=*
   */
  var presetWords: MutableList<String>? = null,
  /**
   * 上课时实时获取当前跟练关注成员
   */
  val trainingFollows: List<PracticeFriend.User>? = null,

  //host信息：
  var userInfo: UserInfo = UserInfo(),

  /**
   * 基础课程时scene为null
   * 拓展课程 --- U卡课程scene为:scene=shipping-u
   * 拓展课程 --- 1v1预留私教scene为：scene=private-1v1
   * 拓展课程 --- 直播大班课为：scene=livecast
   */
  val scene : String?,
  /**
   * sceneBizId=0 标识 拓展课程 --- U卡课程
   * sceneBizId=私教订单id 标识 拓展课程 --- 1v1预留私教
   * sceneBizId=直播ID 标识 拓展课程 --- 直播大班课
   * sceneBizId=0，标识 基础课程
   */
  val sceneBizId : Long = 0,

  /**
   * 用户信息扩展
   */
  val user: UserInfo = UserInfo(),

  /**
   * practice.（live）直播课
   * living.（livecast）直播大班课
   */
  val channel: Channel? = null,

  var roomType: ClassroomType? = null,
) : Serializable {

  /**
   * Only banned is mutable, so the ban flag can be flipped in place while msg and releaseTime keep
   * their values; releaseTime is kept as a raw string and is not parsed here.
   */
  data class UserBanned(
    var banned: Boolean = false,
    val msg: String? = null,
    val releaseTime: String? = null,
  ) : Serializable

  data class BarrageChannel(val bizMark: String? = null, val bizIdentifiers: List<String>? = null, val token: String? = null) : Serializable
  /**
   * Every field defaults to null, so a Channel with no arguments is valid and callers must
   * null-check bizType and topicSuffix.
   */
  data class Channel(val bizId: String? = null, val bizType: String? = null, val topicSuffix: List<TopicSuffix>? = null) : Serializable
  data class TopicSuffix(val type: String? = null, val iotChannelType: String? = null, val topicSuffix: String? = null) : Serializable

  /**
   * Fields default to empty strings rather than null. A trainingTeamId of 0 counts as no team,
   * while any other value marks a team course.
   */
  data class UserInfo(
    /**
     * 是否直播间主教练
     */
    val isCoach: Boolean = false,

    val userName: String = "",
    val avatar: String = "",
    val accountId: String = "",

    /**
     * 有值就是团队课
     */
    val trainingTeamId: Long = 0,
  ) : Serializable


}
