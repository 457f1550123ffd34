/*
 * Scan parameters that are all nullable and have no defaults, so every argument must be passed,
 * even when it is null.
 */
package com.sysato.taurus_common.thing.module.bluetooth.entity

import androidx.annotation.Keep

@Keep
data class ScanBtRequestDTO(var type:Int?,var scanTime:Long?,var filterMacs:List<String>?,var serverUuids:List<String>?,var filterNames:List<String>?)
