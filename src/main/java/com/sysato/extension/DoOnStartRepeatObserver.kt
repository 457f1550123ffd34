/*
 * Runs the action on each onStart event; it never removes itself, so it fires until unregistered
 * elsewhere.
 */
package com.sysato.extension

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DoOnStartRepeatObserver(
    private val action: () -> Unit,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        action.invoke()
    }
}
