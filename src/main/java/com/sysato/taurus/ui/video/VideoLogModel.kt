/*
 * Sends analytics events for the video player, each tagged with the page name given at
 * construction. Three methods send a "click" event that differs only in element_name, and one
 * sends a "trigger" event with a content id and two durations.
 */
package com.sysato.taurus.ui.video

import unnamed.BuriedPointTracker

/**
 * 视频播放 埋点
 */
class VideoLogModel(private val pageName: String) {
    // 返回
    fun clickBack() {
        BuriedPointTracker.Analytics.buriedPointV2(pageName, "click") {
            it["element_name"] = "back"
        }
    }

    // 点击继续观看
    fun clickContinue() {
        BuriedPointTracker.Analytics.buriedPointV2(pageName, "click") {
            it["element_name"] = "continue"
        }
    }

    // 暂停
    fun clickPause() {
        BuriedPointTracker.Analytics.buriedPointV2(pageName, "click") {
            it["element_name"] = "pause"
        }
    }

    /**
     * 预览视频时长
     */
    fun triggerPreviewVideo(
        contentId: String?,
        createTime: Long,
        endTime: Long,
        playDuration: Long
    ) {
        // A null content id sends nothing, so every preview-duration event has a content_id.
        if (contentId == null) return
        BuriedPointTracker.Analytics.buriedPointV2(pageName, "trigger") {
            it["element_name"] = "content_preview_duration"
            it["content_id"] = contentId
            // The duration is the gap between the two timestamps: 1000 and 6500 give "5500".
            it["duration"] = (endTime - createTime).toString()
            it["play_duration"] = playDuration.toString()
        }
    }
}
