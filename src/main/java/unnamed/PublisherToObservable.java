/*
 * Subscribes to a flowable source, drops every item, and passes only completion or error to a
 * CompletionObserver. subscribeActual wraps the observer in a SubscriberBridge, which is also the
 * Disposable handed downstream and cancels the upstream Subscription. fuseToFlowable offers the
 * same behaviour as FlowableIgnoreElements.
 */
package unnamed;

import org.reactivestreams.Subscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class PublisherToObservable<T> extends Completable implements FusableFlowable<T> {

    final FlowableSource<T> source;

    public PublisherToObservable(FlowableSource<T> source) {
        this.source = source;
    }

    @Override
    public FlowableSource<T> fuseToFlowable() {
        return RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.flowable.FlowableIgnoreElements<T>(source));
    }

    @Override
    protected void subscribeActual(CompletionObserver o) {
        source.subscribe(new SubscriberBridge<T>(o));
    }

    static final class SubscriberBridge<T> implements SingleSubscriber<T>, Disposable {

        final CompletionObserver downstream;

        Subscription subscription;

        SubscriberBridge(CompletionObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // validate refuses a second Subscription, so downstream sees onSubscribe only once.
            if (SubscriptionHelper.validate(this.subscription, subscription)) {
                this.subscription = subscription;

                // Downstream receives its Disposable before demand is requested, so it can dispose
                // before any item arrives.
                downstream.onSubscribe(this);

                // Long.MAX_VALUE requests unbounded items, since each one is discarded anyway.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
        }

        @Override
        public void onError(Throwable t) {
            // Setting CANCELLED after a terminal event makes isDisposed report true.
            subscription = SubscriptionHelper.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            subscription = SubscriptionHelper.CANCELLED;
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            subscription.cancel();
            subscription = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return subscription == SubscriptionHelper.CANCELLED;
        }
    }
}
