/*
 * Resume job body: suspends in collectRemoteTouchForResume until that call returns.
 */
package com.sysato.virgo.ui.remotetouch

    internal suspend fun TrainingRemoteTouchFragment.runResumeJob() {
        collectRemoteTouchForResume()
    }
