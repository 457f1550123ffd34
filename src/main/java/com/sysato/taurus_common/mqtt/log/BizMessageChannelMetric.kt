/*
 * Times one registration of the business message channel and reports it as a single metric.
 * onRegisterStart stamps the start and clears both step times, onExchangeTokenComplete and
 * onSubscribeTopicComplete stamp the ends of the two steps, and onRegisterEnd builds MetricParams
 * from them and sends the result through AppReportLogger. All stamps come from
 * SystemClock.elapsedRealtime, which keeps counting through wall-clock changes. The fields carry
 * state between calls, so one instance must see onRegisterStart before the other callbacks for
 * each registration.
 */
package com.sysato.taurus_common.mqtt.log

import android.os.SystemClock
import com.sysato.utils.param.MetricParams
import unnamed.AppReportLogger

class BizMessageChannelMetric {
    companion object {
        const val METRIC_NAME = "biz_message_channel_register"
        const val SLI_GAUGE = "biz_message_channel_register/during"
        const val SLI_COUNT = "biz_message_channel_register"
        const val EXCHANGE_DURING = "during"
        const val SUBSCRIBE_DURING = "during_2"
        const val TOT_TIME = "tot"
        const val SUCCESS = "suc"
        const val VERSION_NAME = "vn"
        const val ERROR = "err"
    }

    private var startTime = 0L
    private var exchangeEndTime = 0L
    private var subscribeEndTime = 0L

    fun onExchangeTokenComplete() {
        exchangeEndTime = SystemClock.elapsedRealtime()
    }

    fun onRegisterStart() {
        startTime = SystemClock.elapsedRealtime()
        exchangeEndTime = 0L
        subscribeEndTime = 0L
    }

    fun onRegisterEnd(success: Boolean, error: String?) {
        val endTime = SystemClock.elapsedRealtime()
        val params = MetricParams()
        val totTime = endTime - startTime
        params.setSliCountParams(SLI_COUNT, success)
        if (success) {
            // The gauge is recorded only on success, while the count above records both outcomes.
            params.setSliGaugeParams(SLI_GAUGE, totTime.toFloat())
        }
        // Zero means the step never completed since the current register started.
        if (exchangeEndTime > 0) {
            params.putDataProperty(EXCHANGE_DURING, (exchangeEndTime - startTime).toString())
        }
        if (subscribeEndTime > 0) {
            // The subscribe step is measured from the token exchange end, not from start: start
            // 1000, exchange 1300 and subscribe 1750 give during 300 and during_2 450.
            params.putDataProperty(SUBSCRIBE_DURING, (subscribeEndTime - exchangeEndTime).toString())
        }
        params.putDataProperty(TOT_TIME, totTime.toString())
        params.putDataProperty(SUCCESS, if (success) "true" else "false")
        error?.let {
            params.putDataProperty(ERROR, it)
        }
        AppReportLogger.metric(METRIC_NAME, params)
    }

    fun onSubscribeTopicComplete() {
        subscribeEndTime = SystemClock.elapsedRealtime()
    }
}
