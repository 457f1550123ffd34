/*
 * Exit job body: suspends in collectRemoteTouchForExit until that call returns.
 */
package com.sysato.virgo.ui.remotetouch

internal suspend fun TrainingRemoteTouchFragment.runExitJob() {
        collectRemoteTouchForExit()
    }
