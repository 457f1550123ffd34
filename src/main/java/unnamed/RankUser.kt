/*
 * RankUser holds one row of a ranking: identity, avatar, score, rank and a list of tag codes. The
 * role checks look for RankTypeEnum codes in that list. Factory fills every field except the
 * avatar drawable.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.sysato.virgo.training2.rankview.v3.RankTypeEnum

class RankUser {

    var isMe: Boolean = false // 是否为当前用户

    var isOnlyMe: Boolean = false

    var accountId: String? = null // 账号id

    var aveUrl: String? = null // 头像地址

    var curScore: Int = 0 // 活跃度(当前分数)

    var curRank: Int = 0 // 排名

    var aveDrawable: Drawable? = null // 头像

    /**
     * A null tag list makes every role check return false; for example, a list containing only
     * FOLLWERS.code makes only isAttention return true.
     */
    var tag: ArrayList<Int>? = null

    // 我关注的人
    fun isAttention(): Boolean {
        return tag?.contains(RankTypeEnum.FOLLWERS.code) ?: false
    }

    // 是否为教练
    fun isCoach(): Boolean {
        return tag?.contains(RankTypeEnum.COCAH.code) ?: false
    }

    // 是否为app助手
    fun isRulerUser(): Boolean {
        return tag?.contains(RankTypeEnum.RULES.code) ?: false
    }

    companion object Factory {

        fun createRoomUserInfo(
            isOnlyMe: Boolean,
            isMe: Boolean,
            accountId: String?,
            aveUrl: String?,
            curScore: Int,
            curRank: Int,
            tag: ArrayList<Int>?,
        ): RankUser {
            // aveDrawable is not set here and stays null.
            val rankUser = RankUser()
            rankUser.isOnlyMe = isOnlyMe
            rankUser.isMe = isMe
            rankUser.accountId = accountId
            rankUser.aveUrl = aveUrl
            rankUser.curScore = curScore
            rankUser.curRank = curRank
            rankUser.tag = tag
            return rankUser
        }
    }
}
