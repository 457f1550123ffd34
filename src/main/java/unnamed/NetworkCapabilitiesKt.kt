/*
 * Compat-named extensions that forward straight to ConnectivityManager and NetworkCapabilities
 * methods, with no version checks or extra handling.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

fun ConnectivityManager.getNetworkCapabilitiesCompat(network: Network) = getNetworkCapabilities(network)

fun NetworkCapabilities.hasCapabilityCompat(capability: Int) = hasCapability(capability)

fun ConnectivityManager.unregisterNetworkCallbackCompat(networkCallback: ConnectivityManager.NetworkCallback) {
    unregisterNetworkCallback(networkCallback)
}
