/*
 * Delivers the connect result to the optional callback, and does nothing when no callback was
 * given.
 */
package com.sysato.android.fsf.client

import unnamed.FsfResult
import unnamed.FsfResultCallback

internal class ConnectBleAdvDeviceResultHandler(
    private val listener: FsfResultCallback<Unit>?
) : (FsfResult<Unit>) -> Unit {

    override fun invoke(result: FsfResult<Unit>) {
        listener?.onResult(result)
    }
}
