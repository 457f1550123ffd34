/*
 * Records analytics events for the quit-course feedback modal through
 * BuriedPointTracker.Analytics.buriedPoint. Each public function sends one event, taking its page
 * name from pageName() and filling the event's properties in a lambda. Every event carries the
 * same modal_name and the same four identifiers, so callers pass recordId, calendarId, scheduleId
 * and userPlanId unchanged to whichever function matches the user action. The class holds no
 * state, and all members live in the companion object, so they can be called in any order.
 */
package com.sysato.taurus.ui.course.log

import com.sysato.taurus_base.base.BaseActivity

import unnamed.BuriedPointTracker
import unnamed.AppManager

class CourseFeedbackLog {
    companion object {
        /**
         * Looks up the current activity on every call, so each event reports whichever activity
         * AppManager considers current at that moment.
         */
        fun pageName(): String? {
            // The safe call makes pageName() return null when no current activity is reported,
            // without entering the block.
            return AppManager.getAppManager().currentActivity()?.let {
                // The star projections let the check match a BaseActivity with any type arguments,
                // because those arguments cannot be checked at runtime.
                if (it is BaseActivity<*, *>) {
                    it.pageName()
                }else{
                    null
                }
            }
        }

        /**
         *  点击 close 按钮
         *  element_name(string)="exit_button",
         *  modal_name(string)="quit_course_feedback"
         */
        fun closeFeedbackDialog(
            recordId: String?,
            calendarId: Long?,
            scheduleId: Long?,
            userPlanId: Long?
        ) {
            BuriedPointTracker.Analytics.buriedPoint(pageName(), "click") {
                it.put("element_name", "exit_button")
                it.put("modal_name", "quit_course_feedback")
                it.put("record_id", recordId)
                // Each Long id is converted to a string before it is stored, and a null id stays
                // null through the safe call. For example, calendarId 42 is stored as "42", while
                // an absent calendarId is passed as null.
                it.put("calendar_id", calendarId?.toString())
                it.put("schedule_id", scheduleId?.toString())
                it.put("user_plan_id", userPlanId?.toString())
            }
        }

        /**
         *  点击 submit 按钮
         *  element_name(string)="submit_label_feedback",
         *  modal_name(string)="quit_course_feedback",
         *  feedback_label(string)={$label}
         */
        fun submitLabel(
            label: String?,
            recordId: String?,
            calendarId: Long?,
            scheduleId: Long?,
            userPlanId: Long?
        ) {
            // Unlike the other click events, this one also records the chosen label, which may be
            // null.
            BuriedPointTracker.Analytics.buriedPoint(pageName(), "click") {
                it.put("element_name", "submit_label_feedback")
                it.put("modal_name", "quit_course_feedback")
                it.put("feedback_label", label)
                it.put("record_id", recordId)
                it.put("calendar_id", calendarId?.toString())
                it.put("schedule_id", scheduleId?.toString())
                it.put("user_plan_id", userPlanId?.toString())
            }
        }

        /**
         *  点击 other_reasons 按钮
         *  element_name(string)="other_reasons_button",
         *  modal_name(string)="quit_course_feedback"
         */
        fun clickOtherReasons(
            recordId: String?,
            calendarId: Long?,
            scheduleId: Long?,
            userPlanId: Long?
        ) {
            BuriedPointTracker.Analytics.buriedPoint(pageName(), "click") {
                it.put("element_name", "other_reasons_button")
                it.put("modal_name", "quit_course_feedback")
                it.put("record_id", recordId)
                it.put("calendar_id", calendarId?.toString())
                it.put("schedule_id", scheduleId?.toString())
                it.put("user_plan_id", userPlanId?.toString())
            }
        }

        /**
         *  点击 submit 其他文本按钮
         *  element_name(string)="submit_text_feedback",
         *  modal_name(string)="quit_course_feedback"
         */
        fun submitOtherReasons(
            recordId: String?,
            calendarId: Long?,
            scheduleId: Long?,
            userPlanId: Long?
        ) {
            // Uses the same property set as clickOtherReasons, so only element_name tells the two
            // events apart.
            BuriedPointTracker.Analytics.buriedPoint(pageName(), "click") {
                it.put("element_name", "submit_text_feedback")
                it.put("modal_name", "quit_course_feedback")
                it.put("record_id", recordId)
                it.put("calendar_id", calendarId?.toString())
                it.put("schedule_id", scheduleId?.toString())
                it.put("user_plan_id", userPlanId?.toString())
            }
        }

        /**
         *  反馈弹窗展示
         *  element_name(string)="popover",
         *  modal_name(string)="quit_course_feedback"
         */
        fun displayFeedbackDialog(
            recordId: String?,
            calendarId: Long?,
            scheduleId: Long?,
            userPlanId: Long?
        ) {
            // Uses the "display" event type instead of "click", making this the only function here
            // that logs a non-click event.
            BuriedPointTracker.Analytics.buriedPoint(pageName(), "display") {
                it.put("element_name", "popover")
                it.put("modal_name", "quit_course_feedback")
                it.put("record_id", recordId)
                it.put("calendar_id", calendarId?.toString())
                it.put("schedule_id", scheduleId?.toString())
                it.put("user_plan_id", userPlanId?.toString())
            }
        }
    }
}
