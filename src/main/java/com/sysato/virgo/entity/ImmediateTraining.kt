/*
 * Holds one training item for immediate action, as parsed from JSON with Gson, together with
 * nested types for live, stadium, schedule and room details. LiveInfo and Stadium each turn a
 * server status string into a RoomStatus through getStatus, and any unlisted value falls back to
 * INIT. The Immediate block is read from either of two JSON keys. RoomInfo2 picks the version
 * listed for the client type that matches the running client.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep
import com.sysato.virgo.training.model.RoomStatus
import com.sysato.virgo.utils.KeepField
import com.google.gson.annotations.SerializedName
import unnamed.PlanItem
import unnamed.Team

@Keep
data class ImmediateTraining(
    val id: String?,
    val contentId: String?,
    val name: String?,
    val contentType: ContentType?,
    val overviews: List<String>,
    val bgImage: String?,
    val period: Long,
    val intensity: Int,
    var serverTime: Long,
    val experienceContent: Boolean,
    val contentMember: ContentMember?,
    val liveInfo: LiveInfo?,
    val importTags: List<TagEntity>,
    val normalTags: List<TagEntity>,
    val specialtyTags: List<TagEntity>,
    val equipments: List<Equipment>,
    val coaches: List<Coach>?,
    val subject: Subject?,
    val trailerVideo: TrailerVideo?,
    @SerializedName(value = "immediateTrainingDTO", alternate = ["immediate"]) val immediate: Immediate?,
    val cornerMarkText: String?,
    val cornerMarkColor: String?,
    val stadium: Stadium?
) {
    /**
     * Declared in the class body, so it is left out of the data class's equals, hashCode, toString
     * and copy; it starts at 5 unless reassigned.
     */
    var sortOrder = 5

    @Keep
    enum class ContentType {
        STADIUM, GAME, PLAN, COURSE, CHALLENGE, TRAINING_MOVEMENT, COMBINATION_MOVEMENT, MEASURE,  INTERACTION
    }

    @Keep
    data class ContentMember(val isMember: Boolean)

    @Keep
    data class LiveInfo(
        val liveId: Int = 0,
        val reserved: Boolean,
        val liveStartTime: Long,
        val liveStatus: String?,
        val liveFinishTime: Long
    ) {
        /**
         * Only the three listed strings map to live states; null or any other value, such as
         * "PAUSED", yields INIT.
         */
        fun getStatus(): RoomStatus = when (liveStatus) {
            "LIVING" -> RoomStatus.STARTED
            "ENDED" -> RoomStatus.ENDED
            "WAITING" -> RoomStatus.CREATED
            else -> RoomStatus.INIT
        }
    }

    @Keep
    data class Coach(val shortName: String?)

    @Keep
    data class Subject(
        val id: Int = 0,
        val name: String?
    )

    @Keep
    data class TrailerVideo(
        val videoId: Int = 0,
        val playUrl: String?
    )

    @Keep
    data class Stadium(
        private val broadcastStatus: String,
        val startTime: Long,
        val endTime: Long,
        val joinedUserCount: Int,
        val joinedUserAvatar: List<String>?
    ) {
        /**
         * Uses the same mapping as LiveInfo, except that "BROADCASTING" rather than "LIVING" means
         * started.
         */
        fun getStatus(): RoomStatus = when (broadcastStatus) {
            "BROADCASTING" -> RoomStatus.STARTED
            "ENDED" -> RoomStatus.ENDED
            "WAITING" -> RoomStatus.CREATED
            else -> RoomStatus.INIT
        }
    }

    /**
     * Every property is nullable, so a key missing from the JSON leaves that property null.
     */
    @Keep
    data class Immediate(
        val type: Type?,
        val priority: Priority?,
        val calendar: Calendar?,
        val immediateContentType: ImmediateContentType?,
        val cornerMarkText: String?,
        val cornerMarkColor: String?,
        val description: String?,
        var hints: String?,
        val room: RoomInfo2?,
        val team: Team?
    ) {

        /**
         * 优先级别
         */
        @Keep
        enum class Priority(val value: Int, val desc: String) {
            // 正在开始的直播课
            STARTING_LIVE(1, "正在开始直播课"),

            // 今天的日程课
            TODAY_CALENDAR(2, "今天日程课"),

            // 错过的日程单节课
            OVERDUE_CALENDAR_SINGLE(3, "错过的日程单节课"),

            // 错过的直播回放
            OVERDUE_LIVE_PLAYBACK(4, "错过的直播回放"),

            // 关注的专题项更新
            SUBJECT_REFRESH(5, "订阅专题更新"),

            // 错过的计划课
            OVERDUE_PLAN(6, "错过的计划课");
        }

        @Keep
        enum class Type(val desc: String) {
            // 日程直播课
            CALENDAR_LIVE("日程直播课"),

            // 日程运动场
            CALENDAR_STADIUM("日程运动场"),

            // 日程计划课
            CALENDAR_PLAN("日程计划课"),

            // 日程单节课
            CALENDAR_SINGLE("日程单节课"),

            // 日程直播回放课
            CALENDAR_LIVE_PLAYBACK("日程直播回放课"),

            // 系列直播
            SERIES_LIVE_REFRESH("系列直播更新课程"),

            // 专题刷新
            SUBJECT_REFRESH("专题更新课程"),

            // 通用小组约练
            CALENDAR_TEAM("小组约练"),

            // 多人约练主题房
            MULTIPLAYER_TEAM("约练主题房"),

            // 官方团体课程
            OFFICIAL_GROUP_FITNESS("官方团课");
        }

        /**
         * The course index and count are plain Int values, so they cannot hold null, unlike the id
         * strings.
         */
        @Keep
        data class Calendar(
            val calendarId: String?,
            val userPlanId: String?,
            val planName: String?,
            val scheduleId: String?,
            val planCourseIndex: Int,
            val planCourseCount: Int,
            val consultantOperate: Boolean,
            val createTime: Long,
            val todayToDoPlanContents: List<PlanItem>? = null
        )

        @Keep
        enum class ImmediateContentType(val desc: String) {
            LIVE("直播"), ORCHESTRATION("录播"), STADIUM("嘉年华")
        }

    }

    /**
     * Mutable properties with defaults give this class a no-argument constructor, so any field
     * absent from the JSON stays at 0 or null.
     */
    @KeepField
    class RoomInfo2 {
        var contentCount: Int = 0
        var duration: Long = 0
        var expectStartTime: Long? = null
        var intensity: Int = 0
        var name: String? = null
        var password: String? = null
        var roomId: String? = null
        /**
         * Filled from the JSON key classroomType.
         */
        @SerializedName(value = "classroomType")
        var roomType: ClassroomTypeEnum? = null
        var startTime: Long? = null
        var status: RoomStatus? = null
        var supportClient: List<SupportClient>? = null

        // 取本端客户端类型所支持的版本，找不到时为 0
        fun getSupportClientVersion(): Int {
            // A null list returns 0 at once.
            val clients = supportClient ?: return 0
            // Takes the first entry whose type string exactly equals a ClientType constant name
            // that reports isSelf. For example, with entries ("OTHER", 3) and (local type, 7), and
            // no constant named OTHER, the result is 7. An empty list, or one with no match, gives
            // 0.
            return clients.firstOrNull { client: SupportClient ->
                val type: ClientType? = ClientType.values()
                    .firstOrNull { it.name == client.type }
                // An unknown type string maps to null, so the comparison with true drops that
                // entry.
                type?.isSelf() == true
            }?.version ?: 0
        }
    }

    /**
     * The type is matched case-sensitively against ClientType constant names in
     * getSupportClientVersion.
     */
    @KeepField
    data class SupportClient(
        val type: String,
        val version: Int
    )
}
