/*
 * Binds a recurring workout invitation into the shared course label layout. It swaps to the
 * prospectus icon, chooses a closed, multi-member or plain invitation text, and uses the
 * plan-label click handler.
 */
package com.sysato.taurus.ui.main.dynamic

import com.sysato.taurus.R
import com.sysato.taurus_common.datasource.entity.DynamicInfo
import unnamed.CourseLabelBinding
import unnamed.gone
import unnamed.load
import unnamed.visible

/** 循环约练邀请标签渲染: 已失效态 / 多人邀请态 / 邀请态. */
internal class ProspectusLabelBinder(
    private val info: DynamicInfo.EntityInfo,
    private val cardView: DynamicsCardView,
) : (CourseLabelBinding) -> Unit {

    override fun invoke(binding: CourseLabelBinding) {
        binding.dynamicPlanIcon.gone()
        binding.dynamicProspectusIcon.visible()
        if (info.prospectusInfo?.status == "CLOSED") {
            binding.titleText.text = "循环约练邀请链接"
            binding.statusText.text = "已失效"
            binding.iovPlanInfo.gone()
            binding.dynamicProspectusIcon.load(R.drawable.ic_dynamics_prospectus_invalid)
        } else {
            binding.titleText.text = info.prospectusInfo?.prospectusName
            val joined = info.prospectusInfo?.joinedCount
            // Only counts above 1 name the number, so 3 gives "3位成员邀你加入循环约练"; null, 0 or 1 give
            // the plain invitation.
            binding.statusText.text = if (joined != null && joined > 1) {
                "${info.prospectusInfo?.joinedCount}位成员邀你加入循环约练"
            } else {
                "邀你加入循环约练"
            }
            // The avatar strip is made visible only when a latest avatar exists.
            info.prospectusInfo?.latestJoinedAvatar?.let {
                binding.iovPlanInfo.addAvatar(it)
                binding.iovPlanInfo.visible()
            }
            binding.dynamicProspectusIcon.load(R.drawable.ic_dynamics_prospectus)
        }
        cardView.setClickPlanLabelEvent(binding.root)
    }
}
