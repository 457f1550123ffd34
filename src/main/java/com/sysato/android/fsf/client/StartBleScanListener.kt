/*
 * Adapts a scan-result callback to a Kotlin function: each result passed in goes to onResult, and
 * nothing happens when the callback is null.
 */
package com.sysato.android.fsf.client

import com.sysato.android.fsf.data.BleAdvData
import unnamed.FsfResult
import unnamed.FsfResultCallback

internal class StartBleScanListener(
    private val listener: FsfResultCallback<List<BleAdvData>>?
) : Function1<FsfResult<List<BleAdvData>>, Unit> {
    override fun invoke(it: FsfResult<List<BleAdvData>>) {
        listener?.onResult(it)
    }
}
