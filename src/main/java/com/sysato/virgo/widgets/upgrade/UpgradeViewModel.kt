/*
 * Holds the state of an upgrade screen: a mode number, a ten-second countdown published through
 * countdown, and a twenty-second exit-page timer whose finish is signalled on exitObservable.
 * setMode drives both timers from the mode number. startCourse stops the countdown, marks the
 * playback data to skip the update and asks the course repository to start the course, returning
 * an error message on failure or null on success. release cancels both timers.
 */
package com.sysato.virgo.widgets.upgrade

import android.os.Bundle
import android.os.CountDownTimer
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import com.sysato.virgo.training.model.PlaybackData
import com.sysato.virgo.utils.BusinessException
import java.util.concurrent.CancellationException
import unnamed.AppContainer
import unnamed.AppLog

class UpgradeViewModel(val bundle: Bundle) {
    companion object {
        private const val TAG = "UpgradeViewModel"
    }

    val mode = ObservableInt(0)

    val countdown: ObservableLong = ObservableLong(-1)
    /**
     * Remaining countdown time, kept across pauses so countdown() resumes where suspendCountdown
     * stopped; cancelCountdown resets it to 10000.
     */
    var leftMillis: Long = 10000L
    var exitPageLeftMillis: Long = 20000L
    private var countdownTimer: CountDownTimer? = null
    private var exitPageTimer: CountDownTimer? = null

    val exitObservable = ObservableLong(-1)

    /**
     * The bundle must carry a PlaybackData under "playback_data"; a missing or different value
     * makes this cast throw when the model is built.
     */
    private val playbackData = bundle.getSerializable("playback_data") as PlaybackData

    private val canSkip = bundle.getBoolean("can_skip")

    val isShowHandsUp: Boolean
        get() = canSkip

    private fun cancelCountdown() {
        countdownTimer?.cancel()
        countdownTimer = null
        leftMillis = 10000L
    }

    private fun cancelExitPageCountdown(){
        exitPageTimer?.cancel()
        exitPageTimer = null
    }

    /**
     * Unlike cancelCountdown, this keeps leftMillis, so the next countdown() continues from the
     * last tick, e.g. a pause at 6400 ms left resumes with a 6400 ms timer.
     */
    private fun suspendCountdown() {
        countdownTimer?.cancel()
    }

    fun countdown() {
        countdownTimer?.cancel()
        // Each run starts from leftMillis rather than a fixed length, and onTick stores the
        // remaining time back into it.
        countdownTimer = object : CountDownTimer(leftMillis, 1000) {
            override fun onFinish() {
                countdownTimer = null
                // -1 means no countdown is running, the same as the initial value.
                countdown.set(-1)
            }

            override fun onTick(millisUntilFinished: Long) {
                countdown.set(millisUntilFinished)
                leftMillis = millisUntilFinished
            }
        }

        countdownTimer?.start()
    }

    fun release() {
        AppLog.info(TAG, "[release]")
        cancelCountdown()
        cancelExitPageCountdown()
    }

    fun setMode(mode: Int) {
        this.mode.set(mode)
        // Modes 1 and 4 run the countdown, 2 stops it and 3 pauses it
        when (mode) {
            1 -> countdown()
            2 -> cancelCountdown()
            3 -> suspendCountdown()
            4 -> countdown()
        }
        // The exit page countdown runs only in modes 2 and 4
        when(mode) {
            1 -> cancelExitPageCountdown()
            2 -> startExitPageCountdown()
            4 -> startExitPageCountdown()
            3 -> cancelExitPageCountdown()
        }
    }

    suspend fun startCourse(): String? {
        AppLog.info(TAG, "[startCourse]")
        cancelCountdown()
        // The flag is set on the shared playbackData before it is handed to the repository call.
        playbackData.isSkipUpdate = true
        try {
            AppContainer.container.resolve()
                .courseRepository()
                .startCourse(playbackData)
        } catch (e: CancellationException) {
            // Coroutine cancellation is rethrown so it propagates instead of being returned as an
            // error message.
            throw e
        } catch (e: BusinessException) {
            AppLog.warn("VoiceSelectingCourseView.TAG", e.errorMsg)
            // A BusinessException returns its errorMsg to the caller; reaching the end returns
            // null.
            return e.errorMsg
        } catch (e: Exception) {
            AppLog.warn("VoiceSelectingCourseView.TAG", e.message)
            return e.message
        }

        return null
    }

    fun update() {
        AppLog.info(TAG, "[update]")
    }

    fun startExitPageCountdown(){
        exitPageTimer?.cancel()
        // Every start uses exitPageLeftMillis (20000 unless changed) and nothing counts down
        // between runs, since onTick is empty.
        exitPageTimer = object : CountDownTimer(exitPageLeftMillis, 1000) {
            override fun onFinish() {
                // notifyChange alerts observers without changing the value, which stays -1.
                exitObservable.notifyChange()
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }

        exitPageTimer?.start()
    }
}
