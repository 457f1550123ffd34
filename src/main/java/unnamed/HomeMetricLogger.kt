/*
 * Collects per-stage timing and error data for the main tab and reports them together as one
 * metric event. Callers first register a stage key with initParams, then record it with setParams,
 * which can also flag an error or trigger the report. metricMainLog walks the stages in insertion
 * order, serializes each with Gson and sends them through AppReportLogger. After one report,
 * mainLogged blocks new registrations, updates and further reports until resetLoggers clears both
 * the entries and the flag.
 */
package unnamed

import com.sysato.taurus.ui.main.log.HomeMetricEntity
import com.sysato.utils.param.MetricParams
import com.google.gson.Gson

import java.util.HashMap
import java.util.LinkedHashMap

object HomeMetricLogger {

    /**
     * Insertion order matters: h_f_l must be visited before h_r_v_l, otherwise startTime is still
     * 0 and t_t equals the raw end time.
     */
    private val metricEntries = LinkedHashMap<String, HomeMetricEntity>()

    // Set once the main log has been reported; blocks further updates until reset
    private var mainLogged = false

    private fun canSetParams(type: String): Boolean {
        // Only keys registered earlier through initParams can be updated; any other key is ignored
        // without notice.
        return !mainLogged && metricEntries.containsKey(type)
    }

    fun initParams(type: String) {
        // A duplicate call keeps the existing entry, so data already recorded is not reset.
        if (!mainLogged && !metricEntries.containsKey(type)) {
            metricEntries[type] = HomeMetricEntity()
        }
    }

    fun metricMainLog() {
        try {
            if (mainLogged) return
            val param = HashMap<String, String?>()

            param["p_n"] = "tab_main"
            param["type"] = MainTabState.getType()

            var startTime = 0L
            metricEntries.forEach {
                if (it.value.mLoggerMetricError) {
                    // If several entries carry errors, later ones overwrite e and e_t, so the last
                    // errored entry in insertion order is the one reported.
                    param["e"] = it.value.mLoggerMetricError.toString()
                    val errorMsg = it.value.mLoggerMetricErrorMsg
                    if (errorMsg != null) {
                        param["e_m"] = errorMsg
                    }
                    param["e_t"] = it.key
                }
                when {
                    it.key == "h_f_l" -> startTime = it.value.mStartTime
                    it.key == "h_r_v_l" -> {
                        if (it.value.mEndTime.isInitialized()) {
                            val e = startTime
                            val s = it.value.mEndTime.value
                            val time = s.toLong()
                            // For example, a start of 1000 and an end of 1750 give t_s 1000, t_e
                            // 1750 and t_t 750.
                            param["h_m_i_l"] = Gson().toJson(HashMap<String, String>().also { item ->
                                item["t_s"] = e.toString()
                                item["t_e"] = time.toString()
                                item["t_t"] = (time - e).toString()
                                item["p_s"] = "mainInflateFinish"
                            })
                        }
                    }
                }

                param[it.key] = Gson().toJson(it.value.mDataParams)
            }

            AppReportLogger.metric(
                "event_taurus_main",
                MetricParams().putDataProperties(param)
            )

        } catch (e: Exception) {
            e.printStackTrace()
            AppReportLogger.logE("event_taurus_main_error", "metricMainLog error: ${e.message}")
        }
        // The flag is set even when the report threw, so a failed report is not retried until
        // resetLoggers runs.
        mainLogged = true
    }

    fun resetLoggers() {
        metricEntries.clear()
        mainLogged = false
    }

    fun setParams(type: String, errorMsg: String? = null, report: Boolean = false) {
        if (canSetParams(type)) {
            metricEntries[type]?.let {
                when (type) {
                    "h_f_l" -> it.setDataParams("onResume")
                    "h_m_l" -> it.setDataParams("onWindowFocusChanged")
                    "h_f_r_l" -> it.setDataParams("request")
                    "h_r_v_l" -> it.setDataParams("fragmentInflated")
                }
            }
            errorMsg?.let {
                // Marks the entry for this type as errored and stores the message, which
                // metricMainLog then reports as e, e_m and e_t.
                metricEntries.forEach { entry ->
                    if (entry.key == type) {
                        metricEntries[type]?.mLoggerMetricError = true
                        metricEntries[type]?.mLoggerMetricErrorMsg = errorMsg
                    }
                }
            }
            if (report) {
                // The report runs only when the type was registered and nothing has been logged
                // yet, because canSetParams guards this whole block.
                metricMainLog()
            }
        }
    }
}
