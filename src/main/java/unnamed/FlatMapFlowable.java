/*
 * Flowable flat-map operator that keeps its source, mapper and flattening settings and uses them
 * only when a subscriber arrives, trying a helper path before the general one.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableFlatMap;

public final class FlatMapFlowable<T, U> extends FlowableSource<U> {
    final int bufferSize;
    final boolean delayErrors;
    final Function3<? super T, ? extends Publisher<? extends U>> mapper;
    final int maxConcurrency;
    final Publisher<T> source;

    public FlatMapFlowable(Publisher<T> source, Function3<? super T, ? extends Publisher<? extends U>> mapper, boolean delayErrors,
                    int maxConcurrency, int bufferSize) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.maxConcurrency = maxConcurrency;
        this.bufferSize = bufferSize;
    }

    @Override
    protected void subscribeActual(Subscriber<? super U> subscriber) {
        // When the helper reports that it handled the subscriber, the source is not subscribed
        // here; otherwise FlowableFlatMap wraps the subscriber with the stored settings.
        if (!ScalarXMapHelper.tryScalarXMapSubscribe(this.source, subscriber, this.mapper)) {
            this.source.subscribe(FlowableFlatMap.subscribe(subscriber, this.mapper, this.delayErrors, this.maxConcurrency, this.bufferSize));
        }
    }
}
