/*
 * Immutable request with an app key, a debug-log flag and an auto-fetch interval; only the nested
 * Builder creates it, defaulting to false and 0.
 */
package unnamed

class ConfigRequest private constructor( val appKey: String, val debugLog: Boolean, val autoFetchInterval: Long) {

    class Builder(private val appId: String) {
        private var debugLog: Boolean = false
        private var autoFetchInterval: Long = 0

        fun build(): ConfigRequest {
            return ConfigRequest(appId, debugLog, autoFetchInterval)
        }

        /**
         * The interval is stored as given, with no zero or negative check.
         */
        fun setAutoFetchInterval(second: Long): Builder {
            this.autoFetchInterval = second
            return this
        }

        fun setDebugLog(value: Boolean): Builder {
            this.debugLog = value
            return this
        }
    }
}
