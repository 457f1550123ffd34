/*
 * Forwards a single boolean result from a callback into an RxJava emitter, emitting it and then
 * completing, unless the subscriber has already disposed.
 */
package com.sysato.android.fsf.client

import io.reactivex.ObservableEmitter
import unnamed.FsfResult
import unnamed.FsfResultCallback

internal class BooleanResultEmitterListener(
    private val emitter: ObservableEmitter<FsfResult<Boolean>>
) : FsfResultCallback<Boolean> {

    override fun onResult(result: FsfResult<Boolean>) {
        if (!emitter.isDisposed) {
            emitter.onNext(result)
            emitter.onComplete()
        }
    }
}
