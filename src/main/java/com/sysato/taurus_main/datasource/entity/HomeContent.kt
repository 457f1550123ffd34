/*
 * Holds one home-screen content card as a Serializable data class and derives its display values
 * from the fields and from app-wide singletons: span-styled text, drawables, string resource ids,
 * visibility flags and live timing. Most decisions compare server-supplied code strings against
 * the private constants or against "STADIUM". The live-timing helpers (isCanIntoLive,
 * premiereTime) use serverTime as the current moment, so it must be set from the same response as
 * liveInfo and stadium. Button text, icon and background also read device connection and
 * free-sport-mode flags at call time, so the same instance can give different results later.
 */
package com.sysato.taurus_main.datasource.entity

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.sysato.taurus_common.datasource.entity.LiveInfo
import com.sysato.taurus_common.utils.AvailableClassrooms
import com.sysato.taurus_common.utils.NetImageUrlUtil
import com.sysato.taurus_main.R

import java.io.Serializable

import unnamed.AppContext
import unnamed.CourseTimeUtils
import unnamed.DeviceConnectManager
import unnamed.LabConfigManager
import unnamed.MemberTextConfig
import unnamed.ResourceUtils
import unnamed.StringCompareUtils
import unnamed.TimeUtils
import unnamed.UserInfoManager

/**
 * Nullable lists and objects default to null and numbers to 0, except intensity, which defaults to
 * -1; every getter below treats a null field as "nothing to show" instead of failing.
 */
data class HomeContent(
    val categories: List<Category>? = null,
    val coaches: List<Coach>? = null,
    val contentId: Long = 0,
    val series: LiveSeries? = null,
    val bgImage: String? = null,
    var contentType: String? = null,
    val course: Course? = null,
    val equipments: List<Equipment>? = null,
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
    var isEmpty: Boolean = false,//空占位布局
    var isToday: Boolean = false,
    var subject: Subject? = null,
    var rank: Rank? = null,
    var immediateTraining: ImmediateTrainInfo? = null,
    var stadium: Stadium? = null,//馆课
    var availableClassrooms: List<AvailableClassrooms>? = null,
    var atmosphereLamp: Boolean? = null,//智能灯控
    var portableSportMode: Boolean? = null,//是否支持运动模式
) : Serializable {

    /**
     * Codes compared against contentType, category codes, course broadcast/source types and
     * immediateContentType; the spellings must match the server strings exactly, including the
     * TRAINNING and STRECHING forms.
     */
    companion object {
        private const val LIVE = "LIVE"
        private const val CHALLENGE = "CHALLENGE"
        private const val ORCHESTRATION = "ORCHESTRATION"
        private const val YOGA = "YOGA"
        private const val PILATES = "PILATES"
        private const val HIIT = "HIIT"
        private const val COMBAT_TRAINNING = "COMBAT_TRAINNING"
        private const val STRENGTH_TRAINNING = "STRENGTH_TRAINNING"
        private const val STRECHING = "STRECHING"
        private const val BARRE = "BARRE"
        private const val CARDIO_DANCE = "CARDIO_DANCE"
        private const val POSTURE_CORRECTION = "POSTURE_CORRECTION"
        private const val PRE_POST_NATAL = "PRE_POST_NATAL"
    }

    data class Rank(
        val desc: String? = null,
        val descIcon: String? = null,
    ) : Serializable {
        /**
         * Returns a View visibility constant: GONE when descIcon is null or empty, VISIBLE
         * otherwise.
         */
        fun getDescIconVisible(): Int {
            return if (descIcon.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    data class Subject(
        val id: Long = 0,
        val name: String? = null,
        val newCourse: Boolean? = null,
        val joinTime: Long = 0,
    ) : Serializable

    data class Recommend(
        val sourceDesc: String? = null,
    ) : Serializable

    data class ContentMember(
        val isMember: Boolean = false,
    ) : Serializable

    /**
     * Returns an empty string when trainingOverview is null or trainingCount is 0 or less;
     * otherwise formats the count into the resource string, e.g. 42 gives "42" and 1500 gives
     * "999+".
     */
    fun getTrainingCountTxt(): CharSequence {
        var count = ""
        trainingOverview?.run {
            if (trainingCount > 999) {
                count = "999+"
            } else if (trainingCount > 0) {
                count = trainingCount.toString()
            }
            // Catches the case where count stayed empty because trainingCount was 0 or negative;
            // this return leaves the whole function, not just the run block.
            if (count.isEmpty()) {
                return ""
            }
            val content = AppContext.getContext()
                .getString(R.string.main_course_train_count, count)
            val builder = SpannableStringBuilder(content)
            // Finds the first occurrence of the count text in the formatted string, so the bold
            // span covers the number itself.
            val startIndex = builder.indexOf(count)
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
            // take on the bold style.
            builder.setSpan(StyleSpan(Typeface.BOLD), startIndex, count.length + startIndex, 33)
            // Colours only the first character of the formatted string, range 0 to 1.
            builder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        AppContext.getContext(),
                        R.color.color_B3B3B3
                    )
                ), 0, 1, 33
            )
            return builder
        }
        return ""
    }

    /**
     * Returns true for a user whose info reports isNotMember, and for a user who is not
     * isUserMember when this content is flagged member-only; otherwise the result is whatever
     * isFrozenMember reports.
     */
    fun isMemberCourse(): Boolean {
        return if (UserInfoManager.getInstance().getPersonalInfo().isNotMember()) {
            true
        } else if (!UserInfoManager.getInstance().getPersonalInfo().isUserMember() && contentMember?.isMember == true) {
            true
        } else UserInfoManager.getInstance().getPersonalInfo().isFrozenMember()
    }

    /**
     * Appends the consultant-adjusted notice only when the calendar's consultantOperate is true.
     * It must run after the type-specific text so it can tell whether a separator is needed.
     */
    private fun appendConsultantStr(builder: SpannableStringBuilder) {
        val consultantOperate = immediateTraining?.calendar?.consultantOperate == true
        if (consultantOperate) {
            // A separator is added when earlier text exists or the live is running, even though a
            // running live added no time text before it.
            if (builder.isNotEmpty() || isLiving()) {
                builder.append(
                    " I ", ForegroundColorSpan(
                        ContextCompat.getColor(
                            AppContext.getContext(),
                            R.color.color_D9D9D9
                        )
                    ), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            builder.append(
                AppContext.getContext().getString(R.string.consultant_adjusts_for_you)
            )
        }
    }

    /**
     * Builds the title line for the immediate-training card from immediateContentType. LIVE shows
     * the start time only before the live begins, ORCHESTRATION shows a non-blank description, and
     * STADIUM shows the start time unless it is broadcasting. Any other type adds nothing before
     * the consultant suffix.
     */
    fun homeImmediateTrainTitleTip(): SpannableStringBuilder {
        val builder = SpannableStringBuilder("")
        when (immediateTraining?.immediateContentType) {
            LIVE -> {
                liveInfo?.run {
                    if (!isLiving()) {
                        builder.append(TimeUtils.format(liveStartTime, "MM月dd日 HH:mm"))
                    }
                }
            }
            ORCHESTRATION -> {
                immediateTraining?.description?.run {
                    if (!StringCompareUtils.isBlank(this)) {
                        builder.append(this)
                    }
                }
            }
            "STADIUM" -> {
                stadium?.run {
                    if (!isStadiumAndBroadcast()) {
                        builder.append(TimeUtils.format(this.startTime, "MM月dd日 HH:mm"))
                    }
                }
            }
        }
        appendConsultantStr(builder)
        return builder
    }

    /**
     * True while the live is running, or while it is WAITING and starts within 300 * 1000 ms,
     * which is five minutes, of serverTime. && binds tighter than ||. For example, a gap of 240000
     * ms gives true and 360000 ms gives false; a WAITING live whose start is already past also
     * gives true.
     */
    fun isCanIntoLive(): Boolean {
        return liveInfo?.run {
            isLiving() || liveStatus == "WAITING" && liveStartTime - serverTime <= 300 * 1000
        } ?: false
    }

    fun getRankCourseNormalTagTxt(): SpannableStringBuilder {
        val builder = SpannableStringBuilder("")
        val tags = ArrayList<String>()
        normalTags?.filter {
            it.tagCode == "INTENSITY"
        }?.run {
            for (tag in this) {
                val tagName = tag.tagName
                if (!tagName.isNullOrEmpty()) {
                    tags.add(tagName)
                    // Stops at the first usable intensity tag, so at most one intensity name
                    // appears.
                    break
                }
            }
        }
        if (period != 0L) {
            tags.add(TimeUtils.formatCourseTime(period))
        }
        coachName()?.run {
            tags.add(this)
        }
        tags.forEachIndexed { index, value ->
            builder.append(value)
            if (index != tags.size - 1) {
                builder.append(
                    " I ", ForegroundColorSpan(
                        ContextCompat.getColor(
                            AppContext.getContext(),
                            R.color.color_D9D9D9
                        )
                    ), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return builder
    }

    /**
     * Builds a new list on each call, skipping users whose avatar is null; it is empty when
     * joinedUsers is null.
     */
    fun joinAvatars(): List<String> {
        return ArrayList<String>().apply {
            joinedUsers?.forEach {
                it.avatar?.run {
                    this@apply.add(this)
                }
            }
        }
    }

    /**
     * A course counts as live only when broadcastType is ORCHESTRATION and sourceType is LIVE;
     * getLiveLabelTxt repeats the same test.
     */
    fun isLive(): Boolean {
        return course?.run {
            broadcastType == ORCHESTRATION && sourceType == LIVE
        } ?: false
    }

    /**
     * Returns the first coach's shortName, or null when coaches is null or empty.
     */
    fun coachName(): String? {
        return coaches?.run {
            if (size > 0) {
                this[0].shortName
            } else {
                null
            }
        }
    }

    /**
     * Challenge content never shows the coach name, whatever coachName returns.
     */
    fun isShowCoachName(): Boolean {
        return (contentType != CHALLENGE && !TextUtils.isEmpty(coachName()))
    }

    /**
     * Returns the first entry of overviews, not a field of coaches, or null when overviews is null
     * or empty.
     */
    fun coachUrl(): String? {
        return overviews?.run {
            if (size > 0) {
                this[0]
            } else {
                null
            }
        }
    }

    /**
     * coachUrl may be null here, and it is passed to the thumbnail helper as is.
     */
    fun coachThumbUrl(): String? {
        return NetImageUrlUtil.getThreeQuartersScreenWidthThumbUrl(coachUrl())
    }

    /**
     * Picks the card background from the first category code only. A null or empty list, or an
     * unknown code, keeps the darkblue_blue default, and several codes share the same image.
     */
    fun liveBg(): Int {
        var bgId = R.mipmap.icon_card_live_darkblue_blue
        categories?.run {
            if (size > 0) {
                when (this[0].code) {
                    CHALLENGE -> {
                        bgId = R.mipmap.icon_card_live_red_blue
                    }
                    STRENGTH_TRAINNING -> {
                        bgId = R.mipmap.icon_card_live_red_blue
                    }
                    COMBAT_TRAINNING -> {
                        bgId = R.mipmap.icon_card_live_red_purple
                    }
                    HIIT -> {
                        bgId = R.mipmap.icon_card_live_red_blue
                    }
                    BARRE -> {
                        bgId = R.mipmap.icon_card_live_darkblue_purple
                    }
                    STRECHING -> {
                        bgId = R.mipmap.icon_card_live_darkblue_blue
                    }
                    PILATES -> {
                        bgId = R.mipmap.icon_card_live_purple_blue
                    }
                    YOGA -> {
                        bgId = R.mipmap.icon_card_live_purple_blue
                    }
                    CARDIO_DANCE -> {
                        bgId = R.mipmap.icon_card_live_darkblue_purple
                    }
                    POSTURE_CORRECTION -> {
                        bgId = R.mipmap.icon_card_live_darkblue_blue
                    }
                    PRE_POST_NATAL -> {
                        bgId = R.mipmap.icon_card_live_purple_blue
                    }
                    else -> {
                        bgId = R.mipmap.icon_card_live_darkblue_blue
                    }
                }
            }
        }
        return bgId
    }

    /**
     * Uses the add icon when isCanIntoLive allows entry and the time icon otherwise, so the icon
     * flips when the live enters its five-minute window.
     */
    fun liveIcon(): Drawable? {
        return if (isCanIntoLive()) {
            ContextCompat.getDrawable(AppContext.getContext(), R.mipmap.icon_content_16_add)
        } else {
            ContextCompat.getDrawable(AppContext.getContext(), R.mipmap.icon_content_16_time)
        }
    }

    /**
     * With no course it uses the "released in" wording, the same as a course that is not an
     * orchestrated live.
     */
    fun getLiveLabelTxt(): String {
        if (course != null) {
            val label = if (course.broadcastType == ORCHESTRATION && course.sourceType == LIVE) {
                formatOnLineTime(R.string.first_play_time_at)
            } else {
                formatOnLineTime(R.string.main_course_released_in)
            }
            return label
        }
        return formatOnLineTime(R.string.main_course_released_in)
    }

    fun getMemberTxtCardBtnTip(): String? {
        return MemberTextConfig.getMemberTxtCardBtnTip()
    }

    /**
     * The resource text must hold exactly one format placeholder, which receives onlineTime as a
     * date string from CourseTimeUtils.
     */
    private fun formatOnLineTime(resId: Int): String {
        val text = AppContext.getContext().getString(resId)
        val txt = String.format(text, CourseTimeUtils.transformDMYString(onlineTime))
        return txt
    }

    //预播时间
    fun premiereTime(): Long {
        // The stadium branch is chosen by immediateContentType, not by whether stadium is set; a
        // null stadium falls back to the current elapsedRealtime.
        val liveTime = if (isStadium()) {
            stadium?.run {
                SystemClock.elapsedRealtime() - (serverTime - startTime)
            } ?: SystemClock.elapsedRealtime()
        } else if (liveInfo != null) {
            // Shifts the start moment onto the elapsedRealtime timebase. If serverTime is 10000 ms
            // past liveStartTime and elapsedRealtime is 500000, the result is 490000, the elapsed
            // value at which the live began.
            SystemClock.elapsedRealtime() - (serverTime - liveInfo.liveStartTime)
        } else {
            SystemClock.elapsedRealtime()
        }
        return liveTime
    }

    //是否是实时课程
    fun isLiving(): Boolean {
        return liveInfo?.run {
            isLiving()
        } ?: false
    }

    //实时课程是否结束
    fun isLiveEnd(): Boolean {
        // A missing liveInfo counts as ended, while isLiving treats the same case as not living.
        return liveInfo?.run {
            isEnded()
        } ?: true
    }

    /**
     * 挑战
     */
    fun isChallenge(): Boolean {
        return CHALLENGE == contentType
    }

    /**
     * @return 收藏 icon
     */
    fun favoriteIcon(): Drawable? {
        // Stays null when favoriteOverview is null, so no heart icon is supplied.
        var favoriteIcon: Drawable? = null
        favoriteOverview?.run {
            favoriteIcon = if (isFavorite) {
                ContextCompat.getDrawable(
                    AppContext.getContext(),
                    R.mipmap.icon_content_heart_sel
                )
            } else {
                ContextCompat.getDrawable(
                    AppContext.getContext(),
                    R.mipmap.icon_content_heart_nor
                )
            }
        }
        return favoriteIcon
    }

    //直播中且即刻训练类型为直播时显示
    fun setLiveTimeVisible(): Boolean {
        // Requires both a running live and a LIVE immediate type; a running live on an
        // ORCHESTRATION card stays hidden.
        var isShow = false
        liveInfo?.run {
            if (this.isLiving() && immediateTraining?.immediateContentType == LIVE) {
                isShow = true
            }
        }
        return isShow
    }

    fun homeImmediateTrainTagTxt(): String {
        // Only a null corner text falls back to the default string; an empty string is returned as
        // is.
        return immediateTraining?.cornerMarkText
            ?: ResourceUtils.getString(R.string.home_immediate_tag_default)
    }

    /**
     * Returns a string resource id. An enterable live gives "begin" when a device is connected or
     * free sport mode is enabled, and "connect" otherwise. A live that is not yet enterable always
     * gives "subscribe".
     */
    fun btnText(): Int {
        return if (isCanIntoLive()) {
            if (DeviceConnectManager.getInstance().isConnected()) {
                R.string.main_begin_immediately
            } else {
                if (LabConfigManager.getInstance().getEnableFreeSportModel()) {
                    //脱机支持直接进入直播学习
                    R.string.main_begin_immediately
                } else {
                    R.string.main_connect_to_immediately
                }
            }
        } else {
            R.string.immediately_subscribe
        }
    }

    fun btnBackground(): Drawable? {
        // When free sport mode is enabled, only content with portableSportMode true gets the
        // sff6554 shape, and the rest gets the sd9d9d9 shape; with the mode disabled, every card
        // gets sff6554.
        return if (LabConfigManager.getInstance().getEnableFreeSportModel()) {
            if (this.portableSportMode == true) {
                ResourceUtils.getDrawable(R.drawable.main_shape_sff6554_r6)
            } else {
                ResourceUtils.getDrawable(R.drawable.main_shape_sd9d9d9_r6)
            }
        } else {
            ResourceUtils.getDrawable(R.drawable.main_shape_sff6554_r6)
        }
    }

    /**
     * True only when free sport mode is enabled and portableSportMode is null or false; with the
     * mode disabled it is always false.
     */
    fun isNonsupportFreeSport(): Boolean {
        return if (LabConfigManager.getInstance().getEnableFreeSportModel()) {
            if (this.portableSportMode == null || this.portableSportMode == false) {
                true
            } else false
        } else false
    }

    /**
     * Describes the immediate-training slot. immediateContentType drives the title, visibility and
     * stadium checks, cornerMarkText drives the tag label, and calendar drives the consultant
     * notice.
     */
    data class ImmediateTrainInfo(
        val priority: String? = null,
        val calendar: ImmediateTrainCalendar? = null,
        val cornerMarkText: String? = null,
        val immediateContentType: String? = null,
        val cornerMarkColor: String? = null,
        val description: String? = null,
        val deleteHints: String? = null,
    ) : Serializable

    //馆课信息
    data class Stadium(
        var broadcastStatus: String? = null,
        var startTime: Long,
        var endTime: Long,
    ) : Serializable {
        /**
         * broadcastStatus values; only BROADCAST is compared in this class, by
         * isStadiumAndBroadcast.
         */
        companion object {
            const val WAITING = "WAITING"
            const val BROADCAST = "BROADCASTING"
            const val ENDED = "ENDED"
        }
    }

    /**
     * False when stadium is null, so the start time is appended in homeImmediateTrainTitleTip only
     * for a stadium that exists and is not broadcasting.
     */
    fun isStadiumAndBroadcast(): Boolean {
        return stadium?.run {
            broadcastStatus == Stadium.BROADCAST
        } ?: false
    }

    fun isStadium(): Boolean {
        return immediateTraining?.run {
            immediateContentType == "STADIUM"
        } ?: false
    }

    /**
     * Returns the first classroom whose code is "STADIUM". return@run gives the lambda's value,
     * and the bare return null exits the function when nothing matches; the result is also null
     * when availableClassrooms is null.
     */
    fun getStadiumAvailableClassRoomType(): AvailableClassrooms.AvailableClassroom? {
        return availableClassrooms?.run {
            this.forEach {
                if (it.availableClassroom?.classroomCode == "STADIUM") {
                    return@run it.availableClassroom
                }
            }
            return null
        }
    }

    /**
     * consultantOperate is read by appendConsultantStr, where null is treated the same as false.
     */
    data class ImmediateTrainCalendar(
        val calendarId: Long = 0L,
        val userPlanId: Long = 0L,
        val scheduleId: Long = 0L,
        val planId: Long = 0L,
        val consultantOperate: Boolean? = null,
        val planCourseIndex: Int? = null,
        //日程的创建时间
        val createTime: Long = 0L,
    ) : Serializable
}
