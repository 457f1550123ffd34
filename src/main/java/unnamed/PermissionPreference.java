/*
 * Reads and writes three boolean flags in the default MMKV store. Each key is a fixed prefix
 * followed by the logged-in account id, so every account keeps its own values. Reads return false
 * when nothing is stored.
 */
package unnamed;

import com.sysato.taurus_base.base.data.LoginManager;
import com.tencent.mmkv.MMKV;

public class PermissionPreference {

    public static boolean getOnceClickPermission() {
        // The account id is read on every call, so after switching accounts the previous account's
        // values are not seen.
        return MMKV.defaultMMKV().decodeBool("onceClickPermission" +
                LoginManager.getInstance().getAccountId(), false);
    }

    public static void setOnceClickPermission(boolean bool) {
        MMKV.defaultMMKV().encode("onceClickPermission" +
                LoginManager.getInstance().getAccountId(), bool);
    }

    /**
     * 获取直播清晰度
     */
    public static boolean getLiveClarity() {
        return MMKV.defaultMMKV().decodeBool("key_live_clarity" +
                LoginManager.getInstance().getAccountId(), false);

    }

    /**
     * 保存直播清晰度
     */
    public static void setLiveClarity(boolean type) {
        MMKV.defaultMMKV().encode("key_live_clarity" +
                LoginManager.getInstance().getAccountId(), type);
    }

    /**
     * 获取直播间语音助手提示设置
     */
    public static boolean getVoiceHelperClick() {
        return MMKV.defaultMMKV().decodeBool("key_voice_helper" +
                LoginManager.getInstance().getAccountId(), false);

    }

    /**
     * 保存直播间语音助手
     */
    public static void setVoiceHelperClick(boolean type) {
        MMKV.defaultMMKV().encode("key_voice_helper" +
                LoginManager.getInstance().getAccountId(), type);
    }

}
