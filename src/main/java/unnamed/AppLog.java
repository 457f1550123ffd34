package unnamed;

/**
 * App-wide log API: the short LogUtil names (d/i/w/e/v) plus the long names
 * (debug/info/warn/error/verbose and their variants), all written through LogUtil's logger.
 */
@SuppressWarnings("unused")
public class AppLog extends LogUtil {

    protected AppLog() {
        super();
    }

    public static void w(String msg) {
        w("SysatoLogUtil", msg);
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void debug(String tag, String msg, Object... args) {
        d(tag, msg, args);
    }

    public static void debug2(String msg) {
        d(msg);
    }

    public static void debug2(String tag, String format, Object... args) {
        d(tag, format, args);
    }

    public static void debug3(String msg) {
        d(msg);
    }

    public static void debug3(String tag, String msg, Object... args) {
        d(tag, msg, args);
    }

    public static void debug4(String msg) {
        d(msg);
    }

    public static void debug4(String tag, String msg, Object... args) {
        d(tag, msg, args);
    }

    public static void debugFormat(String tag, String format, Object... args) {
        d(tag, format, args);
    }

    public static void info(String msg) {
        i(msg);
    }

    public static void info(String tag, String msg, Object... args) {
        i(tag, msg, args);
    }

    public static void infoFormat(String tag, String format, Object... args) {
        i(tag, format, args);
    }

    public static void verbose(String msg) {
        v(msg);
    }

    public static void verbose(String tag, String msg, Object... args) {
        v(tag, msg, args);
    }

    public static void warn(String msg) {
        w(msg);
    }

    public static void warn(String tag, String msg, Object... args) {
        w(tag, msg, args);
    }

    public static void error(String msg) {
        e(msg);
    }

    /**
     * A single Throwable argument is logged as the cause, not as a format argument.
     */
    public static void error(String tag, String msg, Object... args) {
        if (args != null && args.length == 1 && args[0] instanceof Throwable) {
            e(tag, msg, (Throwable) args[0]);
        } else {
            e(tag, msg, args);
        }
    }
}
