/*
 * Lazily builds and caches one thread pool per provider instance, and getExecutor is synchronized
 * so concurrent first calls still create it only once.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SafeExecutorProvider {

    private ExecutorService executor;

    private final ThreadFactory threadFactory = new ThreadFactory() {
        @Override
        public Thread newThread(final Runnable runnable) {
            final Thread result = new Thread(runnable, "safe_thread");
            // Non-daemon threads keep the JVM running while they are alive.
            result.setDaemon(false);
            return result;
        }
    };

    public synchronized ExecutorService getExecutor() {
        //thread will be kept alive 1 second
        if (executor == null) {
            // Zero core threads and a SynchronousQueue mean each task either reuses an idle thread
            // or starts a new one, with no upper bound, and threads idle for one second exit.
            executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                    1, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),
                    threadFactory);
        }
        return executor;
    }
}
