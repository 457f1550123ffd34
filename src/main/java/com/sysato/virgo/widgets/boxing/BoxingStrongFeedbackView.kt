/*
 * Shows a scrolling stack of group rows for a strength-training feedback panel, plus a Lottie
 * encouragement animation. init fills the ll_group container with two blank rows and one
 * BoxingActionCombineView per group, then shows group 0. Each onProgress call checks the clock and
 * may hand the next group to showNext, which slides every row up one 48dp step. That step fades in
 * the new row and dims or clears the previous one. encourage records the completed group in
 * mCompleteIndex, which showNext and hide read. Child positions are taken as group.index + 2, so
 * init must run before onProgress, refresh, encourage or hide.
 */
package com.sysato.virgo.widgets.boxing

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.children
import com.sysato.virgo.R
import com.sysato.virgo.entity.GroupEntity
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.AppLog
import unnamed.ThreadUtils

/**
 * 力量训练反馈
 */
class BoxingStrongFeedbackView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Group index last passed to showNext, or -1 before any; after init it is 0.
     */
    private var currentIndex = -1
    /**
     * group.index of the last group handled by encourage; it blocks a second encourage for the
     * same group and makes showNext fade that row fully out.
     */
    var mCompleteIndex = -1

    private var groups: List<GroupEntity>? = null

    /**
     * Milliseconds before a group's startTime at which onProgress advances to it; init overwrites
     * it.
     */
    private var leadTime = 200L

    // 完全正确的label数量，连续出现2个以上才会逐步显示鼓励的文案
    var excellentCount = 0
    /**
     * Run of consecutive textIndex 3 results in encourage; 0, 2 and 4 reset it, and other values
     * leave it unchanged.
     */
    private var encourageCount = 0

    init {
        View.inflate(context, R.layout.view_boxing_strong_feedback, this)
    }

    private fun showNext(index: Int) {
        AppLog.info(TAG, "[showNext]: index:$index mIndex:$currentIndex")
        if (currentIndex == index) {
            return
        }
        currentIndex = index

        // Shadows the field: this is the child index of the group's row, offset by the two blank
        // rows.
        val currentIndex = index + 2
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateInterpolator()
        // The first step has zero duration, so the stack jumps into place at init.
        if (index == 0) {
            animatorSet.duration = 0L
        } else {
            animatorSet.duration = 300L
        }

        val animators = ArrayList<Animator>()

        // Every child gets the same offset, so spacing is kept and the stack moves up one row; for
        // index 1 with 48dp = p px, startY is -p and endY is -2p.
        val startY: Int = -index * AutoSizeUtils.dp2px(context, 48f)
        val endY: Int = -(index + 1) * AutoSizeUtils.dp2px(context, 48f)

        for ((i, view) in findViewById<FrameLayout>(R.id.ll_group).children.withIndex()) {
            // Hides rows more than two positions behind the new group, including the blank rows
            // once index is 1 or more.
            if (i < currentIndex - 2) {
                view.visibility = View.INVISIBLE
            }

            // This is the previous group's row. It is cleared if encourage already completed it;
            // otherwise it is dimmed to half. A row already hidden by hide is skipped.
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

            animators.add(ObjectAnimator.ofFloat(view, TRANSLATION_Y, startY.toFloat(), endY.toFloat()))
        }

        animatorSet.playTogether(animators)


        animatorSet.start()
    }

    /**
     * Hides the group's row at once; for the last group it also hides the previous row. groups
     * must be set by init, or the !! throws.
     */
    fun hide(group: GroupEntity) {
        val index = group.index + 2


        if (group.index == groups?.size!! - 1) {
            findViewById<FrameLayout>(R.id.ll_group).getChildAt(index - 1).visibility = View.INVISIBLE
        }

        findViewById<FrameLayout>(R.id.ll_group).getChildAt(index).visibility = View.INVISIBLE

    }


    /**
     * Each call appends rows; the blank rows keep group rows at child index group.index + 2.
     */
    fun init(groups: List<GroupEntity>, list: ArrayList<BoxingMapModel>?, leadTime: Long) {
        this.leadTime = leadTime
        this.groups = groups

        val container = findViewById<FrameLayout>(R.id.ll_group)

        val emptyView = BoxingActionCombineView(context, null)
        val emptyParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            AutoSizeUtils.dp2px(context, 56f)
        )
        emptyParams.topMargin = AutoSizeUtils.dp2px(context, 0f)
        emptyView.layoutParams = emptyParams
        container.addView(emptyView)

        val emptyView2 = BoxingActionCombineView(context, null)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            AutoSizeUtils.dp2px(context, 56f)
        )
        layoutParams.topMargin = AutoSizeUtils.dp2px(context, 48f)
        emptyView2.layoutParams = layoutParams
        container.addView(emptyView2)

        for ((i, group) in groups.withIndex()) {
            val textView = BoxingActionCombineView(context, null)
            val layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    AutoSizeUtils.dp2px(context, 56f)
                )
            // Rows are 56dp tall but spaced 48dp apart; group 0 (i = 0) gets a 96dp margin, which
            // showNext(0) shifts to 48dp.
            layoutParams.topMargin = AutoSizeUtils.dp2px(context, ((i + 2) * 48).toFloat())
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            textView.init(group, list)
            // Starts transparent; showNext fades it in when its group comes up.
            textView.alpha = 0f
            textView.layoutParams = layoutParams
            findViewById<FrameLayout>(R.id.ll_group).addView(textView)
        }

        showNext(0)
    }

    /**
     * Advances at most one group per call, and only in list order.
     */
    fun onProgress(groups: List<GroupEntity>, currentTime: Long) {
        this.groups = groups

        val size = groups.size

        var showMaps: GroupEntity? = null
        if (currentIndex == -1) {
            // Reached only if init was not called; an empty list throws here.
            showMaps = this.groups!![0]
        } else {
            val nextIndex = currentIndex + 1
            if (nextIndex < size) {
                showMaps = this.groups!![nextIndex]
            }
        }

        // For startTime 5000 and leadTime 200, the next group shows once currentTime reaches 4800.
        if (showMaps != null && currentTime >= showMaps.startTime - leadTime) {
            showNext(showMaps.index)
        }
    }

    fun refresh(group: GroupEntity, completeTime: Long) {
        val w = group.index + 2

        // If the index is out of range, getChildAt gives null, the is check fails and nothing
        // happens.
        val child = findViewById<FrameLayout>(R.id.ll_group).getChildAt(w)
        if (child is BoxingActionCombineView) {
            child.refresh(group, completeTime)
        }
    }


    /**
     * textIndex chooses the animation; completeAction is only logged.
     */
    fun encourage(group: GroupEntity, textIndex: Int, completeAction: Int) {

        if (mCompleteIndex == group.index) {
            return
        }

        group.isShowedEncourage = true

        AppLog.info(
            TAG,
            "[encourage] from:$completeAction mCompleteIndex:$mCompleteIndex group:$group"
        )

        mCompleteIndex = group.index

        // 更新状态
        refresh(group, -1)


        // 计算显示文案
        var encourageId = R.raw.lottie_boxing_strong_encourage_fighting

        // Three 3s in a row give excellent, then excellent_place with count 2, then count 3. From
        // count 10 on it switches to excellent_places; both variants pass count as text. Unlisted
        // values keep the fighting animation.
        when (textIndex) {
            0 -> {
                encourageCount = 0
            }
            2 -> {
                encourageId = R.raw.lottie_boxing_strong_encourage_nice
                encourageCount = 0
            }
            3 -> {
                encourageCount += 1
                if (encourageCount < 2) {
                    encourageId = R.raw.lottie_boxing_strong_encourage_excellent
                } else if (encourageCount < 10) {
                    encourageId = R.raw.lottie_boxing_strong_encourage_excellent_place
                    findViewById<FontDelegateLottieAnimationView>(R.id.lottie_encourage).setText(
                        "5",
                        encourageCount.toString()
                    )
                } else {
                    encourageId = R.raw.lottie_boxing_strong_encourage_excellent_places
                    findViewById<FontDelegateLottieAnimationView>(R.id.lottie_encourage).setText(
                        "15",
                        encourageCount.toString()
                    )
                }
            }

            4 -> {
                encourageId = R.raw.lottie_boxing_strong_encourage_good
                encourageCount = 0
            }
        }

        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_encourage).setAnimation(encourageId)

        findViewById<FontDelegateLottieAnimationView>(R.id.lottie_encourage).playAnimation()


        // If the completed group is still the current row, its row stays until the next showNext
        // fades it to 0. Otherwise, or if it is the last group, it is hidden after 300 ms.
        if (currentIndex != mCompleteIndex || mCompleteIndex == groups?.size!! - 1) {
            ThreadUtils.postToUiThreadDelayed({
                hide(group)
            }, 300)
        }
    }

    /**
     * Returns whatever BoxingTipView.show returns for this status.
     */
    fun showTip(status: Int): Boolean {
        return findViewById<BoxingTipView>(R.id.boxing_tip).show(status)
    }

    companion object {
        private const val TAG = "BoxingStrongFeedbackView"

    }

}
