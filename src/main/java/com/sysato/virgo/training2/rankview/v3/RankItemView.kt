/*
 * Shows one row of the live rank board: avatar, a coach or followed-user tag animation, the score
 * and a champion background. initData fills the row once with isInit set. Each update call
 * refreshes the score and champion background, but it reloads the avatar and tag only when the
 * account id differs from the one the previous update call saw. showDisplayAnim and showScoreView
 * control when the score text appears, and showTag plays the tag animation once the tag is
 * visible.
 */
package com.sysato.virgo.training2.rankview.v3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.sysato.virgo.R
import kotlinx.android.synthetic.main.view_rank_item.view.*
import unnamed.CubicBezierInterpolator
import unnamed.GlideLoadListener
import unnamed.RealTimeRankItem

class RankItemView : ConstraintLayout {

    /**
     * Only the cross-fade factory is set here; unlike the two-argument constructor, no layout is
     * inflated and alpha is left unchanged.
     */
    constructor(context: Context) : super(context) {
        crossFadeFactory = DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true).build()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Cross-fade is enabled so the old avatar fades out while the new one fades in, instead of
        // the new image drawing on top of it.
        crossFadeFactory = DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true).build()
        ViewGroup.inflate(context, R.layout.view_rank_item, this)
        // The row starts fully transparent, and nothing in this class raises alpha again.
        alpha = 0f
    }

    var isOverlap = false

    /**
     * 是否已初始化数据
     */
    var isInit = false
    /**
     * Set only by update, not by initData, so the first update after initData always reloads the
     * avatar and tag.
     */
    private var lastAccountId: String? = null
    private val crossFadeFactory: DrawableCrossFadeFactory


    private fun setScore(score: Int) {
        tv_score.text = score.toString()
    }

    private fun initTag(rankItem: RealTimeRankItem, ignoreAnim: Boolean) {
        when {
            rankItem.isCoach -> {
                // The tag copies the row's own visibility instead of forcing VISIBLE, so a hidden
                // row keeps its tag hidden too.
                lottie_tag.visibility = visibility
                lottie_tag.setAnimation(R.raw.lottie_realtime_rank_tag_coach)
            }
            rankItem.isAttention -> {
                lottie_tag.visibility = visibility
                lottie_tag.setAnimation(R.raw.lottie_realtime_rank_tag_attention)
            }
            else -> {
                lottie_tag.visibility = View.GONE
            }
        }
        /**
         * 跳过动画，立即展示状态
         */
        if (!ignoreAnim && lottie_tag.visibility == View.VISIBLE) {
            lottie_tag.progress = 1f
        }
    }

    private fun loadHeadImg(aveUrl: String?) {
        Glide.with(context).load(aveUrl)
                .placeholder(iv_avatar.drawable)
                .error(R.drawable.ic_head_default)
                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory).crossFade(667))
                .apply(RequestOptions.circleCropTransform())
                .listener(GlideLoadListener("RankItemView#iv_avatar"))
                .into(iv_avatar)
    }


    fun initData(rankItem: RealTimeRankItem?) {
        isInit = true
        if (rankItem != null) {
            loadHeadImg(rankItem.aveUrl)
            initTag(rankItem, true)
            setScore(rankItem.curScore)
        }
    }

    /**
     * 从无到有 展示分数的渐显动画
     */
    fun showDisplayAnim() {
        // Takes the row's own visibility, so a hidden row does not reveal its score.
        showScoreView(visibility)
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.interpolator = CubicBezierInterpolator(0.23f, 0f, 0.53f, 1f)
        alphaAnimation.duration = 667
        alphaAnimation.start()
        // One animation instance drives both the score and its unit, so they fade in together over
        // 667 ms.
        tv_score.startAnimation(alphaAnimation)
        tv_score_unit.startAnimation(alphaAnimation)
    }

    fun showScoreView(visible: Int) {
        tv_score.visibility = visible
        tv_score_unit.visibility = visible
    }


    fun showTag() {
        if (lottie_tag.visibility == View.VISIBLE) {
            lottie_tag.playAnimation()
        }
    }

    /**
     * 更新用户信息
     * 只有用户切换时才更新头像和tag标签
     */
    fun update(showChampionBG: Boolean, rankItem: RealTimeRankItem?) {
        if (rankItem == null) return

        //最高排名显示冠军背景
        if (!showChampionBG || rankItem.curRank != 1) {
            iv_item_champion_bg.visibility = android.view.View.GONE
        } else {
            iv_item_champion_bg.visibility = View.VISIBLE
        }

        setScore(rankItem.curScore)
        // 用户未切换时，头像和标签都不变
        if (rankItem.accountId == lastAccountId) return
        lastAccountId = rankItem.accountId
        loadHeadImg(rankItem.aveUrl)
        initTag(rankItem, false)
    }


}
