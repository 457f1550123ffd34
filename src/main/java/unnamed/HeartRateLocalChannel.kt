/*
 * Heart-rate channel that forwards its operations to the LocalHeartRateManager singleton, fetched
 * once when the channel is built, while cache and listeners go to the base class. Name and type
 * queries read the manager's connected device and return null when none is connected. disconnect
 * runs the base-class disconnect before the manager's, but a user change only disconnects the
 * manager.
 */
package unnamed

import com.sysato.virgo.external.heartrate.HeartRateDevice
import java.util.concurrent.CopyOnWriteArraySet

class HeartRateLocalChannel(cache: HeartRateCache, listeners: CopyOnWriteArraySet<HeartRateStatusListener>) :
    HeartRateChannelBase(cache, listeners) {

    private val manager: LocalHeartRateManager = LocalHeartRateManager.getInstance()

    override fun closeAutoConnect() {
        // Only clears the manager's auto-connect flag; a connection that is already open is not
        // touched here.
        manager.autoTryConnect = false
    }

    override fun connect(type: String?, name: String?, address: String?, autoConnect: Boolean) {
        LogUtil.i("HeartRateChannel", "local connect $name($address)")
        return manager.connect(type, name, address, autoConnect)
    }

    override fun disconnect() {
        super.disconnect()
        manager.disconnect()
    }

    override fun getConnectHRMName(): String? {
        val connectedDevice: HeartRateDevice? = manager.getConnectedDevice()
        return connectedDevice?.name
    }

    override fun getConnectHRMType(): String? {
        val connectedDevice: HeartRateDevice? = manager.getConnectedDevice()
        return connectedDevice?.type
    }

    override fun onUserChange() {
        manager.disconnect()
    }

    override fun receiveWatchHeartRate(hr: Int) {
        manager.receiveWatchHeartRate(hr)
    }

    override fun scan() {
        manager.scan(true, true)
    }

    override fun scanAndAutoConnect(address: String) {
        manager.scanAndAutoConnect(address)
    }
}
