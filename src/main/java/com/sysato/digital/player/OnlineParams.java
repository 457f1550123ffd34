/*
 * Reads the player's tuning switches from a remote key-value config through one lazily built
 * shared instance. The httpdns flags for on-demand and live content are parsed from JSON, settled
 * by a switch, a device list and a random percentage, and then cached in instance fields for an
 * hour. The other getters read the config again on every call and fall back to fixed defaults.
 * These cover CDN addresses and mode, the connection retry settings and the buffer limits.
 */
package com.sysato.digital.player;

import android.os.SystemClock;

import com.sysato.digital.player.data.ConnectionOnlineParam;
import com.sysato.digital.player.data.MediaOnlineParam;
import com.sysato.digital.player.dns.OkHttpClientWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.JsonSerializer;
import unnamed.RemoteConfigProxy;
import unnamed.SysatoLog;
import unnamed.StringUtils2;
import unnamed.Ipv4Validator;

/**
 * 播放器在线参数
 */
public final class OnlineParams {

    private static final String TAG = "OnlineParams";
    private static final long ONE_HOUR_MILLIS = 3600000L;

    /**
     * Volatile so that a thread which sees a non-null reference from the unlocked check also sees
     * a fully constructed object.
     */
    private static volatile OnlineParams instance;

    /**
     * Cached results of the last httpdns fetch; both stay false when the config is missing or its
     * JSON can't be parsed.
     */
    private boolean vodHttpDnsOn;
    private boolean liveHttpDnsOn;
    /**
     * Time of the last fetch, taken from elapsedRealtime in milliseconds; 0 means no fetch has
     * happened yet, so the first call always reads the config.
     */
    private long lastOnlineFetchTime;

    private OnlineParams() {
    }

    /**
     * 获取在线参数实例
     *
     * @return instance
     */
    public static final OnlineParams getInstance() {
        // Lazy creation with double-checked locking on the volatile field, so only one instance
        // is ever built.
        if (instance == null) {
            synchronized (OnlineParams.class) {
                if (instance == null) {
                    instance = new OnlineParams();
                }
            }
        }
        return instance;
    }

    /**
     * 是否命中 random100 灰度
     *
     * @param grayRateRandom100 命中概率
     * @return true 命中，false 没命中
     */
    private boolean isRandom100InRate(int grayRateRandom100) {
        // A rate outside 0..100, such as -1 or 101, is logged and treated as a miss rather than
        // being clamped.
        if (grayRateRandom100 < 0 || grayRateRandom100 > 100) {
            SysatoLog.e(TAG, "isInRandom100Rate argument: "
                    + grayRateRandom100 + " should in [0, 100], return false");
            return false;
        }
        // nextInt(100) yields 0..99: a rate of 100 always hits, a rate of 0 never hits, and a
        // rate of 50 hits with odds 50/100.
        int random100 = new Random().nextInt(100);
        return random100 < grayRateRandom100;
    }

    /**
     * httpdns 在线参数检查，开关、灰度设备白名单、灰度比例
     *
     * @param serialNo     设备号
     * @param enable       是否打开 httpdns
     * @param grayDevices  灰度设备号列表
     * @param grayRate     灰度比例
     * @return true 打开，false 关闭
     */
    private boolean getGrayHttpDnsEnable(
            String serialNo, boolean enable, List<String> grayDevices, int grayRate) {
        // 开关没打开，返回 false
        if (!enable) {
            return false;
        }
        // 在灰度设备白名单内，返回 true
        if (grayDevices != null && grayDevices.contains(serialNo)) {
            // A listed device skips the random draw; a null list just falls through to the
            // percentage check.
            return true;
        }
        // 在灰度比例内，返回 true
        return isRandom100InRate(grayRate);
    }

    /**
     * 获取 httpdns 在线参数
     *
     * @param courseType 课程类型
     * @return true 打开，false 关闭（解析失败一律关闭）
     */
    public boolean isHttpDnsEnableByOnline(MediaManager.CourseType courseType) {
        // 一个小时内用缓存
        if (lastOnlineFetchTime > 0) {
            // elapsedRealtime is monotonic since boot, so wall-clock changes don't affect this
            // window; fetched at 10,000 and asked at 3,000,000 gives a difference below 3,600,000,
            // so the cached flags are returned.
            if (SystemClock.elapsedRealtime() - lastOnlineFetchTime < ONE_HOUR_MILLIS) {
                if (courseType == MediaManager.CourseType.DEFAULT) {
                    return vodHttpDnsOn;
                } else if (courseType == MediaManager.CourseType.LIVE) {
                    return liveHttpDnsOn;
                }
                // Course types other than DEFAULT and LIVE get false without a fetch or any change
                // to the cache.
                return false;
            }
        }
        // 一个小时之后从在线参数拉取
        lastOnlineFetchTime = SystemClock.elapsedRealtime();
        // The timestamp is already set at this point, so an empty or unparsable value is also
        // cached for a full hour with both flags off.
        final String value =
                RemoteConfigProxy.getString("player__http_dns", "");
        if (StringUtils2.isEmpty(value)) {
            // 如果未配置，关闭 httpdns（点播、直播）
            resetHttpDnsOnLine();
            return false;
        }
        final MediaOnlineParam onlineParam =
                JsonSerializer.fromJson(value, MediaOnlineParam.class);
        if (onlineParam == null) {
            SysatoLog.e(TAG, "isHttpDnsEnableByOnline parse json fail: " + value);
            // 如果解析失败，关闭 httpdns（点播、直播）
            resetHttpDnsOnLine();
            return false;
        }

        // The random draw runs once per fetch, so a device keeps its result for the whole hour
        // instead of re-rolling on each call.
        vodHttpDnsOn = getGrayHttpDnsEnable("invalid serial",
                onlineParam.getHttpDnsVodGrayEnable(),
                onlineParam.getHttpDnsVodDevices(),
                onlineParam.getHttpDnsVodGrayRate());

        liveHttpDnsOn = getGrayHttpDnsEnable("invalid serial",
                onlineParam.getHttpDnsLiveGrayEnable(),
                onlineParam.getHttpDnsLiveDevices(),
                onlineParam.getHttpDnsLiveGrayRate());

        // Tags the HTTP client with the current decision, for example "online_v_true_l_false"; the
        // reset path passes null instead.
        OkHttpClientWrapper.INSTANCE.setOnlineParamInfo(
                "online_v_" + vodHttpDnsOn + "_l_" + liveHttpDnsOn);

        if (courseType == MediaManager.CourseType.DEFAULT) {
            return vodHttpDnsOn;
        } else if (courseType == MediaManager.CourseType.LIVE) {
            return liveHttpDnsOn;
        }
        return false;
    }

    /**
     * 重置 httpdns 在线参数
     */
    private void resetHttpDnsOnLine() {
        vodHttpDnsOn = false;
        liveHttpDnsOn = false;
        OkHttpClientWrapper.INSTANCE.setOnlineParamInfo(null);
    }

    /**
     * 是否打开智能域名解析
     *
     * @return true 打开，false 关闭
     */
    public boolean isSmartDnsOn() {
        return RemoteConfigProxy.getBoolean("player__smart_dns_on", false);
    }

    /**
     * 解析空格分隔的候选 cdn IPv4 地址列表
     */
    private static List<String> getAddresses(String addrString) {
        // Callers get a new list on every call, so an empty result can safely be modified.
        List<String> result = new ArrayList<>();
        if (StringUtils2.isEmpty(addrString)) {
            return result;
        }

        final String splitChar = " ";
        final String[] split = addrString.split(splitChar);
        for (int i = 0; i < split.length; i++) {
            final String addr = split[i];
            if (addr.length() != 0 && Ipv4Validator.isValidInet4Address(addr)) {
                result.add(addr);
            }
        }
        return result;
    }

    /**
     * 根据视频地址获取候选 cdn 地址列表
     *
     * @param videoUrl 视频地址
     */
    public List<String> getCandidateAddress(String videoUrl) {
        // The on-demand check comes first, so a URL matching both kinds uses the player__vod_cdn
        // list; a URL matching neither gets an empty list.
        if (MediaManager.isVod(videoUrl)) {
            return getAddresses(RemoteConfigProxy.getString("player__vod_cdn", ""));
        } else if (MediaManager.isCpVod(videoUrl)) {
            return getAddresses(RemoteConfigProxy.getString("player__vod_cp_cdn", ""));
        }
        return new ArrayList<>();
    }

    /**
     * 获取连接在线参数
     */
    private ConnectionOnlineParam getConnectionOnlineParam() {
        // Parsed fresh on each call with no caching, so config changes take effect at once.
        String connectionString = RemoteConfigProxy.getString(
                "player__connection", "");
        if (StringUtils2.isEmpty(connectionString)) {
            return null;
        }
        ConnectionOnlineParam connectionConfig =
                JsonSerializer.fromJson(connectionString, ConnectionOnlineParam.class);
        if (connectionConfig == null) {
            return null;
        }
        return connectionConfig;
    }

    /**
     * 是否打开直播无数据重连策略
     *
     * @return true 打开，false 关闭
     */
    public boolean isLiveNoDataRetry() {
        ConnectionOnlineParam param = getConnectionOnlineParam();
        if (param == null) {
            return false;
        }
        // A new draw is made on every call, so two calls in a row may give different answers.
        return isRandom100InRate(param.getLiveNoDataRetryGrayRate());
    }

    /**
     * 获取直播无数据重连延时
     *
     * @return ms
     */
    public int getLiveNotDataRetryDelay() {
        ConnectionOnlineParam param = getConnectionOnlineParam();
        if (param == null) {
            // The 30,000 ms fallback is also used when the config is missing or unparsable.
            return 30 * 1000;
        }
        int delay = param.getLiveNoDataRetryDelay();
        // Values at or below 15,000 ms are replaced: 15,000 becomes 30,000, while 20,000 is kept.
        if (delay <= 15 * 1000) {
            delay = 30 * 1000;
        }
        return delay;
    }

    /**
     * 是否使用默认 cdn 策略（既不强制也不建议使用 cdn）
     *
     * @return true 默认，false 非默认
     */
    public boolean isCdnDefault() {
        // One integer drives three methods: 99 means force, 1 means suggest, and any other value
        // means default, so a single value matches exactly one mode. Each method reads the config
        // itself, though, so a change between calls can make them disagree.
        int cdnForce = RemoteConfigProxy.getInt("player__cdn_force", 0);
        if (cdnForce == 99 || cdnForce == 1) {
            return false;
        }
        return true;
    }

    /**
     * 是否强制使用 CDN
     *
     * @return true 强制使用，false 不强制使用
     */
    public boolean isCdnForce() {
        int cdnForce = RemoteConfigProxy.getInt("player__cdn_force", 0);
        if (99 == cdnForce) {
            return true;
        }
        return false;
    }

    /**
     * 是否建议使用 cdn
     *
     * @return true 建议使用，false 不建议使用
     */
    public boolean isCdnSuggest() {
        int cdnForce = RemoteConfigProxy.getInt("player__cdn_force", 0);
        if (1 == cdnForce) {
            return true;
        }
        return false;
    }

    /**
     * 是否打开 cdn 缓存
     *
     * @return true 打开，false 关闭
     */
    public boolean isCdnCacheOn() {
        return RemoteConfigProxy.getBoolean("player__cdn_cache_on", false);
    }

    /**
     * 获取弱网超时时间
     *
     * @return 弱网超时时间
     */
    public int getBadConnectionTimeout() {
        // The default is 60,000 ms when the key is unset.
        return RemoteConfigProxy.getInt("player__bad_conn_timeout", 60 * 1000);
    }

    /**
     * 获取最小缓存时间
     *
     * @return 缓存时长（ms）
     */
    public int getBufferMinDurationMs() {
        // This default matches the one in getBufferMaxDurationMs, so unless configured the minimum
        // and maximum buffer are both 50,000 ms.
        return RemoteConfigProxy.getInt("player__min_buffer_duration_ms", 50 * 1000);
    }

    /**
     * 获取最大缓存时间
     *
     * @return 缓存时长（ms）
     */
    public int getBufferMaxDurationMs() {
        return RemoteConfigProxy.getInt("player__max_buffer_duration_ms", 50 * 1000);
    }
}
