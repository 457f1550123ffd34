/*
 * Handles a successful live reservation. It marks the shared info as reserved, refreshes the live
 * button, adds a calendar reminder at the start time and sends the subscribe through the bridge's
 * live API. It then shows the overdue member dialog for that start time and opens the guide for
 * the GuidBean given at construction. It mirrors the cancel callback, using ADD instead of DELETE
 * and no toast.
 */
package com.sysato.taurus.ui.course

import com.sysato.flutter.plugin.bridge.BridgeApiRegistry
import com.sysato.taurus.R
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel
import com.sysato.taurus.ui.flutter.bridge.LiveApi
import com.sysato.taurus_common.datasource.entity.GuidBean
import com.sysato.taurus_common.utils.CalendarReminderUtils
import com.sysato.taurus_common.utils.MemberDialogUtil
import unnamed.ApiCallback

class ReserveLiveCallback(
    private val info:NewCourseDetailInfo,
    private val activity: NewCourseDetailActivity,
    private val bean:GuidBean,
    model: NewCourseDetailViewModel
):ApiCallback<Void>(model) {
    override fun onSuccess(v: Void?) {
        info.liveInfo?.reserved = true
        activity.updateButtonText(NewCourseDetailActivity.ButtonStat.Live)
        val title = String.format(activity.getString(R.string.calendar_event_title), info.contentInfo.name)
        val description = String.format(activity.getString(R.string.calendar_event_des), info.contentInfo.name)
        // If liveInfo is null, the flag stays unset and 0L is used as the event time.
        CalendarReminderUtils.handleCalendarEvent(activity, title, description, info.liveInfo?.liveStartTime ?: 0L, CalendarReminderUtils.CalendarEventMode.ADD)
        BridgeApiRegistry.globalInstance.get(LiveApi::class.java)?.changeLiveSubscribe(info.contentInfo.contentId, CalendarReminderUtils.CalendarEventMode.ADD)
        MemberDialogUtil.showOverdueDialog(info.liveInfo?.liveStartTime ?:0L, "content_detail")
        activity.gotoGuide(bean)
    }
}
