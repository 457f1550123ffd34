/*
 * A Single that creates a fresh seed for each subscriber and subscribes that subscriber's own
 * ReduceSeedFlowable.ReduceSeedSubscriber to the source, holding the observer, the reducer and the
 * seed.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class ReduceWithSeedSingle<T, R> extends Single<R> {

    final SubscribableSource<T> source;

    final Callable<R> seedSupplier;

    final BiFunction<R, ? super T, R> reducer;

    public ReduceWithSeedSingle(SubscribableSource<T> source, Callable<R> seedSupplier, BiFunction<R, ? super T, R> reducer) {
        this.source = source;
        this.seedSupplier = seedSupplier;
        this.reducer = reducer;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        R r;
        try {
            // Calling the supplier inside subscribeActual means subscribers never share an
            // accumulator; a null seed becomes an error.
            r = ObjectHelper.requireNonNull(seedSupplier.call(), "The seedSupplier returned a null value");
        } catch (Throwable ex) {
            // Fatal errors are rethrown; any other error goes to the observer, and the source is
            // not subscribed.
            Exceptions.throwIfFatal(ex);
            EmptyDisposable.error(ex, observer);
            return;
        }
        source.subscribe(new ReduceSeedFlowable.ReduceSeedSubscriber<>(observer, reducer, r));
    }
}
