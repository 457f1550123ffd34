/*
 * A ConstraintLayout that shows a live ranking: the player's own entry (rank_mine) between left
 * and right neighbour lists (rank_switch_users), with surpass text, lottie background lines, a
 * champion badge and encourage animations. init registers a callback on the view model's mode
 * observable; each change is posted to the UI thread and dispatched to enter, update, exit or
 * showInitScore with the view model's current lists. enter fades and slides rank_mine and the hint
 * in, then lets rank_switch_users enter; the first update reuses that same animation set for the
 * two effect lines, and later updates compare the new rank with lastRank to run surpass or drop
 * animations. Stored animators are cancelled and the callback removed on detach.
 */
package com.sysato.virgo.training2.rankview.v3

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable

import com.sysato.virgo.R
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

import kotlinx.android.synthetic.main.view_realtime_ranking_component.view.*

import me.jessyan.autosize.utils.AutoSizeUtils

import unnamed.AnimatorListenerBase
import unnamed.AppLog
import unnamed.CubicBezierInterpolator
import unnamed.RealTimeRankItem
import unnamed.ThreadUtils

/**
 * 组合的实时排名UI组件
 *
 * 组合：
 * 排名者 + 左右侧排名用户
 */
class RealTimeRankingView : ConstraintLayout {

    /**
     * After a surpass nudge ends, calls showEncourage with the item's curRank and the light (not
     * at-top) variant, but only when shouldEncourage is true; showSurpass passes true only for the
     * lottie_mine nudge, so one climb plays the encourage animation at most once.
     */
    class EncourageListener(
        private val shouldEncourage: Boolean,
        private val rankingView: RealTimeRankingView,
        private val rankItem: RealTimeRankItem,
    ) : AnimatorListenerBase() {
        override fun onAnimationEnd(animation: Animator) {
            if (shouldEncourage) {
                rankingView.showEncourage(rankItem.curRank, false)
            }
        }
    }

    /**
     * Set by init; showBgLine reads mRightRankRealSize from it and falls back to the right list
     * size while it is null.
     */
    var mViewModel: RankViewModel? = null

    /**
     * Kept so onDetachedFromWindow can remove the same callback instance that init registered.
     */
    private var modeCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * 上次超越时间
     */
    private var lastSurpassTime = 0L
    /**
     * Cancelled before a new surpass text animation starts, so two sets never drive tv_surpass
     * alpha and translation at once.
     */
    private var surpassAnimator: Animator? = null

    /**
     * 上次排名
     */
    private var lastRank = 0
    /**
     * Built by enter and reused by the first update for the effect lines; if update runs before
     * enter, it is null and the lines just become visible without animating.
     */
    private var enterAnimation: AnimationSet? = null
    /**
     * Each is cancelled before being replaced, so a lottie progress is driven by only one animator
     * at a time.
     */
    private var leftBgAnimator: ValueAnimator? = null
    private var rightBgAnimator: ValueAnimator? = null

    companion object

    /**
     * 报名人数
     */
    private var totalRankCount = 0

    /**
     * False until the first update, which reveals the effect lines and skips surpass detection;
     * every later update runs showSurpass. exit does not reset it.
     */
    private var hasEntered = false

    /**
     * 记录排名区间
     * 少数排名有特殊文案：
     * 第1名
     * 前2-3名
     * 前4-10名
     * 前11-50名
     * 前51-100名
     * 其他
     */
    private var rankArea: Pair<Int, Int>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The synthetic view properties used below (tv_surpass, rank_mine, lottie_* and so on)
        // resolve to children created by this inflate.
        inflate(context, R.layout.view_realtime_ranking_component, this)
    }

    /**
     * Returns whether surpass text was shown, and showSurpass uses that as shouldEncourage. A rank
     * inside the recorded area is filtered out first; otherwise the area is re-recorded, text is
     * chosen by bracket, and the slide-and-fade plays only when the text changed or the same text
     * last showed more than 5 s ago.
     */
    private fun checkSurpass(rank: Int): Boolean {
        // surpass 单独去重检查，这样可以过滤掉一部分超越动画
        rankArea?.let {
            // The upper bound is exclusive: with area (11, 50), rank 30 returns false at once,
            // while rank 50 still goes on to the text check.
            if (rank >= it.first && rank < it.second) {
                return false
            }
        }
        // Recorded before the text is chosen so the next climb in the same bracket is filtered;
        // ranks 1 to 3 and above 100 record null, so every climb there passes this filter.
        recordRankArea(rank)
        val surpassText = when {
            rank == 1 -> resources.getString(R.string.realtime_rank_surpass_top_1)
            rank <= 3 -> resources.getString(R.string.realtime_rank_surpass_top_3, rank)
            rank <= 10 -> resources.getString(R.string.realtime_rank_surpass_top_10)
            rank <= 50 -> resources.getString(R.string.realtime_rank_surpass_top_50)
            rank <= 100 -> resources.getString(R.string.realtime_rank_surpass_top_100)
            else -> resources.getString(R.string.realtime_rank_surpass_other, rank)
        }
        // 在5s内进入排名区间多次超越的超越文案，要在下一个排名区间触发超越时才替换超越文案
        val shouldRefreshSurpassText = if (tv_surpass.text != surpassText) {
            tv_surpass.text = surpassText
            true
        } else {
            if (System.currentTimeMillis() - lastSurpassTime > 5000L) {
                tv_surpass.text = surpassText
                true
            } else {
                false
            }
        }

        if (shouldRefreshSurpassText) {
            // The timestamp moves only when the animation actually plays, so the 5 s window counts
            // from the last visible text.
            lastSurpassTime = System.currentTimeMillis()
            // Slides up from 15dp to 0 over 500 ms while fading in over 333 ms; fadeOut is ordered
            // after the 500 ms slide and has a 1000 ms delay, so the text fades out from about
            // 1500 ms to 1833 ms.
            val translateAnim = ObjectAnimator.ofFloat(
                tv_surpass,
                View.TRANSLATION_Y,
                AutoSizeUtils.dp2px(context, 15f).toFloat(), 0f
            ).apply {
                duration = 500L
                interpolator = CubicBezierInterpolator(0.33f, 0f, 0.57f, 0.9f)
            }
            val fadeInAnim = ObjectAnimator.ofFloat(tv_surpass, View.ALPHA, 0f, 1f).apply {
                interpolator = CubicBezierInterpolator(0.14f, 0f, 0.44f, 1f)
                duration = 333L
            }
            val fadeOutAnim = ObjectAnimator.ofFloat(tv_surpass, View.ALPHA, 1f, 0f).apply {
                interpolator = CubicBezierInterpolator(0.48f, 0f, 0.81f, 1f)
                startDelay = 1000L
                duration = 333L
            }
            surpassAnimator?.cancel()
            surpassAnimator = AnimatorSet().apply {
                play(translateAnim).with(fadeInAnim).before(fadeOutAnim)
                start()
            }
            // Alpha is driven from 0 by fadeInAnim, so making it visible here does not flash
            // full-opacity text.
            tv_surpass.visibility = View.VISIBLE
        }
        return shouldRefreshSurpassText
    }

    /**
     * 记录排名区间
     */
    private fun recordRankArea(rank: Int) {
        // Ranks 4 to 10, 11 to 50 and 51 to 100 get an area; checkSurpass treats the second value
        // as exclusive, so with (4, 10) a climb to rank 10 is still checked but ranks 4 to 9 are
        // filtered.
        rankArea = when {
            rank == 1 -> null
            rank in 2..3 -> null
            rank in 4..10 -> Pair(4, 10)
            rank in 11..50 -> Pair(11, 50)
            rank in 51..100 -> Pair(51, 100)
            else -> null
        }
    }

    /**
     * 创建背景线条动画
     * @param animView 动画视图
     * @param newProgress   目标 animation progress 值
     */
    private fun buildBgLineAnim(
        animView: FontDelegateLottieAnimationView,
        newProgress: Float
    ): ValueAnimator {
        // Starts from the view's current progress, so a cancelled animation resumes from where it
        // stopped; it starts at once and is returned so the caller can store and cancel it.
        return ValueAnimator.ofFloat(animView.progress, newProgress).also {
            it.addUpdateListener { animation ->
                animView.progress = animation.animatedValue as Float
            }
            it.duration = 200L
            it.interpolator = LinearInterpolator()
            it.start()
        }
    }

    /**
     * Used only by exit: shows or hides the badge directly without the slide-in of
     * showChampionAnim.
     */
    private fun checkChampion(mine: RealTimeRankItem) {
        if (mine.curRank == 1) {
            iv_champion.visibility = View.VISIBLE
        } else {
            iv_champion.visibility = View.GONE
        }
    }

    /**
     * showBgLine indexes this with 6 minus the left list size for sizes 0 to 5 (index 6 down to 1)
     * and uses index 0 above 5; for example two left users give index 4, 0.2165.
     */
    private val leftProgressSteps = arrayOf(
        0f,
        50/1000f, //第5位
        83.5F/1000f,//第4位
        100/1000f,//第3位
        216.5F/1000f,//第2位
        316.5F/1000f,//第1位
        491.5F/1000f,
        1000f/1000
    )

    /**
     * Index 0 or 1 is used when more than five real right users exist, 6 minus the size otherwise,
     * and index 5 when the player is first outside the entry pass.
     */
    private val rightProgressSteps = arrayOf(
        0f,
        66.5F/1000f,//不为第一时
        100/1000f,
        116.5F/1000f,
        216.5F/1000f,
        333.5F/1000f,
        491.8F/1000f,
        1000f/1000
    )

    private fun showBgLine(
        rankLeftUserList: MutableList<RealTimeRankItem>,
        mine: RealTimeRankItem,
        rankRightUserList: MutableList<RealTimeRankItem>,
        enterAnimate: Boolean
    ) {
        // Five left users give index 1 (0.05), none gives index 6 (0.4915); six or more give 0.
        var leftProgress = if (rankLeftUserList.size > 5) 0f else leftProgressSteps[6 - rankLeftUserList.size]
        var rightProgress = run {
            // The view model's real right size can differ from the shown list, so it takes
            // priority over rankRightUserList.size.
            val trueRightSize = mViewModel?.mRightRankRealSize ?: rankRightUserList.size
            // With more than five right users, the last right item being rank 1 lifts the line
            // from 0 to 0.0665.
            if (trueRightSize > 5 && rankRightUserList.lastOrNull()?.curRank == 1) {
                rightProgressSteps[1]
            } else if (trueRightSize > 5) {
                rightProgressSteps[0]
            } else {
                rightProgressSteps[6 - trueRightSize]
            }
        }

        // During entry the champion stays hidden; on later updates rank 1 overrides the right
        // progress with 0.3335 and shows the badge.
        if (mine.curRank == 1 && !enterAnimate) {
            rightProgress = rightProgressSteps[5]
            showChampionAnim()
        } else {
            iv_champion.visibility = View.GONE
        }
        // Entry sets progress at once because the lines are still animating in; updates animate to
        // the new value over 200 ms.
        if (enterAnimate) {
            lottie_effect_left.progress = leftProgress
            lottie_effect_right.progress = rightProgress
        } else {
            leftBgAnimator?.cancel()
            leftBgAnimator = buildBgLineAnim(lottie_effect_left, leftProgress)

            rightBgAnimator?.cancel()
            rightBgAnimator = buildBgLineAnim(lottie_effect_right, rightProgress)
        }
    }

    /**
     * Returns early when the badge is already visible, so repeated updates at rank 1 do not
     * restart it; otherwise it fades in while sliding from 22.5dp right to 0 over 500 ms.
     */
    private fun showChampionAnim() {
        if (iv_champion.visibility == View.VISIBLE) {
            return
        }
        iv_champion.visibility = View.VISIBLE
        val animationSet = AnimationSet(false).also {
            it.addAnimation(
                AlphaAnimation(0f, 1f).apply {
                    interpolator = CubicBezierInterpolator(0.04f, 0f, 0.30f, 1f)
                }
            )
            val translateX = (AutoSizeUtils.dp2px(context, 22.5f)).toFloat()
            it.addAnimation(
                TranslateAnimation(translateX, 0f, 0f, 0f).apply {
                    interpolator = CubicBezierInterpolator(0.04f, 0f, 0.30f, 1f)
                }
            )
            it.duration = 500L
        }
        iv_champion.startAnimation(animationSet)
    }

    /**
     * 展示鼓励动画
     *
     * @param curRank 玩家当前排名
     */
    fun showEncourage(curRank: Int, isAtTop: Boolean) {
        // Rank 1, ranks up to 10 and ranks up to 100 each map to a lottie pair; isAtTop selects
        // the variant used by exit, false the light variant used after a surpass. Ranks above 100
        // give 0 and return without touching lottie_mine.
        val rawId = when {
            curRank == 1 -> if (isAtTop) R.raw.lottie_realtime_rank_surpass_first else R.raw.lottie_realtime_rank_surpass_light_first
            curRank <= 10 -> if (isAtTop) R.raw.lottie_realtime_rank_surpass_second else R.raw.lottie_realtime_rank_surpass_light_second
            curRank <= 100 -> if (isAtTop) R.raw.lottie_realtime_rank_surpass_third else R.raw.lottie_realtime_rank_surpass_light_third
            else -> 0
        }
        if (rawId == 0) {
            return
        }
        // Reset before loading so a previous playback does not carry over into the new animation.
        lottie_mine.reset()
        lottie_mine.setAnimation(rawId)
        lottie_mine.visibility = View.VISIBLE
        lottie_mine.playAnimation()
    }

    private fun showEnterHint(
        rankCount: Int,
        rankLeftUserList: MutableList<RealTimeRankItem>,
        mine: RealTimeRankItem,
        rankRightUserList: MutableList<RealTimeRankItem>
    ) {
        // isOnlyMe is checked first and shows the player's score; two empty lists without isOnlyMe
        // show the only-first text; otherwise the total sign-up count set by init is shown.
        tv_enter_hint.visibility = View.VISIBLE
        tv_enter_hint.text = if (mine.isOnlyMe) {
            resources.getString(R.string.realtime_rank_enter_hint_only, mine.curScore.toString())
        } else if (rankLeftUserList.isEmpty() && rankRightUserList.isEmpty()) {
            resources.getString(R.string.realtime_rank_enter_hint_only_first)
        } else {
            resources.getString(R.string.realtime_rank_enter_hint, rankCount.toString())
        }
    }

    /**
     * 显示遮罩动画
     */
    private fun showMaskAnim() {
        lottie_mask.visibility = View.VISIBLE
        // Progress is reset to 0 so the mask replays from its start each time exit runs.
        lottie_mask.progress = 0f
        lottie_mask.playAnimation()
    }

    private fun showSurpass(
        rankLeftUserList: MutableList<RealTimeRankItem>,
        mine: RealTimeRankItem,
        rankRightUserList: MutableList<RealTimeRankItem>
    ) {
        // No neighbours means nothing to surpass, so lastRank is left for update to set.
        if (rankLeftUserList.isEmpty() && rankRightUserList.isEmpty()) {
            // 自己是唯一用户，不触发超越动画
            return
        }
        // A larger rank number means the player dropped. Dropping records the new rank's area, so
        // climbing back inside it shows no text: from 8 down to 12 records (11, 50), a climb to 11
        // is then filtered, and a climb to 9 shows text.
        val isFeedingSurpass = when {
            mine.curRank - lastRank > 0 -> {
                //被超越
                recordRankArea(mine.curRank)
                false
            }
            // Rank unchanged returns before any animation.
            mine.curRank - lastRank < 0 -> {
                //超越他人
                true
            }
            else -> return // 排名不变，不触发动画
        }

        if (isFeedingSurpass) {
            // Plays on every climb, even when checkSurpass filters the text.
            lottie_surpass.playAnimation()
        }
        // 超越时才检查特殊文案
        val shouldEncourage = if (isFeedingSurpass) {
            checkSurpass(mine.curRank)
        } else {
            false
        }

        // 排名变化时展示超越动画
        rank_mine.showSurpassAnim(isFeedingSurpass)
        // Only this call may trigger encourage; the effect lines pass false so the encourage
        // animation is not stacked.
        showSurpassAnim(isFeedingSurpass, lottie_mine, mine, shouldEncourage)
        showSurpassAnim(isFeedingSurpass, lottie_effect_left, mine, false)
        showSurpassAnim(isFeedingSurpass, lottie_effect_right, mine, false)
    }

    /**
     * A climb nudges the view 15dp right and back, a drop 15dp left and back: the second animator
     * starts 333 ms after the first, so the full nudge takes 666 ms. Only the climb path attaches
     * EncourageListener.
     */
    private fun showSurpassAnim(isFeedingSurpass: Boolean, animView: View, mine: RealTimeRankItem, shouldEncourage: Boolean) {
        if (isFeedingSurpass) {
            val px = AutoSizeUtils.dp2px(context, 15f).toFloat()
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(animView, "translationX", 0f, px).apply {
                        interpolator = CubicBezierInterpolator(0.57f, 0f, 0.54f, 0.94f)
                        duration = 333
                    },
                    ObjectAnimator.ofFloat(animView, "translationX", px, 0f).apply {
                        interpolator = CubicBezierInterpolator(0.44f, 0.05f, 0.54f, 1f)
                        duration = 333
                        startDelay = 333
                    }
                )
                addListener(EncourageListener(shouldEncourage, this@RealTimeRankingView, mine))
            }.start()
        } else {
            val px = AutoSizeUtils.dp2px(context, 15f).toFloat()
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(animView, "translationX", 0f, -px).apply {
                        interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
                        duration = 333
                    },
                    ObjectAnimator.ofFloat(animView, "translationX", -px, 0f).apply {
                        interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
                        duration = 333
                        startDelay = 333
                    }
                )
            }.start()
        }
    }

    /**
     * Sets lastRank as the baseline for the first surpass comparison, then starts the same
     * fade-and-slide set on rank_mine and the hint; the left and right users enter only when it
     * ends.
     */
    fun enter(rankLeftUserList: MutableList<RealTimeRankItem>, mine: RealTimeRankItem, rankRightUserList: MutableList<RealTimeRankItem>) {
        lastRank = mine.curRank
        rank_mine.fill(mine)
        // The translation goes from 0 to 8.5dp down, and fillAfter keeps both views at that offset
        // and full alpha after 500 ms.
        var marginBottom = AutoSizeUtils.dp2px(context, 8.5f).toFloat()
        enterAnimation = AnimationSet(false).apply {
            addAnimation(
                AlphaAnimation(0f, 1f).apply {
                    interpolator = CubicBezierInterpolator(0.1f, 0f, 0.32f, 1f)
                }
            )
            addAnimation(
                TranslateAnimation(
                    0f, 0f, 0f, marginBottom
                ).apply {
                    interpolator = CubicBezierInterpolator(0.1f, 0f, 0.32f, 1f)
                }
            )
        }
        enterAnimation?.also {
            it.duration = 500L
            it.fillAfter = true
            it.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Uses the lists captured at entry time, not the view model's lists at the
                    // moment the animation ends.
                    rank_switch_users.enter(rankLeftUserList, rankRightUserList)
                }

                override fun onAnimationStart(animation: Animation?) {
                }
            })
            // Sets background progress without animating and hides the champion, since the entry
            // pass skips the rank-1 branch.
            showBgLine(rankLeftUserList, mine, rankRightUserList, true)
            rank_mine.visibility = View.VISIBLE
            showEnterHint(totalRankCount, rankLeftUserList, mine, rankRightUserList)
            rank_mine.startAnimation(it)
            tv_enter_hint.startAnimation(it)
        }
    }

    /**
     * Shows the final state: champion badge by rank, both rows and rank_mine updated with the true
     * flag, the mask replayed and the at-top encourage variant.
     */
    fun exit(rankLeftUserList: MutableList<RealTimeRankItem>, mine: RealTimeRankItem, rankRightUserList: MutableList<RealTimeRankItem>) {
        AppLog.info("RealTmeRankingView", "exit")
        checkChampion(mine)
        rank_switch_users.update(rankLeftUserList, rankRightUserList, true)
        rank_mine.update(mine, true)
        showMaskAnim()
        showEncourage(mine.curRank, true)
    }

    /**
     * Stores the view model and sign-up count, then registers a callback that reads mode and the
     * view model's current lists on each change; modes 1 to 4 map to enter, update, exit and
     * initial score, and any other value is ignored.
     */
    fun init(viewModel: RankViewModel, totalRankCount: Int) {
        this.mViewModel = viewModel
        this.totalRankCount = totalRankCount
        modeCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                mViewModel?.let {
                    // The observable may fire off the main thread, so all view work is posted to
                    // the UI thread.
                    ThreadUtils.runOnUiThread {
                        // 1: 进入, 2: 更新, 3: 退出, 4: 初始分数
                        when (it.mode.get()) {
                            1 -> enter(it.mLeftRank, it.mMeRank, it.mRightRank)
                            2 -> update(it.mLeftRank, it.mMeRank, it.mRightRank)
                            3 -> exit(it.mLeftRank, it.mMeRank, it.mRightRank)
                            4 -> showInitScore(it.mLeftRank, it.mRightRank)
                        }
                    }
                }
            }
        }
        modeCallback?.let { viewModel.mode?.addOnPropertyChangedCallback(it)}
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the callback registered by init and cancels the animators kept in fields.
        modeCallback?.let { mViewModel?.mode?.removeOnPropertyChangedCallback(it)}
        enterAnimation?.cancel()
        leftBgAnimator?.cancel()
        rightBgAnimator?.cancel()
        surpassAnimator?.cancel()
    }

    fun showInitScore(rankLeftUserList: MutableList<RealTimeRankItem>, rankRightUserList: MutableList<RealTimeRankItem>) {
        // Alpha is zeroed as well because the entry animation's fillAfter would otherwise keep the
        // hint drawn at full alpha.
        tv_enter_hint.visibility = View.GONE
        tv_enter_hint.alpha = 0f
        rank_switch_users.showInitScore(rankLeftUserList, rankRightUserList)
    }

    fun update(rankLeftUserList: MutableList<RealTimeRankItem>, mine: RealTimeRankItem, rankRightUserList: MutableList<RealTimeRankItem>) {
        // Copies are passed on, so later changes to the view model's lists do not alter what this
        // pass hands to the child views.
        val leftList = rankLeftUserList.toMutableList()
        val rightList = rankRightUserList.toMutableList()
        lottie_mask.visibility = View.GONE
        if (!hasEntered) {
            lottie_effect_left.visibility = View.VISIBLE
            lottie_effect_right.visibility = View.VISIBLE
            enterAnimation?.let {
                lottie_effect_left.startAnimation(it)
                lottie_effect_right.startAnimation(it)
            }
            hasEntered = true
        } else {
            // showSurpass compares against lastRank, which is updated only at the end of this
            // method.
            showSurpass(leftList, mine, rightList)
        }
        // Runs on every update, so the entry hint stays hidden after the first update.
        showInitScore(leftList, rightList)
        showBgLine(leftList, mine, rightList, false)
        rank_mine.update(mine, false)
        rank_switch_users.update(leftList, rightList, false)
        lastRank = mine.curRank
    }
}
