/*
 * Builds image URLs that carry an x-oss-process query asking the image server for a resized and/or
 * lower-quality copy. Each public getter picks a target width and an optional quality and passes
 * them to resizeUrl, which assembles the query. The width comes from a fixed avatar size, from a
 * fraction of screenWidth, or is left out. screenWidth stays 0 until initScreenWidth runs, so the
 * screen-based getters drop the resize step until then.
 */
package com.sysato.taurus_common.utils

import unnamed.AppContext
import unnamed.DensityUtils
import unnamed.LogUtil
import unnamed.getDp

/**
 * 网络图片地址处理
 */
class NetImageUrlUtil {
    companion object {
        private val AVATAR_SIZE by lazy { getDp(32) } // 头像尺寸是32dp

        var screenWidth = 0

        @JvmStatic
        fun initScreenWidth() {
            screenWidth = DensityUtils.getScreenWidth(AppContext.context)
        }

        // 缩放_w 宽度
        private fun resizeUrl(url: String?, w: Int, q: Int = 0): String? {
            LogUtil.d("NetImageUrlUtil", "url=$url")
            // Null or empty input is returned as is, with no query appended.
            if (url == null || url.isEmpty()) {
                return url
            }

            var process = "image"
            // A width of 0 or less adds no resize step. For example, url "a.jpg" with w=0 and q=80
            // gives "a.jpg?x-oss-process=image/quality,q_80".
            if (w > 0) {
                process += "/resize,w_$w"
            }

            // 质量_q，仅 1..99 时生效
            if (q in 1..99) {
                process += "/quality,q_$q"
            }

            process = "$url?x-oss-process=$process"
            LogUtil.d("NetImageUrlUtil", "resizeUrl=$process")
            return process
        }

        /**
         * 头像的url地址
         */
        fun getAvatarThumbUrl(url: String?): String? {
            return resizeUrl(url, AVATAR_SIZE, 80)
        }

        /**
         * 社区显示的图片，宽度为屏幕宽度的一半
         */
        fun getCommunityThumbUrl(url: String?): String? {
            // With screenWidth 1080 the requested width is w_540.
            return resizeUrl(url, screenWidth / 2, 80)
        }

        fun getHorizontalThumbUrl(url: String?): String? {
            return resizeUrl(url, 0, 80)
        }

        fun getScreenWidthThumbUrl(url: String?): String? {
            // q keeps its default of 0, so only the resize step is added and no quality step.
            return resizeUrl(url, screenWidth)
        }

        fun getThreeQuartersScreenWidthThumbUrl(url: String?): String? {
            // Integer division runs before the multiply, so 1080 gives 1080/4*3 = 810, and 1082
            // also gives 270*3 = 810.
            return resizeUrl(url, screenWidth / 4 * 3)
        }
    }
}
