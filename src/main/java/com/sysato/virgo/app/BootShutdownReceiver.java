/*
 * Tracks, in the static shutdownReceived flag, whether a shutdown has started since the last boot.
 * A boot-completed broadcast clears the flag. Any other broadcast goes to onReceiveShutdown, which
 * sets the flag and reports device states when the network is reachable.
 */
package com.sysato.virgo.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.WifiConnectionManager;
import unnamed.LogUtil;
import unnamed.DeviceStateReporter;

public class BootShutdownReceiver extends BroadcastReceiver {

    public static boolean shutdownReceived = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            LogUtil.i("VirgoApplication", "boot");
            shutdownReceived = false;
        } else {
            onReceiveShutdown(intent);
        }
    }

    public static void onReceiveShutdown(Intent intent) {
        // Only a close-system-dialogs intent whose reason extra is exactly "globalactions" counts;
        // a null intent is ignored.
        if (intent != null
                && Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && "globalactions".equals(intent.getStringExtra("reason"))) {
            LogUtil.i("VirgoApplication", "shutdown");
            shutdownReceived = true;
            // States are reported only when reachable; otherwise the flag stays set without a
            // report.
            if (WifiConnectionManager.getInstance().isReachable()) {
                DeviceStateReporter.reportStates();
            }
        }

    }
}
