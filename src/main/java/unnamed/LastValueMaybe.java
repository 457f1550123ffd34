/*
 * Reduces an observable source to a maybe-style result that carries only its last item.
 * subscribeActual wraps the downstream in a LastValueObserver and subscribes it to the source.
 * That observer overwrites one stored value on every onNext. On completion it delivers the stored
 * value through onSuccess, or calls onComplete when nothing was stored. onSubscribe has to arrive
 * first, because dispose and isDisposed read the upstream field that it sets.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Emits the last item of the source as a success value, or completes when the source emits no item.
 *
 * @param <T> the value type
 */
public final class LastValueMaybe<T> extends MaybeBase<T> {

    final SourceObservable<T> source;

    public LastValueMaybe(SourceObservable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserverDownstream<? super T> downstream) {
        source.subscribe(new LastValueObserver<>(downstream));
    }

    static final class LastValueObserver<T> implements UpstreamObserver<T>, Disposable {

        final SingleObserverDownstream<? super T> downstream;

        Disposable upstream;
        /**
         * Holds only the most recent item, since each onNext overwrites it; null here means no
         * item has arrived yet.
         */
        T value;

        LastValueObserver(SingleObserverDownstream<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            upstream.dispose();
            // Marks this observer as disposed, so isDisposed returns true from now on.
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == DisposableHelper.DISPOSED;
        }

        @Override
        public void onComplete() {
            // A terminated upstream is marked as disposed, the same way dispose marks it.
            upstream = DisposableHelper.DISPOSED;

            T v = value;
            if (v != null) {
                // The stored value is cleared before it is handed on, so the observer no longer
                // holds the item after delivery.
                value = null;
                downstream.onSuccess(v);
            } else {
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            // An error throws away any stored item; the downstream gets the error and never a
            // success value.
            value = null;
            downstream.onError(e);
        }

        @Override
        public void onNext(T t) {
            value = t;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only the first valid Disposable is accepted; the downstream then receives this
            // observer as its handle, so disposing goes through dispose above.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }
    }
}
