/*
 * Binds rows of a plan's list of practicing participants, on top of a base adapter that supplies
 * the like, poke and avatar actions. Each bind fills the progress text, role tag, poke and like
 * buttons and divider from one PlanPracticingListEntity. The click lambdas change that same
 * entity, so a later rebind shows the new state. The three overridden hooks log events through
 * PlanParticipatorListLogModel, tagged with the view model's planId.
 */
package com.sysato.taurus.ui.main.plan.adapter

import androidx.databinding.ViewDataBinding
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.PlanPracticingListEntity
import com.sysato.taurus.ui.main.plan.model.PlanParticipatorListLogModel
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.utils.VibratorManager
import unnamed.ItemPlanPracticingBinding
import unnamed.PlanPracticeViewModel
import unnamed.SafeClickListener2
import unnamed.ResourceHelper
import unnamed.UserManager
import unnamed.gone
import unnamed.visible

class ProcessingAdapter(
    viewModel: PlanPracticeViewModel
) : PlanUserBaseAdapter<PlanPracticingListEntity, PlanPracticeViewModel>(viewModel) {

    override fun onBindBinding(
        binding: ViewDataBinding,
        viewType: Int,
        actualLayoutRes: Int,
        position: Int,
        item: PlanPracticingListEntity?
    ) {
        super.onBindBinding(binding, viewType, actualLayoutRes, position, item)

        // Other row layouts, or a null item, get only the base class binding.
        if (binding is ItemPlanPracticingBinding && item != null) {
            //训练日信息
            if (item.courseCount != 0) {
                val totalDayStr = item.planDays
                // Passes progressingDay and then planDays to the format string. Completed items
                // use colour co5, others co18. When courseCount is zero the label is cleared so a
                // recycled row shows no old text.
                binding.tvProgressDay.text =
                    ResourceHelper.getString(R.string.plan_operation_now_status, item.progressingDay, totalDayStr)
                binding.tvProgressDay.setTextColor(if (item.isCompleted()) ResourceHelper.getColor(R.color.co5) else ResourceHelper.getColor(R.color.co18))
            } else binding.tvProgressDay.text = ""

            // Any other relationship value, null included, hides both tags.
            when (item.relationship) {
                "UGC_AUTHOR" -> {
                    //计划创建者
                    binding.tvCreatorTag.visible()
                    binding.tvMemberTag.gone()
                }
                "GROUP_MEMBER" -> {
                    //小组成员
                    binding.tvCreatorTag.gone()
                    binding.tvMemberTag.visible()
                }
                else -> {
                    //普通用户
                    binding.tvCreatorTag.gone()
                    binding.tvMemberTag.gone()
                }
            }

            //戳他
            val pokeView = binding.lavPoke
            // The viewer's own row hides the poke button, but the click listener below is still
            // attached.
            if (item.accountId == UserManager.getInstance().personalInfo.accountId) {
                //自己
                pokeView.gone()
            } else {
                pokeView.visible()
            }
            pokeView.setOnClickListener(SafeClickListener2 {
                when {
                    // When poking is not enabled, only a toast is shown, with no vibration,
                    // animation or request.
                    !item.pokeEnabled -> {
                        ToastUtils.showToast(R.string.plan_poke_already)
                    }
                    else -> {
                        // The vibrator helper is created on the first allowed poke from the
                        // clicked view's context and reused after that.
                        if (vibratorManager == null) {
                            vibratorManager = VibratorManager(it.getContext())
                        }
                        vibratorManager?.vibrate(20)
                        pokeView.playAnimation()
                        pokeUser(item)
                    }
                }
            })

            //点赞
            val likeView = binding.lavLike
            // Restores the like state without playing the animation: liked rows jump to the final
            // frame, others stay at the first.
            likeView.progress = if (item.currentUserLiked) 1.0f else 0.0f
            likeView.setOnClickListener(SafeClickListener2 {
                // The new state is read from the entity at click time, so repeated clicks
                // alternate between like and unlike.
                val likeStatus = !item.currentUserLiked
                toggleLike(likeStatus, item) {
                    // The entity fields, count text and animation change only inside the callback
                    // given to toggleLike, so the row follows what that call decides.
                    item.currentUserLiked = likeStatus
                    if (likeStatus) {
                        item.likedCount++
                        likeView.playAnimation()
                    } else {
                        item.likedCount--
                        likeView.cancelAnimation()
                        // Cancelling and then setting progress to zero returns the icon to its
                        // unliked first frame.
                        likeView.progress = 0.0f
                    }
                    binding.tvLikeCount.setText(item.getLikeCount())
                    clickLikePoint(item)
                }
            })

            //设置分割线显示状态
            if (itemCount == 1 || position == itemCount - 1) {
                //只有一个item或者最后一个item不需要分隔线
                binding.line.gone()
            } else {
                binding.line.visible()
            }

            //头像点击
            binding.ivAvatar.setOnClickListener(SafeClickListener2 {
                onAvatarClicked(item)
            })
        }
    }

    override fun clickAvatarPoint(item: PlanPracticingListEntity) {
        // mineEntity is read from PlanPracticeViewModel's companion, not from this adapter's
        // viewModel instance.
        PlanParticipatorListLogModel.clickAvatar(
            item.accountId, item.status,
            PlanPracticeViewModel.mineEntity, viewModel.planId
        )
    }

    override fun clickLikePoint(item: PlanPracticingListEntity) {
        PlanParticipatorListLogModel.clickLikeTraining(item, viewModel.planId)
    }

    override fun clickPokePoint(item: PlanPracticingListEntity) {
        PlanParticipatorListLogModel.clickStampButton(item, viewModel.planId)
    }
}
