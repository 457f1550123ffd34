/*
 * Runs the given action once, on the first onStart the observed lifecycle dispatches.
 */
package com.sysato.extension

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class DoOnStartObserver(
    private val lifecycle: Lifecycle,
    private val action: () -> Unit,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        // Unregistering before the action runs removes the observer even if the action throws.
        lifecycle.removeObserver(this)
        action.invoke()
    }
}
