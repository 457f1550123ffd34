/*
 * Holds one page of body-measurement assessment records, each carrying a status string, a list of
 * keyed measurements and a creation time. Record turns its status into a label and colour pair for
 * display and opens the detail screen only once the assessment has finished. It passes itself as a
 * serializable extra. Measurement turns a raw numeric value into a centimetre string.
 */
package com.sysato.taurus.entity

import android.app.Activity
import android.content.Intent
import com.sysato.taurus.R
import com.sysato.taurus.ui.planindividuation.AssessmentDetailActivity
import java.io.Serializable
import unnamed.AppManager
import unnamed.getColor
import unnamed.getFormatOneRoundDecimal
import unnamed.getString
import unnamed.isNotNull

/**
 *    desc    : 肢体维度
 */
data class BodySurvey(
    val current: Int = 0,
    val records: List<Record>? = null,
    val size: Int = 0,
    val total: Long = 0
) : Serializable {

    companion object {
        const val CALCULATING = "CALCULATING" // 计算中
        const val FINISHED = "FINISHED" // 结束
        const val FAILED = "FAILED" // 失败
    }

    data class Record(
        val accountId: Long = 0L, // ID
        val measurementData: List<Measurement>? = null, // 测量数组
        val status: String? = null, // 状态
        val createTime: Long = 0 // 创建时间
    ) : Serializable {

        /**
         * A FINISHED, null or unknown status yields null, so callers only get a label and colour
         * while calculating or after a failure.
         */
        fun convertStatus() = when {
            status == CALCULATING -> {
                Pair(getString(R.string.textAssessmentInProgress), getColor(R.color.orange))
            }

            status == FAILED -> {
                Pair(getString(R.string.textAssessmentFailed), getColor(R.color.orange_FF957C))
            }

            else -> null
        }

        val isCalculating get() = CALCULATING == status

        val isFinish get() = FINISHED == status

        /**
         * Does nothing unless the status is FINISHED and a current activity exists. The record
         * travels under "KeyExtrasData", which works because Record and its Measurement list are
         * Serializable.
         */
        fun lookDetail() {
            val activity: Activity = AppManager.getAppManager().currentActivity()
            if (isFinish && activity.isNotNull) {
                val intent = Intent(activity, AssessmentDetailActivity::class.java)
                intent.putExtra("KeyExtrasData", this)
                activity.startActivity(intent)
            }
        }

        data class Measurement(
            val key: String?,
            val value: Number? = null
        ) : Serializable {
            /**
             * A null value counts as 0. The value is multiplied by 100 before formatting, so 0.5
             * becomes 50 and is then formatted and suffixed with " CM".
             */
            fun convertValue() = "${((value ?: 0).toFloat() * 100).getFormatOneRoundDecimal()} CM"
        }

    }
}
