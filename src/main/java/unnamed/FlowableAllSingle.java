/*
 * Checks whether every item of a Flowable passes a predicate and reports the answer as a single
 * Boolean. subscribeActual wraps the observer in AllSubscriber, which takes all upstream items,
 * tests each one, and answers false at the first item that fails. If the source completes with no
 * failure, the answer is true. The done flag stops a second result from being sent, and upstream
 * is set to CANCELLED once the result is known, so isDisposed then reports true. fuseToFlowable
 * offers the same check as a Flowable operator through FlowableAll.
 */
package unnamed;

import org.reactivestreams.Subscription;
import io.reactivex.SingleObserver;
import io.reactivex.internal.operators.flowable.FlowableAll;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class FlowableAllSingle<T> extends Single<Boolean> implements FuseToFlowable<Boolean> {
    final Flowable<T> source;

    final Predicate<? super T> predicate;

    public FlowableAllSingle(Flowable<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Flowable<Boolean> fuseToFlowable() {
        return RxJavaPlugins.onAssembly(new FlowableAll<T>(source, predicate));
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Boolean> observer) {
        source.subscribe(new AllSubscriber<T>(observer, predicate));
    }

    static final class AllSubscriber<T> implements FlowableSubscriber<T>, Disposable {

        final SingleObserver<? super Boolean> downstream;

        final Predicate<? super T> predicate;

        Subscription upstream;

        boolean done;

        AllSubscriber(SingleObserver<? super Boolean> observer, Predicate<? super T> predicate) {
            this.downstream = observer;
            this.predicate = predicate;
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
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                // Downstream receives this subscriber before anything is requested, so it can
                // dispose before the first item arrives.
                downstream.onSubscribe(this);

                // Requests without limit, because each item is only tested and then dropped, so
                // nothing builds up.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                // Cancels upstream before reporting. done is still false here, so onError passes
                // the failure downstream instead of sending it to the global handler.
                Exceptions.throwIfFatal(e);
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;
                onError(e);
                return;
            }

            // For example, with the items 2, 4 and 5 and an even-number test, the item 5 yields
            // false. Any later onNext or onComplete is then ignored because done is set.
            if (!b) {
                done = true;
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;
                downstream.onSuccess(false);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // An error that arrives after the result was sent cannot reach downstream again,
                // so it goes to the global RxJavaPlugins handler.
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            // An empty source reaches this point directly and answers true.
            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onSuccess(true);
        }
    }

}
