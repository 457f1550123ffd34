/*
 * Shows one ranking at a time by switching between two RankCellView instances stacked in the same
 * place. show cancels any running animation or pending switch, then runs a main-thread coroutine.
 * The coroutine slides the visible cell left while fading it out, waits 250 ms (the hide
 * duration), and slides a hidden cell in from the right while filling it with the new data. Each
 * CellSlot's flag tracks which cell counts as on screen and changes only when an animation ends. A
 * null ranking just hides the current cell.
 */
package com.sysato.virgo.training2.rankview.v2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.sysato.virgo.R
import com.sysato.virgo.training2.CourseRankingView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.AppContext
import unnamed.CubicBezierInterpolator
import unnamed.EmptyCoroutineScope
import unnamed.RankProperties

class RankSwitchView : FrameLayout {

    /**
     * visible turns true only when the show animation ends and false only when the hide animation
     * ends, so it lags the View's real visibility during animations.
     */
    class CellSlot(var visible: Boolean, var view: RankCellView)

    /**
     * Holds the two slots created in the constructor until exit clears them; the set keeps
     * insertion order, which decides which slot getShownCell returns first.
     */
    private val cells = mutableSetOf<CellSlot>()
    private var showJob: Job? = null
    private var hideAnimator: Animator? = null
    private var showAnimator: Animator? = null

    /**
     * A 25 dp offset, used both as the exit target on the left and as the entry start on the
     * right.
     */
    private val slideDistance = AutoSizeUtils.dp2px(AppContext.context, 25f).toFloat()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams = LayoutParams(
            context.resources.getDimensionPixelOffset(R.dimen.rank_switch_width),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val view1 = RankCellView(context)
        val view2 = RankCellView(context)

        val cellParams = LayoutParams(
            context.resources.getDimensionPixelOffset(R.dimen.rank_cell_width),
            context.resources.getDimensionPixelOffset(R.dimen.rank_cell_height)
        )
        cellParams.gravity = Gravity.CENTER_HORIZONTAL
        addView(view1, cellParams)
        addView(view2, cellParams)
        // Both cells start invisible and unflagged, so the first show finds nothing to hide and
        // fills the first slot.
        view1.visibility = View.INVISIBLE
        view2.visibility = View.INVISIBLE

        cells.add(CellSlot(false, view1))
        cells.add(CellSlot(false, view2))
    }

    /**
     * Returns the first slot, in insertion order, whose flag equals visible, or null if none
     * matches.
     */
    private fun getShownCell(visible: Boolean): CellSlot? {
        return cells.firstOrNull { it.visible == visible }
    }

    /**
     * Animates the flagged cell from its current translation and alpha to -slideDistance and 0
     * over 250 ms; starting from the current values stops a cell cut off mid-show from jumping.
     */
    private fun hidePrev() {
        getShownCell(true)?.also { slot ->
            val cellView = slot.view

            val translation =
                ObjectAnimator.ofFloat(cellView, View.TRANSLATION_X, cellView.translationX, -slideDistance)
            translation.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
            translation.duration = 250L

            val alpha = ObjectAnimator.ofFloat(cellView, View.ALPHA, cellView.alpha, 0f)
            alpha.interpolator = CubicBezierInterpolator(.17f, .0f, .83f, 1f)
            alpha.duration = 250L
            alpha.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    cellView.visibility = View.VISIBLE
                }

                // The slot is marked hidden only here, at the end of the fade.
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    cellView.visibility = View.INVISIBLE
                    slot.visible = false
                }
            })

            val animator = AnimatorSet()
            animator.playTogether(translation, alpha)
            animator.start()
            hideAnimator = animator
        }
    }

    /**
     * After clearing, show still launches its coroutine, but hidePrev and showNext find no slot
     * and do nothing.
     */
    fun exit() {
        // clear
        cells.clear()
        showJob?.cancel()
    }

    fun show(rank: CourseRankingView.Ranking?, properties: RankProperties) {
        // Cancelling a running animator still fires its end listeners, so an interrupted cell gets
        // its final visibility and flag before the new switch starts.
        hideAnimator?.cancel()
        showAnimator?.cancel()
        showJob?.cancel()
        showJob = EmptyCoroutineScope.launch(Dispatchers.Main) {
            hidePrev()
            rank?.also {
                // Waits out the 250 ms hide before the entry animation begins.
                delay(250)
                showNext(it, properties)
            }
        }
    }

    /**
     * Takes the first slot not flagged visible and restarts it at slideDistance to the right with
     * alpha 0. It animates the cell to its rest position over 250 ms and fills it with the new
     * ranking.
     */
    fun showNext(rank: CourseRankingView.Ranking, properties: RankProperties) {
        getShownCell(false)?.also { slot ->
            val cellView = slot.view

            val translation =
                ObjectAnimator.ofFloat(cellView, View.TRANSLATION_X, slideDistance, 0f)
            translation.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.67f, 1f)
            translation.duration = 250L

            val alpha = ObjectAnimator.ofFloat(cellView, View.ALPHA, 0f, 1f)
            alpha.interpolator = CubicBezierInterpolator(.17f, .0f, .83f, 1f)
            alpha.duration = 250L
            alpha.addListener(object : AnimatorListenerAdapter() {

                override fun onAnimationStart(animation: Animator) {
                    cellView.visibility = View.VISIBLE
                }

                // The slot counts as shown only once it has fully faded in.
                override fun onAnimationEnd(animation: Animator) {
                    slot.visible = true
                }

            })

            val animator = AnimatorSet()
            animator.playTogether(translation, alpha)
            animator.start()
            showAnimator = animator

            cellView.fill(true, rank, properties)
        }
    }

}
