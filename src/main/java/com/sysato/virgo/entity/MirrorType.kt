package com.sysato.virgo.entity

/**
 * The pages or channels a mirror can show.
 */
enum class MirrorType {
    GUIDE, // 引导页
    CALIBRATION, // 矫正页
    TRAINING, // 训练页
    NETWORK, // 数据通道
}
