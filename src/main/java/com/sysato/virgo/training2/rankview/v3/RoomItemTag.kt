/*
 * Declares four fixed constants that tag room items; their declaration order sets each constant's
 * ordinal.
 */
package com.sysato.virgo.training2.rankview.v3

// 房间item的identifier
enum class RoomItemTag {
    END_STANDARD,
    END_PHOTOS,
    PK_READY,
    PK_SHOW;
}
