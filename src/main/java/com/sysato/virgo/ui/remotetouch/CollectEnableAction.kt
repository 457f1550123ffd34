/*
 * Reacts to each collected TouchUiState: when disabled it hides both left and right UI; when
 * enabled with playStatus 10 it asks the fragment to collect the remote touch selection.
 */
package com.sysato.virgo.ui.remotetouch

import unnamed.LogUtil
import unnamed.TouchUiState

class CollectEnableAction(private val fragment: TrainingRemoteTouchFragment) {
    suspend operator fun invoke(state: TouchUiState) {
        LogUtil.d("TrainingRemoteTouchFragment", "collect enable=$state")
        if (!state.enable) {
            fragment.showLeftUI(false)
            fragment.showRightUI(false)
        } else if (state.playStatus == 10) {
            fragment.collectRemoteTouchSelect()
        }
    }
}
