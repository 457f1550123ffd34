/*
 * Describes a heart-rate curve chart: summary values, sampled points, a target and per-zone
 * ranges. All of it is Serializable, so the whole object can be passed as one value. Zones are the
 * five AvgRange constants, and each one looks up its own colour and label through ResourceHelper
 * when called. recordId, avgHeartRate and userMaxHeartRate are body properties, so equals,
 * hashCode, toString and copy leave them out.
 */
package com.sysato.taurus.entity

import java.io.Serializable
import com.sysato.taurus.R
import unnamed.ResourceHelper

// 通用心率曲线图的组件json——带心率区间区域
data class HeartRateChart(
    val avg: Int = 0,
    // 平均值
    val average: Average? = null,
    // 平均心率所在区域
    val avgRange: AvgRange? = null,
    // 最小心率
    val min: Int? = null,
    // 最大心率
    val max: Int? = null,
    val chartType: String? = null,
    val points: List<Point>? = null,
    // 目标区域
    val target: HeartTargets? = null,
    val xAxis: String? = null,
    val yAxis: String? = null,
    // 5个区间的心率范围
    val heartRateRanges: List<HeartRateRange>? = null
) : Serializable {
    data class Average(
        val cueWord: String? = null,
        val icon: String? = null,
        val max: String? = null,
        val min: String? = null
    ) : Serializable

    data class Point(
        val x: Int = 0,
        val y: Double = 0.0
    ) : Serializable

    data class HeartRateRange(
        // 心率区间
        val key: AvgRange,
        val min: Float? = null,
        val max: Float? = null,
        // 时长
        val duration: Long = 0L
    ) : Serializable {
        /**
         * Bounds are truncated by toInt, not rounded. For example, min 120.7 and max 140.2 give
         * "120-140", only min 150 gives ">=150", and only max 100 gives "<100".
         */
        fun rangeTip(): String? {
            return if (min != null && max != null) {
                "${min.toInt()}-${max.toInt()}"
            } else if (min != null) {
                ">=${min.toInt()}"
            } else if (max != null) {
                "<${max.toInt()}"
            } else {
                // With neither bound set there is no label, so callers must handle null.
                null
            }
        }
    }

    enum class AvgRange {
        ACTIVATION, BASIC_AEROBIC, BEST_FAT_BURN, ENDURANCE_ENHANCEMENT, ANAEROBIC_LIMIT;

        /**
         * The when covers all five constants without an else, so adding a constant needs a new
         * branch here and in getText.
         */
        fun getColor(): Int {
            return when (this) {
                ACTIVATION -> ResourceHelper.getColor(R.color.color_5FC2FF)
                BASIC_AEROBIC -> ResourceHelper.getColor(R.color.color_34DD82)
                BEST_FAT_BURN -> ResourceHelper.getColor(R.color.color_FFD34B)
                ENDURANCE_ENHANCEMENT -> ResourceHelper.getColor(R.color.color_FFAE2A)
                ANAEROBIC_LIMIT -> ResourceHelper.getColor(R.color.color_FF5227)
            }
        }

        fun getText(): String {
            return when (this) {
                ACTIVATION -> ResourceHelper.getString(R.string.z1)
                BASIC_AEROBIC -> ResourceHelper.getString(R.string.z2)
                BEST_FAT_BURN -> ResourceHelper.getString(R.string.z3)
                ENDURANCE_ENHANCEMENT -> ResourceHelper.getString(R.string.z4)
                ANAEROBIC_LIMIT -> ResourceHelper.getString(R.string.z5)
            }
        }
    }

    var recordId: Long? = null
    var avgHeartRate: Int = 0
    var userMaxHeartRate: String? = null
}
