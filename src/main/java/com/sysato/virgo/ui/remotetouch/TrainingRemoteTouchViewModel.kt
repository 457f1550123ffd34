/*
 * Polls the shared training state every 200 ms in viewModelScope and publishes two things through
 * uiState: whether remote touch control is enabled, and the current play status. onEvent turns the
 * Idle and Active events into pause and play calls on the main training model. Courses that are
 * live, continuous or couple dance are excluded in both places. The loop ends when viewModelScope
 * is cancelled as the model is cleared.
 */
package com.sysato.virgo.ui.remotetouch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sysato.virgo.training2.BaseTrainingViewModel
import com.sysato.virgo.training2.TrainingActivity
import com.dortenia.gpadc.ssddemo.PoseWrapper

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import unnamed.LogUtil
import unnamed.SingletonState
import unnamed.TouchUiState

class TrainingRemoteTouchViewModel : ViewModel() {
    /**
     * Written only by the polling loop; uiState exposes it read-only.
     */
    private val mutableState = MutableStateFlow(TouchUiState())
    val uiState: StateFlow<TouchUiState> = mutableState

    init {
        LogUtil.d(TAG, "init")
        collect()
    }

    private fun collect() {
        viewModelScope.launch {
            // isActive becomes false once viewModelScope is cancelled, and delay also stops on
            // cancellation.
            while (isActive) {
                val state = BaseTrainingViewModel.mainInstance?.trainingState?.state?.get()
                val playStatus = BaseTrainingViewModel.mainInstance?.trainingState?.playStatus?.get()
                val handsUp = TrainingActivity.activeInstance?.aiController?.focusAiDelegate?.let {
                    it.getFitnessType() == PoseWrapper.FitnessType.HANDS_UP || it.getSecondaryFitnessType() == PoseWrapper.FitnessType.HANDS_UP
                } ?: false
                val pauseDelegate = BaseTrainingViewModel.mainInstance?.getPauseDelegate()
                // With a null pause delegate every comparison is false, so disable is false.
                val disable = pauseDelegate?.getSceneType() == "Learning"
                        || pauseDelegate?.getSceneType() == "Rest"
                        || pauseDelegate?.isDisable() == true
                // The result is true only if state is 20, there is no hands-up pose, control is
                // supported and the scene is not disabled. For example, state 20 with scene "Rest"
                // gives false.
                val enable = state == 20 && !handsUp && !isUnSupportControl() && !disable
                mutableState.update { it.copy(enable = enable) }
                // A null playStatus keeps the previously published value.
                playStatus?.let { play ->
                    mutableState.update { it.copy(playStatus = play) }
                }
                delay(200)
            }
        }
    }

    private fun isUnSupportControl(): Boolean {
        val isLive =
            BaseTrainingViewModel.mainInstance?.courseInfo?.isLive() ?: false
        val isCoupleDance =
            BaseTrainingViewModel.mainInstance?.courseInfo?.isCoupleDance() ?: false
        val isContinuous =
            BaseTrainingViewModel.mainInstance?.courseInfo?.isContinuous() ?: false
        // A missing model or course info counts as supported, returning false.
        return isLive || isContinuous || isCoupleDance
    }

    override fun onCleared() {
        LogUtil.d(TAG, "onCleared")
    }

    companion object {
        const val TAG = "TrainingRemoteTouchViewModel"
    }

    fun onEvent(event: SingletonState) {
        LogUtil.d(TAG, "onEvent event=$event")
        // Events other than Idle and Active are only logged.
        if (event == SingletonState.Idle) {
            if (!isUnSupportControl()) {
                // The !! throws if mainInstance is null when the event arrives.
                BaseTrainingViewModel.mainInstance!!.pausePlay(TAG)
            }
        } else if (event == SingletonState.Active) {
            if (!isUnSupportControl()) {
                BaseTrainingViewModel.mainInstance!!.play(TAG)
            }
        }
    }
}
