/*
 * Bridges live-session reservation between Flutter and native code. The "reserve" call passes
 * Flutter's map to FastBurningHelper and answers the callback with its Boolean result. The
 * "didChangedLiveSubscribe" handler adds or deletes a calendar event for the session in the
 * current activity, then sends the same event map back over the channel. The public
 * changeLiveSubscribe overload builds that message from a content id and a calendar mode instead.
 * Any exception in the handler is logged and not rethrown.
 */
package com.sysato.taurus.ui.flutter.bridge

import com.sysato.flutter.plugin.bridge.BridgeChannel
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.data.tab.FastBurningHelper
import com.sysato.taurus_common.utils.CalendarReminderUtils
import unnamed.CallBack
import unnamed.AppLog
import unnamed.AppManager
import unnamed.BridgeMethod as EventSubscribe
import unnamed.BridgeName as Label

@Label("LiveApi")
class LiveApi {


    companion object {

    }


    @EventSubscribe("reserve", mainThread = true)
    fun reserve(map: Map<String, Any>, call: CallBack<Boolean>) {
        FastBurningHelper
            .reserve(map) { success: Boolean ->
                call.onResponse(
                    success
                )
            }

    }

    fun changeLiveSubscribe(contentId: Any?, model: CalendarReminderUtils.CalendarEventMode) {
        val params = mutableMapOf<String, Any?>()
        params["contentId"] = contentId
        // Only ADD gives "reserved"; every other mode gives "unReserved", the reverse of the check
        // in didChangedLiveSubscribe.
        params["reservedStatus"] = if (model == CalendarReminderUtils.CalendarEventMode.ADD) {
            "reserved"
        } else {
            "unReserved"
        }
        BridgeChannel.instance
            .invoke("LiveApi", "didChangedLiveSubscribe", params)
    }


    @EventSubscribe("didChangedLiveSubscribe", mainThread = true)
    fun didChangedLiveSubscribe(event: Map<String, Any?>) {
        try {
            val name = event["name"]
            val activity = AppManager.getAppManager().currentActivity()
            // name is untyped and may be absent, in which case the format inserts "null".
            val title = String.format(activity.getString(R.string.calendar_event_title), name)
            val description =  String.format(activity.getString(R.string.common_calendar_event_des), name)
            // Any value other than exactly "reserved", including a missing key, deletes the event.
            val mode = if (event["reservedStatus"] == "reserved") CalendarReminderUtils.CalendarEventMode.ADD else CalendarReminderUtils.CalendarEventMode.DELETE
            // Throws if the key is missing or holds a non-Long number such as an Int. The catch
            // below then skips both the calendar change and the echo.
            val startTimestamp = event["startTimestamp"] as Long

            CalendarReminderUtils.handleCalendarEventIgnorePermission(
                activity,
                title,
                description,
                startTimestamp,
                mode
            )

            // Runs only after the calendar call returns normally, and forwards the incoming map
            // unchanged.
            changeLiveSubscribe(event)
        } catch (e: Exception) {
            AppLog.d(e.toString())
        }
    }


    private fun changeLiveSubscribe(data: Map<String, Any?>) {
        BridgeChannel.instance
            .invoke("LiveApi", "didChangedLiveSubscribe", data)
    }


}
