/*
 * Builds tracking parameters for a tapped mention link, adding the mentioned account id and
 * nickname only when each is non-null.
 */
package com.sysato.taurus.ui.main.dynamic

import com.sysato.taurus_common.datasource.entity.DynamicInfo

/** 被 @ 用户链接点击的埋点参数 (`noticed_link_feed`). */
internal class NoticedLinkTracker(
    private val data: DynamicInfo.DynamicJumpRouteData,
) : (MutableMap<String, String?>) -> Unit {

    override fun invoke(map: MutableMap<String, String?>) {
        map["element_name"] = "noticed_link_feed"
        data.accountId?.also {
            map["noticed_account_id"] = it.toString()
        }
        data.text?.also {
            // 去掉首字符作为昵称.
            val raw = it.substring(1, it.length)
            // For the text "@Tom", the nickname recorded is "Tom".
            map["noticed_nickname"] = raw
        }
    }
}
