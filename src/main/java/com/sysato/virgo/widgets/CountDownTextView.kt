/*
 * Shows a clock as HH:mm:ss that ticks once per second, either counting down to an end time or
 * counting up from an offset. countdown and timing set the mode and reset startTime, then doStart
 * cancels any running job and launches a loop bound to the resumed lifecycle. Attaching to a
 * window restarts the loop and detaching cancels it. A startTime of -1 marks the stopped state,
 * which stop sets before it calls onStop.
 */
package com.sysato.virgo.widgets

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import com.sysato.extension.launchRepeatOnLifecycleResumed
import com.sysato.virgo.utils.Formatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.ceil
import kotlin.math.max

class CountDownTextView : CustomFontTextView {

    /**
     * A negative value means no clock: doStart launches nothing, and the loop returns when it sees
     * it.
     */
    private var startTime = -1L
    private var countdownJob: Job? = null
    /**
     * Milliseconds after startTime at which a countdown reaches zero.
     */
    private var countdownEnd = 0L
    private var countingDown = false
    /**
     * Milliseconds added to elapsed time when counting up, so timing(5000) first shows 5 seconds.
     */
    private var timingOffset: Long = 0

    var onStop: (() -> Unit)? = null
    var minSegmentCount = 2

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Rounds up to whole seconds and clamps a countdown at zero: with countdownEnd 10000 and past
     * 2500, 7500 ms becomes 8; counting up with offset 0 and past 2500 gives 3.
     */
    private fun calculateTime(past: Long): Long {
        return ceil(
            (if (countingDown) max(
                0L,
                countdownEnd - past
            ) else past + timingOffset)
                .toDouble() / 1000.0
        ).toLong()
    }

    private fun doStart() {
        // Cancelling first keeps at most one ticking loop per view.
        countdownJob?.cancel()
        // When detached or stopped nothing starts; onAttachedToWindow calls this again later.
        if (isAttachedToWindow() && startTime >= 0L) {
            this.visibility = View.VISIBLE
            countdownJob = launchRepeatOnLifecycleResumed {
                // First frame uses the current elapsed time so text appears before the first
                // one-second delay.
                text = Formatter.formatHHmmss(
                    calculateTime(SystemClock.elapsedRealtime() - startTime) * 1000L,
                    minSegmentCount
                )
                if (!isActive) return@launchRepeatOnLifecycleResumed

                if (startTime < 0) return@launchRepeatOnLifecycleResumed
                delay(1000)

                while (true) {
                    val d = SystemClock.elapsedRealtime() - startTime

                    val time = calculateTime(d)
                    text = Formatter.formatHHmmss(time * 1000L, minSegmentCount)

                    // stop cancels this same job and sets startTime to -1, so the checks below end
                    // the loop after the zero frame is shown.
                    if (countingDown && time <= 0L) {
                        stop()
                    }

                    if (!isActive) return@launchRepeatOnLifecycleResumed
                    if (startTime < 0) return@launchRepeatOnLifecycleResumed
                    delay(1000)
                }
            }
        }
    }

    /**
     * endTime is measured in milliseconds from this call, because startTime is set to now.
     */
    fun countdown(endTime: Long) {
        countingDown = true
        timingOffset = 0
        countdownEnd = endTime
        startTime = SystemClock.elapsedRealtime()

        doStart()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-attaching reuses the old startTime, so the time spent detached is counted.
        doStart()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countdownJob?.cancel()
    }

    fun stop() {
        countdownJob?.cancel()

        startTime = -1L
        // onStop fires on every call, even when no clock was running.
        onStop?.invoke()
    }

    fun timing(timing: Long) {
        countingDown = false
        timingOffset = timing
        countdownEnd = 0
        startTime = SystemClock.elapsedRealtime()

        doStart()
    }
}
