/*
 * Hands an already typed FsfResult<BleGattData> to the optional callback unchanged; with a null
 * listener the result is dropped.
 */
package com.sysato.android.fsf.client

import com.sysato.android.fsf.data.BleGattData
import unnamed.FsfResult
import unnamed.FsfResultCallback

internal class WriteDataResultMapper(private val listener: FsfResultCallback<BleGattData>?) : Function1<FsfResult<BleGattData>, Unit> {
  override fun invoke(it: FsfResult<BleGattData>) {
    listener?.onResult(it)
  }
}
