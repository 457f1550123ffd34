/*
 * Formats one log record as a level letter, a timestamp with milliseconds, the thread name and the
 * tag in brackets, the message, and an optional stack trace, with a newline after each part.
 */
package unnamed;

import android.text.format.Time;
import android.util.Log;

public final class LogFormatter {
    public static final LogFormatter INSTANCE = new LogFormatter();

    public String formatLine(int level, Thread thread, long timeNow, String tag, String msg, Throwable exception) {
        Time time = new Time();
        time.set(timeNow);
        // The sub-second part is padded to three digits below, so 7 prints as 007 and 42 as 042.
        long millis = timeNow % 1000;
        StringBuilder sb = new StringBuilder();
        sb.append(levelLetter(level)).append('/');
        sb.append(time.format("%Y-%m-%d %H:%M:%S")).append('.');
        if (millis < 10) {
            sb.append("00");
        } else if (millis < 100) {
            sb.append('0');
        }
        sb.append(millis);
        sb.append(' ');
        sb.append('[');
        if (thread == null) {
            // A null thread prints N/A in place of a name.
            sb.append("N/A");
        } else {
            sb.append(thread.getName());
        }
        sb.append(']');
        sb.append('[');
        sb.append(tag);
        sb.append(']');
        sb.append(' ');
        sb.append(msg);
        sb.append('\n');
        if (exception != null) {
            sb.append("* Exception : \n");
            sb.append(Log.getStackTraceString(exception));
            sb.append('\n');
        }
        return sb.toString();
    }

    public final String levelLetter(int level) {
        // Levels are single-bit values from 1 to 32; any other value, including a combination such
        // as 3, maps to "-".
        switch (level) {
            case 1:
                return "V";
            case 2:
                return "D";
            case 4:
                return "I";
            case 8:
                return "W";
            case 16:
                return "E";
            case 32:
                return "A";
            default:
                return "-";
        }
    }
}
