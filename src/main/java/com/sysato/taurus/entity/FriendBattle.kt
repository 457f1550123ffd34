/*
 * Holds one friend-battle record and turns it into display data. convertResult maps the room mode
 * and the result or placing to a background drawable and a title. The challenge methods read
 * rankInfo for everyone except the logged-in account. Each RankInfo carries one participant's
 * score, role and like state. Both types read shared singletons for the app context and the
 * current user.
 */
package com.sysato.taurus.entity

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.sysato.taurus.R
import java.io.Serializable
import unnamed.AppContext
import unnamed.RoleUtils
import unnamed.UserManager

/**
 * 约战数据模型
 */
data class FriendBattle(
    val accountId: String? = null,
    val battleResult: String? = null,

    val score: Long = 0L,
    val rank: Long = 0L,

    val rankInfo: List<RankInfo>? = null,

    val model: String? = "MANUAL_ONE_TO_ONE"
) : Serializable {

    companion object {
        const val VICTORY = "WIN"
        const val DRAW = "DRAW"
        const val DEFEAT = "LOSE"
    }

    /**
     * Returns null for an unknown battleResult or a rank outside 1 to 4. A null model falls into
     * the placing branch. For example, model "MANUAL_ONE_TO_N" with rank 2 gives the gold
     * background and the lose title.
     */
    fun convertResult(): Pair<Drawable?, String>? {
        val context = AppContext.getContext()
        // one-to-one rooms show win/draw/lose, other rooms show the placing
        return if (model == "MANUAL_ONE_TO_ONE" || model == "AUTOMATIC_ONE_TO_ONE") {
            when (battleResult) {
                "WIN" -> Pair(ContextCompat.getDrawable(context, R.drawable.bg_friends_battle_win_status), context.getString(R.string.friend_battle_win_title))
                "DRAW" -> Pair(ContextCompat.getDrawable(context, R.drawable.bg_friends_battle_draw_status), context.getString(R.string.friend_battle_draw_title))
                "LOSE" -> Pair(ContextCompat.getDrawable(context, R.drawable.bg_friends_battle_lose_status), context.getString(R.string.friend_battle_lose_title))
                else -> null
            }
        } else {
            // Only first place gets the win title. Ranks 2 to 4 differ only by background and all
            // use the lose title.
            when {
                rank == 1L -> Pair(ContextCompat.getDrawable(context, R.drawable.bg_friends_battle_first_status), context.getString(R.string.friend_battle_win_title))
                rank == 2L -> Pair(ContextCompat.getDrawable(context, R.drawable.bg_friends_battle_gold_status), context.getString(R.string.friend_battle_lose_title))
                rank == 3L -> Pair(ContextCompat.getDrawable(context, R.drawable.bg_friends_battle_silver_status), context.getString(R.string.friend_battle_lose_title))
                rank == 4L -> Pair(ContextCompat.getDrawable(context, R.drawable.bg_friends_battle_bronze_status), context.getString(R.string.friend_battle_lose_title))
                else -> null
            }
        }
    }

    /**
     * All three challenge methods apply the same filter in rankInfo order, so their lists line up
     * index by index. A null rankInfo gives an empty list, not null.
     */
    fun challengeNickNames(): List<String?> {
        val list = mutableListOf<String?>()
        rankInfo?.filter { !it.isMineAccountId() }?.mapTo(list) { it.nickname }
        return list
    }

    fun challengeUserIds(): List<String?> {
        val list = mutableListOf<String?>()
        rankInfo?.filter { !it.isMineAccountId() }?.mapTo(list) { it.accountId }
        return list
    }

    fun challengeRecordIds(): List<Long> {
        val list = mutableListOf<Long>()
        rankInfo?.filter { !it.isMineAccountId() }?.mapTo(list) { it.trainingRecordId }
        return list
    }

    /**
     * Reports the room from the participant count, not from model. Three or more entries give
     * one-to-N, fewer give one-to-one, and a null rankInfo gives null.
     */
    fun roomModel(): String? {
        return rankInfo?.let { info ->
            if (info.size > 2) "MANUAL_ONE_TO_N" else "MANUAL_ONE_TO_ONE"
        }
    }

    data class RankInfo(
        val accountId: String? = null,
        val avatarUrl: String? = null,
        val rank: Long = 0L,
        val nickname: String? = null,
        val score: Long = 0L,
        val roles: List<String>? = null,
        val trainingRecordId: Long = 0L,
        val isAnonymous: Boolean = false,
        var liked: Boolean = false,
        var likesCount: Long = 0L
    ) : Serializable {

        fun isCoach() = RoleUtils.isCoachRole(roles)

        /**
         * A score of 95 gives "95分".
         */
        fun appendScore(): String  = "${score}分"
        /**
         * The icon is picked from liked at call time, so call it again after liked changes.
         */
        fun getLikeRes(): Drawable? = ContextCompat.getDrawable(AppContext.getContext(),if(liked){ R.drawable.ic_practice_status_like_selected }else{R.drawable.ic_practice_status_like_default})

        fun isMineAccountId(): Boolean  = accountId == UserManager.getInstance().personalInfo.accountId

        /**
         * Holds this same instance. Changing liked or likesCount does not notify observers of
         * rankField by itself.
         */
        val rankField: ObservableField<RankInfo> = ObservableField(this)
    }
}
