/*
 * Maps numeric HCI status codes to a closed set of typed results, each carrying its code and a
 * readable message. Callers pass a raw code to Factory.fromStatusCode, whose when expression
 * builds a new instance of the matching subclass. When no branch matches, it returns
 * UndefinedStatusCode wrapping the raw value. Each named subclass fixes its code and message in
 * its constructor call, so the subclass alone identifies the code, and toString prints both.
 * Because the class is sealed, a when over HciStatus can be exhaustive, and adding a status means
 * adding both a declaration and its branch in fromStatusCode.
 */
package unnamed

/**
 * statusCode and msg are set once per subclass and never change. The class does not override
 * equals, so two instances with the same code compare unequal under ==, and callers tell statuses
 * apart by type with is or by comparing statusCode.
 */
sealed class HciStatus(val statusCode: Int, val msg: String) {
    /**
     * Zero is the only code mapped to Success, and fromStatusCode(0) returns a new Success whose
     * statusCode is 0.
     */
    class Success : HciStatus(0x0, "Command was successful")
    /**
     * Codes 0x01 through 0x2A run without gaps, and each declaration from here lines up, in the
     * same order, with one branch of fromStatusCode.
     */
    class UnknownCommand: HciStatus(0x01, "The controller does not understand the HCI Command Packet OpCode that the Host sent")
    class UnknownConnection: HciStatus(0x02, "The connection identifier used is unknown")
    class HardwareFailure: HciStatus(0x03, "A hardware failure has occurred")
    class PageTimeout: HciStatus(0x04, "a page timed out because of the Page Timeout configuration parameter")
    /**
     * AuthenticationFailed and MissingKey both cover pairing failures and differ only by code and
     * message, so a handler that wants both must check both types.
     */
    class AuthenticationFailed: HciStatus(0x05, "Pairing or authentication failed due to incorrect results in the pairing or authentication procedure. This could be due to an incorrect PIN or Link Key.")
    class MissingKey: HciStatus(0x06, "Pairing failed because of a missing PIN, or authentication failed because of a missing Key")
    class OutOfMemory: HciStatus(0x07, "The Controller has run out of memory to store new parameters")
    class SupervisionTimeout: HciStatus(0x08, "The link supervision timeout has expired for a given connection")
    class ConnectionLimit: HciStatus(0x09, "The Controller is already at its limit of the number of connections it can support")
    class SyncConnectionLimit: HciStatus(0x0A, "The Controller has reached the limit to the number of synchronous connections that can be achieved to a device")
    class DuplicateConnection: HciStatus(0x0B, "A connection to this device already exists and multiple connections to the same device are not permitted")
    class CommandNotAllowed: HciStatus(0x0C, "The command requested cannot be executed because the Controller is in a state where it cannot process this command at this time")
    class ResourcesRejected: HciStatus(0x0D, "A connection was rejected due to limited resources")
    class SecurityRejected: HciStatus(0x0E, "A connection was rejected due to security requirements not being fulfilled, like authentication or pairing")
    class AddressRejected: HciStatus(0x0F, "connection was rejected because this device does not accept the BD_ADDR")
    class AcceptTimeout: HciStatus(0x10, "The Connection Accept Timeout has been exceeded for this connection attempt")
    class UnsupportedFeature: HciStatus(0x11, "A feature or parameter value in the HCI command is not supported")
    class InvalidParameter: HciStatus(0x12, "At least one of the HCI command parameters is invalid")
    class RemoteUserTerminated: HciStatus(0x13, "The user on the remote device terminated the connection")
    class RemoteLowResources: HciStatus(0x14, "The remote device terminated the connection because of low resources")
    class RemotePowerOff: HciStatus(0x15, "The remote device terminated the connection because the device is about to power off")
    class LocalTerminated: HciStatus(0x16, "The local device terminated the connection")
    class PairingTooSoon: HciStatus(0x17, "The Controller is disallowing an authentication or pairing procedure because too little time has elapsed since the last authentication or pairing attempt failed")
    class PairingNotAllowed: HciStatus(0x18, "The device does not allow pairing")
    class UnknownLmpOpCode: HciStatus(0x19, "The Controller has received an unknown LMP OpCode")
    class UnsupportedRemoteFeature: HciStatus(0x1A, "The remote device does not support the feature associated with the issued command or LMP PDU")
    class ScoOffsetRejected: HciStatus(0x1B, "The offset requested in the LMP_SCO_link_req PDU has been rejected")
    class ScoIntervalRejected: HciStatus(0x1C, "The interval requested in the LMP_SCO_link_req PDU has been rejected")
    class ScoAirModeRejected: HciStatus(0x1D, "The air mode requested in the LMP_SCO_link_req PDU has been rejected")
    class InvalidLmpParameters: HciStatus(0x1E, "Some LMP PDU / LL Control PDU parameters were invalid")
    class UnspecifiedError: HciStatus(0x1F, "No other error code specified is appropriate to use")
    class UnsupportedLmpParameter: HciStatus(0x20, "An LMP PDU or an LL Control PDU contains at least one parameter value that is not supported by the Controller at this time")
    class RoleChangeNotAllowed: HciStatus(0x21, "a Controller will not allow a role change at this time")
    class LmpResponseTimeout: HciStatus(0x22, "An LMP transaction failed to respond within the LMP response timeout or an LL transaction failed to respond within the LL response timeout")
    class TransactionCollision: HciStatus(0x23, "An LMP transaction or LL procedure has collided with the same transaction or procedure that is already in progress")
    class DisallowedLmpOpCode: HciStatus(0x24, "A Controller sent an LMP PDU with an OpCode that was not allowed")
    class EncryptionModeNotAcceptable: HciStatus(0x25, "The requested encryption mode is not acceptable at this time")
    class FixedUnitKey: HciStatus(0x26, "A link key cannot be changed because a fixed unit key is being used")
    class QosNotSupported: HciStatus(0x27, "The requested Quality of Service is not supported")
    class InstantPassed: HciStatus(0x28, "An LMP PDU or LL PDU that includes an instant cannot be performed because the instant when this would have occurred has passed")
    class UnitKeyUnsupported: HciStatus(0x29, "It was not possible to pair as a unit key was requested and it is not supported")
    class CollidingTransaction: HciStatus(0x2A, "An LMP transaction or LL Procedure was started that collides with an ongoing transaction")
    /**
     * Not tied to one code: fromStatusCode builds it only in its else branch, keeping the raw
     * value. The message interpolates that value in decimal, so the unlisted 0x2B yields
     * statusCode 43 and msg "Undefined error status(43)". Constructing it directly with a listed
     * code is also possible and gives a second class for that code.
     */
    class UndefinedStatusCode(statusCode: Int) : HciStatus(statusCode, "Undefined error status($statusCode)")

    /**
     * Resumes at 0x2C; 0x2B has no subclass of its own and falls through to UndefinedStatusCode.
     */
    class QosUnacceptableParams: HciStatus(0x2C, "The specified quality of service parameters could not be accepted at this time, but other parameters may be acceptable")
    class QosRejected: HciStatus(0x2D, "he specified quality of service parameters cannot be accepted and QoS negotiation should be terminated")
    class ChannelAssessmentUnsupported: HciStatus(0x2E, "The Controller cannot perform channel assessment because it is not supported")
    class EncryptedLinkRequired: HciStatus(0x2F, "The HCI command or LMP PDU sent is only possible on an encrypted link")
    class ParameterOutOfRange: HciStatus(0x30, "A parameter value requested is outside the mandatory range of parameters for the given HCI command or LMP PDU and the recipient does not accept that value")
    /**
     * Code 0x31 is skipped before this entry, so fromStatusCode(0x31) produces UndefinedStatusCode
     * with statusCode 49.
     */
    class RoleSwitchPending: HciStatus(0x32, "A Role Switch is pending. This can be used when an HCI command or LMP PDU cannot be accepted because of a pending role switch. This can also be used to notify a peer device about a pending role switch")
    /**
     * Code 0x33 is skipped as well and maps to UndefinedStatusCode with statusCode 51.
     */
    class ReservedSlotViolation: HciStatus(0x34, "The current Synchronous negotiation was terminated with the negotiation state set to Reserved Slot Violation")
    class RoleSwitchFailed: HciStatus(0x35, "A role switch was attempted but it failed and the original piconet structure is restored")
    class EirTooLarge: HciStatus(0x36, "The extended inquiry response, with the requested requirements for FEC, is too large to fit in any of the packet types supported by the Controller")
    class IoCapabilityRejected: HciStatus(0x37, "The IO capabilities request or response was rejected because the sending Host does not support Secure Simple Pairing even though the receiving Link Manager does")
    class HostBusyPairing: HciStatus(0x38, "The Host is busy with another pairing operation and unable to support the requested pairing. The receiving device should retry pairing again later")
    class ChannelSelectionFailed: HciStatus(0x39, "The Controller could not calculate an appropriate value for the Channel selection operation")
    class ControllerBusy: HciStatus(0x3A, "The Controller was busy and unable to process the request")
    class UnacceptableConnectionParams: HciStatus(0x3B, "The remote device either terminated the connection or rejected a request because of one or more unacceptable connection parameters")
    class AdvertisingCompleted: HciStatus(0x3C, "Advertising for a fixed duration completed or, for directed advertising, that advertising completed without a connection being created")
    class MicFailure: HciStatus(0x3D, "The connection was terminated because the Message Integrity Check (MIC) failed on a received packet")
    class ConnectionEstablishFailed: HciStatus(0x3E, "The LL initiated a connection but the connection has failed to be established")
    class Amp80211ConnectFailed: HciStatus(0x3F, "The MAC of the 802.11 AMP was requested to connect to a peer, but the connection failed")
    class ClockAdjustmentRejected: HciStatus(0x40, "The master, at this time, is unable to make a coarse adjustment to the piconet clock, using the supplied parameters. Instead the master will attempt to move the clock using clock dragging")
    class Type0SubmapUndefined: HciStatus(0x41, "The LMP PDU is rejected because the Type 0 submap is not currently defined")
    class UnknownAdvertisingHandle: HciStatus(0x42, "A command was sent from the Host that should identify an Advertising or Sync handle, but the Advertising or Sync handle does not exist")
    /**
     * OperationCountReached and PendingRequestCanceled describe completions rather than failures,
     * yet they are separate classes from Success, so a check for Success alone treats them as
     * non-success.
     */
    class OperationCountReached: HciStatus(0x43, "The number of operations requested has been reached and has indicated the completion of the activity (e.g., advertising or scanning)")
    class PendingRequestCanceled: HciStatus(0x44, "A request to the Controller issued by the Host and still pending was successfully canceled")
    class PacketLengthExceeded: HciStatus(0x45, "An attempt was made to send or receive a packet that exceeds the maximum allowed packet length")
    /**
     * Lies outside the contiguous ranges above; its message is a fixed literal showing the code in
     * hexadecimal, unlike the decimal form that UndefinedStatusCode builds.
     */
    class UnknownError85: HciStatus(0x85, "Error(0x85)")
    /**
     * 0x101 is 257, larger than any one-byte value, so this entry is reached only when the caller
     * passes an Int above 255.
     */
    class ClientRegistrationFailed: HciStatus(0x101, "Failure to register client when trying to connect. Probably because the max (30) of clients has been reached."
    + "The most likely fix is to make sure you always call close() after a disconnect happens")
    /**
     * 0xFF (255) has its own class and branch, so it never reaches UndefinedStatusCode.
     */
    class UndefinedError : HciStatus(0xFF, "An undefined error occurred")
    /**
     * 0xFFFF (65535) is mapped to this class like any other listed code; fromStatusCode never
     * picks it for unknown codes, which go to UndefinedStatusCode instead.
     */
    class UndefinedStatus : HciStatus(0xFFFF, "Used when status code is not defined in the class")

    /**
     * Return pretty representation for status code.
     */
    override fun toString(): String {
        // The code is interpolated as a decimal Int, so RemoteUserTerminated prints "statusCode:
        // 19, msg: The user on the remote device terminated the connection".
        return "statusCode: $statusCode, msg: $msg"
    }

    /**
     * Named Factory, so the method is reachable both as HciStatus.fromStatusCode and as
     * HciStatus.Factory.fromStatusCode.
     */
    companion object Factory {
        /**
         * Accepts any Int, negative values included, with no range check, and every call allocates
         * a new object because each branch invokes a constructor.
         */
        fun fromStatusCode(statusCode: Int): HciStatus {
            // Each listed code appears once, so branch order does not affect the result. For each
            // subclass except UndefinedStatusCode, passing its statusCode back in returns an
            // instance of that same subclass.
            return when(statusCode) {
                0x0 -> Success()
                0x01 -> UnknownCommand()
                0x02 -> UnknownConnection()
                0x03 -> HardwareFailure()
                0x04 -> PageTimeout()
                0x05 -> AuthenticationFailed()
                0x06 -> MissingKey()
                0x07 -> OutOfMemory()
                0x08 -> SupervisionTimeout()
                0x09 -> ConnectionLimit()
                0x0A -> SyncConnectionLimit()
                0x0B -> DuplicateConnection()
                0x0C -> CommandNotAllowed()
                0x0D -> ResourcesRejected()
                0x0E -> SecurityRejected()
                0x0F -> AddressRejected()
                0x10 -> AcceptTimeout()
                0x11 -> UnsupportedFeature()
                0x12 -> InvalidParameter()
                0x13 -> RemoteUserTerminated()
                0x14 -> RemoteLowResources()
                0x15 -> RemotePowerOff()
                0x16 -> LocalTerminated()
                0x17 -> PairingTooSoon()
                0x18 -> PairingNotAllowed()
                0x19 -> UnknownLmpOpCode()
                0x1A -> UnsupportedRemoteFeature()
                0x1B -> ScoOffsetRejected()
                0x1C -> ScoIntervalRejected()
                0x1D -> ScoAirModeRejected()
                0x1E -> InvalidLmpParameters()
                0x1F -> UnspecifiedError()
                0x20 -> UnsupportedLmpParameter()
                0x21 -> RoleChangeNotAllowed()
                0x22 -> LmpResponseTimeout()
                0x23 -> TransactionCollision()
                0x24 -> DisallowedLmpOpCode()
                0x25 -> EncryptionModeNotAcceptable()
                0x26 -> FixedUnitKey()
                0x27 -> QosNotSupported()
                0x28 -> InstantPassed()
                0x29 -> UnitKeyUnsupported()
                // 0x2A ends the unbroken run; the next branch jumps to 0x2C.
                0x2A -> CollidingTransaction()
                0x2C -> QosUnacceptableParams()
                0x2D -> QosRejected()
                0x2E -> ChannelAssessmentUnsupported()
                0x2F -> EncryptedLinkRequired()
                0x30 -> ParameterOutOfRange()
                // 0x31 and 0x33 have no branch on either side of this entry and fall through to
                // else.
                0x32 -> RoleSwitchPending()
                0x34 -> ReservedSlotViolation()
                0x35 -> RoleSwitchFailed()
                0x36 -> EirTooLarge()
                0x37 -> IoCapabilityRejected()
                0x38 -> HostBusyPairing()
                0x39 -> ChannelSelectionFailed()
                0x3A -> ControllerBusy()
                0x3B -> UnacceptableConnectionParams()
                0x3C -> AdvertisingCompleted()
                0x3D -> MicFailure()
                0x3E -> ConnectionEstablishFailed()
                0x3F -> Amp80211ConnectFailed()
                0x40 -> ClockAdjustmentRejected()
                0x41 -> Type0SubmapUndefined()
                0x42 -> UnknownAdvertisingHandle()
                0x43 -> OperationCountReached()
                0x44 -> PendingRequestCanceled()
                0x45 -> PacketLengthExceeded()
                // The branches from here leave the one-byte sequence and must stay in step with
                // the declarations at the end of the subclass list.
                0x85 -> UnknownError85()
                0x101 -> ClientRegistrationFailed()
                0xFF -> UndefinedError()
                // Any code left unmatched after this branch, such as -1 or 0x46, goes to else and
                // becomes UndefinedStatusCode with that value.
                0xFFFF -> UndefinedStatus()
                else -> { UndefinedStatusCode(statusCode) }
            }
        }
    }
}
