/*
 * Builds a strip of ten rank cells inside fl_users_container. Children 0–4 hold the left list in
 * reverse order and children 5–9 hold the right list, each placed by a dp left margin taken from
 * fixed tables. enter must run first: it creates the cells once and plays a staggered
 * slide-and-fade entrance on the main dispatcher, then shows tags. update cancels that entrance,
 * plays the expand motion once, rebinds data with the same index mapping, and places the ruler
 * badge over the last right cell that qualifies. Detaching from the window cancels any pending
 * entrance job.
 */
package com.sysato.virgo.training2.rankview.v3

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout

import com.sysato.virgo.R

import kotlinx.android.synthetic.main.view_rank_other_users.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.jessyan.autosize.utils.AutoSizeUtils

import unnamed.AppLog
import unnamed.CubicBezierInterpolator
import unnamed.EmptyCoroutineScope
import unnamed.RealTimeRankItem

//实时排名其他用户
class RankOtherUsersView : LinearLayout {

    /**
     * Left margins in dp for children 0–4, from left to right; buildLeft marks the first two as
     * overlapped.
     */
    private val leftPositions = arrayListOf(18f, 30f, 42f, 99f, 155f)
    /**
     * Left margins in dp for right children 5–9; buildRight marks indices 2 and 3 as overlapped.
     */
    private val rightPositions = arrayListOf(345f, 401f, 458f, 470f, 482f)
    /**
     * Ruler left margins in dp, indexed by position in the right list; each one is 1 dp left of
     * the matching rightPositions entry.
     */
    private val rulerPositions = arrayListOf(344f, 400f, 457f, 469f, 481f)
    /**
     * Guards enter so cells are added only once; a second set would push children past the 0–9
     * indices every other method reads.
     */
    private var entered = false
    private var enterJob: Job? = null
    /**
     * Right-list index where the ruler sits, or -1 while hidden; showRulerAnimation uses it to
     * choose between an entrance animation and a plain move.
     */
    private var rulerPosition = -1
    private var setAnimator: AnimatorSet? = null
    private var expandAnimator: ObjectAnimator? = null

    /**
     * Makes showExpand run only on the first update.
     */
    private var expanded = false

    private var initScoreShown = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        inflate(context, R.layout.view_rank_other_users, this)
    }

    /**
     * 默认左边第1个和第2个是被覆盖的
     */
    private fun buildLeft(
        params: MarginLayoutParams,
        list: List<RealTimeRankItem>
    ) {
        // 左侧列表逆序填充
        val reverseList = list.reversed()
        // Child i shows reversed entry 4 - i. For list [a, b, c], reversed is [c, b, a], so i=2
        // gets a, i=3 gets b and i=4 gets c, while i=0 and i=1 stay GONE.
        for (i in 0..4) {
            val view = RankItemView(context, null)
            val index = 4 - i
            if (index < reverseList.size) {
                view.visibility = VISIBLE
                view.initData(reverseList[index])
            } else {
                view.visibility = GONE
            }
            val marginLeft: Int = when (i) {
                0 -> {
                    view.isOverlap = true
                    AutoSizeUtils.dp2px(context, leftPositions[0])
                }
                1 -> {
                    view.isOverlap = true
                    AutoSizeUtils.dp2px(context, leftPositions[1])
                }
                2 -> {
                    AutoSizeUtils.dp2px(context, leftPositions[2])
                }
                3 -> {
                    AutoSizeUtils.dp2px(context, leftPositions[3])
                }
                else -> {
                    AutoSizeUtils.dp2px(context, leftPositions[4])
                }
            }
            params.leftMargin = marginLeft
            fl_users_container.addView(view, params)
        }
    }

    private fun buildRight(
        params: MarginLayoutParams,
        list: List<RealTimeRankItem>
    ) {
        // Child i shows list[i] directly, so the right side keeps list order; cells past the list
        // size stay GONE.
        for (i in 0..4) {
            val view = RankItemView(context, null)
            view.visibility = GONE
            if (list.isNotEmpty()) {
                if (i < list.size) {
                    view.visibility = VISIBLE
                    view.initData(list[i])
                }
            }
            val marginLeft: Int = when (i) {
                0 -> {
                    AutoSizeUtils.dp2px(context, rightPositions[0])
                }
                1 -> {
                    AutoSizeUtils.dp2px(context, rightPositions[1])
                }
                2 -> {
                    view.isOverlap = true
                    AutoSizeUtils.dp2px(context, rightPositions[2])
                }
                3 -> {
                    view.isOverlap = true
                    AutoSizeUtils.dp2px(context, rightPositions[3])
                }
                else -> {
                    AutoSizeUtils.dp2px(context, rightPositions[4])
                }
            }
            params.leftMargin = marginLeft
            fl_users_container.addView(view, params)
        }
    }

    private fun canShowRuler(rankItem: RealTimeRankItem): Boolean {
        // && binds tighter than ||, so a rank-1 item always qualifies, and a ruler item qualifies
        // only with a nonzero rank.
        return rankItem.isRuler && rankItem.curRank != 0 || rankItem.curRank == 1
    }

    private fun isViewInit(): Boolean {
        // True once enter has added the cells; update refuses to run before that.
        return fl_users_container.childCount != 0
    }

    /**
     * rightStartLeft is a raw translationX in pixels, not dp; the view fades in while sliding back
     * to its laid-out spot over 667 ms.
     */
    private fun moveView(view: View, rightStartLeft: Float) {
        val animator = AnimatorSet()

        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
            interpolator = CubicBezierInterpolator(0.11f, 0.0f, 0.31f, 1.00f)
        }
        val translationAnimator = ObjectAnimator.ofFloat(view, "translationX", rightStartLeft, 0f).apply {
            interpolator = CubicBezierInterpolator(0.26f, 0.00f, 0.42f, 1.00f)
        }
        animator.playTogether(alphaAnimator, translationAnimator)
        animator.duration = 667
        animator.start()
    }

    private fun resetLeftPosition() {
        // Writes each left child's table margin back into its current params; assumes all five
        // left cells exist whenever the container has any child.
        if (fl_users_container.childCount > 0) {
            for (index in 0..4) {
                val view = fl_users_container.getChildAt(index)
                val params = view.layoutParams as MarginLayoutParams
                params.leftMargin = AutoSizeUtils.dp2px(context, leftPositions[index])
            }
        }
    }

    private fun resetRightPosition() {
        if (fl_users_container.childCount > 0) {
            for (index in 0..4) {
                // Right cells start at child index 5.
                val view = fl_users_container.getChildAt(index + 5)
                val params = view.layoutParams as MarginLayoutParams
                params.leftMargin = AutoSizeUtils.dp2px(context, rightPositions[index])
            }
        }
    }

    private fun showRelated() {
        val childCount = fl_users_container.childCount
        // Calls showTag on every child, including GONE ones.
        for (i in 0 until childCount) {
            val v = fl_users_container.getChildAt(i) as RankItemView
            v.showTag()
        }
    }

    private fun showRulerAnimation(item: RealTimeRankItem, position: Int) {
        // Rank 1 hides the number and uses the no1 background; other ranks show the number at 12sp
        // on the common background.
        if (item.curRank == 1) {
            tv_rank.visibility = GONE
            tv_rank_unit.visibility = GONE
            ll_ruler.background = resources.getDrawable(R.drawable.realtime_rank_ruler_no1_bg)
        } else {
            tv_rank.visibility = VISIBLE
            tv_rank_unit.visibility = VISIBLE
            tv_rank.textSize = 12f
            tv_rank.text = item.curRank.toString()
            ll_ruler.background = resources.getDrawable(R.drawable.realtime_rank_ruler_comm_bg)
        }
        // The entrance plays only while the ruler is hidden and this is its first showing or the
        // same position; otherwise control falls through to a plain reposition.
        if (rulerPosition == -1 || rulerPosition == position) {
            // equals show or first show
            if (ll_ruler.visibility != View.VISIBLE) {
                val animator = AnimationSet(true)
                ll_ruler.translationX = 0f
                val params = ll_ruler.layoutParams as MarginLayoutParams
                params.leftMargin = AutoSizeUtils.dp2px(context, rulerPositions[position])
                ll_ruler.visibility = VISIBLE
                // Slides up from one own-height below its spot while scaling up from half size and
                // fading in, all over 233 ms.
                val translate = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f)
                translate.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
                animator.addAnimation(translate)
                animator.addAnimation(ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f))
                val alpha = AlphaAnimation(0f, 1f)
                alpha.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
                animator.addAnimation(alpha)
                animator.duration = 233
                ll_ruler.startAnimation(animator)
                rulerPosition = position
                return
            }
        }

        // A new position only changes the margin, with no animation.
        if (rulerPosition != position) {
            val params = ll_ruler.layoutParams as MarginLayoutParams
            params.leftMargin = AutoSizeUtils.dp2px(context, rulerPositions[position])
        }
        rulerPosition = position
    }

    fun enter(rankLeftUserList: List<RealTimeRankItem>, rankRightUserList: List<RealTimeRankItem>) {
        // Later calls do nothing and their lists are ignored, so data changes must go through
        // update.
        if (entered) return
        entered = true

        val params = MarginLayoutParams(resources.getDimensionPixelOffset(R.dimen.realtime_rank_cell_width),
                resources.getDimensionPixelOffset(R.dimen.realtime_rank_cell_height))
        buildLeft(params, rankLeftUserList)
        buildRight(params, rankRightUserList)
        // Runs on the main dispatcher because it touches views; update and onDetachedFromWindow
        // cancel it.
        enterJob = EmptyCoroutineScope.launch(Dispatchers.Main) {
            //渐进渐显
            for (i in 4 downTo 0) {
                val view = fl_users_container.getChildAt(i) as RankItemView
                moveView(view, -351f)

                val view2 = fl_users_container.getChildAt(9 - i) as RankItemView
                moveView(view2, 351f)
                delay(100L)
            }
            // Tags appear two seconds after the last pair starts.
            delay(2000L)
            showRelated()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setAnimator?.cancel()
        expandAnimator?.cancel()
        enterJob?.cancel()
    }

    fun showExpand() {
        // Children 3 and 4 start 22 dp to the left and children 5 and 6 start 22 dp to the right.
        // Each moves back to its laid-out spot, toward the centre, over 500 ms.
        for (i in 3..6) {
            val pos = if (i == 3 || i == 4) {
                AutoSizeUtils.dp2px(context, -22f).toFloat()
            } else {
                AutoSizeUtils.dp2px(context, 22f).toFloat()
            }
            val animator =
                    ObjectAnimator.ofFloat(fl_users_container.getChildAt(i), "translationX", pos, 0f)
                            .apply {
                                interpolator = CubicBezierInterpolator(0.26f, 0.00f, 0.42f, 1.00f)
                            }
            animator.duration = 500
            animator.start()
        }
    }

    /**
     * 首次显示分数
     */
    fun showInitScore(rankLeftUserList: List<RealTimeRankItem>, rankRightUserList: List<RealTimeRankItem>) {
        if (!initScoreShown) {
            // Returning here leaves initScoreShown false, so a later call after enter can still
            // play the animations.
            if (fl_users_container.childCount == 0) return
            for (i in 4 downTo 0) {
                val itemView = fl_users_container.getChildAt(i) as RankItemView
                val listIndex = 4 - i
                // A left cell animates only if it maps to a list entry, is initialized and is not
                // overlapped.
                if (listIndex < rankLeftUserList.size && itemView.isInit) {
                    if (!itemView.isOverlap) {
                        itemView.showDisplayAnim()
                    }
                }
            }

            for (index in 5..9) {
                val itemView = fl_users_container.getChildAt(index) as RankItemView
                if (itemView.isInit) {
                    if (!itemView.isOverlap) {
                        itemView.showDisplayAnim()
                    } else if (itemView.isOverlap && index - 5 == rankRightUserList.size - 1) {
                        itemView.showDisplayAnim()
                    }
                }
            }
            initScoreShown = true
        }

    }

    fun update(rankLeftUserList: List<RealTimeRankItem>, rankRightUserList: List<RealTimeRankItem>, immediate: Boolean) {
        // Stops the entrance coroutine so it no longer drives the cells that are about to be
        // rebound.
        enterJob?.cancel()
        enterJob = null
        if (!isViewInit()) {
            AppLog.e("RankOtherUsersView", "not init when update")
            return
        }
        if (!expanded) {
            expanded = true
            showExpand()
        }
        // immediate snaps every cell back to its table margin before rebinding.
        if (immediate) {
            resetLeftPosition()
            resetRightPosition()
        }

        // Uses the same mapping as buildLeft: child index shows reversed entry 4 - index.
        val reverseList = rankLeftUserList.reversed()
        var position: Int
        for (index in 4 downTo 0) {
            val itemView = fl_users_container.getChildAt(index) as RankItemView
            position = 4 - index
            if (position < reverseList.size) {

                itemView.visibility = VISIBLE
                itemView.update(false, reverseList[position])
                // Overlapped left cells hide the score with INVISIBLE, so the cell keeps its
                // space.
                if (itemView.isOverlap) {
                    itemView.showScoreView(View.INVISIBLE)
                } else {
                    itemView.showScoreView(View.VISIBLE)
                }
            } else {
                itemView.visibility = GONE
            }
        }
        // Ends as the highest qualifying right index, because the loop goes upward; if entries 0
        // and 2 qualify, the ruler goes to 2.
        var maxPosition = -1
        for (index in 5..9) {
            val itemView = fl_users_container.getChildAt(index) as RankItemView
            position = index - 5
            // Score visibility is set before the bounds check; cells beyond the list are set GONE
            // just below anyway.
            if (itemView.isOverlap && position == rankRightUserList.size - 1) {
                itemView.showScoreView(View.VISIBLE)
            } else if (itemView.isOverlap) {
                itemView.showScoreView(View.INVISIBLE)
            } else {
                itemView.showScoreView(View.VISIBLE)
            }
            if (position in 0 until rankRightUserList.size) {
                itemView.visibility = VISIBLE
                if (canShowRuler(rankRightUserList[position])) {
                    maxPosition = position
                }
                itemView.update(true, rankRightUserList[position])
            } else {
                itemView.visibility = GONE
            }
        }
        // With no qualifying entry the ruler hides and its position resets, so the next showing
        // plays the entrance animation again.
        if (maxPosition == -1) {
            ll_ruler.visibility = GONE
            rulerPosition = -1
        } else {
            showRulerAnimation(rankRightUserList[maxPosition], maxPosition)
        }
    }

}
