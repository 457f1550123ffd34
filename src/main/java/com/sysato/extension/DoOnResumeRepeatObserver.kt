/*
 * Runs the action on each onResume event; it never removes itself, so it fires until unregistered
 * elsewhere.
 */
package com.sysato.extension

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DoOnResumeRepeatObserver(
    private val action: () -> Unit,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        action.invoke()
    }
}
