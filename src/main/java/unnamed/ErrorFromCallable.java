/*
 * A Flowable source that, for each subscriber, asks the supplier for a Throwable and signals it at
 * once as an error through an empty subscription, so no items are ever emitted.
 */
package unnamed;

import io.reactivex.internal.subscriptions.EmptySubscription;

import java.util.concurrent.Callable;

public final class ErrorFromCallable<T> extends FlowableSource<T> {
    final Callable<? extends Throwable> supplier;

    public ErrorFromCallable(Callable<? extends Throwable> errorSupplier) {
        this.supplier = errorSupplier;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        // Whatever is thrown while calling the supplier or checking its result becomes the error
        // instead.
        Throwable error;
        try {
            error = ObjectHelper.requireNonNull(supplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable ex) {
            error = ex;
            Exceptions.throwIfFatal(error);
        }
        EmptySubscription.error(error, s);
    }
}
