/*
 * Turns a result delivered as a function call into one emission followed by completion, and skips
 * both if the emitter is already disposed.
 */
package com.sysato.android.fsf.client

import io.reactivex.ObservableEmitter
import unnamed.FsfResult

internal class CallFsfMethodAsObservableResultHandler<T>(
    private val emitter: ObservableEmitter<FsfResult<T>>
) : (FsfResult<T>) -> Unit {

    override fun invoke(result: FsfResult<T>) {
        if (!emitter.isDisposed) {
            emitter.onNext(result)
            emitter.onComplete()
        }
    }
}
