package com.sysato.virgo.live

import com.sysato.virgo.live.model.LiveStartResp
import unnamed.ApiObserver
import unnamed.VirgoRepository

/**
 * Exchanges live class data with the server while the class runs: reportMyLiveData pushes the own
 * realtime data, requestLiveSnapshot pushes it too and hands the returned companions' snapshot to
 * onReceiveSnapshot. Nothing is sent before start or after release.
 */
abstract class LivingDataSocket(private val viewModel: LiveTrainingViewModel) {

    @Volatile
    private var started = false

    abstract fun onReceiveSnapshot(result: LiveStartResp)

    fun start() {
        started = true
    }

    fun release() {
        started = false
    }

    fun requestLiveSnapshot() {
        push(true)
    }

    fun reportMyLiveData() {
        push(false)
    }

    private fun push(deliverSnapshot: Boolean) {
        if (!started) return
        val stats = viewModel.trainingStats ?: return
        val params = HashMap<String, Any>()
        params["trainingRecordId"] = viewModel.courseInfo.recordId ?: ""
        params["contentId"] = viewModel.courseInfo.contentId ?: ""
        params["progress"] = viewModel.getCurrentPosition()
        params["calories"] = stats.getCalories()
        if (stats.heartRateStatus.isConnected && stats.heartRateStatus.heartRate > 0) {
            params["heartRate"] = stats.heartRateStatus.heartRate
        }
        if (viewModel.canCollectionActivityValue()) {
            params["activityScores"] = ArrayList(viewModel.mActivityScores)
        }
        VirgoRepository.getInstance().reportLiveSnapshot(params, object : ApiObserver<LiveStartResp>() {
            override fun onSuccess(result: LiveStartResp?) {
                if (deliverSnapshot && started && result != null) {
                    onReceiveSnapshot(result)
                }
            }
        })
    }
}
