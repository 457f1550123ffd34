/*
 * Holds one write request so it can run later against an IFsfRemoteService; invoking it sends the
 * stored address, UUIDs, data and write type with the client's package name.
 */
package com.sysato.android.fsf.client

import com.sysato.android.fsf.data.BleGattData
import unnamed.BundleResultListener
import unnamed.FsfResultCallback
import unnamed.IFsfRemoteService

internal class WriteDataRemoteAction(
  private val address: String,
  private val serviceUuid: String,
  private val characteristicUuid: String,
  private val data: String,
  private val writeType: Int,
  private val listener: FsfResultCallback<BleGattData>?,
) : Function1<IFsfRemoteService, Unit> {
  override fun invoke(it: IFsfRemoteService) {
    // With no callback, null is passed so no listener is registered; otherwise the callback is
    // wrapped together with WriteDataBundleConverter.
    it.writeData(
      FsfServiceClient.instance.packageName,
      address,
      serviceUuid,
      characteristicUuid,
      data,
      writeType,
      if (listener != null) BundleResultListener(listener, WriteDataBundleConverter) else null
    )
  }
}
