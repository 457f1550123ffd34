/*
 * Binds each row of participants who finished a plan: a count summary, the end date, a creator or
 * member tag, a like toggle with its count, a divider and an avatar link. A like tap goes through
 * planLike, which calls CourseApi and, only on success, flips the item's liked state and count,
 * updates the animation and logs the click. An avatar tap opens the personal home page from the
 * current activity and logs the click with the view model's plan id.
 */
package com.sysato.taurus.ui.main.plan.adapter

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import com.sysato.taurus.R
import com.sysato.taurus.ui.main.datasource.entity.PlanPracticedListEntity
import com.sysato.taurus.ui.main.plan.model.PlanParticipatorListLogModel
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.ApiCallback
import unnamed.AppManager
import unnamed.CourseApi
import unnamed.PlanPracticeViewModel
import unnamed.ItemPlanPracticedBinding
import unnamed.ResourceHelper
import unnamed.RoleUtils
import unnamed.SafeClickListener
import unnamed.gone
import unnamed.visible

class FinishedAdapter(val viewModel: PlanPracticeViewModel) : BindingRecyclerViewAdapter<PlanPracticedListEntity>() {

    /**
     * Created once per adapter on first use and formats dates as year, month and day with Chinese
     * unit characters.
     */
    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
    }

    /**
     * An endTime of 0 shows an empty string; other values are formatted as epoch milliseconds.
     */
    private fun getTime(endTime: Long) = if(endTime != 0L) dateFormat.format(endTime) else ""

    @SuppressLint("SetTextI18n")
    override fun onBindBinding(
        binding: ViewDataBinding,
        variableId: Int,
        layoutRes: Int,
        position: Int,
        item: PlanPracticedListEntity
    ) {
        super.onBindBinding(binding, variableId, layoutRes, position, item)
        val b = binding as ItemPlanPracticedBinding
        item.let {
            // Until a whole plan is completed the row shows completed courses out of the total;
            // after that it shows completed plans and training time in whole minutes, for example
            // 150000 ms becomes 2.
            b.tvCountInfo.text = if(it.completedPlanCount < 1){
                ResourceHelper.getString(R.string.plan_completed_courses_count, it.completedCourseCount, it.courseCount)
            }else{
                ResourceHelper.getString(R.string.plan_completed_plans_count, it.completedPlanCount, it.trainingMillis / 60000L)
            }
            b.tvTime.text = getTime(it.endTime)
            // Any relationship other than these two hides both tags, so a recycled row does not
            // keep an old tag.
            when (it.relationship) {
                "UGC_AUTHOR" -> {
                    b.tvCreatorTag.visible()
                    b.tvMemberTag.gone()
                }
                "GROUP_MEMBER" -> {
                    b.tvCreatorTag.gone()
                    b.tvMemberTag.visible()
                }
                else -> {
                    b.tvCreatorTag.gone()
                    b.tvMemberTag.gone()
                }
            }
            // Sets the Lottie frame directly without playing it: 1 is the liked end frame, 0 the
            // start.
            b.lottieLike.progress = if(it.currentUserLiked) 1f else 0f
            b.lottieLike.setOnClickListener(SafeClickListener {
                // The request asks for the opposite of the current state; the item changes only in
                // the success callback, so a failed request leaves the row as it was.
                val like = !item.currentUserLiked
                planLike(like,item) {
                    item.currentUserLiked = like
                    if(like){
                        item.likedCount = item.likedCount + 1
                        b.lottieLike.playAnimation()
                    }else{
                        item.likedCount = item.likedCount - 1
                        b.lottieLike.cancelAnimation()
                        // Cancelling stops an animation that may still be playing, and progress 0
                        // shows the unliked frame.
                        b.lottieLike.progress = 0f
                    }
                    b.tvLikeCount.text = item.getLikeCount()
                    PlanParticipatorListLogModel.clickLikeTrained(item,viewModel.planId)
                }

            })
            // Draws a divider under every row except the last, so a one-row list has none; with 3
            // rows, positions 0 and 1 show it and 2 hides it.
            if (itemCount != 1 && position != itemCount - 1) {
                b.line.visible()
            } else {
                b.line.gone()
            }
            b.ivAvatar.setOnClickListener(SafeClickListener {
                gotoHomePage(item)
            })
        }
    }

    private fun gotoHomePage(item: PlanPracticedListEntity){
        // Navigation is skipped when no activity is current, but the avatar click is still logged.
        AppManager.getAppManager().currentActivity()?.let {
            RoleUtils.gotoPersonalHomePage(it, item.accountRoles, item.accountId)
        }
        PlanParticipatorListLogModel.clickAvatar(item.accountId,"COMPLETED",PlanPracticeViewModel.mineEntity,viewModel.planId)
    }

    /**
     * Sends a like or unlike for the participant given by accountId and planId, together with
     * hasCompletedPlan. The callback passes the view model to ApiCallback, returns true from
     * isShowDialog and isShowToast, and runs callback only from onSuccess.
     */
    fun planLike(like: Boolean, item: PlanPracticedListEntity, callback: () -> Unit){
        CourseApi
            .planPracticedLike(like,item.accountId,item.planId,item.hasCompletedPlan,object : ApiCallback<Any?>(viewModel){
                override fun onSuccess(data: Any?) {
                    super.onSuccess(data)
                    callback()
                }
                override fun isShowDialog(): Boolean = true
                override fun isShowToast(): Boolean = true
            })
    }

}
