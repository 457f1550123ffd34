/*
 * Holds a training team's settings and member list, and builds a short label from its duration and
 * capacity. Each member is a data-binding observable, so bound views refresh when its like count
 * or liked state changes.
 */
package com.sysato.taurus.entity

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import androidx.databinding.BaseObservable
import com.sysato.taurus.R
import java.io.Serializable
import unnamed.ResourceHelper

data class TrainingTeam(
    val teamType: TeamType? = null,
    val teamCapacity: Int = 0,
    val duration: Long = 0L,
    val creatorId: String? = null,
    val participantTotal: Int? = null,
    val members: List<Member>? = null,
) : Serializable {

    /**
     * Setting likeCount or liked calls notifyChange, which tells the binding that every property
     * changed, not only the one that was set.
     */
    data class Member(
        val accountId: String? = null,
        val username: String? = null,
        val avatarUrl: String? = null,
        val position: String = "-",
        val score: String? = "-",
        val trainingRecordId: Long? = null,
        val roles: List<String>? = null,
        val anonymous: Boolean = false,
    ) : BaseObservable(), Serializable {

        var likeCount = 0L
            set(value) {
                field = value
                notifyChange()
            }

        var liked = false
            set(value) {
                field = value
                notifyChange()
            }

        /**
         * Gives the action a tap should send: "CANCEL" when the member is already liked, otherwise
         * "LIKE".
         */
        val likeEvent: String
            get() = if (liked) "CANCEL" else "LIKE"

        /**
         * Only positions "1" to "3" get a badge drawable; the default "-" and any other value give
         * null.
         */
        @get:SuppressLint("UseCompatLoadingForDrawables")
        val rankTag: Drawable?
            get() = when (position) {
                "1" -> ResourceHelper.getDrawable(R.drawable.ic_team_position_top1)
                "2" -> ResourceHelper.getDrawable(R.drawable.ic_team_position_top2)
                "3" -> ResourceHelper.getDrawable(R.drawable.ic_team_position_top3)
                else -> null
            }

    }

    /**
     * For example, duration 30 and teamCapacity 4 give "30分钟·4人场"; no spans are applied to the
     * text.
     */
    fun label(): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("$duration")
        spannableStringBuilder.append("分钟")
        spannableStringBuilder.append("·")
        spannableStringBuilder.append("$teamCapacity")
        spannableStringBuilder.append("人场")
        return spannableStringBuilder
    }

}
