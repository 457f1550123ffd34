/*
 * Holds one attending user's avatar URL, account id and enter order.
 */
package com.sysato.virgo.training.continuous.entity

import androidx.annotation.Keep

@Keep
class AttendUserMessage {
    var avatarUrl: String? = null
    var accountId: String? = null
    var enterOrder: Int = -1
}
