/*
 * Five room states, from INIT through END, plus CANCELLED.
 */
package com.sysato.taurus_common.datasource.entity

enum class RoomStatus {
    INIT, CREATED, STARTED, END, CANCELLED
}
