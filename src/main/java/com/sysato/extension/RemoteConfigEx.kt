/*
 * Exposes one remote-config string key as a Flow: the current value is read and optionally
 * emitted, and a fetch callback re-reads the key after each successful fetch. Closing the flow
 * unregisters that callback.
 */
package com.sysato.extension

import com.sysato.remoteconfig.RemoteConfigService
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import unnamed.FetchCallback

fun RemoteConfigService.addFetchCallback(
    key: String,
    default: String,
    emitInitValue: Boolean = true
): Flow<String> {
    return callbackFlow {
        val ref = RemoteConfigService.getString(key, default)
        var current = ref
        val listener = object : FetchCallback {
            override fun onSuccess() {
                RemoteConfigService.getString(key, default).let {
                    // Only changes are sent: current starts at the initial read, so a fetch that
                    // returns the same value emits nothing, and failed fetches emit nothing.
                    if (it != current) {
                        current = it
                        trySendBlocking(it)
                    }
                }
            }

            override fun onFailed(errorMsg: String) {
            }
        }
        if (emitInitValue) {
            trySendBlocking(ref)
        }
        addFetchCallback(listener)
        awaitClose {
            removeFetchCallback(listener)
        }
    }
}
