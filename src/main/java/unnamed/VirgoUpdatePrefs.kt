package unnamed

import com.sysato.taurus_common.datasource.entity.VirgoUpdateInfo
import com.tencent.mmkv.MMKV

/**
 * What the app remembers about mirror firmware update prompts: the version last prompted (with
 * its time), and whether the update progress has been read from the mirror in this session.
 */
class VirgoUpdatePrefs private constructor() {

    private var progressReady = false

    private var syncProgress: ((VirgoUpdateInfo) -> Unit)? = null

    /** The listener that is told each update info read from the mirror; null removes it. */
    fun setSyncProgress(listener: ((VirgoUpdateInfo) -> Unit)?) {
        syncProgress = listener
    }

    fun setProgressReady(ready: Boolean) {
        progressReady = ready
    }

    fun isProgressReady(): Boolean = progressReady

    /** A version that has been prompted once is not prompted again. */
    fun shouldShowVirgoUpdate(versionName: String?): Boolean {
        return versionName != MMKV.defaultMMKV().decodeString(KEY_VERSION)
    }

    fun saveVirgoUpdateVersion(versionName: String?) {
        MMKV.defaultMMKV().encode(KEY_VERSION, versionName)
        MMKV.defaultMMKV().encode(KEY_TIME, System.currentTimeMillis())
    }

    /** Forgets the prompted version and its time, so the next update is prompted. */
    fun resetVirgoUpdateTime() {
        MMKV.defaultMMKV().remove(KEY_VERSION)
        MMKV.defaultMMKV().remove(KEY_TIME)
    }

    /** Drops the session state, e.g. when the home screen closes or the user logs out. */
    fun clear() {
        progressReady = false
    }

    companion object {
        private const val KEY_VERSION = "virgo_update_prompt_version"
        private const val KEY_TIME = "virgo_update_prompt_time"
        private val INSTANCE = VirgoUpdatePrefs()

        @JvmStatic
        fun getInstance(): VirgoUpdatePrefs = INSTANCE
    }
}
