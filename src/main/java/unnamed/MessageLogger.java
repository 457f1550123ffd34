/*
 * Offers static logging entry points by level and for throwables, along with private helpers that
 * render a stack trace and a bracketed tag and message prefix.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 日志工具，所有输出方法均为空实现
 */
public class MessageLogger {
    /**
     * Captures printStackTrace output into a string through a StringWriter.
     */
    private static String stackTraceOf(Throwable t) {
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    /**
     * Null parts become empty, so ("T", null) yields "[T][]".
     */
    private static String formatTag(String tag, String message) {
        return String.format("[%s][%s]", tag == null ? "" : tag,
                message == null ? "" : message);
    }

    public static void verbose(String tag, String message) {
    }

    public static void verboseWithCause(String tag, String message, Throwable t) {
    }

    public static void logThrowable(String tag, Throwable t) {
    }

    public static void logThrowableOnly(Throwable t) {
    }

    public static void debug(String tag, String message) {
    }

    public static void info(String tag, String message) {
    }

    public static void warn(String tag, String message) {
    }

    public static void error(String tag, String message) {
    }
}
