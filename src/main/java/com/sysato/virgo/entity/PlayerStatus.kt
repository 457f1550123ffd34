package com.sysato.virgo.entity

/**
 * Lifecycle of one player in a room, from entering to leaving.
 */
enum class PlayerStatus {
    /**
     * 进房
     */
    ENTERED,

    /**
     * 准备
     */
    READIED,

    /**
     * 上课
     */
    TRAINING,

    /**
     * 退房
     */
    EXITED,
}
