/*
 * Base Android Service that owns one BleConnection for a device passed in the start intent.
 * onCreate builds the connection from the subclass's createManager() and collects its state on
 * scope, stopping the service on any Disconnected state. onStartCommand then launches the
 * suspending connect, and its failure path also ends in stopSelf(). onDestroy closes the
 * connection before the scope.
 */
package com.sysato.android.fsf.bluetooth.le.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import no.nordicsemi.android.ble.BleManager
import unnamed.AppLog
import unnamed.CloseableScope
import unnamed.PeripheralState

abstract class BleService : Service() {

    /**
     * close when [onDestroy]
     */
    protected val scope: CloseableScope by lazy {
        // SupervisorJob keeps one failed child from cancelling the others. Main.immediate runs
        // launched code at once when the caller is already on the main thread.
        CloseableScope(SupervisorJob() + Dispatchers.Main.immediate)
    }

    /**
     * init when [onCreate] done
     */
    private lateinit var connection: BleConnection

    /**
     * Evaluated once, on first access. After onCreate it is connection.state; if read before
     * onCreate, it stays a separate flow fixed at Connecting.
     */
    val state: Flow<PeripheralState> by lazy {
        when {
            ::connection.isInitialized -> connection.state
            else -> MutableStateFlow(PeripheralState.Connecting)
                .asStateFlow()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // BleConnection's onStart registers this collector's Job, so connection.close() also
        // cancels this collection.
        createManager()
            .let { BleConnection(it, shouldAutoConnect()) }
            .also { connection = it }
            .state
            .onEach {
                if (it is PeripheralState.Disconnected) {
                    stopSelf()
                }
            }
            .launchIn(scope)
    }

    override fun onDestroy() {
        super.onDestroy()
        connection.close()
        scope.close()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val data = intent
            ?.getParcelableExtra<DiscoveredBluetoothDevice>("device_data")
        // A missing extra or a null intent ends the service at once without starting a connect.
        if (data == null) {
            AppLog.w(TAG, "onStartCommand - Ble device data is null")
            stopSelf()
        } else {
            AppLog.i(TAG, "onStartCommand - will be connecting device: $data")
            scope.launch {
                try {
                    // The Boolean result is ignored. Connection progress reaches observers through
                    // state, while any exception thrown by the request stops the service.
                    connection.connect(data)
                } catch (exception: Exception) {
                    AppLog.w(TAG, "connect device fail, device: $data")
                    stopSelf()
                }
            }
        }
        // If the process is killed, the system restarts the service and redelivers this intent, so
        // connect runs again with the same device.
        return START_REDELIVER_INTENT
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
    }

    protected open fun shouldAutoConnect() = false

    /**
     * Create a manager to manage this device.
     *
     * @return new ble manager of the device.
     */
    protected abstract fun createManager(): BleManager

    companion object {
        private const val TAG = "BleService"
    }
}
