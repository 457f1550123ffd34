/*
 * Base for a subscriber placed between an upstream Subscription and a downstream Subscriber,
 * showing itself downstream as a FuseableSubscription whose onNext, poll and requestFusion
 * subclasses supply. onSubscribe stores the upstream, keeps it as queue when it is fuseable, hands
 * this object downstream and then runs afterSubscribe. request and cancel pass straight upstream,
 * while clear and isEmpty go to queue, which is set only for a fuseable upstream. The done flag
 * makes completion and error terminal once, with later errors routed to RxJavaPlugins.
 */
package unnamed;

import org.reactivestreams.Subscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public abstract class FuseableSubscriber<T, R> implements SingleSubscriber<T>, FuseableSubscription<R> {
    protected final Subscriber<? super R> downstream;
    protected Subscription upstream;
    protected FuseableSubscription<T> queue;
    protected boolean done;
    protected int fusionMode;

    public FuseableSubscriber(Subscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    protected void afterSubscribe() {
    }

    /**
     * Fatal errors are rethrown by throwIfFatal; otherwise upstream is cancelled before the error
     * is reported, so no more items are requested after the failure.
     */
    protected final void fail(Throwable e) {
        Exceptions.throwIfFatal(e);
        this.upstream.cancel();
        this.onError(e);
    }

    @Override
    public void cancel() {
        this.upstream.cancel();
    }

    @Override
    public void clear() {
        this.queue.clear();
    }

    /**
     * Asks a fuseable upstream for fusion unless bit 4 is set in mode, returning 0 otherwise; a
     * nonzero granted mode is remembered in fusionMode.
     */
    protected final int establishFusion(int mode) {
        FuseableSubscription<T> qs = this.queue;
        if (qs != null && (mode & 4) == 0) {
            int fusion = qs.requestFusion(mode);
            if (fusion != 0) {
                this.fusionMode = fusion;
            }

            return fusion;
        } else {
            return 0;
        }
    }

    @Override
    public boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final boolean offer(R value, R other) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }

    }

    @Override
    public void onError(Throwable e) {
        if (this.done) {
            RxJavaPlugins.onError(e);
        } else {
            this.done = true;
            this.downstream.onError(e);
        }

    }

    @Override
    public abstract void onNext(T t);

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            if (s instanceof FuseableSubscription) {
                this.queue = (FuseableSubscription) s;
            }

            // Subclasses can override shouldEmit to skip subscribing downstream, and
            // afterSubscribe then does not run either.
            if (this.shouldEmit()) {
                this.downstream.onSubscribe(this);
                this.afterSubscribe();
            }

        }
    }

    @Override
    public abstract R poll() throws Exception;

    @Override
    public abstract int requestFusion(int mode);

    @Override
    public void request(long n) {
        this.upstream.request(n);
    }

    protected boolean shouldEmit() {
        return true;
    }
}
