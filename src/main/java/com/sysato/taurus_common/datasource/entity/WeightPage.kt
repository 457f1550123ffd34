/*
 * Models one page of weight measurements: paging counters plus records, each holding a list of
 * keyed metrics. Record's getters find a metric by matching its key against the companion
 * constants. MetricItem.convertLevel turns that metric's level into a display label and a color
 * looked up through ResourceHelper.
 */
package com.sysato.taurus_common.datasource.entity

import com.sysato.taurus_common.R
import unnamed.ResourceHelper
import java.io.Serializable

/**
 * Description: 体重测量记录
 */
data class WeightPage(
    var current: Int,
    var size: Int,
    var total: Int,
    val records: List<Record>? = null,
) : Serializable {
    /**
     * One measurement; weight may be null, and metricItemList may be null or lack any given key.
     */
    data class Record(
        var id: Int,
        var accountId: Long,
        var fittingName: String,
        var weight: Float?,
        val metricItemList: List<MetricItem>? = null,
        val createTime: Long = 0L,
    ) : Serializable {

        /**
         * Returns the first item whose key is "weight", or null when the list is null or has none;
         * the getters below follow the same pattern.
         */
        fun getWeightMetric(): MetricItem? {
            return metricItemList?.filter {
                it.isWeight()
            }?.firstOrNull()
        }

        fun getBMI(): MetricItem? {
            return metricItemList?.filter {
                it.isBMI()
            }?.firstOrNull()
        }

        fun getBodyFatPercentage(): MetricItem? {
            return metricItemList?.filter {
                it.isBodyFatPercentage()
            }?.firstOrNull()
        }

        fun getMuscle(): MetricItem? {
            return metricItemList?.filter {
                it.isMuscle()
            }?.firstOrNull()
        }

        /**
         * A single metric; its key decides which getter finds it and which level table
         * convertLevel applies.
         */
        data class MetricItem(
            val key: String? = null,
            val value: Float? = null,
            val level: String? = null,
        ) : Serializable {
            fun isWeight(): Boolean {
                return WEIGHT == key
            }

            fun isBMI(): Boolean {
                return BMI == key
            }

            fun isBodyFatPercentage(): Boolean {
                return BODY_FAT_PERCENTAGE == key
            }

            fun isMuscle(): Boolean {
                return MUSCLE == key
            }

            /**
             * Returns a label and a color int, or null for any other metric or an unlisted level;
             * e.g. muscle at HIGH gives "优秀" with color_7843E9, while BMI at HIGH gives "偏高" with
             * c_text_warning.
             */
            fun convertLevel(): Pair<String, Int>? {
                return when {
                    isBMI() || isBodyFatPercentage() -> {
                        when (level) {
                            STANDARD -> "标准" to ResourceHelper.getColor(R.color.color_27B460)
                            LOW -> "偏低" to ResourceHelper.getColor(R.color.c_extended_sapphire)
                            HIGH -> "偏高" to ResourceHelper.getColor(R.color.c_text_warning)
                            TOO_HIGH -> "过高" to ResourceHelper.getColor(R.color.c_text_danger)
                            else -> null
                        }
                    }

                    // Muscle has no TOO_HIGH entry, so that level yields null here.
                    isMuscle() -> {
                        when (level) {
                            STANDARD -> "标准" to ResourceHelper.getColor(R.color.color_27B460)
                            LOW -> "偏低" to ResourceHelper.getColor(R.color.c_extended_sapphire)
                            HIGH -> "优秀" to ResourceHelper.getColor(R.color.color_7843E9)
                            else -> null
                        }
                    }

                    else -> null
                }
            }

            /**
             * Keys and levels are matched by exact, case-sensitive string equality.
             */
            companion object {
                const val WEIGHT = "weight"

                const val BMI = "bmi"

                const val BODY_FAT_PERCENTAGE = "bodyFatPercentage"

                const val MUSCLE = "muscle"

                /*指标的等级*/

                const val STANDARD = "STANDARD"

                const val LOW = "LOW"

                const val HIGH = "HIGH"

                const val TOO_HIGH = "TOO_HIGH"

            }
        }
    }
}
