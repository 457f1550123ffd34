package unnamed;

import io.reactivex.Observer;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

/**
 * Signals a Throwable returned by a Callable as onError.
 *
 * @param <T> the value type of the sequence
 */
public final class ErrorSource<T> extends io.reactivex.a_2<T> {

    final Callable<? extends Throwable> supplier;

    public ErrorSource(Callable<? extends Throwable> errorSupplier) {
        this.supplier = errorSupplier;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        Throwable error;

        try {
            // A null from the supplier throws here, is caught, and is signalled as the error.
            error = ObjectHelper.requireNonNull(supplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable ex) {
            error = ex;
            // Fatal errors are rethrown instead of being delivered to the observer.
            Exceptions.throwIfFatal(error);
        }

        // Sends an empty disposable to onSubscribe, then the error, and never any item.
        EmptyDisposable.error(error, s);
    }
}
