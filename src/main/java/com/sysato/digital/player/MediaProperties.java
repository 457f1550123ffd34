/*
 * Reads the device's system properties that control media networking: which DNS strategy to use,
 * whether to route HTTP through OkHttp, whether to collect OkHttp metrics, and the candidate IPv4
 * lists for the two VOD hosts. State is static and loaded lazily on the first getter call, which
 * also registers a timer that reloads it every five minutes. A debug property outranks its persist
 * counterpart. After each reload a single registered listener is notified.
 */
package com.sysato.digital.player;

import java.util.ArrayList;
import java.util.List;

import unnamed.SysatoLog;
import unnamed.Ipv4Validator;
import unnamed.StringUtils2;
import unnamed.SystemPropertyUtils;
import unnamed.TimerUtil;

class MediaProperties {
    /**
     * Set before the first update so that calls made during that update do not start it again.
     */
    private static boolean initialized = false;
    private static boolean useOkHttpClient;
    private static boolean okHttpMetricsEnabled;
    /**
     * UNKNOWN only before the first load and briefly during a reload; getDnsStrategy never returns
     * it.
     */
    private static DnsStrategy dnsStrategy = DnsStrategy.UNKNOWN;
    private static TimerUtil.IntervalTask updateTask;
    private final static DnsStrategy defaultDnsStrategy = DnsStrategy.SYSTEM;

    /**
     * A single slot: setting a new listener replaces the old one.
     */
    public static UpdateListener updateListener;

    /**
     * Entry point for the timer; re-reads every property and notifies the listener.
     */
    static void refresh() {
        update();
    }

    /**
     * A missing or empty property yields an empty list.
     */
    private static List<String> getAddresses(String propName) {
        List<String> result = new ArrayList<>();
        String addresses = SystemPropertyUtils.getSystemProperty(propName, null);
        if (StringUtils2.isEmpty(addresses)) {
            return result;
        }
        SysatoLog.d("PlayerMediaProperties", "getAddresses: " + addresses);
        String[] addrArray = addresses.split(" ");
        for (int i = 0; i < addrArray.length; i++) {
            String addr = addrArray[i];
            if (addr.length() != 0 && Ipv4Validator.isValidInet4Address(addr)) {
                result.add(addr);
            }
        }
        return result;
    }

    public static List<String> getCpVodCandidateAddress() {
        return getAddresses("persist.usr.global.media.cp.vod.candidate.ip");
    }

    public static synchronized boolean getDnsDelegateEnable() {
        init();
        // Delegation is on only for the HTTP and SMART strategies.
        return dnsStrategy != DnsStrategy.UNKNOWN && dnsStrategy != DnsStrategy.SYSTEM;
    }

    public static synchronized DnsStrategy getDnsStrategy() {
        init();
        // Maps the not-yet-loaded value to SYSTEM.
        return dnsStrategy == DnsStrategy.UNKNOWN ? DnsStrategy.SYSTEM : dnsStrategy;
    }

    public static int getMaxFileCount(int defValue) {
        return SystemPropertyUtils.getSystemPropertyInt("debug.usr.global.media.cache.file.count", defValue);
    }

    public static List<String> getVodCandidateAddress() {
        return getAddresses("persist.usr.global.media.vod.candidate.ip");
    }

    private static synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        update();
        // Registers the five-minute reload only once.
        updateTimerTask();
    }

    /**
     * Resolves the DNS strategy and the OkHttp flag together, because the HTTP and SMART
     * strategies always turn OkHttp on.
     */
    private static void initHttpDnsOkHttpProperties() {
        String persistDnsStrategyStr = SystemPropertyUtils.getSystemProperty("persist.usr.global.media.vod.dns.strategy", null);
        String debugDnsStrategyStr = SystemPropertyUtils.getSystemProperty("debug.usr.global.media.vod.dns.strategy", null);
        SysatoLog.d(
                "PlayerMediaProperties",
                "persist.usr.global.media.vod.dns.strategy: "
                        + persistDnsStrategyStr
                        + ", debug.usr.global.media.vod.dns.strategy: "
                        + debugDnsStrategyStr
        );
        // Reset so a strategy removed from the properties does not survive a reload.
        dnsStrategy = DnsStrategy.UNKNOWN;
        // A debug value of http or smart wins outright; system also stops the persist property
        // from being read, while an unknown word leaves it to decide.
        if (!StringUtils2.isEmpty(debugDnsStrategyStr)) {
            if (debugDnsStrategyStr.equalsIgnoreCase("system")) {
                dnsStrategy = DnsStrategy.SYSTEM;
            } else if (debugDnsStrategyStr.equalsIgnoreCase("http")) {
                dnsStrategy = DnsStrategy.HTTP;
            } else if (debugDnsStrategyStr.equalsIgnoreCase("smart")) {
                dnsStrategy = DnsStrategy.SMART;
            }
            if (dnsStrategy == DnsStrategy.HTTP  || dnsStrategy == DnsStrategy.SMART) {
                useOkHttpClient = true;
                SysatoLog.d("PlayerMediaProperties", "media source dns debug: " + debugDnsStrategyStr + " " + dnsStrategy + " default enable http dns");
                return;
            }
        }

        if (dnsStrategy == DnsStrategy.UNKNOWN && !StringUtils2.isEmpty(persistDnsStrategyStr)) {
            if (persistDnsStrategyStr.equalsIgnoreCase("system")) {
                dnsStrategy = DnsStrategy.SYSTEM;
            } else if (persistDnsStrategyStr.equalsIgnoreCase("http")) {
                dnsStrategy = DnsStrategy.HTTP;
            } else if (persistDnsStrategyStr.equalsIgnoreCase("smart")) {
                dnsStrategy = DnsStrategy.SMART;
            }
            if (dnsStrategy == DnsStrategy.HTTP || dnsStrategy == DnsStrategy.SMART) {
                useOkHttpClient = true;
                SysatoLog.d("PlayerMediaProperties", "media source dns: " + persistDnsStrategyStr + " " + dnsStrategy + " default enable http dns");
                return;
            }
        }

        // Neither property named a strategy, so SYSTEM applies.
        if (dnsStrategy == DnsStrategy.UNKNOWN) {
            dnsStrategy = defaultDnsStrategy;
        }
        // From here on, useOkHttpClient starts false, and the okhttp properties below decide
        // whether to turn it on.
        useOkHttpClient = false;

        String persistUseOkHttpClientStr = SystemPropertyUtils.getSystemProperty("persist.usr.global.media.vod.okhttp", null);
        String debugUseOkHttpClientStr = SystemPropertyUtils.getSystemProperty("debug.usr.global.media.vod.okhttp", null);

        SysatoLog.d(
                "PlayerMediaProperties",
                "persist.usr.global.media.vod.okhttp: "
                        + persistUseOkHttpClientStr
                        + ", debug.usr.global.media.vod.okhttp: "
                        + debugUseOkHttpClientStr
        );
        // Debug "true" forces OkHttp on and debug "false" forces it off; otherwise the persist
        // property turns it on when empty or "true", and any other persist value leaves it off.
        if ("true".equalsIgnoreCase(debugUseOkHttpClientStr)) {
            SysatoLog.d("PlayerMediaProperties", "media source use OkHttp Debug");
            useOkHttpClient = true;
            return;
        }
        if (!"false".equalsIgnoreCase(debugUseOkHttpClientStr)) {
            if (StringUtils2.isEmpty(persistUseOkHttpClientStr) || "true".equalsIgnoreCase(persistUseOkHttpClientStr)) {
                SysatoLog.d("PlayerMediaProperties", "media source use OkHttp");
                useOkHttpClient = true;
            }
        }
    }

    /**
     * Metrics are on when the persist property is empty or "true"; any other persist value leaves
     * them off.
     */
    private static void initOkHttpMetrics() {
        String persistOkHttpMetricsStr = SystemPropertyUtils.getSystemProperty("persist.usr.global.media.vod.okhttp.metrics", null);
        okHttpMetricsEnabled = StringUtils2.isEmpty(persistOkHttpMetricsStr) || "true".equalsIgnoreCase(persistOkHttpMetricsStr);
        if (!okHttpMetricsEnabled && !"false".equalsIgnoreCase(persistOkHttpMetricsStr)) {
            okHttpMetricsEnabled = StringUtils2.isEmpty(persistOkHttpMetricsStr) && "true".equalsIgnoreCase(SystemPropertyUtils.getSystemProperty("debug.usr.global.media.vod.okhttp.metrics", null));
        }
    }

    public static synchronized boolean isOkHttpClientEnable() {
        init();
        return useOkHttpClient;
    }

    public static boolean isOkHttpMetricsEnable() {
        init();
        return okHttpMetricsEnabled;
    }

    public static void setUpdateListener(UpdateListener listener) {
        MediaProperties.updateListener = listener;
    }

    private static synchronized void update() {
        initHttpDnsOkHttpProperties();
        // Metrics are re-read only while OkHttp is on; otherwise the last value is kept.
        if (useOkHttpClient) {
            initOkHttpMetrics();
        }
        // Read once into a local so the null check and the call use the same listener; the
        // listener is called after every reload, whether or not anything changed.
        UpdateListener listener = updateListener;
        if (listener != null) {
            listener.onUpdated();
        }
    }

    private static void updateTimerTask() {
        if (updateTask != null) {
            return;
        }
        // The interval is five minutes, 300000 ms.
        updateTask = new TimerUtil.IntervalTask(1000L * 60 * 5) {
            @Override
            public void run() {
                MediaProperties.refresh();
            }
        };
        TimerUtil.register(updateTask);
    }

    public enum DnsStrategy {
        UNKNOWN,
        SYSTEM,
        HTTP,
        SMART,
    }

    public interface UpdateListener {
        void onUpdated();
    }
}
