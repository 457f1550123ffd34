/*
 * Emits one fixed value: each subscriber gets a ScalarSubscription over it, and call() returns the
 * same value without subscribing.
 */
package unnamed;

import io.reactivex.internal.subscriptions.ScalarSubscription;

public final class ScalarFlowable<T> extends Flowable2<T> implements Callable2<T> {
    private final T value;

    public ScalarFlowable(T value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        s.onSubscribe(new ScalarSubscription<>(s, this.value));
    }

    @Override
    public T call() {
        return this.value;
    }
}
