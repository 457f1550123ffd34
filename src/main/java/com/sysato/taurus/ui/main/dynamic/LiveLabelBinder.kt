/*
 * Binds a live-stream entity into a LiveLabelBinding: its name, a cover from the first overview
 * image, and, when a start time and status exist, a status badge with a category background. The
 * badge text and background depend on the status string, and the whole label is wired to the
 * card's course-label click handler at the end.
 */
package com.sysato.taurus.ui.main.dynamic

import com.sysato.taurus.R
import com.sysato.taurus_common.datasource.entity.DynamicInfo
import unnamed.DateFormatter
import unnamed.GlideImageLoader
import unnamed.LiveLabelBinding
import unnamed.ResourceHelper
import unnamed.StringUtils2
import unnamed.getSafe
import unnamed.visible

/** 填充直播标签 — cover / 标题 / 状态标签 / 分类角标. */
internal class LiveLabelBinder(
    private val info: DynamicInfo.EntityInfo,
    private val cardView: DynamicsCardView,
) : (LiveLabelBinding) -> Unit {

    override fun invoke(binding: LiveLabelBinding) {
        binding.courseName.text = info.name
        if (!(info.detailOverviews.isNullOrEmpty())) {
            GlideImageLoader.loadDefault(binding.ivCover, info.detailOverviews.getSafe(0))
        }
        // Without a positive entity time and a non-empty status, the live info block is not
        // touched here.
        if (info.entityTime > 0 && !StringUtils2.isEmpty(info.entityStatus)) {
            if (!info.categoryCodes.isNullOrEmpty()) {
                binding.liveCategoryTag.setBackgroundResource(cardView.liveBg(info.categoryCodes.getSafe(0)))
            }
            binding.clLiveInfo.visible()
            binding.liveStatusText.text =
                when (info.entityStatus) {
                    "WAITING" -> {
                        binding.clLiveInfo.setBackgroundResource(R.drawable.ic_ll_dynamics_live_wait)
                        DateFormatter.formatLiveTime(info.entityTime)
                    }
                    "LIVING" -> {
                        binding.aniLiving.visible()
                        binding.clLiveInfo.setBackgroundResource(R.drawable.ic_ll_dynamics_live_wait)
                        ResourceHelper.getString(R.string.strings_dynamic_tip_live_wait)
                    }
                    else -> {
                        binding.clLiveInfo.setBackgroundResource(R.drawable.ic_ll_dynamics_live_done)
                        ResourceHelper.getString(R.string.strings_dynamic_tip_live_done)
                    }
                }
        }
        // The click handler is set in every case, even when no live info was shown.
        cardView.setClickCourseLabelEvent(binding.root)
    }
}
