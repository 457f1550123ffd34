/*
 * Models status codes reported by GATT operations as a sealed family of types, each pairing a
 * numeric code with a readable message. Callers hand a raw integer to fromStatusCode in the
 * companion, which returns a new instance of the matching subtype. Any integer without a case
 * becomes UndefinedErrorStatus, which keeps the raw value. All subtypes share the same two fields
 * and the toString format, so logging needs nothing beyond the base class.
 */
package unnamed

@Suppress("unused")
sealed class GattStatus(val statusCode: Int, val msg: String) {
    /**
     * Renders both fields, with the code in decimal: fromStatusCode(0x85).toString() gives
     * "statusCode: 133, msg: Undefined GATT error occurred".
     */
    override fun toString(): String = "statusCode: $statusCode, msg: $msg"

    /**
     * Code 0 is the only status whose message reports success; every other subtype describes a
     * failure or an intermediate state.
     */
    class Success : GattStatus(0x00, "Operation completed successfully")

    class InvalidHandle : GattStatus(0x01, "The attribute handle given was not valid on this server")

    class ReadNotPermitted : GattStatus(0x02, "The attribute cannot be read")

    class WriteNotPermitted : GattStatus(0x03, "The attribute cannot be written")

    class InvalidPdu : GattStatus(0x04, "The attribute PDU was invalid")

    class InsufficientAuthentication : GattStatus(
        0x05,
        "The attribute requires authentication before it can be read or written"
    )

    class RequestNotSupported : GattStatus(
        0x06,
        "Attribute server does not support the request received from the client"
    )

    class InvalidOffset : GattStatus(0x07, "Offset specified was past the end of the attribute")

    class InsufficientAuthorization : GattStatus(
        0x08,
        "The attribute requires authorization before it can be read or written"
    )

    class PrepareQueueFull : GattStatus(0x09, "Too many prepare writes have been queued")

    class AttributeNotFound : GattStatus(
        0x0A,
        "No attribute found within the given attribute handle range"
    )

    class AttributeNotLong : GattStatus(
        0x0B,
        "The attribute cannot be read using the ATT_READ_BLOB_REQ PDU"
    )

    class InsufficientEncryptionKeySize : GattStatus(
        0x0C,
        "The Encryption Key Size used for encrypting this link is insufficient"
    )

    class InvalidValueLength : GattStatus(
        0x0D,
        "The attribute value length is invalid for the operation"
    )

    class UnlikelyError : GattStatus(
        0x0E,
        "The attribute request that was requested has encountered an error that was unlikely, and therefore could not be completed as requested"
    )

    class InsufficientEncryption : GattStatus(
        0x0F,
        "The attribute requires encryption before it can be read or written"
    )

    class UnsupportedGroupType : GattStatus(
        0x10,
        "The attribute type is not a supported grouping attribute as defined by a higher layer specification"
    )

    class InsufficientResources : GattStatus(0x11, "Insufficient Resources to complete the request")

    class DatabaseOutOfSync : GattStatus(
        0x12,
        "The server requests the client to rediscover the database"
    )

    class ValueNotAllowed : GattStatus(0x13, "The attribute parameter value was not allowed")

    class NoResources : GattStatus(0x80, "No resources")

    class InternalError : GattStatus(0x81, "An internal error has occurred")

    class WrongState : GattStatus(0x82, "Wrong state")

    class DatabaseFull : GattStatus(0x83, "Database is full")

    class Busy : GattStatus(0x84, "Busy")

    class UndefinedGattError : GattStatus(0x85, "Undefined GATT error occurred")

    class CommandQueued : GattStatus(0x86, "Command has been queued up")

    class IllegalParameter : GattStatus(0x87, "Illegal parameter")

    class OperationPending : GattStatus(0x88, "Operation is pending")

    class AuthorizationFailed : GattStatus(
        0x89,
        "Authorization failed, typically because bonding failed"
    )

    class MoreData : GattStatus(0x8A, "More")

    class InvalidConfiguration : GattStatus(0x8B, "Invalid configuration")

    class ServiceStarted : GattStatus(0x8C, "Service started")

    class NoManInTheMiddleProtection : GattStatus(0x8D, "No Man-in-the-middle protection")

    class NotEncrypted : GattStatus(0x8E, "Not encrypted")

    class CongestedL2cap : GattStatus(0x8F, "Command is sent but L2CAP channel is congested")

    class CccdError : GattStatus(
        0xFD,
        "Client Characteristic Configuration Descriptor error"
    )

    class ProcedureInProgress : GattStatus(0xFE, "Procedure in progress")

    class ValueOutOfRange : GattStatus(0xFF, "Value out of range")

    class L2capCancelled : GattStatus(0x100, "L2CAP connection cancelled")

    class ClientRegistrationFailed : GattStatus(
        0x101,
        "Failure to register client when trying to connect. Probably because the max (30) of clients has been reached." +
            "The most likely fix is to make sure you always call close() after a disconnect happens."
    )

    /**
     * This subtype has its own fixed code, 0xFFFF, which fromStatusCode maps to it directly, so it
     * never comes from the else branch.
     */
    class UnknownStatus : GattStatus(0xFFFF, "Used when status code is not defined in the object")

    /**
     * The only subtype that takes its code as a parameter, so it can hold any integer, including
     * negative ones; for example 0x14 becomes statusCode 20 with the message "Undefined error
     * status(20)".
     */
    class UndefinedErrorStatus(statusCode: Int) :
        GattStatus(statusCode, "Undefined error status($statusCode)")

    companion object StatusFactory {
        // Each call builds a fresh object, so no instance is shared between callers.
        @Suppress("MagicNumber")
        fun fromStatusCode(statusCode: Int): GattStatus {
            // Hex case in the literals makes no difference, because 0x0a and 0x0A are the same
            // Int. Every named subtype except UndefinedErrorStatus has exactly one case here. Any
            // value that is not listed, such as 0x14 through 0x7F or 0x90 through 0xFC, falls
            // through to UndefinedErrorStatus.
            return when (statusCode) {
                // Checked first, though order does not matter here: every case is a distinct
                // constant.
                0xffff -> GattStatus.UnknownStatus()
                0x00 -> GattStatus.Success()
                0x01 -> GattStatus.InvalidHandle()
                0x02 -> GattStatus.ReadNotPermitted()
                0x03 -> GattStatus.WriteNotPermitted()
                0x04 -> GattStatus.InvalidPdu()
                0x05 -> GattStatus.InsufficientAuthentication()
                0x06 -> GattStatus.RequestNotSupported()
                0x07 -> GattStatus.InvalidOffset()
                0x08 -> GattStatus.InsufficientAuthorization()
                0x09 -> GattStatus.PrepareQueueFull()
                0x0a -> GattStatus.AttributeNotFound()
                0x0b -> GattStatus.AttributeNotLong()
                0x0c -> GattStatus.InsufficientEncryptionKeySize()
                0x0d -> GattStatus.InvalidValueLength()
                0x0e -> GattStatus.UnlikelyError()
                0x0f -> GattStatus.InsufficientEncryption()
                0x10 -> GattStatus.UnsupportedGroupType()
                0x11 -> GattStatus.InsufficientResources()
                0x12 -> GattStatus.DatabaseOutOfSync()
                0x13 -> GattStatus.ValueNotAllowed()
                0x80 -> GattStatus.NoResources()
                0x81 -> GattStatus.InternalError()
                0x82 -> GattStatus.WrongState()
                0x83 -> GattStatus.DatabaseFull()
                0x84 -> GattStatus.Busy()
                0x85 -> GattStatus.UndefinedGattError()
                0x86 -> GattStatus.CommandQueued()
                0x87 -> GattStatus.IllegalParameter()
                0x88 -> GattStatus.OperationPending()
                0x89 -> GattStatus.AuthorizationFailed()
                0x8A -> GattStatus.MoreData()
                0x8B -> GattStatus.InvalidConfiguration()
                0x8C -> GattStatus.ServiceStarted()
                0x8D -> GattStatus.NoManInTheMiddleProtection()
                0x8E -> GattStatus.NotEncrypted()
                0x8F -> GattStatus.CongestedL2cap()
                0xFD -> GattStatus.CccdError()
                0xFE -> GattStatus.ProcedureInProgress()
                0xFF -> GattStatus.ValueOutOfRange()
                0x100 -> GattStatus.L2capCancelled()
                0x101 -> GattStatus.ClientRegistrationFailed()
                else -> GattStatus.UndefinedErrorStatus(statusCode)
            }
        }
    }
}
