package com.sysato.android.fsf.gateway.bt

import com.sysato.android.fsf.gateway.exception.BleScanException
import unnamed.CallState

/**
 * The scan result a state carries; a failed scan throws its BleScanError as BleScanException, and
 * the start of a scan carries none (null).
 */
internal fun <T> CallState<T>.getOrThrow(): T? = when (this) {
    is CallState.Success -> data
    is CallState.Completion -> data
    is CallState.Failure -> throw BleScanException(error)
    is CallState.Start -> null
}
