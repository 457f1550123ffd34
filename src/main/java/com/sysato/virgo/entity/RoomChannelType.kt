package com.sysato.virgo.entity

/**
 * Entries already carry comments naming each channel's purpose; the declaration order fixes their
 * ordinal values.
 */
enum class RoomChannelType {
    COACH,           // 教练频道
    BARRAGE,         // 弹幕频道
    REALTIME;        // 实时数据频道
}
