/*
 * Completion handler that cancels whatever job the shared reference holds when invoked, ignoring
 * the cause. A null reference makes it a no-op.
 */
package com.sysato.virgo.training.together

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class ReportItemStopCanceller(
    private val callViewModelJob: Ref.ObjectRef<Job?>,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        callViewModelJob.element?.cancel()
    }
}
