/*
 * Wraps a Nordic BleManager so that one device connection can be started, observed and torn down.
 * A ConnectionObserver set in init turns the manager's callbacks into PeripheralState values in a
 * state flow. Collecting that flow registers the collector's Job so that close() can cancel it.
 * connect() enqueues a connect request whose outcome reaches a ConnectCallback, and the suspending
 * overload bridges that callback to a coroutine through ContinuationCallback. A failed connect
 * always closes the manager via close(), and a disconnect does so by default.
 */
package com.sysato.android.fsf.bluetooth.le.service

import android.bluetooth.BluetoothDevice
import android.os.SystemClock
import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.job
import kotlinx.coroutines.suspendCancellableCoroutine
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.exception.BluetoothDisabledException
import no.nordicsemi.android.ble.exception.DeviceDisconnectedException
import no.nordicsemi.android.ble.exception.InvalidRequestException
import no.nordicsemi.android.ble.exception.RequestFailedException
import no.nordicsemi.android.ble.observer.ConnectionObserver
import unnamed.AppLog
import unnamed.ConnectCallback
import unnamed.gattDeviceStatusToErrorMessage
import unnamed.PeripheralState
import unnamed.logE

/**
 * 蓝牙连接类, 封装连接断开逻辑
 *
 * 将 Nordic Android BLE Library 组合为单位
 *
 * @see [no.nordicsemi.android.ble.BleManager]
 */
class BleConnection(
    private val manager: BleManager,
    private val shouldAutoConnect: Boolean = false,
    private val closeIfDisconnected: Boolean = true
) {

    /**
     * Each collector of state adds its own Job here when it starts. The lookup sits in runCatching
     * because coroutineContext.job throws when the collecting context has no Job, and then nothing
     * is recorded. Entries are only added, never removed, so a collector that already finished
     * stays listed and its later cancel does nothing.
     */
    private val connectJobs = mutableListOf<Job>()

    /**
     * Starts as Connecting, so a collector that subscribes before any observer callback sees
     * Connecting first.
     */
    private val stateFlow: MutableStateFlow<PeripheralState> =
        MutableStateFlow(PeripheralState.Connecting)

    /**
     * @see [PeripheralState]
     */
    val state: Flow<PeripheralState> = stateFlow
        .asStateFlow()
        .onStart { runCatching { coroutineContext.job }.onSuccess { connectJobs.add(it) } }

    init {
        // Each callback writes one PeripheralState to stateFlow. StateFlow keeps only the latest
        // value and drops equal repeats: onDeviceConnecting followed by onDeviceConnected both set
        // Connecting, and collectors see it once.
        manager.setConnectionObserver(object :
            ConnectionObserver {
            // The link is up, but Connected is only published from onDeviceReady, after the
            // manager finishes its setup, so state stays Connecting here.
            override fun onDeviceConnected(device: BluetoothDevice) {
                AppLog.i(TAG, "onDeviceConnected() - device = $device")
                PeripheralState.Connecting
                    .also { stateFlow.value = it }
            }

            override fun onDeviceConnecting(device: BluetoothDevice) {
                AppLog.i(TAG, "onDeviceConnecting() - device = $device")
                PeripheralState.Connecting
                    .also { stateFlow.value = it }
            }

            override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
                PeripheralState.Disconnected(reason = PeripheralState.DisconnectReason.fromReasonCode(reason))
                    .also {
                        AppLog.e(
                            TAG,
                            "onDeviceDisconnected() - reason = ${it.reason.msg}, device = $device"
                        )
                    }
                    .also { stateFlow.value = it }
                // With closeIfDisconnected true (the default), close() runs here, which also
                // cancels every registered collector shortly after Disconnected is set. With
                // false, the manager stays open.
                when (closeIfDisconnected) {
                    true -> close()
                    else -> {}
                }
            }

            override fun onDeviceDisconnecting(device: BluetoothDevice) {
                AppLog.i(TAG, "onDeviceDisconnecting() - device = $device")
                PeripheralState.Disconnecting
                    .also { stateFlow.value = it }
            }

            override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
                PeripheralState.Disconnected(reason = PeripheralState.DisconnectReason.fromReasonCode(reason))
                    .also {
                        AppLog.e(
                            TAG,
                            "onDeviceFailedToConnect() - reason = ${it.reason.msg}, device = $device"
                        )
                    }
                    .also { stateFlow.value = it }
                // Unlike onDeviceDisconnected, this path closes whatever closeIfDisconnected is
                // set to.
                close()
            }

            override fun onDeviceReady(device: BluetoothDevice) {
                AppLog.i(TAG, "onDeviceReady() - device = $device")
                PeripheralState.Connected
                    .also { stateFlow.value = it }
            }
        })
    }

    /**
     * 关闭连接
     */
    fun close() {
        // Each step is in its own runCatching, so a throwing disconnect or close still lets the
        // later steps run. The order is: enqueue the disconnect, close the manager, then cancel
        // the collectors.
        manager
            .runCatching { disconnect().enqueue() }
        manager
            .runCatching { close() }
        runCatching {
            // Blocks the calling thread for 100 ms before cancelling collectors, so they keep
            // running briefly after the state that was set just before close(), such as
            // Disconnected.
            SystemClock.sleep(100)
            connectJobs
                .forEach { it.cancel() }
        }
    }

    /**
     * 连接蓝牙设备
     */
    fun connect(
        device: DiscoveredBluetoothDevice,
        callback: ConnectCallback,
    ) {
        // retry(3, 150) makes the library retry a failed connection attempt up to 3 times, 150 ms
        // apart, before fail runs. useAutoConnect passes the constructor flag through.
        val request = manager
            .connect(device.device)
            .retry(3, 150)
            .useAutoConnect(shouldAutoConnect)
        request
            .before { bluetoothDevice ->
                AppLog.i(
                    TAG,
                    "connect device[${bluetoothDevice.name}-${bluetoothDevice.address}] start"
                )
            }
            .invalid {
                logE(TAG, "connect request invalidation")
                // invalid fires when the request cannot be run at all. The callback then receives
                // an InvalidRequestException wrapping this same request.
                callback.onFailed(device.device, InvalidRequestException(request))
            }
            .fail { bluetoothDevice, status ->
                logE(
                    TAG,
                    "connect device[${bluetoothDevice.name}-${bluetoothDevice.address}] fail, status: ${
                        gattDeviceStatusToErrorMessage(
                            status,
                            true
                        )
                    }"
                )
                // -100: Bluetooth disabled, -1: device disconnected
                when (status) {
                    -100 -> BluetoothDisabledException()
                    -1 -> DeviceDisconnectedException()
                    else -> RequestFailedException(request, status)
                }
                    .also { callback.onFailed(device.device, exception = it) }
            }
            .done { bluetoothDevice ->
                AppLog.i(
                    TAG,
                    "connect device[${bluetoothDevice.name}-${bluetoothDevice.address}] done"
                )
                // done fires once the manager reports the connect request complete. The suspending
                // overload turns this into a true result.
                callback.onSuccess(device.device)
            }
            .enqueue()
    }

    /**
     * Suspends until the connect request finishes. It returns true on done; otherwise it throws
     * the exception the callback received, which is one of the four listed types.
     */
    @Throws(
        BluetoothDisabledException::class,
        DeviceDisconnectedException::class,
        RequestFailedException::class,
        InvalidRequestException::class
    )
    suspend fun connect(device: DiscoveredBluetoothDevice): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val connectCallback = ContinuationCallback(continuation)
            connect(device, connectCallback)

            continuation.invokeOnCancellation {

            }
        }
    }

    /**
     * Adapts ConnectCallback to a continuation. The isActive checks keep it from resuming more
     * than once or after the waiting coroutine was cancelled, since resuming twice would throw.
     */
    private class ContinuationCallback(private val continuation: CancellableContinuation<Boolean>) :
        ConnectCallback {

        override fun onFailed(
            device: BluetoothDevice?,
            exception: Exception,
        ) {
            if (continuation.isActive) {
                continuation.resumeWithException(exception)
            }
        }

        override fun onSuccess(device: BluetoothDevice) {
            if (continuation.isActive) {
                continuation.resume(true)
            }
        }
    }

    companion object {
        private const val TAG = "BleConnection"
    }
}
