/*
 * Maps integer BLE scan failure codes to typed errors. Each nested subclass fixes its own code and
 * readable message. Because the constructor is private, instances come only from the subclasses
 * declared here, and callers normally get one through fromCode.
 */
package unnamed

abstract class BleScanError private constructor(var code: Int, var msg: String) {
    companion object {
        /**
         * Codes 1 to 7 each give a new instance of one subclass. Zero, negatives and anything
         * above 7 give UnknownError, whose code is -1, so the original input code is not kept.
         */
        fun fromCode(code: Int): BleScanError {
            return when (code) {
                1 -> AlreadyStartedError()
                2 -> RegistrationFailedError()
                3 -> InternalError()
                4 -> PowerOptimizedNotSupportedError()
                5 -> OutOfResourcesError()
                6 -> TooFrequentError()
                7 -> BleNotReadyError()
                else -> UnknownError()
            }
        }
    }

    class AlreadyStartedError : BleScanError(
        1,
        "Failed to start scan as BLE scan with the same settings is already started by the app"
    )

    class RegistrationFailedError : BleScanError(
        2,
        "Failed to start scan as app cannot be registered"
    )

    class InternalError : BleScanError(
        3,
        "Failed to start scan due an internal error"
    )

    class PowerOptimizedNotSupportedError : BleScanError(
        4,
        "Failed to start power optimized scan as this feature is not supported"
    )

    class OutOfResourcesError : BleScanError(
        5,
        "Failed to start scan as it is out of hardware resources"
    )

    class TooFrequentError : BleScanError(
        6,
        "Failed to start scan as application tries to scan too frequently"
    )

    class BleNotReadyError : BleScanError(
        7,
        "Ble is not ready, please ensure bluetooth and permissions are on "
    )

    class UnknownError : BleScanError(-1, "Unknown")
}
