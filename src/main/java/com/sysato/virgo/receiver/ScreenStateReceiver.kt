/*
 * Tracks whether the screen is on and when it last turned on or off. start registers this
 * singleton for screen-on/off broadcasts and seeds the state from PowerManager. Each broadcast
 * then passes through onChanged, which updates the shared state and timestamps before notifying
 * listeners. stateFlow exposes the same listeners as a Flow.
 */
package com.sysato.virgo.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import android.os.SystemClock
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import com.sysato.utils.Logger

object ScreenStateReceiver : BroadcastReceiver() {
    interface StateListener {
        fun onChanged(screenOn: Boolean)
    }

    /**
     * Copy-on-write lets listeners be added or removed from other threads while onChanged
     * iterates, without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<StateListener>()
    var screenOn: Boolean = false
        private set
    var lastScreenOnTime: Long = 0L
        private set
    var lastScreenOffTime: Long = 0L
        private set

    /**
     * 屏灭时长
     */
    fun offDuration(): Long {
        // Yields 0 while the screen is on or before any off event was recorded; e.g. off recorded
        // at 10000 ms and now 25000 ms gives 15000.
        return if (screenOn || lastScreenOffTime <= 0) {
            0L
        } else {
            SystemClock.elapsedRealtime() - lastScreenOffTime
        }
    }

    /**
     * 屏亮时长
     */
    fun onDuration(): Long {
        return if (!screenOn || lastScreenOnTime <= 0) {
            0L
        } else {
            SystemClock.elapsedRealtime() - lastScreenOnTime
        }
    }

    private fun onChanged(screenOn: Boolean) {
        Logger.d(TAG, "[onChanged] screenOn: $screenOn")
        this.screenOn = screenOn
        if (screenOn) {
            lastScreenOnTime = SystemClock.elapsedRealtime()
        } else {
            lastScreenOffTime = SystemClock.elapsedRealtime()
        }
        // State and timestamps are set before listeners run, so a listener reading screenOn or the
        // durations sees the new values.
        listeners.forEach { it.onChanged(screenOn) }
    }

    fun unregister(listener: StateListener?) {
        listeners.remove(listener)
    }

    fun register(listener: StateListener?) {
        // Null and already-registered listeners are ignored, so each listener is called once per
        // change.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Any action other than screen-on counts as screen-off.
        onChanged(Intent.ACTION_SCREEN_ON == intent.action)
    }

    @Suppress("DEPRECATION")
    fun start(context: Context) {
        val intentFilter = IntentFilter(Intent.ACTION_SCREEN_ON)
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        context.registerReceiver(this, intentFilter)
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        onChanged(powerManager.isScreenOn)
    }

    fun stateFlow(emitInitialState: Boolean = true): Flow<Boolean> {
        return callbackFlow {
            val listener = object : StateListener {
                override fun onChanged(screenOn: Boolean) {
                    trySendBlocking(screenOn)
                }
            }
            if (emitInitialState) {
                trySendBlocking(screenOn)
            }
            register(listener)
            // The flow stays open until its collector cancels, and only then is the listener
            // removed.
            awaitClose { unregister(listener) }
        }
    }

    private const val TAG = "ScreenStateReceiver"
}
