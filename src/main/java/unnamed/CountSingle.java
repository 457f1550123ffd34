/*
 * Counts the items a source emits and delivers the total as one Long when the source completes;
 * errors pass straight through. subscribeActual wraps each observer in a fresh CountingObserver,
 * which is also the Disposable handed downstream and forwards dispose to upstream.
 * fuseToObservable offers the same count as an Observable.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.operators.observable.ObservableCount;

public final class CountSingle<T> extends Single<Long> implements ObservableConvertible<Long> {

    final SubscribableSource<T> source;

    public CountSingle(SubscribableSource<T> source) {
        this.source = source;
    }

    @Override
    public io.reactivex.Observable<Long> fuseToObservable() {
        return RxJavaPlugins.onAssembly(new ObservableCount(source));
    }

    @Override
    public void subscribeActual(SingleObserver<? super Long> observer) {
        source.subscribe(new CountingObserver(observer));
    }

    static final class CountingObserver implements Observer<Object>, Disposable {

        final SingleObserver<? super Long> downstream;

        Disposable disposable;

        /**
         * Starts at 0 for each subscription because each one builds a new CountingObserver.
         */
        long count;

        CountingObserver(SingleObserver<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            disposable.dispose();
            disposable = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return disposable.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate refuses a second upstream, so downstream receives onSubscribe once.
            if (DisposableHelper.validate(this.disposable, disposable)) {
                this.disposable = disposable;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object t) {
            ++count;
        }

        @Override
        public void onError(Throwable t) {
            // Marking DISPOSED after a terminal event makes isDisposed report true.
            disposable = DisposableHelper.DISPOSED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            disposable = DisposableHelper.DISPOSED;
            // Three onNext calls then onComplete give onSuccess(3); an empty source gives 0.
            downstream.onSuccess(count);
        }
    }
}
