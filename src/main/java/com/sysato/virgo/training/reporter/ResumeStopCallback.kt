/*
 * Turns the ApiObserver callbacks of a challenge stop report into the result of a suspended
 * coroutine, so the suspending caller in TrainingReporter either gets the response or throws.
 */
package com.sysato.virgo.training.reporter

import com.sysato.virgo.training2.model.TrainingStopResponse
import com.sysato.virgo.utils.BusinessException
import kotlinx.coroutines.CancellableContinuation
import unnamed.ApiObserver
import unnamed.resumeSafely
import unnamed.resumeWithExceptionSafely

internal class ResumeStopCallback(val continuation: CancellableContinuation<TrainingStopResponse>) :
        ApiObserver<TrainingStopResponse>() {
    override fun onError(s: String?, s1: String?) {
        super.onError(s, s1)
        // Both error strings go into the BusinessException, so the caller can read the code and
        // the message from what it catches.
        continuation.resumeWithExceptionSafely(BusinessException(s, s1))
    }

    override fun onSuccess(t: TrainingStopResponse?) {
        // A null response resumes with an empty TrainingStopResponse, as StopTrainingCallback does.
        continuation.resumeSafely(t ?: TrainingStopResponse())
    }
}
