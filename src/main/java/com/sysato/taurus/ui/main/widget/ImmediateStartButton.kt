/*
 * Shows a home-screen start button whose label, background and arrow come from a HomeContent and
 * from global state: the free sport mode setting, the device connection and whether an upgrade is
 * required. setButtonUi picks either a ready-to-start style or a countdown, and setButtonStyle
 * stores a Boolean tag on the button layout. setOnClick logs each click, reads that tag and passes
 * it to handleStartBtnClick. That method opens a membership purchase, a detail page or a training
 * entry point. If setButtonUi has not run, the tag is null and a click takes the start path.
 */
package com.sysato.taurus.ui.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.data.tab.FastBurningHelper
import com.sysato.taurus.ui.main.datasource.entity.HomeContent
import com.sysato.taurus.ui.main.log.HomeLogger
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.CourseParam
import com.sysato.taurus_common.datasource.entity.CourseSchedule
import com.sysato.taurus_common.listen.CoursePlayManager
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.DeviceConnectHelper
import unnamed.ImmediateStartButtonBase
import unnamed.AppContext
import unnamed.AppManager
import unnamed.MemberBuyHelper
import unnamed.Router
import unnamed.SafeClickListener2
import unnamed.UnFreezeHelper
import unnamed.UserManager
import unnamed.UserSettingsStore
import unnamed.VersionChecker
import unnamed.isNotNull

class ImmediateStartButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the layout's views are added as children of this LinearLayout
     * rather than returned detached.
     */
    val binding: ImmediateStartButtonBase = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.main_home_immediate_start_button_view, this, true
        )

    init {
        // The binding holds this view, and setOnClick reads it back through binding.startButton,
        // so the click listener ends up on this whole view.
        binding.startButton = this
        isClickable = true
    }

    /**
     * The plain black background appears only in free sport mode for content that is not portable,
     * and a null portableSportMode counts as not portable. For example, free sport on with
     * portableSportMode null gives black, while free sport off always gives the gradient.
     */
    private fun getStartCourseBtnColor(homeContent: HomeContent): Int {
        return if (UserSettingsStore.getInstance().enableFreeSportModel && homeContent.portableSportMode != true) {
            R.drawable.taurus_ic_start_btn_black
        } else {
            R.drawable.taurus_ic_start_btn_black_gradient
        }
    }

    /**
     * The checks run in a fixed order: free sport mode, then connection, then a non-null connected
     * device, then a forced upgrade, then plan versus other content. So in free sport mode the
     * label never asks to connect or upgrade.
     */
    private fun getStartCourseBtnText(homeContent: HomeContent): String {
        return if (UserSettingsStore.getInstance().enableFreeSportModel) {
            ResourcesUtil.getString(R.string.taurus_begin_train)
        } else {
            if (DeviceConnectHelper.getInstance().isConnected) {
                if (DeviceConnectHelper.getInstance().connectedDevice.isNotNull()) {
                    if (isNeedForceUpgrade(homeContent)) {
                        ResourcesUtil.getString(R.string.taurus_enter_and_upgrade)
                    } else {
                        if (homeContent.isPlan()) {
                            ResourcesUtil.getString(R.string.taurus_begin_day_train)
                        } else {
                            ResourcesUtil.getString(R.string.taurus_enter_course)
                        }
                    }
                } else {
                    ResourcesUtil.getString(R.string.taurus_connect_device_to_start)
                }
            } else {
                ResourcesUtil.getString(R.string.taurus_connect_device_to_start)
            }
        }
    }

    /**
     * l is the milliseconds until start, and integer division truncates it to whole minutes. For
     * example, 9,000,000 ms is 150 minutes, which shows 2 hours. 59,999 ms, or any negative value,
     * gives 0 and shows the started text. Every branch sets the tag to false, so a click opens the
     * detail page instead of starting.
     */
    private fun handleBtnText(l: Long) {
        val diffMinute = l / (1000 * 60)
        when {
            // The check is strictly greater, so exactly 60 minutes still uses the minute format.
            diffMinute > 60.toLong() -> {
                val hours = diffMinute / 60.toLong()
                setButtonStyle(String.format(ResourcesUtil.getString(R.string.main_how_long_live_hour), hours), null, R.drawable.taurus_ic_start_btn_black, false, false)
            }
            diffMinute > 0 -> {
                setButtonStyle(String.format(ResourcesUtil.getString(R.string.main_how_long_live_minute), diffMinute), null, R.drawable.taurus_ic_start_btn_black, false, false)
            }
            else -> {
                setButtonStyle(ResourcesUtil.getString(R.string.taurus_started), null, R.drawable.taurus_ic_start_btn_black, false, false)
            }
        }
    }

    /**
     * Member-immediate content is handled first, whatever the tag says. After that, only a tag of
     * exactly false opens a detail page, and true or null falls through to the start flow.
     */
    internal fun handleStartBtnClick(context: Context, content: HomeContent, tag: Any?, startCoursePlay: (() -> Unit)?) {
        // The frozen state is read at click time, not when the button was styled.
        val frozenMember = UserManager.instance.personalInfo.isFrozenMember
        when {
            content.isMemberImmediate() -> {
                if (frozenMember) {
                    UnFreezeHelper.unFreezeMember()
                } else {
                    // The first matching type wins, so stadium content is reported as "rhythm"
                    // even if it also matches a later check. If no check matches, the source stays
                    // empty.
                    var productSource = ""
                    when {
                        content.isStadium() -> {
                            productSource = "rhythm"
                        }
                        content.isMultiplayer() || content.isOfficialGroup() || content.isMagic() -> {
                            productSource = "group"
                        }
                        content.isFastBurning() -> {
                            productSource = "fast_burning"
                        }
                        content.isLive() -> {
                            productSource = "live"
                        }
                        content.isAIPlan() -> {
                            productSource = "aiPlan"
                        }
                        content.isPlan() -> {
                            productSource = "plan"
                        }
                    }
                    MemberBuyHelper.memberBuy(context, "tab_main", productSource)
                }
            }
            // The tag is false for the countdown and live-ended states that setButtonUi sets
            // through setButtonStyle.
            tag == false -> {
                when {
                    content.isStadium() -> {
                        TaurusRouter.open(context, "sysato://flutter/playground_detail?source=workout_now")
                    }
                    content.isMultiplayer() -> {
                        Router.getInstance().build("/taurus/AppointmentDetailActivity")
                                .withString("id", content.immediateTraining?.team?.teamId?.toString())
                                .navigation()
                    }
                    content.isOfficialGroup() || content.isMagic() -> {
                        Router.getInstance().build("/taurus/AppointmentDetailActivity")
                                .withString("id", content.immediateTraining?.team?.teamId?.toString())
                                .navigation()
                    }
                    content.isFastBurning() -> {
                        TaurusRouter.open(context, "sysato://flutter/burning_detail_page?id=${content.immediateTraining?.contentSchedule?.schedule?.id}")
                    }
                    content.isRhythm() -> {
                        TaurusRouter.open(context, "sysato://flutter/rhythm_detail_page?id=${content.immediateTraining?.contentSchedule?.schedule?.id}")
                    }
                    else -> {
                        Router.getInstance().build("/taurus/NewCourseDetailActivity")
                                .withString("contentId", content.contentId.toString())
                                .navigation()
                    }
                }
            }
            else -> {
                // Free sport mode skips every check below, including device connection and
                // upgrade. Only portable content that is not a multiplayer, official group or
                // magic class enters free sport, with bizType TRAVEL_MODE. Anything else only
                // shows a toast.
                if (UserSettingsStore.getInstance().enableFreeSportModel) {
                    if (content.portableSportMode == true && !content.isMultiplayer() && !content.isOfficialGroup() && !content.isMagic()) {
                        CoursePlayManager.instance.intoFreeSport(CourseParam(content.contentId).apply {
                            bizType = "TRAVEL_MODE"
                        })
                    } else {
                        ToastUtils.showToast(ResourcesUtil.getString(R.string.taurus_current_course_no_start_mobile_training))
                    }
                    return
                }
                // Connection is checked before the upgrade, so a disconnected user opens the
                // device manager even when an upgrade would be required.
                if (!DeviceConnectHelper.getInstance().isConnected) {
                    DeviceConnectHelper.getInstance().startDeviceManager(AppManager.getAppManager().currentActivity(), true)
                    return
                } else if (isNeedForceUpgrade(content)) {
                    Router.getInstance().build("/taurus/VirgoDeviceUpdateActivity").navigation()
                    return
                }
                // Without a room, multiplayer content does not return here and falls through to
                // the later checks and finally to startCoursePlay.
                if (content.isMultiplayer()) {
                    val livingRoom = content.immediateTraining?.room
                    if (livingRoom != null) {
                        CoursePlayManager.instance.intoPracticing(CourseParam(0).apply {
                            roomId = livingRoom.roomId?.toString()
                            password = livingRoom.password
                            classroomCode = "MULTIPLAYER"
                            isNeedJoinRoom = true
                        })
                        return
                    }
                }
                if (content.isOfficialGroup() || content.isMagic()) {
                    val livingRoom = content.immediateTraining?.room
                    if (livingRoom != null) {
                        CoursePlayManager.instance.intoPracticing(CourseParam(0).apply {
                            roomId = livingRoom.roomId?.toString()
                            password = livingRoom.password
                            // This passes the room's own classroom type, where multiplayer passes
                            // the fixed code "MULTIPLAYER".
                            classroomCode = livingRoom.classroomType
                            isNeedJoinRoom = true
                        })
                        return
                    }
                }
                if (content.isFastBurning() || content.isRhythm()) {
                    val fastBurningSchedule = content.immediateTraining?.contentSchedule?.schedule
                    if (fastBurningSchedule != null) {
                        FastBurningHelper.startCourse(
                                CourseParam(content.contentId).apply {
                                    roomId = fastBurningSchedule.roomId
                                    isNeedJoinRoom = false
                                    classroomCode = content.getClassRoomCode()
                                    fastBurningId = fastBurningSchedule.id
                                }, isMidway = content.serverTime - fastBurningSchedule.expectStartTime > 10 * 60 * 1000
                        )
                        return
                    }
                }
                if (content.isPlan()) {
                    // The two lists are filled in parallel from today's plan contents. With no
                    // calendar, both stay empty and the plan fields are null, but the plan room is
                    // still entered.
                    val planContentIds = mutableListOf<Long>()
                    val courseSchedules = mutableListOf<CourseSchedule>()
                    content.immediateTraining?.calendar?.todayToDoPlanContents?.forEach { cnt ->
                        planContentIds.add(cnt.contentId)
                        courseSchedules.add(CourseSchedule(cnt.contentId, cnt.scheduleId))
                    }
                    CoursePlayManager.instance.intoPlanTrainRoom(CourseParam(0).apply {
                        this.planType = content.immediateTraining?.calendar?.planType?.name
                        this.planName = content.immediateTraining?.calendar?.planName
                        this.cntIdList = planContentIds
                        this.userPlanId = content.immediateTraining?.calendar?.userPlanId
                        this.scheduleId = content.immediateTraining?.calendar?.scheduleId
                        this.courseItems = courseSchedules
                        this.planId = content.immediateTraining?.calendar?.planId
                    })
                    return
                }
                // This is reached for content that matched no branch above, or whose room or
                // schedule was missing. If startCoursePlay is null, the click does nothing
                // further.
                startCoursePlay?.invoke()
            }
        }
    }

    /**
     * For group classes, the result is true as soon as any supported client passes
     * VersionChecker.check, and a null or empty list gives false. For other content, each
     * BEGIN_TRAINING classroom is checked with a needForce callback. The flag is returned right
     * after the loop, so only callbacks made during check count.
     */
    private fun isNeedForceUpgrade(homeContent: HomeContent): Boolean {
        var isForceUpgrade = false
        if (homeContent.isMultiplayer() || homeContent.isOfficialGroup() || homeContent.isMagic()) {
            val supportClientList = homeContent.immediateTraining?.room?.supportClient
            if (supportClientList.isNullOrEmpty()) return false
            for (dev in supportClientList) {
                if (VersionChecker.check(dev.type, dev.version)) {
                    return true
                }
            }
        } else {
            homeContent.availableClassrooms?.forEach { classrooms ->
                if (classrooms.bizType == "BEGIN_TRAINING") {
                    VersionChecker.check(classrooms.availableClassroom, needForce = {
                        isForceUpgrade = true
                    })
                }
            }
        }
        return isForceUpgrade
    }

    /**
     * A null text shows an empty string, a null color uses white and a null background uses the
     * gradient. The arrow is visible only for true. The tag written here is the value the click
     * handler reads later.
     */
    private fun setButtonStyle(text: String?, textColor: Int?, bg: Int?, showArr: Boolean?, tag: Boolean?) {
        binding.textView.text = text ?: ""
        binding.textView.setTextColor(ResourcesUtil.getColor(textColor ?: R.color.colorWhite))
        binding.buttonLayout.setBackgroundResource(bg ?: R.drawable.taurus_ic_start_btn_black_gradient)
        binding.buttonLayout.tag = tag
        binding.arrowImage.visibility = if (showArr == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Each branch calls setButtonStyle at most once. Branches that find no stadium, room, schedule
     * or live info change nothing, so the text and tag from an earlier call stay in place.
     */
    fun setButtonUi(homeContent: HomeContent) {
        // A missing room makes both flags false.
        val isCreated = homeContent.immediateTraining?.room?.isCreated() == true
        val isStarted = homeContent.immediateTraining?.room?.isStarted() == true

        when {
            homeContent.isMemberImmediate() -> {
                setButtonStyle(UnFreezeHelper.getMemberTxtCardBtnTip(), R.color.white_FFFFFF, R.drawable.taurus_ic_start_btn_orange, false, true)
            }
            homeContent.isStadium() -> {
                if (homeContent.isStadiumAndBroadcast()) {
                    setButtonStyle(getStartCourseBtnText(homeContent), null, getStartCourseBtnColor(homeContent), false, true)
                } else {
                    // With no stadium data, the button keeps its previous style.
                    homeContent.stadium?.let {
                        val dValue = it.startTime - homeContent.serverTime
                        handleBtnText(dValue)
                    }
                }
            }
            homeContent.isMultiplayer() || homeContent.isOfficialGroup() || homeContent.isMagic() -> {
                if (isCreated || isStarted) {
                    setButtonStyle(getStartCourseBtnText(homeContent), null, getStartCourseBtnColor(homeContent), false, true)
                } else {
                    val livingRoom = homeContent.immediateTraining?.room
                    if (livingRoom != null) {
                        //官方团课和 magic 提前10分钟，其他提前5分钟
                        val prepareMinute = if (homeContent.isOfficialGroup() || homeContent.isMagic()) 10 else 5
                        // The countdown ends a little before the expected start. For example, if
                        // the class starts 30 minutes after server time, an official group or
                        // magic class shows 20 minutes and a multiplayer class shows 25.
                        val dValue = livingRoom.expectStartTime - (prepareMinute * 60 * 1000) - homeContent.serverTime
                        handleBtnText(dValue)
                    }
                }
            }
            homeContent.isFastBurning() || homeContent.isRhythm() -> {
                val fastBurningSchedule = homeContent.immediateTraining?.contentSchedule?.schedule
                // Either a created or a started schedule counts as ready, and a null schedule
                // counts as neither.
                val isCreate = fastBurningSchedule?.isCreated() == true || fastBurningSchedule?.isStarted() == true
                if (isCreate) {
                    setButtonStyle(getStartCourseBtnText(homeContent), null, getStartCourseBtnColor(homeContent), false, true)
                } else {
                    if (fastBurningSchedule != null) {
                        handleBtnText(fastBurningSchedule.expectStartTime - homeContent.serverTime)
                    }
                }
            }
            homeContent.immediateTraining?.immediateContentType == "LIVE" -> {
                when {
                    homeContent.isCanIntoLive() -> {
                        // The arrow is shown only when the computed label equals the localized
                        // upgrade text, so it follows getStartCourseBtnText's order of checks.
                        setButtonStyle(getStartCourseBtnText(homeContent), null, getStartCourseBtnColor(homeContent), getStartCourseBtnText(homeContent) == ResourcesUtil.getString(R.string.taurus_enter_and_upgrade), true)
                    }
                    homeContent.isLiveEnd() -> {
                        setButtonStyle(ResourcesUtil.getString(R.string.taurus_live_end_text), null, R.drawable.taurus_ic_start_btn_black, false, false)
                    }
                    else -> {
                        homeContent.liveInfo?.let {
                            // Unlike handleBtnText, this clamps the minutes to at least 1, so this
                            // branch never shows the started text. For example, 90 seconds or a
                            // start 5 minutes ago both show 1 minute, and 125 minutes shows 2
                            // hours.
                            var diffMinute = (it.liveStartTime - homeContent.serverTime) / (1000 * 60)
                            if (diffMinute <= 0) {
                                diffMinute = 1
                            }
                            val strText = if (diffMinute > 60) {
                                val hours = diffMinute / 60
                                String.format(AppContext.getContext().getString(R.string.main_how_long_live_hour), hours)
                            } else {
                                String.format(AppContext.getContext().getString(R.string.main_how_long_live_minute), diffMinute)
                            }
                            setButtonStyle(strText, null, R.drawable.taurus_ic_start_btn_black, false, false)
                        }
                    }
                }

            }
            else -> {
                // This is the same ready-to-start style as the live branch, with the arrow tied to
                // the upgrade label.
                setButtonStyle(getStartCourseBtnText(homeContent), null, getStartCourseBtnColor(homeContent), getStartCourseBtnText(homeContent) == ResourcesUtil.getString(R.string.taurus_enter_and_upgrade), true)
            }
        }
    }

    //immediateModuleName sort 传入首页的item name 以及 sort 用于埋点
    fun setOnClick(homeContent: HomeContent, position: Int, immediateModuleName: String?, sort: Long?, startCoursePlay: (() -> Unit)? = null) {
        // Each call replaces the previous listener, so the logged content and callback are the
        // ones from the latest call.
        binding.startButton?.setOnClickListener(SafeClickListener2 {
            // Here a connection takes precedence over free sport mode, while getStartCourseBtnText
            // checks free sport mode first.
            val connectType = when {
                DeviceConnectHelper.getInstance().isConnected -> {
                    "start_content"
                }
                UserSettingsStore.getInstance().enableFreeSportModel -> {
                    "start_mobile_training"
                }
                else -> {
                    "connect_device_to_start"
                }
            }
            // The list position is logged one-based, so position 0 is reported as 1. The plan,
            // series, team and calendar ids are passed as null when absent.
            HomeLogger.startContent(connectType,
                homeContent.contentId,
                position + 1,
                immediateModuleName,
                sort,
                homeContent.immediateTraining?.calendar?.planId?.toString(),
                homeContent.immediateTraining?.calendar?.userPlanId?.toString(),
                homeContent.series?.id?.toString(),
                DeviceConnectHelper.getInstance().isConnected,
                homeContent.immediateTraining?.priority,
                homeContent.immediateTraining?.team?.teamId,
                homeContent.immediateTraining?.calendar?.calendarId?.toString()
            )
            // The tag is read from the layout at click time, so it reflects the last setButtonUi
            // call rather than the homeContent captured by this listener.
            handleStartBtnClick(binding.root.context, homeContent, binding.buttonLayout.tag, startCoursePlay)
        })
    }
}
