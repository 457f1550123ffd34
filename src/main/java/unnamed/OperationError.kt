/*
 * Defines a closed set of failure results for Ble device operations, each carrying a business
 * code, a service code and a message. Each subclass fixes its own bizCode and builds msg from its
 * constructor arguments, so callers only pass context such as device info, addresses or a
 * lower-level code. Where no lower-level code is given, serviceCode is 1.shl(31), which wraps to
 * Int.MIN_VALUE (-2147483648) in Kotlin's 32-bit Int. toString turns any instance into a JSON
 * string of the three shared fields.
 */
package unnamed

import android.annotation.SuppressLint

import org.json.JSONObject

import java.io.File

sealed class OperationError(
    val bizCode: Int,
    val serviceCode: Int,
    val msg: String
) {
    companion object

    /**
     * The only subclass with zero codes and an empty message; its optional data is kept as a
     * property but never reaches toString.
     */
    @SuppressLint("Range")
    class DataError(val data: String? = null) : OperationError(0, 0, "")
    class UnsupportedDevice(deviceInfo: String) :
        OperationError(-1020000, 1.shl(31), "Not supported device: $deviceInfo")

    /**
     * Uses a fixed service code of -100 rather than 1.shl(31).
     */
    class BluetoothDisabled : OperationError(-1020001, -100, "Bluetooth disabled")
    /**
     * Service code is fixed at -1.
     */
    class DeviceDisconnected(deviceInfo: String) :
        OperationError(-1020002, -1, "Device disconnected; deviceInfo: $deviceInfo")

    /**
     * Shares its message format with ServiceFailure; the two differ only in bizCode (-1020003
     * here, -1020004 there), and serviceCode is passed through from the caller.
     */
    class ServiceError(serviceCode: Int, deviceInfo: String, serviceMsg: String) : OperationError(
        -1020003,
        serviceCode,
        "errorInfo: $serviceMsg; deviceInfo: $deviceInfo"
    )

    class ServiceFailure(serviceCode: Int, deviceInfo: String, serviceMsg: String) : OperationError(
        -1020004,
        serviceCode,
        "errorInfo: $serviceMsg; deviceInfo: $deviceInfo"
    )

    class InvalidRequest(deviceInfo: String) : OperationError(
        -1020005,
        1.shl(31),
        "The Ble request invalidated; deviceInfo: $deviceInfo"
    )

    class DeviceNotFound(targetAddress: String) : OperationError(
        -1020006,
        1.shl(31),
        "The Ble device not found; target address: $targetAddress"
    )

    /**
     * Like DeviceNotFound, for a notification asked of an address that has none to offer.
     */
    class NotificationUnavailable(targetAddress: String) : OperationError(
        -1020009,
        1.shl(31),
        "The Ble notification unavailable; target address: $targetAddress"
    )

    /**
     * The service and characteristic UUIDs are only interpolated into msg.
     */
    class ServiceNotSupported(
        deviceInfo: String,
        serviceUuid: String,
        characteristicUuid: String
    ) : OperationError(
        -1020007,
        1.shl(31),
        "The Ble device not supported the service(serviceUuid=$serviceUuid, characteristicUuid=$characteristicUuid);deviceInfo: $deviceInfo"
    )

    /**
     * The caller supplies serviceCode, and serverMsg is appended after the device info.
     */
    class BindFailed(serviceCode: Int, deviceInfo: String, serverMsg: String) : OperationError(
        -1020008,
        serviceCode,
        "The Ble bind to server fail; deviceInfo: $deviceInfo, serviceMsg: $serverMsg"
    )

    /**
     * Update and DFU failures use codes from -1020100 upward, apart from the -10200xx connection
     * codes.
     */
    class OtaNotSupported(deviceInfo: String) :
        OperationError(-1020100, 1.shl(31), "The Ble device not supported ota. deviceInfo: $deviceInfo")

    class OtaModeNotFound(deviceInfo: String) :
        OperationError(-1020101, 1.shl(31), "The Ble device of ota mode not found . deviceInfo: $deviceInfo")

    class DfuAborted(deviceInfo: String) :
        OperationError(-1020102, 1.shl(31), "The Ble device dfu is aborted. deviceInfo: $deviceInfo")

    /**
     * serviceType appears only in msg, and a null serviceMsg is rendered as the text null by the
     * string template.
     */
    class DfuError(deviceInfo: String, serviceCode: Int, serviceType: Int, serviceMsg: String?) :
        OperationError(
            -1020103,
            serviceCode,
            "The Ble device dfu error. deviceInfo: $deviceInfo, type: $serviceType, msg: $serviceMsg"
        )

    class RestartTimeout(deviceInfo: String) :
        OperationError(-1020104, 1.shl(31), "Wait ble device restart timeout. deviceInfo: $deviceInfo")

    class LowBattery(deviceInfo: String) :
        OperationError(
            -1020105,
            1.shl(31),
            "Device battery power is low, please charge it immediately. deviceInfo: $deviceInfo"
        )

    class OtaFileError(deviceInfo: String, file: File, errorMsg: String) :
        OperationError(
            -1020106,
            1.shl(31),
            "Device ota file error, file: $file, errorMsg: $errorMsg. deviceInfo: $deviceInfo"
        )

    /**
     * Both versions are only interpolated into msg; this class performs no version comparison.
     */
    class OtaDowngrade(deviceInfo: String, curVer: String, updateVer: String) : OperationError(
        -1020107,
        1.shl(31),
        "Device ota don't downgrade, curVer: $curVer, updateVer: $updateVer. deviceInfo: $deviceInfo"
    )

    /**
     * The given message becomes msg unchanged, with no prefix.
     */
    class PlainError(message: String) : OperationError(-1020997, 1.shl(31), message)
    class TaskTimeout(message: String) :
        OperationError(-1020998, 1.shl(31), "Task timeout: $message")

    /**
     * Only the exception's message is kept, so a null message yields "Occur exception: null".
     */
    class ThrowableError(throwable: Throwable) :
        OperationError(-1020999, 1.shl(31), "Occur exception: ${throwable.message}")

    /**
     * Builds a new JSONObject on each call, so subclass-only data such as DataError.data is
     * dropped; for BluetoothDisabled the result holds bizCode -1020001, serviceCode -100 and msg
     * "Bluetooth disabled".
     */
    override fun toString(): String = JSONObject().let {
        it.put("bizCode", bizCode)
        it.put("serviceCode", serviceCode)
        it.put("msg", msg)
        it.toString()
    }
}
