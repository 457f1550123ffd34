package unnamed

import com.sysato.remoteconfig.dto.Configs
import kotlinx.coroutines.CancellableContinuation

/**
 * Bridges the repository observer to a coroutine, turning errors into a failed Result carrying
 * code and message.
 */
class RemoteConfigObserver(
    private val continuation: CancellableContinuation<Map<String, String>>,
    private val fetcher: RemoteConfigFetcher
) : BaseApiObserver<Configs>() {
    override fun onError(errorCode: String?, errorMsg: String?) {
        super.onError(errorCode, errorMsg)
        val msg = "request data failed, errorCode=$errorCode errorMsg=$errorMsg"
        SysatoLog.error(fetcher.logTag, msg)
        continuation.resumeWith(Result.failure(Throwable(msg)))
    }

    override fun onSuccess(t: Configs?) {
        super.onSuccess(t)

        // A null response or null list yields an empty map; duplicate keys keep the last value.
        val configs = t?.configs?.let {
            val map = mutableMapOf<String, String>()
            it.map { config ->
                map[config.key] = config.value
            }
            map
        } ?: emptyMap()
        continuation.resumeWith(Result.success(configs))
    }
}
