/*
 * Turns a callback Bundle that lists succeeded and failed names into one RxJava emission of (name,
 * succeeded) pairs and then completes. Nothing is emitted once the subscriber has disposed.
 */
package com.sysato.android.fsf.client

import android.os.Bundle
import io.reactivex.ObservableEmitter
import unnamed.FsfResult
import unnamed.FsfResultCallback

class StatusPairObserver(
    private val emitter: ObservableEmitter<FsfResult<List<Pair<String, Boolean>>>>
) : FsfResultCallback<Bundle> {
    override fun onResult(result: FsfResult<Bundle>) {
        if (!emitter.isDisposed) {
            if (result.success) {
                val data = result.data
                val success = data?.getStringArrayList("success") ?: emptyList<String>()
                val fail = data?.getStringArrayList("fail") ?: emptyList<String>()
                // Successes come first: success ["a"] and fail ["b", "c"] give [(a, true), (b,
                // false), (c, false)]. A missing list counts as empty.
                val pairs = success.map { it to true } + fail.map { it to false }
                emitter.onNext(FsfResult(code = 0, data = pairs))
            } else {
                // On failure, the original code and error are passed on with no data.
                emitter.onNext(FsfResult(code = result.code, error = result.error))
            }
            emitter.onComplete()
        }
    }
}
