/*
 * A Single over a Publisher that requests every item and keeps only the latest one. On completion
 * it emits that item, or the default when no item came, or a NoSuchElementException when the
 * default is also null. Errors are passed through unchanged. The inner subscriber acts as the
 * observer's Disposable, and cancelling it cancels the upstream subscription.
 */
package unnamed;

import org.reactivestreams.Subscription;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.NoSuchElementException;

public final class SingleElementOrDefault<T> extends Single<T> {

    final Publisher<T> source;
    final T defaultItem;

    public SingleElementOrDefault(Publisher<T> source, T defaultItem) {
        this.source = source;
        this.defaultItem = defaultItem;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new OrDefaultSubscriber<>(observer, defaultItem));
    }

    static final class OrDefaultSubscriber<T>
            implements SingleSubscriber<T>, Disposable {

        final SingleObserver<? super T> downstream;

        final T defaultValue;

        /**
         * Set to CANCELLED on dispose and on both terminal events; isDisposed checks for that
         * value.
         */
        Subscription upstream;

        T value;

        OrDefaultSubscriber(SingleObserver<? super T> actual, T defaultValue) {
            this.downstream = actual;
            this.defaultValue = defaultValue;
        }

        @Override
        public void dispose() {
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onSubscribe(Subscription d) {
            // validate rejects a second subscription while one is already held.
            if (SubscriptionHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // The observer gets its Disposable before the request, so it can cancel before
                // items flow.
                downstream.onSubscribe(this);

                // Unbounded request: every item is taken, and the count is not limited.
                d.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            // Each item overwrites the last; for 1, 2, 3 then completion, 3 is emitted.
            value = t;
        }

        @Override
        public void onError(Throwable t) {
            upstream = SubscriptionHelper.CANCELLED;
            // Drops the held item so it is not retained after the error.
            value = null;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            upstream = SubscriptionHelper.CANCELLED;
            T v = value;
            // The held value is cleared before delivery so the subscriber does not keep it.
            if (v != null) {
                value = null;
                downstream.onSuccess(v);
            } else {
                v = defaultValue;
                if (v != null) {
                    downstream.onSuccess(v);
                } else {
                    downstream.onError(new NoSuchElementException());
                }
            }
        }

    }
}
