/*
 * Handles a flow error by hiding the pause UI; the exception and collector are unused and nothing
 * is emitted.
 */
package com.sysato.virgo.ui.remotetouch

import kotlinx.coroutines.flow.FlowCollector

class PauseErrorHandler(private val fragment: TrainingRemoteTouchFragment) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        fragment.hidePause()
    }
}
