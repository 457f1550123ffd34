/*
 * Runs a firmware update on one discovered Bluetooth device and reports it as a Flow of
 * BluetoothTaskState. Collecting the flow registers a progress listener and a log listener with
 * the DFU library's listener helper, then configures a DfuServiceInitiator with the zip file and
 * starts DfuService. The progress callbacks emit InProgress fractions and then a single Success or
 * Failure, after which they close the channel. Closing the channel, whether from a terminal
 * callback or from the collector cancelling, unregisters both listeners in awaitClose.
 */
package com.sysato.android.fsf.gateway.bt.ota.dfu

import android.content.Context
import com.sysato.android.fsf.bluetooth.DiscoveredBluetoothDevice
import java.io.File
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import no.nordicsemi.android.dfu.DfuLogListener
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import unnamed.OperationError as BleError
import unnamed.BluetoothTaskState
import unnamed.SysatoLog

class Dfuer {

    companion object {

        /**
         * Builds the "name - address" label that is passed into both DfuAborted and DfuError.
         */
        private val deviceInfo = { dbd: DiscoveredBluetoothDevice ->
            "${dbd.name} - ${dbd.device.address}"
        }

        // Maps the DFU library's numeric log level to the matching log method.
        private fun logDfuMessage(address: String?, level: Int, message: String?) {
            // Levels 1 and 10 both go to verbose, and any level not listed also falls back to
            // verbose, so no library message is dropped.
            when (level) {
                0 -> SysatoLog.d(
                    "Dfuer", "DfuLogListener -> address: $address, message: $message"
                )
                1, 10 -> SysatoLog.v(
                    "Dfuer", "DfuLogListener -> address: $address, message: $message"
                )
                5 -> SysatoLog.i(
                    "Dfuer", "DfuLogListener -> address: $address, message: $message"
                )
                15 -> SysatoLog.w(
                    "Dfuer", "DfuLogListener -> address: $address, message: $message"
                )
                20 -> SysatoLog.e(
                    "Dfuer", "DfuLogListener -> address: $address, message: $message"
                )
                else -> SysatoLog.v(
                    "Dfuer", "DfuLogListener -> address: $address, message: $message"
                )
            }
        }

        /**
         * The callbackFlow body runs once per collector, so each collect registers its own
         * listeners and starts a new update; nothing happens until the flow is collected.
         */
        @OptIn(ExperimentalCoroutinesApi::class)
        fun startDfu(
            context: Context,
            dbd: DiscoveredBluetoothDevice,
            file: File
        ) = callbackFlow<BluetoothTaskState> {

            val progressListener = object : DfuProgressListener {

                override fun onDfuAborted(deviceAddress: String) {
                    SysatoLog.i("Dfuer", "DfuProgressListener#onDfuAborted() called with: deviceAddress = $deviceAddress")
                    // Terminal states use trySendBlocking, which waits for buffer space instead of
                    // failing, so the final result reaches the collector even when many progress
                    // values are still queued.
                    trySendBlocking(
                        BluetoothTaskState.Failure(
                            dbd,
                            BleError.DfuAborted(deviceInfo(dbd)),
                        )
                    )
                    // Closing ends the flow after the last value and triggers the awaitClose block
                    // below, which removes the listeners.
                    close()
                }

                override fun onDfuCompleted(deviceAddress: String) {
                    SysatoLog.i("Dfuer", "DfuProgressListener#onDfuCompleted() called with: deviceAddress = $deviceAddress")
                    trySendBlocking(
                        BluetoothTaskState.Success(dbd)
                    )
                    close()
                }

                override fun onDfuProcessStarted(deviceAddress: String) {
                    SysatoLog.i("Dfuer", "DfuProgressListener#onDfuProcessStarted() called with: deviceAddress = $deviceAddress")
                    // Emits 0 so collectors see the update has begun before the first
                    // onProgressChanged arrives.
                    trySend(
                        BluetoothTaskState.InProgress(
                            dbd,
                            0f,
                        )
                    )
                }

                // This callback and the connection, mode and validation callbacks below only log
                // and emit nothing.
                override fun onDfuProcessStarting(deviceAddress: String) {
                    SysatoLog.i("Dfuer", "DfuProgressListener#onDfuProcessStarting() called with: p0 = $deviceAddress")
                }

                override fun onDeviceConnected(deviceAddress: String) {
                    SysatoLog.i("Dfuer", "DfuProgressListener#onDeviceConnected() called with: deviceAddress = $deviceAddress")
                }

                override fun onDeviceConnecting(deviceAddress: String) {
                    SysatoLog.i("Dfuer", "DfuProgressListener#onDeviceConnecting() called with: deviceAddress = $deviceAddress")
                }

                override fun onDeviceDisconnected(deviceAddress: String) {
                    SysatoLog.i("Dfuer", "DfuProgressListener#onDeviceDisconnected() called with: deviceAddress = $deviceAddress")
                }

                override fun onDeviceDisconnecting(deviceAddress: String?) {
                    SysatoLog.i("Dfuer", "DfuProgressListener#onDeviceDisconnecting() called with: deviceAddress = $deviceAddress")
                }

                override fun onEnablingDfuMode(deviceAddress: String) {
                    SysatoLog.i("Dfuer", "DfuProgressListener#onEnablingDfuMode() called with: deviceAddress = $deviceAddress")

                }

                override fun onError(
                    deviceAddress: String,
                    error: Int,
                    errorType: Int,
                    message: String?
                ) {
                    SysatoLog.e("Dfuer", "DfuProgressListener#onError() called with: deviceAddress = $deviceAddress, error = $error, errorType = $errorType, message = $message")
                    // The library's numeric error and errorType and its message are passed into
                    // DfuError unchanged.
                    trySendBlocking(
                        BluetoothTaskState.Failure(
                            dbd,
                            BleError.DfuError(deviceInfo(dbd), error, errorType, message)
                        )
                    )
                    close()
                }

                override fun onFirmwareValidating(deviceAddress: String) {
                    SysatoLog.i("Dfuer", "DfuProgressListener#onFirmwareValidating() called with: deviceAddress = $deviceAddress")

                }

                override fun onProgressChanged(
                    address: String,
                    percent: Int, speed: Float, avgSpeed: Float,
                    currentPart: Int, partsTotal: Int
                ) {
                    SysatoLog.d(
                        "Dfuer",
                        "DfuProgressListener#onProgressChanged() called with: " +
                                "address = $address, percent = $percent, speed = $speed, " +
                                "avgSpeed = $avgSpeed, currentPart = $currentPart, partsTotal = $partsTotal"
                    )

                    // Converts the percentage to a 0 to 1 fraction, so 45 becomes 0.45f and 100
                    // becomes 1.0f. trySend drops the update if the buffer is full rather than
                    // blocking the library's callback thread.
                    trySend(
                        BluetoothTaskState.InProgress(
                            dbd,
                            percent / 100f
                        )
                    )
                }
            }

            val logListener = DfuLogListener { address, level, message ->
                logDfuMessage(address, level, message)
            }

            // Both listeners are registered before the service is started, so early callbacks such
            // as onDfuProcessStarting are not missed.
            DfuServiceListenerHelper.registerProgressListener(
                context, progressListener
            )
            DfuServiceListenerHelper.registerLogListener(
                context, logListener
            )

            // The target is identified by the device's address. The initiator is built with a 400
            // ms prepare-data-object delay and with keepBond set to false, and the buttonless
            // service option in secure DFU is switched on.
            val initiator = DfuServiceInitiator(dbd.device.address)
                .setDeviceName(dbd.name)
                .setPrepareDataObjectDelay(400L)
                .setKeepBond(false)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)

            initiator.setZip(file.absolutePath)
            // Starting hands the transfer to DfuService; from here on, progress reaches this flow
            // only through the registered listeners.
            initiator.start(context, DfuService::class.java)

            // Suspends the producer until the channel is closed, either by a terminal callback or
            // by cancellation of the collector, and then runs the cleanup.
            awaitClose {
                SysatoLog.i("Dfuer", "dfu callbackFlow was closed, ")
                // runCatching discards any exception thrown while unregistering, so cleanup cannot
                // throw out of the flow's completion.
                runCatching {
                    DfuServiceListenerHelper.unregisterProgressListener(
                        context,
                        progressListener
                    )
                    DfuServiceListenerHelper.unregisterLogListener(context, logListener)
                }
            }
        }
    }
}
