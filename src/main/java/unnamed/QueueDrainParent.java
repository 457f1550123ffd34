package unnamed;

import io.reactivex.internal.subscribers.InnerQueuedSubscriber;

/**
 * Callbacks from inner queued subscribers to their parent.
 * @param <T> the value type
 */
public interface QueueDrainParent<T> {

    /**
     * Callback when an inner subscriber received an item.
     * @param s the emitting queue subscriber
     * @param v the value to emit
     */
    void innerNext(InnerQueuedSubscriber<T> s, T v);

    /**
     * Callback when an inner subscriber received an error.
     * @param s the reporting queue subscriber
     * @param e the exception emitted
     */
    void innerError(InnerQueuedSubscriber<T> s, Throwable e);

    /**
     * Callback when an inner subscriber completed normally.
     * @param s the reporting queue subscriber
     */
    void innerComplete(InnerQueuedSubscriber<T> s);

    /**
     * Callback to drain the queue subscriber's queue.
     */
    void drain();
}
