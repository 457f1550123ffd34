/*
 * Tells the scan list's DiffObservableList that a row is the same device when the addresses match,
 * and unchanged only when the names also match.
 */
package com.sysato.taurus.ui.ble.accessory

import com.sysato.taurus_common.datasource.entity.BodyFatScaleDevice
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

class DeviceDiffCallback : DiffObservableList.Callback<BodyFatScaleDevice> {
    override fun areItemsTheSame(
        oldItem: BodyFatScaleDevice?,
        newItem: BodyFatScaleDevice?
    ): Boolean {
        return oldItem?.address == newItem?.address
    }

    override fun areContentsTheSame(
        oldItem: BodyFatScaleDevice?,
        newItem: BodyFatScaleDevice?
    ): Boolean {
        // With safe calls, two null items compare equal.
        return oldItem?.address == newItem?.address
                && oldItem?.name == newItem?.name
    }
}
