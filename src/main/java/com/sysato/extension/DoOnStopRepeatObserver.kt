/*
 * Runs the action on each onStop event; it never removes itself, so it fires until unregistered
 * elsewhere.
 */
package com.sysato.extension

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DoOnStopRepeatObserver(
    private val action: () -> Unit,
) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        action.invoke()
    }
}
