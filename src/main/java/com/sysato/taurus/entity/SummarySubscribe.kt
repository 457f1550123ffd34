/*
 * Holds subscription details shown with a training summary. subscribeType is compared against the
 * SUBJECT and SERIES constants.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class SummarySubscribe(
        val subscribeBizId: Long = 0,
        val subscribeName: String? = null,
        //订阅类型： 专题（SUBJECT）、系列（SERIES）
        val subscribeType: String? = null,
        //课程数量
        val subscribeTrainingCount: Int? = null,
) : Serializable {

    companion object {
        const val SUBJECT = "SUBJECT"
        const val SERIES = "SERIES"
    }
}
