/*
 * Suspending contract that sends a config request and returns string key-value results.
 */
package unnamed

interface ConfigRefresher {

    suspend fun refreshConfig(config: ConfigRequest): Map<String, String>
}
