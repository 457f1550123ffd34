/*
 * Tracks which kind of page is visible as one state string and broadcasts changes to it. Callers
 * pass the visible page to update, which maps its type to a state, records when idling began and
 * fires stateChangedObservable on the UI thread. idleDuration, isIdle and isTraining read that
 * state, and virgoState turns the same observable into a Flow. Neither ObservableBoolean ever
 * changes value; each serves only as a callback list fired through notifyChange.
 */
package com.sysato.virgo.app

import android.os.SystemClock
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.sysato.virgo.screensaver.ScreenSaverView
import com.sysato.virgo.training2.BaseTrainingView
import com.sysato.virgo.training2.ChallengeCompleteView
import com.sysato.virgo.training2.ChallengePreview
import com.sysato.virgo.training2.ChallengeView
import com.sysato.virgo.training2.TrainingCompleteView
import com.sysato.virgo.training2.TrainingPreviewView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import unnamed.AppLog
import unnamed.LogUtil
import unnamed.ThreadUtils2.runOnUiThread

object VirgoStateManager {
    /**
     * Set when the object is created and reset on each switch into idling, so idleDuration counts
     * from the later of the two.
     */
    private var idleStartTime = SystemClock.elapsedRealtime()

    @JvmStatic
    var state: String = "idling"
        private set

    /**
     * 用 ObservableBoolean 做状态变化通知源，转发状态信号
     */
    private val stateObservable = ObservableBoolean()

    /**
     * 用ObservableBoolean做pageState变化通知源，暴露page内部状态信号
     */
    private val pageStateObservable = ObservableBoolean()

    @JvmStatic
    val pageStateChangedObservable: ObservableBoolean
        get() = pageStateObservable

    @JvmStatic
    val stateChangedObservable: ObservableBoolean
        get() = stateObservable

    /**
     * 更新当前可视化页面
     */
    @JvmStatic
    fun update(visiblePage: Any?): String {
        val lastState = state
        // Branches are tried in order and the first matching type wins; any other object,
        // including null, maps to idling.
        val newState = when (visiblePage) {
            is TrainingPreviewView -> "training_preview"
            is BaseTrainingView -> "com/example/training"
            is TrainingCompleteView -> "training_complete"
            is ChallengePreview -> "challenging_preview"
            is ChallengeView -> "challenging"
            is ChallengeCompleteView -> "challenging_complete"
            is ScreenSaverView -> "screen_saver"
            else -> "idling"
        }

        // Nothing happens when the state is unchanged, so repeated calls with the same page
        // neither reset the idle clock nor notify listeners.
        if (lastState != newState) {
            if (newState == "idling") {
                idleStartTime = SystemClock.elapsedRealtime()
            }
            state = newState
            LogUtil.logInfoFormat(
                "VirgoStateManager",
                "stateChanged: lastState: %s, newState: %s",
                lastState,
                newState
            )

            // state is already set before this is posted, so listeners read the new value.
            runOnUiThread { stateObservable.notifyChange() }

        }
        return state
    }

    @JvmStatic
    fun updatePageState() {
        // Fires page-state listeners on the UI thread without touching state.
        runOnUiThread {
            pageStateObservable.notifyChange()
        }
    }

    /**
     * Example: idling began at 10000 ms elapsed and it is now 13500 ms, giving 3500; any other
     * state gives 0.
     */
    fun idleDuration(): Long =
        if (state == "idling") {
            SystemClock.elapsedRealtime() - idleStartTime
        } else {
            0L
        }

    val isIdle: Boolean
        get() = state == "idling"

    /**
     * Only these two states count; the preview and complete states do not.
     */
    val isTraining: Boolean
        get() = state == "challenging" || state == "com/example/training"

    /**
     * Emits the current state once at start, then the state read at each notification; the
     * callback is removed when collection stops.
     */
    fun virgoState(): Flow<String> = callbackFlow {
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                trySendBlocking(state).onFailure {
                    AppLog.warn("VirgoStateManager", it?.stackTraceToString())
                }
            }
        }

        trySendBlocking(state).onFailure {
            AppLog.warn("VirgoStateManager", it?.stackTraceToString())
        }
        stateChangedObservable.addOnPropertyChangedCallback(callback)
        awaitClose {
            stateChangedObservable.removeOnPropertyChangedCallback(callback)
        }
    }
}
