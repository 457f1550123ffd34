/*
 * Subscribing wraps the downstream observer in a HidingObserver and subscribes that to the source.
 * The observer forwards success and error unchanged and hands itself, not the upstream disposable,
 * to the downstream onSubscribe, so disposal goes through it.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Wraps a single source so that subscribers cannot see its concrete type.
 */
public final class HiddenSingle<T> extends Single<T> {
    final SingleSource<? extends T> source;

    public HiddenSingle(SingleSource<? extends T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        this.source.subscribe(new HidingObserver<>(observer));
    }

    static final class HidingObserver<T> implements SingleObserver<T>, Disposable {
        final SingleObserver<? super T> downstream;
        Disposable upstream;

        HidingObserver(SingleObserver<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void dispose() {
            // upstream is set only in onSubscribe, so dispose and isDisposed expect that call to
            // have happened first.
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first disposable; a repeated call disposes the new one and
            // leaves upstream unchanged.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            this.downstream.onSuccess(t);
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }
    }
}
