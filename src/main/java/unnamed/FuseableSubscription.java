/*
 * Combines FuseableObserver's queue-style operations (offer, poll, clear, isEmpty, requestFusion)
 * with the Reactive Streams request and cancel. One object can therefore act as both the upstream
 * subscription and a fused queue.
 */
package unnamed;

import org.reactivestreams.Subscription;
public interface FuseableSubscription<T> extends FuseableObserver<T>, Subscription {
    @Override // unnamed.FuseableObserver
    void clear();

    @Override // unnamed.Subscription
    void cancel();

    @Override // unnamed.FuseableObserver
    boolean isEmpty();

    @Override // unnamed.FuseableObserver
    boolean offer(T value);

    @Override // unnamed.FuseableObserver
    boolean offer(T value, T value2);

    @Override // unnamed.FuseableObserver
    T poll() throws Exception;

    @Override // unnamed.Subscription
    void request(long j);

    @Override // unnamed.FuseableObserver
    int requestFusion(int i);
}
