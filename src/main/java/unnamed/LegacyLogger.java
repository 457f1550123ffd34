package unnamed;

import android.util.Log;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The logger used when XLog is off or fails to start: formats each line and hands it to the
 * added printers.
 */
public class LegacyLogger implements LoggerBackend {

    private static final List<LegacyLogPrinter> sPrinters = new CopyOnWriteArrayList<>();

    public static void addPrinter(LegacyLogPrinter printer) {
        if (printer != null) {
            sPrinters.add(printer);
        }
    }

    private static void print(int level, String tag, Throwable throwable, String msg, Object... args) {
        String text = msg == null ? "" : msg;
        if (args != null && args.length > 0) {
            try {
                text = String.format(Locale.US, text, args);
            } catch (Exception ignore) {
                // A message that is not a valid format is written as given.
            }
        }
        if (throwable != null) {
            text = text.isEmpty() ? Log.getStackTraceString(throwable)
                    : text + '\n' + Log.getStackTraceString(throwable);
        }
        for (LegacyLogPrinter printer : sPrinters) {
            printer.log(level, tag, text);
        }
    }

    @Override
    public void initialise(LogConfiguration configuration) {
    }

    /**
     * Printers write each line as it comes, so there is nothing buffered to flush.
     */
    @Override
    public void flush(boolean sync) {
    }

    @Override
    public void v(String tag, String msg, Object... args) {
        print(Log.VERBOSE, tag, null, msg, args);
    }

    @Override
    public void v(String tag, Throwable throwable, String msg, Object... args) {
        print(Log.VERBOSE, tag, throwable, msg, args);
    }

    @Override
    public void v(String tag, Throwable throwable) {
        print(Log.VERBOSE, tag, throwable, null);
    }

    @Override
    public void v(String tag, String msg, Throwable throwable) {
        print(Log.VERBOSE, tag, throwable, msg);
    }

    @Override
    public void d(String tag, String msg, Object... args) {
        print(Log.DEBUG, tag, null, msg, args);
    }

    @Override
    public void d(String tag, Throwable throwable, String msg, Object... args) {
        print(Log.DEBUG, tag, throwable, msg, args);
    }

    @Override
    public void d(String tag, Throwable throwable) {
        print(Log.DEBUG, tag, throwable, null);
    }

    @Override
    public void d(String tag, String msg, Throwable throwable) {
        print(Log.DEBUG, tag, throwable, msg);
    }

    @Override
    public void i(String tag, String msg, Object... args) {
        print(Log.INFO, tag, null, msg, args);
    }

    @Override
    public void i(String tag, Throwable throwable, String msg, Object... args) {
        print(Log.INFO, tag, throwable, msg, args);
    }

    @Override
    public void i(String tag, Throwable throwable) {
        print(Log.INFO, tag, throwable, null);
    }

    @Override
    public void i(String tag, String msg, Throwable throwable) {
        print(Log.INFO, tag, throwable, msg);
    }

    @Override
    public void w(String tag, String msg, Object... args) {
        print(Log.WARN, tag, null, msg, args);
    }

    @Override
    public void w(String tag, Throwable throwable, String msg, Object... args) {
        print(Log.WARN, tag, throwable, msg, args);
    }

    @Override
    public void w(String tag, Throwable throwable) {
        print(Log.WARN, tag, throwable, null);
    }

    @Override
    public void w(String tag, String msg, Throwable throwable) {
        print(Log.WARN, tag, throwable, msg);
    }

    @Override
    public void e(String tag, String msg, Object... args) {
        print(Log.ERROR, tag, null, msg, args);
    }

    @Override
    public void e(String tag, Throwable throwable, String msg, Object... args) {
        print(Log.ERROR, tag, throwable, msg, args);
    }

    @Override
    public void e(String tag, Throwable throwable) {
        print(Log.ERROR, tag, throwable, null);
    }

    @Override
    public void e(String tag, String msg, Throwable throwable) {
        print(Log.ERROR, tag, throwable, msg);
    }

    @Override
    public void wtf(String tag, Throwable throwable, String msg, Object... args) {
        print(Log.ASSERT, tag, throwable, msg, args);
    }

    @Override
    public void release() {
    }

    /**
     * Removes the printers; later lines go nowhere until printers are added again.
     */
    @Override
    public void close() {
        sPrinters.clear();
    }
}
