/*
 * Lists the two room kinds: official group fitness and magic group.
 */
package com.sysato.taurus.entity

enum class RoomCode {
    OFFICIAL_GROUP_FITNESS, //官方健身房
    MAGIC_GROUP             //神奇群组
}
