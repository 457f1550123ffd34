/*
 * Reports device discovery, setup and connection metrics through MetricReporter. Paired methods
 * share process-wide static fields: each start method stores SystemClock.elapsedRealtime(), and
 * the matching end, success, failure or cancel method subtracts it to get the reported duration.
 * The start must therefore run first, and overlapping flows of one kind share a single start time.
 * Attempt counters live partly in static fields and partly in MMKV, which keeps the connect count
 * and the one-time first-connect and setup flags across restarts. Every event except
 * setup_virgo_start carries the MQTT client type as virgoChannel, and many also add the current
 * activity's class name.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.sysato.taurus_common.socket.bean.ConnectInfo;
import com.sysato.taurus_common.socket.connect.ConnectConfig;
import com.sysato.utils.param.MetricParams;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

public class FindDeviceTracker {

    /**
     * Start timestamps all begin at -1. An end call made before its start subtracts -1, so the
     * reported duration is the time since boot plus 1 ms; for example, 50000 becomes 50001.
     */
    private static long setupStartTime = -1;

    /**
     * Set by connectStart and read only by connectEnd.
     */
    private static long connectStartTime = -1;

    /**
     * Set by requestConStart and read by requestConSucc and requestConError.
     */
    private static long requestConStartTime = -1;

    /**
     * Set by connectV3Start and read by connectV3Succ and connectV3Fail, which do not clear it, so
     * a second end call measures from the same start.
     */
    private static long connectV3StartTime = -1;

    /**
     * Begins at 0. It is incremented before reporting in connectV3Start and set
     * back to 0 in connectV3Succ.
     */
    private static long connectV3Count = 0;

    /**
     * Start time for the one-time pair trackSetupStart and trackSetupEnd.
     */
    private static long setupTrackStartTime = -1;

    /**
     * Set by trackConnectStart and read by trackConnectEnd.
     */
    private static long trackConnectStartTime = -1;

    /**
     * Set by trackFirstConnectStart while the stored first-connect count is 0, or by
     * resetFirstStartTime at any time; read by trackFirstConnectEnd.
     */
    private static long firstStartTime = -1;

    /**
     * Set by trackAutoConnectStart and read by trackAutoConnectEnd.
     */
    private static long autoConnectStartTime = -1;

    /**
     * Counts V2 start calls since the last V2 success. Fail and cancel leave it unchanged, so
     * retries keep counting up.
     */
    private static int initialConnectTimes = 0;

    private static long initialConnectStartTime = -1;

    /**
     * Page name from the latest connectV2Start, repeated in the later V2 reports; null until the
     * first start call.
     */
    private static String page;

    /**
     * Virgo指令请求结果
     */
    public static void actionResp(String action, long during) {
        // Heartbeat actions, in any letter case, are dropped before any map is built.
        if ("heartbeat".equalsIgnoreCase(action)) {
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("action", action);
        // during must be a wall-clock start in milliseconds, since it is subtracted from
        // System.currentTimeMillis(); a start of 1000 and a current time of 1350 report 350.
        param.put("during", String.valueOf(System.currentTimeMillis() - during));
        // virgoChannel reflects the client type at the moment of the response report, not at the
        // moment the action was sent.
        param.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
        MetricParams params = new MetricParams();
        params.putDataProperties(param);
        MetricReporter.metric("virgo_action_resp", params);
    }

    public static void actionRespError(String action, long during, String errorMsg, String errorCode) {
        if ("heartbeat".equalsIgnoreCase(action)) {
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("action", action);
        param.put("msg", errorMsg);
        param.put("code", errorCode);
        // Like actionResp, this subtracts from System.currentTimeMillis(), so callers must pass a
        // wall-clock start time here.
        param.put("during", String.valueOf(System.currentTimeMillis() - during));
        param.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
        MetricParams params = new MetricParams();
        params.putDataProperties(param);
        MetricReporter.metric("virgo_action_error", params);
    }


    public static void actionSend(String action) {
        // Sends carry no duration; the response methods compute it from the start time the caller
        // passes them.
        if ("heartbeat".equalsIgnoreCase(action)) {
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("action", action);
        param.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
        MetricParams params = new MetricParams();
        params.putDataProperties(param);
        MetricReporter.metric("virgo_action_send", params);
    }

    /**
     * Virgo配网总耗时
     *
     * @param retryCount 次数
     */
    public static void connectEnd(int retryCount) {
        // Measured from connectStart; retryCount comes from the caller and is not tracked here.
        long duration = SystemClock.elapsedRealtime() - connectStartTime;
        HashMap<String, String> param = new HashMap<>();
        param.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
        param.put("during", String.valueOf(duration));
        param.put("retryCount", String.valueOf(retryCount));
        MetricParams params = new MetricParams();
        params.putDataProperties(param);
        MetricReporter.metric("setup_virgo_request_connect_success", params);
    }


    public static void connectStart() {
        HashMap<String, String> param = new HashMap<>();
        param.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
        MetricParams params = new MetricParams();
        params.putDataProperties(param);
        MetricReporter.metric("setup_virgo_connect_start", params);
        // The clock is read after the start event is reported, so the later duration leaves out
        // the time spent in this report call.
        connectStartTime = SystemClock.elapsedRealtime();
    }

    public static void connectV2Cancel() {
        // Cancel reads the V2 start time but does not reset initialConnectTimes, so the next
        // connectV2Start keeps counting from it.
        long during = SystemClock.elapsedRealtime() - initialConnectStartTime;
        HashMap<String, String> param = new HashMap<>();
        param.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
        Activity activity = AppManager.getAppManager().currentActivity();
        if (ObjectUtils.isNotNull(activity)) {
            param.put("className", activity.getClass().toString());
        }

        param.put("times", String.valueOf(initialConnectTimes));
        param.put("page", page);
        // The timeout is a fixed 12000 in every V2 report, not taken from a ConnectConfig as in
        // the V3 reports.
        param.put("timeout", String.valueOf(12000L));
        param.put("duration", String.valueOf(during));
        MetricParams params = new MetricParams();
        params.putDataProperties(param);
        MetricReporter.metric("virgo_initial_connect_cancel", params);

    }

    public static void connectV2Fail(String msg, String code, String errorType) {
        long during = SystemClock.elapsedRealtime() - initialConnectStartTime;
        HashMap<String, String> param = new HashMap<>();
        param.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
        param.put("msg", msg);
        param.put("code", code);
        param.put("errorType", errorType);
        param.put("page", page);
        Activity activity = AppManager.getAppManager().currentActivity();
        if (ObjectUtils.isNotNull(activity)) {
            param.put("className", activity.getClass().toString());
        }

        param.put("times", String.valueOf(initialConnectTimes));
        param.put("duration", String.valueOf(during));
        param.put("timeout", String.valueOf(12000L));
        MetricParams params = new MetricParams();
        params.putDataProperties(param);
        MetricReporter.metric("virgo_initial_connect_failed", params);
    }

    public static void connectV2Start(String pageName) {
        // Timestamp and page are stored before reporting so the later success, fail or cancel
        // calls can use them.
        initialConnectStartTime = SystemClock.elapsedRealtime();
        page = pageName;
        HashMap<String, String> param = new HashMap<>();
        param.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
        Activity activity = AppManager.getAppManager().currentActivity();
        if (ObjectUtils.isNotNull(activity)) {
            param.put("className", activity.getClass().toString());
        }
        param.put("page", page);
        // times is reported before the increment: the first start after launch or after a success
        // reports 0, and a retry after one failure reports 1.
        param.put("times", String.valueOf(initialConnectTimes));
        param.put("timeout", String.valueOf(12000L));
        initialConnectTimes++;
        MetricParams params = new MetricParams();
        params.putDataProperties(param);
        MetricReporter.metric("virgo_initial_connect_start", params);
    }

    public static void connectV2Succ() {
        HashMap<String, String> param = new HashMap<>();
        long during = SystemClock.elapsedRealtime() - initialConnectStartTime;
        param.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
        Activity activity = AppManager.getAppManager().currentActivity();
        if (ObjectUtils.isNotNull(activity)) {
            param.put("className", activity.getClass().toString());
        }

        param.put("times", String.valueOf(initialConnectTimes));
        param.put("duration", String.valueOf(during));
        param.put("page", page);
        param.put("timeout", String.valueOf(12000L));
        // The retry count is read from the manager before it is reset for that device, and only
        // when a connected device with a non-empty id exists.
        if (DeviceConnectHelper.getInstance().getConnectedDevice() != null) {
            String deviceId = DeviceConnectHelper.getInstance().getConnectedDevice().deviceId;
            if (!StringUtils2.isEmpty(deviceId)) {
                //记录上一次断链后重连的次数
                param.put("retry", String.valueOf(MqttSocketClientManager.getInstance().getRetryTime(deviceId)));
                MqttSocketClientManager.getInstance().resetRetryTime(deviceId);
            }
        }
        // Resetting here makes the next connectV2Start report times=0. For example: start (reports
        // 0), fail (reports 1), start (reports 1), then success reports times=2 and clears it.
        initialConnectTimes = 0;

        MetricParams params = new MetricParams();
        params.putDataProperties(param);
        MetricReporter.metric("virgo_initial_connect_success", params);
    }

    public static void connectV3Fail(String msg, String code, String errorType, ConnectConfig config) {
        HashMap<String, String> param = new HashMap<>();
        param.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
        param.put("msg", msg);
        param.put("code", code);
        param.put("errorType", errorType);
        // A V3 failure keeps connectV3Count, so the next connectV3Start increments from it; two
        // failed attempts make the third start report times=3.
        param.put("during", String.valueOf(SystemClock.elapsedRealtime() - connectV3StartTime));
        Activity activity = AppManager.getAppManager().currentActivity();
        if (ObjectUtils.isNotNull(activity)) {
            param.put("className", activity.getClass().toString());
        }

        param.put("times", String.valueOf(connectV3Count));
        putConnectConfigInfo(param, config);

        MetricParams params = new MetricParams();
        params.putDataProperties(param);
        MetricReporter.metric("virgo_connect_failed_v3", params);
    }

    public static void connectV3Start(ConnectConfig config) {
        HashMap<String, String> param = new HashMap<>();
        // The start time is stored before reporting, unlike connectStart, so the V3 duration
        // includes this method's own report call.
        connectV3StartTime = SystemClock.elapsedRealtime();
        param.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
        Activity activity = AppManager.getAppManager().currentActivity();
        if (ObjectUtils.isNotNull(activity)) {
            param.put("className", activity.getClass().toString());
        }
        putConnectConfigInfo(param, config);
        // The increment runs before reporting. Because the field starts at 0, the first attempt
        // after launch reports times=1. After a success resets it to 0, the next attempt reports
        // 1.
        connectV3Count++;
        param.put("times", String.valueOf(connectV3Count));

        MetricParams params = new MetricParams();
        params.putDataProperties(param);
        MetricReporter.metric("virgo_connect_start_v3", params);
    }

    public static void connectV3Succ(ConnectConfig config) {
        HashMap<String, String> param = new HashMap<>();
        param.put("during", String.valueOf(SystemClock.elapsedRealtime() - connectV3StartTime));
        param.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
        Activity activity = AppManager.getAppManager().currentActivity();
        if (ObjectUtils.isNotNull(activity)) {
            param.put("className", activity.getClass().toString());
        }

        // times is read before the reset below, so a success on the second attempt reports
        // times=2.
        param.put("times", String.valueOf(connectV3Count));
        putConnectConfigInfo(param, config);

        connectV3Count = 0;
        MetricParams params = new MetricParams();
        params.putDataProperties(param);
        MetricReporter.metric("virgo_connect_success_v3", params);
    }


    private static boolean needTruckSetup() {
        // Defaults to true, so the setup pair reports once. trackSetupEnd then writes false, which
        // stops both methods from reporting while the stored flag remains.
        boolean was = MMKV.defaultMMKV().decodeBool("TRACK_SETUP_FLAGV2", true);
        return was;
    }

    private static boolean setTruckSetuped() {
        // Returns MMKV's encode result, which the only caller here ignores.
        boolean set = MMKV.defaultMMKV().encode("TRACK_SETUP_FLAGV2", false);
        return set;
    }

    private static void putConnectConfigInfo(HashMap<String, String> param, ConnectConfig config) {
        // A null config adds nothing. Otherwise type is auto only when the trigger equals auto in
        // any letter case, and manual for every other value, including null; trigger itself is
        // stored unchanged.
        if (null != config) {
            if ("auto".equalsIgnoreCase(config.trigger)) {
                param.put("type", "auto");
            } else {
                param.put("type", "manual");
            }
            param.put("timeout", String.valueOf(config.timeOut));
            param.put("trigger", config.trigger);
        }
    }


    public static void requestConError(String code, String msg, String trigger) {
        HashMap<String, String> param = new HashMap<>();

        param.put("code", code);
        param.put("msg", msg);
        param.put("trigger", trigger);
        param.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
        param.put("during", String.valueOf(SystemClock.elapsedRealtime() - requestConStartTime));
        MetricParams params = new MetricParams();
        params.putDataProperties(param);
        MetricReporter.metric("virgo_connect_failed", params);
    }

    public static void requestConStart(ConnectInfo connectInfo, String trigger) {
        HashMap<String, String> param = new HashMap<>();
        // connectInfo is read directly, so it must not be null; the same holds in requestConSucc.
        param.put("type", connectInfo.connectType);
        param.put("trigger", trigger);
        param.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
        requestConStartTime = SystemClock.elapsedRealtime();

        MetricParams params = new MetricParams();
        params.putDataProperties(param);
        MetricReporter.metric("virgo_connect_start", params);
    }

    public static void requestConSucc(ConnectInfo connectInfo, String trigger) {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", connectInfo.connectType);
        param.put("trigger", trigger);
        param.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
        param.put("during", String.valueOf(SystemClock.elapsedRealtime() - requestConStartTime));
        MetricParams params = new MetricParams();
        params.putDataProperties(param);
        MetricReporter.metric("virgo_connect_success", params);
    }




    public static void resetFirstStartTime() {
        // Lets callers restart the first-connect clock without the stored-count check that
        // trackFirstConnectStart applies.
        firstStartTime = SystemClock.elapsedRealtime();
    }

    /**
     * 配网结果
     *
     * @param retryCount 次数
     */
    public static void setupEnd(int retryCount) {

        // Measured from setupStart; as in connectEnd, retryCount is supplied by the caller.
        long duration = SystemClock.elapsedRealtime() - setupStartTime;
        HashMap<String, String> param = new HashMap<>();
        param.put("during", String.valueOf(duration));
        param.put("retryCount", String.valueOf(retryCount));
        param.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
        MetricParams params = new MetricParams();
        params.putDataProperties(param);
        MetricReporter.metric("setup_virgo_network_success", params);
    }

    public static void setupStart() {
        MetricParams params = new MetricParams();
        // Reported with no properties at all, not even virgoChannel, and the clock starts only
        // after the report.
        MetricReporter.metric("setup_virgo_start", params);
        setupStartTime = SystemClock.elapsedRealtime();
    }




    public static void trackAutoConnectEnd(String type, boolean succ,String msg, int count, Long timeout) {
        HashMap<String, String> params = new HashMap();
        long duration = SystemClock.elapsedRealtime() - autoConnectStartTime;
        params.put("during", String.valueOf(duration));
        if (msg != null) {
            params.put("errorMsg", msg);
        }
        params.put("type", type);
        params.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
        // timeout is a boxed Long, so a null value is reported as the string null by
        // String.valueOf(Object).
        params.put("timeOut", String.valueOf(timeout));
        params.put("retryCount", String.valueOf(count));
        MetricParams param = new MetricParams();
        // The SLI count records the outcome on every call, but the duration gauge is only set on
        // success, so failed attempts add no duration samples.
        param.setSliCountParams("event_auto_virgo_connect_end" + "/during", succ);
        param.putDataProperties(params);
        if (succ) {
            param.setSliGaugeParams("event_auto_virgo_connect_end" + "/during", duration);
        }
        MetricReporter.metric("event_auto_virgo_connect_end", param);
    }

    public static void trackAutoConnectStart(String type, int count, long timeout) {
        HashMap<String, String> params = new HashMap();
        // The start time is stored before reporting, so the auto-connect duration includes this
        // report call.
        autoConnectStartTime = SystemClock.elapsedRealtime();
        params.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
        params.put("timeOut", String.valueOf(timeout));
        params.put("retryCount", String.valueOf(count));
        params.put("type", type);
        MetricParams param = new MetricParams().putDataProperties(params);
        MetricReporter.metric("event_auto_virgo_connect_start", param);
    }

    public static void trackConnectEnd(boolean succ, String msg) {

        // A failure whose message starts with this fixed prefix is only logged and returns early,
        // so it produces no metric and does not advance the stored count.
        if (!succ && !StringUtils2.isEmpty(msg)
                && msg.startsWith("\u73af\u5883\u4e0d\u5339\u914d")) {//异常连接,灰度数据不统计
            MetricReporter.log("event_virgo_connect_end", "abnormal connect, errorMsg=" + msg);
            return;
        }

        // The persisted count is read before reporting and incremented after, so the start and end
        // of one attempt report the same value; a stored 3 is reported by both, and 4 is written
        // back.
        int count = MMKV.defaultMMKV().decodeInt("TRACK_CONNECT_COUNT", 0);
        HashMap<String, String> par = new HashMap();
        long during = SystemClock.elapsedRealtime() - trackConnectStartTime;
        par.put("during", String.valueOf(during));
        par.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
        par.put("count", String.valueOf(count));
        par.put("succ", String.valueOf(succ));
        if (!succ) {
            par.put("msg", msg);
        }
        Activity activity = AppManager.getAppManager().currentActivity();
        if (ObjectUtils.isNotNull(activity)) {
            par.put("className", activity.getClass().toString());
        }
        MetricParams params = new MetricParams().setSliCountParams("event_virgo_connect_end" + "/during", succ);
        params.putDataProperties(par);

        if (succ) {
            params.setSliGaugeParams("event_virgo_connect_end" + "/during", during);
        }
        MetricReporter.metric("event_virgo_connect_end", params);

        count++;
        MMKV.defaultMMKV().encode("TRACK_CONNECT_COUNT", count);
    }

    public static void trackConnectStart() {
        // Reads the count without changing it; only trackConnectEnd advances it.
        int count = MMKV.defaultMMKV().decodeInt("TRACK_CONNECT_COUNT", 0);

        HashMap<String, String> param = new HashMap();
        trackConnectStartTime = SystemClock.elapsedRealtime();
        param.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
        param.put("count", String.valueOf(count));
        Activity activity = AppManager.getAppManager().currentActivity();
        if (ObjectUtils.isNotNull(activity)) {
            param.put("className", activity.getClass().toString());
        }

        MetricParams params = new MetricParams().putDataProperties(param);
        MetricReporter.metric("event_virgo_connect_start", params);
    }

    public static void trackFindDevice(boolean isOldAccount) {
        HashMap<String, String> param = new HashMap<>();
        param.put("accountType", isOldAccount ? "old" : "new");
        param.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
        MetricParams params = new MetricParams();
        params.putDataProperties(param);
        MetricReporter.metric("search_virgo_start", params);
    }

    /**
     * 首次连接结果统计，只上报一次
     */
    public static void trackFirstConnectEnd(long version, boolean succ, String msg) {
        int count = MMKV.defaultMMKV().decodeInt("TRACK_FIRST_CONNECT_COUNT", 0);
        // Only an install whose stored count is still 0 reports. Writing 1 below silences both
        // first-connect methods afterwards.
        if (count == 0) {
            HashMap<String, String> param = new HashMap();
            long during = SystemClock.elapsedRealtime() - firstStartTime;
            param.put("during", String.valueOf(during));
            param.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
            param.put("count", String.valueOf(count));
            param.put("succ", String.valueOf(succ));
            param.put("svc", String.valueOf(version));
            if (!succ) {
                param.put("msg", msg);
            }
            String suffix = "first_event_virgo_connect_end";
            // A positive version is appended to the event name, so version 2 gives
            // first_event_virgo_connect_end_v2; 0 or less keeps the plain name. The SLI keys use
            // the same name.
            if (version > 0l) {
                suffix = suffix + "_v" + version;
            }
            MetricParams params = new MetricParams().setSliCountParams(suffix + "/during", succ);
            params.putDataProperties(param);
            if (succ) {
                params.setSliGaugeParams(suffix + "/during", during);
            }
            MetricReporter.metric(suffix, params);

            count++;
            MMKV.defaultMMKV().encode("TRACK_FIRST_CONNECT_COUNT", count);
        }
    }

    public static void trackFirstConnectStart(long version) {
        int count = MMKV.defaultMMKV().decodeInt("TRACK_FIRST_CONNECT_COUNT", 0);

        // Start reports only while the stored count is 0. Because only the end method writes it, a
        // start without a matching end repeats on later launches.
        if (count == 0) {
            HashMap<String, String> param = new HashMap();
            firstStartTime = SystemClock.elapsedRealtime();
            param.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
            param.put("count", String.valueOf(count));
            String suffix = "first_event_virgo_connect_start";
            if (version > 0l) {
                suffix = suffix + "_v" + version;
            }
            MetricParams params = new MetricParams().putDataProperties(param);
            MetricReporter.metric(suffix, params);
        }
    }

    //配网统计
    public static void trackSetupEnd() {
        if (needTruckSetup()) {
            HashMap<String, String> param = new HashMap();
            // setupTrackStartTime stays -1 if trackSetupStart was not called in this process, for
            // example after a restart between the two calls.
            long during = SystemClock.elapsedRealtime() - setupTrackStartTime;
            param.put("during", String.valueOf(during));
            param.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));
            // The flag is written before the metric is sent, so the event is not repeated even if
            // the report call throws.
            setTruckSetuped();

            // Unlike the connect end events there is no outcome count, only a duration gauge.
            MetricParams params = new MetricParams().setSliGaugeParams("event_virgo_setup_end/during", during);
            params.putDataProperties(param);

            MetricReporter.metric("event_virgo_setup_end", params);

        }
    }

    public static void trackSetupStart() {
        if (needTruckSetup()) {
            HashMap<String, String> param = new HashMap();
            setupTrackStartTime = SystemClock.elapsedRealtime();
            param.put("virgoChannel", String.valueOf(MqttSocketClientManager.getInstance().getClientType()));

            MetricParams params = new MetricParams().putDataProperties(param);
            MetricReporter.metric("event_virgo_setup_start", params);
        }
    }
}
