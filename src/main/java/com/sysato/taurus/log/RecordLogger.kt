/*
 * Reports a display event for the training stats report, turning the caller's numeric tab
 * positions into the text labels sent as analytics properties.
 */
package com.sysato.taurus.log

import unnamed.Analytics

class RecordLogger {
    companion object {
        fun displayStatsReport(metricIndex: Int? = null, position: Int? = null, dateString: String? = null, index: Int? = null) {
            Analytics.buriedPoint("training_stats", "display") {
                it.put("element_name", "stats_report")
                it.put(
                    "metric", when (metricIndex) {
                        0 -> {
                            "duration"
                        }

                        1 -> {
                            "calorie"
                        }

                        else -> {
                            null
                        }
                    }
                )
                it.put(
                    "scope", when (position) {
                        0 -> {
                            "week"
                        }

                        1 -> {
                            "month"
                        }

                        else -> {
                            "all"
                        }
                    }
                )
                it.put("period", dateString)
                // index is sent as text, so 3 becomes "3", or as null when absent.
                it.put("index", index?.toString())
            }
        }
    }
}
