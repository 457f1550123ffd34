/*
 * Debounces hands-up detection results and combines them with the person count and camera error
 * codes into a single State. Callers feed onHandsUp, onCheckPerson and the AiErrorCallback
 * methods. Each of these updates a field and then calls updateState. updateState recomputes the
 * state, letting camera errors override person and hand status, and notifies the subclass on the
 * UI thread only when the state actually changes.
 */
package com.sysato.virgo.ai

import com.sysato.aitouch.HandIndex
import unnamed.AppLog
import unnamed.DeviceStatus
import unnamed.FormChecker
import unnamed.ThreadUtils2

abstract class AiHandsUpDetector(private val threshold: Int) : DeviceStatus.AiErrorCallback {

    companion object {
        private const val TAG = "AiHandsUpDetector"
    }

    enum class State {
        NONE, HAND_DOWN, HAND_UP, NO_PERSON,
        CAMERA_COVER, CAMERA_LIGHT_INSUFFICIENT, CAMERA_ERROR
    }

    private var streak = 0
    /**
     * Starts at 1 so that the state is not NO_PERSON before the first onCheckPerson call.
     */
    private var personCount = 1
    private var aiErrorIntercept = false
    private var errorCode = 0
    private var state = State.NONE
    private var lastHandsUp = false

    fun setAiErrorIntercept(intercept: Boolean) {
        aiErrorIntercept = intercept
    }

    override fun onError(code: Int): Boolean {
        AppLog.debug2(TAG, "[onError] %s, code: %s", getName(), code)
        if (errorCode != code) {
            errorCode = code
            updateState()
        }
        // Returns the flag from setAiErrorIntercept whether or not the code changed.
        return aiErrorIntercept
    }

    override fun onErrorRemove(code: Int): Boolean {
        AppLog.debug2(TAG, "[onErrorRemove] %s, code: %s", getName(), code)
        // Any removal clears the stored error to 0, whichever code is passed.
        if (errorCode != 0) {
            errorCode = 0
            updateState()
        }
        return false
    }

    open fun getName(): String? {
        return null
    }

    fun onCheckPerson(d: Int) {
        personCount = d.toInt()
        updateState()
    }

    fun onHandsUp(handsUpResults: FormChecker, handIndex: HandIndex = HandIndex.RIGHT) {
        val handsUp = handsUpResults.result
            .firstOrNull {
                when (handIndex) {
                    // Only one hand may be raised for RIGHT or LEFT. For RIGHT, rightUp=1 with
                    // leftUp=1 does not count.
                    HandIndex.RIGHT -> it.rightUp == 1 && it.leftUp != 1
                    HandIndex.LEFT -> it.leftUp == 1 && it.rightUp != 1
                    else -> it.leftUp == 1 || it.rightUp == 1
                }
            } != null
        // a change only takes effect after it has been seen `threshold` times in a row
        if (lastHandsUp == handsUp) {
            // With threshold 3, three results in a row that differ from lastHandsUp take streak to
            // 1, 2, 3 and flip it. A matching result resets streak to 0.
            streak = 0
        } else {
            streak++
        }
        if (streak >= threshold) {
            lastHandsUp = handsUp
            updateState()
        }
    }

    private fun updateState() {
        // 0: no camera error, 10: camera covered, 30: insufficient light, others: camera error
        val state = when (errorCode) {
            10 -> State.CAMERA_COVER
            30 -> State.CAMERA_LIGHT_INSUFFICIENT
            0 -> {
                if (personCount <= 0) {
                    State.NO_PERSON
                } else if (lastHandsUp) {
                    State.HAND_UP
                } else {
                    State.HAND_DOWN
                }
            }
            else -> State.CAMERA_ERROR
        }
        // Repeated identical states produce no callback.
        if (this.state != state) {
            val lastState = this.state
            this.state = state
            AppLog.info(TAG, "updateState: last: $lastState, current: $state")
            // The callback is posted, so isHandsUp may already reflect a newer state when
            // onStateChanged runs.
            ThreadUtils2.runOnUiThread {
                this@AiHandsUpDetector.onStateChanged(state)
            }
        }
    }

    abstract fun onStateChanged(state: State)

    fun isHandsUp(): Boolean = state == State.HAND_UP

    /**
     * Derived from hashCode, so it follows identity unless a subclass overrides hashCode.
     */
    override val priority: Int get() = hashCode()

}
