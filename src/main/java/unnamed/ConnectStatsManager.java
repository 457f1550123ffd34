package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Counts the phone connections made with the installed app version, kept across restarts; a new
 * version starts again from 0.
 */
public class ConnectStatsManager {
    private static final ConnectStatsManager instance = new ConnectStatsManager();

    private ConnectStatsManager() {
    }

    public static ConnectStatsManager getInstance() {
        return instance;
    }

    private static String key() {
        return "history_connect_times_" + BuildUtils.INSTANCE.getVersionCode();
    }

    public long getHistoryConnectTimesOfCurrentVersion() {
        return MMKV.defaultMMKV().decodeLong(key(), 0L);
    }

    public void setHistoryConnectTimesOfCurrentVersion(long times) {
        MMKV.defaultMMKV().encode(key(), times);
    }
}
