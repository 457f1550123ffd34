/*
 * Reads the BleAdvData list stored under "data" in a reply Bundle; a null Bundle gives null
 * instead.
 */
package com.sysato.android.fsf.client

import android.os.Bundle
import com.sysato.android.fsf.data.BleAdvData

internal val BleAdvDataListConverter = { bundle: Bundle? ->
    bundle?.apply {
        classLoader = FsfServiceClient.javaClass.classLoader
    }?.getParcelableArrayList<BleAdvData>(
        "data"
    )
}
