/*
 * Sends analytics events for taps on, and displays of, feed posts and the training comment tab.
 * Each companion method makes one call to Analytics.buriedPointV2 with the current page name, an
 * event type of "click" or "display", and a block that fills the event's key/value pairs. Most
 * methods copy the same feed fields from a DynamicInfo: publisher role, feed id, account id,
 * nickname, media count, and the first topic's id and name. Safe calls turn a null DynamicInfo or
 * a missing field into a null value instead of an exception. No state is kept, so the methods can
 * be called in any order.
 */
package com.sysato.taurus.ui.main.plan.log

import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_common.datasource.entity.DynamicInfo
import unnamed.Analytics
import unnamed.AppManager
import unnamed.getSafe
import unnamed.getSafeOrNull

class PlanSentimentLogger {

    companion object {

        /**
         * Looks up the page name on each call from AppManager's current activity. The as? cast
         * gives null when that activity is missing or is not a BaseActivity, and the event is then
         * sent with a null page name.
         */
        private fun pageName() =
            (AppManager.getAppManager().currentActivity() as? BaseActivity<*, *>)?.pageName()

        /**
         * Reports a tap on a post's author with the shared feed payload. The other feed click
         * methods below send the same payload under a different element_name, and some add extra
         * fields.
         */
        fun clickAuthor(info: DynamicInfo?) {
            Analytics.buriedPointV2(pageName(), "click") {
                it.put("element_name", "trends_author")
                it.put("user_role", info?.getPublishRole())
                it.put("feed_id", info?.id?.toString())
                it.put("publisher_account_id", info?.accountId?.toString())
                it.put("nickname", info?.username)
                // Sends the media count as text, so three media give "3". A null medias list gives
                // null, not "0".
                it.put("pic_num", info?.medias?.size?.toString())
                // Only the topic at index 0 is reported, read through getSafeOrNull instead of
                // plain indexing. The same lookup supplies both topic_id and topic_name.
                it.put("topic_id", info?.topicInfo?.getSafeOrNull(0)?.id?.toString())
                it.put("topic_name", info?.topicInfo?.getSafeOrNull(0)?.name)
            }
        }

        /**
         * Same payload as clickAuthor, logged for the follow control on a post's author.
         */
        fun clickAuthorFollow(info: DynamicInfo?) {
            Analytics.buriedPointV2(pageName(), "click") {
                it.put("element_name", "feed_author_follow")
                it.put("user_role", info?.getPublishRole())
                it.put("feed_id", info?.id?.toString())
                it.put("publisher_account_id", info?.accountId?.toString())
                it.put("nickname", info?.username)
                it.put("pic_num", info?.medias?.size?.toString())
                it.put("topic_id", info?.topicInfo?.getSafeOrNull(0)?.id?.toString())
                it.put("topic_name", info?.topicInfo?.getSafeOrNull(0)?.name)
            }
        }

        fun clickFeedComment(info: DynamicInfo?) {
            Analytics.buriedPointV2(pageName(), "click") {
                it.put("element_name", "feed_comment_button")
                it.put("user_role", info?.getPublishRole())
                it.put("feed_id", info?.id?.toString())
                it.put("publisher_account_id", info?.accountId?.toString())
                it.put("nickname", info?.username)
                it.put("pic_num", info?.medias?.size?.toString())
                it.put("topic_id", info?.topicInfo?.getSafeOrNull(0)?.id?.toString())
                it.put("topic_name", info?.topicInfo?.getSafeOrNull(0)?.name)
            }
        }

        fun clickFeedItem(info: DynamicInfo?) {
            Analytics.buriedPointV2(pageName(), "click") {
                it.put("element_name", "trends_feed_detail")
                it.put("user_role", info?.getPublishRole())
                it.put("feed_id", info?.id?.toString())
                it.put("publisher_account_id", info?.accountId?.toString())
                it.put("nickname", info?.username)
                it.put("pic_num", info?.medias?.size?.toString())
                it.put("topic_id", info?.topicInfo?.getSafeOrNull(0)?.id?.toString())
                it.put("topic_name", info?.topicInfo?.getSafeOrNull(0)?.name)
            }
        }

        /**
         * Adds like_operation to the shared payload.
         */
        fun clickFeedLike(info: DynamicInfo?) {
            Analytics.buriedPointV2(pageName(), "click") {
                it.put("element_name", "trends_feed_like_button")
                it.put("user_role", info?.getPublishRole())
                it.put("feed_id", info?.id?.toString())
                it.put("publisher_account_id", info?.accountId?.toString())
                it.put("nickname", info?.username)
                it.put("pic_num", info?.medias?.size?.toString())
                // Reads isLike at call time: true gives "UNLIKE", and false or null gives "LIKE".
                // The result therefore depends on whether the caller logs before or after it
                // changes isLike.
                it.put("like_operation", if (info?.isLike == true) "UNLIKE" else "LIKE")
                it.put("topic_id", info?.topicInfo?.getSafeOrNull(0)?.id?.toString())
                it.put("topic_name", info?.topicInfo?.getSafeOrNull(0)?.name)
            }
        }

        /**
         * Adds the image's position, seqNum, to the shared feed payload.
         */
        fun clickImage(dynamicInfo: DynamicInfo?, seqNum: Int?) {
            Analytics.buriedPointV2(pageName(), "click") {
                it.put("element_name", "feed_image")
                it.put("user_role", dynamicInfo?.getPublishRole())
                it.put("feed_id", dynamicInfo?.id?.toString())
                it.put("publisher_account_id", dynamicInfo?.accountId?.toString())
                it.put("nickname", dynamicInfo?.username)
                // A null seqNum is sent as a null value here.
                it.put("seq_num", seqNum?.toString())
                it.put("pic_num", dynamicInfo?.medias?.size?.toString())
                it.put("topic_id", dynamicInfo?.topicInfo?.getSafeOrNull(0)?.id?.toString())
                it.put("topic_name", dynamicInfo?.topicInfo?.getSafeOrNull(0)?.name)
            }
        }

        fun clickMenu(info: DynamicInfo?) {
            Analytics.buriedPointV2(pageName(), "click") {
                it.put("element_name", "feed_more_button")
                it.put("user_role", info?.getPublishRole())
                it.put("feed_id", info?.id?.toString())
                it.put("publisher_account_id", info?.accountId?.toString())
                it.put("nickname", info?.username)
                it.put("pic_num", info?.medias?.size?.toString())
                it.put("topic_id", info?.topicInfo?.getSafeOrNull(0)?.id?.toString())
                it.put("topic_name", info?.topicInfo?.getSafeOrNull(0)?.name)
            }
        }

        /**
         * A display event for the comment tab. It sends only the two plan identifiers and no feed
         * fields; a null planId gives a null plan_id.
         */
        fun disPlayPage(planId: Long?, userPlanId: String?) {
            Analytics.buriedPointV2(pageName(), "display") {
                it.put("element_name", "training_comment_tab")
                it.put("plan_id", planId?.toString())
                it.put("user_plan_id", userPlanId)
            }
        }

        /**
         * Logs a feed post shown at position seqNum, with the same fields as clickImage.
         */
        fun displayFeed(dynamicInfo: DynamicInfo?, seqNum: Int?) {
            Analytics.buriedPointV2(pageName(), "display") {
                it.put("element_name", "trends_feed")
                it.put("user_role", dynamicInfo?.getPublishRole())
                it.put("feed_id", dynamicInfo?.id?.toString())
                it.put("publisher_account_id", dynamicInfo?.accountId?.toString())
                it.put("nickname", dynamicInfo?.username)
                // The string template turns a null seqNum into the text "null", whereas clickImage
                // sends a null value for the same input.
                it.put("seq_num", "$seqNum")
                it.put("pic_num", dynamicInfo?.medias?.size?.toString())
                it.put("topic_id", dynamicInfo?.topicInfo?.getSafeOrNull(0)?.id?.toString())
                it.put("topic_name", dynamicInfo?.topicInfo?.getSafeOrNull(0)?.name)
            }
        }
    }
}
