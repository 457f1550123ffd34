/*
 * Specializes the ranking row for the friends ranking list owned by CourseRankListViewModel. Row
 * taps and likes are logged under friends_ranking_detail, together with a content id taken from
 * the course detail. A successful like is forwarded to the list view model so it can sync its
 * state. Unlike clicks log nothing, because the base class's empty hook is kept.
 */
package com.sysato.taurus.ui.course.model

import androidx.databinding.ObservableField
import com.sysato.taurus.entity.ChallengeRank
import com.sysato.taurus.ui.course.viewModel.CourseRankListViewModel
import unnamed.BuriedPointTracker

/**
 * 关注排行榜用户行视图
 */
class CourseFriendRankItemModel(
    private val courseRankListViewModel: CourseRankListViewModel,
    challengeRank: ObservableField<ChallengeRank>,
    isAttention: Boolean
) : BaseCourseRankItemModel<CourseRankListViewModel>(courseRankListViewModel, challengeRank, isAttention) {


    /**
     * Read once when the row is built, so the content id stays fixed even if the course detail
     * changes later.
     */
    val contentId = courseRankListViewModel.courseDetailInfo.contentInfo.contentId.toString()

    override fun syncLikeStatus(trainingRecordId: Long, accountId: String?) {
        // Rows without an account id skip the sync entirely.
        accountId ?: return
        courseRankListViewModel.syncLikeStatus(trainingRecordId, accountId)
    }

    override fun trackCellClick(challengeRank: ChallengeRank) {
        BuriedPointTracker.buriedPointV2("friends_ranking_detail", "click") { map ->
            map.put("element_name", "user_card_friends_ranking")
            map.put("user_id", challengeRank.accountId.toString())
            map.put("nickname", challengeRank.username)
            map.put("content_id", contentId)
        }
    }

    override fun trackLikeClick(challengeRank: ChallengeRank) {
        BuriedPointTracker.buriedPointV2("friends_ranking_detail", "click") { map ->
            map.put("element_name", "thumbsup_friends_ranking")
            map.put("user_id", challengeRank.accountId.toString())
            map.put("nickname", challengeRank.username)
            map.put("content_id", contentId)
        }
    }
}
