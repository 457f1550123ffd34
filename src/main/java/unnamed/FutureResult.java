package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A future that accepts listeners.
 *
 * @param <V> The result type of method {@code get}
 */
public interface FutureResult<V> extends Future<V> {

    /**
     * Adds a listener for this future.
     *
     * @param runnable the listener
     * @param executor executor on which the listener is executed
     */
    public void addListener(Runnable runnable, Executor executor);

}
