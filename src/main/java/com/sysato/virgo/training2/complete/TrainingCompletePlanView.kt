/*
 * Shows a training plan's progress on the completion screen: the plan name, the completed and
 * total counts, a row of course nodes around the current course, and a closing animation. initData
 * stores the plan and sets a one-shot flag. show acts only when both are set: it clears the row
 * and rebuilds it through showLeft, showRight or showCenter, depending on where the current course
 * sits. One Lottie view stands for the current course and is reused on every show. It plays 500 ms
 * after layout, and when it ends showCompleteEncourage may fade the row out and hand over to
 * showEncourage.
 */
package com.sysato.virgo.training2.complete

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysato.virgo.R
import com.sysato.virgo.training2.model.TrainingStatistics
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import kotlinx.android.synthetic.main.view_training_complete_plan.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.CollectionUtils
import unnamed.CubicBezierInterpolator
import com.sysato.utils.Logger
import unnamed.Showable

class TrainingCompletePlanView : ConstraintLayout, Showable {

    companion object {
        var TAG = "TrainingCompletePlanView"
        /**
         * Caps how many plain nodes are drawn on each side of the current course; the gap formulas
         * divide a half-row among at most this many nodes.
         */
        var HALF_MAX_NODE_COUNT = 4
    }

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    /**
     * Pixel sizes read once at construction: the current node is mCurrentNodeWidth square, other
     * nodes are nodeWidth square, and headMargin pads the first node of a half-row.
     */
    var mCurrentNodeWidth = resources.getDimensionPixelSize(R.dimen.complete_plan_node_current_width)
    var nodeWidth = resources.getDimensionPixelSize(R.dimen.complete_plan_node_width)
    var headMargin = resources.getDimensionPixelOffset(R.dimen.complete_plan_node_head_margin)

    // set by initData, cleared once the new data has been shown
    private var needShow = false

    private var planResult: TrainingStatistics.TrainingPlanResult? = null

    /**
     * One animated view reused on every show; reset's removeAllViews detaches it so it can be
     * added to ll_node again, since Android refuses to add a view that still has a parent.
     */
    var currentCourseView = FontDelegateLottieAnimationView(context)

    /**
     * Shared by every placement path, and each one overwrites marginStart before adding
     * currentCourseView.
     */
    var currentLayoutParams = LinearLayout.LayoutParams(mCurrentNodeWidth, mCurrentNodeWidth)

    init {
        inflate(context, R.layout.view_training_complete_plan, this)
    }

    /**
     * Runs at most once per initData call, and does nothing before the first one.
     */
    override fun show() {
        if (planResult != null && needShow) {
            needShow = false
            reset()
            showCourseInfo()
            showCourseNode()
        }
    }

    fun initData(trainingStatistics: TrainingStatistics) {
        planResult = trainingStatistics.trainingPlanResult
        needShow = true
    }

    /**
     * Puts every animated property back to its starting state so a repeated show replays from the
     * beginning.
     */
    private fun reset() {
        ll_node.removeAllViews()
        rl_plan_node.alpha = 1F
        currentCourseView.progress = 0F
        tv_complete_gold.alpha = 0F
        lottie_champion.visibility = View.GONE
        lottie_champion.progress = 0F
        tv_encourage.visibility = View.GONE
    }

    private fun showCourseInfo() {
        tv_plan_name.text = planResult!!.name
        tv_complete_count.text = planResult!!.completedCourseCount.toString()
        tv_complete_total.text = planResult!!.courseCount.toString()
    }

    private fun showCourseNode() {
        val planCourseList = planResult!!.courses
        if (CollectionUtils.isEmpty(planCourseList)) {
            Logger.e(TAG, "no courses list")
            return
        }

        // The first course flagged currentCourse wins; if none is flagged, only the texts are
        // filled in.
        var currentCourseIndex = 0
        var currentCourse: TrainingStatistics.TrainingPlanCourses? = null
        for (index in planCourseList.indices) {
            if (planCourseList[index].currentCourse) {
                currentCourseIndex = index
                currentCourse = planCourseList[index]
                break
            }
        }
        if (currentCourse == null) {
            Logger.e(TAG, "current course set error")
            return
        }

        // The first course gets nodes only on its right, the last only on its left, and any other
        // course on both sides; a one-course list takes the first branch.
        when (currentCourseIndex) {
            0 -> {
                // No nodes come before it, so this margin alone centers the current node: a 600 px
                // row and a 100 px node give 250.
                currentLayoutParams.marginStart = (ll_node.layoutParams.width - mCurrentNodeWidth) / 2
                ll_node.addView(currentCourseView, currentLayoutParams)

                showRight(planCourseList, currentCourseIndex)
            }
            planCourseList.size - 1 -> {
                // showLeft returns the gap between nodes, which also separates the last left node
                // from the current one.
                currentLayoutParams.marginStart = showLeft(planCourseList, currentCourseIndex)
                ll_node.addView(currentCourseView, currentLayoutParams)
            }
            else -> {
                showCenter(planCourseList, currentCourseIndex)
            }
        }

        currentCourseView.setAnimation(R.raw.lottie_plan_current)
        currentCourseView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                showCompleteEncourage(planCourseList, currentCourseIndex)
            }
        })
        // Waits 500 ms on the main thread before playing; the listener added above then runs the
        // end-of-plan check.
        GlobalScope.launch(Dispatchers.Main) {
            delay(500)
            currentCourseView.playAnimation()
        }
    }

    /**
     * Completed courses get the check icon and the others the uncheck icon, set as the background.
     */
    private fun getNodeView(completed: Boolean): ImageView {
        val nodeView = ImageView(context)
        nodeView.background = if (completed) {
            nodeView.resources.getDrawable(R.drawable.icon_plan_check)
        } else {
            nodeView.resources.getDrawable(R.drawable.icon_plan_uncheck)
        }
        return nodeView
    }

    private fun showLeft(planCourseList: List<TrainingStatistics.TrainingPlanCourses>, currentIndex: Int): Int {
        // Draws up to HALF_MAX_NODE_COUNT predecessors; with currentIndex 0 there are none, so the
        // centering margin is returned without adding any views.
        var nodeCount = if (currentIndex > HALF_MAX_NODE_COUNT) {
            HALF_MAX_NODE_COUNT
        } else {
            if (currentIndex == 0) {
                return (ll_node.layoutParams.width - mCurrentNodeWidth) / 2
            }
            currentIndex
        }
        // Splits the left half-row, minus the current node's half, headMargin and the node widths,
        // into nodeCount gaps: a 600 px row, 100 px current node, 20 px head and four 30 px nodes
        // give (250-20-120)/4 = 27 by integer division.
        var nodeMargin = ((ll_node.layoutParams.width - mCurrentNodeWidth) / 2 - headMargin - nodeCount * nodeWidth) / nodeCount
        var startIndex = currentIndex - nodeCount
        if (startIndex < 0) {
            startIndex = 0
        }
        for (index in startIndex until currentIndex) {
            val layoutParams = LinearLayout.LayoutParams(nodeWidth, nodeWidth)
            // The first node sits headMargin from the row start, and each later one sits
            // nodeMargin after the previous one.
            if (index == startIndex) {
                layoutParams.marginStart = headMargin
            } else {
                layoutParams.marginStart = nodeMargin
            }
            ll_node.addView(getNodeView(planCourseList[index].completed), layoutParams)
        }

        iv_node_line.layoutParams.width = ll_node.layoutParams.width / 2
        iv_node_line.background = resources.getDrawable(R.drawable.bg_complete_plan_line_left)

        return nodeMargin
    }

    private fun showCenter(planCourseList: List<TrainingStatistics.TrainingPlanCourses>, currentIndex: Int) {
        // Picks a count per side, then clamps it to HALF_MAX_NODE_COUNT: with 10 courses, current
        // 7 gives 7 then 4, current 2 gives 8 then 4, and current 5 gives 5 then 4.
        var halfNodeCount = if (currentIndex - (planCourseList.size / 2) > 0) {
            currentIndex
        } else if (planCourseList.size - 1 - currentIndex - (planCourseList.size / 2) > 0) {
            planCourseList.size - currentIndex
        } else {
            planCourseList.size / 2
        }
        if (halfNodeCount > HALF_MAX_NODE_COUNT) {
            halfNodeCount = HALF_MAX_NODE_COUNT
        }
        // Same gap formula as showLeft, with one count for both halves so the current node stays
        // at the row center.
        val nodeMargin = ((ll_node.layoutParams.width - mCurrentNodeWidth) / 2 - headMargin - halfNodeCount * nodeWidth) / halfNodeCount
        var startIndex = currentIndex - halfNodeCount
        if (startIndex < 0) {
            startIndex = 0
        }
        var endIndex = currentIndex + halfNodeCount
        if (endIndex > planCourseList.size - 1) {
            endIndex = planCourseList.size - 1
        }
        // Inclusive range from startIndex to endIndex, current node included.
        for (index in startIndex until endIndex + 1) {
            if (index == currentIndex) {
                currentLayoutParams.marginStart = nodeMargin
                ll_node.addView(currentCourseView, currentLayoutParams)
            } else {
                val layoutParams = LinearLayout.LayoutParams(nodeWidth, nodeWidth)
                if (index == startIndex) {
                    // When the list runs short on the left, the first node is pushed right by the
                    // empty slots: 5 courses, current 1 and halfNodeCount 4 give startIndex 0 and
                    // offsetCount 3, so three slot widths are added to headMargin.
                    val offsetCount = halfNodeCount - currentIndex - startIndex
                    if (offsetCount > 0) {
                        layoutParams.marginStart = headMargin + offsetCount * (nodeWidth + nodeMargin)
                    } else {
                        layoutParams.marginStart = headMargin
                    }
                } else {
                    layoutParams.marginStart = nodeMargin
                }
                ll_node.addView(getNodeView(planCourseList[index].completed), layoutParams)
            }
        }
    }

    private fun showRight(planCourseList: List<TrainingStatistics.TrainingPlanCourses>, currentIndex: Int) {
        var nodeCount = if (planCourseList.size - currentIndex - 1 > HALF_MAX_NODE_COUNT) {
            HALF_MAX_NODE_COUNT
        } else {
            planCourseList.size - currentIndex - 1
        }
        // With no successors the margin stays 0 instead of dividing by zero.
        val nodeMargin = if (nodeCount == 0) {
            0
        } else {
            ((ll_node.layoutParams.width - mCurrentNodeWidth) / 2 - headMargin - nodeCount * nodeWidth) / nodeCount
        }
        var endIndex = currentIndex + nodeCount
        if (endIndex > planCourseList.size) {
            endIndex = planCourseList.size
        }
        // Inclusive loop that adds nodeCount views after the current index.
        for (index in currentIndex + 1 until endIndex + 1) {
            val layoutParams = LinearLayout.LayoutParams(nodeWidth, nodeWidth)
            layoutParams.marginStart = nodeMargin
            ll_node.addView(getNodeView(planCourseList[index].completed), layoutParams)
        }

        // Sizes the line to half the row and shifts it by half the row, so it covers the right
        // half.
        iv_node_line.layoutParams.width = ll_node.layoutParams.width / 2
        iv_node_line.background = resources.getDrawable(R.drawable.bg_complete_plan_line_right)
        (iv_node_line.layoutParams as MarginLayoutParams).leftMargin = ll_node.layoutParams.width / 2
    }

    private fun showCompleteEncourage(planCourseList: List<TrainingStatistics.TrainingPlanCourses>, currentIndex: Int) {
        // Integer percent, so 7 of 9 courses gives 77; a courseCount of zero makes this division
        // throw ArithmeticException.
        val completedPercent = planResult!!.completedCourseCount * 100 / planResult!!.courseCount
        // Goes on only for the last course or a fully completed plan.
        if (currentIndex != planCourseList.size - 1 && completedPercent != 100) {
            return
        }

        // Fades the node row out over 500 ms and only then picks the encouragement.
        val alphaAnimator = ObjectAnimator.ofFloat(rl_plan_node, "alpha", 1F, 0F)
        alphaAnimator.duration = 500
        alphaAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                showEncourage(completedPercent)
            }
        })
        alphaAnimator.start()
    }

    private fun showEncourage(completedPercent: Int) {
        // Below 50 and from 50 to 99 each show their own text; 100 and any other value fall
        // through to the gold animation.
        if (completedPercent in 0..49) {
            tv_encourage.visibility = View.VISIBLE
            tv_encourage.text = resources.getString(R.string.complete_plan_half_encourage)
            return
        }
        if (completedPercent in 50..99) {
            tv_encourage.visibility = View.VISIBLE
            tv_encourage.text = resources.getString(R.string.complete_plan_well_encourage)
            return
        }
        val translationX = ll_complete_info.translationX
        val textBounds = Rect()
        tv_complete_gold.paint.getTextBounds(tv_complete_gold.text.toString(), 0, tv_complete_gold.text.length, textBounds)
        // Half the gold text's measured width, negated, so 80 px of text gives -40; both views
        // slide from ll_complete_info's current translationX to this offset while the gold text
        // fades in.
        val offset = (-(textBounds.right - textBounds.left) / 2).toFloat()
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(ObjectAnimator.ofFloat(ll_complete_info, View.TRANSLATION_X, translationX, offset),
                ObjectAnimator.ofFloat(tv_complete_gold, View.TRANSLATION_X, translationX, offset),
                ObjectAnimator.ofFloat(tv_complete_gold, View.ALPHA, 0F, 1F))
        animatorSet.duration = 667
        animatorSet.interpolator = CubicBezierInterpolator(0.57F, 0F, 0.41F, 1F)
        animatorSet.start()

        lottie_champion.visibility = View.VISIBLE
        lottie_champion.playAnimation()
    }
}
