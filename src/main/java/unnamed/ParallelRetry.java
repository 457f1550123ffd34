/*
 * Wraps every rail of a parallel source so that each item first goes through a consumer whose
 * failures are routed to an error handler. subscribe builds one wrapper per downstream subscriber,
 * a conditional one when the subscriber supports tryOnNext, and subscribes the source to the
 * wrappers. Each wrapper passes subscription, requests and cancellation straight through and runs
 * the consumer in tryOnNext. The handler's answer, given the attempt count and the error, picks
 * retry, skip, stop or fail. A done flag per wrapper makes the first terminal event final.
 */
package unnamed;

import org.reactivestreams.Subscription;
import io.reactivex.functions.Consumer;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.parallel.ParallelFailureHandling;

/**
 * Calls a consumer for each item of every rail; when the consumer fails,
 * the error handler decides whether to retry, skip, stop or fail.
 *
 * @param <T> the value type
 */
public final class ParallelRetry<T> extends ParallelFlowable<T> {

    final ParallelFlowable<T> source;

    final Consumer<? super T> onNext;

    final BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> errorHandler;

    public ParallelRetry(ParallelFlowable<T> source, Consumer<? super T> onNext, BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> errorHandler) {
        this.source = source;
        this.onNext = onNext;
        this.errorHandler = errorHandler;
    }

    @Override
    public int parallelism() {
        // The rail count is the source's, so wrappers and source rails match one to one.
        return source.parallelism();
    }

    @Override
    public void subscribe(Subscriber<? super T>[] subscribers) {
        // validate, from the parent type, decides whether this array is usable; when it is not,
        // the source is never subscribed.
        if (!validate(subscribers)) {
            return;
        }

        int n = subscribers.length;
        // Raw array creation, because a generic array cannot be created with a type argument.
        Subscriber<? super T>[] parents = new Subscriber[n];

        for (int i = 0; i < n; i++) {
            Subscriber<? super T> a = subscribers[i];
            // Conditional downstreams get a wrapper that passes on their tryOnNext answer, so an
            // item they reject can be replaced by a request for one more.
            if (a instanceof ConditionalSubscriber) {
                parents[i] = new ParallelRetryConditionalSubscriber<T>(
                        (ConditionalSubscriber<? super T>) a, onNext, errorHandler);
            } else {
                parents[i] = new ParallelRetrySubscriber<T>(a, onNext, errorHandler);
            }
        }

        source.subscribe(parents);
    }

    static final class ParallelRetrySubscriber<T> implements ConditionalSubscriber<T>, Subscription {
        final Subscriber<? super T> downstream;

        final Consumer<? super T> onNext;

        final BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> errorHandler;

        Subscription upstream;

        /**
         * Set by the first onComplete or onError; after that, items are refused and further errors
         * go to RxJavaPlugins instead of downstream.
         */
        boolean done;

        ParallelRetrySubscriber(Subscriber<? super T> actual, Consumer<? super T> onNext, BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> errorHandler) {
            this.downstream = actual;
            this.onNext = onNext;
            this.errorHandler = errorHandler;
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onNext(T t) {
            // When the item is not delivered because it was skipped, stopped or failed, one more
            // is requested from upstream so the demand downstream asked for is kept.
            if (!tryOnNext(t)) {
                upstream.request(1);
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Accepts only the first subscription; SubscriptionHelper.validate rejects a second
            // one.
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void request(long n) {
            upstream.request(n);
        }

        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }

            // r counts failed attempts for this item and is incremented before each handler call,
            // so the first failure reports 1. Example: a handler returning RETRY below 3 and SKIP
            // otherwise runs the consumer three times on an item that always fails, then drops it.
            long r = 0;
            for (; ; ) {
                try {
                    onNext.accept(t);
                } catch (Throwable e) {
                    // Fatal errors are rethrown instead of reaching the handler.
                    Exceptions.throwIfFatal(e);
                    ParallelFailureHandling h;

                    try {
                        // A null answer counts as a handler failure and ends in the composite
                        // error below.
                        h = ObjectHelper.requireNonNull(errorHandler.apply(++r, e), "The errorHandler returned a null item");
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        cancel();
                        // The consumer's error and the handler's error are reported together after
                        // upstream is cancelled.
                        onError(new CompositeException(e, ex));
                        return false;
                    }

                    switch (h) {
                        case RETRY: {
                            // Retries the same item at once, with no delay.
                            continue;
                        }
                        case SKIP: {
                            return false;
                        }
                        case STOP: {
                            // Cancels upstream and completes this rail normally; the current item
                            // is dropped.
                            cancel();
                            onComplete();
                            return false;
                        }
                        // Any other answer, including ERROR, cancels upstream and fails the rail
                        // with the consumer's error.
                        default: {
                            cancel();
                            onError(e);
                            return false;
                        }
                    }
                }
                // The item is forwarded only after the consumer has accepted it.
                downstream.onNext(t);
                return true;
            }
        }
    }

    static final class ParallelRetryConditionalSubscriber<T> implements ConditionalSubscriber<T>, Subscription {
        final ConditionalSubscriber<? super T> downstream;

        final Consumer<? super T> onNext;

        final BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> errorHandler;

        Subscription upstream;

        boolean done;

        ParallelRetryConditionalSubscriber(ConditionalSubscriber<? super T> actual, Consumer<? super T> onNext, BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> errorHandler) {
            this.downstream = actual;
            this.onNext = onNext;
            this.errorHandler = errorHandler;
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onNext(T t) {
            // Requests a replacement only while the rail is still active; this also covers items
            // that downstream rejected through its own tryOnNext.
            if (!tryOnNext(t)) {
                if (!done) {
                    upstream.request(1);
                }
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void request(long n) {
            upstream.request(n);
        }

        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }

            long r = 0;
            for (; ; ) {
                try {
                    onNext.accept(t);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    ParallelFailureHandling h;

                    try {
                        h = ObjectHelper.requireNonNull(errorHandler.apply(++r, e), "The errorHandler returned a null item");
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        cancel();
                        onError(new CompositeException(e, ex));
                        return false;
                    }

                    switch (h) {
                        case RETRY: {
                            continue;
                        }
                        case SKIP: {
                            return false;
                        }
                        case STOP: {
                            cancel();
                            onComplete();
                            return false;
                        }
                        default: {
                            cancel();
                            onError(e);
                            return false;
                        }
                    }
                }
                // Downstream's own answer is returned, so a rejection there also leads onNext to
                // request one more.
                return downstream.tryOnNext(t);
            }
        }
    }
}
