/*
 * Reduces a source to a single result that starts from a fresh seed for each subscriber:
 * subscribeActual asks seedSupplier for the seed, then subscribes a ScanSeedObserver built from
 * the observer, reducer and seed to the source.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class ReduceSeedSingle<T, R> extends SingleBase<R> {

    final ResultPublisher<T> source;
    final Callable<R> seedSupplier;
    final BiFunction<R, ? super T, R> reducer;

    public ReduceSeedSingle(ResultPublisher<T> source, Callable<R> seedSupplier, BiFunction<R, ? super T, R> reducer) {
        this.source = source;
        this.seedSupplier = seedSupplier;
        this.reducer = reducer;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        R seed;

        try {
            seed = ObjectHelper.requireNonNull(seedSupplier.call(), "The seedSupplier returned a null value");
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // If seedSupplier throws or the requireNonNull check fails, the error is delivered
            // through EmptyDisposable and the source is never subscribed.
            EmptyDisposable.error(ex, observer);
            return;
        }
        final ObservableScanSeed.ScanSeedObserver<T, R> observableScanSeedObserver = new ObservableScanSeed.ScanSeedObserver<>(observer, reducer, seed);
        source.subscribe(observableScanSeedObserver);
    }
}
