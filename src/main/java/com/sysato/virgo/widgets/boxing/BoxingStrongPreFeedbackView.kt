/*
 * Shows a stack of group rows that scrolls up one 56dp row as each group's start time draws near.
 * init adds two blank rows and then one transparent row per group through addRow. addRow places
 * each child by the container's current child count. Each onProgress call may pass the next group
 * to showNext. showNext translates every child together, fades in the new row and dims or clears
 * the previous one. Unlike the 48dp feedback view, it has no encourage, refresh or hide, and it
 * runs every step over 300 ms.
 */
package com.sysato.virgo.widgets.boxing

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.children
import com.sysato.virgo.R
import com.sysato.virgo.entity.GroupEntity
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.AppLog

class BoxingStrongPreFeedbackView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Stays -1 until the first showNext, so the first onProgress call targets groups[0].
     */
    private var currentIndex = -1
    /**
     * Only read in showNext; nothing in this class assigns it, so it stays -1 unless set from
     * outside.
     */
    var mCompleteIndex = -1

    private var groups: List<GroupEntity>? = null

    /**
     * Fixed at 800 ms; nothing here changes it.
     */
    private var leadTime = 800L

    init {
        View.inflate(context, R.layout.view_boxing_strong_feedback, this)
    }

    private fun showNext(index: Int) {
        AppLog.info(TAG, "[showNext]: index:$index mIndex:$currentIndex")
        if (currentIndex == index) {
            return
        }
        currentIndex = index

        // Child index of the group's row, after the two blank rows added by init.
        val currentIndex = index + 2
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.duration = 300L

        val animators = ArrayList<Animator>()

        // For index 0, rows move from 0 to -56dp, so group 0's row goes from 112dp to 56dp.
        val startY: Int = -index * AutoSizeUtils.dp2px(context, 56f)
        val endY: Int = -(index + 1) * AutoSizeUtils.dp2px(context, 56f)

        for ((i, view) in findViewById<FrameLayout>(R.id.ll_group).children.withIndex()) {
            if (i < currentIndex - 2) {
                view.visibility = View.INVISIBLE
            }

            // Clears the previous row if it matches mCompleteIndex; otherwise it dims it to half.
            if (i == currentIndex - 1 && view.visibility != View.INVISIBLE) {
                if (mCompleteIndex == index - 1) {
                    animators.add(ObjectAnimator.ofFloat(view, ALPHA, 1f, 0f))
                } else {
                    animators.add(ObjectAnimator.ofFloat(view, ALPHA, 1f, 0.5f))
                }
            }

            if (i == currentIndex) {
                animators.add(ObjectAnimator.ofFloat(view, ALPHA, 0f, 1f))
            }

            animators.add(
                ObjectAnimator.ofFloat(
                    view,
                    TRANSLATION_Y,
                    startY.toFloat(),
                    endY.toFloat()
                )
            )
        }



        animatorSet.playTogether(animators)


        animatorSet.start()
    }


    /**
     * Adds children stacked in 56dp rows, and nothing is shown until the first
     * onProgress call.
     */
    fun init(groups: List<GroupEntity>, list: ArrayList<BoxingMapModel>?) {
        this.groups = groups

        val emptyView = BoxingActionCombineView(context, null)
        addRow(emptyView)

        val emptyView2 = BoxingActionCombineView(context, null)
        addRow(emptyView2)

        for (group in groups) {
            val textView = BoxingActionCombineView(context, null)
            textView.init(group, list)
            textView.alpha = 0f
            addRow(textView)
        }
    }

    /**
     * Example: on the third call the container holds two children, so the row sits at 112dp; rows
     * must be added in display order.
     */
    private fun addRow(view: View) {
        val container = findViewById<FrameLayout>(R.id.ll_group)
        val rowHeight = AutoSizeUtils.dp2px(context, 56f)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, rowHeight)
        params.topMargin = container.childCount * rowHeight
        container.addView(view, params)
    }

    /**
     * Advances at most one group per call, in list order.
     */
    fun onProgress(groups: List<GroupEntity>, currentTime: Long) {
        AppLog.info(TAG, "[onProgress] time $currentTime")

        this.groups = groups

        val size = groups.size

        var showMaps: GroupEntity? = null
        if (currentIndex == -1) {
            // An empty list throws here.
            showMaps = this.groups!![0]
        } else {
            val nextIndex = currentIndex + 1
            if (nextIndex < size) {
                showMaps = this.groups!![nextIndex]
            }
        }

        // For startTime 3000, the group shows once currentTime reaches 2200.
        if (showMaps != null && currentTime >= showMaps.startTime - leadTime) {
            showNext(showMaps.index)
        }
    }

    companion object {
        private const val TAG = "BoxingStrongPreFeedbackView"

    }

}
