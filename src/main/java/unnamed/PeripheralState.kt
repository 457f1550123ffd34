/*
 * Models a peripheral's connection lifecycle as four states with codes 0 to 3. Only Disconnected
 * carries a DisconnectReason, which fromReasonCode builds from a raw reason code.
 */
package unnamed

/**
 * 设备连接状态
 */
sealed class PeripheralState(val code: Int, val desc: String) {

    /**
     * Disconnected is a class rather than an object because each disconnect holds its own reason,
     * so test for it with is, not ==.
     */
    class Disconnected(val reason: DisconnectReason) : PeripheralState(0, "The peripheral is disconnected")

    object Connecting : PeripheralState(1, "The peripheral is connecting")

    object Connected : PeripheralState(2, "The peripheral is connected")

    object Disconnecting : PeripheralState(3, "The peripheral is disconnecting")

    /**
     * 断开连接原因
     */
    sealed class DisconnectReason(val reason: Int, val msg: String) {

        companion object {
            /**
             * Maps codes 0 to 5 and 10 to their reasons. Any other code, such as 7 or -3, gives
             * UnknownReason, whose reason is -1 rather than the input code.
             */
            internal fun fromReasonCode(reason: Int) = when (reason) {
                // Every call builds a new instance and these classes do not override equals, so
                // compare reasons by type or by the reason field.
                0 -> UserInitiated()
                1 -> LocalInitiated()
                2 -> RemoteInitiated()
                3 -> ConnectionLost()
                4 -> ServicesMissing()
                5 -> Cancelled()
                10 -> Timeout()
                else -> UnknownReason()
            }
        }

        class UnknownReason : DisconnectReason(-1, "The reason of disconnection is unknown")

        /**
         * 断开连接原因：用户操作
         */
        class UserInitiated : DisconnectReason(0, "The disconnection was initiated by the user")

        class LocalInitiated : DisconnectReason(1, "The local device initiated disconnection")

        class RemoteInitiated : DisconnectReason(2, "The remote device initiated graceful disconnection")

        class ConnectionLost : DisconnectReason(
            3,
            "The connection to the device was lost for any reason other than graceful disconnection "
                    + "initiated by the peer user"
        )

        class ServicesMissing : DisconnectReason(4, "The device does not have required services")

        class Cancelled : DisconnectReason(5, "The connection attempt was cancelled")

        class Timeout : DisconnectReason(
            10, "The connection timed out. The device might "
                    + "have reboot, is out of range, turned off or doesn't respond for another reason"
        )
    }
}
