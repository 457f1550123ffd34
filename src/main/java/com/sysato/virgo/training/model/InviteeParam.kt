/*
 * Serializable, mutable record of one invitee's calories, account id, result, unit and entry
 * order.
 */
package com.sysato.virgo.training.model

import java.io.Serializable

class InviteeParam(
    /**
     * 被邀请者消耗
     */
    var calories: Int = 0,
    /**
     * 被邀请者accountId
     */
    var inviteeAccountId: String = "",
    /**
     * 结果
     */
    var result: Int? = null,
    var unit: String? = null,
    var enterOrder: Int? = null
) : Serializable
