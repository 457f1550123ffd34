package unnamed

import androidx.work.ListenableWorker

@JvmField
val CONSTRAINT_TRACKING_WORKER_TAG: String = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * Sets the result to `Result.failure()`.
 *
 * @return `true` if result was set.
 */
fun WorkResultSink<ListenableWorker.Result>.setFailed(): Boolean {
    return set(ListenableWorker.Result.failure())
}

/**
 * Like setFailed, returns true only if this call set the result.
 */
fun WorkResultSink<ListenableWorker.Result>.setRetry(): Boolean {
    return set(ListenableWorker.Result.retry())
}
