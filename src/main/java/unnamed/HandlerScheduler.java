/*
 * Runs delayed tasks on an Android Handler and cancels them. The Handler is either supplied by the
 * caller or created as an async handler on the main looper. cancel removes pending posts of the
 * same Runnable instance, so callers must keep the object they scheduled.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The scheduler use for performing actual running operation.
 */
public class HandlerScheduler implements TaskScheduler {
    private final Handler handler;

    public HandlerScheduler(final Handler handler) {
        this.handler = handler;
    }

    /**
     * An async handler's messages are not held back by synchronization barriers on the main
     * looper.
     */
    public HandlerScheduler() {
        //create async handler
        this.handler = HandlerCompat.createAsync(Looper.getMainLooper());
    }

    @Override
    public void scheduleWithDelay(long delayMillis, Runnable command) {
        handler.postDelayed(command, delayMillis);
    }

    @Override
    public void cancel(Runnable command) {
        handler.removeCallbacks(command);
    }

    public Handler getHandler() {
        return handler;
    }
}
