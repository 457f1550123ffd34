/*
 * Uncaught-exception handler that logs the thread name and message, passes the message to the
 * CrashReporter singleton when one exists, then prints the stack trace.
 */
package unnamed;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private void reportCrash(Throwable e) {
        CrashReporter crashReporter = CrashReporter.getInstance();
        if (crashReporter != null) {
            crashReporter.reportError(e.getMessage());
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            Logger5.e("Catch an uncaught exception, " + thread.getName() + ", error message: " + ex.getMessage(), ex);
            reportCrash(ex);
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
