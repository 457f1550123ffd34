/*
 * Holds one content item's display data, tags and training figures as mutable Serializable fields.
 * isTimi tells whether its content tags include the TIMI_CUSTOM marker.
 */
package com.sysato.virgo.entity

import unnamed.CollectionUtils
import java.io.Serializable

class ContentInfo : Serializable {
    /**
     * This is an instance val rather than a constant, so it is part of each object's state and is
     * serialized with it.
     */
    val TIMI_CUSTOM: String = "TIMI_CUSTOM"

    var id: String? = null
    var type: String? = null
    var contentId: String? = null
    var calories //卡路里
            : String? = null
    var description //描述
            : String? = null
    var contentTags //标签
            : List<String>? = null
    var contentType //内容类型
            : String? = null
    var intensity //强度
            : Int = 0
    var name //名称
            : String? = null
    var overviews //动图
            : List<String>? = null
    var listPreviews //静态图
            : List<String>? = null
    var isOpenRank //是否展示排行榜
            = false
    var period //有效期
            : Long = 0
    var duration //训练时长
            : Long = 0
    var importTags //最相关标签
            : List<TagEntity>? = null
    var normalTags //普通标签
            : List<TagEntity>? = null
    var isExperienceContent //是否是体验课
            = false
    var heat //课程热度
            : Long = 0
    var subject //课程相关信息
            : SubjectInfo? = null

    fun isTimi(): Boolean {
        // Tags are matched exactly against TIMI_CUSTOM; when CollectionUtils reports the list
        // empty, the result is false without touching the list.
        return if (!CollectionUtils.isEmpty(contentTags)) {
            contentTags!!.contains(TIMI_CUSTOM)
        } else false
    }
}
