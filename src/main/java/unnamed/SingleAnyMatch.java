/*
 * Reduces a source of items to one Boolean: true as soon as any item passes the predicate, false
 * if the source completes without a match, or the error from the source or the predicate. Each
 * subscription wraps the downstream in an AnyMatchObserver, which disposes the upstream on the
 * first match so no further items are tested. fuseToObservable offers the same check as an
 * Observable built from the same source and predicate.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleAnyMatch<T> extends Single<Boolean> implements ObservableConvertible<Boolean> {
    final Predicate2<? super T> predicate;
    final SubscribableSource<T> source;

    static final class AnyMatchObserver<T> implements Observer<T>, Disposable {
        /**
         * Set once a result or error has gone downstream, so later items are ignored and later
         * errors go to RxJavaPlugins instead.
         */
        boolean done;
        final SingleObserver<? super Boolean> downstream;
        final Predicate2<? super T> predicate;
        Disposable upstream;

        AnyMatchObserver(SingleObserver<? super Boolean> actual, Predicate2<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a second subscription once upstream is set; this observer is passed
            // downstream so that disposing it disposes the upstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                boolean b;
                try {
                    b = this.predicate.test(t);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    // The upstream is disposed before the error is reported so the source stops
                    // emitting after a predicate failure.
                    this.upstream.dispose();
                    onError(ex);
                    return;
                }
                if (b) {
                    // done is set before disposing so any item still arriving is skipped and the
                    // later completion sends no second result.
                    this.done = true;
                    this.upstream.dispose();
                    this.downstream.onSuccess(Boolean.valueOf(true));
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            if (this.done) {
                RxJavaPlugins.onError(e);
                return;
            }
            this.done = true;
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                this.downstream.onSuccess(Boolean.valueOf(false));
            }
        }
    }

    public SingleAnyMatch(SubscribableSource<T> subscribableSource, Predicate2<? super T> predicate) {
        this.source = subscribableSource;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Boolean> s) {
        this.source.subscribe(new AnyMatchObserver(s, this.predicate));
    }

    @Override
    public io.reactivex.Observable<Boolean> fuseToObservable() {
        return RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.observable.c(this.source, this.predicate));
    }
}
