/*
 * Binds participant rows of the plan result list, plus a "more" row that opens the full
 * participant list. For each participant row it sets the progress text and color, the creator or
 * member tag, the poke and like buttons and the divider. It routes clicks into the base class's
 * poke, like and avatar flows. The three tracking hooks send click events under one page name,
 * with ids and the view model's plan type name. Like state lives on the entity itself, so the
 * success action changes the item and updates the count text directly.
 */
package com.sysato.taurus.ui.main.plan.adapter

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.PlanPracticingListEntity
import com.sysato.taurus.ui.main.plan.activity.PlanParticipatorListActivity
import com.sysato.taurus.ui.main.plan.model.PlanResultModel
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.utils.VibratorManager
import unnamed.BasePracticeBinding
import unnamed.BuriedPointTracker
import unnamed.ItemPlanPracticingMoreBinding
import unnamed.ResourceHelper
import unnamed.SafeClickListener
import unnamed.UserManager
import unnamed.gone
import unnamed.visible

class ProcessingTopUserAdapter(viewModel: PlanResultModel) :
    PlanUserBaseAdapter<Any, PlanResultModel>(viewModel) {

    override fun clickAvatarPoint(item: PlanPracticingListEntity) {
        BuriedPointTracker.buriedPointV2("ugc_pgc_fitness_plan_detail", "click") {
            it.put("element_name", "user_name")
            it.put("clicked_account_id", item.accountId)
            // Status maps to a code, e.g. PROCESSING gives "2"; an unknown status gives an empty
            // string here.
            it.put("clicked_state", when (item.status) {
                "REST" -> "0"
                "PENDING" -> "1"
                "PROCESSING" -> "2"
                "COMPLETED" -> "3"
                else -> ""
            })
            // Same mapping on the same item status, but an unknown status gives "NULL" instead of
            // an empty string.
            it.put("clicker_status", when (item.status) {
                "REST" -> "0"
                "PENDING" -> "1"
                "PROCESSING" -> "2"
                "COMPLETED" -> "3"
                else -> "NULL"
            })
            it.put("plan_id", item.planId.toString())
            it.put("user_plan_id", item.userPlanId.toString())
            it.put("type_name", viewModel.userPlanDetail.type?.name)
        }
    }

    override fun clickLikePoint(item: PlanPracticingListEntity) {
        BuriedPointTracker.buriedPointV2("ugc_pgc_fitness_plan_detail", "click") {
            it.put("element_name", "training_like_button")
            it.put("training_liked_account_id", item.accountId)
            // GROUP_MEMBER is sent as "-1", any other relationship as "0".
            it.put("training_liked_relation", if (item.relationship == "GROUP_MEMBER") "-1" else "0")
            it.put("training_liked_times", item.completedCourseCount.toString())
            // This runs from the like success action, so the count already includes the change
            // just made.
            it.put("training_liked_number", item.likedCount.toString())
            it.put("plan_id", item.planId.toString())
            it.put("user_plan_id", item.userPlanId.toString())
            it.put("type_name", viewModel.userPlanDetail.type?.name)
        }
    }

    override fun clickPokePoint(item: PlanPracticingListEntity) {
        BuriedPointTracker.buriedPointV2("ugc_pgc_fitness_plan_detail", "click") {
            it.put("element_name", "plan_poke_button")
            it.put("poke_account_id", item.accountId)
            // GROUP_MEMBER is sent as "1" here, any other relationship as "0".
            it.put("poke_relation", if (item.relationship == "GROUP_MEMBER") "1" else "0")
            it.put("poke_data", item.completedCourseCount.toString())
            it.put("plan_id", item.planId.toString())
            it.put("user_plan_id", item.userPlanId.toString())
            it.put("type_name", viewModel.userPlanDetail.type?.name)
        }
    }

    override fun onBindBinding(
        binding: ViewDataBinding,
        variableId: Int,
        layoutRes: Int,
        position: Int,
        item: Any?
    ) {
        // The library's default binding runs first, and the manual view setup below then adds to
        // it.
        super.onBindBinding(binding, variableId, layoutRes, position, item)
        if (binding is BasePracticeBinding && item is PlanPracticingListEntity) {
            val data = item
            // A plan with no courses shows no progress text. Otherwise the text is formatted from
            // progressingDay and planDays, with one color when isCompleted is true and another
            // otherwise.
            if (data.courseCount != 0) {
                binding.tvProgress.text = ResourceHelper.getString(R.string.practicing_progressing_day, data.progressingDay, data.planDays)
                binding.tvProgress.setTextColor(
                    if (data.isCompleted()) {
                        ResourceHelper.getColor(R.color.color_18af4c)
                    } else {
                        ResourceHelper.getColor(R.color.color_FC7E40)
                    }
                )
            } else {
                // Cleared explicitly because a recycled view may still hold another row's text.
                binding.tvProgress.text = ""
            }

            // At most one tag shows; the else branch hides both, so recycled rows lose stale tags.
            when (data.relationship) {
                "UGC_AUTHOR" -> {
                    binding.tvCreatorTag.visible()
                    binding.tvMemberTag.gone()
                }
                "GROUP_MEMBER" -> {
                    binding.tvCreatorTag.gone()
                    binding.tvMemberTag.visible()
                }
                else -> {
                    binding.tvCreatorTag.gone()
                    binding.tvMemberTag.gone()
                }
            }

            // The poke button is hidden on the signed-in user's own row.
            val isOwner = data.accountId == UserManager.getInstance().personalInfo.accountId
            if (isOwner) {
                binding.lavPoke.gone()
            } else {
                binding.lavPoke.visible()
            }

            binding.lavPoke.apply {
                setOnClickListener(SafeClickListener {
                    // When poking is disabled, only a tip is shown, with no vibration, animation
                    // or request.
                    if (!data.pokeEnabled) {
                        ToastUtils.showToast(R.string.plan_poke_disable_tips)
                    } else {
                        // Reuses the shared manager, creating it from the clicked view's context
                        // on the first poke.
                        val manager = vibratorManager ?: VibratorManager(it.context)
                        manager.vibrate(20)
                        this@ProcessingTopUserAdapter.vibratorManager = manager
                        // The animation starts before the request is sent, so it plays whether or
                        // not the poke succeeds.
                        this.playAnimation()
                        pokeUser(data)
                    }
                })
            }
            binding.lavLike.apply {
                // Sets the like frame from the entity so recycled views show the right state: the
                // end frame when liked, the start frame otherwise.
                this.progress = if (data.currentUserLiked) 1f else 0f
                setOnClickListener(SafeClickListener {
                    // The target is read at click time from the entity, which changes only after a
                    // successful request. Taps made while a request is pending therefore send the
                    // same target.
                    val targetLike = !data.currentUserLiked
                    toggleLike(targetLike, data, {
                        data.currentUserLiked = targetLike
                        if (targetLike) {
                            // E.g. a count of 4 becomes 5 and the animation plays; unliking brings
                            // it back to 4, stops the animation and resets to the start frame.
                            data.likedCount += 1
                            this.playAnimation()
                        } else {
                            data.likedCount -= 1
                            this.cancelAnimation()
                            this.progress = 0f
                        }
                        // Updates the text in place instead of rebinding the row.
                        binding.tvLikeCount.text = data.getLikeCount()
                        clickLikePoint(data)
                    })
                })
            }
            // Hides the divider under the last row only, e.g. the row at position 4 when there are
            // 5 items.
            if (itemCount == 1 || position == itemCount - 1) {
                binding.line.gone()
            } else {
                binding.line.visible()
            }
            binding.ivAvatar.setOnClickListener(SafeClickListener {
                onAvatarClicked(data)
            })
        }else if (binding is ItemPlanPracticingMoreBinding) {
            // The "more" row opens the participant list, passing the plan id as a string under
            // "id"; if planId is null, a null string is passed.
            binding.root.setOnClickListener(SafeClickListener {
                viewModel.startActivity(PlanParticipatorListActivity::class.java, Bundle().apply {
                    putString("id", viewModel.userPlanDetail.planId?.toString())
                })
            })
        }
    }
}
