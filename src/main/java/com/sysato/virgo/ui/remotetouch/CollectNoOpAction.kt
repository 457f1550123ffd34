package com.sysato.virgo.ui.remotetouch

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine step that deliberately does nothing when invoked; the scope is ignored.
 */
class CollectNoOpAction {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Nothing to do here.
    }
}
