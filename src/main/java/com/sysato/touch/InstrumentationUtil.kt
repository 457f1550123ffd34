/*
 * Sends synthetic key presses and straight-line touch swipes through Instrumentation on an IO
 * coroutine. Each call cancels the job held in currentJob before launching its own, so a newer
 * gesture stops an unfinished swipe at its next ensureActive check. The two fixed swipes run
 * horizontally at 480dp height between 100dp and 500dp.
 */
package com.sysato.touch

import android.app.Instrumentation
import android.os.SystemClock
import android.view.MotionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import unnamed.AppLog
import unnamed.MiscExtensionUtils

/**
 * 功能介绍：对Instrumentation的修饰
 *
 */
object InstrumentationUtil {

    /**
     * Shared by click and swipe, so only the most recently started gesture is kept; cancelling
     * cannot interrupt a key or pointer send already in progress.
     */
    private var currentJob: Job? = null

    fun click(keycode: Int) {
        AppLog.debug2("InstrumentationUtil", "[click] keycode: %s", keycode)
        currentJob?.cancel()
        // The key down and up pair is sent synchronously off the main thread.
        currentJob = CoroutineScope(Dispatchers.IO).launch {
            val instrumentation = Instrumentation()
            instrumentation.sendKeyDownUpSync(keycode)
        }
    }

    fun swipe(startX: Float, startY: Float, endX: Float, endY: Float) {
        AppLog.debug2("InstrumentationUtil", "[swipe] startX: %s, startY: %s, endX: %s, endY: %s", startX, startY, endX, endY)
        currentJob?.cancel()
        // The span is cut into ten equal steps, so the finger moves one tenth of the distance per
        // event.
        val touchEventCount = 10
        currentJob = CoroutineScope(Dispatchers.IO).launch {
            val instrumentation = Instrumentation()

            var x = startX
            var y = startY
            var prepared = false
            val downTime = SystemClock.uptimeMillis()
            val autoIncreaseX = (endX - startX) / touchEventCount
            val autoIncreaseY = (endY - startY) / touchEventCount

            do {
                ensureActive()
                val action = if (prepared) {
                    // Rightward, UP fires once x passes endX: from 100dp to 500dp gives DOWN at
                    // 100, MOVEs at 140 through 500, and UP at 540. Leftward, UP fires when x
                    // reaches endX, so 500dp to 100dp ends with UP at 100. If startX equals endX,
                    // the second event is already UP.
                    if (if (startX < endX) x > endX else x <= endX)
                        MotionEvent.ACTION_UP
                    else
                        MotionEvent.ACTION_MOVE
                } else {
                    prepared = true
                    MotionEvent.ACTION_DOWN
                }

                val eventTime = SystemClock.uptimeMillis()
                // Every event reuses the same downTime, which ties them into one gesture.
                val event = MotionEvent.obtain(downTime, eventTime, action, x, y, 0)
                instrumentation.sendPointerSync(event)
                event.recycle()
                x +=  autoIncreaseX
                y +=  autoIncreaseY

            } while (action != MotionEvent.ACTION_UP)
        }
    }

    /**
     * 模拟向左滑动
     */
    fun swipeToLeft() {
        swipe(
            MiscExtensionUtils.dp2px(100).toFloat(),
            MiscExtensionUtils.dp2px(480).toFloat(),
            MiscExtensionUtils.dp2px(500).toFloat(),
            MiscExtensionUtils.dp2px(480).toFloat(),
        )
    }

    /**
     * 模拟向右滑动
     */
    fun swipeToRight() {
        swipe(
            MiscExtensionUtils.dp2px(500).toFloat(),
            MiscExtensionUtils.dp2px(480).toFloat(),
            MiscExtensionUtils.dp2px(100).toFloat(),
            MiscExtensionUtils.dp2px(480).toFloat(),
        )
    }
}
