/*
 * Serializable user record for the live room whose equality and hash come from accountId alone, so
 * list lookups such as contains or indexOf match a user regardless of name, avatar or heart rate.
 */
package com.sysato.virgo.training.liveroom

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class LiveRoomBean : Serializable {

    var accountId: String? = null
    var username: String = ""
    var avatar: String? = null
    var heartRate: Double? = null

    var isNew = false

    override fun equals(other: Any?): Boolean {
        if (other is LiveRoomBean) {
            return other.accountId == accountId
        }
        return false
    }

    /**
     * True only for a non-null reading above zero; null, zero and negative values all count as no
     * heart rate.
     */
    fun hasHeartRate(): Boolean {
        heartRate.let {
            if (it != null && it > 0) {
                return true
            }
        }

        return false
    }

    override fun hashCode(): Int {
        return accountId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "LiveRoomBean(accountId=$accountId, username='$username', heartRate=$heartRate)"
    }


}
