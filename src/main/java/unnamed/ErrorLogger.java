/*
 * Static logging helpers: the error and info methods write each message to Logger and also to
 * AnalyticsTracker, with optional format arguments or a stack trace. intervalD throttles debug
 * output per key and sends only to Logger, keeping each key's last send time in a concurrent map
 * shared by all callers.
 */
package unnamed;

import com.sysato.utils.Logger;

import android.os.SystemClock;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ErrorLogger {

    /**
     * Maps each key to the SystemClock.elapsedRealtime() value of its last debug line; the shown
     * code only adds or replaces entries.
     */
    private static final Map<String, Long> lastLogTimes = new ConcurrentHashMap<>();


    public static void e(String tag, String msg) {
        Logger.e(tag, msg);
        AnalyticsTracker.Companion.logE(tag, msg);
    }

    public static String getStackTraceString(Throwable tr) {
        if (tr == null)
            return null;

        StringWriter sw = new StringWriter(256);
        PrintWriter pw = new PrintWriter(sw, false);
        tr.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }


    public static void i(String tag, String msg) {
        Logger.i(tag, msg);
        AnalyticsTracker.log(tag, msg);
    }

    /**
     * Skips msg while less than interval ms have passed since the key's last send; e.g. interval
     * 1000, last send at 5000, now 5600 skips, now 6100 logs and stores 6100.
     */
    public static void intervalD(String tag, String key, String msg, long interval) {
        Long lastTime = lastLogTimes.get(key);

        if (lastTime != null && SystemClock.elapsedRealtime() - lastTime < interval) {
            return;
        }
        lastLogTimes.put(key, SystemClock.elapsedRealtime());

        Logger.d(tag, msg);
    }

    public static void e(String tag, String message, Object... args) {
        if (args == null || args.length == 0) {
            Logger.e(tag, message);
            AnalyticsTracker.Companion.logE(tag, message);
        } else {
            Logger.e(tag, message, args);
            // Logger gets the raw pattern and args, while the analytics copy is formatted here
            // with Locale.ENGLISH.
            String content = String.format(Locale.ENGLISH, message, args);
            AnalyticsTracker.Companion.logE(tag, content);
        }
    }

    public static void i(String tag, String message, Object... args) {
        if (args == null || args.length == 0) {
            Logger.i(tag, message);
            AnalyticsTracker.log(tag, message);
        } else {
            Logger.i(tag, message, args);
            String content = String.format(Locale.ENGLISH, message, args);
            AnalyticsTracker.log(tag, content);
        }
    }

    public static void e(String tag, String msg, Throwable t) {
        Logger.e(tag, msg, t);
        // Joins message and full stack trace with a dash; a null t gives the text "null" after the
        // dash.
        AnalyticsTracker.Companion.logE(tag, msg + "-" + getStackTraceString(t));
    }
}
