/*
 * Holds the shared enabled, active and progress state for gesture detectors and reports each
 * change of it to one registered listener as event strings and progress values. Subclasses feed
 * per-frame results into the three setters, which stay silent when the value is unchanged.
 */
package com.sysato.aitouch.core

import unnamed.GestureUpdateListener

open class GestureProcessor {
    internal var isEnabled: Boolean = false
    private var active: Boolean = false
    internal var progress: Float = 0f
    private var listener: GestureUpdateListener? = null

    protected fun getListener() = listener

    protected fun isActive() = active

    /**
     * Replaces any earlier listener, because only one is kept.
     */
    fun registerListener(listener: GestureUpdateListener) {
        this.listener = listener
    }

    fun setIsActive(newState: Boolean) {
        if (active != newState) {
            listener?.onEventUpdate(if (newState) "gesture_event_become_active" else "gesture_event_become_inactive")
            active = newState
        }
    }

    fun setIsEnabled(newState: Boolean) {
        if (isEnabled != newState) {
            listener?.onEventUpdate(if (newState) "gesture_event_enable" else "gesture_event_disable")
            isEnabled = newState
        }
    }

    /**
     * The start event fires only when progress leaves exactly 0f, and the complete event fires
     * only on exactly 1f. For example, 0.5 then 1.0 gives start, 50, 100, then complete, since the
     * listener receives progress multiplied by 100.
     */
    fun updateProgress(progress: Float) {
        if (this.progress != progress) {
            if (this.progress == 0f) {
                listener?.onEventUpdate("gesture_event_progress_start")
            }
            this.progress = progress
            listener?.onProgressUpdate(progress * 100)
            if (progress == 1f) {
                listener?.onEventUpdate("gesture_event_progress_complete")
            }
        }
    }

    companion object
}
