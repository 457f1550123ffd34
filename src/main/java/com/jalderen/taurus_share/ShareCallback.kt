package com.jalderen.taurus_share

import unnamed.PermissionCallback

/**
 * Listener of one share that ShareManager takes: every outcome is optional, so a caller overrides
 * only the ones it reports.
 */
abstract class ShareCallback : PermissionCallback {
    override fun onStart() {
    }

    override fun onComplete() {
    }

    override fun onCancel() {
    }

    override fun onError(error: String?) {
    }

    override fun permissionRationale() {
    }
}
