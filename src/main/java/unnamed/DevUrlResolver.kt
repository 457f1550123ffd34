package unnamed

import com.tencent.mmkv.MMKV

/**
 * Host overrides for dev channels: HostActivity saves a host per entry name, and dev builds resolve
 * URLs through it. An entry with no saved host uses NetworkManager's host.
 */
object DevUrlResolver {
    private const val KEY_PREFIX = "dev_host_"

    @JvmStatic
    fun getHostCache(name: String): String {
        val host = MMKV.defaultMMKV()?.decodeString(KEY_PREFIX + name)
        return if (host.isNullOrEmpty()) NetworkManager.getUrl(name, "") else host
    }

    @JvmStatic
    fun saveHostCache(name: String, host: String) {
        MMKV.defaultMMKV()?.encode(KEY_PREFIX + name, host)
    }

    @JvmStatic
    fun getUrl(name: String, path: String): String {
        return getHostCache(name) + path
    }
}
