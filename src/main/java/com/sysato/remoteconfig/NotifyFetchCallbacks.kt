/*
 * Reports one fetch result to every registered callback, as success or failure.
 */
package com.sysato.remoteconfig

internal fun notifyFetchCallbacks(result: FetchResult) {
    fetchCallbacks.forEach {
        if (result.success) {
            it.onSuccess()
        } else {
            it.onFailed(result.errorMsg!!)
        }
    }
}
