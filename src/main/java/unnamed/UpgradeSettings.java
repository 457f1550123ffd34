package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The device's update settings, kept across restarts; get_device_info reports them to the phone
 * under "upgrade".
 */
public class UpgradeSettings {

    private static final String KEY_SILENT_UPGRADE = "upgrade_silent";

    private UpgradeSettings() {
    }

    /**
     * Whether updates install silently (the phone's "auto update" switch); off until set.
     */
    public static boolean isSilentUpgradeEnable() {
        return MMKV.defaultMMKV().decodeBool(KEY_SILENT_UPGRADE, false);
    }
}
