/*
 * Keeps one process-wide instance over the private SharedPreferences file "kg_sp_player", storing
 * two strings: the IMEI and the rich IMEI. A missing key reads as an empty string, and writes use
 * apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

class PlayerPreferences {

    private static PlayerPreferences sInstance;

    private final SharedPreferences mPreference;

    /**
     * The context is only used the first time an instance is created; calls made after that ignore
     * the context they pass.
     */
    private PlayerPreferences(Context context) {
        mPreference = context.getSharedPreferences("kg_sp_player",
                Context.MODE_PRIVATE);
    }

    /**
     * 获取单例
     *
     * @param context context
     * @return PlayerPreferences
     */
    public static PlayerPreferences getInstance(Context context) {
        // The outer check skips the lock once the instance exists, and the inner check stops two
        // threads that both passed the outer check from each creating one.
        if (null == sInstance) {
            synchronized (PlayerPreferences.class) {
                if (null == sInstance) {
                    sInstance = new PlayerPreferences(context);
                }
            }
        }
        return sInstance;
    }

    private String getString(String key) {
        return mPreference.getString(key, "");
    }

    private void putString(String key, String str) {
        SharedPreferences.Editor editor = mPreference.edit();
        editor.putString(key, str);
        // apply updates the in-memory values at once, writes to disk in the background, and
        // reports no success or failure.
        editor.apply();
    }

    private static final String KEY_IMEI = "KEY_IMEI";

    private static final String KEY_RICH_IMEI = "KEY_RICH_IMEI";

    /**
     * 获取ImEi
     *
     * @return imei
     */
    public String getIMEI() {
        return getString(KEY_IMEI);
    }

    /**
     * 获取RichImEi
     *
     * @return rich imei
     */
    public String getRICH_IMEI() {
        return getString(KEY_RICH_IMEI);
    }


    /**
     * 保存ImEi
     *
     * @param string imei
     */
    public void setIMEI(String string) {
        putString(KEY_IMEI, string);
    }

    /**
     * 保存RichImEi
     *
     * @param string rich imei
     */
    public void setRICH_IMEI(String string) {
        putString(KEY_RICH_IMEI, string);
    }
}
