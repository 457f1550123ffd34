/*
 * Builds analytics events for the fitness plan screens: the "mine" list, the boutique list, plan
 * detail, the consultant modal, the plan-completion modal and plan-completion sharing. Each
 * function makes one call to AnalyticsTracker.tracker.buriedPoint or buriedPointV2. It passes a
 * page name, an action of "click" or "display", and a lambda that fills the record handed in as
 * `it` with string properties. The companion holds no fields, so the functions share no state and
 * can be called in any order. getPlanStatus turns a PlanDetailEntity into a status string. None of
 * the logging functions here call it; they derive plan_status from a Boolean or use a fixed value.
 */
package com.sysato.taurus_main.plan.log

import com.sysato.taurus_main.datasource.entity.PlanDetailEntity
import unnamed.AnalyticsTracker

/**
 * Every member lives in the companion object, so callers write PlanLogger.someEvent(...) and never
 * create an instance.
 */
class PlanLogger {
    companion object {
        /**
         * Checks the entity's predicates in a fixed order: unjoined, progressing, completed,
         * canceled. The first true one decides the result. An entity that reports both progressing
         * and completed yields "PROGRESSING". When no predicate is true, the final branch falls
         * back to "UNJOINED", so the result is never empty.
         */
        fun getPlanStatus(mPlanDetailEntity: PlanDetailEntity): String {
            return if (mPlanDetailEntity.unJoinPlan()) {
                "UNJOINED"
            } else if (mPlanDetailEntity.planProgressing()) {
                "PROGRESSING"
            } else if (mPlanDetailEntity.planCompleted()) {
                "COMPLETED"
            } else if (mPlanDetailEntity.planCanceled()) {
                "CANCELED"
            } else "UNJOINED"
        }
        /**
         * Takes no index or status. seq_num is always "0" and plan_status is always PROGRESSING,
         * whatever the caller's plan is actually doing.
         */
        fun planMineClickProgressingCard(planId: String?, userPlanId: String?) {
            AnalyticsTracker.tracker.buriedPoint("my_fitness_plan", "click") {
                it.put("element_name", "fitness_plan_card")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                // seq_num is sent as a string, so the fixed position is the text "0" and not a
                // number.
                it.put("seq_num", "0")
                it.put("plan_status", "PROGRESSING")
            }
        }

        /**
         * Logs a click on a "mine" card at a caller-supplied position. Unlike
         * planMineClickProgressingCard, its status comes from the nullable flag.
         */
        fun planMineEndCardClick(
            planId: String?, userPlanId: String?, seqNum: String, progressing: Boolean?
        ) {
            AnalyticsTracker.tracker.buriedPoint("my_fitness_plan", "click") {
                it.put("element_name", "fitness_plan_card")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                it.put("seq_num", seqNum)
                // Only an explicit true maps to PROGRESSING. Both false and null fall through to
                // COMPLETED, so an unknown state is reported as completed. For example,
                // progressing = null gives plan_status "COMPLETED".
                if (progressing == true) {
                    it.put("plan_status", "PROGRESSING")
                } else {
                    it.put("plan_status", "COMPLETED")
                }
            }
        }

        /**
         * Display counterpart of planMineClickProgressingCard, with the same fixed seq_num "0" and
         * PROGRESSING status.
         */
        fun planMineDisplayProgressingCard(planId: String?, userPlanId: String?) {
            AnalyticsTracker.tracker.buriedPoint("my_fitness_plan", "display") {
                it.put("element_name", "fitness_plan_card")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                it.put("seq_num", "0")
                it.put("plan_status", "PROGRESSING")
            }
        }

        /**
         * Display counterpart of planMineEndCardClick, using the same true-only-is-PROGRESSING
         * mapping with COMPLETED for false or null.
         */
        fun planMineDisplayEndCard(
            planId: String?, userPlanId: String?, seqNum: String, progressing: Boolean?
        ) {
            AnalyticsTracker.tracker.buriedPoint("my_fitness_plan", "display") {
                it.put("element_name", "fitness_plan_card")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                it.put("seq_num", seqNum)
                if (progressing == true) {
                    it.put("plan_status", "PROGRESSING")
                } else {
                    it.put("plan_status", "COMPLETED")
                }
            }
        }

        /**
         * Boutique list cards use a different mapping from the "mine" cards. COMPLETED is never
         * sent here; anything other than true becomes UNJOINED.
         */
        fun planHighQualityCardClick(
            planId: String?, userPlanId: String?, seqNum: String, progressing: Boolean?
        ) {
            AnalyticsTracker.tracker.buriedPoint("boutique_fitness_plan", "click") {
                it.put("element_name", "fitness_plan_card")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                it.put("seq_num", seqNum)
                // The null branch and the else branch put the same value, so null and false are
                // indistinguishable in the event. For example, progressing = false gives
                // "UNJOINED", and only true gives "PROGRESSING".
                if (progressing == null) {
                    it.put("plan_status", "UNJOINED")
                } else if (progressing == true) {
                    it.put("plan_status", "PROGRESSING")
                } else {
                    it.put("plan_status", "UNJOINED")
                }
            }
        }

        /**
         * Display counterpart of planHighQualityCardClick, with the identical
         * null/false-to-UNJOINED mapping.
         */
        fun planHighQualityCardPageView(
            planId: String?, userPlanId: String?, seqNum: String, progressing: Boolean?
        ) {
            AnalyticsTracker.tracker.buriedPoint("boutique_fitness_plan", "display") {
                it.put("element_name", "fitness_plan_card")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                it.put("seq_num", seqNum)
                if (progressing == null) {
                    it.put("plan_status", "UNJOINED")
                } else if (progressing == true) {
                    it.put("plan_status", "PROGRESSING")
                } else {
                    it.put("plan_status", "UNJOINED")
                }
            }
        }

        /**
         * The plan-detail click events below all target the "fitness_plan_detail" page and differ
         * in element_name and in which ids they carry. This one and the two after it send plan_id
         * and user_plan_id but no consultant_id.
         */
        fun planDetailRejoin(planId: String?, userPlanId: String?) {
            AnalyticsTracker.tracker.buriedPoint("fitness_plan_detail", "click") {
                it.put("element_name", "fitness_plan_repeat_current_button")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
            }
        }

        fun planDetailClickContent(planId: String?, userPlanId: String?) {
            AnalyticsTracker.tracker.buriedPoint("fitness_plan_detail", "click") {
                it.put("element_name", "fitness_plan_course_schedule_section")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
            }
        }

        fun planDetailClickHealth(planId: String?, userPlanId: String?) {
            AnalyticsTracker.tracker.buriedPoint("fitness_plan_detail", "click") {
                it.put("element_name", "fitness_plan_health_advice_section")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
            }
        }

        /**
         * Sends only plan_id, with neither user_plan_id nor consultant_id.
         */
        fun planDetailMemberEvent(planId: String?) {
            AnalyticsTracker.tracker.buriedPoint("fitness_plan_detail", "click") {
                it.put("element_name", "activate_membership_to_join")
                it.put("plan_id", planId)
            }
        }

        /**
         * One of the few events that carries all three ids: plan, user plan and consultant.
         */
        fun planDetailIconMore(planId: String?, userPlanId: String?, consultantId: String?) {
            AnalyticsTracker.tracker.buriedPoint("fitness_plan_detail", "click") {
                it.put("element_name", "dropout_fitness_plan_button")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                it.put("consultant_id", consultantId)
            }
        }

        /**
         * This event and the replace and defer events through planDetailJoinPlan send plan_id and
         * consultant_id but omit user_plan_id.
         */
        fun planDetailRethink(planId: String?, consultantId: String?) {
            AnalyticsTracker.tracker.buriedPoint("fitness_plan_detail", "click") {
                it.put("element_name", "reconsider_replace_fitness_plan_button")
                it.put("plan_id", planId)
                it.put("consultant_id", consultantId)
            }
        }

        fun planDetailReplacePlan(planId: String?, consultantId: String?) {
            AnalyticsTracker.tracker.buriedPoint("fitness_plan_detail", "click") {
                it.put("element_name", "replace_fitness_plan_button")
                it.put("plan_id", planId)
                it.put("consultant_id", consultantId)
            }
        }

        fun planDetailReplace(planId: String?, consultantId: String?) {
            AnalyticsTracker.tracker.buriedPoint("fitness_plan_detail", "click") {
                it.put("element_name", "confirm_replace_fitness_plan_button")
                it.put("plan_id", planId)
                it.put("consultant_id", consultantId)
            }
        }

        fun planDetailGiveUpClick(planId: String?, consultantId: String?) {
            AnalyticsTracker.tracker.buriedPoint("fitness_plan_detail", "click") {
                it.put("element_name", "defer_fitness_plan_button")
                it.put("plan_id", planId)
                it.put("consultant_id", consultantId)
            }
        }

        fun planDetailGiveUpConfirm(planId: String?, consultantId: String?) {
            AnalyticsTracker.tracker.buriedPoint("fitness_plan_detail", "click") {
                it.put("element_name", "confirm_defer_fitness_plan_button")
                it.put("plan_id", planId)
                it.put("consultant_id", consultantId)
            }
        }

        fun planDetailGiveUpRethink(planId: String?, consultantId: String?) {
            AnalyticsTracker.tracker.buriedPoint("fitness_plan_detail", "click") {
                it.put("element_name", "reconsider_defer_fitness_plan_button")
                it.put("plan_id", planId)
                it.put("consultant_id", consultantId)
            }
        }

        fun planDetailJoinPlan(planId: String?, consultantId: String?) {
            AnalyticsTracker.tracker.buriedPoint("fitness_plan_detail", "click") {
                it.put("element_name", "join_fitness_plan_button")
                it.put("plan_id", planId)
                it.put("consultant_id", consultantId)
            }
        }

        /**
         * Despite the name, element_name is the reconsider-dropout button. planDetailConfirmFinish
         * below carries the matching confirm-dropout button with the same three ids.
         */
        fun planDetailQuitFinish(planId: String?, userPlanId: String?, consultantId: String?) {
            AnalyticsTracker.tracker.buriedPoint("fitness_plan_detail", "click") {
                it.put("element_name", "reconsider_dropout_fitness_plan_button")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                it.put("consultant_id", consultantId)
            }
        }

        fun planDetailConfirmFinish(planId: String?, userPlanId: String?, consultantId: String?) {
            AnalyticsTracker.tracker.buriedPoint("fitness_plan_detail", "click") {
                it.put("element_name", "confirm_dropout_fitness_plan_button")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                it.put("consultant_id", consultantId)
            }
        }

        /**
         * Uses buriedPointV2 rather than buriedPoint, and sends only an element name with no plan
         * or user ids.
         */
        fun planDetailExperienceDisplay() {
            AnalyticsTracker.tracker.buriedPointV2("fitness_plan_detail", "display") {
                it.put("element_name", "start_first_course_button")
            }
        }

        /**
         * Same element name as planDetailExperienceDisplay; the two events differ only in action.
         */
        fun planDetailExperienceClick() {
            AnalyticsTracker.tracker.buriedPointV2("fitness_plan_detail", "click") {
                it.put("element_name", "start_first_course_button")
            }
        }

        /**
         * Also goes through buriedPointV2. The element name recorded is "start_content_button",
         * not a device-related name.
         */
        fun planDetailConnectDeviceClick() {
            AnalyticsTracker.tracker.buriedPointV2("fitness_plan_detail", "click") {
                it.put("element_name", "start_content_button")
            }
        }

        /**
         * Goes through buriedPoint, not V2, and records only the element name with no ids.
         */
        fun planDetailShowAdviser() {
            AnalyticsTracker.tracker.buriedPoint("fitness_plan_detail", "click") {
                it.put("element_name", "contact_consultant")
            }
        }

        /**
         * The page name comes from the caller, so the same consultant-modal event can be logged
         * against different pages.
         */
        fun planAdviserClose(pageName: String?, consultantId: String?) {
            // If pageName is null, no call is made at all and the click is dropped silently. A
            // null consultantId, however, is still passed on to put.
            pageName?.let { page ->
                AnalyticsTracker.tracker.buriedPoint(page, "click") {
                    it.put("element_name", "consultant_info_close_button")
                    it.put("modal_name", "consultant_info")
                    it.put("consultant_id", consultantId)
                }
            }
        }

        /**
         * Same null-page rule as planAdviserClose: no page name means no event.
         */
        fun planAdviserSaveQRCode(pageName: String?, consultantId: String?) {
            pageName?.let { page ->
                AnalyticsTracker.tracker.buriedPoint(page, "click") {
                    it.put("element_name", "save_consultant_qr_code")
                    it.put("modal_name", "consultant_info")
                    it.put("consultant_id", consultantId)
                }
            }
        }

        /**
         * Display of the consultant modal, recorded with element_name "popover" and the same
         * modal_name as the modal's clicks.
         */
        fun planAdviserDisplay(pageName: String?, consultantId: String?) {
            pageName?.let { page ->
                AnalyticsTracker.tracker.buriedPoint(page, "display") {
                    it.put("element_name", "popover")
                    it.put("modal_name", "consultant_info")
                    it.put("consultant_id", consultantId)
                }
            }
        }

        /**
         * Unlike the consultant-modal functions, a null pageName is passed straight to buriedPoint
         * rather than skipping the event.
         */
        fun planFinishDialogShareClick(pageName: String?, userPlanId: String?) {
            // Whatever happens to a null page name is left to the tracker, because no guard exists
            // in this function.
            AnalyticsTracker.tracker.buriedPoint(pageName, "click") {
                it.put("element_name", "share_completed_plan")
                it.put("user_plan_id", userPlanId)
                it.put("modal_name", "plan_completion_summary")
            }
        }

        fun planFinishDialogAddPlanClick(pageName: String?, userPlanId: String?) {
            AnalyticsTracker.tracker.buriedPoint(pageName, "click") {
                it.put("element_name", "join_new_fitness_plan")
                it.put("user_plan_id", userPlanId)
                it.put("modal_name", "plan_completion_summary")
            }
        }

        /**
         * Display of the completion modal. It shares modal_name with the two click events above,
         * and the event is told apart by action and element_name "popover".
         */
        fun planFinishDialogPageView(pageName: String?, userPlanId: String?) {
            AnalyticsTracker.tracker.buriedPoint(pageName, "display") {
                it.put("element_name", "popover")
                it.put("user_plan_id", userPlanId)
                it.put("modal_name", "plan_completion_summary")
            }
        }

        /**
         * The four sharing events target "plan_completion_sharing". They differ only in the
         * channel's element_name and carry user_plan_id but no plan_id.
         */
        fun planShareMoments(userPlanId: String?) {
            AnalyticsTracker.tracker.buriedPoint("plan_completion_sharing", "click") {
                it.put("element_name", "share_via_moments_button")
                it.put("user_plan_id", userPlanId)
            }
        }

        fun planShareWechat(userPlanId: String?) {
            AnalyticsTracker.tracker.buriedPoint("plan_completion_sharing", "click") {
                it.put("element_name", "share_via_wechat_button")
                it.put("user_plan_id", userPlanId)
            }
        }

        fun planShareWeibo(userPlanId: String?) {
            AnalyticsTracker.tracker.buriedPoint("plan_completion_sharing", "click") {
                it.put("element_name", "share_via_weibo_button")
                it.put("user_plan_id", userPlanId)
            }
        }

        fun planShareSaveLocal(userPlanId: String?) {
            AnalyticsTracker.tracker.buriedPoint("plan_completion_sharing", "click") {
                it.put("element_name", "share_via_album_button")
                it.put("user_plan_id", userPlanId)
            }
        }

        /**
         * Both numbers are turned into strings before being put. For example, seqNum 3 and
         * contentId 42 become seq_num "3" and content_id "42".
         */
        fun planContentCardDisplay(seqNum: Int, contentId: Long) {
            AnalyticsTracker.tracker.buriedPointV2("fitness_plan_detail", "display") {
                it.put("element_name", "content_card")
                // The string template and toString give the same decimal text; a negative value
                // would keep its minus sign.
                it.put("seq_num", "$seqNum")
                it.put("content_id", contentId.toString())
            }
        }
        /**
         * The click records content_id only. Unlike planContentCardDisplay, it has no seq_num, so
         * the card's position is not logged on click.
         */
        fun planContentCardClick(contentId: Long) {
            AnalyticsTracker.tracker.buriedPointV2("fitness_plan_detail", "click") {
                it.put("element_name", "content_card")
                it.put("content_id", contentId.toString())
            }
        }

    }
}
