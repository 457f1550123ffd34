/*
 * Forwards log lines, events and metrics to Analytics.INSTANCE, and some log overloads also write
 * to Logger first. The log overloads end in log(action, msg, method), which drops a call whose
 * method is heartbeat. reportResp applies its own heartbeat check to responses and rate-limits
 * sync responses using two static fields shared by all callers.
 */
package unnamed;

import com.sysato.utils.Logger;

import com.sysato.socket.bean.BaseRes;
import com.sysato.utils.param.MetricParams;

import java.util.Map;

public class LogReportBridge {
    /**
     * Time in ms of the last sync response passed to log, paired with lastSyncLogContent; both are
     * read and written only in reportResp.
     */
    private static long lastSyncLogTime;
    private static String lastSyncLogContent;



    public static void log(String action, String msg) {
        Logger.i("LogReportBridge-log", " report " + msg);
        log(action, msg, null);
    }

    public static void log(String action, String msg, String method) {
        if ("heartbeat".equalsIgnoreCase(method))
            return;
        // The prefix is joined with no separator, so "resp-" and "login" become "resp-login".
        Analytics.INSTANCE.log(action + msg);
    }

    public static void log(String log) {
        Logger.i("LogReportBridge-log", " report " + log);
        log("default-", log, null);
    }

    public static void track(String name, Map<String, String> params) {
        Analytics.INSTANCE.track(name, params);
    }

    public static void track(String msg) {
        track(msg, null);
    }

    public static void monitor(String name,Map<String, String> params){
        MetricParams metricParams = new MetricParams();
        // Copies every entry of params into the metric's data map before the metric is sent.
        metricParams.getDataParams().putAll(params);
        Analytics.INSTANCE.metric(name, metricParams);
    }

    public static void reportResp(String action, BaseRes res) {
        long currentTime = System.currentTimeMillis();
        if (res == null) {
            // A null response still records the action, and it skips the heartbeat check.
            log("resp-", action, null);
            return;
        }
        if (res.ac == null || !"heartbeat".equalsIgnoreCase(res.ac)) {//过滤心跳
            Logger.i("LogReportBridge-log", " resp - "+action);
            // Example: two challenge_sync replies for the same action 1500 ms apart are logged
            // once; a third 2500 ms after the first is logged again, and a different action is
            // logged at once.
            if ("sync_playback_control".equals(res.ac) || "challenge_sync".equals(res.ac)) {
                // Sync replies come in bursts, so one with a non-empty action is logged unless it
                // repeats the last logged action within 2000 ms of it.
                if (!StringUtils.isEmpty(action)
                        && (currentTime - lastSyncLogTime > 2000
                        || !action.equals(lastSyncLogContent))) {//2s内不重复记录！！
                    lastSyncLogTime = currentTime;
                    lastSyncLogContent = action;
                    log("resp-", action, null);
                }
            } else {
                log("resp-", action, null);
            }
        }
    }

}
