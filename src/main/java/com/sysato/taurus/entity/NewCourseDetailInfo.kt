/*
 * Models a course's detail data as one serializable data class with nested value types, and
 * derives flags and time clips from it. Content-kind checks read contentInfo.contentType or
 * course.broadcastType, and classroom checks scan availableClassrooms by bizType or classroomCode.
 * isVirgoSupportDoubleDance also reads the connected device from DeviceConnectHelper, and
 * isFriendChallenge reads a flag from UserSettingsStore. clipSegments rewrites sections in place
 * so each start becomes relative to the clip window, so any later call works on those relative
 * times. courserCase sends a non-null instance to at most one callback, with live broadcasts
 * taking priority over content type.
 */
package com.sysato.taurus.entity

import com.sysato.taurus.R
import com.sysato.taurus_common.datasource.entity.DeviceListInfo
import com.sysato.taurus_common.datasource.entity.LiveInfo
import com.sysato.taurus_common.utils.AvailableClassrooms
import unnamed.DeviceConnectHelper
import unnamed.UserSettingsStore
import java.io.Serializable
import kotlin.math.max
import kotlin.math.min

/**
 * Most nested fields are nullable or defaulted, so every check below treats a null list or object
 * as "no match" and returns false instead of failing.
 */
data class NewCourseDetailInfo(
    var contentInfo: ContentInfo = ContentInfo(),         //内容相关信息
    val favoriteOverview: FavoriteOverview? = FavoriteOverview(),                         //收藏相关信息
    val trainingOverview: TrainingOverview? = TrainingOverview(),                          //训练相关信息
    val joinedUsers: List<JoinedUsers>? = null,           //参与者信息
    val joinedUserCount: Int = 0,         //参训人数
    val equipments: List<Equipments>? = null,             //器械信息
    val secondBodyParts: List<Equipments>? = null,             //肌群信息
    val coaches: List<Coaches>? = null,                   //教练信息
    var sections: List<Sections>? = null,                    //处理后分段信息
    val rankData: RankRecordTraining? = null,                          //排行数据
    val activityPro: ActivityPro? = null,                    //动作属性
    var abilities: List<Abilities>? = null,                  //整体属性
    val course: Course? = null,                           //课程信息
    val contentMember: ContentMember? = ContentMember(),                     //会员权益
    val liveInfo: LiveInfo? = null,                       //跳转直播间所需入参
    val trainingMovements: List<TrainingMovements>? = null,    //关联对应组合动作和训练动作
    var trainingPlanList: List<TrainingPlanInfo>? = null,  //训练计划
    val advertisement: Advertisement? = null,                //广告信息
    var series: Series? = null,                          //系列
    var subject: Subject? = null,                         //专题
    val game: Game? = null,                             //游戏信息
    val contentRank: ContentRank? = null,               //推荐指数
    val challengeActivity: ChallengeActivity? = null,                 //活动
    val recommendationReasons: List<RecommendationReasons>? =null,         //推荐理由
    var trailer: Trailer? = null, //训练预告
    var availableClassrooms: List<AvailableClassrooms>? = null, //可用教页面配置
    var musics: List<MusicInfo>? = null,                       //音乐信息
    var portableSportModeVideo: PortableSportModeVideo? = null,       // 轻体感视频
    var verseList: List<VerseInfo>?=null,
    var segmentList: List<VerseInfo>?=null,
    var contentModules: List<ContentModules>?=null
) : Serializable {

    // Declared in the body rather than the constructor, so the generated equals, hashCode,
    // toString and copy leave it out; a copy() starts with stadium null.
    var stadium: Stadium? = null


    // True as soon as any category code equals COMBAT_TRAINNING; a null categories list gives
    // false.
    private fun isCombatTraining() : Boolean{
        contentInfo.categories?.forEach {
            if(it.code == ContentInfo.CategoriesBean.COMBAT_TRAINNING){
                return true
            }
        }
        return false
    }

    fun isAIBoxing(): Boolean {
        // Both must hold: a MULTIPLE_MOVEMENT course that is also in the combat category. A null
        // course makes the first comparison false.
        return course?.courseType == Course.MULTIPLE_MOVEMENT && isCombatTraining()
    }

    fun isDuetDance(): Boolean {
        // Matches on the nested classroomCode, while the free-sport and friend-PK checks below
        // match on the entry's bizType.
        availableClassrooms?.forEach {
            if (it.availableClassroom?.classroomCode == ClassRoomTypeEnum.DOUBLE_DANCE) {
                return true
            }
        }
        return false
    }

    fun isFreeSportCourse(): Boolean {
        availableClassrooms?.forEach {
            // An empty or null availableClassrooms list gives false, which also makes
            // isSupportFreeSport false.
            if (it.bizType == "TRAVEL_MODE") {
                return true
            }
        }
        return false
    }

    fun isFriendChallenge(): Boolean {
        // When the user has free sport mode enabled, this returns false before the classroom list
        // is read.
        if (UserSettingsStore.getInstance().enableFreeSportModel) {
            return false
        }
        availableClassrooms?.forEach {
            if (it.bizType == ClassRoomTypeEnum.FOLLOWER_ASYNC_PK) {
                return true
            }
        }
        return false
    }

    /**
     * 好友PK教室要求的最低版本
     */
    fun getPkVirgoMinVersion(): Int? {
        // Takes the first FOLLOWER_ASYNC_PK entry only; returns null when there is no such entry,
        // when it has no availableClassroom, or when that classroom has no version.
        return availableClassrooms?.firstOrNull { it.bizType == ClassRoomTypeEnum.FOLLOWER_ASYNC_PK }
            ?.availableClassroom?.virgoVersion
    }

    /**
     * 当前连接设备的机型和版本是否支持双人舞
     */
    fun isVirgoSupportDoubleDance(): Boolean {
        // Only courses that pass isDuetDance reach the device checks.
        if (!isDuetDance()) {
            return false
        }
        // Entries are tried in order, and the first one whose model and version rules both pass
        // gives true.
        availableClassrooms?.forEach {
            val availableClassroom = it.availableClassroom
            // If no device is connected, this returns false at the first entry, before any
            // classroom rule is checked; an empty list never gets here.
            val connectedDevice: DeviceListInfo = DeviceConnectHelper.getInstance().connectedDevice ?: return false
            //未限定机型，或当前机型在支持列表中
            if (availableClassroom != null && (availableClassroom.virgoModel?.isEmpty() == true
                        || availableClassroom.virgoModel?.contains(connectedDevice.model) == true)
            ) {
                // Example: with virgoVersion 5, a device at currentVersion 4 skips this entry, and
                // one at 6 returns true. A null virgoVersion sets no version floor.
                if (availableClassroom.virgoVersion != null
                    && availableClassroom.virgoVersion!! > connectedDevice.currentVersion
                ) {
                    // Moves on to the next classroom entry instead of failing outright, so a later
                    // entry with a lower floor can still match.
                    return@forEach
                }
                return true
            }
        }
        // Reached when no entry passed, including when every entry has a null availableClassroom
        // or virgoModel.
        return false
    }


    /**
     * 截取课程分段信息
     */
    fun clipSegments(startTime: Long?, endTime: Long?) {
        // If either bound is missing, the method returns and sections stay as they are.
        if (startTime == null || endTime == null) {
            return
        }
        // The window runs from lastSub (inclusive) to nextSub (exclusive), both in the same
        // absolute time base as the section and sub-section starts.
        val duration = endTime - startTime

        //截取的时间区间
        var lastSub = startTime
        var nextSub = duration + lastSub

        val newSections = mutableListOf<Sections>()
        // A null sections list ends as an empty list, because newSections is assigned at the end
        // either way.
        sections?.forEach { section ->
            var subTime = 0L
            val subSections = section.subSections
            subSections.forEach {
                subTime += it.duration
            }

            // A filler sub-section covers section time that the sub-sections do not, so that time
            // still counts toward timeLength. It is placed just after the summed sub-section
            // durations, counted from the section start. It is added to the section's own list.
            if (section.duration > subTime) {
                val tmp = Sections.SubSectionsBean()
                tmp.id = "fake"
                tmp.start = section.start + subTime
                tmp.duration = section.duration - subTime
                subSections.add(tmp)
            }

            val newSubSections = mutableListOf<Sections.SubSectionsBean>()
            var timeLength = 0L
            // Example: window 10–30 and sub-sections (0,15), (15,10) plus filler (25,15) give
            // (0,5), (5,10) and (15,5). The first is cut at the window start, and the filler is
            // cut at 30.
            subSections.forEachIndexed { _, s ->
                //起点超出截取区间，跳过
                if (s.start >= nextSub) {
                    return@forEachIndexed
                }

                //继续，直到有效区间段
                if (s.start + s.duration <= lastSub) {
                    return@forEachIndexed
                }

                // Local name that shadows the parameter; it holds the start relative to the
                // window.
                var startTime = s.start - lastSub
                if (startTime < 0) {
                    // A part that began before the window keeps only its tail inside the window,
                    // and its relative start becomes 0.
                    s.duration = s.start + s.duration - lastSub
                    startTime = 0
                }

                // Also trims the tail at the window end. The subtraction uses the original
                // absolute start, because s.start is overwritten only on the next line.
                s.duration = min(nextSub - max(s.start, lastSub), s.duration)
                s.start = startTime
                // The same sub-section objects are reused and changed in place, not copied.
                newSubSections.add(s)
                timeLength += s.duration
            }

            // Sections with no part inside the window are left out of the result entirely.
            if (newSubSections.isNotEmpty()) {
                newSections.add(section)
                // The duration includes filler time, so it can be longer than the sum of the real
                // sub-sections kept.
                section.duration = timeLength
                // Relative to the window: 0 when the first kept part began before the window,
                // otherwise its offset into it.
                section.start = newSubSections[0].start
                // Walks backwards so that removeAt does not shift indices that are still to be
                // checked; this removes the filler inserted above.
                for (i in newSubSections.indices.reversed()) {
                    if ("fake" == newSubSections[i].id) {
                        newSubSections.removeAt(i)
                    }
                }
                section.subSections = newSubSections
            }
        }
        sections = newSections
    }


    data class Advertisement(
        val equipmentMall: String? = null
    ) : Serializable

    // Plain holder of content fields; contentType values are compared as literals by the extension
    // properties at the end of the file.
    data class ContentInfo(
        var id: Long = 0,      //id
        var contentId: Long = 0,      //id
        var name: String = "",      //标题
        var contentType: String = "",      //内容类型ACTION(动作), COURSE（一般课程，十开头的课程）， INTERACTION（互动课，二十开头的课程），GAME（直连课，游戏直连课），CHALLENGE（活动课），STADIUM（好友PK场馆课）
        var period: Long = 0,      //课程时长 单位/s
        var intensity: Int = -1,      //课程强度 1-低、2-中、3-高
        var onlineTime: Long = 0,      //上线时间
        var overviews: List<String> = listOf(),      //概述信息
        var detailVideoUrl: String = "",      //详情视频链接
        val calories: String = "",      //消耗
        val effects: List<String> = listOf(),      //功效
        val aiMode: String = "",      //"AI（AI指导）", "NON_AI(非AI指导)",
        val importTags: List<TagsBean> = listOf(),      //重要标签
        val specialtyTags: List<TagsBean> = listOf(),      //特色标签
        val normalTags: List<TagsBean> = listOf(),      //常规标签
        val description: String = "",      //描述
        val scoreUnit: String = "",      //分数单位 (其中涉及AI分数的单元统一换为"AI分")
        val sectionQuantity: Long = 0,      //动作数量
        val isOpenRank: Boolean = false,      //是否开启排行榜
        val categories: List<CategoriesBean>? = null,  //训练分类
        var target :Long = 0,
        var measureCourseType: String? = null,
        var bgImage: String? = null,
        var virgoMinVersion: Int? = null,
        var atmosphereLamp: Boolean? = null,
        var portableSportMode: Boolean? = null,
        var showScreenRecording: Boolean? = null,

        ) : Serializable {

        fun isAi(): Boolean{
            // Only the exact string "AI" counts; an empty aiMode gives false.
            return aiMode == MODE_AI
        }

        companion object {
            const val TYPE_COURSE = "COURSE"
            const val INTERACTION = "INTERACTION"
            const val TYPE_GAME = "GAME"
            const val TYPE_CHALLENGE = "CHALLENGE"
            const val STADIUM = "STADIUM"
            const val TYPE_TRAINING_MOVEMENT = "TRAINING_MOVEMENT"
            const val TYPE_COMBINATION_MOVEMENT = "COMBINATION_MOVEMENT"
            const val MODE_AI = "AI"
            const val MODE_NON_AI = "NON_AI"
        }

        data class CategoriesBean(
            val code :String = "",
            val id :Int = 0,
            val name : String = ""
        ) : Serializable {

            /**
             * Maps the category code to a background drawable; any unknown or empty code falls
             * back to the default live_course_room_bg.
             */
            fun liveBg():Int{
                return when(code){
                    POSTURE_CORRECTION->R.mipmap.live_course_room_bg
                    PILATES->R.mipmap.live_course_room_bg_pink
                    YOGA->R.mipmap.live_course_room_bg_pink
                    BARRE->R.mipmap.live_course_room_bg_blue
                    CARDIO_DANCE->R.mipmap.live_course_room_bg_blue
                    PRE_POST_NATAL->R.mipmap.live_course_room_bg_pink
                    STRENGTH_TRAINNING->R.mipmap.live_course_room_bg_warm
                    COMBAT_TRAINNING->R.mipmap.live_course_room_bg_black
                    HIIT->R.mipmap.live_course_room_bg_warm
                    STRECHING->R.mipmap.live_course_room_bg
                    CHALLENGE->R.mipmap.live_course_room_bg_warm
                    else-> R.mipmap.live_course_room_bg
                }
            }

            companion object {
                const val  POSTURE_CORRECTION = "POSTURE_CORRECTION" //体态矫正
                const val  PILATES = "PILATES" //普拉提
                const val  YOGA = "YOGA" //瑜伽
                const val  BARRE = "BARRE" //芭蕾
                const val  CARDIO_DANCE = "CARDIO_DANCE" //心肺舞蹈
                const val  PRE_POST_NATAL = "PRE_POST_NATAL" //孕产恢复
                const val  STRENGTH_TRAINNING = "STRENGTH_TRAINNING" //力量跟练
                const val  COMBAT_TRAINNING = "COMBAT_TRAINNING" //格斗跟练
                const val  HIIT = "HIIT" //HIIT燃脂
                const val  STRECHING = "STRECHING" //伸展课
                const val  CHALLENGE = "CHALLENGE" //活动课

            }
        }
    }

    data class FavoriteOverview(
        val isFavorite: Boolean = false,      //是否收藏
        val favoriteTime: Long = 0,      // 收藏时间
    ) : Serializable

    // Counts are Longs, defaulting to 0, separately from the outer joinedUserCount Int.
    data class TrainingOverview(
        val trained: Boolean = false,         //是否训练过
        val reserved: Boolean = false,        //是否预约
        val position: Long = 0L,                    //排名
        val trainerCount: Long = 0L,             //参训人数
        val userTrainingCount: Long = 0L,        //用户训练次数
    ) : Serializable

    // avatar has no default, so it must be passed when constructing.
    data class JoinedUsers(
        val accountId: Long = 0,
        val username: String = "",
        val avatar: String,
    ) : Serializable

    data class Equipments(
        val name: String = "",
        val url: String,
    ) : Serializable

    data class Coaches(
        val id: Long = 0L,
        val accountId: Long = 0L,
        val shortName: String = "",
        val avatar: String = "",
        val description: String,
    ) : Serializable

    data class ActivityPro(
        val description: String = "",
        val summary: String = "",
    ) : Serializable

    data class Abilities(
        val name: String = "",
        var value: Int = 0,
    ) : Serializable

    // courseType is what isAction and isAIBoxing compare, while the isLive checks at the end of
    // the file compare broadcastType.
    data class Course(
        val courseType: String = "",                   //课程类型  课程类型（直播课LIVE，录播课ACTION,虚拟编排课ORCHESTRATION，多动作课程MULTIPLE_MOVEMENT）
        val broadcastType: String = "",                //直播类型（VIRTUAL_AUDIENCE_LEVEL（线上观众围观），ONLINE_LEVEL（线上人员陪跑），OFFLINE_LEVEL（线下人员陪跑））
        val sourceType: String = "",                   //条目来源类型
        val multiTraining: Boolean = false,            //是否是多人训练课程
        val liveTransferBroadcast: Boolean = false,    //多动作课程，live：true 混合模式（多个动作，直播+录播混合），false：单动作模式（多个动作，全直播，或者全录播的一种）

    ) : Serializable {

        fun isAction() : Boolean{
            return courseType == ACTION
        }

        companion object {
            const val LIVE = "LIVE"
            const val ACTION = "ACTION"
            const val MULTIPLE_MOVEMENT = "MULTIPLE_MOVEMENT"
            const val ORCHESTRATION = "ORCHESTRATION"
        }
    }

    // Defaults to true, and the outer field defaults to a ContentMember instance, though the field
    // type still allows null.
    data class ContentMember(
        val isMember: Boolean = true,        // 是否是会员禁忌课
    ) : Serializable

    data class Series(
        var id: Long = 0L,                   //id
        var name: String? = null,                //系列名称
        var seriesStatus: String? = null,                //系列状态
        var seriesLatestContentId: Long? = null,                //系列最新内容id
        var subscribeInfo:SubscribeInfo?=null,  //订阅信息
    ) : Serializable {

        fun isRequestGuide() : Boolean{
            // A null subscribeInfo gives false, so the guide is requested only when subscription
            // is known to be off and the series is not STOP.
            return seriesStatus != "STOP" && subscribeInfo?.subscribed == false
        }

        fun isStopStatus() : Boolean{
            return seriesStatus == "STOP"
        }
    }

    data class Subject(
        var id: Long = 0L,                   //id
        var name: String? = null,            //专题名称
        var bgStartColour: String? = null,   //标签渐变色
        var bgEndColour: String? = null,
    ) : Serializable

    data class Game(
        val gameCode: String? = null,         //游戏
        val appKey: String? = null,           //游戏唯一标识
        val appPackageName: String? = null,   //游戏包名
        val description: String? = null,      //游戏描述
        val maker: String? = null,            //制作方
        val scoreUnit: String? = null,        //分数单位
    ) : Serializable

    // Its values are compared against both bizType and classroomCode of AvailableClassrooms
    // entries.
    object ClassRoomTypeEnum : Serializable {
        const val STANDARD = "STANDARD"  //音乐标准教室
        const val NORMAL = "NORMAL"   //音乐普通教室
        const val BOILING_STADIUM = "BOILING_STADIUM"  //线下场馆教室 爽动教室
        const val TOPN_TIMELINE = "TOPN_TIMELINE" //时间轴教室 轻度破局
        const val MULTIPLAYER = "MULTIPLAYER" // 多人教室
        const val FOLLOWER_ASYNC_PK = "FOLLOWER_ASYNC_PK" // 好友异步课程
        const val DOUBLE_DANCE = "DOUBLE_DANCE" // 双人舞教室
    }

    object ClassRoomModelEnum : Serializable {
        const val MANUAL_ONE_TO_N = "MANUAL_ONE_TO_N"
        const val MANUAL_ONE_TO_ONE = "MANUAL_ONE_TO_ONE"
        const val AUTOMATIC_ONE_TO_N = "AUTOMATIC_ONE_TO_N"   //普通教室
        const val AUTOMATIC_ONE_TO_ONE = "AUTOMATIC_ONE_TO_ONE"   //单人调试教室
    }

    // orders is documented as 0–5 and defaults to 0.
    data class ContentRank(
        val code: String? = null,
        val name: String? = null,
        val orders: Long = 0L,            //推荐指数(0-5, 数值越大，推荐指数越高)
    ) : Serializable


    /**
     * 活动
     */
    data class ChallengeActivity(
        val name: String? = null,
        val activityUrl: String? = null,
    ) : Serializable


    data class VerseInfo(
        val id : String? = null,
        val verseId : String? = null,
        val name : String? = null,
        val moduleName : String? = null,
        val moduleNo : String? = null,
        val start : Int? = null,
        val duration : Int? = null,
        val sections : List<Sections> ? =null,
    ):Serializable

    /**
     * 班表列表
     */
    data class ContentModules(
        val moduleNo : String? = null,
        val name : String? = null,
        val period : Long? = null,
        val sort : Long? = null,
        val segmenList : List<ModuleInfo> ? =null,
    ):Serializable


    data class ModuleInfo(
        val name : String? = null,
    ):Serializable
}


/**
 * Each property accepts a null receiver and then gives false, because null never equals a string
 * literal.
 */
val NewCourseDetailInfo?.isChallenge: Boolean
    get() = this?.contentInfo?.contentType == "CHALLENGE"
val NewCourseDetailInfo?.isCourse: Boolean
    get() = this?.contentInfo?.contentType == "COURSE"
val NewCourseDetailInfo?.isCombination: Boolean
    get() = this?.contentInfo?.contentType == "COMBINATION_MOVEMENT"
val NewCourseDetailInfo?.isTrainingMovement: Boolean
    get() = this?.contentInfo?.contentType == "TRAINING_MOVEMENT"
val NewCourseDetailInfo?.isInteraction: Boolean
    get() = this?.contentInfo?.contentType == "INTERACTION"
val NewCourseDetailInfo?.isGame: Boolean
    get() = this?.contentInfo?.contentType == "GAME"
/**
 * Compares broadcastType, not courseType, against "LIVE".
 */
val NewCourseDetailInfo?.isLive: Boolean
    get() = this?.course?.broadcastType == "LIVE"
val NewCourseDetailInfo?.isStadium: Boolean
    get() = this?.contentInfo?.contentType == "STADIUM"
val NewCourseDetailInfo?.isSupportFreeSport: Boolean
    get() = this?.contentInfo?.portableSportMode == true && this?.isFreeSportCourse() == true

// Callers also ask these as calls, `info.isLive()` or `isLive(info)`; both read the properties above.
@JvmName("isChallengeOf") fun NewCourseDetailInfo?.isChallenge(): Boolean = isChallenge
@JvmName("isCourseOf") fun NewCourseDetailInfo?.isCourse(): Boolean = isCourse
@JvmName("isCombinationOf") fun NewCourseDetailInfo?.isCombination(): Boolean = isCombination
@JvmName("isTrainingMovementOf") fun NewCourseDetailInfo?.isTrainingMovement(): Boolean = isTrainingMovement
@JvmName("isInteractionOf") fun NewCourseDetailInfo?.isInteraction(): Boolean = isInteraction
@JvmName("isLiveOf") fun NewCourseDetailInfo?.isLive(): Boolean = isLive
@JvmName("isStadiumOf") fun NewCourseDetailInfo?.isStadium(): Boolean = isStadium
@JvmName("isSupportFreeSportOf") fun NewCourseDetailInfo?.isSupportFreeSport(): Boolean = isSupportFreeSport
/**
 * Top-level forms that take the instance as an argument and forward it to the matching property.
 */
@JvmName("isChallengeInfo") fun isChallenge(info: NewCourseDetailInfo?): Boolean = info.isChallenge
@JvmName("isCombinationInfo") fun isCombination(info: NewCourseDetailInfo?): Boolean = info.isCombination
@JvmName("isTrainingMovementInfo") fun isTrainingMovement(info: NewCourseDetailInfo?): Boolean = info.isTrainingMovement
@JvmName("isInteractionInfo") fun isInteraction(info: NewCourseDetailInfo?): Boolean = info.isInteraction
@JvmName("isGameInfo") fun isGame(info: NewCourseDetailInfo?): Boolean = info.isGame
@JvmName("isLiveInfo") fun isLive(info: NewCourseDetailInfo?): Boolean = info.isLive
@JvmName("isStadiumInfo") fun isStadium(info: NewCourseDetailInfo?): Boolean = info.isStadium

//============================================================================================================

/**
 * 直播优先，否则按内容类型分发到对应回调
 */
fun NewCourseDetailInfo?.courserCase(
    course: ((NewCourseDetailInfo) -> Unit)? = null,
    challenge: ((NewCourseDetailInfo) -> Unit)? = null,
    video: ((NewCourseDetailInfo) -> Unit)? = null,
    preview: ((NewCourseDetailInfo) -> Unit)? = null,
    live: ((NewCourseDetailInfo) -> Unit)? = null,
    stadium: ((NewCourseDetailInfo) -> Unit)? = null,
    interaction: ((NewCourseDetailInfo) -> Unit)? = null,
) {
    // A null receiver invokes no callback.
    val info = this ?: return
    // Live broadcasts win over any content type: a LIVE COURSE goes only to live.
    if (info.course?.broadcastType == "LIVE") {
        live?.invoke(info)
    } else {
        // GAME, INTERACTION-less callers passing null, and any unlisted type fall through with no
        // callback invoked.
        when (info.contentInfo.contentType) {
            "COURSE" -> {
                course?.invoke(info)
            }
            "STADIUM" -> {
                stadium?.invoke(info)
            }
            "CHALLENGE" -> {
                challenge?.invoke(info)
            }
            "TRAINING_MOVEMENT" -> {
                // TRAINING_MOVEMENT is sent to video and COMBINATION_MOVEMENT to preview, so these
                // callback names do not follow the type names.
                video?.invoke(info)
            }
            "INTERACTION" -> {
                interaction?.invoke(info)
            }
            "COMBINATION_MOVEMENT" -> {
                preview?.invoke(info)
            }
        }
    }
}
