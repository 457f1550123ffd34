/*
 * Cancellation subtype that takeUntilTimeout passes when it closes a flow after its time limit.
 */
package com.sysato.android.fsf.gateway.exception

import java.util.concurrent.CancellationException

internal class TimeoutCancellationException(message: String): CancellationException(message)
