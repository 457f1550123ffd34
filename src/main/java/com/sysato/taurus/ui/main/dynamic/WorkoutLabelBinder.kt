/*
 * Binds a workout group into the workout label. With no group, it shows a default title, count and
 * icon; otherwise it shows the group name, a member count text, the group avatar with rounded
 * corners and the latest joiner's avatar. The workout-label click handler is attached in both
 * branches.
 */
package com.sysato.taurus.ui.main.dynamic

import com.sysato.taurus.R
import com.sysato.taurus_common.datasource.entity.DynamicInfo
import unnamed.ResourceHelper
import unnamed.WorkoutLabelBinding
import unnamed.dpF
import unnamed.gone
import unnamed.load
import unnamed.visible

/** 填充 workout 标签的群组信息 / 默认空态, 绑定点击事件. */
internal class WorkoutLabelBinder(
    private val info: DynamicInfo.EntityInfo,
    private val cardView: DynamicsCardView,
) : (WorkoutLabelBinding) -> Unit {

    override fun invoke(binding: WorkoutLabelBinding) {
        val groupInfo = info.groupInfo
        if (groupInfo == null) {
            binding.workoutTitle.text = ResourceHelper.getString(
                R.string.strings_dynamics_and_friends_share_workout_title_default)
            binding.workoutMemberCount.text = ResourceHelper.getString(
                R.string.strings_dynamics_and_friends_share_workout_participants_default)
            binding.dynamicWorkoutIcon.load(R.drawable.ic_workout_tag)
            binding.iovWorkoutInfo.gone()
        } else {
            binding.workoutTitle.text = groupInfo.groupName
            // The strip is shown first so that the 0-member case below can hide it again.
            binding.iovWorkoutInfo.visible()
            // A count of 0 leaves the member text empty, 1 uses the singular string, and any other
            // value, such as 5, is formatted into the plural string.
            val countText = when (groupInfo.memberCount) {
                0 -> {
                    binding.iovWorkoutInfo.gone()
                    ""
                }
                1 -> ResourceHelper.getString(
                    R.string.strings_dynamics_and_friends_share_workout_single_participants,
                )
                else -> ResourceHelper.getString(
                    R.string.strings_dynamics_and_friends_share_workout_participants,
                    groupInfo.memberCount,
                )
            }
            binding.workoutMemberCount.text = countText
            // The placeholder shows the default workout icon until the group avatar loads, with 4
            // dp corner rounding.
            binding.dynamicWorkoutIcon.load(
                groupInfo.groupAvatar,
                placeholder = R.drawable.ic_workout_tag,
                radius = 4.dpF,
            )
            // An avatar is added only when one is present. The strip is made visible above unless
            // there are 0 members.
            groupInfo.latestJoinAvatar?.let { avatar ->
                binding.iovWorkoutInfo.addAvatar(avatar)
            }
        }
        cardView.setClickWorkoutLabelEvent(binding.root)
    }
}
