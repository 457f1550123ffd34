/*
 * Gates Android logging behind a process-wide static flag: each message method writes under the
 * tag miio-bluetooth only after setDebug(true), and the Throwable overloads turn the exception
 * into stack-trace text first.
 */
package unnamed;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class MiioLogger {
    /**
     * Off by default, so nothing is logged until setDebug(true).
     */
    private static boolean debugEnabled = false;
    

    public static void setDebug(boolean debugEnabled) {
        MiioLogger.debugEnabled = debugEnabled;
    }

    public static void v(String msg) {
        if (debugEnabled) {
            Log.v("miio-bluetooth", msg);
        }
    }

    public static void d(String msg) {
        if (debugEnabled) {
            Log.d("miio-bluetooth", msg);
        }
    }

    public static void i(String msg) {
        if (debugEnabled) {
            Log.i("miio-bluetooth", msg);
        }
    }

    public static void w(String msg) {
        if (debugEnabled) {
            Log.w("miio-bluetooth", msg);
        }
    }

    public static void e(String msg) {
        if (debugEnabled) {
            Log.e("miio-bluetooth", msg);
        }
    }

    public static void w(Throwable exception) {
        // The trace text is built before w(String) checks the flag.
        w(getThrowableString(exception));
    }

    public static void e(Throwable exception) {
        e(getThrowableString(exception));
    }

    private static String getThrowableString(Throwable exception) {
        String str;
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);

        // Prints the outermost throwable first, then each cause in turn until getCause returns
        // null.
        while (exception != null) {
            exception.printStackTrace(printWriter);
            exception = exception.getCause();
        }

        str = writer.toString();
        printWriter.close();
        return str;
    }
}
