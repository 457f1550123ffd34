/*
 * A Completable that subscribes to a source, drops every item and passes only completion or error
 * downstream. SourceObserver stores the upstream disposable and hands itself downstream, so
 * disposing downstream reaches upstream. fuseToObservable offers an Observable view that wraps the
 * source in ObservableIgnoreElements and passes it through RxJavaPlugins.onAssembly.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableIgnoreElements;

public final class SourceObservable2<T> extends Completable implements ObservableConvertible<T> {
    final SubscribableSource<T> source;

    public SourceObservable2(SubscribableSource<T> source) {
        this.source = source;
    }

    @Override
    public Observable<T> fuseToObservable() {
        return RxJavaPlugins.onAssembly(new ObservableIgnoreElements(source));
    }

    @Override
    public void subscribeActual(CompletionObserver observer) {
        // Each subscription gets its own SourceObserver.
        source.subscribe(new SourceObserver<T>(observer));
    }

    static final class SourceObserver<T> implements Observer<T>, Disposable {
        final CompletionObserver downstream;

        /**
         * Set in onSubscribe; dispose and isDisposed depend on that having run first.
         */
        Disposable upstream;

        SourceObserver(CompletionObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onNext(T t) { }

        @Override
        public void onSubscribe(Disposable d) {
            this.upstream = d;
            // Passes itself rather than d, so downstream disposal goes through this observer to
            // upstream.
            downstream.onSubscribe(this);
        }

    }
}
