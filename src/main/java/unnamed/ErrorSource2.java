/*
 * A Single that never emits a value: on each subscription it asks the supplier for a Throwable and
 * signals it to the observer as an error through an empty disposable.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class ErrorSource2<T> extends Single<T> {

    final Callable<? extends Throwable> errorSupplier;

    public ErrorSource2(Callable<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Throwable error;
        try {
            error = ObjectHelper2.requireNonNull(errorSupplier.call(),
                    "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources."
            );
        } catch (Throwable ex) {
            // An exception thrown by the supplier is delivered in place of the supplied error,
            // after passing the throwIfFatal check.
            error = ex;
            Exceptions.throwIfFatal(error);
        }

        EmptyDisposable.error(error, observer);
    }
}
