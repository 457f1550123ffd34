/*
 * Serializable model of a training-stage showcase: a channel descriptor, a series id, a message
 * hash, and the latest users who posted, each with their like state. LatestUsers adds data-binding
 * helpers: an observable wrapper around itself, a capped like-count label, and a like icon chosen
 * by the liked flag.
 */
package com.sysato.taurus.entity

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.sysato.taurus.R
import java.io.Serializable
import unnamed.AppContext

data class TrainingStageShow(
    /**
     * 场馆频道
     */
    val stadiumChannel: StadiumChannel? = null,
    /**
     * ”训练舞台“系列id
     */
    val seriesId: Long = 0L,
    val msgHashCode: Long = 0,
    val latestStageShowUsers: List<LatestUsers>? = null
) : Serializable {

    data class StadiumChannel(
        val bizMark: String? = null,
        val bizIdentifiers: List<String>? = null,
        val token: String? = null

    ) : Serializable

    data class LatestUsers(
        /**
         * 晒单用户id
         */
        val accountId: String? = null,
        /**
         * 用户名
         */
        val username: String? = null,
        /**
         * 头像
         */
        val avatarUrl: String? = null,
        /**
         * 用户的角色标识（可以有多个）
         */
        val roles: List<String>? = null,
        /**
         * 晒单id
         */
        val stageShowRecordId: Long = 0,
        /**
         * 训练记录id
         */
        val trainingRecordId: Long = 0,
        /**
         * 课表id
         */
        val verseId: Long = 0,
        /**
         * 当前用户对这条晒单 是否已经点赞
         */
        var liked: Boolean = false,
        /**
         * 这条晒单的总点赞数量
         */
        var likedCount: Int = 0
    ) : Serializable {

        /**
         * Wraps this same instance. After changing liked or likedCount, call notifyChange() to
         * refresh bindings, because set(this) passes an equal value and notifies nothing.
         */
        val userField = ObservableField(this)

        /**
         * Any count above 9999 shows "1w+". For example, 10000 gives "1w+" and 9999 gives "9999".
         */
        val likeCount
            get() = if (likedCount > 9999) "1w+" else likedCount.toString()

        /**
         * Resolved again on every read through the app-wide context. When liked is true it uses
         * the like icon, otherwise the black variant.
         */
        val likeRes: Drawable?
            get() = ContextCompat.getDrawable(
                AppContext.getContext(),
                if (liked) R.drawable.icon_me_sporteve_phototest_like else R.drawable.icon_me_sporteve_phototest_like_black
            )

    }

}
