package unnamed;

import io.reactivex.disposables.Disposables;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Adapts a Future for each subscriber, blocking the subscribing thread until the value or error is
 * ready. Zero or a negative timeout waits without limit; otherwise the wait lasts timeout in
 * timeUnit. A null result completes with no value, and a non-null one goes to onSuccess.
 */
public final class SingleFromFuture<T> extends AbstractMaybe<T> {
    final Future<? extends T> future;
    final long timeout;
    final TimeUnit timeUnit;

    public SingleFromFuture(Future<? extends T> future, long timeout, TimeUnit timeUnit) {
        this.future = future;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    @Override
    protected void subscribeActual(SingleObserver2<? super T> t) {
        Disposable d = Disposables.empty();
        // The observer gets the disposable before the wait, so it can dispose early; disposing
        // only stops signals and does not cancel the future here.
        t.onSubscribe(d);
        if (!d.isDisposed()) {
            T v;

            try {
                if (timeout <= 0L) {
                    v = future.get();
                } else {
                    v = future.get(timeout, timeUnit);
                }
            } catch (Throwable ex) {
                // An ExecutionException is replaced by its cause; a timeout or interruption is
                // passed on as it is.
                Throwable exc = ex instanceof ExecutionException ? (((ExecutionException)ex).getCause()) : ex;
                Exceptions.throwIfFatal(exc);
                if (!d.isDisposed()) {
                    t.onError(exc);
                }
                return;
            }

            // Checked again because the observer may have disposed while the thread was blocked in
            // get.
            if (!d.isDisposed()) {
                if (v == null) {
                    t.onComplete();
                } else {
                    t.onSuccess(v);
                }
            }
        }
    }
}
