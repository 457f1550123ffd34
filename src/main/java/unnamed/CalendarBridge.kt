/*
 * Exposes two bridge calls, "add" and "remove", that turn a map holding a title and a start
 * timestamp into a calendar reminder on the current activity. Both build the same localized event
 * name and description from the title, and differ only in passing ADD or DELETE to the reminder
 * utility. Any failure is logged at debug level and swallowed, so the caller gets no error back.
 */
package unnamed

import com.sysato.taurus_common.utils.CalendarReminderUtils

@BridgeName("CalendarApi")
class CalendarBridge {

    companion object

    @BridgeMethod(mainThread = true, value = "add")
    fun addCalendarEvent(event: Map<String, Any?>) {
        try {
            val title = event["title"]
            val activity = AppManager.getAppManager().currentActivity()
            val eventName = String.format(activity.getString(R.string.calendar_event_title), title)
            val description = String.format(activity.getString(R.string.common_calendar_event_des), title)
            // A missing or non-Long timestamp throws here, so the catch block ends the call before
            // the calendar is touched.
            val eventTimestamp = event["startTimestamp"] as Long
            CalendarReminderUtils.handleCalendarEventIgnorePermission(activity, eventName, description, eventTimestamp, CalendarReminderUtils.CalendarEventMode.ADD)
        } catch (e: Exception) {
            AppLog.d(e.toString())
        }
    }

    @BridgeMethod(mainThread = true, value = "remove")
    fun removeCalendarEvent(event: Map<String, Any?>) {
        try {
            val title = event["title"]
            val activity = AppManager.getAppManager().currentActivity()
            val eventName = String.format(activity.getString(R.string.calendar_event_title), title)
            val description = String.format(activity.getString(R.string.common_calendar_event_des), title)
            val eventTimestamp = event["startTimestamp"] as Long
            CalendarReminderUtils.handleCalendarEventIgnorePermission(activity, eventName, description, eventTimestamp, CalendarReminderUtils.CalendarEventMode.DELETE)
        } catch (e: Exception) {
            AppLog.d(e.toString())
        }
    }

}
