/*
 * Extension functions on CoursePlayViewModel that finish a summary query. Each first forwards the
 * result to the given callback. A non-null summary then reports completion with recordId and the
 * course's measure type. A null summary, or an error, leads to finish or notifyUserPlayError
 * depending on the flags.
 */
package com.sysato.taurus.ui.course.viewModel

import com.sysato.taurus.entity.CoursePlayProgress
import com.sysato.taurus.entity.SummaryModular

/**
 * 查询Summary，失败回调的处理
 */
fun CoursePlayViewModel.queryRecordSummaryOnError(
    callback: QueryRecordSummaryCallback,
    errorCode: String?,
    errorMsg: String?,
    needFinish: Boolean,
    doOnError: Boolean
) {
    callback.onError(errorCode, errorMsg)
    if (needFinish) {
        finish()
    } else {
        notifyUserPlayError(doOnError)
    }
}

/**
 * 查询Summary，成功回调的处理
 */
fun CoursePlayViewModel.queryRecordSummaryOnSuccess(
    callback: QueryRecordSummaryCallback,
    modular: SummaryModular?,
    doOnError: Boolean,
    needFinish: Boolean,
    recordId: String?
) {
    callback.onSuccess(modular)
    if (modular != null) {
        val progress = CoursePlayProgress()
        progress.recordId = recordId
        // Stays null when mCourseDetailInfo or its contentInfo is not loaded.
        progress.measureType = mCourseDetailInfo?.contentInfo?.measureCourseType
        notifyCompleteTrain(progress)
    }
    if (doOnError && modular == null) {
        finish()
    }
    if (needFinish && modular == null) {
        finish()
    }
}
