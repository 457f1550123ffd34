/*
 * Backs one user row in a course or challenge ranking list, and reads that row's data from an
 * observable ChallengeRank field each time it is needed. A tap on the row logs a global-rank event
 * if the entry is global, then calls the trackCellClick hook. It then either shows a toast for an
 * anonymous user or opens that user's home page from the current activity. likeClickCommand checks
 * membership first, picks LIKE or CANCEL from the current liked flag, calls the matching tracking
 * hook, and submits to the course or challenge like endpoint. Because the tracking and
 * syncLikeStatus hooks are empty here, subclasses decide what is logged and how state is refreshed
 * after a successful like.
 */
package com.sysato.taurus.ui.course.model

import androidx.databinding.ObservableField
import com.sysato.taurus.R
import com.sysato.taurus.entity.ChallengeRank
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.entity.PersonalInfo
import unnamed.ApiCallback
import unnamed.AppManager
import unnamed.BaseItemViewModel
import unnamed.BindingCommand
import unnamed.BuriedPointTracker
import unnamed.RoleUtils
import unnamed.TaurusRepository
import unnamed.UserManager

/**
 * 用户行视图
 */
open class BaseCourseRankItemModel<VM : BaseViewModel>(
    val viewModel: VM,
    val challengeRank: ObservableField<ChallengeRank>, // 榜单数据
    val isAttention: Boolean // 是否用于关注列表
) : BaseItemViewModel<VM>(viewModel) {

    // 用户item点击事件
    open val cellClickCommand: BindingCommand<*> = BindingCommand<Unit> {
        // An empty field makes the tap do nothing at all, not even tracking.
        challengeRank.get()?.let { rank ->
            if (rank.global) {
                // The global-rank event is logged in addition to the subclass's trackCellClick,
                // not instead of it.
                clickGlobalRank(rank.accountId, RoleUtils.getRoleType(rank.roles), rank.username)
            }
            trackCellClick(rank)
            // Anonymous users only get a toast, and no navigation happens.
            if (rank.isAnonymous) {
                ToastUtils.showToast(R.string.other_user_temp_have_no_personal_homepage)
            } else {
                // If no activity is current, navigation is skipped without any message.
                val activity = AppManager.getAppManager().currentActivity()
                activity?.let {
                    RoleUtils.gotoPersonalHomePage(activity, rank.roles, rank.accountId)
                }
            }
        }
    }

    open fun trackCellClick(challengeRank: ChallengeRank) {}

    private fun clickGlobalRank(accountId: String?, userRole: String, nickname: String?) {
        BuriedPointTracker.buriedPointV2("content_detail", "click") { map ->
            map.put("element_name", "rank_global_user")
            map.put("nickname", nickname)
            map.put("user_role", userRole)
            map.put("account_id", accountId)
        }
    }

    /**
     * The frozen check runs first, so a frozen member sees the frozen alert rather than the
     * no-permission toast; the result is true only for a member who is not frozen.
     */
    private fun isUserMember(): Boolean {
        val personalInfo: PersonalInfo = UserManager.getInstance().personalInfo
        if (personalInfo.isFrozenMember()) {
            ToastUtils.showToast(R.string.frozen_content_alert)
            return false
        }
        if (!personalInfo.isUserMember()) {
            ToastUtils.showToast(
                ToastUtils.ToastPosition.STRONG,
                R.string.personal_space_no_permi_content
            )
            return false
        }
        return true
    }

    fun likeClickCommand() {
        if (!isUserMember()) {
            return
        }
        challengeRank.get()?.let { rank ->
            var event: String
            // The event is chosen from the liked flag before the request, and the flag is not
            // changed here. For example, liked = true leads to trackUnLikeClick and "CANCEL", and
            // any local update is left to syncLikeStatus.
            if (rank.liked) {
                trackUnLikeClick(rank)
                event = "CANCEL"
            } else {
                trackLikeClick(rank)
                event = "LIKE"
            }
            // isCourse only selects the endpoint; both calls send the same event and rank fields.
            if (rank.isCourse) {
                startLikeCourse(event)
            } else {
                startLikeChallenge(event)
            }
        }
    }

    /**
     * 挑战点赞
     */
    open fun startLikeChallenge(event: String) {
        challengeRank.get()?.let { rank ->
            TaurusRepository.getInstance().challengeLikeSubmit(
                event, rank.challengeName, rank.accountId,
                rank.trainingRecordId, rank.challengeId, object : ApiCallback<Any>() {
                    override fun onSuccess(data: Any?) {
                        // Sync runs only on success, using the record id and account id of the
                        // rank that was read when the request was sent.
                        syncLikeStatus(rank.trainingRecordId, rank.accountId)
                    }
                }
            )
        }
    }

    /**
     * 课程点赞
     */
    open fun startLikeCourse(event: String) {
        challengeRank.get()?.let { rank ->
            TaurusRepository.getInstance().courseLikeSubmit(
                event, rank.challengeName, rank.accountId,
                rank.trainingRecordId, rank.challengeId, object : ApiCallback<Any>() {
                    override fun onSuccess(data: Any?) {
                        syncLikeStatus(rank.trainingRecordId, rank.accountId)
                    }
                }
            )
        }
    }

    open fun syncLikeStatus(trainingRecordId: Long, accountId: String?) {}

    open fun trackLikeClick(challengeRank: ChallengeRank) {}

    open fun trackUnLikeClick(challengeRank: ChallengeRank) {}
}
