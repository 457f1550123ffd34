/*
 * Logs a fixed debug message marking the resume job's completion.
 */
package com.sysato.virgo.ui.remotetouch

import unnamed.AppLog

internal fun logResumeJobCompletion() {
    AppLog.debug3("TrainingRemoteTouchFragment", "resumeJob onCompletion")
}
