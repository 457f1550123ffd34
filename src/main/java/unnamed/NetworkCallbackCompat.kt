/*
 * Extension that registers a default-network callback by calling registerDefaultNetworkCallback
 * directly.
 */
package unnamed

import android.net.ConnectivityManager

fun ConnectivityManager.registerDefaultNetworkCallbackCompat(
    networkCallback: ConnectivityManager.NetworkCallback,) {
    registerDefaultNetworkCallback(networkCallback)
}
