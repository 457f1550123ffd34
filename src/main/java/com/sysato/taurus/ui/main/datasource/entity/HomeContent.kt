/*
 * A serializable model of one home-screen item, plus the display values derived from it: labels,
 * styled spans, drawables, membership checks and start-time offsets. Most methods are built from
 * small predicates such as isLive, isStadium and isMultiplayer, which read immediateTraining's
 * type or immediateContentType, and larger methods branch on those predicates. Several methods
 * also read global singletons for settings, device connection and the current user. Their results
 * therefore depend on the moment of the call and are never stored in the item. serverTime is
 * compared with start times from liveInfo, stadium or room to place events relative to the device
 * clock.
 */
package com.sysato.taurus.ui.main.datasource.entity

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.sysato.taurus.R
import com.sysato.taurus_common.datasource.entity.AiMode
import com.sysato.taurus_common.datasource.entity.LiveInfo
import com.sysato.taurus_common.datasource.entity.PlanType
import com.sysato.taurus_common.datasource.entity.RoomStatus
import com.sysato.taurus_common.utils.AvailableClassrooms
import com.sysato.taurus_common.utils.NetImageUrlUtil
import java.io.Serializable
import unnamed.AppContext
import unnamed.DateFormatter
import unnamed.DeviceConnectHelper
import unnamed.UserSettingsStore
import unnamed.ResourceHelper
import unnamed.DateUtils
import unnamed.UnFreezeHelper
import unnamed.UserManager

/**
 * Serializable so a whole item can travel in an Intent or Bundle; every nested type must also be
 * Serializable or writing the object fails at runtime.
 */
data class HomeContent(
    val categories: List<Category>? = null,
    val coaches: List<Coach>? = null,
    val contentId: Long = 0,
    val series: LiveSeries? = null,
    val bgImage: String? = null, var contentType: String? = null,
    val course: Course? = null,
    val equipments: MutableList<Equipment>? = null,
    val favoriteOverview: FavoriteOverview? = null,
    val id: Long = 0,
    val importTags: List<LableTag>? = null,
    val specialtyTags: List<LableTag>? = null,
    val intensity: Int = -1,
    val joinedUsers: List<JoinedUser>? = null,
    val liveInfo: LiveInfo? = null,
    var name: String? = null,
    val normalTags: List<LableTag>? = null,
    val onlineTime: Long = 0,
    val overviews: List<String>? = null,
    val overviewsScene: List<String>? = null,
    val period: Long = 0,
    val sectionQuantity: Int = 0,
    val trainingOverview: TrainingOverview? = null,
    var serverTime: Long = 0,
    val contentMember: ContentMember? = null,
    val recommend: Recommend? = null,
    var isEmpty: Boolean = false,
    var isToday: Boolean = false,
    var subject: Subject? = null,
    var rank: Rank? = null,
    var immediateTraining: ImmediateTrainInfo? = null,
    var stadium: Stadium? = null,
    var availableClassrooms: List<AvailableClassrooms>? = null,
    var atmosphereLamp: Boolean? = null,
    var portableSportMode: Boolean? = null,
    val aiMode: AiMode? = null,
    val benefitTags: List<ImmediateTrainCalendar.BenefitTag>? = null
) :
    Serializable {

    /**
     * Category and content-type codes; liveBg matches them against the first category's code, and
     * isChallenge matches CHALLENGE against contentType.
     */
    companion object {
        private const val HIIT = "HIIT"
        private const val PILATES = "PILATES"
        private const val BARRE = "BARRE"
        private const val STRENGTH_TRAINNING = "STRENGTH_TRAINNING"
        private const val CARDIO_DANCE = "CARDIO_DANCE"
        private const val CHALLENGE = "CHALLENGE"
        private const val COMBAT_TRAINNING = "COMBAT_TRAINNING"
        private const val STRECHING = "STRECHING"
        private const val YOGA = "YOGA"
        private const val POSTURE_CORRECTION = "POSTURE_CORRECTION"
        private const val ORCHESTRATION = "ORCHESTRATION"
        private const val LIVE = "LIVE"
        private const val PRE_POST_NATAL = "PRE_POST_NATAL"
    }

    /**
     * The free-sport drawable is used only when the global free-sport setting is on and this
     * item's portableSportMode is not true; null counts as not true. This is the same condition
     * that isNonsupportFreeSport tests.
     */
    fun btnBackground() =
        ResourceHelper.getDrawable(
            if (UserSettingsStore.getInstance().enableFreeSportModel && portableSportMode != true) {
                R.drawable.bg_home_btn_free_sport_mode
            } else {
                R.drawable.bg_home_btn
            }
        )

    /**
     * The button has three outcomes. When the live can't be entered yet, it offers the subscribe
     * label. When it can be entered, it asks the user to connect a device, unless a device is
     * already connected or free-sport mode is enabled.
     */
    fun btnText() = if (isCanIntoLive()) {
        if (!DeviceConnectHelper.getInstance().isConnected() && !UserSettingsStore.getInstance().enableFreeSportModel) {
            ResourceHelper.getString(R.string.home_btn_device_connect)
        } else {
            ResourceHelper.getString(R.string.home_btn_into_live)//进入直播
        }
    } else {
        ResourceHelper.getString(R.string.stadium_live_subscribe)
    }

    /**
     * Only the first coach is used; a null or empty coaches list gives null.
     */
    fun coachName() =
        if (coaches != null && coaches.isNotEmpty()) {
            coaches[0].shortName
        } else {
            null
        }

    /**
     * The image comes from coachUrl, which reads the first overviews entry, not the coaches list;
     * a null url is passed straight to the thumbnail helper.
     */
    fun coachThumbUrl() = NetImageUrlUtil.getThreeQuartersScreenWidthThumbUrl(coachUrl())

    fun coachUrl() =
        if (overviews != null && overviews.isNotEmpty()) overviews[0] else null

    /**
     * Returns null when favoriteOverview is missing, so callers must handle having no icon at all.
     */
    fun favoriteIcon() = favoriteOverview?.run {
        if (isFavorite) {
            ContextCompat.getDrawable(AppContext.getContext(), R.drawable.ic_home_favorite_true)
        } else {
            ContextCompat.getDrawable(AppContext.getContext(), R.drawable.ic_home_favorite_false)
        }
    }

    /**
     * The return inside forEach is a non-local return from this method. The first entry whose
     * bizType is BEGIN_TRAINING decides the result, even when its classroom code is null and a
     * later entry has one.
     */
    fun getClassRoomCode(): String? {
        var result: String? = null
        availableClassrooms?.forEach {
            if (it.bizType == "BEGIN_TRAINING") {
                result = it.availableClassroom?.classroomCode
                return result
            }
        }
        return result
    }

    /**
     * resStr must be a format string with one placeholder, which receives onlineTime converted by
     * DateUtils.transformDMYString.
     */
    private fun formatOnLineTime(resStr: Int) = String.format(
        AppContext.getContext().getString(resStr),
        DateUtils.transformDMYString(onlineTime)
    )

    /**
     * The premiere label is chosen only when the course has both broadcastType ORCHESTRATION and
     * sourceType LIVE. A missing course falls back to the same plain online-time format as every
     * other course.
     */
    fun getLiveLabelTxt(): String {
        return course?.run {
            if ("ORCHESTRATION" == broadcastType && "LIVE" == sourceType) {
                formatOnLineTime(R.string.premiere_live_label_txt)
            } else {
                formatOnLineTime(R.string.course_detail_online_time_format)
            }
        } ?: formatOnLineTime(R.string.course_detail_online_time_format)
    }

    fun getMemberTxtCardBtnTip() = UnFreezeHelper.getMemberTxtCardBtnTip()

    fun getRankCourseNormalTagTxt(): SpannableStringBuilder {
        val ssb = SpannableStringBuilder("")
        val tempList = arrayListOf<String>()

        // Stops at the first INTENSITY tag with a non-empty name, so at most one intensity entry
        // is shown.
        for (s in normalTags ?: emptyList()) {
            if (s.tagCode == "INTENSITY" && !s.tagName.isNullOrEmpty()) {
                tempList.add(s.tagName)
                break
            }
        }
        // A zero period means no duration, so that part is left out.
        if (period != 0L) {
            tempList.add(DateFormatter.formatCourseTime(period))
        }
        coachName()?.let {
            tempList.add(it)
        }

        tempList.forEachIndexed { index, s ->
            ssb.append(s)
            if (index != tempList.size - 1) {
                ssb.append(
                    " I ",
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            AppContext.getContext(),
                            R.color.main_2
                        )
                    ),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        }
        return ssb
    }

    /**
     * Returns the first entry whose classroomCode is STADIUM; null when the list is null or
     * nothing matches.
     */
    fun getStadiumAvailableClassRoomType(): AvailableClassrooms.AvailableClassroom? {
        var availableClassroom: AvailableClassrooms.AvailableClassroom? = null
        availableClassrooms?.apply {
            for (a in this) {
                if (a.availableClassroom?.classroomCode == "STADIUM") {
                    availableClassroom = a.availableClassroom
                    break
                }
            }
        }
        return availableClassroom
    }

    /**
     * Counts above 999 are capped: for example, 1500 becomes "999+". A count of 0 or less yields
     * an empty string before any span is built, as does a missing trainingOverview.
     */
    fun getTrainingCountTxt(): CharSequence {
        var result: CharSequence = ""
        trainingOverview?.run {
            val trainingCountStr = when {
                trainingCount > 999 -> {
                    "999+"
                }
                trainingCount > 0 -> {
                    "$trainingCount"
                }
                else -> ""
            }
            if (trainingCountStr.isEmpty()) {
                return ""
            }
            result = SpannableStringBuilder(
                AppContext.getContext().getString(
                    R.string.basic_view_has_completed_training,
                    trainingCountStr
                )
            ).apply {
                // The bold span starts at the first occurrence of the count text inside the
                // formatted sentence.
                val countIndex = this.indexOf(trainingCountStr)
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    countIndex,
                    countIndex + trainingCountStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                AppContext.getContext(),
                                R.color.main_1
                            )
                        ),
                        0,
                        1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
            }
        }
        return result
    }

    /**
     * The server-provided corner text takes priority; the local string is shown only when it is
     * null.
     */
    fun homeImmediateTrainTagTxt() =
        immediateTraining?.cornerMarkText
            ?: ResourceHelper.getString(R.string.home_item_immediate_train_watching)

    /**
     * Builds the subtitle in two families. Room-based group types show the expected start time
     * only while the room is INIT, and schedule-based types read the start time from
     * contentSchedule instead. Otherwise the branch follows immediateContentType: STADIUM shows
     * the start time unless it is broadcasting, ORCHESTRATION shows a non-blank description, and
     * LIVE shows the start time unless it is live now. Any other type adds nothing. The consultant
     * tip is appended afterwards in every case.
     */
    fun homeImmediateTrainTitleTip(): SpannableStringBuilder =
        SpannableStringBuilder("").apply {
            // isMagic implies isOfficialGroup, so magic rooms also take this branch. Fast-burning
            // and rhythm are singled out inside it because they read from contentSchedule rather
            // than room.
            if (isMultiplayer() || isOfficialGroup() || isMagic() || isFastBurning() || isRhythm()) {
                if (!isFastBurning() && !isRhythm()) {
                    immediateTraining?.room?.let {
                        if (it.isInit()) {
                            return@let DateFormatter.format(it.expectStartTime, "MM月dd日 HH:mm")
                        } else {
                            return@let ""
                        }
                    }?.run {
                        append(this)
                    }
                } else {
                    // return@run here leaves this outer run, so its value, either the formatted
                    // time or an empty string, is what gets appended.
                    immediateTraining?.contentSchedule?.run {
                        if (this.schedule.isInit()) {
                            this.schedule.run {
                                return@run DateFormatter.format(
                                    this.expectStartTime,
                                    "MM月dd日 HH:mm"
                                )
                            }
                        } else {
                            return@run ""
                        }
                    }?.run {
                        append(this)
                    }
                }
            } else {
                when {
                    // A null stadium yields null from run, so nothing is appended.
                    immediateTraining?.immediateContentType == "STADIUM" ->
                        stadium?.run {
                            if (isStadiumAndBroadcast().not()) {
                                return@run DateFormatter.format(
                                    this.startTime,
                                    "MM月dd日 HH:mm"
                                )
                            }
                            return@run ""
                        }?.run {
                            append(this)
                        }
                    immediateTraining?.immediateContentType == "ORCHESTRATION" -> {
                        immediateTraining?.run {
                            if (description.isNullOrBlank()) {
                                return@run ""
                            }
                            return@run description
                        }?.run {
                            append(this)
                        }
                    }
                    immediateTraining?.immediateContentType == "LIVE" -> {
                        liveInfo?.run {
                            if (!isLiving()) {
                                return@run DateFormatter.format(
                                    this.liveStartTime,
                                    "MM月dd日 HH:mm"
                                )
                            }
                            return@run ""
                        }?.run {
                            append(this)
                        }
                    }
                }
            }
            // Runs after all branches, so it can see whether any time or description text was
            // added.
            appendConsultantStr(this)
        }

    fun isChallenge() = contentType == CHALLENGE

    fun isPlan() = immediateTraining?.type == "CALENDAR_PLAN"

    /**
     * Both the plan type and the calendar's AI planType must match; any non-plan type gives false.
     */
    fun isAIPlan() =
        immediateTraining?.type == "CALENDAR_PLAN" && PlanType.AI == immediateTraining?.calendar?.planType

    fun isPracticing() = immediateTraining?.type == "CALENDAR_TEAM"

    fun isMultiplayer() = immediateTraining?.type == "MULTIPLAYER_TEAM"

    fun isOfficialGroup() =
        immediateTraining?.type == "OFFICIAL_GROUP_FITNESS"

    fun isMagic() =
        immediateTraining?.type == "OFFICIAL_GROUP_FITNESS" && immediateTraining?.room?.classroomType == "MAGIC_GROUP"

    /**
     * True when the user is not a member, or when the user isn't a member but the content requires
     * one, or when the membership is frozen.
     */
    fun isMemberCourse(): Boolean {
        return UserManager.instance.personalInfo.isNotMember() ||
                (!UserManager.instance.personalInfo.isUserMember() && contentMember?.isMember == true) ||
                UserManager.instance.personalInfo.isFrozenMember()
    }

    fun isMemberSpecialCourse(): Boolean {
        return isMemberCourse() || UserManager.instance.personalInfo.isMini()
    }

    /**
     * Checks the two mini membership kinds first, then falls back to isMemberCourse for everyone
     * else.
     */
    fun isMemberImmediate(): Boolean {
        return if (UserManager.instance.personalInfo.isMemberMini()) {
            // For mini members, the result is true for every listed immediate type and false for
            // plans that aren't AI, courses and any other content.
            isRhythm() || isFastBurning() || isAIPlan() || isStadium() || isOfficialGroup() || isLive() || isMagic()
        } else if (UserManager.instance.personalInfo.isMemberMini2()) {
            when {
                // Compares the count of today's plan contents with the count that hasMini2
                // accepts. With 3 contents of which 2 qualify, 3 != 2 gives true, and all 3
                // qualifying gives false. When the calendar or its list is missing, both counts
                // are null and the result is false.
                isPlan() || isAIPlan() -> {
                    val planTodayNum = immediateTraining?.calendar?.todayToDoPlanContents?.size
                    val mini2Num = immediateTraining?.calendar?.todayToDoPlanContents?.filter {
                        it.hasMini2()
                    }?.size
                    planTodayNum != mini2Num
                }
                isCourse() -> {
                    // A course without benefit tags gives true. Otherwise the result is true
                    // unless every tag has the code mb_mini2.
                    if (benefitTags.isNullOrEmpty()) {
                        true
                    } else {
                        //当深度课程存在mb_mini2小于标签长度时，不能观看
                        benefitTags.filter { it.tagCode == "mb_mini2" }.size != benefitTags.size
                    }
                }
                else -> {
                    isRhythm() || isFastBurning() || isStadium() || isOfficialGroup() || isLive() || isMagic()
                }
            }
        } else {
            isMemberCourse()
        }
    }

    /**
     * Written with two checks, but the result equals: free-sport mode is on and portableSportMode
     * is not true.
     */
    fun isNonsupportFreeSport() =
        UserSettingsStore.getInstance().enableFreeSportModel && (portableSportMode == null || portableSportMode != true)

    fun isLive() = immediateTraining?.immediateContentType == "LIVE"

    /**
     * A missing liveInfo counts as ended, while isLiving treats the same case as not live.
     */
    fun isLiveEnd() = liveInfo?.isEnded() ?: true

    fun isLiving() = liveInfo?.run {
        isLiving()
    } ?: false

    fun isStadiumAndBroadcast() = stadium?.broadcastStatus == "BROADCASTING"

    fun isStadium() =
        immediateTraining?.immediateContentType == "STADIUM"

    fun isRhythm() =
        immediateTraining?.run { type == "RHYTHM" } ?: false

    fun isFastBurning() =
        immediateTraining?.run { type == "FAST_BURNING" } ?: false

    fun isCourse() = contentType == "COURSE"


    /**
     * serverTime, not the device clock, is compared with liveStartTime. A gap of 240000 gives true
     * and a gap of 360000 gives false. A start time already past also passes while liveStatus is
     * still WAITING.
     */
    fun isCanIntoLive(): Boolean = liveInfo?.run {
        // 等待中的直播在开播前5分钟内可进入
        if (isLiving() || (liveStatus == "WAITING" && (liveStartTime - serverTime) <= 300000L)) {
            true
        } else {
            false
        }
    } ?: false

    /**
     * Users without an avatar are skipped, so the list can be shorter than joinedUsers; it is
     * empty when joinedUsers is null.
     */
    fun joinAvatars(): List<String> {
        val urls = arrayListOf<String>()
        joinedUsers?.forEach {
            it.avatar?.let { url -> urls.add(url) }
        }
        return urls
    }

    /**
     * Only the first category decides the background; a null or empty list, or an unknown code,
     * keeps the default.
     */
    fun liveBg(): Int {
        var bg = R.drawable.bg_home_live_default
        categories?.run {
            if (size > 0) {
                when (categories[0].code) {
                    PILATES, YOGA, PRE_POST_NATAL -> {
                        bg = R.drawable.bg_home_live_light
                    }
                    CARDIO_DANCE, BARRE -> {
                        bg = R.drawable.bg_home_live_warm
                    }
                    HIIT, STRENGTH_TRAINNING, CHALLENGE -> {
                        bg = R.drawable.bg_home_live_strong
                    }
                    COMBAT_TRAINNING -> {
                        bg = R.drawable.bg_home_live_combat
                    }
                    else -> {
                        bg = R.drawable.bg_home_live_default
                    }
                }
            }
        }
        return bg
    }

    /**
     * Uses the same condition as btnText, so the icon and the button text switch together.
     */
    fun liveIcon(): Drawable? = ContextCompat.getDrawable(
        AppContext.getContext(),
        if (isCanIntoLive()) {
            R.drawable.btn_live
        } else {
            R.drawable.ic_home_live_selector
        }
    )

    /**
     * Converts a server-side start time to the elapsedRealtime clock. The server's elapsed time
     * since start, serverTime minus startTime, is subtracted from the current elapsedRealtime. For
     * example, serverTime 1000000 and startTime 940000 give elapsedRealtime minus 60000, which is
     * the device-clock reading at the moment the event started, if both values are in
     * milliseconds.
     */
    fun premiereTime(): Long {
        when {
            isStadium() -> {
                return stadium?.run {
                    SystemClock.elapsedRealtime() - (serverTime - startTime)
                } ?: SystemClock.elapsedRealtime()
            }
            // Room-based group types read room.startTime, not expectStartTime.
            isMultiplayer() || isOfficialGroup() || isMagic() -> {
                return immediateTraining?.room?.run {
                    SystemClock.elapsedRealtime() - (serverTime - startTime)
                } ?: SystemClock.elapsedRealtime()
            }
            // Schedule-based types hand serverTime to the schedule's own premiereTime instead of
            // doing the subtraction here.
            isFastBurning() || isRhythm() -> {
                return immediateTraining?.contentSchedule?.run {
                    this.schedule.premiereTime(serverTime)
                } ?: SystemClock.elapsedRealtime()
            }
            else -> return liveInfo?.run {
                SystemClock.elapsedRealtime() - (serverTime - liveStartTime)
            } ?: SystemClock.elapsedRealtime()
        }
    }

    /**
     * True only when the live is running now and the immediate content is also of type LIVE.
     */
    fun setLiveTimeVisible() =
        liveInfo?.run { isLiving() && immediateTraining?.immediateContentType == "LIVE" }
            ?: false

    /**
     * Hints are shown only for stadium content, and only when they are neither null nor blank.
     */
    fun showStadiumSecondary(): Boolean {
        return if (isStadium()) {
            !immediateTraining?.hints.isNullOrBlank()
        } else {
            false
        }
    }


    /**
     * Adds the consultant tip only when the calendar's consultantOperate is true; null counts as
     * false. A separator is placed first when text already exists or when the live is running. In
     * that second case the builder can be empty, so the result then starts with the separator.
     */
    private fun appendConsultantStr(builder: SpannableStringBuilder) {
        val b = immediateTraining?.calendar?.consultantOperate == true
        if (b) {
            if (builder.isNotEmpty() || isLiving()) {
                builder.append(
                    " I ",
                    ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), R.color.main_2)),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            builder.append(AppContext.getContext().getString(R.string.consultant_modify_operate_tips))
        }
    }

    /**
     * isStadiumAndBroadcast compares broadcastStatus with the same literal that BROADCAST holds.
     */
    data class Stadium(
        var broadcastStatus: String? = null, //广播状态， 可选项：WAITING(等待直播)、BROADCASTING(直播中)、ENDED(直播结束)
        var startTime: Long,
        var endTime: Long
    ) : Serializable {
        companion object {
            const val WAITING = "WAITING"
            const val BROADCAST = "BROADCASTING"
            const val ENDED = "ENDED"
        }
    }

    data class TeamInfo(
        val teamId: Long = 0,
        val teamCapacity: Int = 0,
        val teamDuration: Int = 0,
        val joinUserCount: Int = 0,
        val joinUserAvatars: List<String>? = null,
        val creatorId: Long = 0
    ) : Serializable

    /**
     * status drives the INIT check in homeImmediateTrainTitleTip; startTime feeds premiereTime,
     * and expectStartTime feeds the subtitle.
     */
    data class Room(
        val roomId: Long? = null,
        val type: String? = null,
        val classroomType: String? = null,
        val password: String? = null,
        val status: RoomStatus? = null,
        val supportClient: List<SupportClient>? = null,
        val duration: Long = 0,
        val expectStartTime: Long = 0,
        val startTime: Long = 0,
        val contentCount: Int = 0,
        val intensity: Int = -1,
        val name: String? = null
    ) : Serializable {
        /**
         * Each status check compares against a RoomStatus constant, so a null status makes all
         * three return false.
         */
        fun isCreated(): Boolean {
            return RoomStatus.CREATED == status
        }

        fun isInit(): Boolean {
            return RoomStatus.INIT == status
        }

        fun isStarted(): Boolean {
            return RoomStatus.STARTED == status
        }

        data class SupportClient(val type: String, val version: Int) : Serializable
    }

    data class DisplayVO(val joinedUserCount: Long = 0, val joinedUsers: List<String>? = null) :
        Serializable

    data class ImmediateTrainCalendar(
        val calendarId: Long = 0,
        val userPlanId: Long = 0,
        val scheduleId: Long = 0,
        val planId: Long = 0,
        val consultantOperate: Boolean? = null,
        val planCourseIndex: Int? = null,
        val createTime: Long = 0,
        val planType: PlanType? = null,
        val planName: String? = null,
        val calendarTime: String? = null,
        val todayToDoPlanContents: List<TodayToDoPlanContents>? = null
    ) : Serializable {
        data class BenefitTag(val tagCode: String? = null, val tagName: String? = null) :
            Serializable

        /**
         * Each entry is checked by hasMini2 when isMemberImmediate counts today's plan contents.
         */
        data class TodayToDoPlanContents(
            val contentId: Long = 0,
            val scheduleId: Long = 0,
            val benefitTags: List<BenefitTag>? = null
        ) : Serializable {
            /**
             * True when at least one tag code is mb_mini2 or mb_none; a null tag list gives false.
             */
            fun hasMini2() = benefitTags?.let {
                val result = mutableListOf<BenefitTag>()
                for (benefit in it) {
                    if (benefit.tagCode == "mb_mini2" || benefit.tagCode == "mb_none")
                        result.add(benefit)
                }
                result
            }?.run {
                return@run this.size > 0
            } ?: false
        }

        fun isSmartPlan() = PlanType.AI == planType
    }

    /**
     * Wraps the ContentSchedule that the fast-burning and rhythm paths read for their start status
     * and premiere time.
     */
    data class Schedule(
        val schedule: ContentSchedule
    ) : Serializable

    /**
     * type selects the group and plan predicates, such as MULTIPLAYER_TEAM or CALENDAR_PLAN.
     * immediateContentType selects the STADIUM, ORCHESTRATION and LIVE paths. The two are tested
     * independently, so both can apply to one item.
     */
    data class ImmediateTrainInfo(
        val priority: String? = null,
        val calendar: ImmediateTrainCalendar? = null,
        val cornerMarkText: String? = null,
        val immediateContentType: String? = null,
        val cornerMarkColor: String? = null,
        val description: String? = null,
        val deleteHints: String? = null,
        var hints: String? = null,
        var team: TeamInfo? = null,
        val room: Room? = null,
        val displayVO: DisplayVO? = null,
        var type: String? = null,
        var classroomType: String? = null,
        val contentSchedule: Schedule? = null
    ) :
        Serializable

    data class Recommend(
        val sourceDesc: String? = null
    ) : Serializable

    data class Subject(
        val id: Long = 0,
        val name: String? = null,
        val newCourse: Boolean? = null,
        val joinTime: Long = 0
    ) : Serializable

    data class Rank(
        val desc: String? = null,
        val descIcon: String? = null
    ) : Serializable {
        /**
         * A null or empty descIcon hides the icon with View.GONE, which removes it from layout
         * rather than leaving blank space.
         */
        fun getDescIconVisible() = if (descIcon.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    data class ContentMember(val isMember: Boolean = false) : Serializable
}
