/*
 * Drives one feed-detail screen from the DynamicInfo held in mDynamicDetailEvent. followRequest
 * and goTopicInfoPage both read that held value, so it must be set before either is called.
 * followRequest logs two tracking events and then submits the follow. On success it broadcasts the
 * result, stores it on the held DynamicInfo and signals mUpdateFollowStatus. goTopicInfoPage
 * routes to the first topic of the dynamic.
 */
package com.sysato.taurus.ui.main.dynamic

import android.app.Application
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.datasource.entity.DynamicInfo
import com.sysato.taurus_common.router.TaurusRouter
import unnamed.ApiCallback
import unnamed.AppContext
import unnamed.BuriedPointTracker
import unnamed.EventLiveData
import unnamed.RoleUtils
import unnamed.RouterFacade
import unnamed.StringUtils2

class DynamicsCardViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Source of every field read below. When its value is null, the lookups yield null instead of
     * failing.
     */
    val mDynamicDetailEvent = EventLiveData<DynamicInfo>()
    /**
     * Read only as the feed_id of the first tracking event in followRequest.
     */
    var mDynamicId: String? = null

    /**
     * Set to true only after a follow request succeeds. Observers should re-read followStatus from
     * the held DynamicInfo.
     */
    val mUpdateFollowStatus = EventLiveData<Boolean>()

    fun followRequest() {

        // Each field is read separately. If no DynamicInfo is held, all three are null, and
        // followSubmit is still called with null arguments.
        val relationType = mDynamicDetailEvent.value?.getFollowEvent()
        val remoteNumberId = mDynamicDetailEvent.value?.accountId?.toString()
        val publishRole = mDynamicDetailEvent.value?.getPublishRole()

        // publishRole is passed even when null, so the "COACH" default of logDynamic applies only
        // to callers that omit userRole.
        logDynamic(
            "click",
            "feed_author_follow",
            userRole = publishRole,
            feedId = mDynamicId,
            contentId = mDynamicDetailEvent.value?.getContentId(),
            accountId = mDynamicDetailEvent.value?.accountId?.toString(),
            nickName = mDynamicDetailEvent.value?.username,
            pictureQuantity = mDynamicDetailEvent.value?.multiImgStrLog()
        )
        // This second event uses it.id as feed_id, while the first uses mDynamicId, so the two can
        // differ. It is skipped when no DynamicInfo is held.
        mDynamicDetailEvent.value?.let {
            BuriedPointTracker.buriedPointV2("feed_detail", "click") { map ->
                map.put("element_name", "feed_author_follow")
                map.put("user_role", RoleUtils.getRoleType(it.roles))
                map.put("modal_name", "topic")
                map.put("feed_id", "${it.id}")
                map.put("content_id", it.getContentId())
                map.put("account_id", "${it.accountId}")
                map.put("nickname", it.username)
                // A null or empty topic list yields the literal string "null" here.
                map.put("topic_id", "${it.topicInfo?.firstOrNull()?.id}")
                map.put("topic_name", it.topicInfo?.firstOrNull()?.name)
            }
        }

        CommonRepository.followSubmit(
            relationType,
            remoteNumberId,
            object : ApiCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // The result is broadcast before the local followStatus is updated and before
                    // mUpdateFollowStatus fires.
                    RouterFacade.get("refresh_follow_status")
                        .post(data)
                    // Changes a field of the held object instead of posting a new value to
                    // mDynamicDetailEvent.
                    mDynamicDetailEvent.value?.followStatus = data
                    mUpdateFollowStatus.value = true
                }
            }
        )
    }

    fun goTopicInfoPage() {
        // Only the first topic is used. With no topics, nothing is opened.
        val topicInfo = mDynamicDetailEvent.value?.topicInfo?.firstOrNull()
        topicInfo?.apply {
            val modelExtraData = this.extraData
            // A non-empty linkUrl takes priority. Otherwise the route is built from the topic id,
            // for example topicId=7 gives "...community_topic_detail?topicId=7".
            if (!StringUtils2.isEmpty(modelExtraData?.linkUrl)) TaurusRouter.open(
                AppContext.getContext(),
                modelExtraData?.linkUrl
            ) else
                TaurusRouter.open(
                    AppContext.getContext(),
                    "sysato://flutter/community_topic_detail?topicId=${this.id}"
                )

        }

    }

    /**
     * Every key is put into the map, including those whose value is null. Only userRole has a
     * non-null default.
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
        BuriedPointTracker.buriedPointV2("feed_detail", action) { map ->
            map.put("element_name", elementName)
            map.put("user_role", userRole)
            map.put("feed_id", feedId)
            map.put("content_id", contentId)
            map.put("account_id", accountId)
            map.put("nickname", nickName)
            map.put("like_operation", likeOperation)
            map.put("picture_quantity", pictureQuantity)
            map.put("url", url)
            map.put("modal_name", modalName)
            map.put("click_select", clickSelect)
        }
    }
}
