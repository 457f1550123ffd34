/*
 * Holds one player's account, display, identity, role, status and entry-order data for
 * serialization, and checks whether that player is the logged-in user.
 */
package com.sysato.virgo.training2.rankview.v3

import android.graphics.Bitmap
import com.sysato.virgo.utils.KeepField
import java.io.Serializable
import unnamed.UserInfoRepository

@KeepField
class PlayerEntity(
    var accountId: String?,
    var userName: String?,
    var avatar: String?,
    var isGuess: String?,
    var followCoach: Int = -1,//是否跟随教练视角
    var avatarBitmap: Bitmap? = null,
    var playerType: String?,//玩家身份
    var playerRole: String?,//玩家角色
    var playerStatus: String?,//玩家状态
    var enterOrder: Int //进入排序
) : Serializable {

    /**
     * Compares the logged-in user's accountId from UserInfoRepository with this entity's
     * accountId.
     */
    fun imMe(): Boolean {
        return UserInfoRepository.getInstance().userInfo.accountId == accountId
    }
}
