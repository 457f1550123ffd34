/*
 * Converts exceptions into display text: a RequestFailedException's status goes through
 * gattDeviceStatusToErrorMessage, and any other exception gives its message or a fixed fallback.
 */
package unnamed

import no.nordicsemi.android.ble.exception.RequestFailedException

fun Exception.toMessage(requestConnection: Boolean): String {
  if (this is RequestFailedException) {
    return gattDeviceStatusToErrorMessage(this.status, requestConnection)
  } else {
    return this.message ?: "NULL Exception Message"
  }
}

fun gattDeviceStatusToErrorMessage(status: Int, requestConnection: Boolean): String =
  when (status) {
    -100 -> "The bluetooth is disabled"
    -1 -> "The device is disconnected"
    -2 -> "The device does not have required services"
    -3 -> "The device service attribute is null"
    -4 -> "The request failure"
    -5 -> "The connection timeout"
    -6 -> "The write request data validate failure"
    -7 -> "The request was cancelled"
    else -> if (requestConnection) {
      // Codes without a fixed text are decoded as HCI status for connection requests, otherwise as
      // GATT status.
      HciStatus.fromStatusCode(status).toString()
    } else {
      GattStatus.fromStatusCode(status).toString()
    }
  }
