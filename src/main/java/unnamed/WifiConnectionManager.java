/*
 * Tracks the device's Wi-Fi link as a singleton. init() reads the active network, registers a
 * receiver for network-state, scan-result and Wi-Fi-switch broadcasts, and schedules a 3-second
 * interval task. Each network-state broadcast updates state, networkInfo, the bounded state
 * history and the saved last SSID, then starts a NetworkReachabilityChecker. That checker probes
 * an HTTP endpoint on a worker task and counts only a 204 response as reachable. Listeners get
 * state, reachability and checking changes through ThreadUtils2.runOnUiThread, and a main-looper
 * Handler runs delayed re-enable, rescan and end-of-preparing actions.
 */
package unnamed;

import com.sysato.utils.Logger;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.app.VirgoStateManager;
import com.sysato.virgo.utils.LimitSizeArrayList;
import com.google.gson.stream.MalformedJsonException;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * After init registers it with NetworkListenerRegistry, network errors reach onError; the Handler
 * built on the main looper hands its messages to handleMessage.
 */
public class WifiConnectionManager implements NetworkListenerRegistry.NetworkListener, Handler.Callback {

    private static final String TAG = "SysatoWifiManager";

    /**
     * Callbacks are always posted through ThreadUtils2.runOnUiThread, never called inline, except
     * the one-time snapshot in addListener(listener, true); onCheckingStateChanged has an empty
     * default so implementers may ignore it.
     */
    public interface WifiStateListener {
        void onStateChanged(NetworkInfo info, NetworkInfo.DetailedState state);

        default void onCheckingStateChanged(boolean checking) {
            // empty
        }
    }

    /**
     * Probed by checkNetworkReachable: a 204 response means the internet is reachable, and any
     * other status is recorded as "portal".
     */
    private static final String URL_CHECK_NETWORK = "http://check.vendor.example";

    private static final WifiConnectionManager INSTANCE = new WifiConnectionManager();

    /**
     * SSIDs that saveLastConnectedWiFiSSID refuses to save, compared ignoring case.
     */
    private static final String SSID_CMCC_QLINK = "CMCC-QLINK";
    private static final String SSID_CMCC_QLINK_GUIDE = "CMCC-GUIDE-LINK";
    /**
     * Also refused by saveLastConnectedWiFiSSID, so a connection whose SSID the platform hides
     * never overwrites the saved one.
     */
    static final String SSID_UNKNOWN = "<unknown ssid>";

    /**
     * Keys in the default key-value store; the last SSID is cleared by writing "", which
     * getLastConnectedWiFiSSID turns into null.
     */
    private static final String KEY_PREF_LAST_CONNECTED_SSID = "pref_last_connected_wifi_ssid";
    private static final String KEY_PREF_EVER_SETUP = "wifiEverSetup";
    private static final String KEY_PREF_SETUP_MODEL = "wifiSetupMode";

    /**
     * Check types for NetworkReachabilityChecker; only WIFI_CHANGED makes a successful check call
     * DeviceStateReporter.reportStates even when reachability did not change.
     */
    private static final int TYPE_NETWORK_CHECK_WIFI_CHANGED = 1;
    private static final int TYPE_NETWORK_CHECK_FORCE = 2;

    /**
     * Period in ms of the interval task in init, so reachability retries and the health throttle
     * are evaluated at most every 3 s.
     */
    private static final long REPORTER_CHECK_INTERVAL = 3000L;

    /*
     * wifi checker
     */

    public static int checkNetworkReachable() throws Throwable {
        // Redirects are not followed, so a portal's redirect status is returned as the code
        // instead of the page it points to; 10 s connect and read timeouts bound the probe, and
        // any network failure propagates to the caller as a Throwable.
        final URL url = new URL(URL_CHECK_NETWORK);
        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setUseCaches(false);
        connection.connect();
        // Blocks on network I/O; both callers run it inside AsyncTaskUtils.executeRunnableAsync.
        int responseCode = connection.getResponseCode();
        // The class lock guards the static pendingRequest so that only one ConnectionChecker is
        // held at a time; both of its callbacks reset the field to null, which lets the next probe
        // install a new one.
        synchronized (WifiConnectionManager.class) {
            if (pendingRequest == null) {
                pendingRequest = new ConnectionChecker(connection);
                pendingRequest.checkException(new DataResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        pendingRequest = null;
                    }

                    @Override
                    public void onError(String errorCode, String error) {
                        pendingRequest = null;
                    }
                });
            }
            // The status code is returned whether or not a new checker was installed.
            return responseCode;
        }
    }

    /**
     * Written only under the WifiConnectionManager.class lock or from the callbacks it installs;
     * null while no checker is outstanding.
     */
    private static ConnectionChecker pendingRequest;

    /*
     * wifi operation
     */

    private static void clearLastConnectedWiFiSSID() {
        KeyValueStore.defaultMMKV().encode(KEY_PREF_LAST_CONNECTED_SSID, "");
    }

    public static WifiConnectionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns "" unless connected; otherwise "ssid_frequency_rssi_linkspeed", e.g. an SSID of
     * "\"Home\"", 2437 MHz, -55 dBm and 72 Mbps gives "\"Home\"_2437_-55_72". Locale.ENGLISH keeps
     * the digits ASCII.
     */
    public static String getWifiDisplay() {
        if (!getInstance().isConnected()) {
            return "";
        }
        String wifi = "";
        WifiInfo info = getWifiInfo();
        if (info != null) {
            wifi = String.format(
                Locale.ENGLISH, "%s_%s_%s_%s",
                info.getSSID(),
                info.getFrequency(),
                info.getRssi(),
                info.getLinkSpeed()
            );
        }
        return wifi;
    }

    public static WifiInfo getWifiInfo() {
        WifiManager wifiManager = getWifiManager();
        return wifiManager.getConnectionInfo();
    }

    public static WifiManager getWifiManager() {
        // Looked up from the application context on every call rather than cached.
        return (WifiManager) AppContext.getContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean isWifiEnable() {
        WifiManager wifiManager = getWifiManager();
        return wifiManager.isWifiEnabled();
    }

    /**
     * Logs on the calling thread, then delivers the callbacks later; stateListeners is a
     * CopyOnWriteArrayList, so listeners may add or remove themselves during the loop.
     */
    private void notifyWifiCheckingChanged(boolean checking) {
        Logger.i(TAG, "[notifyWifiCheckingChanged] checking: %s", checking);
        ThreadUtils2.runOnUiThread(() -> {
            for (WifiStateListener listener : stateListeners) {
                listener.onCheckingStateChanged(checking);
            }
        });
    }

    /**
     * The posted lambda reads networkInfo and state when it runs, not when this is called, so
     * listeners see the newest values even if another change lands in between.
     */
    private void notifyWifiStateChanged(String from) {
        // notify for state change on main thread
        Logger.i(
            TAG, "[notifyWifiStateChanged] networkInfo: %s, preparing: %s, state: %s, reachable: %s, reason: %s",
            networkInfo, isPreparing(), state, isReachable(), from
        );
        ThreadUtils2.runOnUiThread(() -> {
            for (WifiStateListener listener : stateListeners) {
                listener.onStateChanged(networkInfo, state);
            }
        });
    }

    private void onNetworkStateChanged(Intent intent) {
        NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
        // Only Wi-Fi broadcasts that carry NetworkInfo are processed; anything else is logged as
        // an error and leaves every field untouched.
        if (info == null || info.getType() != ConnectivityManager.TYPE_WIFI) {
            ErrorLogger.e(TAG, "state_changed - with wrong info: %s", info == null ? "null" : info);
            return;
        }
        final NetworkInfo.DetailedState networkState = info.getDetailedState();

        networkInfo = info;

        // True only when crossing the CONNECTED boundary in either direction: CONNECTING to
        // AUTHENTICATING records nothing, while CONNECTED to DISCONNECTED does. The new side's
        // timestamp is written before trackWifiStateChanged, which reads the opposite side's
        // timestamp to measure how long the previous side lasted.
        if ((state == NetworkInfo.DetailedState.CONNECTED && networkState != NetworkInfo.DetailedState.CONNECTED)
            || (state != NetworkInfo.DetailedState.CONNECTED && networkState == NetworkInfo.DetailedState.CONNECTED)) {
            if (networkState == NetworkInfo.DetailedState.CONNECTED) {
                stateTimestamps.put(NetworkInfo.DetailedState.CONNECTED, SystemClock.elapsedRealtime());
            } else {
                stateTimestamps.put(NetworkInfo.DetailedState.DISCONNECTED, SystemClock.elapsedRealtime());
            }
            trackWifiStateChanged(networkState);
        }

        // Assigned only after the boundary test, which needs the previous value.
        state = networkState;
        // Locked because clearHistoryStates and getLastStateBeforeFail use the same lock and may
        // run on other threads; the list was built with a limit of 10.
        synchronized (stateHistory) {
            stateHistory.add(networkState);
        }

        final String wifiDisplay = getWifiDisplay();
        final WifiInfo wifi = getWifiInfo();
        final String bssid = wifi != null ? wifi.getBSSID() : null;
        ErrorLogger.i(
            TAG, "state_changed - %s %s, wifi: %s, bssid: %s, ip: %s",
            info.getExtraInfo(),
            state, wifiDisplay,
            bssid,
            "WifiUtil.getIp(AppContext.getContext())"
        );

        // Saves only when networkInfo reports a connected Wi-Fi network, so disconnect broadcasts
        // keep the previous SSID.
        saveLastConnectedWiFiSSID("onStateChange");

        // Every state change leaves a check pending for the interval task, while reachable is
        // optimistically true on CONNECTED until a checker disproves it.
        needsReachabilityCheck = true;
        reachable = networkState == NetworkInfo.DetailedState.CONNECTED;
        if (networkState == NetworkInfo.DetailedState.CONNECTED) {
            // A connection both records that setup has happened and ends the preparing window that
            // init may have opened.
            markEverSetup(true);
            preparing = false;
        }

        BaseRes.EXTRA_INFO.put("wifi", wifiDisplay);

        // The old checker is cancelled so its late result is dropped, and a fresh one runs 1.5 s
        // after the connection.
        if (networkState == NetworkInfo.DetailedState.CONNECTED) {
            // Ensure to check network reachability after connected
            if (reachabilityChecker != null) {
                reachabilityChecker.cancel();
            }
            reachabilityChecker = new NetworkReachabilityChecker(TYPE_NETWORK_CHECK_WIFI_CHANGED);
            reachabilityChecker.start(1500l);
        }

        notifyWifiStateChanged("wifiStateChanged");
    }

    /**
     * Feeds the scan cache used by the lookup methods and logs each result as
     * SSID-BSSID-frequency-level.
     */
    private void onWifiScanResult() {
        final WifiManager manager = getWifiManager();
        List<ScanResult> list = manager.getScanResults();
        scanHistory.onNewScanResult(list);
        int count = list == null ? 0 : list.size();

        List<String> result = new ArrayList<>();
        if (list != null) {
            for (ScanResult r : list) {
                result.add(r.SSID + "-" + r.BSSID + "-" + r.frequency + "-" + r.level);
            }
        }
        ErrorLogger.i(TAG, "WifiScanResult - count:" + count + " has: " + result.toString());

        // An empty scan while VirgoStateManager reports "setup" schedules another scan 1 s later;
        // dropping any queued MSG_START_SCAN first keeps one pending at most. Because startScan
        // leads to a new scan broadcast, this repeats until a scan finds networks or the state
        // leaves setup.
        if ((count == 0) && ("setup".equals(VirgoStateManager.getState()))) {
            if (handler.hasMessages(MSG_START_SCAN)) {
                handler.removeMessages(MSG_START_SCAN);
            }
            handler.sendEmptyMessageDelayed(MSG_START_SCAN, 1000l); // 1 s
        }
    }

    /**
     * stateTimestamps also holds Boolean keys: true and false record when Wi-Fi was last switched
     * on or off.
     */
    private void onWifiSwitchStateChanged() {
        final boolean newWifiState = isWifiEnable();
        if (lastWifiEnabled != newWifiState) {
            // The new side is stamped before tracking, while trackWifiSwitchChanged still reads
            // lastWifiEnabled as the old value; it is updated only afterwards.
            stateTimestamps.put(newWifiState, SystemClock.elapsedRealtime());
            trackWifiSwitchChanged(newWifiState);
        }
        lastWifiEnabled = newWifiState;
        final String msg = "onWifiSwitchStateChanged isWifiEnable: "
            + newWifiState + " ," + "lastSSID:" + getLastConnectedWiFiSSID();
        Logger.i(TAG, msg);
        AnalyticsTracker.log(TAG, msg);
        if (newWifiState || StringUtils.isEmpty(getLastConnectedWiFiSSID())) {
            // 如果是开启wifi或者没有上次连接wifi名称，则不走wifi自动重连机制
            Logger.d(TAG, "not enable wifi");
            return;
        }
        // Removing a queued message first restarts the 5 s delay when several off broadcasts
        // arrive in a row; handleMessage turns Wi-Fi back on only if it is still off then.
        if (handler.hasMessages(MSG_TRY_ENABLE_WIFI)) {
            handler.removeMessages(MSG_TRY_ENABLE_WIFI);
        }
        // 5 s
        handler.sendEmptyMessageDelayed(MSG_TRY_ENABLE_WIFI, 5000l);
    }

    /**
     * Strips l and r only when both are present and do not overlap: "\"Home\"" gives "Home", while
     * "\"" (length 1, less than 2) and any null argument are returned unchanged.
     */
    private String removeSurrounding(String s, String l, String r) {
        if (s == null
            || l == null
            || r == null
            || s.length() < l.length() + r.length()
            || !s.startsWith(l)
            || !s.endsWith(r)) {
            return s;
        }

        return s.substring(l.length(), s.length() - r.length());
    }

    /**
     * Called every 3 s by the interval task. The first call only seeds lastReportTime, and later
     * calls report at most once per 10 minutes.
     */
    private void reportNetworkHealthIfNeeded() {
        if (lastReportTime == 0l) {
            lastReportTime = SystemClock.elapsedRealtime();
            return;
        }
        if (Math.abs(SystemClock.elapsedRealtime() - lastReportTime) < 10 * 60 * 1000) { // 10 分钟
            return;
        }
        lastReportTime = SystemClock.elapsedRealtime();
        if (state == NetworkInfo.DetailedState.CONNECTED) {
            // While connected, probes on a worker task: 204 reports "reachable", another code
            // "portal", and an exception "error: ..." after onError has seen it, which may mark a
            // reachability check pending.
            AsyncTaskUtils.executeRunnableAsync(
                () -> {
                    String result = null;
                    try {
                        int responseCode = WifiConnectionManager.checkNetworkReachable();
                        result = responseCode == 204 ? "reachable" : "portal";
                    } catch (Throwable e) {
                        onError(e);
                        result = "error: " + e.toString();
                    }
                    Map<String, String> data = new ArrayMap<>(2);
                    data.put("state", result);
                    WifiInfo info = getWifiInfo();
                    if (info != null) {
                        data.put("wifi", info.getSSID());
                        data.put("frequency", String.valueOf(info.getFrequency()));
                        data.put("rssi", String.valueOf(info.getRssi()));
                        data.put("speed", String.valueOf(info.getLinkSpeed()));
                    }
                    AnalyticsTracker.monitor("networkHealth", data);
                }
            );
        } else {
            // When not connected, reports only the state name, or "unknown" if state is null.
            Map<String, String> data = new ArrayMap<>(1);
            data.put("state", state == null ? "unknown" : state.name());
            AnalyticsTracker.monitor("networkHealth", data);
        }
    }

    private void saveLastConnectedWiFiSSID(String from) {
        if (networkInfo != null
            && networkInfo.isConnected()
            && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            String ssidStr = networkInfo.getExtraInfo();
            // The SSID from getExtraInfo is stripped of one pair of surrounding double quotes
            // before being compared and stored.
            String ssid = removeSurrounding(ssidStr, "\"", "\"");
            if (ssid != null
                && !SSID_UNKNOWN.equals(ssid)
                && !SSID_CMCC_QLINK.equalsIgnoreCase(ssid)
                && !SSID_CMCC_QLINK_GUIDE.equalsIgnoreCase(ssid)) {
                Logger.i(TAG, "saveLastWifi from=" + from + " ssid=" + ssid + "ssidStr=" + ssidStr);
                KeyValueStore.defaultMMKV().encode(KEY_PREF_LAST_CONNECTED_SSID, ssid);
            } else {
                // For an excluded or null SSID, phone builds store the marker "ForPhone" so that
                // hasEverSetup becomes true; other builds keep the previous value.
                if (BuildUtils.INSTANCE.getForPhone()) {
                    KeyValueStore.defaultMMKV().encode(KEY_PREF_LAST_CONNECTED_SSID, "ForPhone");
                }
                Logger.d(TAG, "ssid=" + ssid + ",not saved!");
            }
        }
    }

    public static boolean setWifiEnable(boolean enable, String reason) {
        final String msg = String.format(Locale.ENGLISH, "setWifiEnable %s, reason: %s", enable, reason);
        Logger.i(TAG, msg);
        AnalyticsTracker.log(TAG, msg);
        WifiManager wifiManager = getWifiManager();
        // Returns the platform's answer, which is false when the request is refused.
        return wifiManager.setWifiEnabled(enable);
    }

    /**
     * Any state other than CONNECTED is reported as DISCONNECTED. past is the time since the
     * opposite side was stamped, e.g. CONNECTED stamped at 20,000 ms and a disconnect at 80,000 ms
     * reports DISCONNECTED with past 60,000. With no stamp, past equals the time since boot.
     */
    private void trackWifiStateChanged(NetworkInfo.DetailedState state) {
        Long time;
        if (state == NetworkInfo.DetailedState.CONNECTED) {
            time = stateTimestamps.get(NetworkInfo.DetailedState.DISCONNECTED);
            state = NetworkInfo.DetailedState.CONNECTED;
        } else {
            time = stateTimestamps.get(NetworkInfo.DetailedState.CONNECTED);
            state = NetworkInfo.DetailedState.DISCONNECTED;
        }
        final long past = SystemClock.elapsedRealtime() - (time == null ? 0l : time.longValue());
        MetricReporter.newMonitorEvent("wifi")
            .put("state", state.name())
            .put("past", String.valueOf(past))
            .report();
    }

    /**
     * Reads the stamp of the state being left, e.g. on at 5,000 ms and off at 65,000 ms reports
     * "off" with past 60,000.
     */
    private void trackWifiSwitchChanged(boolean enable) {
        Long time = stateTimestamps.get(lastWifiEnabled);
        final long past = SystemClock.elapsedRealtime() - (time == null ? 0l : time.longValue());
        MetricReporter.newMonitorEvent("wifi")
            .put("state", enable ? "on" : "off")
            .put("past", String.valueOf(past))
            .report();
    }

    public void addListener(WifiStateListener listener) {
        // addIfAbsent keeps duplicates out, so adding the same listener twice still gives one
        // callback per change.
        stateListeners.addIfAbsent(listener);
    }

    /**
     * After clearing, getLastStateBeforeFail considers only states recorded from here on.
     */
    public void clearHistoryStates() {
        synchronized (stateHistory) {
            stateHistory.clear();
        }
    }

    /**
     * Drops a leading quote, and for a trailing quote cuts at the first remaining quote.
     * Everything from the last "-2.4G" onward is removed to get the base name. The cached scans
     * are then searched for results between 4000 and 5895 MHz named either the SSID itself,
     * base-5G or base_5G. For example "\"Home-2.4G\"" matches a 5 GHz "Home-2.4G", "Home-5G" or
     * "Home_5G", and the first match in cache order is returned.
     */
    public ScanResult get5gSuffixScanResult(String ssid) {
        if (ssid == null) {
            return null;
        }

        if (ssid.startsWith("\"")) {
            ssid = ssid.substring(1);
        }

        if (ssid.endsWith("\"")) {
            ssid = ssid.substring(0, ssid.indexOf("\""));
        }

        String _ssid = ssid;
        int index = ssid.indexOf("-2.4G");
        if (index != -1) {
            _ssid = ssid.substring(0, ssid.lastIndexOf("-2.4G"));
        }

        final List<ScanResult> list = scanHistory.getHistoryScanResults();
        for (ScanResult s: list) {
            if (s.frequency > 4000 && s.frequency < 5895) {
                if (TextUtils.equals(s.SSID, ssid)
                    || TextUtils.equals(s.SSID, _ssid + "-5G")
                    || TextUtils.equals(s.SSID, _ssid + "_5G")) {
                    return s;
                }
            }
        }

        return null;
    }

    public String getLastConnectedWiFiSSID() {
        // A missing or empty value comes back as null, so callers test only for null.
        String ssid = KeyValueStore.defaultMMKV().decodeString(KEY_PREF_LAST_CONNECTED_SSID, "");
        return TextUtils.isEmpty(ssid) ? null : ssid;
    }

    public String getLastConnectedWiFiSSIDForDisplay() {
        String ssid = getLastConnectedWiFiSSID();
        boolean isEmpty = TextUtils.isEmpty(ssid);
        if (isEmpty) {
            return null;
        }
        int length = ssid.length();
        // Strips surrounding quotes only when there are at least two characters, so a lone "\"" is
        // returned as is.
        return (
                length >= 2 && ssid.startsWith(("\"")) && ssid.endsWith(("\""))
        ) ? ssid.substring(1, length - 1) : ssid;
    }

    /**
     * Walks the history from newest to oldest, skipping null and DISCONNECTED. For example
     * [CONNECTING, AUTHENTICATING, DISCONNECTED] gives AUTHENTICATING, and an empty or
     * all-DISCONNECTED history gives null.
     */
    public NetworkInfo.DetailedState getLastStateBeforeFail() {
        synchronized (stateHistory) {
            for (int i = stateHistory.size() - 1; i >= 0; i--) {
                final NetworkInfo.DetailedState state = stateHistory.get(i);
                if (state != null && !NetworkInfo.DetailedState.DISCONNECTED.equals(state)) {
                    return state;
                }
            }
        }

        return null;
    }

    public NetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    /**
     * Linear search of the scan cache for an exact BSSID match; the first hit wins and an empty
     * argument gives null.
     */
    public ScanResult getScanResultWithBSSID(String bssid) {
        if (TextUtils.isEmpty(bssid)) {
            return null;
        }

        final List<ScanResult> list = scanHistory.getHistoryScanResults();
        for (ScanResult item: list) {
            if (TextUtils.equals(item.BSSID, bssid)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive match against ScanResult.SSID, which has no surrounding quotes;
     * callers holding a quoted SSID must strip it first.
     */
    public ScanResult getScanResultWithSSID(String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return null;
        }

        final List<ScanResult> list = scanHistory.getHistoryScanResults();
        for (ScanResult item: list) {
            if (TextUtils.equals(item.SSID, ssid)) {
                return item;
            }
        }
        return null;
    }

    public String getSetupModel() {
        // Defaults to "" when no model has been stored.
        return KeyValueStore.defaultMMKV().decodeString(KEY_PREF_SETUP_MODEL, "");
    }

    public NetworkInfo.DetailedState getState() {
        return state;
    }

    public String getUnReachableErrorMsg() {
        return unReachableErrorMsg;
    }

    /**
     * Runs on the main looper. Only MSG_TRY_ENABLE_WIFI returns true; the other codes return
     * false, which lets the Handler's own handleMessage run as well, and that method does nothing
     * for a plain Handler.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_TRY_ENABLE_WIFI) {
            // Re-checked because Wi-Fi may have been turned on during the 5 s delay.
            if (!isWifiEnable()) {
                setWifiEnable(true, "monitor");
            }
            return true;
        } else if (msg.what == MSG_START_SCAN) {
            startScan();
        } else if (msg.what == MSG_MARK_PREPARED) {
            preparing = false;
            notifyWifiStateChanged("systemPrepared");
        }
        return false;
    }

    /**
     * True once any SSID has been saved or the ever-setup flag has been written as true.
     */
    public boolean hasEverSetup() {
        return
            !TextUtils.isEmpty(getLastConnectedWiFiSSID())
            || KeyValueStore.defaultMMKV().decodeBool(KEY_PREF_EVER_SETUP, false);
    }

    @SuppressLint("WifiManagerLeak")
    public void init() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only a Wi-Fi active network is adopted; otherwise state stays IDLE and reachable stays
        // false.
        NetworkInfo info = cm.getActiveNetworkInfo();

        final String msg;
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
            networkInfo = info;
            reachable = (state = info.getDetailedState()) == NetworkInfo.DetailedState.CONNECTED;
            msg = String.format(Locale.ENGLISH, "[init] active network name: %s, state: %s", info.getExtraInfo(), state);
        } else {
            msg = "[init] active network is null";
        }
        // Stamps the current side so that the first boundary crossing reports a real duration
        // instead of time since boot.
        if (state == NetworkInfo.DetailedState.CONNECTED) {
            stateTimestamps.put(NetworkInfo.DetailedState.CONNECTED, SystemClock.elapsedRealtime());
        } else {
            stateTimestamps.put(NetworkInfo.DetailedState.DISCONNECTED, SystemClock.elapsedRealtime());
        }

        Logger.i(TAG, msg);
        AnalyticsTracker.log(TAG, msg);
        stateHistory.add(state);
        saveLastConnectedWiFiSSID("init");

        if (!hasEverSetup()) {
            markEverSetup(!TextUtils.isEmpty(getLastConnectedWiFiSSID()));
        }

        // The receiver is registered without a Handler, so its callbacks and the
        // reachabilityChecker replacement in onNetworkStateChanged run on the main thread.
        NetworkListenerRegistry.INSTANCE.addListener(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        AppContext.getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                    onNetworkStateChanged(intent);
                } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                    onWifiScanResult();
                } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                    onWifiSwitchStateChanged();
                }
            }
        }, filter);
        // Every 3 s: send a health report if due. Then, while connected but unreachable or with a
        // check pending, post a forced check with no delay unless one is already running. Since
        // reachable stays false after a failed check, this retries every 3 s until the probe
        // succeeds or Wi-Fi disconnects.
        TimerUtil.register(new TimerUtil.IntervalTask(REPORTER_CHECK_INTERVAL) {
            @Override
            public void run() {
                reportNetworkHealthIfNeeded();
                if (isConnected() && (!reachable || needsReachabilityCheck)) {
                    ThreadUtils2.postToUiThread(() -> {
                        if (reachabilityChecker != null && reachabilityChecker.isChecking()) {
                            return;
                        }
                        reachabilityChecker = new NetworkReachabilityChecker(TYPE_NETWORK_CHECK_FORCE);
                        reachabilityChecker.start(0);
                    });
                }
            }
        });

        // Seeds the switch state and its stamp for trackWifiSwitchChanged.
        lastWifiEnabled = isWifiEnable();
        stateTimestamps.put(lastWifiEnabled, SystemClock.elapsedRealtime());
        final int wifiState = getWifiManager().getWifiState();
        // Any state other than enabled or enabling, including disabling and unknown, asks the
        // platform to turn Wi-Fi on.
        if (wifiState != WifiManager.WIFI_STATE_ENABLED
            && wifiState != WifiManager.WIFI_STATE_ENABLING) {
            setWifiEnable(true, "init");
        }
        // Within 30 s of boot, an unreachable device with a saved SSID is marked preparing.
        // MSG_MARK_PREPARED clears this after 10 s unless a CONNECTED broadcast clears it first.
        if (!reachable && SystemClock.elapsedRealtime() < 30000l && getLastConnectedWiFiSSID() != null) {
            preparing = true;
            handler.sendEmptyMessageDelayed(MSG_MARK_PREPARED, 10000l);
        }
    }

    public boolean isCaptivePortal() {
        // "portal" is stored only when the probe returned a non-204 status, so DNS or timeout
        // failures do not count as a portal.
        return !isReachable() && "portal".equals(unReachableErrorMsg);
    }

    public boolean isCheckingNetworkReachable() {
        return reachabilityChecker != null && reachabilityChecker.isChecking();
    }

    public boolean isConnected() {
        return state != null && state == NetworkInfo.DetailedState.CONNECTED;
    }

    /**
     * Uses DetailedState declaration order: SCANNING, CONNECTING, AUTHENTICATING and
     * OBTAINING_IPADDR qualify, while IDLE and every state declared after CONNECTED do not.
     */
    public boolean isConnecting() {
        return state != null
            && state.ordinal() < NetworkInfo.DetailedState.CONNECTED.ordinal()
            && state.ordinal() >= NetworkInfo.DetailedState.SCANNING.ordinal();
    }

    public boolean isPreparing() {
        // Preparing is only reported while not connected and with a saved SSID, even if the flag
        // is still set.
        return
            getLastConnectedWiFiSSID() != null
            && state != NetworkInfo.DetailedState.CONNECTED
            && preparing;
    }

    public boolean isReachable() {
        return reachable;
    }

    public void markEverSetup(boolean setup) {
        KeyValueStore.defaultMMKV().encode(KEY_PREF_EVER_SETUP, setup);
    }

    public void markSetupModel(String model) {
        KeyValueStore.defaultMMKV().encode(KEY_PREF_SETUP_MODEL, model);
    }

    @Override
    public void onError(Throwable e) {
        // DNS failures, detected by type or by message text, and malformed JSON mark a check
        // pending, which the interval task turns into a forced probe while connected.
        String msg = e.getLocalizedMessage();
        if (e instanceof UnknownHostException
            || (msg != null && msg.toLowerCase(Locale.getDefault()).contains("unable to resolve host"))
            || e instanceof MalformedJsonException) {
            needsReachabilityCheck = true;
        }
    }

    public void removeListener(WifiStateListener listener) {
        stateListeners.remove(listener);
    }

    public void startScan() {
        // Runs off the calling thread; results come back as a scan broadcast into
        // onWifiScanResult.
        AsyncTaskUtils.executeRunnableAsync(() -> getWifiManager().startScan());
    }

    public void addListener(WifiStateListener listener, boolean init) {
        addListener(listener);
        // The immediate snapshot is delivered synchronously on the caller's thread, and only when
        // AppMode reports online.
        if (listener != null && init && AppMode.INSTANCE.isOnline()) {
            listener.onStateChanged(
                this.getNetworkInfo(),
                this.getState()
            );
        }
    }
    public static boolean forgetAllWifi(String currSSID) {
        return false;
    }
    /*
     * end operation
     */

    private static final int MSG_TRY_ENABLE_WIFI = 1000;
    /**
     * Handler message codes; they share no values with the check types.
     */
    private static final int MSG_START_SCAN = 2000;
    private static final int MSG_MARK_PREPARED = 3000;

    private final CopyOnWriteArrayList<WifiStateListener> stateListeners = new CopyOnWriteArrayList<>();
    /**
     * IDLE until init or the first Wi-Fi broadcast sets a detailed state.
     */
    private NetworkInfo.DetailedState state = NetworkInfo.DetailedState.IDLE;
    private final LimitSizeArrayList<NetworkInfo.DetailedState> stateHistory = new LimitSizeArrayList<>(10);
    /**
     * Filled by onWifiScanResult and searched by the get*ScanResult lookups.
     */
    private final WifiScanCache scanHistory = new WifiScanCache();
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * Replaced only from main-thread code: broadcast handling and the runnable posted by the
     * interval task.
     */
    private NetworkReachabilityChecker reachabilityChecker;
    /**
     * Set by every state change and by DNS or JSON errors; cleared only by a successful probe.
     */
    private boolean needsReachabilityCheck;
    private NetworkInfo networkInfo;
    /**
     * Volatile because checker tasks write it on worker threads while the interval task and
     * listeners read it elsewhere.
     */
    private volatile boolean reachable;
    private volatile boolean preparing;
    /**
     * Mixed keys: DetailedState CONNECTED and DISCONNECTED for link changes, Boolean true and
     * false for switch changes, each mapped to an elapsedRealtime stamp.
     */
    private final Map<Object, Long> stateTimestamps = new HashMap<>();
    /**
     * 0 means the health throttle has not been seeded yet.
     */
    private long lastReportTime;
    private boolean lastWifiEnabled;

    /**
     * null after a successful probe, "portal" for a non-204 status, otherwise the exception's
     * localized message.
     */
    private String unReachableErrorMsg;

    private WifiConnectionManager() {
    }

    /**
     * A one-shot probe. start sets checking, notifies listeners and posts the work after a delay,
     * and the work then runs as an async task. cancel only sets a flag, which is tested before
     * probing and again after the result arrives, so a replaced checker never writes reachable.
     */
    private class NetworkReachabilityChecker {
        private boolean checking = false;
        private boolean canceled = false;
        private final int checkType;

        public NetworkReachabilityChecker(int checkType) {
            this.checkType = checkType;
        }

        private void checkNetworkReachableAsync() {
            AsyncTaskUtils.executeRunnableAsync( () -> {
                if (canceled) {
                    Logger.i(
                        TAG, "NetworkChecker canceled, do not check"
                    );
                    return;
                }

                // If Wi-Fi dropped before the probe ran, reachable is forced false, and listeners
                // get a state change only if it was true before.
                if (!isConnected()) {
                    final boolean oldReachable = reachable;
                    checking = false;
                    reachable = false;
                    Logger.i(
                        TAG, "NetworkChecker completed, wifi disconnected"
                    );
                    notifyWifiCheckingChanged(false);
                    if (oldReachable) {
                        notifyWifiStateChanged("reachableChanged");
                    }
                    return;
                }

                String err;
                boolean result;
                // Stays -1 in the log when the probe throws before a status arrives.
                int responseCode = -1;
                try {
                    responseCode = checkNetworkReachable();
                    result = responseCode == 204;
                    err = result ? null : "portal";
                } catch (Throwable e) {
                    err = e.getLocalizedMessage();
                    result = false;
                }

                if (canceled) {
                    Logger.i(
                        TAG, "NetworkChecker canceled, ignore result"
                    );
                    return;
                }
                // Only success clears the pending flag; after a failure the interval task keeps
                // retrying.
                if (result) {
                    needsReachabilityCheck = false;
                }
                unReachableErrorMsg = err;

                String msg = String.format(
                    Locale.ENGLISH, "NetworkChecker(%d) completed, networkInfo: %s, ip: %s, responseCode: %s, reachable: %s, error: %s",
                    checkType,
                    networkInfo,
                    "WifiUtil.getIp(AppContext.getContext())",
                    responseCode,
                    result,
                    err
                );
                Logger.i(
                    TAG, msg
                );
                AnalyticsTracker.log(TAG, msg);

                // Compared before assignment: when the CONNECTED broadcast set reachable true and
                // the probe returns a redirect, changed is true, listeners are notified, and the
                // error is "portal".
                final boolean changed = result != reachable;
                reachable = result;
                checking = false;
                notifyWifiCheckingChanged(false);
                if (changed) {
                    notifyWifiStateChanged("reachableChanged");
                }
                // Device state is reported after success when reachability flipped, or after every
                // check started by a Wi-Fi change.
                if (result) {
                    if (changed || checkType == TYPE_NETWORK_CHECK_WIFI_CHANGED) {
                        DeviceStateReporter.reportStates();
                    }
                }
            });
        }

        public void cancel() {
            canceled = true;
            Logger.i(
                TAG, "NetworkChecker request cancel"
            );
        }

        public boolean isChecking() {
            // Turns false as soon as cancel is called, even while the async work is still in
            // flight.
            return !canceled && checking;
        }

        /**
         * delay is in ms: 1500 after a connection broadcast, 0 for checks forced by the interval
         * task.
         */
        public void start(long delay) {
            Logger.i(
                TAG, "NetworkChecker started"
            );
            checking = true;
            notifyWifiCheckingChanged(true);
            ThreadUtils2.postToUiThreadDelayed(this::checkNetworkReachableAsync, delay);
        }
    }
}
