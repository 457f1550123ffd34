/*
 * A Completable that subscribes to a Publisher through SubscriberAdapter. The adapter requests an
 * unbounded number of items, drops each one and passes only onError or onComplete to the
 * CompletionObserver. The adapter is also the Disposable the observer receives, so disposing it
 * cancels the upstream subscription and marks it cancelled.
 */
package unnamed;

import org.reactivestreams.Subscription;
import io.reactivex.Completable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Subscribes to a Publisher, ignores its items and relays only its terminal events.
 *
 */

public final class PublisherToObservable2<T> extends Completable {

    final Publisher<T> source;

    public PublisherToObservable2(Publisher<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletionObserver observer) {
        source.subscribe(new SubscriberAdapter<T>(observer));
    }

    static final class SubscriberAdapter<T>
            implements SingleSubscriber<T>, Disposable {

        final CompletionObserver observer;

        Subscription subscription;

        SubscriberAdapter(CompletionObserver s) {
            this.observer = s;
        }

        @Override
        public void dispose() {
            subscription.cancel();
            // The CANCELLED marker is what isDisposed checks.
            subscription = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return subscription == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // RxJava's validate accepts only the first non-null subscription and cancels any later
            // one, so a single upstream is kept.
            if (SubscriptionHelper.validate(this.subscription, s)) {
                this.subscription = s;
                // The observer gets its Disposable before any request is made, so it can cancel
                // before events arrive.
                observer.onSubscribe(this);
                // Items are dropped anyway, so an unbounded request removes any backpressure
                // limit.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T value) {
            // deliberately ignored
        }

        @Override
        public void onError(Throwable e) {
            observer.onError(e);
        }

        @Override
        public void onComplete() {
            observer.onComplete();
        }
    }
}
