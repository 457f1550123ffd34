/*
 * Pairs a room id with the type of its ending.
 */
package com.sysato.taurus_common.datasource.entity

data class RoomEnd(val roomId: String, val endType: String)
