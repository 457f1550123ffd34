package unnamed

import android.os.Bundle

/**
 * The peer (app and session) that the FSF service keeps for the current connection.
 */
data class PeerAddress(val app: String?, val sessionId: String?) {

    fun toBundle() = Bundle().apply {
        putString("app", app)
        putString("sessionId", sessionId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle?): PeerAddress? {
            bundle ?: return null
            return PeerAddress(bundle.getString("app"), bundle.getString("sessionId"))
        }
    }
}
