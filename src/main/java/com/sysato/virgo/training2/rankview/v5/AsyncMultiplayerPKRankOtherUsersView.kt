/*
 * Shows a two-sided ranking as ten item views in one FrameLayout: slots 0–4 hold the left list and
 * slots 5–9 the right list, placed at fixed dp margins. enter builds the slots once and runs a
 * staggered slide-and-fade in pairs, then showRelated. Later update calls stop that sequence, play
 * a one-time inward slide, refresh each slot's user and score visibility, and hide or place the
 * ruler marker. showInitScore plays each eligible slot's score reveal once. Every later method
 * reads children by these fixed slot numbers, so enter must run first.
 */
package com.sysato.virgo.training2.rankview.v5

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.sysato.virgo.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.jessyan.autosize.utils.AutoSizeUtils

import unnamed.CubicBezierInterpolator
import unnamed.RankUser

class AsyncMultiplayerPKRankOtherUsersView : LinearLayout {
    /**
     * Coroutine running the entrance stagger; update and onDetachedFromWindow cancel it, so a
     * pending showRelated never fires after either.
     */
    private var enterJob: Job? = null
    /**
     * Makes showExpand run only on the first update call.
     */
    private var expandShown: Boolean = false
    /**
     * Right-side index the ruler currently sits at, or -1 when it is hidden; showRulerAnimation
     * uses it to choose between moving and animating in.
     */
    private var rulerPosition: Int = -1
    /**
     * Left margins in dp for slots 0–4; slot 4, at 155dp, is the inner end and holds the last user
     * of the left list.
     */
    private val leftPositions = arrayListOf(18f, 30f, 42f, 99f,155f)
    /**
     * Left margins in dp for slots 5–9, where slot 5+k holds right-list user k.
     */
    private val rightPositions = arrayListOf(345f, 401f, 458f, 470f,482f)
    /**
     * Ruler margins per right-side index, each 1dp left of the matching rightPositions entry.
     */
    private val rulerPositions = arrayListOf(344f, 400f, 457f, 469f,481f)
    /**
     * Guards enter so the ten slots are added only once; a second call with new lists is ignored.
     */
    private var entered: Boolean = false
    private var animatorSet: AnimatorSet? = null
    private var expandAnimator: ObjectAnimator? = null
    /**
     * Makes showInitScore play at most once.
     */
    private var initScoreShown: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        // Inflates the layout holding fl_users_container, tv_rank, tv_rank_unit and ll_ruler
        // directly into this view.
        LayoutInflater.from(context).inflate(R.layout.view_async_multiplayer_pk_rank_other_users, this)
    }

    /**
     * Adds slots 0–4 from the reversed left list, so slot k shows reversed index 4-k. For [A, B],
     * slots 0–2 are GONE, slot 3 shows A and slot 4 shows B. Slots 0 and 1 are marked as
     * overlapping.
     */
    private fun buildLeft(params: ViewGroup.MarginLayoutParams, list: List<RankUser>) {
        list.reversed().let {
            for (k in 0 until 5) {
                val item = AsyncMultiplayerPKRankItemView<RankUser>(context, null)
                val index = 4 - k
                if (index < it.size) {
                    item.visibility = View.VISIBLE
                    item.initData(it[index])
                } else {
                    item.visibility = View.GONE
                }
                // The margin is set on the shared params just before each addView call.
                params.leftMargin = when (k) {
                    0 -> {
                        item.isOverlap = true
                        AutoSizeUtils.dp2px(context, leftPositions[0])
                    }

                    1 -> {
                        item.isOverlap = true
                        AutoSizeUtils.dp2px(context, leftPositions[1])
                    }

                    2 -> AutoSizeUtils.dp2px(context, leftPositions[2])

                    3 -> AutoSizeUtils.dp2px(context, leftPositions[3])

                    else -> AutoSizeUtils.dp2px(context, leftPositions[4])
                }
                findViewById<FrameLayout>(R.id.fl_users_container).addView(item, params)
            }
        }
    }

    /**
     * Adds slots 5–9 in list order, so slot 5 holds the first right user and slots past the list
     * size stay GONE. Slots 7 and 8 (k 2 and 3) are marked as overlapping.
     */
    private fun buildRight(params: ViewGroup.MarginLayoutParams, list: List<RankUser>) {
        for (k in 0 until 5) {
            val item = AsyncMultiplayerPKRankItemView<RankUser>(context, null)
            item.visibility = View.GONE
            if (list.isNotEmpty() && k < list.size) {
                item.visibility = View.VISIBLE
                item.initData(list[k])
            }
            params.leftMargin = when (k) {
                0 -> AutoSizeUtils.dp2px(context, rightPositions[0])

                1 -> {
                    AutoSizeUtils.dp2px(context, rightPositions[1])
                }

                2 -> {
                    item.isOverlap = true
                    AutoSizeUtils.dp2px(context, rightPositions[2])
                }

                3 -> {
                    item.isOverlap = true
                    AutoSizeUtils.dp2px(context, rightPositions[3])
                }

                else -> AutoSizeUtils.dp2px(context, rightPositions[4])
            }
            findViewById<FrameLayout>(R.id.fl_users_container).addView(item, params)
        }
    }

    /**
     * Fades a slot in while sliding it from fromX pixels back to its laid-out place over 667 ms;
     * each call builds and starts its own set, which is not kept.
     */
    private fun moveView(view: View, fromX: Float) {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply { interpolator = CubicBezierInterpolator(0.11f, 0f, 0.31f, 1f) },
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, fromX, 0f).apply { interpolator = CubicBezierInterpolator(0.26f, 0f, 0.42f, 1f) }
        )
        animatorSet.duration = 667
        animatorSet.start()
    }

    @Suppress("SameParameterValue")
    private fun resetLeftPosition() {
        // Only emptiness is checked before reading five children, so slots 0–4 must already exist.
        if (findViewById<FrameLayout>(R.id.fl_users_container).childCount > 0) {
            for (index in 0 until 5) {

                val params = findViewById<FrameLayout>(R.id.fl_users_container).getChildAt(index).layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = when (index) {

                    0 -> AutoSizeUtils.dp2px(context, leftPositions[0])

                    1 -> AutoSizeUtils.dp2px(context, leftPositions[1])

                    2 -> AutoSizeUtils.dp2px(context, leftPositions[2])

                    3 -> AutoSizeUtils.dp2px(context, leftPositions[3])

                    else -> AutoSizeUtils.dp2px(context, leftPositions[4])
                }
            }
        }
    }

    @Suppress("SameParameterValue")
    private fun resetRightPosition() {
        if (findViewById<FrameLayout>(R.id.fl_users_container).childCount > 0) {
            for (index in 0 until 5) {
                // Right slots start at child 5, hence index + 5.
                val params = findViewById<FrameLayout>(R.id.fl_users_container).getChildAt(index + 5).layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = when (index) {

                    0 -> AutoSizeUtils.dp2px(context, rightPositions[0])
                    1 -> AutoSizeUtils.dp2px(context, rightPositions[1])
                    2 -> AutoSizeUtils.dp2px(context, rightPositions[2])
                    3 -> AutoSizeUtils.dp2px(context, rightPositions[3])
                    else -> AutoSizeUtils.dp2px(context, rightPositions[4])
                }
            }
        }
    }

    /**
     * Calls showTag on every slot, GONE ones included; enter schedules it after the stagger.
     */
    private fun showRelated() {
        for (i in 0 until findViewById<FrameLayout>(R.id.fl_users_container).childCount) {
            val itemView = findViewById<FrameLayout>(R.id.fl_users_container).getChildAt(i) as AsyncMultiplayerPKRankItemView<RankUser>
            itemView.showTag()
        }
    }

    /**
     * Styles the ruler from the user's rank and places it over the given right-side index. Rank 1
     * hides the number and unit and uses the first-place background; any other rank shows the
     * number at 12sp with the common background.
     */
    private fun showRulerAnimation(ruler: RankUser, index: Int) {
        val rulerView = findViewById<TextView>(R.id.tv_rank)
        if (ruler.curRank == 1) {
            rulerView.visibility = View.GONE
            findViewById<TextView>(R.id.tv_rank_unit).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.ll_ruler).background = ContextCompat.getDrawable(context, R.drawable.realtime_rank_ruler_no1_bg)
        } else {
            rulerView.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_rank_unit).visibility = View.VISIBLE
            rulerView.textSize = 12f
            rulerView.text = ruler.curRank.toString()
            findViewById<ConstraintLayout>(R.id.ll_ruler).background = ContextCompat.getDrawable(context, R.drawable.realtime_rank_ruler_comm_bg)
        }

        // The ruler only animates in when it is hidden and has no other position yet
        if ((rulerPosition != -1 && rulerPosition != index) || findViewById<ConstraintLayout>(R.id.ll_ruler).visibility == View.VISIBLE) {
            // Already placed or visible: only the margin changes, with no animation, and only when
            // the index differs.
            if (rulerPosition != index) {
                val params = findViewById<ConstraintLayout>(R.id.ll_ruler).layoutParams as ViewGroup.MarginLayoutParams
                params.leftMargin = AutoSizeUtils.dp2px(context, rulerPositions[index])
            }
            rulerPosition = index
        } else {
            // Clears any leftover horizontal offset, places the ruler and plays a 233 ms entrance
            // that rises from one own height below, grows from half size and fades in.
            findViewById<ConstraintLayout>(R.id.ll_ruler).translationX = 0f
            val params = findViewById<ConstraintLayout>(R.id.ll_ruler).layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = AutoSizeUtils.dp2px(context, rulerPositions[index])
            findViewById<ConstraintLayout>(R.id.ll_ruler).visibility = View.VISIBLE
            val animationSet = AnimationSet(true)
            val translate = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_SELF, 0f
            ).apply { interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f) }
            animationSet.addAnimation(translate)
            val scale = ScaleAnimation(0.5f, 1f, 0.5f, 1f)
            animationSet.addAnimation(scale)
            AlphaAnimation(0f, 1f).apply {
                interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
                animationSet.addAnimation(this)
            }
            animationSet.duration = 233
            findViewById<ConstraintLayout>(R.id.ll_ruler).startAnimation(animationSet)
            rulerPosition = index
        }
    }

    /**
     * Its result decides which right-side user update hands to showRulerAnimation; as written it
     * returns false for every user, so update takes the hide branch.
     */
    private fun canShowRuler(rightUser: RankUser): Boolean {
        return false
    }

    /**
     * Builds all ten slots and starts the entrance: pairs slide in from the outer sides, slots 4
     * and 5 first, then 3 and 6, down to 0 and 9, 100 ms apart. The last pair starts at 400 ms and
     * showRelated runs about 2.1 s later unless the job is cancelled.
     */
    fun enter(rankLeftUserList: List<RankUser>, rankRightUserList: List<RankUser>) {
        if (entered) return
        entered = true
        // One params object sized from the cell dimensions is reused for all ten addView calls.
        val params = ViewGroup.MarginLayoutParams(
                context.resources.getDimensionPixelOffset(R.dimen.realtime_rank_cell_width),
                context.resources.getDimensionPixelOffset(R.dimen.realtime_rank_cell_height)
        )
        buildLeft(params, rankLeftUserList)
        buildRight(params, rankRightUserList)

        // GlobalScope does not follow the view's lifecycle, so the job is kept and cancelled
        // explicitly.
        enterJob = GlobalScope.launch(Dispatchers.Main) {
            for (i in 4 downTo 0) {
                // -351 and 351 are pixel offsets, not dp: left slots enter from the left, their
                // mirrored right slots (9 - i) from the right.
                moveView(findViewById<FrameLayout>(R.id.fl_users_container).getChildAt(i) as AsyncMultiplayerPKRankItemView<RankUser>, -351.toFloat())
                moveView(findViewById<FrameLayout>(R.id.fl_users_container).getChildAt(9 - i) as AsyncMultiplayerPKRankItemView<RankUser>, 351.toFloat())
                delay(100)
            }
            delay(2000)
            showRelated()
        }
    }

    /**
     * Stops the animators and the entrance job so nothing keeps driving this view after it leaves
     * the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorSet?.cancel()
        expandAnimator?.cancel()
        enterJob?.cancel()
    }

    /**
     * Slides the two inner slots on each side inward over 500 ms: slots 3 and 4 start 22dp to the
     * left, slots 5 and 6 start 22dp to the right, all ending at offset 0. It reads children 3–6
     * without checking the count.
     */
    fun showExpand() {
        for (i in 3 until 7) {
            val from = if (i == 3 || i == 4) AutoSizeUtils.dp2px(context, -22f) else AutoSizeUtils.dp2px(context, 22f)
            ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_users_container).getChildAt(i), View.TRANSLATION_X, from.toFloat(), 0f).apply {
                interpolator = CubicBezierInterpolator(0.26f, 0f, 0.42f, 1f)
                duration = 500
                start()
            }
        }
    }

    /**
     * Plays the score reveal once for each slot whose item reports isInit. On the left, occupied
     * slots play unless overlapping. On the right, an overlapping slot plays only if it holds the
     * last user: with four right users, slot 8 (index 3) plays and slot 7 (index 2) does not.
     */
    fun showInitScore(rankLeftUserList: List<RankUser>, rankRightUserList: List<RankUser>) {
        if (initScoreShown || findViewById<FrameLayout>(R.id.fl_users_container).childCount == 0) return

        for (i in 4 downTo 0) {
            val item = findViewById<FrameLayout>(R.id.fl_users_container).getChildAt(i) as AsyncMultiplayerPKRankItemView<RankUser>
            // 4 - i maps slot i back to its reversed-list index, as in buildLeft.
            if (4 - i < rankLeftUserList.size && item.isInit && !item.isOverlap) {
                item.showDisplayAnim()
            }
        }
        for (i in 5 until 10) {
            val item = findViewById<FrameLayout>(R.id.fl_users_container).getChildAt(i) as AsyncMultiplayerPKRankItemView<RankUser>
            if (item.isInit) {
                // Reads as !isOverlap || (isOverlap && last), so non-overlapping slots always
                // qualify.
                if (!item.isOverlap || item.isOverlap && i - 5 == rankRightUserList.size - 1) {
                    item.showDisplayAnim()
                }
            }
        }
        initScoreShown = true
    }

    /**
     * Refreshes every slot from new lists. It first stops a pending stagger and showRelated, plays
     * the inward slide once, and with isInit restores the table margins before the slot loops.
     */
    fun update(rankLeftUserList: List<RankUser>, rankRightUserList: List<RankUser>, isInit: Boolean) {
        enterJob?.cancel()
        enterJob = null
        if (!expandShown) {
            expandShown = true
            showExpand()
        }
        if (isInit) {
            resetLeftPosition()
            resetRightPosition()
        }
        var trueRivalSuperior = -1
        // The slide and margin reset above run before this check; only the slot refresh and ruler
        // step are skipped.
        if (findViewById<FrameLayout>(R.id.fl_users_container).childCount == 0) return

        // Same reversal as buildLeft, so slot i shows rankLeftList[4 - i].
        val rankLeftList = rankLeftUserList.reversed()
        for (i in 4 downTo 0) {
            val itemView = findViewById<FrameLayout>(R.id.fl_users_container).getChildAt(i) as AsyncMultiplayerPKRankItemView<RankUser>
            val index = 4 - i
            if (index < rankLeftList.size) {
                itemView.visibility = View.VISIBLE
                itemView.update(false, rankLeftList[index])
                // Overlapping left slots keep their space but hide the score.
                if (itemView.isOverlap) {
                    itemView.showScoreView(View.INVISIBLE)
                } else {
                    itemView.showScoreView(View.VISIBLE)
                }
            } else {
                itemView.visibility = View.GONE
            }
        }

        for (i in 5 until 10) {
            val index = i - 5
            val itemView = findViewById<FrameLayout>(R.id.fl_users_container).getChildAt(i) as AsyncMultiplayerPKRankItemView<RankUser>
            // Score visibility is set before the slot's own visibility, using the same last-user
            // rule as showInitScore.
            if (!itemView.isOverlap || itemView.isOverlap && index == rankRightUserList.size - 1) {
                itemView.showScoreView(View.VISIBLE)
            } else {
                itemView.showScoreView(View.INVISIBLE)
            }
            if (index in 0 until rankRightUserList.size) {
                itemView.visibility = View.VISIBLE
                // A later qualifying index overwrites an earlier one.
                if (canShowRuler(rankRightUserList[index])) trueRivalSuperior = index
                itemView.update(true, rankRightUserList[index])
            } else {
                itemView.visibility = View.GONE
            }
        }

        // No qualifying user: hide the ruler and reset its position so a later showRulerAnimation
        // call animates it in.
        if (trueRivalSuperior == -1) {

                findViewById<ConstraintLayout>(R.id.ll_ruler).visibility = GONE

            rulerPosition = -1
        } else {
            showRulerAnimation(rankRightUserList[trueRivalSuperior], trueRivalSuperior)
        }
    }
}
