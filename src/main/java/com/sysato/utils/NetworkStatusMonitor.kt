/*
 * Keeps one process-wide monitor that shares a single default-network callback with
 * ConnectivityManager among any number of client NetworkCallbacks. Clients register with an
 * optional Handler and are held in a weak-keyed map guarded by locking on that map. The internal
 * DispatchingCallback forwards each system event to every live entry, posting it to the client's
 * handler when one was given and calling it directly otherwise. Adding a client (re)registers the
 * internal callback with the system, and removing the last client unregisters it.
 */
package com.sysato.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import java.util.WeakHashMap
import unnamed.LogUtil

class NetworkStatusMonitor private constructor(context: Context) {

    companion object {
        /**
         * Volatile is needed for the double-checked locking in getInstance, so a thread reading
         * outside the lock sees a fully built monitor.
         */
        @Volatile
        @SuppressLint("StaticFieldLeak")
        private var instance: NetworkStatusMonitor? = null

        /**
         * Only the first caller's context is used, and only as its applicationContext, so the
         * singleton never keeps an Activity alive; later calls ignore their argument.
         */
        @JvmStatic
        fun getInstance(context: Context): NetworkStatusMonitor =
            instance ?: synchronized(this) {
                var inst = instance
                if (inst != null) inst
                else {
                    inst = NetworkStatusMonitor(context.applicationContext)
                    instance = inst
                    inst
                }
            }
    }

    /**
     * The service is looked up on first use; if the cast fails the value is null and every
     * ConnectivityManager call below silently does nothing.
     */
    private val connectivityManagerLazy: Lazy<ConnectivityManager?> = lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }
    private val connectivityManager: ConnectivityManager?
        get() = connectivityManagerLazy.value
    /**
     * Keys are held weakly, so a client that is garbage collected without unregistering drops out
     * on its own; handlers are held strongly as values. WeakHashMap is not thread-safe, which is
     * why every access locks on this map.
     */
    private val callbacks = WeakHashMap<ConnectivityManager.NetworkCallback, Handler?>()
    /**
     * This one object is what the system sees; it is registered and unregistered as the client set
     * changes.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback = DispatchingCallback()

    /**
     * Runs block once per live client, on the client's Handler when it has one, otherwise inline
     * on the calling thread while the lock is still held.
     */
    private fun invokeCallback(block: (ConnectivityManager.NetworkCallback) -> Unit) {
        synchronized(callbacks) {
            callbacks.entries.forEach { entry ->
                val callback = entry.key
                val handler = entry.value
                // Entries whose key reads as null are skipped.
                if (callback == null) return@forEach
                // A posted block runs later on the handler's thread, after the lock is released.
                if (handler != null) handler.post { block(callback) }
                else block(callback)
            }
        }
    }

    /**
     * Registering an already present callback replaces its handler and leaves the map size
     * unchanged.
     */
    fun registerCallback(
        callback: ConnectivityManager.NetworkCallback,
        handler: Handler? = null,
    ) {
        synchronized(callbacks) {
            callbacks[callback] = handler
            // With more than one client the internal callback is already registered, and
            // ConnectivityManager rejects registering the same callback twice, so it is removed
            // first. For example, a second client raises size to 2, which triggers unregister then
            // register.
            if (callbacks.size > 1) {
                runCatching { connectivityManager?.unregisterNetworkCallback(networkCallback) }
                    .onFailure {
                        LogUtil.i(
                            "NetworkStatusMonitor",
                            "connectivityManager#unregisterNetworkCallback fail: ${it.message}",
                        )
                    }
            }
            // On each registration the system reports the current default network again, and that
            // report reaches every client in the map, not only the new one.
            runCatching { connectivityManager?.registerDefaultNetworkCallback(networkCallback) }
                .onFailure {
                    LogUtil.i(
                        "NetworkStatusMonitor",
                        "connectivityManager#registerDefaultNetworkCallback fail: ${it.message}",
                    )
                }
        }
    }

    fun unregisterCallback(callback: ConnectivityManager.NetworkCallback) {
        synchronized(callbacks) {
            // Removing a callback that was never registered leaves the map unchanged.
            callbacks.remove(callback)
            // The system callback is released only when the last client leaves, so a new
            // registration later starts it again.
            if (callbacks.isEmpty()) {
                runCatching { connectivityManager?.unregisterNetworkCallback(networkCallback) }
                    .onFailure {
                        LogUtil.i(
                            "NetworkStatusMonitor",
                            "connectivityManager#unregisterNetworkCallback fail: ${it.message}",
                        )
                    }
            }
        }
    }

    /**
     * Forwards every system network event to the registered callbacks,
     * posting to a callback's handler when one was given.
     */
    private inner class DispatchingCallback : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            // Each override calls the base implementation first and then fans the event out under
            // the same lock.
            super.onAvailable(network)
            synchronized(callbacks) {
                callbacks.entries.forEach { entry ->
                    val callback = entry.key
                    val handler = entry.value
                    if (callback == null) return@forEach
                    if (handler != null) handler.post { callback.onAvailable(network) }
                    else callback.onAvailable(network)
                }
            }
        }

        /**
         * The blocked flag and network are passed through unchanged to every client.
         */
        override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
            super.onBlockedStatusChanged(network, blocked)
            synchronized(callbacks) {
                callbacks.entries.forEach { entry ->
                    val callback = entry.key
                    val handler = entry.value
                    if (callback == null) return@forEach
                    if (handler != null) handler.post { callback.onBlockedStatusChanged(network, blocked) }
                    else callback.onBlockedStatusChanged(network, blocked)
                }
            }
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities,
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            synchronized(callbacks) {
                callbacks.entries.forEach { entry ->
                    val callback = entry.key
                    val handler = entry.value
                    if (callback == null) return@forEach
                    if (handler != null) handler.post { callback.onCapabilitiesChanged(network, networkCapabilities) }
                    else callback.onCapabilitiesChanged(network, networkCapabilities)
                }
            }
        }

        override fun onLinkPropertiesChanged(
            network: Network,
            linkProperties: LinkProperties,
        ) {
            super.onLinkPropertiesChanged(network, linkProperties)
            synchronized(callbacks) {
                callbacks.entries.forEach { entry ->
                    val callback = entry.key
                    val handler = entry.value
                    if (callback == null) return@forEach
                    if (handler != null) handler.post { callback.onLinkPropertiesChanged(network, linkProperties) }
                    else callback.onLinkPropertiesChanged(network, linkProperties)
                }
            }
        }

        /**
         * maxMsToLive is forwarded as received; posted deliveries may arrive later than that
         * window suggests.
         */
        override fun onLosing(network: Network, maxMsToLive: Int) {
            super.onLosing(network, maxMsToLive)
            synchronized(callbacks) {
                callbacks.entries.forEach { entry ->
                    val callback = entry.key
                    val handler = entry.value
                    if (callback == null) return@forEach
                    if (handler != null) handler.post { callback.onLosing(network, maxMsToLive) }
                    else callback.onLosing(network, maxMsToLive)
                }
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            synchronized(callbacks) {
                callbacks.entries.forEach { entry ->
                    val callback = entry.key
                    val handler = entry.value
                    if (callback == null) return@forEach
                    if (handler != null) handler.post { callback.onLost(network) }
                    else callback.onLost(network)
                }
            }
        }

        /**
         * This event carries no network, so clients get only the bare call.
         */
        override fun onUnavailable() {
            super.onUnavailable()
            synchronized(callbacks) {
                callbacks.entries.forEach { entry ->
                    val callback = entry.key
                    val handler = entry.value
                    if (callback == null) return@forEach
                    if (handler != null) handler.post { callback.onUnavailable() }
                    else callback.onUnavailable()
                }
            }
        }
    }
}
