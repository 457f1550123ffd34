/*
 * Two tags a room user may carry: TRANSFER or ASSIGN.
 */
package com.sysato.taurus_common.datasource.entity

enum class RoomUserTag {
    TRANSFER, ASSIGN
}
