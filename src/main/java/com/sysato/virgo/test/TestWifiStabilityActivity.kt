/*
 * Measures Wi‑Fi stability on a screen kept awake. A self-rescheduling main-thread handler pings a
 * host on an IO coroutine every 10 seconds and shows received packets against attempts. The
 * activity is also registered as a Wi‑Fi state listener and counts drops out of the connected
 * state. Registration and the first ping happen in onCreate, and onDestroy removes both.
 */
package com.sysato.virgo.test

import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import com.sysato.virgo.R
import kotlinx.android.synthetic.main.activity_test_wifi_stability.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.EmptyCoroutineScope
import unnamed.PingUtil
import unnamed.WifiConnectionManager

class TestWifiStabilityActivity : AppCompatActivity(),
    WifiConnectionManager.WifiStateListener {

    /**
     * Ping attempts and received packets are summed across all rounds to form the ratio shown in
     * tv_ping_rate.
     */
    private var pingCount = 0
    private var packetsReceived = 0
    private var disconnectCount = 0
    /**
     * Holds the previous state. It is null until the first callback, so a first report of a
     * non-connected state counts no drop.
     */
    private var lastWifiState: NetworkInfo.DetailedState? = null

    // Pings once per message on IO, then reschedules itself every 10 seconds
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Each message starts one ping round, and the next message is queued only when this
            // round finishes, so rounds do not overlap.
            EmptyCoroutineScope.launch(Dispatchers.IO) {
                pingCount++
                val ret = PingUtil.ping(1, 5, "api.example")
                if (ret != null) {
                    try {
                        // A value that fails to convert adds nothing, but the attempt still counts
                        // in pingCount.
                        packetsReceived += ret.packetReceived.toInt()
                    } catch (e: Exception) {
                    }
                }
                withContext(Dispatchers.Main) {
                    if (!isDestroyed) {
                        // Clears any pending message before queueing the next one, leaving at most
                        // one scheduled. The isDestroyed check keeps the loop from restarting
                        // after onDestroy has emptied the queue.
                        removeCallbacksAndMessages(null)
                        sendEmptyMessageDelayed(1000, 10000)
                        tv_ping_rate.text = "Ping: $packetsReceived / $pingCount"
                    }
                }
            }
        }
    }

    private fun updateWifiDisconnectCount(){
        tv_disconnect_count.text = "wifi 断开 $disconnectCount 次"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_wifi_stability)
        ll_content.keepScreenOn = true
        WifiConnectionManager.getInstance().addListener(this, true)
        handler.sendEmptyMessageDelayed(1000, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        WifiConnectionManager.getInstance().removeListener(this)
    }

    override fun onStateChanged(info: NetworkInfo?, state: NetworkInfo.DetailedState) {
        tv_wifi_info.text = "wifi: ${state.name} -> ${WifiConnectionManager.getWifiDisplay()}"
        // Counts only the edge out of CONNECTED. The sequence CONNECTED, DISCONNECTING,
        // DISCONNECTED adds one drop, not two, because lastWifiState is no longer CONNECTED at the
        // third report.
        if (lastWifiState == NetworkInfo.DetailedState.CONNECTED && state != NetworkInfo.DetailedState.CONNECTED) {
            disconnectCount++
            updateWifiDisconnectCount()
        }
        lastWifiState = state
    }

    companion object
}
