/*
 * Completion handler for the notification flow. It passes the throwable, which may be null, to the
 * optional listener's onComplete, and does nothing without a listener.
 */
package com.sysato.android.fsf.gateway.bt

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ScanSupport

internal class EnableNotificationCompleteHandler(private val listener: ScanSupport.DataCallback?) :
    suspend (FlowCollector<String>, Throwable?) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable?) {
        listener?.onComplete(e)
    }
}
