/*
 * Turns WifiConnectionManager listener callbacks into a Flow of detailed Wi-Fi states, and uses
 * that flow to suspend until the network is reachable.
 */
package com.sysato.extension

import android.net.NetworkInfo
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import unnamed.WifiConnectionManager

suspend fun waitUntilNetworkReachable() {
    // Returns at once, without subscribing to any state changes, when the network is already
    // reachable.
    if (WifiConnectionManager.getInstance().isReachable()) return

    // Each emitted state only triggers a fresh isReachable check; once one passes, firstOrNull
    // cancels the flow, which removes the listener.
    wifiState().firstOrNull {
        WifiConnectionManager.getInstance().isReachable()
    }
}

fun wifiState(): Flow<NetworkInfo.DetailedState> {
    return callbackFlow {
        // The current state is emitted first, so a collector gets a value before any change
        // arrives.
        trySendBlocking(WifiConnectionManager.getInstance().state)

        val listener = WifiConnectionManager.WifiStateListener { _, detailedState ->
            trySendBlocking(detailedState)
        }
        WifiConnectionManager.getInstance().addListener(listener)

        awaitClose {
            WifiConnectionManager.getInstance().removeListener(listener)
        }
    }
}
