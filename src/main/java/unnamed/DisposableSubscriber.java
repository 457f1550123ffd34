/*
 * Base subscriber that keeps its Subscription in an AtomicReference so it can be stored once and
 * cancelled from any thread. onSubscribe stores the subscription and then calls onStart, which by
 * default requests without limit. dispose and cancel replace the stored subscription with the
 * CANCELLED marker.
 */
package unnamed;

import org.reactivestreams.Subscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableSubscriber<T> implements SingleSubscriber<T>, Disposable {

    /** The active subscription. */
    final AtomicReference<Subscription> subscription = new AtomicReference<Subscription>();

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(subscription);
    }

    @Override
    public final boolean isDisposed() {
        // True once dispose has run, because SubscriptionHelper.cancel leaves CANCELLED in the
        // reference.
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (EndConsumerHelper.setOnce(this.subscription, s, getClass())) {
            // onStart runs only when setOnce accepted this subscription.
            onStart();
        }
    }

    protected void onStart() {
        // Long.MAX_VALUE asks for unbounded items; a subclass that overrides onStart must make its
        // own request calls or receive nothing.
        subscription.get().request(Long.MAX_VALUE);

    }

    protected final void cancel() {
        dispose();
    }

    @Override
    public abstract void onComplete();

    @Override
    public abstract void onError(Throwable t);

    @Override
    public abstract void onNext(T t);
}
