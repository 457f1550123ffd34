/*
 * A joined user's account id, name and avatar, all nullable.
 */
package com.sysato.virgo.entity

import java.io.Serializable

class JoinedUsersEntity : Serializable {
    var accountId: Long? = null
    var username: String? = null
    var avatar: String? = null
}
