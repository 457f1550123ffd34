/*
 * Binds one home-list card for a scheduled course from a HomeLatestWeek and wires its taps.
 * initBinding is the entry point: it fills the label and tags, shows one of three view groups by
 * schedule status, sets the avatars, attaches listeners through initLiveClickEvent and sends a
 * display analytics event. Taps on the card, the member button and the start button lead to a
 * detail page, a membership flow, course start, free-sport entry or a reservation. Card taps,
 * member taps and course starts also send a click event through clickPoint. A successful
 * reservation changes the bound HomeLatestWeek itself and then refreshes the factory's
 * livingAdapter.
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
import unnamed.HomeLatestWeekBinding
import unnamed.UserSettingsStore
import unnamed.MemberBuyHelper
import unnamed.MemberNavigation
import unnamed.NumberFormatUtils
import unnamed.SafeClickListener2
import unnamed.setLinkString
import unnamed.UnFreezeHelper
import unnamed.UserManager
import unnamed.gone
import unnamed.visible

/**
 * Holds the factory only to reach its livingAdapter after a reservation and to hand it back
 * through getFactory.
 */
class ConflagrationAdapter(
    private val factory: BaseHomeLiveItemFactory
) {
    /**
     * Listeners capture this bind's data, so each bind replaces the previous card's handlers with
     * ones for the new item.
     */
    private fun initLiveClickEvent(
        binding: HomeLatestWeekBinding,
        position: Int,
        data: HomeLatestWeek
    ) {
        // The id is joined into the route as is; a missing schedule gives the text null in the
        // query.
        binding.root.setOnClickListener(SafeClickListener2 { v ->
            TaurusRouter.open(v.context, "sysato://flutter/burning_detail_page?id=" + data.contentSchedule?.id)
            clickPoint("fastburncourse_card",data)
        })
        // Three exclusive branches: isMini goes to purchase, a frozen member goes to unfreeze, and
        // any other member goes to the member page. The click event is sent in every case.
        binding.tvMember.setOnClickListener(SafeClickListener2 {
            if (UserManager.getInstance().personalInfo.isMini) {
                MemberBuyHelper.memberBuy(
                    AppManager.getAppManager().currentActivity(),
                    "tab_main",
                    "fast_burning"
                )
            } else {
                if (UserManager.getInstance().personalInfo.isFrozenMember) {
                    UnFreezeHelper.unFreezeMember()
                } else {
                    MemberNavigation.jumpToBuMember()
                }
            }
            clickPoint("activate_membershfastburn_to_start",data)
        })
        binding.tvLiveStart.setOnClickListener(SafeClickListener2 {
            // When the lab setting is on, the free-sport check handles the tap and the
            // status-based action below is skipped.
            data.contentSchedule?.let { model ->
                if (UserSettingsStore.getInstance().enableFreeSportModel) {
                    if (data.content != null && data.content.isNonsupportFreeSport()) {
                        ToastUtils.showToast(ResourcesUtil.getString(R.string.tips_non_free_module))
                    } else {
                        // A missing schedule id becomes 0, so the free-sport call always gets a
                        // param.
                        val courseParam = CourseParam(model.id?.toLong() ?: 0L)
                        courseParam.bizType = "TRAVEL_MODE"
                        CoursePlayManager.instance.intoFreeSport(courseParam)
                    }
                    return@let
                }
                // Both live states start the course, INIT offers a reservation, and any other
                // status makes the tap do nothing.
                when (model.scheduleStatus) {
                    ScheduleStatus.STARTED, ScheduleStatus.PREPARE -> {
                        // A missing content id falls back to 0; room and classroom code come from
                        // separate objects, and either may be null.
                        val param = CourseParam(data.content?.contentId ?: 0)
                        param.roomId = model.roomId
                        param.isNeedJoinRoom = false
                        param.classroomCode = data.content?.getClassRoomCode()
                        param.fastBurningId = model.id
                        FastBurningHelper.startCourse(param,data.isMidway())
                        // The event name reflects the connection state read right after
                        // startCourse is called.
                        if (DeviceConnectHelper.getInstance().isConnected){
                            clickPoint("start_content",data)
                        }else{
                            clickPoint("connect_device_to_start",data)
                        }
                    }
                    ScheduleStatus.INIT -> {
                        // A null reserve counts as not reserved, so the request is still sent;
                        // once it succeeds, only a non-null reserve gets its flag set.
                        if (data.reserve == null || !data.reserve.hasReserved) {
                            val conflagrationHelper = FastBurningHelper
                            val reserveParam =
                                conflagrationHelper.createParam(
                                    model.id,
                                    data.content?.contentId?.toString(),
                                    model.type,
                                    data.content?.name,
                                    model.expectStartTime,
                                    data.display?.updateLabel,
                                )
                            conflagrationHelper.reserve(reserveParam) { result ->
                                if (result) {
                                    data.reserve?.run {
                                        this.hasReserved = true
                                    }
                                    // A full refresh, not a single-item one, because only the data
                                    // object changed and position is not used to target the item.
                                    factory.livingAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    fun getFactory(): BaseHomeLiveItemFactory {
        return factory
    }

    fun initBinding(
        binding: HomeLatestWeekBinding,
        position: Int,
        latestWeek: HomeLatestWeek
    ) {
        // Without content the method returns before any view, listener or display event is
        // touched.
        val content: HomeContent = latestWeek.content ?: return
        // 初始化基础信息
        binding.tvLabel.setLinkString(
            DateFormatter.formatCardTime(content.period),
            NumberFormatUtils.getCourseLevel(content.intensity),
            "驻场教练 "+latestWeek.coachName
        )

        // 初始化标签
        LiveCoursePageModel.handleLiveTag(content,
            binding.llLabel1, binding.llLabel2, true)

        // With no schedule the three status groups keep whatever state the view already had.
        latestWeek.contentSchedule?.let { model ->
            when (model.scheduleStatus) {
                // In each branch exactly one of the three groups is made visible and the other two
                // are hidden.
                ScheduleStatus.PREPARE -> {
                    gone(binding.groupNotStarted)
                    gone(binding.groupStarted)
                    visible(binding.groupPrepare)
                    binding.summaryView.text =
                        DateFormatter.format(model.expectStartTime, "HH:mm")
                }
                ScheduleStatus.STARTED -> {
                    gone(binding.groupNotStarted)
                    gone(binding.groupPrepare)
                    visible(binding.groupStarted)
                    // The timer counts from the value premiereTime() returns and is restarted on
                    // every bind.
                    binding.timerView.base = latestWeek.premiereTime()
                    binding.timerView.start()
                }
                else -> {
                    gone(binding.groupPrepare)
                    gone(binding.groupStarted)
                    visible(binding.groupNotStarted)
                    binding.scoreView.text =
                        DateFormatter.format(model.expectStartTime, "HH:mm")
                    // A start later today shows the localized today string; any other day uses
                    // M月d日, so 7 March shows as 3月7日.
                    binding.titleView.text = if (DateFormatter.isToday(model.expectStartTime)) {
                            AppContext.getContext().getString(R.string.live_date_today)
                        } else {
                            DateFormatter.format(model.expectStartTime, "M月d日")
                        }
                }
            }
        }
        // The avatar list and the total joined count are passed separately, so the count is not
        // taken from the list size.
        binding.ivOverlap.addAvatarNum(
            latestWeek.joinAvatars,
            allAvatarCount = latestWeek.joinedUserCount
        )

        initLiveClickEvent(binding, position, latestWeek)

        // Sent on every bind, so re-binding the same card after a refresh sends it again.
        BuriedPointTracker.Analytics.buriedPointV2("tab_main", "display") {
            it.put("element_name", "fastburncourse_card")
            it.put("content_id", content.contentId.toString())
            it.put("fastburncourse_state", latestWeek.fastBurnCourseState())
            it.put("schedule_id", latestWeek.contentSchedule?.id)
            it.put("content_type", "HIIT")
            it.put("update_label", latestWeek.display?.updateLabel)
        }

    }

    /**
     * Uses the same keys as the display event; content is read with safe calls here because
     * initLiveClickEvent does not require it.
     */
    fun clickPoint(elementName: String,latestWeek: HomeLatestWeek){
        BuriedPointTracker.Analytics.buriedPointV2("tab_main", "click") {
            it.put("element_name",elementName)
            it.put("content_id", latestWeek.content?.contentId?.toString())
            it.put("fastburncourse_state", latestWeek.fastBurnCourseState())
            it.put("schedule_id", latestWeek.contentSchedule?.id)
            it.put("content_type", "HIIT")
            it.put("update_label", latestWeek.display?.updateLabel)
        }
    }
}
