/*
 * Chains asynchronous checks to reserve or start fast-burning courses. Every entry point first
 * asks CommonRepository whether the content id is permitted. A reservation then fetches training
 * info, unless its type is RHYTHM, and may ask for confirmation before CourseApi.reserveAdd runs.
 * On success the caller's block gets true, followed by a toast, a calendar event, an overdue check
 * and a guide check; on error it gets false. Dialogs attach to AppManager's current activity, and
 * if there is none the chain stops silently.
 */
package com.sysato.taurus.ui.main.datasource.data.tab

import androidx.fragment.app.FragmentActivity
import com.sysato.taurus.R
import com.sysato.taurus.ui.course.dialog.ConfirmFastBurningAppointmentDialog
import com.sysato.taurus.ui.course.dialog.MidwayFastBurningDialog
import com.sysato.taurus.ui.main.datasource.entity.UserTrainingInfo
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.CourseParam
import com.sysato.taurus_common.datasource.entity.CoursePermit
import com.sysato.taurus_common.datasource.entity.GuidBean
import com.sysato.taurus_common.dialog.DialogType
import com.sysato.taurus_common.listen.CoursePlayManager
import com.sysato.taurus_common.router.TaurusRouter
import com.sysato.taurus_common.utils.CalendarReminderUtils
import com.sysato.taurus_common.utils.MemberDialogUtil
import com.google.gson.Gson
import java.io.Serializable
import unnamed.ApiCallback
import unnamed.AppContext
import unnamed.AppManager
import unnamed.BuriedPointTracker
import unnamed.CommonDialog
import unnamed.CourseApi
import unnamed.JsonParserHolder
import unnamed.ObjectUtils
import unnamed.ResourceHelper

object FastBurningHelper {

    /**
     * Round-trips the map through JSON, so its keys must match ReserveParam property names. For
     * example, {"id":"s1","contentId":"c9","type":"RHYTHM"} yields a rhythm param that skips the
     * warning step. If parsing gives null, nothing runs and block is never called.
     */
    fun reserve(map: Map<String, Any>, block: (Boolean) -> Unit) {
        val json = JsonParserHolder.parser.toJson(map)
        val params = JsonParserHolder.parser.fromJson(json, ReserveParam::class.java)
        params?.let {
            // Only contentId goes to the permit check; id is used later as the reservation target.
            checkCoursePermit(mutableListOf(it.contentId)) {
                checkReserveWarn(it) {
                    startReserve(it, block)
                }
            }
        }
    }

    fun reserve(params: ReserveParam, block: (Boolean) -> Unit) {
        checkCoursePermit(mutableListOf(params.contentId)) {
            checkReserveWarn(params) {
                startReserve(params, block)
            }
        }
    }

    /**
     * With isMidway, playback starts only from the dialog's callback. Without a current activity,
     * the course is not started.
     */
    fun startCourse(param: CourseParam, isMidway: Boolean = false) {
        checkCoursePermit(mutableListOf(param.contentId.toString())) {
            if (isMidway) {
                AppManager.getAppManager().currentActivity()?.let { activity ->
                    MidwayFastBurningDialog(
                        activity,
                        ReserveParam(param.fastBurningId, param.contentId.toString())
                    ) {
                        CoursePlayManager.instance.intoFastBurning(param)
                    }.show()
                }
            } else {
                CoursePlayManager.instance.intoFastBurning(param)
            }
        }
    }

    private fun checkNeedGuide() {
        CommonRepository.checkNeedGuide(GuideCallback())
    }

    private fun gotoGuide(bean: GuidBean) {
        // A guide is needed only when at least one reminder is off and both first-time flags are
        // on. For example, mobileRemind=true, slimRemind=false, firstTimeAddCalendar=true,
        // workoutRemindSetGuide=true opens the route.
        val createGuide = (!bean.mobileRemind || !bean.slimRemind)
                && bean.firstTimeAddCalendar
                && bean.workoutRemindSetGuide
        if (createGuide) {
            // The whole bean travels to the route as Gson JSON in the guideJson query parameter.
            TaurusRouter.open(
                AppContext.getContext(),
                "sysato://flutter/remind_guide?sourcePage=tab_main&courseMode=live&guideJson=${
                    Gson().toJson(bean)
                }"
            )
        }
    }

    // Rhythm courses skip the first-reservation hint.
    private fun checkReserveWarn(param: ReserveParam, onPassed: () -> Unit) {
        if (param.isRhythm()) {
            onPassed()
        } else {
            // ReserveWarnCallback decides whether onPassed runs directly or only after
            // confirmation.
            CourseApi.userTrainingInfo(ReserveWarnCallback(param, onPassed))
        }
    }

    private fun startReserve(param: ReserveParam, block: (Boolean) -> Unit) {
        // The tracking event fires right after the request is sent, without waiting for its
        // result, so it is recorded even when the reservation fails.
        CourseApi.reserveAdd(param.id, param.type, ReserveCallback(block, param))
        BuriedPointTracker.Analytics.buriedPointV2(param.pageName, "click") {
            it.put("element_name", "reserve_fastburncourse")
            it.put("content_id", param.contentId)
            it.put("schedule_id", param.id)
            it.put("content_type", if (param.isRhythm()) "dance" else "HIIT")
            it.put("update_label", param.updateLabel)
        }
    }

    /**
     * pageName stays null here, so tracking for params built this way carries no page name.
     */
    fun createParam(
        id: String?,
        contentId: String?,
        type: String?,
        name: String?,
        expectStartTime: Long?,
        updateLabel: String?
    ) = ReserveParam(id, contentId, type, name, expectStartTime, updateLabel = updateLabel)

    /**
     * Every field defaults to null. updateLabel is the only mutable field.
     */
    data class ReserveParam(
        val id: String? = null,
        val contentId: String? = null,
        val type: String? = null,
        val name: String? = null,
        val expectStartTime: Long? = null,
        val pageName: String? = null,
        var updateLabel: String? = null
    ) : Serializable {

        // Case-sensitive exact match; any other type, including null, counts as non-rhythm.
        fun isRhythm() = type == "RHYTHM"
    }

    /**
     * onConfirmed runs only from the dialog. Without an activity the reservation never proceeds.
     */
    private fun showConfirmDialog(param: ReserveParam, onConfirmed: () -> Unit) {
        AppManager.getAppManager().currentActivity()?.let { activity ->
            ConfirmFastBurningAppointmentDialog(activity, param) { onConfirmed() }.show()
        }
    }

    private class CoursePermitCallback(val callback: () -> Unit) :
        ApiCallback<List<CoursePermit>>() {

        /**
         * The first unpermitted entry shows its description and stops the chain, so callback runs
         * only when all entries pass. An empty list passes. A null result does nothing. For
         * example, [permitted, unpermitted "X"] shows "X" and skips callback.
         */
        override fun onSuccess(result: List<CoursePermit>?) {
            super.onSuccess(result)
            result?.let { permits ->
                for (permit in permits) {
                    if (!permit.isPermitted) {
                        showPermitDialog(permit.resultTypeDesc)
                        return
                    }
                }
                callback()
            }
        }
    }

    private class GuideCallback : ApiCallback<GuidBean>() {

        /**
         * A null bean skips the guide entirely.
         */
        override fun onSuccess(result: GuidBean?) {
            super.onSuccess(result)
            result?.let {
                gotoGuide(it)
            }
        }
    }

    private class ReserveWarnCallback(val param: ReserveParam, val onPassed: () -> Unit) :
        ApiCallback<UserTrainingInfo>() {

        override fun onSuccess(result: UserTrainingInfo?) {
            super.onSuccess(result)
            // A null result is treated like no hint, so the reservation proceeds without a dialog.
            if (result != null && result.firstReserveHint) {
                showConfirmDialog(param, onPassed)
            } else {
                onPassed()
            }
        }
    }

    private class ReserveCallback(val block: (Boolean) -> Unit, val param: ReserveParam) :
        ApiCallback<Void?>() {

        override fun onError(errCode: String?, errMsg: String?) {
            super.onError(errCode, errMsg)
            // On error, block gets false and no toast, calendar or guide step runs.
            block(false)
        }

        override fun onSuccess(result: Void?) {
            super.onSuccess(result)
            // The caller is notified before the side effects. A missing expectStartTime becomes 0
            // for both the calendar and the overdue check.
            block(true)
            joinCalendar(param.name, param.expectStartTime ?: 0, param.isRhythm())
            checkNeedGuide()
        }
    }

    private fun joinCalendar(name: String?, startTime: Long, isRhythm: Boolean) {
        // The toast is chosen by type and is shown even when no activity is available.
        if (isRhythm) {
            ToastUtils.showToast(R.string.popup_succeed_reserve2)
        } else {
            ToastUtils.showToast(R.string.popup_succeed_reserve)
        }
        val activity = AppManager.getAppManager().currentActivity()
        // The calendar event is added only when the current activity is a FragmentActivity. Both
        // the title and description format the course name into common templates.
        if (ObjectUtils.isNotNull(activity) && activity is FragmentActivity) {
            CalendarReminderUtils.handleCalendarEventIgnorePermission(
                activity,
                String.format(
                    activity.resources.getString(com.sysato.taurus_common.R.string.common_calendar_event_title),
                    name
                ),
                String.format(
                    activity.resources.getString(com.sysato.taurus_common.R.string.common_calendar_event_des),
                    name
                ),
                startTime,
                CalendarReminderUtils.CalendarEventMode.ADD
            )
        }
        // Runs regardless of the calendar branch, with the same startTime, possibly 0.
        MemberDialogUtil.showOverdueDialog(startTime, "tab_main")
    }

    private fun showPermitDialog(content: String?) {
        // A null description falls back to the generic limit text.
        AppManager.getAppManager().currentActivity()?.let { activity ->
            CommonDialog.CommonDialogBuilder(activity)
                .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                .setTitle(R.string.common_tips)
                .setContent(content ?: ResourceHelper.getString(R.string.dialog_limit_desc))
                .setPositiveButton(R.string.dialog_ok)
                .show()
        }
    }

    private fun checkCoursePermit(list: List<String?>, onPermitted: () -> Unit) {
        CommonRepository.coursePermit(list, CoursePermitCallback(onPermitted))
    }
}
