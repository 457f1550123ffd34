package com.sysato.android.fsf.gateway.bt

import java.util.concurrent.CancellationException

/**
 * Cancellation used to terminate a continuous BLE scan.
 */
class ContinuousBleScanException : CancellationException("Continuous ble scanned")
