package unnamed;

import org.reactivestreams.Subscription;
/**
 * Subclasses implement the three callbacks. By default, once subscribed, they request an unbounded
 * amount of items.
 */
public abstract class BaseSubscriber<T> implements SingleSubscriber<T> {

    Subscription subscription;

    /**
     * Called once a valid subscription has been set; requests an unbounded
     * amount of items by default.
     * <p>Override this method to perform any initialization.
     */
    protected void onStart() {
        request(Long.MAX_VALUE);
    }

    /**
     * Request {@code n} more items (in addition to the outstanding amount)
     * from the {@link Subscription} associated with the currently subscribed {@link SingleSubscriber}.
     * Does nothing while no subscription is set.
     * @param n
     *            the number of items to request more
     */
    protected final void request(long n) {
        // A single read of the field, so the null check and the call use the same subscription.
        Subscription s = subscription;
        if (s != null) {
            s.request(n);
        }
    }

    @Override
    public abstract void onComplete();

    @Override
    public abstract void onError(Throwable e);

    @Override
    public abstract void onNext(T t);

    /**
     * Stores the given {@link Subscription} if it is valid and then calls {@link #onStart()}.
     */
    @Override
    public final void onSubscribe(Subscription s) {
        // Only when the helper accepts s is it stored and onStart run. Otherwise the current
        // subscription stays and nothing is requested.
        if (SubscriptionHelper2.validate(this.subscription, s, getClass())) {
            this.subscription = s;
            onStart();
        }
    }
}
