/*
 * Binds one weekly fast-burn dance course card from a HomeLatestWeek and wires its taps to
 * navigation, membership, reservation and course start. initBinding fills the labels and shows one
 * of three status groups chosen by the schedule status. It then installs the click listeners
 * through initLiveClickEvent and logs a display event. Card taps, member-button taps and course
 * starts are logged through clickPoint. A successful reservation changes the passed HomeLatestWeek
 * in place and refreshes factory.livingAdapter, so the list must show that same instance for the
 * change to appear.
 */
package com.sysato.taurus.ui.main.datasource.data.tab

import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.data.live.BaseHomeLiveItemFactory
import com.sysato.taurus.ui.main.datasource.entity.HomeContent
import com.sysato.taurus.ui.main.datasource.entity.HomeLatestWeek
import com.sysato.taurus.ui.main.live.model.LiveCoursePageModel
import com.sysato.taurus_base.utils.ResourcesUtil
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.CourseParam
import com.sysato.taurus_common.datasource.entity.ScheduleStatus
import com.sysato.taurus_common.listen.CoursePlayManager
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.AppContext
import unnamed.AppManager
import unnamed.BuriedPointTracker
import unnamed.DateFormatter
import unnamed.DeviceConnectHelper
import unnamed.HomeWeekBinding
import unnamed.UserSettingsStore
import unnamed.MemberBuyHelper
import unnamed.MemberNavigation
import unnamed.NumberFormatUtils
import unnamed.SafeClickListener2
import unnamed.UnFreezeHelper
import unnamed.UserManager
import unnamed.gone
import unnamed.setLinkString
import unnamed.visible

/**
 * The factory is used only for its livingAdapter, which is refreshed after a reservation succeeds.
 */
class RhythmAdapter(val factory: BaseHomeLiveItemFactory) {

    /**
     * Sends a "tab_main" click event with the same keys as the display event at the end of
     * initBinding; a missing content, schedule or display passes its value through as null.
     */
    fun clickPoint(elementName: String, latestWeek: HomeLatestWeek) {
        BuriedPointTracker.Analytics.buriedPointV2(
            "tab_main",
            "click"
        ) {
            it.put(
                "element_name",
                elementName
            )
            it.put(
                "content_id",
                latestWeek.content?.contentId?.toString()
            )

            it.put(
                "fastburncourse_state",
                latestWeek.fastBurnCourseState()
            )
            it.put(
                "schedule_id",
                latestWeek.contentSchedule?.id
            )
            it.put(
                "content_type",
                "dance"
            )
            it.put(
                "update_label",
                latestWeek.display?.updateLabel
            )

        }
    }

    /**-------------------------------------------大卡片点击--------------------------------------------*/
    private fun initLiveClickEvent(
        binding: HomeWeekBinding,
        position: Int,
        latestWeek: HomeLatestWeek
    ) {
        // A card tap opens the detail page with the schedule id put into the URL, then logs the
        // card click.
        binding.root.setOnClickListener(SafeClickListener2 {
            TaurusRouter.open(
                it.context,
                "sampleapp://flutter/rhythm_detail_page?id=${latestWeek.contentSchedule?.id}"
            )
            clickPoint(
                "fastburncourse_card",
                latestWeek
            )
        })




        // The checks run in order: mini users go to the purchase flow, frozen members to
        // unfreezing, and everyone else to the member page; the click is logged whichever path
        // runs.
        binding.tvMember.setOnClickListener(SafeClickListener2 {
            if (UserManager.getInstance().getPersonalInfo().isMini()) {
                MemberBuyHelper.memberBuy(
                    AppManager.getAppManager().currentActivity(),
                    "tab_main",
                    "fast_burning"
                )
            } else if (UserManager.getInstance().getPersonalInfo().isFrozenMember()) {
                UnFreezeHelper.unFreezeMember()
            } else {
                MemberNavigation.jumpToBuMember()
            }
            clickPoint(
                "activate_membershfastburn_to_start",
                latestWeek
            )
        })




        binding.tvLiveStart.setOnClickListener(SafeClickListener2 {
            // Without a schedule the start button does nothing, not even logging.
            val contentSchedule = latestWeek.contentSchedule ?: return@SafeClickListener2
            // After entering free sport or showing the unsupported toast the click ends, so the
            // schedule-status handling below does not run for the same click.
            if (UserSettingsStore.getInstance().enableFreeSportModel) {
                if (latestWeek.content?.isNonsupportFreeSport() == true) {
                    ToastUtils.showToast(ResourcesUtil.getString(R.string.this_course_not_support_free_mode))
                } else {
                    // Free sport is keyed by the schedule id, or 0 when it is missing, with
                    // bizType "TRAVEL_MODE"; unlike the status paths below, this path logs no
                    // click event.
                    val courseParam = CourseParam(contentSchedule.id?.toLong() ?: 0L)
                    courseParam.bizType = "TRAVEL_MODE"
                    CoursePlayManager.instance.intoFreeSport(courseParam)
                }
                return@SafeClickListener2
            }
            // Statuses other than INIT, PREPARE and STARTED make the tap do nothing.
            when (contentSchedule.scheduleStatus) {
                ScheduleStatus.INIT -> {
                    // An INIT schedule that is already reserved ignores the tap, so a reservation
                    // is requested at most once while the flag stays set.
                    if (latestWeek.reserve?.hasReserved == true) return@SafeClickListener2
                    FastBurningHelper.reserve(
                        FastBurningHelper.createParam(
                            contentSchedule.id,
                            latestWeek.content?.contentId?.toString(),
                            contentSchedule.type,
                            latestWeek.content?.name,
                            contentSchedule.expectStartTime,
                            latestWeek.display?.updateLabel
                        )
                    ) {
                        // Only when the callback reports success is the shared HomeLatestWeek
                        // marked reserved and the whole living list redrawn.
                        if (it) {
                            latestWeek.reserve?.hasReserved = true
                            factory.livingAdapter.notifyDataSetChanged()
                        }
                    }
                }
                ScheduleStatus.PREPARE, ScheduleStatus.STARTED -> {
                    // Unlike free sport, the course is keyed here by content id, or 0 when it is
                    // missing, and the schedule id travels as fastBurningId; isNeedJoinRoom is
                    // false.
                    val param = CourseParam(latestWeek.content?.contentId ?: 0)
                    param.roomId = contentSchedule.roomId
                    param.isNeedJoinRoom = false
                    param.classroomCode = latestWeek.content?.getClassRoomCode()
                    param.fastBurningId = contentSchedule.id
                    FastBurningHelper.startCourse(param, latestWeek.isMidway())
                    // The logged element reflects the device connection at tap time, checked after
                    // startCourse has been called.
                    if (DeviceConnectHelper.getInstance().isConnected) {
                        clickPoint("start_content", latestWeek)
                    } else {
                        clickPoint(
                            "connect_device_to_start",
                            latestWeek
                        )
                    }
                }
                else -> {
                }
            }
        })

    }

    /**--------------------------------------------创建单个----------------------------------------------------**/
    fun initBinding(
        binding: HomeWeekBinding,
        position: Int,
        latestWeek: HomeLatestWeek,
    ) {
        // Cards without content are left unbound: no labels, avatars, listeners or display event
        // are set.
        val content: HomeContent = latestWeek.content ?: return
        /** 内容**/
        binding.tvLabel.setLinkString(
            DateFormatter.formatCardTime(
                content.period
            ),
            NumberFormatUtils.getCourseLevel(content.intensity),
            "驻场教练 " + latestWeek.coachName

        )
        /**标签**/
        LiveCoursePageModel.handleLiveTag(
            content,
            binding.llLabel1,
            binding.llLabel2
        )

        // With no schedule, the three status groups keep whatever visibility they had before this
        // call.
        val contentSchedule = latestWeek.contentSchedule
        if (contentSchedule != null) {
            when (contentSchedule.scheduleStatus) {
                // Each branch shows exactly one of the three groups and hides the other two.
                ScheduleStatus.PREPARE -> {
                    binding.groupNotStarted.gone()
                    binding.groupStarted.gone()
                    binding.groupPrepare.visible()
                    binding.textTotal.text = DateFormatter.format(
                        contentSchedule.expectStartTime, "HH:mm"
                    )
                }
                ScheduleStatus.STARTED -> {

                    binding.groupNotStarted.gone()
                    binding.groupPrepare.gone()
                    binding.groupStarted.visible()
                    // The chronometer counts its elapsed time from premiereTime(), so the started
                    // card shows time since that base.
                    binding.timerChronometer.base = latestWeek.premiereTime()
                    binding.timerChronometer.start()
                }
                else -> {
                    // This branch covers INIT and any other status, showing the expected start
                    // time and day.
                    binding.groupPrepare.gone()
                    binding.groupStarted.gone()
                    binding.groupNotStarted.visible()
                    binding.textNumber.text =
                        DateFormatter
                            .format(contentSchedule.expectStartTime, "HH:mm")
                    // The start is mapped to 1 for today and to 2 otherwise, then to text: a start
                    // today reads the "today" string, and a start on another day is formatted with
                    // "M月d日", so 5 March becomes 3月5日.
                    binding.textTitle.text = when {
                        DateFormatter.isToday(contentSchedule.expectStartTime) -> 1
                        else -> 2
                    }.let {
                        when (it) {
                            1 -> AppContext.getContext().getString(R.string.today)
                            else -> DateFormatter.format(
                                contentSchedule.expectStartTime,
                                "M月d日"
                            )
                        }
                    }
                }
            }
        }


        // The avatar row gets the join avatars and the total joined user count.
        binding.ivOverlap.addAvatarNum(
            latestWeek.joinAvatars,
            0,
            0,
            latestWeek.joinedUserCount
        )


        // Listeners are set again on every bind; setOnClickListener replaces the previous
        // listener, so each handler captures the latestWeek from the current bind.
        initLiveClickEvent(binding, position, latestWeek)

        // A display event is logged on every bind. The content id is read without a null check
        // because content was already checked above.
        BuriedPointTracker.Analytics.buriedPointV2(
            "tab_main",
            "display"
        ) {
            it.put(
                "element_name",
                "fastburncourse_card"
            )
            it.put(
                "content_id",
                content.contentId.toString()
            )
            it.put(
                "fastburncourse_state",
                latestWeek.fastBurnCourseState()
            )
            it.put(
                "schedule_id",
                latestWeek.contentSchedule?.id
            )
            it.put(
                "content_type",
                "dance"
            )
            it.put(
                "update_label",
                latestWeek.display?.updateLabel
            )

        }


    }

}
