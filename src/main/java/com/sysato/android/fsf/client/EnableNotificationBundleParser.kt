/*
 * Parses a possibly null Bundle into BleGattData as a singleton function object by delegating to
 * BleGattData.fromBundle.
 */
package com.sysato.android.fsf.client

import android.os.Bundle
import com.sysato.android.fsf.data.BleGattData

internal object EnableNotificationBundleParser : (Bundle?) -> BleGattData? {

    override fun invoke(bundle: Bundle?) = BleGattData.fromBundle(bundle)
}
