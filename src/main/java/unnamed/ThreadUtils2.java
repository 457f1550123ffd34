/*
 * Main-thread helpers built on one static main-looper Handler: posting, delayed posting, a thread
 * check and run-now-or-post dispatch.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils2 {
    private static final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Captured once at class load, so isUiThread is a single id comparison.
     */
    private static final long uiThreadId = uiHandler.getLooper().getThread().getId();

    private ThreadUtils2() {
        throw new AssertionError("Don't instance! ");
    }

    public static boolean isUiThread() {
        return Thread.currentThread().getId() == uiThreadId;
    }

    public static void postToUiThread(Runnable runnable) {
        uiHandler.post(runnable);
    }

    public static void postToUiThreadDelayed(Runnable runnable, long j10) {
        uiHandler.postDelayed(runnable, j10);
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously before returning; elsewhere it is
        // queued and runs later.
        if (isUiThread()) {
            runnable.run();
        } else {
            postToUiThread(runnable);
        }
    }
}
