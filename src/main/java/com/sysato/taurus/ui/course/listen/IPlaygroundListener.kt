/*
 * Supplies default methods for a ranking screen: it fetches course, overall, verse and follower
 * rankings through the repository, toggles likes and sends analytics events. Each fetch hands only
 * a non-null success result to the caller's block and ignores null. A like starts in
 * handleLikeAnim, which uses LikeParams to choose the overall vote call, the verse vote call or no
 * call. The liked flag and count change only when the callback runs, after the vote succeeds or at
 * once when no call is made. syncLikeData can then copy that state into another list. Analytics
 * element names come from stadiumNodeType, which is keyed by node type and by whether a room id is
 * present.
 */
package com.sysato.taurus.ui.course.listen

import com.sysato.taurus.entity.ChallengeRank
import com.sysato.taurus.entity.RankRecordTraining
import com.sysato.taurus.entity.Stadium
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import unnamed.ApiCallback
import unnamed.BuriedPointTracker
import unnamed.TaurusRepository
import unnamed.isNotNull

interface IPlaygroundListener {
    /**
     * Fetches the course ranking for id and key. The block runs only on success with a non-null
     * result, so a failure or null data never reaches the caller.
     */
    fun requestCourseRank(id: String?, key: String?, block: (RankRecordTraining) -> Unit) {
        TaurusRepository.getInstance().getCourseRankData(id, key, object :
            ApiCallback<RankRecordTraining>() {
            override fun onSuccess(result: RankRecordTraining?) {
                super.onSuccess(result)
                result?.let {
                    block(it)
                }
            }
        })
    }

    /**
     * Same contract as requestCourseRank, but it reads the overall ranking through
     * getContentRankData.
     */
    fun requestOverallRank(id: String?, key: String?, block: (RankRecordTraining) -> Unit) {
        TaurusRepository.getInstance().getContentRankData(id, key, object :
            ApiCallback<RankRecordTraining>() {
            override fun onSuccess(result: RankRecordTraining?) {
                super.onSuccess(result)
                result?.let {
                    block(it)
                }
            }
        })
    }

    fun requestTrainingFollower(id: String?, block: (List<ChallengeRank>) -> Unit) {
        TaurusRepository.getInstance().getTrainingFollowerList(id, object :
            ApiCallback<List<ChallengeRank>>() {
            // A null follower list is dropped, so the block runs on success only when data is
            // returned, even for an empty list.
            override fun onSuccess(result: List<ChallengeRank>?) {
                super.onSuccess(result)
                result?.let {
                    block(it)
                }
            }
        })
    }

    /**
     * segId and isAll are passed to the repository unchanged; the null rule matches the other
     * fetches.
     */
    fun requestVerseRank(
        id: String?,
        key: String?,
        segId: String?,
        isAll: Boolean,
        block: (RankRecordTraining) -> Unit
    ) {
        TaurusRepository.getInstance().getVerseRankData(id, key, segId, isAll, object :
            ApiCallback<RankRecordTraining>() {
            override fun onSuccess(result: RankRecordTraining?) {
                super.onSuccess(result)
                result?.let {
                    block(it)
                }
            }
        })
    }

    /**
     * Finds the entry matching both trainingRecordId and accountId, copies liked and likesCount
     * from target, and stops at the first match. With no match the list is left unchanged.
     */
    fun syncLikeData(sourceList: List<ChallengeRank>, target: ChallengeRank) {
        for (item in sourceList) {
            if (item.trainingRecordId == target.trainingRecordId && item.accountId == target.accountId) {
                item.liked = target.liked
                item.likesCount = target.likesCount
                // The fields are assigned directly, so this notifyChange call is what announces
                // the update through rankField.
                item.rankField.notifyChange()
                break
            }
        }
    }

    /**
     * The flag is toggled only inside the callback, so likeEvent still reflects the pre-click
     * state when the request is built. Example: liked false and count 3 sends "LIKE"; on success
     * liked becomes true, count becomes 4 and the animation plays. The next click sends "CANCEL"
     * and the count returns to 3.
     */
    fun handleLikeAnim(
        lottieView: SafeLottieAnimationView,
        params: LikeParams,
        block: (ChallengeRank) -> Unit
    ) {
        startLike(params) {
            params.rank.liked = !params.rank.liked
            if (params.rank.liked) {
                params.rank.likesCount = params.rank.likesCount + 1
                lottieView.playAnimation()
            } else {
                params.rank.likesCount = params.rank.likesCount - 1
                // Setting progress to 0 shows the first frame instead of playing the animation
                // back.
                lottieView.progress = 0f
            }
            block(params.rank)
        }
    }

    /**
     * Node type 800 uses the overall vote. Otherwise the verse vote is used when roomId is null or
     * the record id is nonzero. A room id with trainingRecordId 0 (for example roomId "r", id 0)
     * makes no request and runs the callback at once, so the like toggles locally only.
     */
    private fun startLike(params: LikeParams, doAfterCallback: () -> Unit) {
        if (params.isOverAll) {
            likeOverall(params, doAfterCallback)
        } else if ((params.roomId == null || params.rank.trainingRecordId != 0L)) {
            likeVerse(params, doAfterCallback)
        } else {
            doAfterCallback()
        }
    }

    /**
     * The content and segment ids come from the stadium and are null when it is absent. The
     * callback runs on any success, whatever the returned Boolean holds.
     */
    private fun likeVerse(params: LikeParams, doAfterCallback: () -> Unit) {
        TaurusRepository.getInstance().classroomUpVoteVerse(
            params.roomId,
            params.stadium?.contentId,
            params.rank.accountId,
            params.likeEvent,
            params.stadium?.segId,
            params.rank.trainingRecordId,
            params.likeType,
            object : ApiCallback<Boolean>() {
                override fun onSuccess(result: Boolean?) {
                    super.onSuccess(result)
                    doAfterCallback()
                }
            })
    }

    private fun likeOverall(params: LikeParams, doAfterCallback: () -> Unit) {
        TaurusRepository.getInstance().classroomUpVoteRecord(
            params.stadium?.contentId,
            params.rank.accountId,
            params.likeEvent,
            params.rank.trainingRecordId,
            object : ApiCallback<Boolean>() {
                // As in likeVerse, success alone triggers the callback, regardless of the Boolean
                // result.
                override fun onSuccess(result: Boolean?) {
                    super.onSuccess(result)
                    doAfterCallback()
                }
            })
    }

    fun displayPoint(
        stadium: Stadium?,
        isPopupDialog: Boolean = false,
        isFollowRank: Boolean = false,
        roomId: String? = null,
        peopleNum: String? = null
    ) {
        // A missing stadium gives node type 0, which selects the last-round or last-content names.
        val nodeType = stadium?.nodeT ?: 0
        BuriedPointTracker.Analytics.buriedPointV2(
            "display",
            "interaction_tab",
        ) {
            it.put("room_id", roomId)
            it.put("people_num", peopleNum)
            // A non-null roomId switches the naming to the training-room scheme.
            it.put("element_name", stadiumNodeType(nodeType, isPopupDialog, isFollowRank, roomId.isNotNull()))
            it.put("content_id", stadium?.contentId)
            // Node 800 is the whole-course ranking, so no verse id is sent.
            if (nodeType != 800) {
                it.put("verse_id", stadium?.segId)
            }
        }
    }

    fun likePoint(
        stadium: Stadium?,
        userID: String?,
        nicName: String?,
        isPopupDialog: Boolean = false,
        isFollower: Boolean = false,
        roomId: String? = null,
    ) {
        val nodeType = stadium?.nodeT ?: 0
        BuriedPointTracker.Analytics.buriedPointV2(
            "click",
            "interaction_tab",
        ) {
            it.put("user_id", userID)
            it.put("nickname", nicName)
            it.put("element_name", "thumbsup_friends_ranking")
            // The element name is fixed here, and the node-derived name goes under module_name
            // instead.
            it.put("module_name", stadiumNodeType(nodeType, isPopupDialog, isFollower, roomId != null))
            it.put("content_id", stadium?.contentId)
            if (roomId != null) {
                it.put("room_id", stadium?.roomId)
            }
            if (nodeType != 800) {
                it.put("verse_id", stadium?.segId)
            }
        }
    }

    /**
     * A null quantity stays null rather than becoming the string "null".
     */
    fun displayFollowerPoint(stadium: Stadium?, quantity: Int?, isPopup: Boolean = false) {
        BuriedPointTracker.Analytics.buriedPointV2(
            "display",
            "interaction_tab"
        ) {
            it.put("element_name", if (isPopup) "friend_moving_popup" else "friend_moving_module")
            it.put("content_id", stadium?.contentId)
            it.put("friend_quantity", quantity?.toString())
        }
    }

    fun likeFollowerPoint(stadium: Stadium?, userID: String?, nicName: String?, isPopup: Boolean = false) {
        BuriedPointTracker.Analytics.buriedPointV2(
            "click",
            "interaction_tab"
        ) {
            it.put("element_name", "thumbsup_friends_ranking")
            it.put("user_id", userID)
            it.put("nickname", nicName)
            it.put("module_name", if (isPopup) "friend_moving_popup" else "friend_moving_module")
            it.put("content_id", stadium?.contentId)
        }
    }


    /**
     * Chooses the naming scheme: trainRoomNodeElement when in a training room, otherwise
     * stadiumNodeElement.
     */
    fun stadiumNodeType(nodeT: Int, isPopupDialog: Boolean = false, isFollowRank: Boolean = false, isTrainRoom: Boolean = false): String {
        return if (isTrainRoom) trainRoomNodeElement(nodeT, isPopupDialog, isFollowRank) else stadiumNodeElement(nodeT, isPopupDialog, isFollowRank)
    }
    /**
     * Exactly 800 means the whole session; any other value of at least 500 (including 900) means
     * this round; anything below 500 means the last round. The popup flag takes priority over the
     * follow flag. Example: nodeT 600 with isFollowRank true gives
     * "this_round_friends_ranking_module".
     */
    fun stadiumNodeElement(nodeT: Int, isPopupDialog: Boolean = false, isFollowRank: Boolean = false): String {
        return if (nodeT == 800) {
            //整个课程排行榜
            when {
                isPopupDialog -> {
                    "whole_session__friends_ranking_popup"
                }
                isFollowRank -> {
                    "whole_session_friends_ranking_module"
                }
                else -> {
                    "whole_session_ranking_module"
                }
            }
        } else if (nodeT >= 500) {
            //本环节排行榜
            when {
                isPopupDialog -> {
                    "this_round_friends_ranking_popup"
                }
                isFollowRank -> {
                    "this_round_friends_ranking_module"
                }
                else -> {
                    "this_round_ranking_module"
                }
            }
        } else {
            //上一环节排行榜
            when {
                isPopupDialog -> {
                    "last_round__friends_ranking_popup"
                }
                isFollowRank -> {
                    "last_round_friends_ranking_module"
                }
                else -> {
                    "last_round_ranking_module"
                }
            }
        }
    }

    fun trainRoomNodeElement(nodeT: Int, isPopupDialog: Boolean = false, isFollowRank: Boolean = false): String {
        // Values of at least 400 mean this content. Below 400 the follow flag is ignored, so nodeT
        // 300 with isFollowRank true gives "last_content_ranking_module". The popup name is the
        // same in both branches.
        return if (nodeT >= 400) {
            if (isPopupDialog) {
                "thematic_training_ranking_popup"
            } else if (isFollowRank ) {
                "thematic_training_ranking_module"
            } else {
                "this_content_ranking_module"
            }
        } else {
            if (isPopupDialog) {
                "thematic_training_ranking_popup"
            } else {
                "last_content_ranking_module"
            }
        }
    }

    /**
     * roomId and likeType are mutable, while stadium and rank are fixed per instance.
     */
    data class LikeParams(val stadium: Stadium?, val rank: ChallengeRank, var roomId: String?, var likeType: String? = null) {
        /**
         * Recomputed from rank.liked on every read, so reading it after the toggle would give the
         * opposite event.
         */
        val likeEvent: String
            get() {
                return if (rank.liked) "CANCEL" else "LIKE"
            }

        /**
         * True only for node type 800; it is false when stadium is null.
         */
        val isOverAll: Boolean
            get() {
                return stadium?.nodeT == 800
            }
    }
}
