/*
 * Holds one remote barrage record with its sender and receiver. All fields are nullable, and both
 * classes are Serializable, so the nested User serializes too.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class BarrageRemote(
    val serialId: String?,
    val sceneBizId: String?,
    val scene: String?,
    val code: String?,
    val barrageText: String?,
    val recordTime: Long?,
    val version: Long?,
    val sender: User?,
    val receiver: User?
) : Serializable {
    data class User(
        val userId: String?,
        val username: String?,
        val avatar: String?,
        val userRole: String?
    ) : Serializable
}
