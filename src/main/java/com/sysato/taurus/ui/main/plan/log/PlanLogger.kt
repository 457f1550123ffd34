/*
 * Reports user actions on fitness-plan screens to BuriedPointTracker, and keeps no state of its
 * own. Each companion method picks a page key, an action such as "click" or "display", and a set
 * of fields. Most methods fill those fields with put calls inside a lambda; the methods for the
 * "fitness_plan_detail" page instead build a ready event object from ids that have been
 * null-coalesced to empty strings. Because nothing is shared between calls, the methods can be
 * called in any order. getPlanStatus reports nothing: it only maps a PlanDetailEntity onto the
 * same status strings that the card events use for plan_status.
 */
package com.sysato.taurus.ui.main.plan.log

import com.sysato.taurus.ui.main.datasource.entity.PlanDetailEntity
import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail
import com.sysato.taurus_common.datasource.entity.PlanType
import unnamed.BuriedPointTracker

/**
 * Has no instance members. Every entry point lives in the companion object, so callers use
 * PlanLogger.method without creating an instance.
 */
class PlanLogger {

    companion object {
        //我的训练计划
        fun clickMyPlan() {
            // The field lambda is empty, so this event carries only the page key and the "click"
            // action.
            BuriedPointTracker.buriedPoint("boutique_fitness_plan", "click") {}
        }


        fun clickPlanTags(tag: String?) {
            // Uses the same page key and action as clickMyPlan, so click_name is the only field
            // that tells the two events apart; the tag is forwarded without a null check.
            BuriedPointTracker.buriedPoint("boutique_fitness_plan", "click") { it.put("click_name", tag) }
        }

        /**
         * Returns one of "UNJOINED", "PROGRESSING", "COMPLETED" or "CANCELED". It starts from
         * "UNJOINED" and overwrites that value only when the plan is joined and one of the three
         * state checks matches.
         */
        fun getPlanStatus(mPlanDetailEntity: PlanDetailEntity): String {
            var planStatus = "UNJOINED"
            // unJoinPlan() gates the other checks. For an unjoined plan, progressing, completed
            // and canceled are never consulted, and the result stays "UNJOINED".
            if (!mPlanDetailEntity.unJoinPlan()) {
                // The checks run in this order, and the first match wins. A plan that reports both
                // progressing and completed comes out as "PROGRESSING". A joined plan that matches
                // none of the three checks falls through as "UNJOINED".
                if (mPlanDetailEntity.planProgressing()) {
                    planStatus = "PROGRESSING"
                } else if (mPlanDetailEntity.planCompleted()) planStatus = "COMPLETED"
                else if (mPlanDetailEntity.planCanceled())
                    planStatus = "CANCELED"
            }
            return planStatus
        }

        //精选计划二级页面->点击训练计划卡片
        fun planHighQualityCardClick(
            planId: String?,
            userPlanId: String?,
            seqNum: String,
            progressing: Boolean?
        ) {
            // Uses the same "boutique_fitness_plan" click key as clickMyPlan and clickPlanTags.
            // element_name separates a custom-plan entry from a normal plan card.
            BuriedPointTracker.buriedPoint("boutique_fitness_plan", "click") {
                // A null or "" planId marks the custom-plan icon. For example, planId = "" gives
                // "icon_custom_plan", and planId = "42" gives "single_fitness_plan_card".
                if (planId.isNullOrEmpty()) it.put("element_name", "icon_custom_plan")
                else it.put("element_name", "single_fitness_plan_card")
                // plan_id is put even on the custom-plan branch, so that event carries the null or
                // empty id as received.
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                it.put("seq_num", seqNum)
                // Maps the nullable flag to plan_status. true gives "PROGRESSING"; false and null
                // both give "UNJOINED". The inner lambda names its parameter isProgressing, so it
                // still refers to the event lambda's parameter here.
                progressing?.let { isProgressing ->
                    if (isProgressing) it.put("plan_status", "PROGRESSING")
                    if (!isProgressing) it.put("plan_status", "UNJOINED")
                } ?: it.put("plan_status", "UNJOINED")
            }
        }

        //健身计划详情二级页面->点击训练计划卡片
        fun planContentCardClick(
            planId: Long
        ) {
            // buriedPointV2 takes a receiver lambda, so put is called directly rather than through
            // it.
            BuriedPointTracker.buriedPointV2("ugc_pgc_fitness_plan_detail_preview", "click") {
                // Uses the buriedPointV2 entry point rather than buriedPoint, and reports under
                // the preview page key.
                it.put("element_name", "plan_content_card")
                // The id arrives as a Long and is converted to its decimal string, so 1234L is
                // reported as "1234".
                it.put("plan_id", planId.toString())
            }
        }

        //健身计划详情二级页面->展示训练计划卡片
        fun planContentCardDisplay(
            position: Int, planId: Long
        ) {
            // Puts the same element_name and plan_id as planContentCardClick. Only the action
            // differs, so a display and a click can be paired by plan_id.
            BuriedPointTracker.buriedPointV2("ugc_pgc_fitness_plan_detail_preview", "display") {
                it.put("element_name", "plan_content_card")
                it.put("plan_id", planId.toString())
            }
        }

        fun planHighQualityCardPageView(
            planId: String?,
            userPlanId: String?,
            seqNum: String,
            progressing: Boolean?,
            categoryName: String?
        ) {
            // The display counterpart of planHighQualityCardClick. It adds category_name first and
            // then applies the same element_name and plan_status rules.
            BuriedPointTracker.buriedPoint("boutique_fitness_plan", "display") {
                it.put("category_name", categoryName)
                // The same rule as the click event: a null or empty planId is reported as the
                // custom-plan icon.
                if (planId.isNullOrEmpty()) it.put("element_name", "icon_custom_plan")
                else it.put("element_name", "single_fitness_plan_card")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                it.put("seq_num", seqNum)
                // The same mapping again: true gives "PROGRESSING", while false or null gives
                // "UNJOINED".
                progressing?.let { isProgressing ->
                    if (isProgressing) it.put("plan_status", "PROGRESSING")
                    if (!isProgressing) it.put("plan_status", "UNJOINED")
                } ?: it.put("plan_status", "UNJOINED")
            }
        }

        //我的训练计划->点击进行中的训练卡片
        fun planMineClickProgressingCard(planId: String?, userPlanId: String?) {
            // Reports under "my_fitness_plan". planMineDisplayProgressingCard uses the same
            // element_name with the "display" action.
            BuriedPointTracker.buriedPoint("my_fitness_plan", "click") {
                it.put("element_name", "ongoing_fitness_plan_card")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
            }
        }

        //进入二级页面训练计划卡片点击
        fun planDetailClickContent(
            planId: String?,
            userPlanId: String?,
            seqNum: String?
        ) {
            // planDetailClickContent and planDetailClickHealth share this page key, action and
            // field set; only element_name differs.
            BuriedPointTracker.buriedPoint(
                "ugc_pgc_fitness_plan_detail_preview",
                "click"
            ) {
                // "card_content" marks the content card. planDetailClickHealth sends "card_health"
                // for the health card.
                it.put("element_name", "card_content")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                it.put("seq_num", seqNum)
            }
        }

        //进入二级页面训练健康信息卡片点击
        fun planDetailClickHealth(
            planId: String?,
            userPlanId: String?,
            seqNum: String?
        ) {
            BuriedPointTracker.buriedPoint(
                "ugc_pgc_fitness_plan_detail_preview",
                "click"
            ) {
                // The health-info card's value, set against "card_content" in
                // planDetailClickContent.
                it.put("element_name", "card_health")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                it.put("seq_num", seqNum)
            }
        }

        //进入二级页面训练加入计划点击
        fun planDetailJoinPlan(
            planId: String?,
            consultantId: String?,
            planTypeName: String?
        ) {
            // Each nullable id is turned into "" by orEmpty before the event object is built, so
            // the object receives non-null strings.
            BuriedPointTracker.buriedPoint("fitness_plan_detail", "click",
                PlanDetailJoinPlan(planId.orEmpty(), consultantId.orEmpty(), planTypeName.orEmpty()))
        }

        fun planDetailRethink(
            planId: String?,
            consultantId: String?,
            planTypeName: String?
        ) {
            // The same "fitness_plan_detail" click and the same three coalesced fields as
            // planDetailJoinPlan. Only the event object type differs.
            BuriedPointTracker.buriedPoint("fitness_plan_detail", "click",
                PlanDetailRethink(planId.orEmpty(), consultantId.orEmpty(), planTypeName.orEmpty()))
        }

        fun planDetailRejoin(
            planId: String?,
            userPlanId: String?,
            planType: String?
        ) {
            BuriedPointTracker.buriedPoint(
                "ugc_pgc_fitness_plan_detail_preview",
                "click"
            ) {
                // Reports plan_id, user_plan_id and type_name under the preview page key, with no
                // element_name put.
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                it.put("type_name", planType)
            }
        }

        //terminate
        fun planDetailQuitFinish(
            planId: String?,
            userPlanId: String?,
            planType: String?
        ) {
            BuriedPointTracker.buriedPoint(
                "ugc_pgc_fitness_plan_detail_preview",
                "click"
            ) {
                // "icon_ending_plan" marks the end-plan button. The rest of the payload matches
                // planDetailReplace and planDetailRejoin.
                it.put("element_name", "icon_ending_plan")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                it.put("type_name", planType)
            }
        }

        //更多下的结束训练
        fun planDetailGiveUpClick(
            planId: String?,
            consultantId: String?
        ) {
            // Builds its event object from only two coalesced fields. No user plan id or plan type
            // is passed.
            BuriedPointTracker.buriedPoint("fitness_plan_detail", "click",
                PlanDetailGiveUpClick(planId.orEmpty(), consultantId.orEmpty()))
        }

        //结束训练的确认弹窗
        fun planDetailConfirmFinish(
            planId: String?,
            userPlanId: String?,
            consultantId: String?,
            planTypeName: String?
        ) {
            // Passes four fields, all coalesced with orEmpty. The user plan id, which the join and
            // rethink events leave out, is included here.
            BuriedPointTracker.buriedPoint("fitness_plan_detail", "click",
                PlanDetailConfirmFinishLambda(planId.orEmpty(), userPlanId.orEmpty(), consultantId.orEmpty(), planTypeName.orEmpty()))
        }

        //进入二级页面训练滑动切换计划点击
        fun planDetailReplacePlan(
            planId: String?,
            consultantId: String?,
            planTypeName: String?
        ) {
            // Uses the same three coalesced fields as planDetailJoinPlan, wrapped in its own event
            // object type.
            BuriedPointTracker.buriedPoint("fitness_plan_detail", "click",
                PlanDetailReplacePlan(planId.orEmpty(), consultantId.orEmpty(), planTypeName.orEmpty()))
        }

        fun planDetailExperienceClick(
            planType: String?
        ) {
            // The click half of the experience flow. planDetailExperienceDisplay reports the page
            // showing, while this reports the tap together with the plan type.
            BuriedPointTracker.buriedPointV2(
                "ugc_pgc_fitness_plan_detail_preview",
                "click"
            ) {
                // The click element is "experience_fitness_plan", while the display event names
                // the page "experience_fitness_page".
                it.put("element_name", "experience_fitness_plan")
                it.put("type_name", planType)
            }
        }

        fun planDetailExperienceDisplay(
        ) {
            BuriedPointTracker.buriedPointV2(
                "ugc_pgc_fitness_plan_detail_preview",
                "display"
            ) {
                // This display event carries only element_name, with no plan or user ids.
                it.put("element_name", "experience_fitness_page")
            }
        }

        //进入二级页面训练关闭提示点击
        fun planDetailGiveUpRethink(
            planId: String?,
            consultantId: String?
        ) {
            // planDetailGiveUpRethink and planDetailGiveUpConfirm take the same two coalesced ids.
            // The event object type records which choice was made.
            BuriedPointTracker.buriedPoint("fitness_plan_detail", "click",
                PlanDetailGiveUpRethink(planId.orEmpty(), consultantId.orEmpty()))
        }

        //进入二级页面训练关闭提示点击
        fun planDetailGiveUpConfirm(
            planId: String?,
            consultantId: String?
        ) {
            // Pairs with planDetailGiveUpRethink for the other button of the same prompt.
            BuriedPointTracker.buriedPoint("fitness_plan_detail", "click",
                PlanDetailGiveUpConfirm(planId.orEmpty(), consultantId.orEmpty()))
        }

        //删除按钮的确认弹窗
        fun planDetailConfirmDelete(
            planId: String?,
            userPlanId: String?,
            seqNum: String?,
            planType: String?
        ) {
            BuriedPointTracker.buriedPoint(
                "ugc_pgc_fitness_plan_detail_preview",
                "click"
            ) {
                // The delete and edit confirmations send the same four fields. element_name
                // ("more_delete_plan" or "more_modify_plan") is what separates them.
                it.put("element_name", "more_delete_plan")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                it.put("seq_num", seqNum)
                it.put("type_name", planType)
            }
        }

        fun planDetailConfirmEdit(
            planId: String?,
            userPlanId: String?,
            seqNum: String?,
            planType: String?
        ) {
            BuriedPointTracker.buriedPoint(
                "ugc_pgc_fitness_plan_detail_preview",
                "click"
            ) {
                // The edit variant of planDetailConfirmDelete, with an identical payload apart
                // from this value.
                it.put("element_name", "more_modify_plan")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                it.put("seq_num", seqNum)
                it.put("type_name", planType)
            }
        }

        //进入二级页面更多下的分享
        fun planDetailIconShare(
            planId: String?,
            userPlanId: String?,
            consultantId: String?,
            planTypeName: String?
        ) {
            // Passes four coalesced fields, the same set as planDetailIconMore and
            // planDetailConfirmFinish, with a different event object type.
            BuriedPointTracker.buriedPoint("fitness_plan_detail", "click",
                PlanDetailIconShare(planId.orEmpty(), userPlanId.orEmpty(), consultantId.orEmpty(), planTypeName.orEmpty()))
        }

        //进入二级页面更多下的更多按钮
        fun planDetailIconMore(
            planId: String?,
            userPlanId: String?,
            consultantId: String?,
            planTypeName: String?
        ) {
            // The same four coalesced fields as planDetailIconShare.
            BuriedPointTracker.buriedPoint("fitness_plan_detail", "click",
                PlanDetailIconMore(planId.orEmpty(), userPlanId.orEmpty(), consultantId.orEmpty(), planTypeName.orEmpty()))
        }

        fun planDetailMemberEvent(
            planType: String?
        ) {
            BuriedPointTracker.buriedPoint(
                "ugc_pgc_fitness_plan_detail_preview",
                "click"
            ) {
                // Reports only element_name and the plan type, with no plan or user ids.
                it.put("element_name", "membership_plan")
                it.put("type_name", planType)
            }
        }

        fun planDetailReplace(
            planId: String?,
            userPlanId: String?,
            planType: String?
        ) {
            BuriedPointTracker.buriedPoint(
                "ugc_pgc_fitness_plan_detail_preview",
                "click"
            ) {
                // "icon_switch_plan" separates this from the other preview-page clicks that send
                // plan_id, user_plan_id and type_name.
                it.put("element_name", "icon_switch_plan")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                it.put("type_name", planType)
            }
        }

        //我的训练计划已完成的卡片点击
        fun planMineEndCardClick(
            planId: String?,
            userPlanId: String?,
            seqNum: String,
            progressing: Boolean?
        ) {
            BuriedPointTracker.buriedPoint("my_fitness_plan", "click") {
                // The finished-card click under "my_fitness_plan". planMineDisplayEndCard sends
                // the same element_name with "display".
                it.put("element_name", "finish_fitness_plan_card")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                it.put("seq_num", seqNum)
                // Follows the same mapping as the other card events: true gives "PROGRESSING", and
                // false or null gives "UNJOINED".
                progressing?.let { isProgressing ->
                    if (isProgressing) it.put("plan_status", "PROGRESSING")
                    if (!isProgressing) it.put("plan_status", "UNJOINED")
                } ?: it.put("plan_status", "UNJOINED")
            }
        }

        //我的训练计划->点击收藏的计划训练卡片
        fun clickCollect(
            planId: String?,
            userPlanId: String?,
            seqNum: String,
            progressing: Boolean?,
            planType: String?
        ) {
            BuriedPointTracker.buriedPoint("my_fitness_plan", "click") {
                // Unlike the finished-card events, the favourite card also reports type_name.
                it.put("element_name", "favorite_fitness_plan_card")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                it.put("type_name", planType)
                it.put("seq_num", seqNum)
                // The plan_status rule is unchanged: only true gives "PROGRESSING".
                progressing?.let { isProgressing ->
                    if (isProgressing) it.put("plan_status", "PROGRESSING")
                    if (!isProgressing) it.put("plan_status", "UNJOINED")
                } ?: it.put("plan_status", "UNJOINED")
            }
        }

        //我的训练计划->进入已收藏的计划二级页面
        fun planCollectPageView(
            planId: String?,
            userPlanId: String?,
            seqNum: String,
            progressing: Boolean?,
            planType: String?
        ) {
            // The display event for the favourites page carries the same fields as clickCollect,
            // with a page-level element_name.
            BuriedPointTracker.buriedPoint("my_fitness_plan", "display") {
                it.put("element_name", "favorite_fitness_page")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                it.put("type_name", planType)
                it.put("seq_num", seqNum)
                progressing?.let { isProgressing ->
                    if (isProgressing) it.put("plan_status", "PROGRESSING")
                    if (!isProgressing) it.put("plan_status", "UNJOINED")
                } ?: it.put("plan_status", "UNJOINED")
            }
        }

        //我的训练计划已完成的卡片展示
        fun planMineDisplayEndCard(
            planId: String?,
            userPlanId: String?,
            seqNum: String,
            progressing: Boolean?
        ) {
            // The display counterpart of planMineEndCardClick, with identical fields.
            BuriedPointTracker.buriedPoint("my_fitness_plan", "display") {
                it.put("element_name", "finish_fitness_plan_card")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
                it.put("seq_num", seqNum)
                progressing?.let { isProgressing ->
                    if (isProgressing) it.put("plan_status", "PROGRESSING")
                    if (!isProgressing) it.put("plan_status", "UNJOINED")
                } ?: it.put("plan_status", "UNJOINED")
            }
        }


        //我的训练计划->进入单个进行中训练的二级页面
        fun planMineDisplayProgressingCard(planId: String?, userPlanId: String?) {
            // Shares element_name with planMineClickProgressingCard. The action ("display" versus
            // "click") tells the two apart.
            BuriedPointTracker.buriedPoint("my_fitness_plan", "display") {
                it.put("element_name", "ongoing_fitness_plan_card")
                it.put("plan_id", planId)
                it.put("user_plan_id", userPlanId)
            }
        }

        //健身计划详情二级页面->点击比如动作或健身目的的时候
        fun planDetailShowAdviser() {
            // Only element_name is sent. planAdviserDisplay, by contrast, sends the same element
            // name under a plan-id key.
            BuriedPointTracker.buriedPoint("ugc_pgc_fitness_plan_detail_preview", "click") {
                it.put("element_name", "fitness_adviser_profile")
            }
        }

        //健身计划详情一级页面->点击头像或删除等按钮
        fun planDetailShare(planDetail: UserPlanDetail, elementName: String) =
            BuriedPointTracker.buriedPoint("ugc_pgc_fitness_plan_detail", "click") {
                // The body is an expression, so the method returns whatever buriedPoint returns.
                // elementName comes from the caller, so one method covers several buttons on the
                // detail page.
                it.put("element_name", elementName)
                // A missing planId becomes null through the safe call rather than the string
                // "null". type_name is the PlanType constant's name, or null when the type is
                // absent.
                it.put("plan_id", planDetail.planId?.toString())
                it.put("user_plan_id", planDetail.userPlanId)
                it.put("type_name", planDetail.type?.name)
            }

        //健身计划详情一级页面->点击跳过编辑推荐
        fun skipPopup(planDetail: UserPlanDetail, action: String, elementName: String) =
            BuriedPointTracker.buriedPoint("ugc_pgc_fitness_plan_detail", action) {
                // The action is also supplied by the caller, so both displays and clicks of the
                // skip popup go through this one method.
                it.put("element_name", elementName)
                it.put("plan_id", planDetail.planId?.toString())
                it.put("user_plan_id", planDetail.userPlanId)
                it.put("type_name", planDetail.type?.name)
            }

        //健身计划详情一级页面->点击提前结束
        fun clickEarlyTermination(planDetail: UserPlanDetail) =
            BuriedPointTracker.buriedPoint("ugc_pgc_fitness_plan_detail", "click") {
                // This is the first tap on the early-end button. clickEarlyTerminationPopup
                // reports the answer in the popup that follows.
                it.put("element_name", "end_immediately")
                it.put("plan_id", planDetail.planId?.toString())
                it.put("user_plan_id", planDetail.userPlanId)
                it.put("type_name", planDetail.type?.name)
            }

        //健身计划详情一级页面->点击提前结束/坚持2个按钮
        fun clickEarlyTerminationPopup(
            planDetail: UserPlanDetail,
            isEarlyTermination: Boolean
        ) =
            BuriedPointTracker.buriedPoint("ugc_pgc_fitness_plan_detail", "click") {
                // element_name records which popup button was pressed. Only the confirm branch
                // adds terminate_text.
                if (isEarlyTermination) {
                    it.put("element_name", "end_immediately_confirm")
                    // Appends "days" to the completed-day count, with null counted as 0. For
                    // example, completedDays = 5 gives "5days", and a null value gives "0days".
                    it.put("terminate_text", ((planDetail.completedDays ?: 0)).toString() + "days")
                } else {
                    it.put("element_name", "end_immediately_cancel")
                }
                // These three fields are put on both branches, after the branch-specific ones.
                it.put("plan_id", planDetail.planId?.toString())
                it.put("user_plan_id", planDetail.userPlanId)
                it.put("type_name", planDetail.type?.name)
            }

        //健身计划详情一级页面->提前结束按钮
        fun displayEarlyTerminationPopup(planDetail: UserPlanDetail) =
            BuriedPointTracker.buriedPoint("ugc_pgc_fitness_plan_detail", "display") {
                // The display of the popup whose two buttons clickEarlyTerminationPopup reports.
                it.put("element_name", "end_immediately_popup")
                it.put("plan_id", planDetail.planId?.toString())
                it.put("user_plan_id", planDetail.userPlanId)
                it.put("type_name", planDetail.type?.name)
            }

        //健身计划详情一级页面->点击开始训练
        fun clickStartTraining(planDetail: UserPlanDetail) =
            BuriedPointTracker.buriedPoint("ugc_pgc_fitness_plan_detail", "click") {
                // Sends the shared detail-page field set, with element_name fixed to the start
                // button.
                it.put("element_name", "start_training_button")
                it.put("plan_id", planDetail.planId?.toString())
                it.put("user_plan_id", planDetail.userPlanId)
                it.put("type_name", planDetail.type?.name)
            }

        //健身计划详情一级页面->点击连接Virgo卡进入插件
        fun clickConnectVirgo(planDetail: UserPlanDetail) =
            BuriedPointTracker.buriedPoint("ugc_pgc_fitness_plan_detail", "click") {
                // The same field set as clickStartTraining, with the connect button's
                // element_name.
                it.put("element_name", "connect_to_slim_button")
                it.put("plan_id", planDetail.planId?.toString())
                it.put("user_plan_id", planDetail.userPlanId)
                it.put("type_name", planDetail.type?.name)
            }

        //健身计划详情一级页面->点击跳过按钮
        fun clickSkip(planDetail: UserPlanDetail) =
            BuriedPointTracker.buriedPoint("ugc_pgc_fitness_plan_detail", "click") {
                // isRecommend is true only for the two recommended plan types. Any other type,
                // including a null type, gives false.
                val isRecommend = planDetail.type in listOf(
                    PlanType.RECOMMENDED_FOR_ABILITY, PlanType.RECOMMENDED_FOR_NEWBIE
                )
                // For example, RECOMMENDED_FOR_NEWBIE gives "add_later", while a null or other
                // type gives "edit_custom_goal".
                it.put("element_name", if (isRecommend) "add_later" else "edit_custom_goal")
                it.put("plan_id", planDetail.planId?.toString())
                it.put("user_plan_id", planDetail.userPlanId)
                it.put("type_name", planDetail.type?.name)
            }

        //健身计划详情一级页面->跳过按钮后训练计划调整
        fun adjustSchedule(planDetail: UserPlanDetail) =
            BuriedPointTracker.buriedPoint("ugc_pgc_fitness_plan_detail", "click") {
                // The follow-up action after skip, reported with the shared detail-page fields.
                it.put("element_name", "adjust_schedule")
                it.put("plan_id", planDetail.planId?.toString())
                it.put("user_plan_id", planDetail.userPlanId)
                it.put("type_name", planDetail.type?.name)
            }

        //健身计划详情一级页面->休息日变更按钮弹窗展示
        fun restDaySwitchDisplay(planId: Long?, planType: String?, userPlanId: String?) =
            BuriedPointTracker.buriedPointV2("ugc_pgc_fitness_plan_detail", "display") {
                // Unlike the detail-page methods above, it takes loose ids instead of a
                // UserPlanDetail and reports through buriedPointV2. The click in
                // restDaySwitchClick reuses this element_name.
                it.put("element_name", "follow_rest_day")
                // The nullable Long is turned into its string or null, so a missing id is not
                // reported as "null".
                it.put("plan_id", planId?.toString())
                it.put("user_plan_id", userPlanId)
                it.put("type_name", planType)
            }

        //健身计划详情一级页面->休息日变更按钮
        fun restDaySwitchClick(planId: Long?, planType: String?, userPlanId: String?) {
            BuriedPointTracker.buriedPointV2("ugc_pgc_fitness_plan_detail", "click") {
                // Matches restDaySwitchDisplay field for field; only the action differs.
                it.put("element_name", "follow_rest_day")
                it.put("plan_id", planId?.toString())
                it.put("user_plan_id", userPlanId)
                it.put("type_name", planType)
            }
        }

        //健身计划详情一级页面->休息日变更取消按钮
        fun dismissRestDaySwitchClick(planId: Long?, planType: String?, userPlanId: String?) {
            BuriedPointTracker.buriedPointV2("ugc_pgc_fitness_plan_detail", "click") {
                // The cancel button of the rest-day popup. Its fields match
                // confirmRestDaySwitchClick.
                it.put("element_name", "follow_rest_day_cancel")
                it.put("plan_id", planId?.toString())
                it.put("user_plan_id", userPlanId)
                it.put("type_name", planType)
            }
        }

        //健身计划详情一级页面->休息日变更
        fun confirmRestDaySwitchClick(planId: Long?, planType: String?, userPlanId: String?) {
            BuriedPointTracker.buriedPointV2("ugc_pgc_fitness_plan_detail", "click") {
                // The confirm button, set against "follow_rest_day_cancel" in
                // dismissRestDaySwitchClick.
                it.put("element_name", "follow_rest_day_confirm")
                it.put("plan_id", planId?.toString())
                it.put("user_plan_id", userPlanId)
                it.put("type_name", planType)
            }
        }

        fun disPlayPage(planId: Long?) {
            // Reports on the preview page with just element_name and the plan id as a string, or
            // null.
            BuriedPointTracker.buriedPointV2("ugc_pgc_fitness_plan_detail_preview", "display") {
                it.put("element_name", "receive_activate_membership_plan_code")
                it.put("plan_id", planId?.toString())
            }
        }

        fun planDetailConnectDeviceClick() {
            BuriedPointTracker.buriedPointV2("ugc_pgc_fitness_plan_detail_preview", "click") {
                // Only element_name is sent, with no plan ids.
                it.put("element_name", "Sysato_Virgo")
            }
        }

        fun planFinishDialogPageView(planId: String?, userPlanId: String?) {
            // Here planId itself is passed as the first argument, where most methods pass a fixed
            // page key. plan_id is therefore not put as a field.
            BuriedPointTracker.buriedPoint(planId, "display") {
                it.put("element_name", "plan_completion_sharing")
                it.put("user_plan_id", userPlanId)
            }
        }

        fun planFinishDialogAddPlanClick(planId: String?, userPlanId: String?) {
            // Follows the same layout as planFinishDialogPageView, with planId as the first
            // argument and only element_name and user_plan_id as fields.
            BuriedPointTracker.buriedPoint(planId, "click") {
                it.put("element_name", "join_other_fitness_plan")
                it.put("user_plan_id", userPlanId)
            }
        }

        fun planFinishDialogShareClick(planId: String?, userPlanId: String?) {
            // The share button of the completion dialog, using the same layout as the add-plan
            // click.
            BuriedPointTracker.buriedPoint(planId, "click") {
                it.put("element_name", "share")
                it.put("user_plan_id", userPlanId)
            }
        }


        fun planShareWechat(planId: String?) {
            // The share-channel events use the fixed key "plan_completion_sharing" and put plan_id
            // as a field, unlike the completion-dialog events above.
            BuriedPointTracker.buriedPoint("plan_completion_sharing", "click") {
                it.put("plan_id", planId)
                it.put("element_name", "plan_share_wechat")
            }
        }

        fun planAdviserDisplay(planId: String?, userPlanId: String?) {
            // When planId is null, nothing is reported at all.
            planId?.let {
                // The outer it is the non-null planId, used as the first argument. Inside the
                // field lambda, it is that lambda's own parameter, which shadows the plan id.
                BuriedPointTracker.buriedPoint(it, "display") {
                    it.put("element_name", "fitness_adviser_profile")
                    it.put("user_plan_id", userPlanId)
                }
            }

        }

        fun planAdviserClose(planId: String?, userPlanId: String?) {
            planId?.let {
                // The same null guard and shadowed it as planAdviserDisplay, with the "click"
                // action.
                BuriedPointTracker.buriedPoint(it, "click") {
                    it.put("element_name", "fitness_adviser_profile_close")
                    it.put("user_plan_id", userPlanId)
                }
            }

        }

        fun planAdviserSaveQRCode(planId: String?, userPlanId: String?) {
            planId?.let {
                // Uses the same shape as planAdviserClose, differing only in element_name.
                BuriedPointTracker.buriedPoint(it, "click") {
                    it.put("element_name", "fitness_adviser_qr_code_save_button")
                    it.put("user_plan_id", userPlanId)
                }
            }

        }

        fun planShareSaveLocal(planId: String?) {
            BuriedPointTracker.buriedPoint("plan_completion_sharing", "click") {
                // The local-save channel of the completion share sheet, with the same fields as
                // the other channels.
                it.put("plan_id", planId)
                it.put("element_name", "plan_share_save_local")
            }
        }

        fun planShareWeibo(planId: String?) {
            BuriedPointTracker.buriedPoint("plan_completion_sharing", "click") {
                // The weibo channel, identical to planShareWechat apart from element_name.
                it.put("plan_id", planId)
                it.put("element_name", "plan_share_weibo")
            }
        }

        fun planShareMoments(planId: String?) {
            BuriedPointTracker.buriedPoint("plan_completion_sharing", "click") {
                // The moments channel, following the same pattern as the other share channels.
                it.put("plan_id", planId)
                it.put("element_name", "plan_share_moments")
            }
        }

        //健身计划一级详情 屏蔽加入替换计划
        fun clickPlanDetailJoinedMore(planDetail: UserPlanDetail) =
            BuriedPointTracker.buriedPoint("ugc_pgc_fitness_plan_detail", "click") {
                // Sends the shared UserPlanDetail field set for the more icon of a joined plan.
                it.put("element_name", "icon_more")
                it.put("plan_id", planDetail.planId?.toString())
                it.put("user_plan_id", planDetail.userPlanId)
                it.put("type_name", planDetail.type?.name)
            }

        fun clickArrangementCard(planDetail: UserPlanDetail, contentId: String) =
            BuriedPointTracker.buriedPoint("ugc_pgc_fitness_plan_detail", "click") {
                // Adds content_id on top of the shared detail-page fields, so individual cards in
                // the arrangement can be told apart.
                it.put("element_name", "content_card")
                it.put("plan_id", planDetail.planId?.toString())
                it.put("user_plan_id", planDetail.userPlanId)
                it.put("type_name", planDetail.type?.name)
                it.put("content_id", contentId)
            }

        fun clickArrangementMakeUpCard(planDetail: UserPlanDetail, contentId: String) =
            BuriedPointTracker.buriedPoint("ugc_pgc_fitness_plan_detail", "click") {
                // The same payload as clickArrangementCard, including content_id, with the make-up
                // button's element_name.
                it.put("element_name", "start_training_makeup_button")
                it.put("plan_id", planDetail.planId?.toString())
                it.put("user_plan_id", planDetail.userPlanId)
                it.put("type_name", planDetail.type?.name)
                it.put("content_id", contentId)
            }
    }
}
