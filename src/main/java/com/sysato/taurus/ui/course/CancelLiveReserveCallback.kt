/*
 * Handles a successful cancellation of a live reservation. It shows a toast, clears the reserved
 * flag on the shared detail info and refreshes the live button. It then deletes the calendar
 * reminder and sends the unsubscribe through the bridge's live API, if that API is registered.
 */
package com.sysato.taurus.ui.course

import com.sysato.flutter.plugin.bridge.BridgeApiRegistry
import com.sysato.taurus.R
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus.ui.course.viewModel.NewCourseDetailViewModel
import com.sysato.taurus.ui.flutter.bridge.LiveApi
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.utils.CalendarReminderUtils
import unnamed.ApiCallback

class CancelLiveReserveCallback(
    private val info:NewCourseDetailInfo,
    private val activity: NewCourseDetailActivity,
    model: NewCourseDetailViewModel
):ApiCallback<Void>(model) {
    override fun onSuccess(v: Void?) {
        ToastUtils.showToast(R.string.require_canceled)
        // Skipped when liveInfo is null, so the flag update needs a loaded live section.
        info.liveInfo?.reserved = false
        activity.updateButtonText(NewCourseDetailActivity.ButtonStat.Live)
        val title = String.format(activity.getString(R.string.calendar_event_title), info.contentInfo.name)
        val description = String.format(activity.getString(R.string.calendar_event_des), info.contentInfo.name)
        // A missing start time becomes 0L, and that value is passed as the event time for the
        // delete.
        CalendarReminderUtils.handleCalendarEvent(activity, title, description, info.liveInfo?.liveStartTime ?: 0L, CalendarReminderUtils.CalendarEventMode.DELETE)
        BridgeApiRegistry.globalInstance.get(LiveApi::class.java)?.changeLiveSubscribe(info.contentInfo.contentId, CalendarReminderUtils.CalendarEventMode.DELETE)
    }
}
