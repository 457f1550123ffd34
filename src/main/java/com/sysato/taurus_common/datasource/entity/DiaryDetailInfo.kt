package com.sysato.taurus_common.datasource.entity

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.Serializable
import unnamed.UserManager

/**
 * Defaults on every field let a JSON parser build an instance when keys are missing. Serializable,
 * so every nested type and field value must also be serializable; bizContent is not, so it is
 * written as its JSON text.
 */
data class DiaryDetailInfo(
    val id: String = "",//日志id
    val groupId: Long = 0L,//分享到的小组id
    val groupName: String = "",//分享到的小组名字
    val authorType: String = "AUTHOR_TYPE_PERSONAL",
    val authorId: String = "",//创建人id
    val authorName: String = "",//创建人名字
    val authorAvatarUrl: String = "",//创建人头像
    val authorStatus: String = "",//创建人身份
    val bizType: String = "",//日志类型

    val bizId: String = "",//日志扩展内容id，根据bizType解析bizContent
    val bizContent: JsonElement? = null,//日志扩展内容

    val likedUsers: MutableList<LikedInfo> = mutableListOf(),//点赞用户列表
    var commentCount: Long = 0L,//评论数
    var currentLiked: Boolean = false,//是否已赞
    var likeCount: Long = 0L, //点赞数
    val displayTime: String = "",//显示创建时间
    val createTime: Long = 0L,//创建时间
    val currentWorkoutToday: Boolean = false//今日是否已训练
) : Serializable {

    /**
     * Compares against the "GROUP" constant. The default authorType is "AUTHOR_TYPE_PERSONAL", not
     * "PERSONAL", so an unset author type is neither group nor personal.
     */
    val isGroupType: Boolean
        get() = authorType == AUTHOR_TYPE_GROUP

    /**
     * Reads the current account on every access, so the result follows login changes. An empty
     * authorId matches only an empty accountId.
     */
    val isMine: Boolean
        get() = authorId == UserManager.getInstance().personalInfo.accountId

    /**
     * The event to send is the opposite of the current state: an already liked diary sends
     * "CANCEL".
     */
    fun likeEvent(): String {
        return if (currentLiked) "CANCEL" else "LIKE"
    }

    private fun writeReplace(): Any = if (bizContent == null) this else SerializedForm(copy(bizContent = null), bizContent.toString())

    private class SerializedForm(val info: DiaryDetailInfo, val bizContent: String) : Serializable {
        private fun readResolve(): Any = info.copy(bizContent = JsonParser.parseString(bizContent))
    }

    data class LikedInfo(
        val accountId: String = "",
        val avatarUrl: String = "",
        val roles: MutableList<String> = mutableListOf(),
        val deleted: Boolean = false
    ) : Serializable

    /**
     * These strings are compared against server values and must match them exactly.
     */
    companion object {
        const val AUTHOR_TYPE_PERSONAL = "PERSONAL";        //个人
        const val AUTHOR_TYPE_GROUP = "GROUP";         //团队

        const val BIZ_TYPE_JOINED_GROUP = "JOINED_GROUP";              //加入小组
        const val BIZ_TYPE_GROUP_CREATED = "GROUP_CREATED";            //创建小组
        const val BIZ_TYPE_COMPLETED_COURSE = "COMPLETED_COURSE";          //完成个人挑战
        const val BIZ_TYPE_FOLLOWED_COACH = "FOLLOWED_COACH";          //关注教练
        const val BIZ_TYPE_GAINED_STADIUM_SINGLE_HONOR = "GAINED_STADIUM_SINGLE_HONOR"; //完成舞台挑战
        const val BIZ_TYPE_COMPLETED_PLAN = "COMPLETED_PLAN";           //完成系列课
        const val BIZ_TYPE_GROUP_CURRENT_RANK_NOTICED = "GROUP_CURRENT_RANK_NOTICED";    //完成小组挑战（当前排名通知）
        const val RECEIVED_MEDAL = "RECEIVED_MEDAL";              //获得勋章
        const val BIZ_TYPE_GROUP_PREVIOUS_RANK_SETTLED = "GROUP_PREVIOUS_RANK_SETTLED";//完成小组挑战（上期排名结算）
        const val WORKOUT_TOGETHER = "WORKOUT_TOGETHER";          //小组团课
        const val TEAM_MULTIPLAYER = "TEAM_MULTIPLAYER";          //组队挑战
        const val BIZ_TYPE_GROUP_CHALLENGE_SUCCEED = "GROUP_CHALLENGE_SUCCEED";        //小组挑战成功

        const val PERSONAL_DAILY_WORKOUT = "PERSONAL_DAILY_WORKOUT"
        const val GROUP_DAILY_WORKOUT = "GROUP_DAILY_WORKOUT"
    }
}
