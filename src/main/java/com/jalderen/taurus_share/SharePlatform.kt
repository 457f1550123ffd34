package com.jalderen.taurus_share

/**
 * shareBitmap tests only for WEIBO, so any other value there is shared through WeChat.
 */
enum class SharePlatform {
    WECHAT, //微信
    WECHAT_MOMENTS, //微信朋友圈
    WEIBO, //微博
    ALBUM //保存到相册
}
