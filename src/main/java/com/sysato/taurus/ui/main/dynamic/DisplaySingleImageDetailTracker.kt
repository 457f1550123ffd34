/*
 * Fills a tracking parameter map from one DynamicInfo: feed, publisher and role are always
 * written, while content and topic ids are written only when present.
 */
package com.sysato.taurus.ui.main.dynamic

import com.sysato.taurus_common.datasource.entity.DynamicInfo

/** 单图动态详情的埋点参数: 写入 `feed_id`/`content_id`/`topic_id`/发布者信息. */
internal class DisplaySingleImageDetailTracker(
    private val info: DynamicInfo,
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "feed_video"
        map["user_role"] = info.getPublishRole()
        map["feed_id"] = info.id.toString()
        info.entityInfo?.also { entity ->
            map["content_id"] = entity.entityId.toString()
        }
        // Only the first topic is used; a null or empty topic list leaves topic_id unset.
        info.topicInfo?.also { topic ->
            topic.firstOrNull()?.also { map["topic_id"] = it.id.toString() }
        }
        map["nickname"] = info.username
        map["publisher_account_id"] = info.accountId.toString()
    }
}
