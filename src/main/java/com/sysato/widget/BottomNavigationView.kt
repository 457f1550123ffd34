/*
 * Drives a bottom bar with left and right wave views, slide buttons and an indicator row, and
 * reports successful swipe gestures. Both a button tap and a processor's onProgress go through
 * onWaveProgress to set the matching wave's target. While the view is attached, a lifecycle-bound
 * job registers both processors with TouchDispatcher, refreshes the buttons whenever the AI error
 * flow changes, and turns SwipeEvents from the Rx bus into tracking reports. The processors read
 * the per-hand flags in their own canHandle; use canHandle(left, right) so the buttons refresh as
 * well.
 */
package com.sysato.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import com.sysato.aitouch.HandIndex
import com.sysato.aitouch.SwipeEvent
import com.sysato.aitouch.TouchDispatcher
import com.sysato.aitouch.WaveProgressView
import com.sysato.extension.launchRepeatOnLifecycleResumed
import com.sysato.virgo.R
import com.sysato.virgo.extension.aiErrorFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import unnamed.AppLog
import unnamed.DeviceStatus
import unnamed.DisposableHolder
import unnamed.PageTrackBuilder
import unnamed.RxEventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.WaveProcessor

class BottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object EventTracker {

        private const val TAG = "BottomNavigationView"

        /**
         * Reports only SUCCESS events. A LEFT hand index maps to swipe_left and any other index to
         * swipe_right, and the page index is sent as text, so 2 becomes "2".
         */
        fun track(swipeEvent: SwipeEvent, index: Int, pageName: String, appName: String? = null) {
            if (swipeEvent.type == SwipeEvent.Type.SUCCESS) {
                val builder = PageTrackBuilder.create(
                    "gesture_success",
                    pageName,
                    "switch_page"
                )
                if (swipeEvent.handIndex == HandIndex.LEFT) {
                    builder.put("gesture_code", "swipe_left")
                } else {
                    builder.put("gesture_code", "swipe_right")
                }

                builder.put("app_name", appName)
                builder.put("page_num", index.toString())
                builder.report()
            }
        }

    }

    /**
     * Holds the job started in onAttachedToWindow. Cancelling it on detach unregisters the
     * processors and disposes of the bus subscription.
     */
    private var repeatJob: Job? = null

    var navController: NavController? = null

    /**
     * Created on first use, which is either a slide-button tap or registration on attach. Each
     * processor keeps a reference to this view.
     */
    private val leftWaveProcessor: WaveProcessor by lazy {
        LeftHandWaveProcessor(this, HandIndex.LEFT)
    }

    private val rightWaveProcessor: WaveProcessor by lazy {
        RightHandWaveProcessor(this, HandIndex.RIGHT)
    }

    /**
     * Read by the processors' canHandle. Assigning these directly does not refresh the buttons;
     * canHandle(left, right) does.
     */
    var isLeftHandEnable = true
    var isRightHandEnable = true

    init {
        inflate(context, R.layout.view_launcher_bottom_navigation, this)
        findViewById<WaveProgressView>(R.id.wpv_view_left).setWaveRotation(90F)
        findViewById<WaveProgressView>(R.id.wpv_view_right).setWaveRotation(-90F)

        // A tap fills the right wave to full, then passes control to the right processor's onWave.
        findViewById<ImageView>(R.id.iv_slide_right).setOnClickListener {
            onWaveProgress(1F, false)
            rightWaveProcessor.onWave()
        }

        findViewById<ImageView>(R.id.iv_slide_left).setOnClickListener {
            onWaveProgress(1F, true)
            leftWaveProcessor.onWave()
        }


    }

    /**
     * Values below 0.5 are ignored, so 0.3 leaves the wave unchanged while 0.8 sets its target to
     * 0.8. Taps pass 1.
     */
    fun onWaveProgress(progress: Float, isLeft: Boolean) {
        if (progress < 0.5F) {
            return
        }
        if (isLeft) {
            findViewById<WaveProgressView>(R.id.wpv_view_left).setTargetProgress(progress)
        } else {
            findViewById<WaveProgressView>(R.id.wpv_view_right).setTargetProgress(progress)
        }
    }


    private fun updateUsability() {
        val errorCode = DeviceStatus.errorCode
        // 0 means the AI service reports no error
        val isNoError = errorCode == 0
        AppLog.d(
            TAG,
            "[updateUsability] aiErrorCode: %s, left: %s, right: %s",
            errorCode, isLeftHandEnable, isRightHandEnable
        )
        // Each button is enabled only when there is no AI error and its hand flag is set. For
        // example, error 0 with the left flag false disables only the left button.
        findViewById<ImageView>(R.id.iv_slide_left).isEnabled = isNoError && isLeftHandEnable
        findViewById<ImageView>(R.id.iv_slide_right).isEnabled = isNoError && isRightHandEnable
    }

    fun canHandle(left: Boolean, right: Boolean) {
        isLeftHandEnable = left
        isRightHandEnable = right
        updateUsability()
    }


    /**
     * Last index passed to indicate. It is read when a swipe event arrives and sent as page_num.
     */
    private var selectedIndex = 0
    fun indicate(index: Int) {
        selectedIndex = index
        findViewById<BottomBarIndicatorContainerView>(R.id.v_indicator_container).indicate(index)
        AppLog.d(TAG, "indicate is $index:")
    }

    fun initItem(lineCount: Int) {
        // A bar with one line or none is hidden, so 1 gives GONE and 3 gives VISIBLE.
        visibility = if (lineCount <= 1) GONE else VISIBLE
        findViewById<BottomBarIndicatorContainerView>(R.id.v_indicator_container).initItem(lineCount)
        AppLog.d(TAG, "lineCount is $lineCount")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        repeatJob = launchRepeatOnLifecycleResumed {
            launch {
                // The processors stay registered until this coroutine is cancelled. The finally
                // block unregisters them however the coroutine ends.
                try {
                    TouchDispatcher.register(leftWaveProcessor)
                    TouchDispatcher.register(rightWaveProcessor)
                    awaitCancellation()
                } finally {
                    TouchDispatcher.unregister(leftWaveProcessor)
                    TouchDispatcher.unregister(rightWaveProcessor)
                }
            }
            launch {
                // Repeated identical error values are dropped, so the buttons refresh only on a
                // change.
                aiErrorFlow().distinctUntilChanged().collectLatest {
                    updateUsability()
                }
            }
            launch {
                // Bridges the Rx bus into a flow by sending each SwipeEvent into the channel. The
                // disposable stays in DisposableHolder until the flow closes, when awaitClose
                // removes it.
                callbackFlow {
                    val v =
                        RxEventBus.getDefault().toObservable(SwipeEvent::class.java).observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe { trySendBlocking(it) }
                    DisposableHolder.add(v)
                    awaitClose {
                        DisposableHolder.remove(v)
                    }
                }.collectLatest { swipeEvent ->
                    val index = selectedIndex
                    // Null when no controller is set or the current destination has no label.
                    val appName: String? = navController?.currentBackStackEntry?.destination?.label?.toString()
                    track(swipeEvent, index, "app_detail", appName)
                }
            }
        }


    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling also runs the finally and awaitClose cleanup in the launched children.
        repeatJob?.cancel()
    }


    fun removeItems() {
        findViewById<BottomBarIndicatorContainerView>(R.id.v_indicator_container).removeItems()

    }
}
