/*
 * Handles heart-rate connection and reading events. It reports tracking events, then forwards each
 * event to a delegate when there is one, or otherwise writes it into the training view model's
 * stats. The module's heartRateDataShown flag limits the data-shown report to once per connection.
 */
package com.sysato.virgo.training.module

import com.sysato.virgo.training2.BaseTrainingViewModel
import unnamed.HeartRateStatusListener
import unnamed.PageTrackBuilder
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 心率Listener
 */
class HeartRateListener(
  private val module: HeartRateModule,
  private val delegate: HeartRateStatusListener?
) : HeartRateStatusListener {

  override fun onConnectionChanged(connect: Boolean) {
    if (!connect) {
      module.heartRateDataShown = false
    }
    PageTrackBuilder.create("trigger", "virgo_classroom", "hrshow").report()
    // If the view model has been collected, the event is dropped.
    delegate?.let {
      it.onConnectionChanged(connect)
    } ?: let {
      module.viewModelRef.get()?.trainingStats?.heartRateStatus?.setConnected(connect)
    }
  }

  override fun onReceiveHeartRate(heartRate: Int) {
    if (!module.heartRateDataShown) {
      module.heartRateDataShown = true
      PageTrackBuilder.create("trigger", "virgo_classroom", "hrdatashow").report()
    }
    delegate?.let {
      it.onReceiveHeartRate(heartRate)
    } ?: let {
      module.viewModelRef.get()?.let {
        it.trainingStats.heartRateRecord
                .setLatestValue(heartRate, System.currentTimeMillis())

        // 用当前心率补齐当前播放位置前后3秒内缺失的记录
        val limitMid = (it.currentPosition / 1000f).roundToInt()
        // Example: a position of 10,400 ms rounds to 10, so start is 7 and end is 13. The end is
        // capped at the course length in seconds and is exclusive, so slots 7 to 12 are checked.
        val start = max(0, limitMid - 3)
        val end = min((limitMid + 3).toLong(), it.courseDuration / 1000).toInt()
        for (i in start until end) {
          val mv = it.trainingStats.heartRateRecord.valueCache[i]
          // Only empty or zero slots are filled, so stored readings stay.
          if (mv == null || mv == 0) {
            it.trainingStats.heartRateRecord.valueCache[i] = heartRate
          }
        }

        it.trainingStats.heartRateStatus.setConnected(true)
        it.trainingStats.heartRateStatus.heartRate = heartRate
      }
    }
  }
}
