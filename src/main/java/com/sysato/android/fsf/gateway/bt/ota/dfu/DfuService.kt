package com.sysato.android.fsf.gateway.bt.ota.dfu

import android.app.Activity
import no.nordicsemi.android.dfu.DfuBaseService

/**
 * The DFU service that Dfuer starts; the Nordic base service does the update, and its progress
 * notification opens no screen.
 */
class DfuService : DfuBaseService() {
    override fun getNotificationTarget(): Class<out Activity>? = null
}
