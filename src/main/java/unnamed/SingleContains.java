/*
 * Emits whether the single value from a source matches a stored value under a two-argument
 * predicate. Each subscriber gets a new ContainsObserver, which forwards the subscription and any
 * error unchanged and, on success, emits the predicate's result.
 */
package unnamed;

import io.reactivex.SingleSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
public final class SingleContains<T> extends Single<Boolean> {
    final Object value;
    final SingleSource<T> source;
    final BiPredicate<Object, Object> predicate;

    public SingleContains(SingleSource<T> source, Object value, BiPredicate<Object, Object> predicate) {
        this.source = source;
        this.value = value;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Boolean> observer) {
        this.source.subscribe(new ContainsObserver(observer));
    }

    final class ContainsObserver implements SingleObserver<T> {

        private final SingleObserver<? super Boolean> downstream;

        ContainsObserver(SingleObserver<? super Boolean> observer) {
            this.downstream = observer;
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            this.downstream.onSubscribe(disposable);
        }

        @Override
        public void onSuccess(T value) {
            boolean c;
            try {
                // The received value is passed as the first argument and the stored value as the
                // second.
                c = SingleContains.this.predicate.test(value, SingleContains.this.value);
            } catch (Throwable e) {
                // Fatal errors are rethrown; any other error goes downstream as onError, and the
                // return keeps onSuccess from firing as well.
                Exceptions.throwIfFatal(e);
                this.downstream.onError(e);
                return;
            }
            this.downstream.onSuccess(c);
        }
    }
}
