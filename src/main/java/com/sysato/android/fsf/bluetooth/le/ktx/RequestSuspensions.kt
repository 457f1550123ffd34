package com.sysato.android.fsf.bluetooth.le.ktx

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import no.nordicsemi.android.ble.MtuRequest
import no.nordicsemi.android.ble.ReadRequest
import no.nordicsemi.android.ble.ReadRssiRequest
import no.nordicsemi.android.ble.Request
import no.nordicsemi.android.ble.WriteRequest
import no.nordicsemi.android.ble.exception.BluetoothDisabledException
import no.nordicsemi.android.ble.exception.DeviceDisconnectedException
import no.nordicsemi.android.ble.exception.InvalidRequestException
import no.nordicsemi.android.ble.exception.RequestFailedException
import no.nordicsemi.android.ble.response.ReadResponse
import no.nordicsemi.android.ble.response.WriteResponse

/**
 * Status -100 is Bluetooth disabled and -1 a disconnected device, as in BaseBleManager's callbacks.
 */
private fun failure(request: Request, status: Int): Exception = when (status) {
    -100 -> BluetoothDisabledException()
    -1 -> DeviceDisconnectedException()
    else -> RequestFailedException(request, status)
}

private fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (isActive) resume(value)
}

private fun CancellableContinuation<*>.failIfActive(exception: Exception) {
    if (isActive) resumeWithException(exception)
}

/**
 * Enqueues the MTU request and returns the MTU the device settled on.
 */
suspend fun suspend(request: MtuRequest): Int = suspendCancellableCoroutine { continuation ->
    request.with { _, mtu -> continuation.resumeIfActive(mtu) }
        .fail { _, status -> continuation.failIfActive(failure(request, status)) }
        .invalid { continuation.failIfActive(InvalidRequestException(request)) }
        .enqueue()
}

/**
 * Enqueues the RSSI read and returns the value read.
 */
suspend fun suspend(request: ReadRssiRequest): Int = suspendCancellableCoroutine { continuation ->
    request.with { _, rssi -> continuation.resumeIfActive(rssi) }
        .fail { _, status -> continuation.failIfActive(failure(request, status)) }
        .invalid { continuation.failIfActive(InvalidRequestException(request)) }
        .enqueue()
}

/**
 * Enqueues the write and returns its response once the request is done.
 */
suspend fun suspendForResponse(request: WriteRequest): WriteResponse = suspendCancellableCoroutine { continuation ->
    val response = WriteResponse()
    request.with(response)
        .done { continuation.resumeIfActive(response) }
        .fail { _, status -> continuation.failIfActive(failure(request, status)) }
        .invalid { continuation.failIfActive(InvalidRequestException(request)) }
        .enqueue()
}

/**
 * Enqueues the read and returns its response once the request is done.
 */
suspend fun suspendForResponse(request: ReadRequest): ReadResponse = suspendCancellableCoroutine { continuation ->
    val response = ReadResponse()
    request.with(response)
        .done { continuation.resumeIfActive(response) }
        .fail { _, status -> continuation.failIfActive(failure(request, status)) }
        .invalid { continuation.failIfActive(InvalidRequestException(request)) }
        .enqueue()
}
