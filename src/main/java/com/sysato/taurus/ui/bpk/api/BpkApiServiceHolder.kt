/*
 * Creates the BpkApiService once, when this object is first accessed, and keeps it for
 * BpkDataRepository.
 */
package com.sysato.taurus.ui.bpk.api

import unnamed.BpkApiService
import unnamed.NetworkConfig

internal object BpkApiServiceHolder {
    val bpkApiService: BpkApiService = NetworkConfig.createApiService(BpkApiService::class.java)
}
