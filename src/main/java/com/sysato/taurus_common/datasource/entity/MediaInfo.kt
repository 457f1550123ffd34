/*
 * Serializable description of one community media item, with an image check and a thumbnail URL
 * derived from its address.
 */
package com.sysato.taurus_common.datasource.entity

import com.sysato.taurus_common.utils.NetImageUrlUtil
import java.io.Serializable

/**
 * 社区媒体信息
 * @param mediaType 媒体类型，如IMAGE
 * @param url 媒体地址URL
 */
data class MediaInfo(
    val mediaType: String? = null,
    val url: String? = null,
    var high: Int? = null,//高
    var width: Int? = null //宽
) : Serializable {

    companion object {
        /**
         * 图片
         */
        const val IMAGE = "IMAGE"
    }

    /**
     * 缩略图
     */
    val thumbUrl: String?
        get() = NetImageUrlUtil.getCommunityThumbUrl(url)

    /**
     * The comparison is exact and case-sensitive, and a null mediaType gives false.
     */
    fun isImage() = mediaType == IMAGE
}
