/*
 * Contract for tracking heart-rate devices by address, reporting connect, failure and disconnect
 * outcomes, forwarding readings, and querying or ending the connection.
 */
package unnamed

import com.sysato.virgo.external.heartrate.HeartRateDevice

interface HeartRateConnectionManager {
    fun updateDevices(device: HeartRateDevice, address: String)
    fun onConnectSuccess(device: HeartRateDevice)
    fun onConnectFail(device: HeartRateDevice, errorCode: String)
    fun onDisconnect(device: HeartRateDevice)
    fun notifyHeartRate(heartRate: Int)
    fun getConnectedDevice(): HeartRateDevice?
    fun getDevice(address: String): HeartRateDevice?
    fun disconnect()
    fun isConnected(): Boolean
}
