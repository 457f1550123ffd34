/*
 * Connects to one heart-rate monitor through FsfServiceClient. scanAndAutoConnect launches an IO
 * coroutine that scans, filtered by the target address and a fixed service UUID. The first result
 * matching that address triggers connect, which stops scanning, stores address and name, and
 * starts a GATT connection. disconnect and onUserChange cancel the scan job and disconnect. They
 * prefer the address of the cache's latest REMOTE record over the stored one. Name and type are
 * reported only while isConnected() is true.
 */
package com.sysato.virgo.external.heartrate.channel

import com.sysato.android.fsf.client.FsfServiceClient
import com.sysato.virgo.external.heartrate.Source
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.BaseHeartRateChannel
import unnamed.CollectionUtils
import unnamed.SysatoLog
import unnamed.FsfResult
import unnamed.HeartRateCache
import unnamed.HeartRateListener
import unnamed.LogUtil
import unnamed.ResultCallback

/**
 * 通过Fsf获取心率
 */
class RemoteHeartRateChannel(cache: HeartRateCache, listeners: CopyOnWriteArraySet<HeartRateListener>) :
    BaseHeartRateChannel(cache, listeners) {

    /**
     * Cancelled when a match is found, on disconnect and on user change.
     */
    private var scanJob: Job? = null
    private var connectedAddress: String? = null
    private var connectedName: String? = null

    override fun scanAndAutoConnect(address: String) {
        SysatoLog.verbose(TAG, "remote scanAndAutoConnect $address")
        // 开始扫描
        scanJob = CoroutineScope(Dispatchers.IO).launch {
            val client = FsfServiceClient
            client.startBleScan(
                arrayListOf(address),
                arrayListOf("0000180d-0000-1000-8000-00805f9b34fb"),
                object : ResultCallback {
                    override fun onResult(result: FsfResult) {
                        SysatoLog.verbose(
                            TAG,
                            "scan-result success:${result.success} size: ${
                                (result.data as List<*>?)?.size
                            }"
                        )
                        // Only successful, non-empty results are searched. Results without the
                        // target address leave the scan running.
                        if (result.success && !CollectionUtils.isEmpty(result.data)) {
                            result.data?.find { it.address == address }?.run {
                                // Type is fixed to "hrm" and autoConnect to false.
                                this@RemoteHeartRateChannel.connect("hrm", this.name, address, false)
                                scanJob?.cancel()
                            }
                        }
                    }
                }
            )
        }
    }

    override fun connect(type: String?, name: String?, address: String?, autoConnect: Boolean) {
        LogUtil.logInfo(TAG, "remote connect $name($address)")
        FsfServiceClient.run {
            stopBleScan()
            // Stored before connecting, so disconnect can still target this address when no REMOTE
            // record is cached.
            this@RemoteHeartRateChannel.connectedAddress = address
            this@RemoteHeartRateChannel.connectedName = name
            // A null address still stops the scan and overwrites the stored values, but starts no
            // connection.
            address?.run {
                connectBleGattDevice(this, null)
            }
        }
    }

    override fun disconnect() {
        super.disconnect()
        scanJob?.cancel()
        // The cache's latest REMOTE record wins; the stored address is only the fallback.
        cache.lastMyHeartRateBySource(Source.REMOTE)?.run {
            FsfServiceClient.disconnectBle(address = this.address)
        } ?: run {
            connectedAddress?.run {
                FsfServiceClient.disconnectBle(this)
            }
        }
        // connectedName is kept, but getConnectHRMName hides it while not connected.
        connectedAddress = null
    }

    override fun getConnectHRMName(): String? {
        return if (isConnected()) connectedName else null
    }

    override fun getConnectHRMType(): String? {
        return if(isConnected()) "hrm" else null
    }

    override fun onUserChange() {
        scanJob?.cancel()
        disconnect()
    }

    companion object {
        private const val TAG = "HeartRateChannel"
    }

}
