/*
 * Sends log messages to Android logcat. log() turns an android.util.Log priority into a LogLevel
 * and hands it to print. print writes at most 4000 characters per logcat call and calls itself
 * again on whatever is left.
 */
package unnamed;

import android.util.Log;

import com.alibaba.sdk.android.logger.LogLevel;

public class AliyunLogcatPrinter extends LegacyLogPrinter implements LogPrinter{

    /**
     * The same output for callers that log with an android.util.Log priority.
     */
    @Override
    public void log(int level, String tag, String message) {
        // ERROR and anything above it (ASSERT) become ERROR. Only WARN and INFO map to themselves,
        // and VERBOSE or any other value falls through to DEBUG.
        print(level >= Log.ERROR ? LogLevel.ERROR : level == Log.WARN ? LogLevel.WARN
                : level == Log.INFO ? LogLevel.INFO : LogLevel.DEBUG, tag, message);
    }

    @Override
    public void print(LogLevel level, String tag, String msg) {
        // Messages are printed in chunks of at most 4000 characters
        String extra = null;
        // A message of exactly 4000 characters is printed whole. Longer ones keep the head here
        // and carry the tail in extra.
        if (msg.length() > 0xFA0) {
            extra = msg.substring(0xFA0);
            msg = msg.substring(0, 0xFA0);
        }

        // A level other than these four prints nothing for this chunk, but any remainder is still
        // passed on below.
        switch (level) {
            case DEBUG:
                Log.d(tag, msg);
                break;
            case ERROR:
                Log.e(tag, msg);
                break;
            case INFO:
                Log.i(tag, msg);
                break;
            case WARN:
                Log.w(tag, msg);
        }
        
        // The tail goes through the same split, so a 9000-character message comes out as three
        // entries of 4000, 4000 and 1000 characters, in order.
        if (extra != null) print(level, tag, extra);
    }

}
