/*
 * A room user is online or offline; online is RoomUserEntity's default.
 */
package com.sysato.taurus_common.datasource.entity

enum class RoomUserStatus {
    ONLINE, OFFLINE
}
