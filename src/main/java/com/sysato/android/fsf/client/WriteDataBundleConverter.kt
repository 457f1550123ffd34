/*
 * Turns a result Bundle into BleGattData by delegating to BleGattData.fromBundle, passing along
 * its possibly null value.
 */
package com.sysato.android.fsf.client

import android.os.Bundle
import com.sysato.android.fsf.data.BleGattData

internal object WriteDataBundleConverter : Function1<Bundle, BleGattData?> {
  override fun invoke(bundle: Bundle): BleGattData? {
    return BleGattData.fromBundle(bundle)
  }
}
