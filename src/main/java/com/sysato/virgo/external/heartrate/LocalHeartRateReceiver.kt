/*
 * Forwards readings and connection changes from the device manager's "HRM" category to one
 * listener. startReceive stores the listener and launches two flows on IO scopes. One flow turns
 * connection-state events into a connected flag. The other passes on notification values, treating
 * 0 and 255 as invalid and reporting a disconnect when they persist past HRM_TIMEOUT. Nothing is
 * launched if no context is available.
 */
package com.sysato.virgo.external.heartrate

import android.annotation.SuppressLint
import android.bluetooth.BluetoothProfile
import com.sysato.android.fsf.gateway.bt.CategoricalDeviceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AppContext
import unnamed.SysatoLog
import unnamed.UserChangeNotifier

@SuppressLint("MissingPermission")
class LocalHeartRateReceiver {
    var listener: UserChangeNotifier.Listener? = null

    /**
     * The listener is read on every event, so a later call also redirects events from collectors
     * started earlier.
     */
    fun startReceive(l: UserChangeNotifier.Listener) {
        SysatoLog.debug(TAG, "startReceive")
        this.listener = l
        AppContext.getContext()?.let {
            // 监听HRM连接状态
            CategoricalDeviceManager.getInstance(it)
                .observeConnectionState("HRM")
                .onEach {
                    SysatoLog.debug(TAG, "onConnectionChanged")
                    this.listener?.onConnectionChanged(it.state == BluetoothProfile.STATE_CONNECTED) }
                .launchIn(CoroutineScope(Dispatchers.IO))
            CategoricalDeviceManager.getInstance(it)
                .obtainNotificationDataReceiver("HRM")
                .onEach {
                    it.data?.run {
                        // 0或255视为无效数据, 持续超过HRM_TIMEOUT则视为断开
                        if (this.toInt() != 0 && this.toInt() != 255) {
                            // A valid reading ends any run of invalid data.
                            lastHrmErrorDataTime = 0
                            this@LocalHeartRateReceiver.listener?.onReceiveHeartRate(this.toInt())
                        } else {
                            // The first invalid value only starts the timer. A later invalid value
                            // reports the disconnect once more than 60,000 ms have passed, e.g.
                            // first at t=0 and another at t=61,000.
                            if (lastHrmErrorDataTime == 0L) {
                                lastHrmErrorDataTime = System.currentTimeMillis()
                            } else {
                                if (System.currentTimeMillis() - lastHrmErrorDataTime > HRM_TIMEOUT) {
                                    this@LocalHeartRateReceiver.listener?.onConnectionChanged(false)
                                    // Resetting makes further invalid data start a new 60-second
                                    // window instead of reporting again at once.
                                    lastHrmErrorDataTime = 0
                                }
                            }
                        }
                    }
                }
                .launchIn(CoroutineScope(Dispatchers.IO))
        }
    }

    companion object {
        private const val TAG = "LocalHeartRateReceiver"
        val HRM_TIMEOUT = 60 * 1000L
        /**
         * Kept in the companion, so all instances share one invalid-data timer.
         */
        var lastHrmErrorDataTime: Long = 0
    }
}
