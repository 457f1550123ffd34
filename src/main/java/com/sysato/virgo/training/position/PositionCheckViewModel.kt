/*
 * Tracks whether the user is positioned for training and publishes that state as a UiState through
 * a read-only StateFlow. On creation it resets the shared PositionCheckStatus timestamps to now
 * and starts collecting AI results in viewModelScope. The timeout checks measure elapsed time
 * against those shared timestamps, using durations from remote config. Only notifyDataChanged and
 * reset write the state. release cancels the collection early; otherwise it ends when the
 * ViewModel is cleared.
 */
package com.sysato.virgo.training.position

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysato.remoteconfig.RemoteConfigService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AiDisplayConfig
import unnamed.AiResultContract
import unnamed.AlgorithmState
import unnamed.AppLog
import unnamed.PositionCheckStatus

class PositionCheckViewModel : ViewModel() {
    private var latestNotifyTime: Long = 0
    /**
     * The remote value is in seconds, defaulting to 300, and is multiplied by 1000 to get
     * milliseconds: 300 becomes 300000.
     */
    private val notifyIntervalTime: Long =
        RemoteConfigService.getLong("position_check_interval_time", 5 * 60) * 1000
    private val mutableUiState = MutableStateFlow(UiState())
    /**
     * Together with bodyFineStatusCache, this limits body checks to at most one real evaluation
     * per 1000 ms.
     */
    var bodyCheckCacheTime: Long = 0
    var bodyFineStatusCache: Boolean = true
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()
    private var firstCheckPass = false

    private var collectJob: Job? = null

    init {
        AppLog.d(TAG, "init")
        // Resetting both timestamps here measures timeouts from this ViewModel's creation, not
        // from values left over in the shared status.
        PositionCheckStatus.latestBodyFineTime = System.currentTimeMillis()
        PositionCheckStatus.latestScoreUpdateTime = System.currentTimeMillis()
        collectAiResult()
    }

    private fun collectAiResult() {
        collectJob = viewModelScope.launch {
            // AI results are collected here without further handling
            AiResultContract.aiResult.collectLatest { }
        }
    }

    /**
     * Returns null when the result has no count source, meaning the position is unknown rather
     * than good or bad.
     */
    private fun isAiBodyFine(aiResult: AlgorithmState): Boolean? {
        if (aiResult.countSource == null) return null

        // For example, a check at t=0 evaluates and caches; a check at t=400 returns the cached
        // value; a check at t=1200 evaluates again.
        if (System.currentTimeMillis() - bodyCheckCacheTime < 1000) return bodyFineStatusCache
        val positionOk = AiDisplayConfig.getInstance().getAvatarActiveStatus(aiResult)
        bodyCheckCacheTime = System.currentTimeMillis()
        bodyFineStatusCache = positionOk
        return positionOk
    }

    private fun isBodyFailTimeout(): Boolean {
        //训练期间才进行检测
        if (!PositionCheckStatus.inCheckTime) {
            return false
        }
        //身位若超过10秒不正，认为不再训练
        val duration = RemoteConfigService.getLong("position_check_body_fail_duration_time", 10)
        // With the default 10 s, a last-fine time of 0 and a current time of 10001 ms, this
        // returns true.
        return System.currentTimeMillis() - PositionCheckStatus.latestBodyFineTime > duration * 1000
    }

    private fun isScoreFailTimeout(): Boolean {
        //训练期间才进行检测
        if (!PositionCheckStatus.inScoreTime) {
            return false
        }
        //若超过10秒滚板计数不上涨，认为不再训练
        val duration = RemoteConfigService.getLong("position_check_fail_duration_time", 10)
        // Uses the same rule as the body timeout, but measured from the last score increase.
        return System.currentTimeMillis() - PositionCheckStatus.latestScoreUpdateTime > duration * 1000
    }

    private fun notifyDataChanged(isReady: Boolean, tips: String) {
        mutableUiState.update {
            it.copy(isReady = isReady, tips = tips)
        }
    }

    fun release() {
        collectJob?.cancel()
    }

    fun reset() {
        // Setting isReady to null returns the state to undetermined, which is also its initial
        // value.
        mutableUiState.update { it.copy(isReady = null, tips = "") }
    }

    companion object {
        private const val TAG = "PositionCheckViewModel"
    }

    /**
     * isReady is null until a decision is made; tips holds the text shown to the user.
     */
    data class UiState(val isReady: Boolean? = null, val tips: String = "")
}
