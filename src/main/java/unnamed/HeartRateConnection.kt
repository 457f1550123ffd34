/*
 * Declares connecting a heart-rate device, disconnecting, and receiving readings.
 */
package unnamed

import com.sysato.virgo.external.heartrate.HeartRateDevice

interface HeartRateConnection {

    fun connect(device: HeartRateDevice, auto: Boolean)

    fun disconnect()

    fun receiveHeartRate(heartRate: Int)
}
