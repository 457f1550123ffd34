/*
 * Bridges a callback result into an RxJava stream by emitting it and then completing, unless the
 * subscriber has already disposed.
 */
package com.sysato.android.fsf.client

import io.reactivex.ObservableEmitter
import unnamed.FsfResult
import unnamed.FsfResultCallback

internal class ResultForwardObserver(
    private val emitter: ObservableEmitter<FsfResult<Unit>>
) : FsfResultCallback<Unit> {
    override fun onResult(result: FsfResult<Unit>) {
        if (!emitter.isDisposed) {
            emitter.onNext(result)
            emitter.onComplete()
        }
    }
}
