/*
 * A mutable set of share settings: title, result texts, moments text, channel and business type,
 * all nullable strings that start as null.
 */
package com.sysato.taurus_common.datasource.entity

class ShareParam {
    var extraData: String? = null
    var externalKey: String? = null
    var title: String? = null // 分享标题
    var overview: String? = null // 分享结果标题
    var description: String? = null // 分享结果简介
    var momentsDes: String? = null // 分享朋友圈文案
    var shareChannelEnum: String? = null // 分享频道
    var shareBusinessTypeEnum: String? = null // 分享业务类型

    /**
     * OFFICIAL_GROUP_FITNESS holds "OFFICIAL_GROUP_DETAIL", so its name and value differ.
     */
    companion object {
        const val OFFICIAL_GROUP_FITNESS = "OFFICIAL_GROUP_DETAIL"
        const val OFFICIAL_GROUP_FITNESS_ROOM = "OFFICIAL_GROUP_ROOM" //团建详情开课房间内分享
        const val RESERVATION_V2 = "RESERVATION_V2"
        const val MULTI_PLAYER_THEME_ROOM = "MULTI_PLAYER_THEME_ROOM"
        const val PLAN = "PLAN"
    }
}
