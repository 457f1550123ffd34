/*
 * Models a serializable two-person dance result and turns it into what the result screen shows. It
 * builds a list of avatar URLs with the current user's first, a row of digit images for the repeat
 * count, and a badge drawable for one performance value. It also picks out the first and second
 * participants. Each nested participant turns its key-frame entries into a DanceResultEntity and
 * picks a left or right avatar border from its enterOrder. Nothing is cached: every getter
 * recomputes from the mutable fields.
 */
package com.sysato.taurus.entity

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ResourcesUtil
import java.io.Serializable
import unnamed.UserManager

data class DoubleDance(
    var partakeUser: MutableList<PartakeUser>? = null,
    var performance: String? = null,
    var repeats: Int = 0,
    var currentTime: String? = null
) : Serializable {

    /**
     * Participants with a null avatar are skipped. For example, with accounts 5 (avatar a) and 7
     * (avatar b) and the current user being 7, the result is [b, a]. If several entries match the
     * current account, each is inserted at index 0, so the last match ends up first.
     */
    fun avatars(): MutableList<String> {
        val avatars = mutableListOf<String>()
        partakeUser?.let {
            val personalInfo = UserManager.getInstance().personalInfo
            if (it.isNotEmpty()) {
                it.forEach { partakeUser ->
                    val accountAvatar = partakeUser.accountAvatar ?: return@forEach
                    // The current user's avatar goes first
                    if (personalInfo.accountId == partakeUser.accountId?.toString()) {
                        avatars.add(0, accountAvatar)
                    } else {
                        avatars.add(accountAvatar)
                    }
                }
            }
        }

        return avatars
    }

    /*
    Builds a horizontal row of digit images showing repeats
     */
    fun getAllScoreLayout(context: Context): LinearLayout {
        val ll = LinearLayout(context)
        ll.orientation = LinearLayout.HORIZONTAL
        // For repeats = 120, the characters '1', '2', '0' become three image views from left to
        // right. A negative count yields a '-' character that matches no branch, so an ImageView
        // with no image is still added for it.
        repeats.toString().toCharArray().forEach {
            val iv = ImageView(context)
            when (it) {
                '0' -> iv.setImageResource(R.drawable.big_number_0)
                '1' -> iv.setImageResource(R.drawable.big_number_1)
                '2' -> iv.setImageResource(R.drawable.big_number_2)
                '3' -> iv.setImageResource(R.drawable.big_number_3)
                '4' -> iv.setImageResource(R.drawable.big_number_4)
                '5' -> iv.setImageResource(R.drawable.big_number_5)
                '6' -> iv.setImageResource(R.drawable.big_number_6)
                '7' -> iv.setImageResource(R.drawable.big_number_7)
                '8' -> iv.setImageResource(R.drawable.big_number_8)
                '9' -> iv.setImageResource(R.drawable.big_number_9)
            }
            ll.addView(iv)
        }
        return ll
    }


    /**
     * Only "COOP_AWESOME" maps to a drawable. Any other value, including null, gives null.
     */
    val imageRes: Int?
        get() = when (performance) {
            "COOP_AWESOME" -> R.drawable.ic_double_coop_awesome
            else -> null
        }

    /**
     * Both dancers are chosen by list position (index 0 here, index 1 below), not by enterOrder. A
     * null or too-short list gives null.
     */
    val leftDancer: PartakeUser?
        get() = partakeUser?.let {
            if (it.size > 0) {
                it[0]
            } else null
        }

    val rightDancer: PartakeUser?
        get() = partakeUser?.let {
            if (it.size > 1) {
                it[1]
            } else null
        }

    data class PartakeUser(
        var accountId: Long? = null,
        var username: String? = null,
        var isCoach: Boolean? = null,
        var deleted: Boolean? = null,
        var isVisitor: Boolean? = null,
        var isAnonymous: Boolean? = null,
        var accountAvatar: String? = null,
        var result: Int = 0,
        var unit: String? = null,
        var userGrade: String? = null,
        var keyFramePerformance: MutableList<KeyFramePerformance>? = null,
        /**
         * left:0  right:1
         */
        var enterOrder: Int = 0

    ) : Serializable {
        /**
         * If two entries share a key, the later one overwrites the earlier one. Only the four keys
         * below are read, and any of them that is absent becomes NameAndNum(null, null).
         */
        fun getScore(): DanceResultEntity {
            val nameMap = hashMapOf<String?, String?>()
            val numMap = hashMapOf<String?, Int?>()
            keyFramePerformance?.let {
                it.forEach { item ->
                    nameMap[item.key] = item.name
                    numMap[item.key] = item.repeats
                }
            }

            return DanceResultEntity(
                DanceResultEntity.NameAndNum(nameMap["AWESOME"], numMap["AWESOME"]),
                DanceResultEntity.NameAndNum(nameMap["PERFECT"], numMap["PERFECT"]),
                DanceResultEntity.NameAndNum(nameMap["GOOD"], numMap["GOOD"]),
                DanceResultEntity.NameAndNum(nameMap["COME_ON"], numMap["COME_ON"])
            )
        }


        val avatarBorder: Drawable?
            get() {
                // Any enterOrder other than 0, not only 1, gets the right-side border.
                return if (this.enterOrder == 0) {
                    ResourcesUtil.getDrawable(R.drawable.doubledance_result_avatar_leftbg)
                } else {
                    ResourcesUtil.getDrawable(R.drawable.doubledance_result_avatar_rightbg)
                }
            }

    }


}
