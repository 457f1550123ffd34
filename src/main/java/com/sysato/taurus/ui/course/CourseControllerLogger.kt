/*
 * Records analytics events for the course playback controller: each method makes at most one call
 * to BuriedPointTracker, passing a category string, an action ("trigger", "click", "display" or
 * "swipe") and a lambda that fills the event's fields. Every event sets element_name, and most
 * also set content_id, modal_name or a caller-supplied map. Callers pass either a
 * NewCourseDetailInfo, from which content_id is read, or a ready-made map of fields. The only
 * shared state is lastContentId, which decides whether triggerClassBegin sends anything.
 */
package com.sysato.taurus.ui.course

import com.sysato.taurus.entity.NewCourseDetailInfo
import unnamed.BuriedPointTracker

/**
 * Has no instance members, so callers use it only through the companion, for example
 * CourseControllerLogger.controllerPlay(info).
 */
class CourseControllerLogger {
    /**
     * Members here are static-like, so lastContentId is a single value shared by every caller in
     * the process.
     */
    companion object {
        //防止重复上传
        var lastContentId: String? = null

        //课程开始时触发,ID一样前提下只能触发一次
        fun triggerClassBegin(contentId: String?, recordId: String?, userPlanId: String?, calendarId: String?) {
            // Sending is skipped only when lastContentId is non-null and equals contentId. With
            // lastContentId null, every call sends, including one where contentId is null. This
            // method reads lastContentId but never assigns it, so the value stays whatever a
            // caller last wrote.
            if (lastContentId != null && lastContentId == contentId) {
                return
            }
            // The four ids are written as given, so any of them may be null in the event.
            BuriedPointTracker.buriedPointV2("content_controller", "trigger") {
                it.put("element_name", "class_begin")
                it.put("content_id", contentId)
                it.put("record_id", recordId)
                it.put("user_plan_id", userPlanId)
                it.put("calendar_id", calendarId)
            }
        }

        //暂停
        fun controllerPause(courseDetailInfo: NewCourseDetailInfo?) {
            // A null at any step of the chain gives a null content_id. A contentId of 1024 is
            // written as the string "1024".
            BuriedPointTracker.buriedPoint("content_controller", "click") {
                it.put("element_name", "pause_button")
                it.put("content_id", courseDetailInfo?.contentInfo?.contentId?.toString())
            }
        }

        //开始
        fun controllerPlay(courseDetailInfo: NewCourseDetailInfo?) {
            // Same fields as controllerPause; only element_name differs, so the two events are
            // told apart by that value alone.
            BuriedPointTracker.buriedPoint("content_controller", "click") {
                it.put("element_name", "play_button")
                it.put("content_id", courseDetailInfo?.contentInfo?.contentId?.toString())
            }
        }

        //教学点
        fun clickEnterAiButton(maps: Map<String, String>) {
            // The map is merged after element_name, so under normal map semantics an
            // "element_name" key in maps replaces "teaching_button".
            BuriedPointTracker.buriedPointV2("content_controller", "click") {
                it.put("element_name", "teaching_button")
                it.putAll(maps)
            }
        }

        //上一节
        fun controllerPreviousSession(courseDetailInfo: NewCourseDetailInfo?) {
            BuriedPointTracker.buriedPoint("content_controller", "click") {
                it.put("element_name", "previous_session_button")
                it.put("content_id", courseDetailInfo?.contentInfo?.contentId?.toString())
            }
        }

        //下一节
        fun controllerNextSession(maps: Map<String, String> ) {
            // Unlike previous_session, all fields except element_name come from the caller's map,
            // so content_id appears only if the caller puts it there.
            BuriedPointTracker.buriedPoint("content_controller", "click") {
                it.put("element_name", "next_session_button")
                it.putAll(maps)
            }
        }

        //减音量
        fun controllerVolumeDown(courseDetailInfo: NewCourseDetailInfo?) {
            BuriedPointTracker.buriedPoint("content_controller", "click") {
                it.put("element_name", "volume_down_button")
                it.put("content_id", courseDetailInfo?.contentInfo?.contentId?.toString())
            }
        }

        //加音量
        fun controllerVolumeUp(courseDetailInfo: NewCourseDetailInfo?) {
            BuriedPointTracker.buriedPoint("content_controller", "click") {
                it.put("element_name", "volume_up_button")
                it.put("content_id", courseDetailInfo?.contentInfo?.contentId?.toString())
            }
        }

        //更多设置按钮
        fun controllerMoreSetting(courseDetailInfo: NewCourseDetailInfo?) {
            BuriedPointTracker.buriedPoint("content_controller", "click") {
                it.put("element_name", "more_setting_button")
                it.put("content_id", courseDetailInfo?.contentInfo?.contentId?.toString())
            }
        }

        //退出课程
        fun controllerQuit(maps: Map<String, String> ) {
            // The fields come from the caller's map, in the same way as controllerNextSession.
            BuriedPointTracker.buriedPoint("content_controller", "click") {
                it.put("element_name", "quit_button")
                it.putAll(maps)
            }
        }

        //弹出是否退出课程按钮
        fun controllerPopover(courseDetailInfo: NewCourseDetailInfo?) {
            // popover_retain_course is the modal name shared by this display event and the
            // continue and skip clicks below, which ties them to one dialog.
            BuriedPointTracker.buriedPoint("content_controller", "display") {
                it.put("element_name", "popover")
                it.put("modal_name", "popover_retain_course")
                it.put("content_id", courseDetailInfo?.contentInfo?.contentId?.toString())
            }
        }

        //继续锻炼按钮（退出课程弹窗）
        fun controllerContinueCourse(courseDetailInfo: NewCourseDetailInfo?) {
            // Same modal_name as controllerPopover; element_name continue_button marks the choice
            // to stay in the course.
            BuriedPointTracker.buriedPoint("content_controller", "click") {
                it.put("element_name", "continue_button")
                it.put("modal_name", "popover_retain_course")
                it.put("content_id", courseDetailInfo?.contentInfo?.contentId?.toString())
            }
        }

        //退出锻炼按钮（退出课程弹窗）
        fun controllerSkipCourse(courseDetailInfo: NewCourseDetailInfo?) {
            // The counterpart of controllerContinueCourse, differing only in element_name.
            BuriedPointTracker.buriedPoint("content_controller", "click") {
                it.put("element_name", "skip_button")
                it.put("modal_name", "popover_retain_course")
                it.put("content_id", courseDetailInfo?.contentInfo?.contentId?.toString())
            }
        }

        //就是退出课程弹窗
        fun displayExitDialog(maps: Map<String, String> ) {
            // Sends the same element_name and modal_name as controllerPopover, but through
            // buriedPointV2, with the remaining fields taken from maps.
            BuriedPointTracker.buriedPointV2("content_controller", "display") {
                it.put("element_name", "popover")
                it.put("modal_name", "popover_retain_course")
                it.putAll(maps)
            }
        }

        //点击继续课程按钮（就是退出课程弹窗）
        fun clickContinue(maps: Map<String, String> ) {
            // The map form of controllerContinueCourse. A "modal_name" key in maps would replace
            // the fixed value, because putAll runs last.
            BuriedPointTracker.buriedPointV2("content_controller", "click") {
                it.put("element_name", "continue_button")
                it.put("modal_name", "popover_retain_course")
                it.putAll(maps)
            }
        }

        //点击退出课程按钮（就是退出课程弹窗）
        fun clickSkipButton(maps: Map<String, String> ) {
            // The map form of controllerSkipCourse, sent through buriedPointV2.
            BuriedPointTracker.buriedPointV2("content_controller", "click") {
                it.put("element_name", "skip_button")
                it.put("modal_name", "popover_retain_course")
                it.putAll(maps)
            }
        }

        /**
         * Takes no arguments, so the event carries only element_name and modal_name, without
         * content_id.
         */
        fun displaySettingDialog() {
            BuriedPointTracker.buriedPointV2("content_controller", "display") {
                it.put("element_name", "popover")
                it.put("modal_name", "controller_more_setting_popover")
            }
        }

        fun clickFocusModel(courseDetailInfo: NewCourseDetailInfo?, open: Boolean) {
            // Uses the category controller_more_setting rather than content_controller. The toggle
            // is written as "on" or "off", so open = true gives "on".
            BuriedPointTracker.buriedPointV2("controller_more_setting", "click") {
                it.put("element_name", "more_setting_button_focus")
                it.put("content_id", courseDetailInfo?.contentInfo?.contentId?.toString())
                it.put("modal_name", "controller_settings_menu")
                it.put("toggle_state", if (open) "on" else "off")
            }
        }

        fun clickLiveBarrage(courseDetailInfo: NewCourseDetailInfo?, open: Boolean) {
            BuriedPointTracker.buriedPointV2("controller_more_setting", "click") {
                it.put("element_name", "toggle_livecourse_messages")
                it.put("content_id", courseDetailInfo?.contentInfo?.contentId?.toString())
                it.put("modal_name", "controller_settings_menu")
                // This toggle is encoded as "1" or "0", unlike the "on" or "off" in
                // clickFocusModel, so open = true gives "1".
                it.put("toggle_state", if(open) "1" else "0")
            }
        }

        fun clickVoiceControl(courseDetailInfo: NewCourseDetailInfo?) {
            // Stays in the content_controller category but uses the same modal_name as the
            // more-settings toggles.
            BuriedPointTracker.buriedPointV2("content_controller", "click") {
                it.put("element_name", "voice_assistant")
                it.put("content_id", courseDetailInfo?.contentInfo?.contentId?.toString())
                it.put("modal_name", "controller_settings_menu")
            }
        }

        /**
         * The modal name micro_permission is shared with clickDisAllowVoiceControl and
         * displayVoiceControlDialog, so all three are events of one dialog.
         */
        fun clickAllowVoiceControl() {
            BuriedPointTracker.buriedPointV2("content_controller", "click") {
                it.put("element_name", "allowed_button")
                it.put("modal_name", "micro_permission")
            }
        }

        fun clickDisAllowVoiceControl() {
            BuriedPointTracker.buriedPointV2("content_controller", "click") {
                it.put("element_name", "disallowed_button")
                it.put("modal_name", "micro_permission")
            }
        }

        /**
         * The display event for the micro_permission dialog whose two button clicks are recorded
         * above.
         */
        fun displayVoiceControlDialog() {
            BuriedPointTracker.buriedPointV2("content_controller", "display") {
                it.put("element_name", "popover")
                it.put("modal_name", "micro_permission")
            }
        }

        /**
         * Uses modal_name help_problem, which no other method here sets.
         */
        fun clickVoiceHelpControl(courseDetailInfo: NewCourseDetailInfo?) {
            BuriedPointTracker.buriedPointV2("content_controller", "click") {
                it.put("element_name", "voice_assistant_help_button")
                it.put("content_id", courseDetailInfo?.contentInfo?.contentId?.toString())
                it.put("modal_name", "help_problem")
            }
        }

        /**
         * element_name comes from the caller instead of being fixed. A swipePurpose of 2 is
         * written as "2", and a null contentId gives a null content_id.
         */
        fun swipeVolume(elementName: String, contentId: Long?, recordId: String?, swipePurpose: Int) {
            BuriedPointTracker.buriedPointV2("content_controller", "swipe") {
                it.put("element_name", elementName)
                it.put("modal_name", "micro_permission")
                it.put("content_id", contentId?.toString())  //课程id
                it.put("record_id", recordId)  //课程记录id
                it.put("swipe_purpose", swipePurpose.toString())
            }
        }

        /**
         * toggleState is written as its decimal string, for example 1 becomes "1". A null
         * playDuration gives a null play_duration field.
         */
        fun clickRecord(contentId: Long?, recordId: String?, toggleState: Int, playDuration: Long?) {
            BuriedPointTracker.buriedPointV2("content_controller", "click") {
                it.put("element_name", "record_screen_button")
                it.put("content_id", contentId?.toString())
                it.put("record_id", recordId)
                it.put("toggle_state", toggleState.toString())
                it.put("play_duration", playDuration?.toString())
            }
        }
        /**
         * record_screen_start_notification is shared with the start and cancel clicks below, so
         * all three describe one dialog.
         */
        fun displayRecordDialog(contentId: Long?, recordId: String?) {
            BuriedPointTracker.buriedPointV2("content_controller", "display") {
                it.put("element_name", "popover")
                it.put("modal_name", "record_screen_start_notification")
                it.put("content_id", contentId?.toString())
                it.put("record_id", recordId)
            }
        }

        /**
         * Identical to clickRecordDialogCancel except that element_name is start_screenrecord.
         */
        fun clickRecordDialogStart(contentId: Long?, recordId: String?) {
            BuriedPointTracker.buriedPointV2("content_controller", "click") {
                it.put("element_name", "start_screenrecord")
                it.put("modal_name", "record_screen_start_notification")
                it.put("content_id", contentId?.toString())
                it.put("record_id", recordId)
            }
        }

        /**
         * element_name cancel_screenrecord distinguishes this click from the start click on the
         * same dialog.
         */
        fun clickRecordDialogCancel(contentId: Long?, recordId: String?) {
            BuriedPointTracker.buriedPointV2("content_controller", "click") {
                it.put("element_name", "cancel_screenrecord")
                it.put("modal_name", "record_screen_start_notification")
                it.put("content_id", contentId?.toString())
                it.put("record_id", recordId)
            }
        }
    }
}
