/*
 * Defers creating the source until subscription: each subscribeActual calls the supplier afresh
 * and subscribes the observer to what it returns. A thrown exception or a null result reaches the
 * observer as an error through EmptyDisposable, after fatal errors are rethrown.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class DeferredObservable<T> extends io.reactivex.a_2<T> {

    final Callable<? extends SubscribableSource<? extends T>> supplier;

    public DeferredObservable(Callable<? extends SubscribableSource<? extends T>> supplier) {
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        SubscribableSource<? extends T> s;
        try {
            s = ObjectHelper.requireNonNull(supplier.call(), "null ObservableSource supplied");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptyDisposable.error(e, observer);
            return;
        }

        s.subscribe(observer);
    }

}
