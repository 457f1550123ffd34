/*
 * Turns the result of a stop report into the resumption of a suspended coroutine, logging the
 * index and source either way. An error resumes the continuation with a BusinessException carrying
 * the code and message. A success clears the view model's linkedModel, then resumes with the
 * model.
 */
package com.sysato.virgo.training.together

import com.sysato.virgo.utils.BusinessException
import unnamed.LogUtil
import unnamed.DataResultCallback
import unnamed.resumeSafely
import unnamed.resumeWithExceptionSafely
import kotlinx.coroutines.CancellableContinuation

class ReportItemStopListener(
    private val index: Int,
    private val from: String,
    private val viewModel: TogetherTrainingViewModel,
    private val continuation: CancellableContinuation<Any?>,
) : DataResultCallback<Boolean?> {
    override fun onError(errCode: String?, errMsg: String?) {
        LogUtil.e(
            "TogetherTraining-ViewModel",
            "[reportItemStop] error, index: %s, from: %s",
            index,
            from
        )
        continuation.resumeWithExceptionSafely(BusinessException(errCode, errMsg))
    }

    override fun onSuccess(model: Boolean?) {
        LogUtil.i(
            "TogetherTraining-ViewModel",
            "[reportItemStop] success, index: %s, from: %s",
            index,
            from
        )
        // Cleared before resuming, so the resumed coroutine already sees no linked model.
        viewModel.linkedModel = null
        continuation.resumeSafely(model)
    }
}
