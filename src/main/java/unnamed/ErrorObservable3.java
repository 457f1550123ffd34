/*
 * A Single that, for each subscriber, first hands over an already-disposed Disposable and then
 * signals an error built by the supplied Callable. The Callable runs again on every subscription,
 * so each observer gets its own Throwable.
 */
package unnamed;

import io.reactivex.disposables.Disposables;

import java.util.concurrent.Callable;

/**
 * Signals a per-Observer Throwable returned by a callback function.
 *
 */

public final class ErrorObservable3<T> extends Single<T> {

    final Callable<? extends Throwable> errorSupplier;

    public ErrorObservable3(Callable<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    protected void subscribeActual(SingleObserver2<? super T> observer) {
        observer.onSubscribe(Disposables.disposed());
        Throwable error;
        try {
            error = ObjectHelper.requireNonNull(errorSupplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable t) {
            // If the Callable throws, that throwable becomes the error delivered to the observer.
            error = t;
            Exceptions.throwIfFatal(error);
        }
        observer.onError(error);
    }
}
