/*
 * Holds the process-wide device mode, loading it once from MMKV as JSON on first use and keeping
 * the default when nothing valid is stored. Updates go through validData, which rejects a mode
 * whose operate time is older than the current one. An accepted mode is persisted, replaces the
 * in-memory value, triggers a metric when the mode string changes, and is copied into a persistent
 * system property.
 */
package unnamed

import com.sysato.utils.Logger

import android.os.SystemClock
import android.text.TextUtils
import com.sysato.virgo.entity.DeviceMode

object DeviceModeManager {
    private val KEY_DEVICE_MODE = "device_mode"
    private var deviceMode: DeviceMode = DeviceMode.createDefaultDeviceMode()
    private var lastWarnTime = 0L
    init {
        val json = defaultMMKV().decodeString(KEY_DEVICE_MODE)
        if (!TextUtils.isEmpty(json)) {
            val storeValue = JsonUtils.fromJson2<DeviceMode>(json, DeviceMode::class.java)
            if (storeValue != null) {
                deviceMode = storeValue
            }
        }
    }

    fun getDeviceMode(): DeviceMode {
        return deviceMode
    }

    /**
     * Reads storage rather than the in-memory field, so this is false while only the default mode
     * is held.
     */
    fun hasCached(): Boolean = !TextUtils.isEmpty(defaultMMKV().decodeString(KEY_DEVICE_MODE))

    @Synchronized
    fun setDeviceMode(deviceMode: DeviceMode) {
        if (!validData(deviceMode)) {
            return
        }
        // Computed before the field is replaced, because afterwards both sides would hold the same
        // mode.
        val reportTypeChange = !TextUtils.equals(deviceMode.mode, this.deviceMode.mode)
        val result = defaultMMKV().encode(KEY_DEVICE_MODE, JsonUtils.toJson2(deviceMode))
        this.deviceMode = deviceMode
        Logger.info(
            "DeviceModeManager",
            "cache-success:%s after-value-is:%s",
            result,
            deviceMode.toString()
        )
        if (reportTypeChange) {
            MetricReporter.newTrackEvent("store_mode_change")
                .put("type", this.deviceMode.mode)
                .report()
        }
        SystemPropertyUtils.setSystemProperty(
            "persist.usr.global.dist_mode",
            deviceMode.mode
        )
    }

    fun validData(deviceConfig: DeviceMode): Boolean {
        // An operate time of 0 always passes; otherwise equal or later times pass, e.g. current
        // 100 accepts 100 and rejects 99.
        val timeValid = deviceConfig.getOperateTime() == 0L
                || deviceConfig.getOperateTime() >= this.deviceMode.getOperateTime()

        if (!timeValid) {
            LogUtil.logErrorFormat(
                "DeviceModeManager",
                "validData timeInValid, oldTime:%s, newTime:%s",
                deviceMode.getModifyTime(),
                deviceConfig.getModifyTime()
            )
            // Report at most once every five minutes
            if (SystemClock.elapsedRealtime() - lastWarnTime >= 300000L) {
                MetricReporter.newTrackEvent("device_mode_store_valid_data_fail")
                    .put("old-mode", deviceMode.toString())
                    .put("new-mode", deviceConfig.toString())
                    .report()
                lastWarnTime = SystemClock.elapsedRealtime()
            }
        }
        return timeValid
    }
}
