/*
 * Fills a StageRankBinding from one course-schedule entry when invoked. It loads the preview image
 * and picks the subtitle text and colour from the room status. It sets the footer to the schedule
 * name and the title from the joined avatars, and it makes the whole card open the schedule detail
 * page.
 */
package com.sysato.taurus.ui.main.dynamic

import com.sysato.taurus.R
import com.sysato.taurus_common.datasource.entity.DynamicInfo
import com.sysato.taurus_common.datasource.entity.RoomStatus
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.DateFormatter
import unnamed.ResourceHelper
import unnamed.SafeClickListener2
import unnamed.StageRankBinding
import unnamed.gone
import unnamed.loadDefault
import unnamed.visible

class CourseInfoBinder(private val info: DynamicInfo.ContentScheduleInfo) :
    (StageRankBinding) -> Unit {

    override fun invoke(binding: StageRankBinding) {
        // Hidden first on every bind, so only the CREATED or STARTED branch below leaves it
        // visible.
        binding.lottieIcon.gone()
        loadDefault(
            binding.previewImage,
            info.overview,
            placeHolder = R.drawable.icon_live_room_default
        )

        val subtitle = binding.subtitleText
        // Any status other than INIT, END, CREATED or STARTED leaves the subtitle's text and
        // colour as they were.
        when (info.status) {
            RoomStatus.INIT -> {
                subtitle.setTextColor(ResourceHelper.getColor(R.color.text_color_2))
                subtitle.text = DateFormatter.formatLiveTime(info.expectStartTime)
            }
            RoomStatus.END -> {
                subtitle.setTextColor(ResourceHelper.getColor(R.color.text_color_4))
                subtitle.text = ResourceHelper.getString(R.string.livestream_has_ended1)
            }
            RoomStatus.CREATED,
            RoomStatus.STARTED,
            -> {
                binding.lottieIcon.visible()
                subtitle.setTextColor(ResourceHelper.getColor(R.color.white))
                subtitle.text = ResourceHelper.getString(R.string.in_live)
            }
            else -> Unit
        }

        binding.footerText.text = info.scheduleName

        val latestJoinedAvatar = info.latestJoinedAvatar
        // With a null or empty avatar list, no avatars are added and a fixed invitation title is
        // shown. Otherwise the list is known to be non-empty, so the !! below holds.
        if (latestJoinedAvatar.isNullOrEmpty()) {
            binding.titleText.text = ResourceHelper.getString(R.string.be_the_first_to_join_then_)
        } else {
            binding.ivOverlap.addAvatarNum(latestJoinedAvatar!!, allAvatarCount = info.joinedCount)
            binding.titleText.text = info.getReservedTip()
        }

        binding.root.setOnClickListener(SafeClickListener2 {
            TaurusRouter.open(
                it.context,
                "sysato://flutter/burning_detail_page?id=${info.scheduleId}"
            )
        })
    }
}
