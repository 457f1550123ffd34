/*
 * Builds one event with string parameters and sends it through AppReportLogger. The static
 * factories fix the event kind (0 track, 1 monitor, 2 metric) and put calls collect parameters
 * into a map. report then dispatches by kind: track gets the page name as a page_name parameter,
 * metric wraps the map in MetricParams, and monitor gets the map as is. startWatch and stopWatch
 * time a span in milliseconds, and the static current page name is shared by all instances.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.sysato.utils.param.MetricParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Track、Metric 或 Monitor 事件的上报客户端
 */
public class MetricReporter {

    private static String currentPageName;
    private final String eventName;
    private final HashMap<String, String> params;
    // 0: track, 1: monitor, 2: metric
    private final int eventType;
    private final String pageName;
    private long startTime = -1L;

    public static MetricReporter newMetricEvent(String eventName) {
        return newMetricEvent(eventName, null);
    }

    /**
     * For metric events the page name is stored, but report never sends it; only track events use
     * it.
     */
    public static MetricReporter newMetricEvent(String eventName, String pageName) {
        return new MetricReporter(eventName, pageName, 2);
    }

    @Deprecated
    public static MetricReporter newMonitorEvent(String eventName) {
        return new MetricReporter(eventName, 1);
    }

    public static MetricReporter newTrackEvent(String eventName) {
        return new MetricReporter(eventName, 0);
    }

    public static MetricReporter newTrackEvent(String eventName, String pageName) {
        return new MetricReporter(eventName, pageName, 0);
    }

    /** Sends one metric with its params through AppReportLogger's reporter. */
    public static void metric(String metricName, MetricParams params) {
        AppReportLogger.metric(metricName, params);
    }

    /** Sends one log line through AppReportLogger's reporter. */
    public static void log(String tag, String message) {
        AppReportLogger.log(tag, message);
    }

    public static void setCurrentPageName(String pageName) {
        // Empty names and repeats of the current name are ignored, so AppReportLogger hears only of
        // real changes.
        if (!TextUtils.isEmpty(pageName)
                && !TextUtils.equals(pageName, MetricReporter.currentPageName)) {
            MetricReporter.currentPageName = pageName;
            AppReportLogger.setCurrentPageName(pageName);
        }
    }

    public MetricReporter(String eventName, int eventType) {
        this(eventName, null, eventType);
    }

    public MetricReporter(String eventName, String pageName, int eventType) {
        this.eventName = eventName;
        this.eventType = eventType;
        this.pageName = pageName;
        this.params = new HashMap<>();
    }

    public void justPrint() {
        AppLog.debug2("Tracker", "event: %s, params: %s",
                this.eventName, this.params);
    }

    public MetricReporter put(String key, Object value) {
        // Values are stored as their toString text, so put("count", 3) stores "3"; a null value
        // stays null.
        this.params.put(key, value == null ? null : value.toString());
        return this;
    }

    public MetricReporter put(String key, String value) {
        this.params.put(key, value);
        return this;
    }

    public MetricReporter put(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    public void report() {
        // Every type other than 0 and 2, including 1, goes to monitor.
        if (eventType == 0) {
            if (!TextUtils.isEmpty(pageName)) {
                // page_name is written into the instance's own map, so it replaces a caller's
                // page_name entry and stays there if report is called again.
                params.put("page_name", pageName);
            }
            AppReportLogger.track(eventName, params);
        } else if (eventType == 2) {
            AppReportLogger.metric(eventName, new MetricParams().putDataProperties(params));
        } else {
            AppReportLogger.monitor(eventName, params);
        }
    }

    public void startWatch() {
        this.startTime = SystemClock.elapsedRealtime();
    }

    /**
     * @return cast time, based on ms
     */
    public long stopWatch() {
        // Without a matching startWatch, including a second stopWatch in a row, this logs an error
        // and returns 0. For example, a start at 1000 ms and a stop at 1250 ms return 250, and the
        // reset makes the next stop return 0.
        if (startTime == -1L) {
            AppLog.error("Tracker", "Forget to call startWatch method.");
            return 0L;
        }
        long cast = SystemClock.elapsedRealtime() - startTime;
        startTime = -1L;
        return cast;
    }
}
