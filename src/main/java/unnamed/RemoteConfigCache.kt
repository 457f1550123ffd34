/*
 * Stores remote configuration strings in a dedicated MMKV store, saving each key under the prefix
 * "remote_value@" and stripping it when keys or values are listed. Every operation tolerates a
 * null store by returning null or empty results and skipping writes or removals.
 */
package unnamed

import com.tencent.mmkv.MMKV

object RemoteConfigCache {
    private val store = MMKV.mmkvWithID("remote-config")

    // 本地存储：远程配置
    private fun getRemoteFromLocal(key: String): String? {
        if (store?.containsKey("remote_value@$key") == true) {
            return store.getString("remote_value@$key", null)
        }
        return null
    }

    // 本地存储：远程配置
    private fun writeRemoteValueToLocal(map: Map<String, String>) {
        map.forEach {

            // Writing a key that already exists replaces its value.
            store?.encode("remote_value@${it.key}", it.value)
            AppLog.debug4("key=${it.key}, value=${it.value}")
        }
    }

    //获取已缓存所有远程配置的KEY
    fun getAllCachedRemoteKeys(): List<String> {
        val allKeys = store?.allKeys()?.map {
            // removePrefix leaves keys lacking the prefix unchanged, so any such key is listed as
            // stored.
            it.removePrefix("remote_value@")
        }?.toList()

        return allKeys ?: emptyList()
    }

    fun getAllCachedValues(): Map<String, String> {
        val allKeys = store?.allKeys()?.associate {

            val key = it.removePrefix("remote_value@")
            // The value is read with the full stored key, and a null result becomes an empty
            // string.
            val v = store?.getString("$it", "") ?: ""

            key to v
        }

        return allKeys ?: emptyMap()
    }

    fun getValue(key: String): String? {
        return getRemoteFromLocal(key)
    }

    fun removeRemoteConfigItem(keys: List<String>) {
        // Keys are prefixed here so callers pass the same plain keys they saved.
        val aKeys = keys.map { "remote_value@$it" }
        store?.removeValuesForKeys(aKeys.toTypedArray())
        AppLog.debug3("CacheManager", "removed $aKeys")
    }

    fun reset() {
        // Clears every entry in the store, not only prefixed ones.
        store?.clearAll()
    }

    //保存远程配置
    fun setRemoteConfigItem(items: Map<String, String>) {
        writeRemoteValueToLocal(items)
        AppLog.debug3("CacheManager", "save remote value success")
    }
}
