/*
 * Emits a single result and then completes the stream. Both are skipped when the subscriber has
 * already disposed, so a late result is dropped.
 */
package com.sysato.android.fsf.client

import io.reactivex.ObservableEmitter
import unnamed.FsfResult

internal class UnregisterAllMessageChannelResultForwarder(
    private val emitter: ObservableEmitter<FsfResult<Unit>>
) : Function1<FsfResult<Unit>, Unit> {
    override fun invoke(it: FsfResult<Unit>) {
        if (!emitter.isDisposed) {
            emitter.onNext(it)
            emitter.onComplete()
        }
    }
}
