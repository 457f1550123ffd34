/*
 * Shows a team's members as a list, one row each, with a creator badge, a like animation and a
 * like count. It also opens a member's profile page. The constructor copies the given members into
 * memberList and logs a display event. The adapter then binds each row. A like tap calls
 * upVoteRecord, which goes through TaurusRepository, and only the success callback flips the
 * member's local like state. So the shown count changes only after the server call succeeds.
 */
package com.sysato.taurus.ui.summary.model.item

import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.TrainingTeam
import com.sysato.taurus.ui.summary.model.CourseSummaryModel
import com.sysato.taurus_base.utils.ToastUtils
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.ApiCallback
import unnamed.AppManager
import unnamed.BuriedPointTracker
import unnamed.RoleUtils
import unnamed.SafeClickListener2
import unnamed.TaurusRepository
import unnamed.TeamMemberBinding
import unnamed.gone
import unnamed.visible

class TeamPerformanceItemModel(members: List<TrainingTeam.Member>, summaryModel: CourseSummaryModel) : AbstractSummaryItemModel(summaryModel) {

    /**
     * Observable list that the binding adapter draws from; it is filled once, in init.
     */
    val memberList = ObservableArrayList<TrainingTeam.Member>()
    val itemBinding = ItemBinding.of<TrainingTeam.Member>(BR.item, R.layout.item_course_summary_team_performance)
    val adapter = object : BindingRecyclerViewAdapter<TrainingTeam.Member>() {

        override fun onBindBinding(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: TrainingTeam.Member?) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            // Rows whose binding is not a TeamMemberBinding get only the default binding, with no
            // listeners.
            if (binding is TeamMemberBinding) {
                item?.also { member ->
                    if (member.accountId != null && member.accountId == summaryModel.courseSummary.trainingTeam?.creatorId) {
                        binding.tvCreator.visible()
                    } else {
                        binding.tvCreator.gone()
                    }
                    binding.animation.apply {
                        // Flips the local like state and count once the vote went through
                        fun handleResult() {
                            member.liked = !member.liked
                            if (member.liked) {
                                // Example: likeCount 5, not liked; a successful "upvote" sets
                                // liked to true and the count to 6, then plays the animation.
                                member.likeCount = member.likeCount + 1L
                                playAnimation()
                                likePoint(member.accountId, member.username)
                            } else {
                                member.likeCount = member.likeCount - 1L
                                // Unliking jumps the animation straight to its start frame instead
                                // of playing it backwards.
                                progress = 0f
                            }
                        }
                        // A recycled view gets the bound member's like frame, but a running
                        // animation is left to finish.
                        if (!isAnimating) {
                            progress = if (member.liked) 1f else 0f
                        }
                        setOnClickListener(SafeClickListener2 {
                            // member.liked is read at tap time, so each tap sends the opposite of
                            // the current state; a null record id sends an empty content id.
                            upVoteRecord(
                                trainingRecord?.trainingRecordId?.toString().orEmpty(),
                                member.accountId.orEmpty(),
                                if (member.liked) "cancel" else "upvote",
                                trainingRecord?.trainingRecordId
                            ) { handleResult() }
                        })
                    }
                    // Avatar and username taps both lead to goToUserPage.
                    binding.ivAvatars.setOnClickListener(SafeClickListener2 { goToUserPage(member) })
                    binding.tvUsername.setOnClickListener(SafeClickListener2 { goToUserPage(member) })
                }
            }
        }
    }

    init {
        memberList.addAll(members)
        BuriedPointTracker.Analytics.buriedPointV2("training_summary", "display") {
            it.put("element_name", "seam_performance_module")
            it.put("record_id", trainingRecord?.trainingRecordId?.toString())
        }
    }

    /**
     * Anonymous members only get a toast: no page opens and no click event is logged.
     */
    internal fun goToUserPage(member: TrainingTeam.Member) {
        if (member.anonymous) {
            ToastUtils.showToast(R.string.team_anonymous_team_text)
            return
        }
        // No page opens when there is no current activity, but the click event below is still
        // logged.
        AppManager.getAppManager().currentActivity()?.apply {
            RoleUtils.gotoPersonalHomePage(this, member.roles, member.accountId)
        }
        BuriedPointTracker.Analytics.buriedPointV2("training_summary", "click") {
            it.put("element_name", "user_card_team_performance")
            it.put("user_id", member.accountId)
            it.put("nickname", member.username)
            it.put("record_id", trainingRecord?.trainingRecordId?.toString())
        }
    }

    private fun likePoint(userId: String?, nickName: String?) {
        BuriedPointTracker.Analytics.buriedPointV2("training_summary", "click") {
            it.put("element_name", "thumbsup_team_performance")
            it.put("user_id", userId)
            it.put("nickname", nickName)
            it.put("record_id", trainingRecord?.trainingRecordId?.toString())
        }
    }

    /**
     * Sends the vote, and block runs only through VoteResultCallback, so a failed call leaves the
     * like state unchanged.
     */
    internal fun upVoteRecord(
        contentId: String,
        accountId: String,
        event: String,
        trainingRecordId: Long?,
        block: () -> Unit
    ) {
        TaurusRepository.getInstance().classroomUpVoteRecord(contentId,
            accountId,
            event,
            trainingRecordId,
            VoteResultCallback(block))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    class VoteResultCallback(private val block: () -> Unit) : ApiCallback<Boolean>() {
        /**
         * block runs on any success, whether the result is true, false or null.
         */
        override fun onSuccess(result: Boolean?) {
            super.onSuccess(result)
            block()

        }
    }
}
