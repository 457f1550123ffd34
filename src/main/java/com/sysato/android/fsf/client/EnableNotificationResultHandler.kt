/*
 * Passes a notification result carrying BleGattData to the optional callback, and drops the result
 * when no callback was given.
 */
package com.sysato.android.fsf.client

import com.sysato.android.fsf.data.BleGattData
import unnamed.FsfResult
import unnamed.FsfResultCallback

internal class EnableNotificationResultHandler(
    private val listener: FsfResultCallback<BleGattData>?
) : (FsfResult<BleGattData>) -> Unit {

    override fun invoke(result: FsfResult<BleGattData>) {
        listener?.onResult(result)
    }
}
