/*
 * Reports connectivity in two ways: the active network's detailed state from the Android
 * connectivity service, and a TCP reachability test against public DNS servers; both log their
 * outcome.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

class NetworkProbe {
    companion object{
        private val TAG = "NetworkUtil"
        /**
         * Servers are tried in this listed order, because setOf keeps insertion order.
         */
        private val DNS_SERVERS = setOf(
            "114.114.114.114",
            "114.114.115.115",
            "119.29.29.29",
            "182.254.116.116",
            "223.5.5.5",
            "223.6.6.6",
            "8.8.8.8",
            "8.8.4.4",
            "180.76.76.76",
            "168.95.1.1",
            "168.95.192.1",
            "208.67.220.220",
            "208.67.222.222"
        )

        fun getNetworkState(
            context: Context
        ): NetworkInfo.DetailedState? {
            // Null covers both a system service that is not a ConnectivityManager and the case
            // where no network is active.
            val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo

            if (info == null) {
                AppLog.w(TAG, "NetworkInfo is null")
                return null
            }

            val state = info.detailedState
            AppLog.i(TAG, "Current network state is " + state.name)
            return state
        }

        // Reachable as soon as a TCP connection to port 53 of one of the DNS servers succeeds.
        @JvmStatic
        @Throws(IOException::class)
        fun isNetworkAccessible(): Boolean {

            for (server in DNS_SERVERS) {
                var socket: Socket? = null
                try {
                    socket = Socket()
                    // The timeout is 6000 ms per server, so if all thirteen servers time out the
                    // loop can take about 78 seconds.
                    socket.connect(InetSocketAddress(server, 53), 6 * 1000)
                    return true
                } catch (e: Exception) {
                    AppLog.w(TAG, "$server is not accessible , msg: $e")
                } finally {
                    // The socket is closed after success as well as after failure; before KitKat
                    // it is closed directly, and a close error then propagates to the caller.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        IoUtils.closeQuietly(socket)
                    } else {
                        if (socket != null) {
                            socket.close()
                        }
                    }
                }
            }

            return false
        }
    }

}
