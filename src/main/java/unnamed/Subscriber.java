/*
 * Callback contract for a stream consumer that receives the subscription first, then items, then
 * an error or completion.
 */
package unnamed;

import org.reactivestreams.Subscription;
public interface Subscriber<T> {
    void onSubscribe(Subscription subscription);

    void onNext(T tItem);

    void onError(Throwable throwable);

    void onComplete();
}
