/*
 * Shows post-training summary cards in a ViewPager2 that advances itself every seven seconds, with
 * a Lottie bar tracking progress through the cards. show() clears the adapter and adds only the
 * cards whose statistics are present. setProgressView then picks a segmented animation and starts
 * the first timer. Each handler message runs switchItem, which animates a fake drag one page
 * forward. When the drag ends, FakeDragAnimatorListener schedules the next message and animates
 * the bar to the next segment. Detaching cancels both animators and any pending message.
 */
package com.sysato.virgo.training2.complete

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.sysato.virgo.R
import com.sysato.virgo.training2.model.TrainingStatistics
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import com.sysato.virgo.widgets.complete.TrainingCompleteActivityView
import com.sysato.virgo.widgets.complete.TrainingCompleteLevelView
import unnamed.AppLog
import unnamed.PageTrackBuilder

class TrainingCompleteBottomView : ConstraintLayout {
    private var adapter: TrainingCompleteBottomAdapter? = null
    private var animator: ValueAnimator? = null
    private var pagerAnimator: ValueAnimator? = null
    private var contentId: String? = null
    /**
     * Any message on this main-thread handler advances one page. Returning true marks the message
     * as handled.
     */
    internal val handler = Handler(Looper.getMainLooper()) {
        switchItem()
        true
    }

    constructor(context: Context) : this(context, null)

    /**
     * The pager and adapter are built during construction, so adapter is already set when show()
     * runs.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_training_complete_bottom, this)
        initPager()
    }

    /**
     * Inserted at index 0 while the adapter is still empty, so when present the activity card is
     * always the first page.
     */
    private fun addActivityView(params: LayoutParams, statistics: TrainingStatistics) {
        if (statistics.activityInfo == null) {
            return
        }
        val activityView = TrainingCompleteActivityView(context)
        activityView.initData(statistics)
        activityView.layoutParams = params
        val pageData = TrainingCompleteBottomAdapter.PageData(
            TrainingCompleteBottomAdapter.ViewType.ACTIVITY,
            activityView
        )
        adapter?.addChildView(0, pageData)
    }

    private fun addHeartRateView(params: LayoutParams, statistics: TrainingStatistics) {
        
    }

    private fun addLevelView(params: LayoutParams, statistics: TrainingStatistics) {
        if (!statistics.isShowLevelView) {
            return
        }
        val levelView = TrainingCompleteLevelView(context)
        levelView.initData(statistics)
        levelView.layoutParams = params
        adapter?.let {
            val pageData =
                TrainingCompleteBottomAdapter.PageData(
                    TrainingCompleteBottomAdapter.ViewType.LEVEL,
                    levelView
                )
            // Appending at realCount keeps pages in call order, e.g. after the activity page
            // realCount is 1, so the level page goes to position 1.
            it.addChildView(it.realCount, pageData)
        }
    }

    private fun addPlanView(params: LayoutParams, statistics: TrainingStatistics) {
        if (statistics.trainingPlanResult == null) {
            return
        }
        val planView = TrainingCompletePlanView(context)
        planView.initData(statistics)
        planView.layoutParams = params
        adapter?.let {
            val pageData = TrainingCompleteBottomAdapter.PageData(
                TrainingCompleteBottomAdapter.ViewType.PLAN,
                planView
            )
            it.addChildView(it.realCount, pageData)
        }
    }

    private fun addScheduleView(params: LayoutParams, statistics: TrainingStatistics) {
        
    }

    private fun initPager() {
        adapter = TrainingCompleteBottomAdapter()
        val pager = findViewById<ViewPager2>(R.id.vp_container)
        pager.orientation = (ViewPager2.ORIENTATION_HORIZONTAL)
        pager.adapter = adapter
        // Swipes are disabled, so pages change only through the timed fake drag.
        pager.isUserInputEnabled = (false)
        // The first child of a ViewPager2 is its internal RecyclerView, which is where prefetch is
        // turned off.
        val rv = pager.getChildAt(0) as RecyclerView
        rv.layoutManager?.isItemPrefetchEnabled = false
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                adapter?.let {
                    val viewType =
                        it.getItemViewType(position)
                    // The adapter reports ordinals, and for ACTIVITY the ordinal and type are both
                    // 4, so this matches the activity card.
                    if (viewType == TrainingCompleteBottomAdapter.ViewType.ACTIVITY.type) {
                        trackActivityCardDisplay()
                    }
                }
            }
        })
    }

    private fun initViewContent(statistics: TrainingStatistics) {
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // Call order fixes page order: the activity card first at 0, then level and plan appended.
        // All pages share one MATCH_PARENT params object.
        addActivityView(params, statistics)
        addLevelView(params, statistics)
        addPlanView(params, statistics)
        addScheduleView(params, statistics)
        adapter?.notifyDataSetChanged()
        // The pager is reset to the first page after notifying, and setProgressView must run last
        // because it reads the final page count.
        findViewById<ViewPager2>(R.id.vp_container).currentItem = (0)
        setProgressView()
    }

    // Scrolls the pager by simulating a drag so the duration can be controlled
    private fun setCurrentItem(pager: ViewPager2, position: Int, smoothScrollTime: Long, pagePxWidth: Int) {
        run {
            // The drag distance is the page width times the page difference, e.g. 1080 px width
            // moving from item 5 to 6 gives 1080 px.
            val maxPxToDrag: Int = (pagePxWidth
                    * (position - pager.currentItem))
            pagerAnimator = ValueAnimator.ofInt(0, maxPxToDrag)
            var previousValue = 0
            pagerAnimator!!.addUpdateListener { animation: ValueAnimator ->
                val currentValue = animation.animatedValue as Int
                // Each frame drags only the distance gained since the last frame. The offset is
                // negated so a positive distance pulls the next page in.
                val currentPxToDrag = (currentValue - previousValue).toFloat()
                pager.fakeDragBy(-currentPxToDrag)
                previousValue = currentValue
            }
            // The listener brackets the animation with beginFakeDrag and endFakeDrag, which
            // fakeDragBy requires.
            pagerAnimator!!.addListener(FakeDragAnimatorListener(pager, this))
            pagerAnimator!!.interpolator = AccelerateDecelerateInterpolator()
            pagerAnimator!!.duration = smoothScrollTime
            pagerAnimator!!.start()
        }
    }

    private fun setProgressView() {
        // One page hides the progress bar. Two to four pages load a matching segmented animation,
        // and other counts leave the layout's animation unchanged.
        when (adapter!!.realCount) {
            1 -> {
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_time_progress).visibility =
                    GONE
            }
            2 -> {
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_time_progress)
                    .setAnimation(R.raw.lottie_complete_loop_progress_two_area)
            }
            3 -> {
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_time_progress)
                    .setAnimation(R.raw.lottie_complete_progress_three_area)
            }
            4 -> {
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_time_progress)
                    .setAnimation(R.raw.lottie_complete_progress_four_area)
            }
        }
        // The first progress segment starts now, and the first switch is queued after the same 7
        // seconds that the progress animation lasts.
        if (adapter!!.realCount > 1) {
            updateTimeProgress()
            handler.sendEmptyMessageDelayed(0, (7 * 1000).toLong())
        }
    }

    private fun switchItem() {
        if (adapter == null) {
            return
        }
        // This stops at the last adapter position. With one page, itemCount is 1 and 0 + 1 >= 1,
        // so the pager never moves.
        if (adapter!!.itemCount == 0
            || findViewById<ViewPager2>(R.id.vp_container).currentItem + 1 >= adapter!!.itemCount
        ) {
            AppLog.info("TrainingCompleteBottomView", "switchItem itemCount is 0 or max")
            return
        }
        val pager = findViewById<ViewPager2>(R.id.vp_container)
        // Moves exactly one page width over one second.
        setCurrentItem(
            pager,
            pager.currentItem + 1,
            1000,
            pager.measuredWidth
        )
    }

    private fun trackActivityCardDisplay() {
        PageTrackBuilder.create("display", "virgo_training_summary")
            .put("element_name", "activity_qrcode")
            .put("content_id", contentId)
            .report()
    }

    /**
     * The bar is split into realCount equal segments and animates to the end of the next page's
     * segment. With 3 pages: at item 4, dest is 5 % 3 = 2, so k = 2/3; at item 5, dest is 0,
     * raised to 3, so k = 1; at item 6, 6 % 3 = 0 resets the bar to 0 and k = 1/3.
     */
    internal fun updateTimeProgress() {
        if (adapter!!.realCount <= 1) {
            return
        }
        if (findViewById<ViewPager2>(R.id.vp_container).currentItem % adapter!!.realCount == 0) {
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_time_progress).progress = 0f
        }
        var destIndex: Int =
            findViewById<ViewPager2>(R.id.vp_container).currentItem + 1
        destIndex %= adapter!!.realCount
        if (destIndex == 0) {
            destIndex = adapter!!.realCount
        }
        val k = destIndex.toFloat() / adapter!!.realCount.toFloat()
        if (k > 1) {
            return
        }
        
        // A running animator is cancelled first so that two animators never write progress at the
        // same time.
        animator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        
        AppLog.debug3(
            "TrainingCompleteBottomView",
            "toProgress" + k + " " + findViewById<FontDelegateLottieAnimationView>(R.id.lottie_time_progress).progress
        )
        // The animation starts from the current progress, so after the reset above a new lap fills
        // from empty.
        animator = ValueAnimator.ofFloat(
            findViewById<FontDelegateLottieAnimationView>(R.id.lottie_time_progress).progress,
            k
        )
        animator?.apply {
            addUpdateListener { animation: ValueAnimator ->
                findViewById<FontDelegateLottieAnimationView>(R.id.lottie_time_progress)
                    .findViewById<LottieAnimationView>(R.id.lottie_time_progress).progress =
                    (animation.animatedValue as Float)
            }
            // The 7-second duration matches the switch delay, so the bar reaches the next segment
            // as the page changes.
            duration = (7 * 1000).toLong()
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * Cancelling the animators and pending messages stops timers and drags from touching the pager
     * after it leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLog.info("TrainingCompleteBottomView", "onDetachedFromWindow")
        if (animator != null) {
            animator!!.cancel()
        }
        if (pagerAnimator != null) {
            pagerAnimator!!.cancel()
        }
        handler.removeCallbacksAndMessages(null)
    }

    fun show(trainingStatistics: TrainingStatistics) {
        contentId = trainingStatistics.contentId
        // Pending switches are dropped before the pages are cleared, so an old timer cannot fire
        // against the rebuilt set.
        handler.removeCallbacksAndMessages(null)
        adapter?.clear()
        initViewContent(trainingStatistics)
    }

    class FakeDragAnimatorListener(private val pager: ViewPager2, private val view: TrainingCompleteBottomView) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            pager.beginFakeDrag()
        }

        /**
         * If the pager is detached, it returns early, so no further switch is scheduled.
         */
        override fun onAnimationEnd(animation: Animator) {
            if (!pager.isAttachedToWindow) return
            // Ending the fake drag lets the pager settle on a page. The next switch is then
            // queued, and the bar advances toward the new page's segment.
            pager.endFakeDrag()
            view.handler.sendEmptyMessageDelayed(0, (7 * 1000).toLong())
            view.updateTimeProgress()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}
