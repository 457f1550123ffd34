/*
 * Callback for connection changes and each received heart rate.
 */
package unnamed

interface HeartRateStatusListener {
    fun onConnectionChanged(isConnected: Boolean)
    fun onReceiveHeartRate(heartRate: Int)
}
