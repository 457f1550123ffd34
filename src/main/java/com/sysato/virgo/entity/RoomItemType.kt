package com.sysato.virgo.entity

/**
 * Room房间支持的类型
 * @param [mode] 对应的playerMode
 */
enum class RoomItemType(val mode: Mode) {
    /**
     * Several types share Mode.ROUND_TRAINING, so the player mode alone cannot tell COURSE, PK and
     * the challenge types apart.
     */
    PREPARE(Mode.PREPARE),  // 准备页
    REST(Mode.REST),  // 休息
    COURSE(Mode.ROUND_TRAINING),  // 普通课程
    END_RUNTIME(Mode.COMPLETE),  // 虚拟户外结算
    PK(Mode.ROUND_TRAINING),  // PK
    COLLECTIVE_CHALLENGE(Mode.ROUND_TRAINING), // 全民挑战
    BOTH_PK(Mode.ROUND_TRAINING), //孪生果
    OVER(Mode.OVER) // 结束
}
