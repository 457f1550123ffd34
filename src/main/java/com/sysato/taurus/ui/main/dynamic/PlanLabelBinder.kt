/*
 * Fills the shared course label layout for a plan. The plan icon is shown and the prospectus icon
 * hidden, then one of three sets of content is bound: default empty-state texts, feedback
 * progress, or a participant count with the latest avatar. The plan-label click handler is
 * attached in every branch.
 */
package com.sysato.taurus.ui.main.dynamic

import com.sysato.taurus.R
import com.sysato.taurus_common.datasource.entity.DynamicInfo
import unnamed.CourseLabelBinding
import unnamed.ResourceHelper
import unnamed.gone
import unnamed.load
import unnamed.visible

/** 填充计划标签: 无计划空态 / 计划反馈 / 普通计划, 并绑定点击事件. */
internal class PlanLabelBinder(
    private val info: DynamicInfo.EntityInfo,
    private val cardView: DynamicsCardView,
) : (CourseLabelBinding) -> Unit {

    override fun invoke(binding: CourseLabelBinding) {
        binding.dynamicPlanIcon.visible()
        binding.dynamicProspectusIcon.gone()
        val planInfo = info.planInfo
        if (planInfo == null) {
            binding.titleText.setText(R.string.strings_dynamic_tag_plan_title_default)
            binding.statusText.setText(R.string.strings_dynamics_and_friends_dynamic_tag_participants_default)
            binding.dynamicPlanIcon.load(R.drawable.ic_workout_tag)
            binding.iovPlanInfo.gone()
        } else {
            binding.titleText.text = planInfo.planName
            // For a feedback entry with planDay 3 and completePlanTimes 2, the text reads "计划第 3 天
            // • 第 2 次完成计划"; with zero completions, only the day is shown.
            val isFeedback = info.entityType == "PLAN_FEEDBACK"
            if (isFeedback) {
                binding.statusText.text =
                    if (info.planInfo!!.completePlanTimes > 0)
                        "计划第 ${info.planInfo?.planDay} 天 • 第 ${info.planInfo?.completePlanTimes} 次完成计划"
                    else
                        "计划第 ${info.planInfo?.planDay} 天"
            } else {
                binding.statusText.text =
                    if ((planInfo.joinedCount ?: 0L) > 0L)
                        ResourceHelper.getString(
                            R.string.strings_dynamics_and_friends_dynamic_tag_participants,
                            planInfo.joinedCount.toString(),
                        )
                    else {
                        binding.iovPlanInfo.gone()
                        ResourceHelper.getString(R.string.strings_dynamics_and_friends_dynamic_tag_participants_default)
                    }
                // The latest avatar is still added when present, even if the strip was hidden
                // above.
                planInfo.latestJoinedAvatar?.let { binding.iovPlanInfo.addAvatar(it) }
            }
            binding.dynamicPlanIcon.load(planInfo.getFirstUrl().orEmpty())
        }
        cardView.setClickPlanLabelEvent(binding.root)
    }
}
