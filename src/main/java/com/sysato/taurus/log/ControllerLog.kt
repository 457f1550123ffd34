/*
 * Reports analytics events for HRM pairing dialogs, heart-rate tips, interaction entrances and the
 * fast-forward and rewind buttons. Each method is a stateless companion function. Most hand a page
 * name and an action to BuriedPointTracker.buriedPoint, or a fixed "content_controller" page to
 * buriedPointV2, with a lambda that sets string parameters on the event. trackPlayEvent goes
 * through LogReportBridge.monitor instead. Nullable Long IDs are converted with ?.toString(), so a
 * null ID gives a null value, not the text "null". No call order is required.
 */
package com.sysato.taurus.log

import unnamed.BuriedPointTracker
import unnamed.LogReportBridge
import unnamed.MapBuilder

/**
 *@Desp buried point
 */
class ControllerLog {

    /**
     * Keeping every method in the companion lets callers write ControllerLog.method() without
     * creating an instance.
     */
    companion object {

        /**
         * Sends only the event name, with a map built without adding any entries.
         */
        fun trackPlayEvent(event: String) {
            LogReportBridge.monitor(event, MapBuilder<String, String>().build())
        }


        fun pageViewSetting() {
            // Takes no arguments, so every call records the same page and action.
            BuriedPointTracker.buriedPoint("controller_more_setting", "page_view")
        }

  

        /**
         * Click to withdraw from the HRM dialog box
         */
        fun closeHrmDialog(pageName: String?, quantity: Int?, hasHrb: String?) {
            // hasHrb is a String here and is stored unchanged, unlike clickHrmDevice, which turns
            // a Boolean into text.
            BuriedPointTracker.buriedPoint(pageName, "click") {
                it["element_name"] = "exit_page"
                it["modal_name"] = "hrm_device_pair"
                it["device_type"] = "hrm"
                // A null quantity gives a null value, and 3 gives "3".
                it["quantity"] =
                    quantity?.toString()
                it["connect_state"] = hasHrb
            }
        }

        /**
         *  Show the HRM dialog box
         */
        fun displayHrmDialog(pageName: String?) {
            BuriedPointTracker.buriedPoint(pageName, "display") {
                it["element_name"] = "popover"
                it["modal_name"] = "hrm_device_pair"
            }
        }

        /**
         * Display heart rate tips
         */
        fun displayHeartRateDialog(pageName: String?) {
            // Has the same shape as displayHrmDialog but a different modal_name, so the two
            // popovers can be told apart.
            BuriedPointTracker.buriedPoint(pageName, "display") {
                it["element_name"] = "popover"
                it["modal_name"] = "hrm_instruction"
            }
        }

        /**
         * Click on HRM pairing
         */
        fun clickHrmDevice(
            pageName: String?,
            hasHrb: Boolean,
        ) {

            BuriedPointTracker.buriedPoint(pageName, "click") {
                it["element_name"] = "configure_hrm_device"
                // For example, hasHrb = true records "connected" and false records "disconnected".
                // No modal_name is set for this click.
                it["connect_state"] = if (hasHrb) "connected" else "disconnected"
            }
        }

        /**
         * Click the "cannot find HRM" button
         */
        fun clickCannotFindHrm(pageName: String?) {
            BuriedPointTracker.buriedPoint(pageName, "click") {
                it["element_name"] = "cannot_find_hrm_button "
                it["modal_name"] = "hrm_device_pair"
            }
        }

        /**
         * Click on connect equipment
         */
        fun clickConnectHrmDevice(pageName: String?) {
            BuriedPointTracker.buriedPoint(pageName, "click") {
                it["element_name"] = "connect_hrm_device"
                it["modal_name"] = "hrm_device_pair"
                it["device_type"] = "hrm" // Paired device category
            }
        }


        /**
         * Display the fat burning heart rate equipment pairing dialog
         */
        fun displayFastburnHrmDialog(pageName: String?, contentId: String?, fastBurningId: String?) {
            // fastBurningId is recorded under the schedule_id key, not under a key of its own.
            BuriedPointTracker.buriedPoint(pageName, "display") {
                it["element_name"] = "popover"
                it["modal_name"] = "heartrate_device"
                it["content_id"] = contentId
                it["schedule_id"] = fastBurningId
            }
        }

        /**
         * Click once fat burning heart rate equipment dialog box
         */
        fun clickFastburnHrmDialog(pageName: String?, contentId: String?, fastBurningId: String?) {
            BuriedPointTracker.buriedPoint(pageName, "click") {
                it["element_name"] = "popover"
                // The click uses modal_name heartrate_device_stimulate while the display uses
                // heartrate_device, so the two events differ in that key.
                it["modal_name"] = "heartrate_device_stimulate"
                it["content_id"] = contentId
                it["schedule_id"] = fastBurningId
            }
        }

        /**
         * Enter live course / rhythm carnival interaction
         */
        fun interActionEntrance(action: String, isStadium: Boolean, contentId: Long?, record: String?, calendarId: Long?) {
            // The page is fixed to content_controller and the action comes from the caller.
            // isStadium only picks the element_name, so true gives live_course_interaction and
            // false gives rhythm_carnival_interaction.
            BuriedPointTracker.buriedPointV2("content_controller", action) {
                it["element_name"] = if (isStadium) "live_course_interaction" else "rhythm_carnival_interaction"
                it["content_id"] = contentId?.toString()
                // record is already a String and passes as is, while the Long IDs are converted.
                it["record_id"] = record
                it["calendar_id"] = calendarId?.toString()
            }
        }
        /**
         * Enter theme interaction
         */
        fun interRoom(roomId: Long?) {
            // This event is always a click. A roomId of 42 is sent as "42".
            BuriedPointTracker.buriedPointV2("content_controller", "click") {
                it["element_name"] = "thematic_training_interaction"
                it["room_id"] = roomId?.toString()
            }
        }

        /**
         * Fast forward / Rewind
         */
        fun clickFastForwardAndRewind(
            isForWard: Boolean, contentId: Long?, userPlanId: Long?,
            scheduleId: Long?,
            calendarId: Long?,
            isLongPress: Boolean
        ) {
            BuriedPointTracker.buriedPointV2("content_controller", "click") {
                it["element_name"] = if (isForWard) "fastforward_button" else "rewind_button"
                it["content_id"] = contentId?.toString()
                it["user_plan_id"] = userPlanId?.toString()
                it["schedule_id"] = scheduleId?.toString()
                it["calendar_id"] = calendarId?.toString()
                // isLongPress is encoded as "1" or "0", not as true/false text.
                it["is_long_press"] = if (isLongPress) "1" else "0"
                // period is the constant "15" on every call, whatever the arguments are.
                it["period"] = "15"
            }
        }
    }
}
