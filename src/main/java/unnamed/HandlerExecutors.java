/*
 * Adapts an Android Handler into an Executor: each execute call posts the runnable to that
 * handler's queue and throws RejectedExecutionException when post returns false.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutors {
    private HandlerExecutors() {}

    public static Executor create(Handler handler) {
        return new HandlerExecutor(handler);
    }

    private static class HandlerExecutor implements Executor {
        private final Handler handler;

        HandlerExecutor(Handler handler) {
            this.handler = Preconditions3.checkNotNull(handler);
        }

        @Override
        public void execute(final Runnable runnable) {
            // A false result from post means the handler did not accept the runnable, so it is
            // reported instead of being silently dropped.
            if (!this.handler.post(Preconditions3.checkNotNull(runnable))) {
                throw new RejectedExecutionException(this.handler + " is shutting down");
            }
        }
    }
}
