package unnamed

/**
 * State of an RTM MQTT connection: connected to a server, or disconnected with the broker's
 * return code, reason and cause.
 */
sealed class ConnectionState {
    data class Connected(val serverUri: String, val reconnect: Boolean) : ConnectionState()

    data class Disconnected(val serverUri: String?, val info: DisconnectInfo) : ConnectionState()

    data class DisconnectInfo(val returnCode: Int, val reason: String?, val cause: Throwable?)
}
