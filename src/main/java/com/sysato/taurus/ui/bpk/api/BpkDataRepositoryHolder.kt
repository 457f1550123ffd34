/*
 * Keeps the one BpkDataRepository instance that BpkDataRepository.shared() returns.
 */
package com.sysato.taurus.ui.bpk.api

internal object BpkDataRepositoryHolder {

    val bpkDataRepository = BpkDataRepository()
}
