/*
 * Runs the action on each onCreate event; it never removes itself, so it fires until unregistered
 * elsewhere.
 */
package com.sysato.extension

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DoOnCreateRepeatObserver(
    private val action: () -> Unit,
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        action.invoke()
    }
}
