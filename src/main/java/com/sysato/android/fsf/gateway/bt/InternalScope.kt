/*
 * Creates an IO-dispatcher scope whose SupervisorJob keeps one failing child from cancelling its
 * siblings.
 */
package com.sysato.android.fsf.gateway.bt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Suppress("FunctionName")
internal fun CreateInternalScope() = CoroutineScope(SupervisorJob() + Dispatchers.IO)
