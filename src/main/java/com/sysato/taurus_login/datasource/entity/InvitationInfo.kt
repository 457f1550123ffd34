/*
 * Serializable holder of inviter and invitee avatar and nickname strings, all nullable and null by
 * default.
 */
package com.sysato.taurus_login.datasource.entity

import java.io.Serializable

data class InvitationInfo(
    var inviterAvatar: String? = null, //邀请人头像
    var inviterNickname: String? = null, //邀请人昵称
    var inviteeAvatar: String? = null, //被邀请人头像
    var inviteeNickname: String? = null,//被邀请人昵称
) : Serializable
