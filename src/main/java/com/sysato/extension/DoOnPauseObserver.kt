/*
 * Runs the given action once, on the first onPause the observed lifecycle dispatches.
 */
package com.sysato.extension

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class DoOnPauseObserver(
    private val lifecycle: Lifecycle,
    private val action: () -> Unit,
) : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        // Unregistering before the action runs removes the observer even if the action throws.
        lifecycle.removeObserver(this)
        action.invoke()
    }
}
