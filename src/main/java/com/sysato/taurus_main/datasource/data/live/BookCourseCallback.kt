/*
 * Handles a successful live-course booking started by BaseHomeLiveItemFactory. It marks the card's
 * liveInfo reserved, rebinds every row of the factory's adapter, adds a calendar event when the
 * current activity is a FragmentActivity, shows the membership-overdue dialog for the start time,
 * and finally hands the guide bean to factory.gotoGuide. Only onSuccess is overridden, so errors
 * fall to ApiCallback.
 */
package com.sysato.taurus_main.datasource.data.live

import androidx.fragment.app.FragmentActivity
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.GuidBean
import com.sysato.taurus_common.utils.CalendarReminderUtils
import com.sysato.taurus_common.utils.MemberDialogUtil
import com.sysato.taurus_main.R
import com.sysato.taurus_main.datasource.entity.HomeContent
import com.sysato.taurus_main.home.model.HomeModel
import unnamed.AppManager
import unnamed.ActivityUtils
import unnamed.ApiCallback

/**
 * model is passed only to the ApiCallback constructor and is not kept here.
 */
class BookCourseCallback(private val content: HomeContent,
                         private val factory: BaseHomeLiveItemFactory,
                         private val bean: GuidBean?, model: HomeModel?) : ApiCallback<Void>(model) {

    override fun onSuccess(data: Void?) {
        super.onSuccess(data)
        ToastUtils.showToast(R.string.main_appointment_success)
        // The !! relies on booking being started only from inside liveInfo?.apply in the factory's
        // start-button handler.
        content.liveInfo!!.reserved = true
        // Rebinding every row lets the card show its reserved state, so a later start tap on a
        // course that cannot be joined yet does not book it again.
        factory.livingAdapter.notifyItemRangeChanged(0, factory.livingList.size)

        //需要将课程加入系统日历
        AppManager.getAppManager().currentActivity()?.apply {
            // With no current activity, or one that is not a FragmentActivity, only the calendar
            // step is skipped; the dialog and the guide still run.
            if (ActivityUtils.isNotNull(this) && this is FragmentActivity) {
                CalendarReminderUtils.handleCalendarEvent(this,
                    String.format(
                        resources.getString(R.string.common_calendar_event_title),
                        content.name
                    ),
                    String.format(
                        resources.getString(R.string.common_calendar_event_des),
                        content.name
                    ),
                    content.liveInfo!!.liveStartTime,
                    CalendarReminderUtils.CalendarEventMode.ADD)
            }

        }

        //会员过期处理
        MemberDialogUtil.showOverdueDialog(content.liveInfo!!.liveStartTime, "tab_main")

        factory.gotoGuide(bean)
    }

}
