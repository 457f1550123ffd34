/*
 * Wraps a source Single so that an error becomes a success value. Successes and the subscription
 * pass straight to the downstream observer. On error the value comes from onErrorFunction when it
 * is set, otherwise from fallbackValue. A null value is reported as a NullPointerException caused
 * by the original error, and a throwing function as a CompositeException of both errors.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.exceptions.CompositeException;

/**
 * Signals a specific value when the source Single signals an error.
 *
 * @param <T> the value type
 */
public final class SingleOnErrorReturn<T> extends SingleBase<T> {

    final MapperFunction<? super Throwable, ? extends T> onErrorFunction;

    final T fallbackValue;

    final SingleSource<? extends T> source;

    public SingleOnErrorReturn(SingleSource<? extends T> source,
                               MapperFunction<? super Throwable, ? extends T> onErrorFunction,
                               T fallbackValue) {
        this.source = source;
        this.onErrorFunction = onErrorFunction;
        this.fallbackValue = fallbackValue;
    }

    @Override
    protected void subscribeActual(DownstreamSingleObserver<? super T> observer) {
        // Each subscription gets a new wrapper around its own observer.
        source.subscribe(new OnErrorReturnObserver(observer));
    }

    final class OnErrorReturnObserver implements DownstreamSingleObserver<T> {

        private final DownstreamSingleObserver<? super T> downstream;

        OnErrorReturnObserver(DownstreamSingleObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void onError(Throwable throwable) {
            T v;
            if (onErrorFunction != null) {
                try {
                    v = onErrorFunction.apply(throwable);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    // The function's own failure is combined with the original error, so neither
                    // is lost.
                    downstream.onError(new CompositeException(throwable, ex));
                    return;
                }
            } else {
                v = fallbackValue;
            }

            // This applies to both sources, e.g. an absent function with a null fallbackValue
            // always ends in this error.
            if (v == null) {
                NullPointerException nullPointerException = new NullPointerException("Value supplied was null");
                nullPointerException.initCause(throwable);
                downstream.onError(nullPointerException);
                return;
            }

            downstream.onSuccess(v);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            downstream.onSubscribe(disposable);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }
    }
}
