/*
 * Forwards typed config lookups to a RemoteConfigProvider registered through setRemoteConfig.
 * Until one is set, every getter logs a debug warning through checkInit and returns the caller's
 * defaultValue. A later setRemoteConfig call replaces the provider for all reads after it.
 */
package unnamed

import com.sysato.utils.Logger

/**
 * 远程配置
 */
object RemoteConfigProxy {


    private var remoteConfig: RemoteConfigProvider? = null

    interface RemoteConfigProvider {

        fun getString(key: String, defaultValue: String): String

        fun getInt(key: String, defaultValue: Int): Int

        fun getDouble(key: String, defaultValue: Double): Double

        fun getBoolean(key: String, defaultValue: Boolean): Boolean

        fun getLong(key: String, defaultValue: Long): Long

    }

    /**
     * Only logs and does not throw, so callers carry on and fall back to their defaults.
     */
    private fun checkInit() {
        if (remoteConfig == null) {
            Logger.d("RemoteConfigServiceProxy", "remoteConfigServiceProxy not init!!")
        }
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        checkInit()
        // For example, getBoolean("x", true) with no provider set returns true.
        return remoteConfig?.getBoolean(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun getDouble(key: String, defaultValue: Double): Double {
        checkInit()
        return remoteConfig?.getDouble(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {
        checkInit()
        return remoteConfig?.getInt(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long {
        checkInit()
        return remoteConfig?.getLong(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        checkInit()
        return remoteConfig?.getString(key, defaultValue) ?: defaultValue
    }

    /**
     * 设置对外输出 api
     * @param remoteConfig RemoteConfigProvider
     */
    @JvmStatic
    fun setRemoteConfig(remoteConfig: RemoteConfigProvider) {
        this.remoteConfig = remoteConfig
    }
}
