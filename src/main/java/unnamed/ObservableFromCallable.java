/*
 * Turns a Callable into an RxJava Observable that runs it once per subscription, then emits the
 * result and completes or emits the error; call() runs the same callable directly.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.internal.observers.DeferredScalarDisposable;

import java.util.concurrent.Callable;

public final class ObservableFromCallable<T> extends io.reactivex.Observable<T> implements Callable<T> {
    final Callable<? extends T> callable;

    public ObservableFromCallable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public T call() throws Exception {
        return ObjectHelper.requireNonNull(callable.call(), "The callable returned a null value");
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        final DeferredScalarDisposable<T> d = new DeferredScalarDisposable<>(observer);
        // onSubscribe comes first so the observer can dispose before the callable runs; disposal
        // at that point skips the call entirely.
        observer.onSubscribe(d);
        if (d.isDisposed()) {
            return;
        }

        T value;
        try {
            value = ObjectHelper.requireNonNull(callable.call(), "Callable returned null");
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            if (!d.isDisposed()) {
                observer.onError(ex);
            } else {
                // A disposed observer must get no more events, so the error goes to
                // RxJavaPlugins.onError instead.
                RxJavaPlugins.onError(ex);
            }
            return;
        }
        d.complete(value);
    }
}
