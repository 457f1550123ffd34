/*
 * Callbacks that an inner queued observer uses to hand values, errors and completion to a draining
 * parent.
 */
package unnamed;

import io.reactivex.internal.observers.InnerQueuedObserver;

public interface InnerQueuedDrainer<T> {
    void innerNext(InnerQueuedObserver<T> inner, T value) ;

    void innerError(InnerQueuedObserver<T> inner, Throwable e);

    void innerComplete(InnerQueuedObserver<T> inner);

    void drain();
}
