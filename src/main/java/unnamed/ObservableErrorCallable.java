/*
 * Completable that fails each subscriber with a Throwable obtained fresh from the supplier at
 * subscription time. It never completes normally.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

/**
 * 使用Callable指定了Throwable造成完成的计算。
 */
public final class ObservableErrorCallable extends Completable {

    final Callable<? extends Throwable> errorSupplier;

    public ObservableErrorCallable(Callable<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Throwable error;

        try {
            // A null result from the supplier is not passed on as is; requireNonNull is applied
            // with the message shown.
            error = ObjectHelper.requireNonNull(errorSupplier.call(), "The error returned is null");
        } catch (Throwable t) {
            // A throw from the supplier becomes the delivered error, after throwIfFatal has seen
            // it.
            error = t;
            Exceptions.throwIfFatal(error);
        }

        // Calls onSubscribe with a disposable that does nothing, then delivers onError, so the
        // observer still gets a subscription first.
        EmptyDisposable.error(error, observer);

    }

}
