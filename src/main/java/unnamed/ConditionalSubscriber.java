/*
 * Subscriber contract that keeps the four SingleSubscriber callbacks and adds tryOnNext, which
 * handles an item and reports a boolean result.
 */
package unnamed;

import org.reactivestreams.Subscription;
public interface ConditionalSubscriber<T> extends SingleSubscriber<T> {

    @Override
    void onSubscribe(Subscription subscription);

    @Override
    void onNext(T t);

    @Override
    void onError(Throwable t);

    @Override
    void onComplete();

    boolean tryOnNext(T t);
}
