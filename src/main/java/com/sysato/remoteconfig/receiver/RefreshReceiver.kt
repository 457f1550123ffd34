/*
 * Handles a broadcast that asks for fresh remote config data. It checks that the remote config
 * service has been initialised and that the intent's "appKey" extra matches the configured key,
 * then starts a fetch-and-activate whose callback only logs the result.
 */
package com.sysato.remoteconfig.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sysato.remoteconfig.RemoteConfigService
import unnamed.AppLog
import unnamed.FetchCallback

/**
 * remoteconfig 广播，主动请求云端数据
 */
class RefreshReceiver : BroadcastReceiver() {
    companion object {
        const val TAG = "RefreshReceiver"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val appKey = intent?.getStringExtra("appKey");
        AppLog.debug3(TAG, "onReceive: appKey=${appKey}")
        // hasInit() is tested first, so getConfig() is reached only after initialisation; a
        // missing extra yields null and then matches only a null configured key.
        if (RemoteConfigService.hasInit() && RemoteConfigService.getConfig().appKey == appKey) {
            RemoteConfigService.fetchAndActivate(RefreshCallback())
        } else {
            AppLog.debug3(TAG, "appKey not expected， continue")
        }
    }

    /**
     * Gives no result back to the sender; success and failure are only logged.
     */
    class RefreshCallback : FetchCallback {
        override fun onSuccess() {
            AppLog.debug3(RefreshReceiver.TAG, "fetch success")
        }

        override fun onFailed(errorMsg: String) {
            AppLog.debug3(RefreshReceiver.TAG, "fetch failed: $errorMsg")
        }

    }
}
