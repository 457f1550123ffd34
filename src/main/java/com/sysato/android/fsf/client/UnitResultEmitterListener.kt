/*
 * Forwards a Unit result from a callback into an RxJava emitter as one emission followed by
 * completion, and ignores it once the emitter is disposed.
 */
package com.sysato.android.fsf.client

import io.reactivex.ObservableEmitter
import unnamed.FsfResult
import unnamed.FsfResultCallback

internal class UnitResultEmitterListener(
    private val emitter: ObservableEmitter<FsfResult<Unit>>
) : FsfResultCallback<Unit> {

    override fun onResult(result: FsfResult<Unit>) {
        if (!emitter.isDisposed) {
            emitter.onNext(result)
            emitter.onComplete()
        }
    }
}
