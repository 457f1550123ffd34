/*
 * Specializes the ranking row for the full course ranking owned by CourseRankModel; isAttention
 * tells whether the row sits in the followed-users view. Followed rows log user-card and thumbs-up
 * events and send nothing on unlike. Other rows log no row tap of their own but log likes and
 * unlikes as record appraisals tagged with the stats period. Successful likes are forwarded to
 * CourseRankModel's syncLikeStatus, but only when an account id exists.
 */
package com.sysato.taurus.ui.course.model

import androidx.databinding.ObservableField
import com.sysato.taurus.entity.ChallengeRank
import com.sysato.taurus.entity.CommonCourseRankInfo
import unnamed.BuriedPointTracker

/**
 * 全部榜单用户行视图
 */
class CourseRankItemModel(
    private val courseRankModel: CourseRankModel,
    challengeRank: ObservableField<ChallengeRank>,
    isAttention: Boolean
) : BaseCourseRankItemModel<CourseRankModel>(courseRankModel, challengeRank, isAttention) {

    /**
     * Read once at construction from the model's current rank info; if that info is null,
     * contentId is null and is logged as null.
     */
    val contentId = (courseRankModel.getCourseRankInfoField().get()
            as CommonCourseRankInfo?)?.contentId?.toString()


    override fun syncLikeStatus(trainingRecordId: Long, accountId: String?) {
        accountId ?: return
        courseRankModel.syncLikeStatus(trainingRecordId, accountId)
    }

    override fun trackCellClick(challengeRank: ChallengeRank) {
        // Rows outside the followed view log nothing here, leaving only the base class's
        // global-rank event, if any.
        if (isAttention) {
            BuriedPointTracker.buriedPointV2("content_detail", "click") { map ->
                map.put("element_name", "user_card_friends_ranking")
                map.put("user_id", challengeRank.accountId.toString())
                map.put("nickname", challengeRank.username)
                map.put("content_id", contentId)
            }
        }
    }

    override fun trackLikeClick(challengeRank: ChallengeRank) {
        if (isAttention) {
            BuriedPointTracker.buriedPointV2("content_detail", "click") { map ->
                map.put("element_name", "thumbsup_friends_ranking")
                map.put("user_id", challengeRank.accountId.toString())
                map.put("nickname", challengeRank.username)
                map.put("content_id", contentId)
            }
        } else {
            BuriedPointTracker.buriedPointV2("content_detail", "click") { map ->
                map.put("element_name", "appraise_record")
                // The stats period is read from courseRankModel.logValue at the moment of the
                // click, not when the row is built.
                map.put("stats_period", courseRankModel.logValue)
                map.put("record_id", challengeRank.trainingRecordId.toString())
                map.put("content_id", contentId)
            }
        }
    }

    override fun trackUnLikeClick(challengeRank: ChallengeRank) {
        // Unlikes in the followed view send no event, which matches the friends ranking row.
        if (isAttention) {
            return
        }
        BuriedPointTracker.buriedPointV2("content_detail", "click") { map ->
            map.put("element_name", "undo_appraise_record")
            map.put("stats_period", courseRankModel.logValue)
            map.put("record_id", challengeRank.trainingRecordId.toString())
            map.put("content_id", contentId)
        }
    }
}
