/*
 * Keeps the current user's settings in memory, persists them to an MMKV store under user-prefixed
 * keys, and overlays remote-config values on top. On first access, init loads the stored entries
 * for the latest user, snapshots restart-relevant remote values, applies remote config, and
 * registers for Wi-Fi changes and remote-config fetches. Every update goes through setSetting,
 * which copies the input, applies remote config, derives the body-control flags, replaces the
 * cache, persists it, and notifies listeners whose key changed. Server refreshes from
 * updateSetting feed into the same path.
 */
package unnamed

import android.net.NetworkInfo
import com.sysato.remoteconfig.RemoteConfigService
import com.tencent.mmkv.MMKV
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object UserSettingManager : WifiConnectionManager.WifiStateListener {
  // region key define
  @Suppress("unused")
  const val KEY_SUPPORT_LAUNCHER_DEPRECATED = "supportLauncher_deprecated"
  const val KEY_BODY_CONTROL = "bodyControl"
  const val KEY_BODY_CONTROL_IN_COURSE = "bodyControlInCourse"

  // endregion
  private const val TAG = "UserSettingManager"
  private val defaultSettings = mapOf(
    KEY_SUPPORT_LAUNCHER_DEPRECATED to "false",
  )
  /**
   * Starts with the keys and values of defaultSettings; init replaces each value with the remote
   * value seen at startup, which restartIfNeeded later compares against.
   */
  private val remoteDefaults = mutableMapOf<String, String>().apply {
    put(KEY_SUPPORT_LAUNCHER_DEPRECATED, defaultSettings[KEY_SUPPORT_LAUNCHER_DEPRECATED]!!)
  }
  private val settingsStore: MMKV = KeyValueStore.mmkvWithID("userSetting")
  private val changeListeners = CopyOnWriteArrayList<ChangeListener>()
  /**
   * Values are Strings when loaded from storage but may be other types after setSetting, which is
   * why getBoolean compares text forms.
   */
  private val settingsCache = ConcurrentHashMap<String, Any>()

  abstract class ChangeListener(val type: String) {
    abstract fun onChange()
  }

  fun addChangeListener(l: ChangeListener) {
    changeListeners.add(l)
  }

  fun removeChangeListener(l: ChangeListener) {
    changeListeners.remove(l)
  }

  init {
    val userId = UserInfoRepository.getInstance().latestUserId
    val existsSetting = loadSettingFromLocal(userId)
    AppLog.d(TAG, "loadSettingFromLocal userId=$userId, data=$existsSetting")
    // Stored values seed the cache before remote config is applied, so remote keys win over local
    // ones.
    settingsCache.putAll(existsSetting)

    // 保存一些变更后需要重启的remote config项初始值，用于对比
    for ((k, defaultValue) in remoteDefaults) {
      remoteDefaults[k] = RemoteConfigService.getString(k, defaultValue)
    }

    fillRemoteConfig(settingsCache)
    WifiConnectionManager.getInstance().addListener(this)
    // After each successful fetch, the process may be killed if a snapshotted key changed;
    // otherwise the fresh remote values go through setSetting so that storage and listeners see
    // them.
    RemoteConfigService.addFetchCallback(object : FetchCallback {
      override fun onSuccess() {
        restartIfNeeded()
        val newSettings = clone(settingsCache)
        fillRemoteConfig(newSettings)
        setSetting(newSettings)
      }

      override fun onFailed(errorMsg: String) {}
    })
  }

  private fun fillRemoteConfig(settings: MutableMap<String, Any>) {
    for ((k, defaultValue) in defaultSettings) {
      settings[k] = RemoteConfigService.getString(k, defaultValue)
    }
  }

  private fun restartIfNeeded() {
    for ((k, v) in remoteDefaults) {
      if (v != RemoteConfigService.getString(k, v)) {
        // Killing the process is how a changed restart-relevant value takes effect, since
        // remoteDefaults is only filled in init.
        ProcessKiller.killMyProcess("UserSettingManager-settingsChanged: $k")
      }
    }
  }

  /**
   * 设置设置项。
   */
  fun setSetting(settings: Map<String, Any>) {
    ThreadUtils2.isUiThread()
    // Works on a copy so the caller's map is untouched; remote values then overwrite any of the
    // same keys the caller supplied.
    val settingsCopy = clone(settings)
    fillRemoteConfig(settingsCopy)
    fixSettings(settingsCopy)
    AppLog.d(TAG, "[setSetting] settings: %s", settingsCopy)
    // Snapshot taken before the cache is replaced, so listeners are compared against the previous
    // values.
    val original = clone(settingsCache)
    set(settingsCache, settingsCopy)
    PlaybackConfig.setAiConfig(settingsCopy)
    handleSettingChanged(settingsCopy, original)
    val myUserId = UserInfoRepository.getInstance().latestUserId
    writeSettingToLocal(myUserId, settingsCopy)
    for (l in changeListeners) {
      // A listener fires only when the value of its own key differs by equals; a key that appears
      // or disappears also counts.
      if (settingsCopy[l.type] != original[l.type]) {
        l.onChange()
      }
    }
  }

  /**
   * With supportLauncher false, bodyControl becomes true and bodyControlInCourse false whatever
   * the input. With it true, bodyControl keeps its value, and inCourse stays true only if both
   * flags are true; for example, bodyControl "false" forces inCourse to false.
   */
  private  fun fixSettings(settings: MutableMap<String, Any>): MutableMap<String, Any> {
    val supportLauncher = getBoolean(KEY_SUPPORT_LAUNCHER_DEPRECATED, settings)
    settings[KEY_BODY_CONTROL] = !supportLauncher || getBoolean(KEY_BODY_CONTROL, settings)
    settings[KEY_BODY_CONTROL_IN_COURSE] = supportLauncher && getBoolean(KEY_BODY_CONTROL_IN_COURSE, settings) && getBoolean(KEY_BODY_CONTROL, settings)
    return settings
  }

  private fun writeSettingToLocal(uid: String, settings: Map<String, Any>) {
    val prefix = getKeyPrefix(uid)
    for ((k, v) in settings.entries) {
      val key = "$prefix${k}"
      // Keys get the user prefix, for example uid 42 with bodyControl gives us_42@bodyControl;
      // values are stored as text, so Booleans come back as "true" or "false".
      settingsStore.encode(key, v.toString())
    }
  }

  private fun loadSettingFromLocal(uid: String): Map<String, String> {
    val prefix = getKeyPrefix(uid)
    // A store with no keys yields an empty map; matching keys lose their prefix so they line up
    // with the keys writeSettingToLocal wrote.
    val keys = settingsStore.allKeys() ?: return emptyMap()
    return keys.filter { it.startsWith(prefix) }.associate { k ->
      val remainKey = k.removePrefix(prefix)
      remainKey to (settingsStore.getString(k, "") ?: "")
    }
  }

  private fun handleSettingChanged(newSettings: Map<String, Any>, oldSettings: Map<String, Any>) {
    for ((k, _) in newSettings.entries) {
      if (k == "allowUseTransducer") {
      }
    }
  }

  fun getBoolean(key: String): Boolean {
    return getBoolean(key, settingsCache)
  }

  private fun getBoolean(key: String, settings: Map<String, Any>?): Boolean {
    // Case-insensitive match on the text form; a missing key gives null, whose text is "null", so
    // the result is false.
    return "true".equals(settings?.get(key).toString(), ignoreCase = true)
  }

  fun updateSetting(callback: DataResultCallback<Unit>? = null) {
    VirgoRepository.getInstance().getUserSettings(object : ApiObserver<Map<String, Any>>() {
      override fun onError(code: String?, message: String?) {
        super.onError(code, message)
        callback?.onError(code, message)
      }

      override fun onSuccess(t: Map<String, Any>?) {
        super.onSuccess(t)
        // A null body skips the update but still reports success to the callback.
        t?.let { setSetting(it) }
        callback?.onSuccess(Unit)
      }
    })
  }

  override fun onStateChanged(networkInfo: NetworkInfo?, state: NetworkInfo.DetailedState) {
    // Refreshes from the server on any Wi-Fi state change, but only while logged in and reachable.
    if (UserInfoRepository.getInstance().hasLogin() && WifiConnectionManager.getInstance().isReachable) {
      updateSetting()
    }
  }

  private fun getKeyPrefix(userId: String) = "us_$userId@"

  private fun clone(settings: Map<String, Any>): MutableMap<String, Any> = HashMap(settings)

  /** Replaces the whole content of target with settings. */
  private fun set(target: MutableMap<String, Any>, settings: Map<String, Any>) {
    // Drops keys missing from settings first, then overwrites the rest, so target ends with
    // exactly the entries of settings.
    target.keys.retainAll(settings.keys)
    target.putAll(settings)
  }
}
