/*
 * Runs posted work on a dedicated HandlerThread created with the given name and priority. The
 * Handler exists only between start and quit, so start must come before post; quit stops the
 * thread and drops both references, and a later start builds new ones.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

class HandlerThreadExecutor implements TaskExecutor {
    final int priority;
    private Handler handler;
    private HandlerThread handlerThread;
    final String threadName;

    HandlerThreadExecutor(String str, int i) {
        this.threadName = str;
        this.priority = i;
    }

    @Override
    public void post(DatabaseHandle databaseHandle) {
        // Only the handle's onComplete runnable is queued on the thread.
        this.handler.post(databaseHandle.onComplete);
    }

    @Override
    public void quit() {
        HandlerThread handlerThread = this.handlerThread;
        if (handlerThread != null) {
            handlerThread.quit();
            this.handlerThread = null;
            this.handler = null;
        }
    }

    @Override
    public void start() {
        this.handlerThread = new HandlerThread(this.threadName, this.priority);
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper());
    }
}
