/*
 * Shows a group of accompanying users in a RecyclerView and runs a timed intro sequence. show
 * fills and shuffles the user list, attaches the adapter, subscribes to the view model's progress
 * value and launches a coroutine. The coroutine fades the list in, shrinks it to the chosen users
 * and finally appends one more entry. The list and the viewState field are shared with the adapter
 * through an AccompanyViewState object, so changing them and calling the adapter's notify methods
 * is how the adapter learns of changes. Each progress tick picks, for each bound user, the chart
 * point for the current second. Detaching cancels the sequence and drops the subscriptions.
 */
package com.sysato.virgo.widgets.accompany

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.databinding.Observable
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.sysato.virgo.R
import com.sysato.virgo.entity.AccompanyUser
import com.sysato.virgo.entity.CourseInfo
import com.sysato.virgo.training2.TrainingViewModel
import kotlinx.android.synthetic.main.view_accompany.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.AccompanyAdapter
import unnamed.AccompanyViewHolders.AccompanyHolder
import unnamed.AccompanyViewState
import unnamed.AppLog
import unnamed.CubicBezierInterpolator
import unnamed.ThreadUtils2
import java.util.LinkedList
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.max

class AccompanyView : FrameLayout {
    companion object

    /**
     * Kept from show so onDetachedFromWindow can unregister the progress callback from the same
     * object.
     */
    private var viewModel: TrainingViewModel? = null
    /**
     * Last progress, in whole seconds, that triggered a refresh; it is both the throttle reference
     * and the chart index.
     */
    private var lastHeartRate: Int = 0
    /**
     * Count from the last show, reused when the final entry is appended.
     */
    private var numberOfPeople: Int = 0
    private var listener: StateChangeListener? = null
    /**
     * The running intro sequence; it is cancelled on a new show and on detach, so two sequences
     * never animate the same views.
     */
    private var job: Job? = null
    private val heartRateCallback = HeartRateCallback()
    /**
     * Changed in place and read by the adapter through the state object below, so every add or
     * remove must be paired with the matching adapter notification.
     */
    private var mAccompanyUserList: LinkedList<AccompanyUser> = LinkedList()
    /**
     * Starts at 1 and becomes 3 when the list shrinks; the adapter reads it through viewState().
     */
    private var viewState: Int = 1
    /**
     * The state object holds no copy: data and viewState() return the current field values on each
     * call.
     */
    private var adapter: AccompanyAdapter = AccompanyAdapter(object :
        AccompanyViewState {
        override val data: LinkedList<AccompanyUser>
            get() = mAccompanyUserList

        override val isLive: Boolean
            get() = false

        override fun viewState(): Int {
            return viewState
        }

        override fun scopeVisibleSize(): Int {
            return 28
        }
    })

    constructor(context: Context) : super(context)
    /**
     * initView is handed to ThreadUtils2.runOnUiThread after inflation, so the synthetic view
     * references already resolve when it runs.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_accompany, this)
        ThreadUtils2.runOnUiThread {
            initView()
        }
    }

    private fun initView() {
        // Removals finish in 300 ms, changes in 800 ms, and moves and additions in 1000 ms.
        rv_shrink.itemAnimator = DefaultItemAnimator().apply {
            removeDuration = 300
            changeDuration = 800
            moveDuration = 1000
            addDuration = 1000
        }
        rv_shrink.layoutManager = LayoutManager()
        lottie_matching.cancelAnimation()
    }

    /**
     * Registered on progressMillis in show and removed on detach; any change to that value reruns
     * refreshHeartRate.
     */
    private inner class HeartRateCallback : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            refreshHeartRate()
        }

    }

    private fun refreshHeartRate() {
        // The value compared with lastHeartRate is elapsed training progress in whole seconds, not
        // a measured rate, and it falls back to 0 when any link in the chain is null.
        val newRate = viewModel?.trainingState?.progressMillis?.get()?.div(1000)?.toInt() ?: 0 // from mill to second

        // skip the refresh while the value moved by less than 3
        if (newRate != lastHeartRate && abs(lastHeartRate - newRate) < 3) {
            // Example: last 10 and new 12 skips; new 13 refreshes and stores 13; an equal value
            // passes the check and refreshes again.
            return
        }

        lastHeartRate = newRate
        for (position in 0 until mAccompanyUserList.size) {
            // A position with no bound holder ends the whole refresh, so later positions are not
            // updated on this tick.
            val holder = rv_shrink.findViewHolderForAdapterPosition(position)
                ?: return
            val itemHolder = holder as AccompanyHolder

            val size = mAccompanyUserList[position].heartRateChart?.points?.size ?: 0
            if (size != 0) {
                // The index is clamped to the last point: at 40 seconds with 30 points, point 29
                // is used, and its y value becomes the user's heartRate before the holder redraws.
                val index = kotlin.math.min(lastHeartRate, size - 1)
                mAccompanyUserList[position].heartRate = mAccompanyUserList[position].heartRateChart?.points?.get(index)?.y?.toDouble()
                itemHolder.changeHeart(mAccompanyUserList[position])
            }
        }
    }

    private fun startDropDownAnimation() {
        // switch the view state and keep only the chosen users
        viewState = 3
        // Walking from the end keeps the indices still to be visited valid after each removeAt,
        // and each removal is announced with its own index.
        for (index in mAccompanyUserList.size - 1 downTo 0) {
            if (!mAccompanyUserList[index].isChosen) {
                mAccompanyUserList.removeAt(index)
                adapter.notifyItemRemoved(index)
            }
        }

        // recycler view drop down animation
        val listAnimator = ValueAnimator.ofInt(rv_shrink.height, AutoSizeUtils.dp2px(context, 117f))
            .apply {
                // Animates the list height from its current value to 117 dp by rewriting the
                // layout params on each frame.
                addUpdateListener {animation ->
                    val layoutParams = rv_shrink.layoutParams
                    layoutParams.height = (animation.animatedValue as Int)
                    rv_shrink.layoutParams = layoutParams
                }

                addListener(object: AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Reports 48 to the registered listener when the shrink ends, 1400 ms
                        // after it starts, counting the 200 ms delay.
                        listener?.onStateChange(48)
                    }
                })
                startDelay = 200
                interpolator = CubicBezierInterpolator(0.55f,0f, 0.45f,1f)
                duration = 1200
            }

        listAnimator.start()

        // fade away animation
        val fadeInTitleAnimator = ObjectAnimator.ofFloat(tv_title, "alpha", 1f, 0f)
        val fadeInSubTitleAnimator = ObjectAnimator.ofFloat(tv_sub_title, "alpha", 1f, 0f)
        val fadeInLottieAnimator = ObjectAnimator.ofFloat(lottie_matching, "alpha", 1f, 0f)
        // The title, subtitle and matching animation fade out together over 700 ms while the list
        // is still shrinking.
        AnimatorSet().apply {
            duration = 700
            play(fadeInTitleAnimator).with(fadeInSubTitleAnimator).with(fadeInLottieAnimator)
        }.start()
    }

    private fun startFadeInAnimation() {
        // fade appear animation
        val listTransAnimator = ObjectAnimator.ofFloat(rv_shrink, "translationY", 200f, 0f)
        val listAlphaAnimator = ObjectAnimator.ofFloat(rv_shrink, "alpha", 0f, 1f)
        // The list slides up 200 px while fading in over 700 ms, decelerating.
        AnimatorSet().apply {
            duration = 700
            interpolator = DecelerateInterpolator()
            play(listTransAnimator).with(listAlphaAnimator)
        }.start()

        val fadeInTitleAnimator = ObjectAnimator.ofFloat(tv_title, "alpha", 0f, 1f)
        val fadeInSubTitleAnimator = ObjectAnimator.ofFloat(tv_sub_title, "alpha", 0f, 1f)
        AnimatorSet().apply {
            duration = 700
            play(fadeInTitleAnimator).with(fadeInSubTitleAnimator)
        }.start()

        // The matching animation, cancelled in initView, starts only here.
        lottie_matching.playAnimation()
    }

    private fun startHeartBeatAnimation() {
        for (index in 0 until mAccompanyUserList.size) {
            // Each current user's holder is redrawn with its stored heart rate; the cast expects a
            // bound holder at every position.
            val itemHolder = rv_shrink.findViewHolderForAdapterPosition(index) as AccompanyHolder
            itemHolder.changeHeart(mAccompanyUserList[index])
        }
        // The entry built from 4 and the people count goes to the end of the list and is announced
        // at its index, so the adapter animates it with the 1000 ms add duration.
        mAccompanyUserList.add(AccompanyUser(4, numberOfPeople))
        adapter.notifyItemInserted(mAccompanyUserList.size - 1)
    }

    override fun onDetachedFromWindow() {
        // Cancelling makes the running sequence's delay throw, which its catch logs; clearing the
        // listener and the callback stops progress ticks and state reports from reaching a
        // detached view.
        job?.cancel(CancellationException("accompanyView destroyed"))
        job = null
        listener = null
        viewModel?.trainingState?.progressMillis?.removeOnPropertyChangedCallback(heartRateCallback)
        super.onDetachedFromWindow()
    }

    interface StateChangeListener {
        fun onStateChange(state: Int)
    }

    fun registerListener(listener: StateChangeListener) {
        this.listener = listener
    }

    /**
     * Lays items out left to right and wraps to a new row when the next item would pass the parent
     * width.
     */
    class LayoutManager: RecyclerView.LayoutManager() {
        override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
            return RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT)
        }

        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            // All views are scrapped and re-added on each layout pass, so positions come only from
            // this loop.
            detachAndScrapAttachedViews(recycler)
            val parentMaxWidth = width
            val itemCount = itemCount
            var complexWidth = 0
            // warpHeight is the tallest item of the current row, complexHeight is the top of the
            // current row, and complexWidth is the right edge reached so far.
            var warpHeight = 0
            var complexHeight = 0
            for (index in 0 until itemCount) {
                val view = recycler.getViewForPosition(index)
                addView(view)

                // 1. measure item view
                measureChildWithMargins(view, 0, 0)
                val width = getDecoratedMeasuredWidth(view)
                val height = getDecoratedMeasuredHeight(view)

                // 2. layout item view
                complexWidth += width
                // Example with width 300 and items 120 wide and 50 tall: the first two go to x
                // 0–120 and 120–240; the third reaches 360, so it moves to the row at y 50, x
                // 0–120, and complexWidth restarts at 120.
                if (complexWidth <= parentMaxWidth) { // collect a row horizontally
                    layoutDecorated(
                        view,
                        complexWidth - width, complexHeight,
                        complexWidth, complexHeight + height)

                    // 3. update height for checking the max
                    warpHeight = max(warpHeight, height)
                } else { // switch to next row
                    // 3. attempt to switch to next row
                    if (warpHeight == 0) {
                        // When the first item is wider than the parent there is no row height yet,
                        // so its own height is used for the step.
                        warpHeight = height
                    }

                    // 4. update height for next offset
                    complexHeight += warpHeight

                    // 5. compact to row start
                    layoutDecorated(
                        view,
                        0, complexHeight,
                        width, complexHeight + height)

                    // 6. update width and height for checking the max
                    complexWidth = width
                    // The new row's height starts from this item, since it is the row's first.
                    warpHeight = height
                }
            }
        }
    }

    /**
     * Precondition: accompanyUserList must be non-null, and each user's chart is read at its first
     * point for the starting heart rate.
     */
    fun show(courseInfo: CourseInfo, viewModel: TrainingViewModel) {
        // reset animation time point, avoid multiple animation
        job?.cancel()
        mAccompanyUserList.clear()
        courseInfo.accompanyStatics.accompanyUserList!!.let { list ->
            for (user in list) {
                user.initHeartData()
                user.heartRate = user.heartRateChart?.points?.get(0)?.y?.toDouble()
                mAccompanyUserList.add(user)
            }
        }
        // Shuffling happens before the count entry is appended, so that entry always stays last.
        mAccompanyUserList.shuffle()
        numberOfPeople = courseInfo.accompanyStatics.numberOfPeople.also {
            mAccompanyUserList.add(AccompanyUser(5, it))
        }
        rv_shrink.adapter = adapter
        this.viewModel = viewModel
        // Removing before adding keeps the callback registered only once when show is called again
        // with the same view model.
        viewModel.trainingState.progressMillis.removeOnPropertyChangedCallback(heartRateCallback)
        viewModel.trainingState.progressMillis.addOnPropertyChangedCallback(heartRateCallback)

        // Timeline after launch: fade-in at 500 ms, shrink at 6200 ms, append at 7700 ms, so the
        // 1400 ms shrink ends first. Cancellation surfaces as an exception in delay and is caught
        // and logged below.
        job = GlobalScope.launch(Dispatchers.Main) {
            try {
                delay(500)
                startFadeInAnimation()
                delay(5700)
                startDropDownAnimation()
                delay(1500)
                startHeartBeatAnimation()
                AppLog.v("AccompanyView", "Animation execute complete")
            } catch (e: Exception) {
                AppLog.e("AccompanyView", "Animation execute exception: ${e.message}")
            }
        }
    }

}
