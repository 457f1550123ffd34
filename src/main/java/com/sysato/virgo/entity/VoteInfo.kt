/*
 * Mutable vote data: the vote id, result, the user's option, display text, per-option counts,
 * round number, course rounds and options, each describing a verse with its music.
 */
package com.sysato.virgo.entity

import androidx.annotation.Keep

@Keep
class VoteInfo {
    /**
     * 投票Id
     */
    var interactionId: String? = null

    /**
     * 投票结果
     */
    var result: Int? = null

    /**
     * 用户投票结果
     */
    var userOption: Int? = null

    /**
     * 展示内容
     */
    var content: String? = null

    /**
     * 投票统计
     */
    var statistics: List<Int>? = null

    /**
     * 轮次
     */
    var roundNum: Int? = null
    var courseContents: List<CourseRound>? = null
    var options: List<Option>? = null

    @Keep
    class Option {
        var verseId: Long? = null
        var duration: String? = null
        var musicName: String? = null
        var musicSinger: String? = null
        var musicAudioUrl: String? = null
        var musicRenewHints: String? = null
        // 是否是红包
        var isRedEnvelopes: Boolean? = false
    }
}
