/*
 * Defines three states of a play round: playing, paused or complete.
 */
package com.sysato.virgo.training.serialized.playround

enum class PlayRoundStatus {

    /**
     * 正在播放
     */
    PLAYING,

    /**
     * 暂停中
     */
    PAUSED,

    /**
     * 结束
     */
    COMPLETE
}
