/*
 * Turns a source that may emit one value into a count of it. The CountObserver subscribed to the
 * source sends 1L downstream on onSuccess and 0L on onComplete, and passes errors through. The
 * observer is also handed downstream as its disposable, so disposing the result disposes the
 * source subscription.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Emits 1 when the source succeeds with a value and 0 when it completes empty.
 */
public final class MaybeValueCount<T> extends zx6<Long> implements kw2<T> {

    final bq4<T> source;

    public MaybeValueCount(bq4<T> source) {
        this.source = source;
    }

    @Override
    public bq4<T> source() {
        return source;
    }

    @Override
    protected void subscribeActual(ez6<? super Long> observer) {
        source.subscribe(new CountObserver(observer));
    }

    static final class CountObserver implements yp4<Object>, vq1 {

        final ez6<? super Long> downstream;

        vq1 upstream;

        CountObserver(ez6<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(vq1 d) {
            // DisposableHelper.validate accepts only the first upstream, so a second onSubscribe
            // is rejected and not forwarded downstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(Object value) {
            // Each terminal callback replaces upstream with DISPOSED, so isDisposed reports true
            // afterwards and dispose no longer reaches the finished source.
            upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(1L);
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(0L);
        }
    }

}
