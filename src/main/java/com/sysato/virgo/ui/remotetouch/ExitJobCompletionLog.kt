/*
 * Logs a fixed debug message marking the exit job's completion.
 */
package com.sysato.virgo.ui.remotetouch

import unnamed.AppLog

internal fun logExitJobCompletion() {
    AppLog.debug3("TrainingRemoteTouchFragment", "exitJob onCompletion")
}
