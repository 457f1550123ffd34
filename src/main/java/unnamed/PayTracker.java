/*
 * Reports the start and end of a payment to AppReportLogger and times it through one static start
 * time shared by both methods. Each event carries the payment channel and, when a current activity
 * exists, its class name. The end event adds the success flag, error details on failure, and a
 * duration metric.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.sysato.utils.param.MetricParams;

import java.util.HashMap;

public class PayTracker {
    private static long sStartTime;

    public static void trackPayStart(String payChannel) {
        HashMap<String, String> propertys = new HashMap<>();
        // Uses a monotonic clock, so changes to the wall clock do not affect it.
        sStartTime = SystemClock.elapsedRealtime();
        Activity activity = AppManager.getAppManager().currentActivity();
        if (ObjectUtils.isNotNull(activity)) {
            propertys.put("className", activity.getClass().toString());
        }
        propertys.put("channel", payChannel);
        AppReportLogger.monitor("event_truck_pay_start", propertys);
    }

    public static void trackPayEnd(boolean isSuccess, String payChannel, String errorMsg, String errorCode) {
        HashMap<String, String> propertys = new HashMap<>();
        // For example, a start at 10000 ms and an end at 12500 ms gives 2500; without a prior
        // start, sStartTime is 0 and the duration is the time since boot.
        long duration = SystemClock.elapsedRealtime() - sStartTime;
        propertys.put("succ", String.valueOf(isSuccess));
        if (!isSuccess) {
            propertys.put("msg", errorMsg);
            propertys.put("code", errorCode);
        }
        Activity activity = AppManager.getAppManager().currentActivity();
        if (ObjectUtils.isNotNull(activity)) {
            propertys.put("className", activity.getClass().toString());
        }
        propertys.put("channel", payChannel);
        MetricParams metricParams = new MetricParams()
                .setSliGaugeParams("event_truck_pay_end" + "/during", duration)
                .setSliCountParams("event_truck_pay_end" + "/during", isSuccess)
                .putDataProperties(propertys);
        AppReportLogger.metric("event_truck_pay_end", metricParams);
    }
}
