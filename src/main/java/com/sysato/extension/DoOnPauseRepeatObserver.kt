/*
 * Runs the action on each onPause event; it never removes itself, so it fires until unregistered
 * elsewhere.
 */
package com.sysato.extension

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DoOnPauseRepeatObserver(
    private val action: () -> Unit,
) : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        action.invoke()
    }
}
