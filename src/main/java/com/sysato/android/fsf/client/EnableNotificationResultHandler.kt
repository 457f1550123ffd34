package com.sysato.android.fsf.client

import com.sysato.android.fsf.data.BleGattData
import unnamed.FsfResult
import unnamed.ResultCallback8

/**
 * Forwards a fallback result to the listener; does nothing when none was given.
 */
internal class EnableNotificationResultHandler(
    private val listener: ResultCallback8<BleGattData>?
) : (FsfResult<BleGattData>) -> Unit {

    override fun invoke(result: FsfResult<BleGattData>) {
        listener?.onResult(result)
    }
}
