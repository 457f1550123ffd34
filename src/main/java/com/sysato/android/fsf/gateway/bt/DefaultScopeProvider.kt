/*
 * Each call builds a new scope with its own job, so cancelling one scope leaves the others
 * running.
 */
package com.sysato.android.fsf.gateway.bt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * BleDeviceManager 使用的默认 CoroutineScope：SupervisorJob + Dispatchers.IO
 */
internal object DefaultScopeProvider : () -> CoroutineScope {
    override fun invoke(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
