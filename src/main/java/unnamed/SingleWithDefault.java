/*
 * Turns a source into a Single that emits the last item seen when the source completes, falls back
 * to defaultValue when no item arrived, and fails with NoSuchElementException when there is
 * neither. Errors pass straight through and drop any stored item.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;

public final class SingleWithDefault<T> extends Single<T> {
    final T defaultValue;
    final SubscribableSource<T> source;

    static final class WithDefaultObserver<T> implements Observer<T>, Disposable {
        final T defaultValue;
        final SingleObserver<? super T> downstream;
        Disposable upstream;
        T value;

        WithDefaultObserver(SingleObserver<? super T> actual, T defaultValue) {
            this.downstream = actual;
            this.defaultValue = defaultValue;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            // Disposal is tracked by swapping upstream for the DISPOSED marker, which isDisposed
            // compares against; terminal events set the marker too.
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream == DisposableHelper.DISPOSED;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            this.value = t;
        }

        @Override
        public void onError(Throwable e) {
            this.upstream = DisposableHelper.DISPOSED;
            // The stored item is dropped because the error replaces any success.
            this.value = null;
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            this.upstream = DisposableHelper.DISPOSED;
            T v = this.value;
            // Example: items a then b, then completion, emit b; completion with no items and a
            // non-null default emits the default; with a null default it errors.
            if (v != null) {
                this.value = null;
                this.downstream.onSuccess(v);
            } else if (this.defaultValue != null) {
                this.downstream.onSuccess(this.defaultValue);
            } else {
                this.downstream.onError(new NoSuchElementException());
            }
        }
    }

    public SingleWithDefault(SubscribableSource<T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        this.source.subscribe(new WithDefaultObserver(observer, this.defaultValue));
    }
}
