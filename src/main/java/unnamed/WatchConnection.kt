/*
 * Tracks a single watch heart-rate link with a five-second watchdog. connect reports the device as
 * connected and arms the timer, and each received reading re-arms it and forwards the bpm. If the
 * timer fires, the manager gets a heart rate of zero and a disconnected device state. disconnect
 * cancels the watchdog and reports the stored device as disconnected.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.sysato.bluetooth.base.BluetoothState
import com.sysato.virgo.external.heartrate.HeartRateDevice

/**
 * @description watch的连接管理器，就一个连接
 */
class WatchConnection(val manager: HeartRateConnectionManager) : HeartRateConnection {
    private var connectedDevice: HeartRateDevice? = null
    /**
     * Runs on the main looper; the only message posted to it is 0x01.
     */
    private val timeoutHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // 如果手表通知超过5s，推送0心率并通知设备为断开状态
            manager.notifyHeartRate(0)
            connectedDevice?.let {
                manager.updateDevices(
                    HeartRateDevice.newInstance(it, BluetoothState.DISCONNECTED),
                    "sync-heart-timeout"
                )
            }
        }
    }

    private fun clearMessages() {
        if (timeoutHandler.hasMessages(0x01)) {
            timeoutHandler.removeMessages(0x01)
        }
    }

    private fun delayToCheckConnect() {
        // Removing any pending check first keeps at most one timeout queued, so readings that
        // arrive less than five seconds apart keep pushing the deadline back.
        clearMessages()
        timeoutHandler.sendEmptyMessageDelayed(0x01, 5000L)
    }

    override fun connect(device: HeartRateDevice, reconnect: Boolean) {
        // watch只有一个连接
        val state = HeartRateDevice.newInstance(device, BluetoothState.CONNECTED)
        manager.onConnectSuccess(state)
        manager.updateDevices(state, "watch-connect")
        // Stored before the timer is armed so that a timeout can report this device.
        connectedDevice = state
        delayToCheckConnect()
    }

    override fun disconnect() {
        AppLog.d(
            "AppleWatchHRConnector",
            "disconnect"
        )
        clearMessages()
        // If connect was never called, this only cancels the timer.
        connectedDevice?.let {
            val state = HeartRateDevice.newInstance(it, BluetoothState.DISCONNECTED)
            manager.onDisconnect(state)
            manager.updateDevices(state, "watch-disconnect")
        }
    }

    // 未做时间戳判断，暂未解析，只是收到后延后5s，否则状态为断开连接
    override fun receiveHeartRate(bpm: Int) {
        delayToCheckConnect()
        manager.notifyHeartRate(bpm)
    }

}
