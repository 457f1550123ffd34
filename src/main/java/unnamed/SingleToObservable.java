/*
 * Each subscription wraps the downstream observer in a SingleToObserverImpl and subscribes it to
 * the source. The wrapper passes itself downstream as the Disposable and forwards dispose and
 * isDisposed to the upstream Disposable. It replaces that upstream with DISPOSED when a success or
 * error arrives.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Wraps a {@link SingleSource} and exposes it as an {@link Single}, relaying all onXXX calls.
 *
 * @param <T> the value type
 */
public final class SingleToObservable<T> extends Single<T> implements HasUpstreamSingleSource<T> {
    final SingleSource<T> source;

    public SingleToObservable(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    public SingleSource<T> source() {
        return source;
    }

    @Override
    protected void subscribeActual(SingleObserver2<? super T> observer) {
        source.subscribe(new SingleToObserverImpl<T>(observer));
    }

    static final class SingleToObserverImpl<T> implements SingleObserver<T>, Disposable {

        final SingleObserver2<? super T> downstream;

        Disposable upstream;

        SingleToObserverImpl(SingleObserver2<? super T> downstream) {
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
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe while upstream is already set, disposing the
            // newcomer, so only the first Disposable is kept.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // Marking upstream DISPOSED first makes isDisposed return true during and after the
            // downstream callback.
            upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(value);
        }

    }
}
