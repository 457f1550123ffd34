/*
 * Reports taps on the plan participant lists and plan detail screens through
 * BuriedPointTracker.buriedPointV2, with one method for each tapped element. Each method passes a
 * page key, the action "click" and a lambda that fills in the event's parameters. Nullable plan
 * ids are sent as planId?.toString(), so a null id reaches put as null. The object keeps no state,
 * so its methods can be called in any order.
 */
package com.sysato.taurus.ui.main.plan.model

import com.sysato.taurus.ui.main.datasource.entity.PlanPracticedListEntity
import com.sysato.taurus.ui.main.datasource.entity.PlanPracticingListEntity
import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail

import unnamed.BuriedPointTracker

object PlanParticipatorListLogModel {

    fun clickAvatar(
        accountId: String,
        status: String,
        mineEntity: PlanPracticingListEntity?,
        planId: Long?
    ) {
        BuriedPointTracker.buriedPointV2("plan_training_number", "click") {
            it.put("element_name", "user_name")
            it.put("clicked_account_id", accountId)
            // The tapped user's status is sent as a code: COMPLETED gives "3", PROCESSING "2",
            // PENDING "1" and REST "0". Any other status sends an empty string, so "PENDING" is
            // reported as "1".
            it.put(
                "clicked_state", when (status) {
                    "COMPLETED" -> "3"
                    "PROCESSING" -> "2"
                    "PENDING" -> "1"
                    "REST" -> "0"
                    else -> ""
                }
            )
            // The tapping user's own status uses the same codes, but a null mineEntity, a null
            // status or an unknown status sends the literal "NULL" instead of an empty string.
            it.put(
                "clicker_status", when (mineEntity?.status) {
                    "COMPLETED" -> "3"
                    "PROCESSING" -> "2"
                    "PENDING" -> "1"
                    "REST" -> "0"
                    else -> "NULL"
                }
            )
            it.put("plan_id", planId?.toString())
        }
    }

    fun clickGotoParticipator(detailEntity: UserPlanDetail) {
        BuriedPointTracker.buriedPointV2("ugc_pgc_fitness_plan_detail_preview", "click") {
            it.put("element_name", "joined_number_button")
            // The checks run in order, so the first true one wins. Progressing gives "1", canceled
            // "2" and completed "3"; a plan in none of these states gives "0".
            it.put("joined_status", when {
                detailEntity.planProgressing() -> "1"
                detailEntity.planCanceled() -> "2"
                detailEntity.planCompleted() -> "3"
                else -> "0"
            })
            it.put("plan_id", detailEntity.planId.toString())
            it.put("joined_number", detailEntity.joinCount.toString())
            it.put("type_name", detailEntity.type?.name)
        }
    }

    fun clickLikeTraining(item: PlanPracticingListEntity, planId: Long?) {
        BuriedPointTracker.buriedPointV2("plan_training_number", "click") {
            it.put("element_name", "training_like_button")
            it.put("training_liked_account_id", item.accountId)
            // The relation is "-1" only when relationship equals "GROUP_MEMBER"; every other
            // value, null included, gives "0".
            it.put("training_liked_relation", "${if (item.relationship == "GROUP_MEMBER") -1 else 0}")
            it.put("training_liked_times", "${item.completedCourseCount}")
            it.put("training_liked_number", "${item.likedCount}")
            it.put("plan_id", planId?.toString())
        }
    }

    fun clickLikeTrained(item: PlanPracticedListEntity, planId: Long?) {
        BuriedPointTracker.buriedPointV2("plan_training_number", "click") {
            it.put("element_name", "trained_liked_button")
            it.put("training_liked_account_id", item.accountId)
            it.put(
                "training_liked_relation",
                "${if (item.relationship == "GROUP_MEMBER") -1 else 0}"
            )
            // For the practiced list, frequency comes from completedPlanCount and the time is the
            // raw trainingMillis value, sent without conversion.
            it.put("trained_liked_frequency", "${item.completedPlanCount}")
            it.put("training_liked_time", "${item.trainingMillis}")
            it.put("training_liked_number", "${item.likedCount}")
            it.put("plan_id", planId?.toString())
        }
    }

    fun clickStampButton(item: PlanPracticingListEntity, planId: Long?) {
        BuriedPointTracker.buriedPointV2("plan_training_number", "click") {
            it.put("element_name", "plan_poke_button")
            it.put("poke_account_id", item.accountId)
            // Here GROUP_MEMBER is sent as "1", while the two like events send "-1" for the same
            // relationship.
            it.put("poke_relation", "${if (item.relationship == "GROUP_MEMBER") 1 else 0}")
            it.put("poke_data", "${item.completedCourseCount}")
            it.put("plan_id", planId?.toString())
        }
    }

    /**
     * Unlike the other methods, planId here is a non-null String and is sent unchanged.
     */
    fun clickTab(training: Boolean, planId: String) {
        BuriedPointTracker.buriedPointV2("plan_training_number", "click") {
            it.put(
                "element_name", when {
                    training -> "training_tab"
                    else -> "trained_tab"
                }
            )
            it.put("plan_id", planId)
        }
    }

    fun clickTrainDay(day: Int, isToday: Boolean?, planId: Long?, userPlanId: String?, typeName: String?) {
        BuriedPointTracker.buriedPointV2("ugc_pgc_fitness_plan_detail", "click") {
            it.put("element_name", "appoint_train_day")
            it.put("training_day", day.toString())
            it.put(
                "is_toady", when (isToday) {
                    true -> "1"
                    else -> "0"
                }
            )
            it.put("plan_id", planId?.toString())
            it.put("user_plan_id", userPlanId)
            it.put("type_name", typeName)
        }
    }
}
