/*
 * Holds the state and user actions for one dynamic's detail screen. The caller sets mDynamicId,
 * and optionally mSourceType, and then calls getDynamicDetail. That call loads the DynamicInfo
 * into mDynamicDetailEvent. Liking, following, topic navigation and the analytics fields all read
 * that cached value, so until the load succeeds they do nothing or log partial data. Results reach
 * observers through the EventLiveData fields rather than return values, while delete and report
 * work only from the id and respond with a toast or by closing the screen.
 */
package com.sysato.taurus.ui.dynamic

import android.app.Application
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.DynamicInfo
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.AppContext
import unnamed.Analytics
import unnamed.EventBus
import unnamed.EventLiveData
import unnamed.TaurusRepository
import unnamed.ApiCallback
import unnamed.RoleUtils
import unnamed.StringUtils
import unnamed.UserInfoManager

class DynamicsDetailViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Only getDynamicDetail's success replaces this value; like, follow and comment-count updates
     * change fields on the held object in place.
     */
    val mDynamicDetailEvent: EventLiveData<DynamicInfo> = EventLiveData<DynamicInfo>()
    /**
     * Receives the (result, msg) pair from a failed detail load, the only place that failure is
     * surfaced.
     */
    val mDynamicErrorEvent: EventLiveData<Pair<String?, String?>> = EventLiveData<Pair<String?, String?>>()
    /**
     * Set to true after a follow succeeds, so observers re-read followStatus from
     * mDynamicDetailEvent.
     */
    val mUpdateFollowStatus: EventLiveData<Boolean> = EventLiveData<Boolean>()
    /**
     * Set to true after a like toggle succeeds, so observers re-read isLike from
     * mDynamicDetailEvent.
     */
    val mDynamicLikeEvent: EventLiveData<Boolean> = EventLiveData<Boolean>()
    var mCid: String? = null
    /**
     * Every request converts this with toLong(), so it must hold a numeric string.
     */
    var mDynamicId: String? = null
    var mLocateCommentTag: Int = 0
    var mDisplayKeyBoard : Int = 0
    /**
     * Only the value "sentiment_list" changes behaviour here, in getTitle.
     */
    var mSourceType: String? = null

    /**
     * 评论 点赞 //取消点赞
     */
    fun commentDynamicLike() {
        // Frozen membership is checked first, so a frozen account gets the expired-like toast and
        // never reaches the non-member toast.
        if (UserInfoManager.getInstance().personalInfo.isFrozenMember) {
            ToastUtils.showToast(R.string.fb_expired_continue_like);
            return;
        }
        if (!UserInfoManager.getInstance().personalInfo.isUserMember) {
            ToastUtils.showToast(ToastUtils.ToastPosition.STRONG, R.string.fb_delete_toast);
            return;
        }

        // Captured once so the success callback flips isLike on the same object that chose the
        // like event.
        val dynamicInfo: DynamicInfo? = mDynamicDetailEvent.value
        // Nothing is logged or sent until both the id and the loaded detail exist.
        if (!mDynamicId.isNullOrEmpty() && dynamicInfo != null) {
            // likeOperation names the action about to happen: a currently liked dynamic logs
            // "UNLIKE".
            logDynamic(
                action = "click", elementName = "feed_like", userRole = mDynamicDetailEvent.value?.getPublishRole(),
                feedId = mDynamicId, contentId = mDynamicDetailEvent.value?.getContentId(), accountId = mDynamicDetailEvent.value?.accountId?.toString(),
                nickName = mDynamicDetailEvent.value?.username, likeOperation = if (dynamicInfo.isLike) "UNLIKE" else "LIKE", pictureQuantity = mDynamicDetailEvent.value?.multiImgStrLog()
            )
            // likeEvent() is taken from the current state, and isLike is flipped only on success,
            // so the local flag changes only after the server accepts.
            CommonRepository.commentDynamicLike(dynamicInfo.likeEvent(), mDynamicId!!.toLong(), dynamicInfo.accountId, object : ApiCallback<Void>(this) {
                override fun onSuccess(events: Void?) {
                    dynamicInfo.isLike = !dynamicInfo.isLike
                    mDynamicLikeEvent.value = true;
                }
            })
        }
    }

    fun deleteDynamic() {
        mDynamicId?.let {
            CommonRepository.deleteDynamic(it.toLong(), object : ApiCallback<Void>(this) {
                override fun onSuccess(result: Void?) {
                    ToastUtils.showToast(R.string.dynamic_delete_success)
                    // Closes the screen after a successful delete, since the shown dynamic no
                    // longer exists.
                    finish()
                }
            })
        }
    }

    /**
     * 关注请求
     */
    fun followRequest() {
        // Read before the request; if the detail has not loaded, both are null and are still
        // passed to followSubmit.
        val followEvent = mDynamicDetailEvent.value?.getFollowEvent()
        val followAccountId = mDynamicDetailEvent.value?.accountId?.toString()
        logDynamic(
            action = "click",
            elementName = "feed_author_follow",
            userRole = mDynamicDetailEvent.value?.getPublishRole(),
            feedId = mDynamicId,
            contentId = mDynamicDetailEvent.value?.getContentId(),
            accountId = mDynamicDetailEvent.value?.accountId?.toString(),
            nickName = mDynamicDetailEvent.value?.username,
            pictureQuantity = mDynamicDetailEvent.value?.multiImgStrLog()
        )

        // A second "feed_detail" click is recorded here only when the detail is loaded, adding
        // topic fields that logDynamic does not carry.
        mDynamicDetailEvent.value?.let {
            Analytics.buriedPointV2("feed_detail", "click") { map ->
                map["element_name"] = "feed_author_follow"
                map["user_role"] = RoleUtils.getRoleType(it.roles)
                map["modal_name"] = "topic"
                map["feed_id"] = it.id.toString()
                map["content_id"] = it.getContentId()
                map["account_id"] = it.accountId.toString()
                map["nickname"] = it.username
                // With no topic, the null id becomes the text "null" through toString(), while
                // topic_name stays null.
                map["topic_id"] = it.topicInfo?.firstOrNull()?.id.toString()
                map["topic_name"] = it.topicInfo?.firstOrNull()?.name
            }
        }
        TaurusRepository.getInstance()
            .followSubmit(followEvent, followAccountId, object : ApiCallback<String?>(this) {
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    // The server's returned status is broadcast to other listeners and then stored
                    // on the cached dynamic before observers are signalled.
                    EventBus.get("refresh_follow_status").post(result);
                    mDynamicDetailEvent.value?.followStatus = result;
                    mUpdateFollowStatus.value = true;
                }
            })
    }

    /** 获取动态详情*/
    fun getDynamicDetail() {
        mDynamicId?.let { dynamicId ->
            TaurusRepository.getInstance().getDynamicDetail(dynamicId.toLong(), object : ApiCallback<DynamicInfo?>() {

                // Dialog and toast are suppressed, so a failed load reaches the UI only through
                // mDynamicErrorEvent.
                override fun isShowDialog(): Boolean {
                    return false
                }

                override fun isShowToast(): Boolean {
                    return false;
                }

                override fun onSuccess(model: DynamicInfo?) {
                    // A null model keeps the previous value and fires neither event.
                    model?.let {
                        mDynamicDetailEvent.value = it
                    }
                }

                override fun onError(result: String?, msg: String?) {
                    super.onError(result, msg)
                    mDynamicErrorEvent.value = result to msg
                }


            })
        }
    }


    /**
     * Joins time and location with a space, e.g. "10:00" and "Beijing" give "10:00 Beijing"; a
     * null dynamic gives "".
     */
    fun getTimeLocation(dynamicInfo: DynamicInfo?): String {
        return dynamicInfo?.let {
            "${it.displayTime} ${it.location}"
        } ?: ""
    }

    /** 标题 */
    fun getTitle(): String {
        // Any source other than "sentiment_list", including null, selects the dynamic-detail
        // title.
        return if (mSourceType == "sentiment_list") {
            "感悟详情"
        } else {
            "动态详情"
        }
    }


    fun goTopicInfoPage() {
        val dynamic: DynamicInfo? = mDynamicDetailEvent.value
        // Only the first topic is used, and it must exist and be non-null.
        if (null != dynamic && !dynamic.topicInfo.isNullOrEmpty() && null != dynamic.topicInfo!![0]) {
            val topicInfo = dynamic.topicInfo!![0]

            // A non-empty link URL takes priority over the in-app topic page.
            if (!StringUtils.isEmpty(topicInfo.extraData?.linkUrl)) {
                //跳转web
                TaurusRouter.open(AppContext.getContext(), topicInfo.extraData?.linkUrl)
            } else {
                TaurusRouter.open(AppContext.getContext(), "sysato://flutter/community_topic_detail?topicId=" + topicInfo.id)
            }
        }
    }

    /**
     * Every parameter is written to the map, even when null. userRole falls back to "COACH" only
     * when the argument is omitted, not when a null is passed.
     */
    fun logDynamic(
        action: String,
        elementName: String,
        userRole: String? = "COACH",
        feedId: String? = null,
        contentId: String? = null,
        accountId: String? = null,
        nickName: String? = null,
        likeOperation: String? = null,
        pictureQuantity: String? = null,
        url: String? = null,
        modalName: String? = null,
        clickSelect: String? = null
    ) {
        Analytics.buriedPointV2("feed_detail", action) { map ->
            map["element_name"] = elementName
            map["user_role"] = userRole
            map["feed_id"] = feedId
            map["content_id"] = contentId
            map["account_id"] = accountId
            map["nickname"] = nickName
            map["like_operation"] = likeOperation
            map["picture_quantity"] = pictureQuantity
            map["url"] = url
            map["modal_name"] = modalName
            map["click_select"] = clickSelect
        }
    }

    fun getTotalCommentNumStr(totalCommentsNum: Int): String {
        // Also writes the count back onto the cached dynamic as a side effect.
        mDynamicDetailEvent.value?.comments = totalCommentsNum.toLong();
        // For example, 12000 gives "1w+", 9999 gives "9999", 42 gives "42", and 0 gives the
        // localized "comment" label.
        return if (totalCommentsNum > 9999) {
            "1w+"
        } else {
            if (totalCommentsNum == 0) {
                AppContext.getContext().getString(R.string.comment);
            } else {
                totalCommentsNum.toString()
            }
        }
    }

    /*举报动态*/
    fun reportDynamic() {
        // The report click is logged even when mDynamicId is null and no request follows.
        logDynamic(
            action = "click", elementName = "feed_report", userRole = mDynamicDetailEvent.value?.getPublishRole(),
            feedId = mDynamicId, contentId = mDynamicDetailEvent.value?.getContentId(), accountId = mDynamicDetailEvent.value?.accountId?.toString(),
            nickName = mDynamicDetailEvent.value?.username, pictureQuantity = mDynamicDetailEvent.value?.multiImgStrLog()
        )
        mDynamicId?.let {
            // The content is reported with type "DYNAMIC"; the only feedback is a toast on
            // success.
            CommonRepository.reportDynamic(it.toLong(), "DYNAMIC", object : ApiCallback<Void>(this) {
                override fun onSuccess(result: Void?) {
                    ToastUtils.showToast(R.string.report_submitted)
                }

            })
        }
    }
}
