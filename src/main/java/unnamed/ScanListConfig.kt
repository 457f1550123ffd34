/*
 * Decides whether the device scan list is shown. It is only ever shown on dev channel builds, and
 * there it reads the DEVICE_SCAN_LIST flag from default MMKV, which is false when unset.
 */
package unnamed

import com.tencent.mmkv.MMKV

/**
 * 显示扫描列表
 */
class ScanListConfig {
    companion object {
        @JvmStatic
        fun displayScanList(): Boolean {
            if (ChannelConfig.forDev()) {
                return MMKV.defaultMMKV().getBoolean("DEVICE_SCAN_LIST", false)
            }
            return false
        }
    }
}
