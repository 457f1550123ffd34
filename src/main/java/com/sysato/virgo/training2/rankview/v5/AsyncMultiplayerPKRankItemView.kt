/*
 * Shows another user's row in the ranking, with an avatar, a score, a champion background and an
 * optional Lottie tag. initData fills the row and sets isInit. update refreshes the score and
 * background on every call, but reloads the avatar and tag only when the account changes. showTag
 * and showDisplayAnim play the tag animation and the score fade-in.
 */
package com.sysato.virgo.training2.rankview.v5

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.sysato.virgo.R

import kotlinx.android.synthetic.main.view_async_multiplayer_pk_rank_item.view.*

import unnamed.CubicBezierInterpolator
import unnamed.GlideLoadListener
import unnamed.RankUser

class AsyncMultiplayerPKRankItemView<JK : RankUser> : ConstraintLayout {

    /**
     * Compared in update to skip reloading for the same user; starts null, and initData does not
     * set it.
     */
    private var accountId: String? = null
    /**
     * Fades the old avatar out while the new one fades in.
     */
    private val crossFadeFactory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
    var isOverlap = false //是否是重叠状态
    var isInit = false // 是否初始化

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // This constructor inflates the layout; the single-argument one delegates here so the
        // synthetic child views are always there.
        inflate(context, R.layout.view_async_multiplayer_pk_rank_item, this)
        // The row starts fully transparent; nothing in this class raises its alpha.
        alpha = 0f
    }

    private fun initTag(jk: JK, force: Boolean) {
        // Coach wins over attention when both are true; a shown tag copies the row's own
        // visibility.
        if (jk.isCoach()) {
            // 教练
            lottie_tag.visibility = visibility
            lottie_tag.setAnimation(R.raw.lottie_realtime_rank_tag_coach)
        } else if (jk.isAttention()) {
            // 关注
            lottie_tag.visibility = visibility
            lottie_tag.setAnimation(R.raw.lottie_realtime_rank_tag_attention)
        } else {
            // 普通无tag
            lottie_tag.visibility = GONE
        }
        // A forced call leaves the tag on its first frame for showTag to play; otherwise a visible
        // tag jumps to its last frame.
        if (!force && lottie_tag.visibility == View.VISIBLE) {
            lottie_tag.progress = 1.0f
        }
    }

    private fun loadHeadImg(url: String?) {
        // Using the current avatar as placeholder makes a new image cross-fade from the old one
        // over 667 ms.
        Glide.with(context).load(url)
            .placeholder(iv_avatar.drawable)
            .error(R.drawable.ic_head_default)
            .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory).crossFade(667))
            .apply(RequestOptions.circleCropTransform())
            .listener( GlideLoadListener("AsyncMultiplayerPKRankItemView#iv_avatar"))
            .into(iv_avatar)
    }

    private fun setScore(score: Int) {
        tv_score.text = "${score}"
    }

    fun initData(jk: JK?) {
        isInit = true
        jk?.apply {
            loadHeadImg(aveUrl)
            initTag(this, true)
            setScore(curScore)
        }
    }

    fun showDisplayAnim() {
        showScoreView(visibility)
        val alpha = AlphaAnimation(0f, 1f).apply {
            this.interpolator = CubicBezierInterpolator(0.23f, 0.0f, 0.53f, 1f)
            this.duration = 667
        }
        alpha.start()
        // Both texts share one AlphaAnimation, so they fade in together.
        tv_score.startAnimation(alpha)
        tv_score_unit.startAnimation(alpha)
    }

    fun showScoreView(visibility: Int) {
        tv_score.visibility = visibility
        tv_score_unit.visibility = visibility
    }

    fun showTag() {
        if (lottie_tag.visibility == View.VISIBLE) {
            lottie_tag.playAnimation()
        }
    }

    fun update(bOpen: Boolean, jk: JK?) {
        jk?.apply {
            // The champion background shows only for rank 1 while open; otherwise it is hidden.
            if (bOpen && curRank == 1) {
                iv_item_champion_bg.visibility = VISIBLE
            } else {
                iv_item_champion_bg.visibility = GONE
            }
            setScore(curScore)

            // Returns early for the same account, including when both ids are null.
            if (this.accountId == this@AsyncMultiplayerPKRankItemView.accountId) {
                return
            }
            this@AsyncMultiplayerPKRankItemView.accountId = this.accountId
            loadHeadImg(aveUrl)
            initTag(this, false)
        }
    }
}
