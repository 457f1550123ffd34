/*
 * Single that runs a Runnable on each subscription and signals completion or the thrown error;
 * call() runs it too and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RunnableObservable<T> extends Single<T> implements Callable<T> {
    final Runnable action;

    public RunnableObservable(Runnable action) {
        this.action = action;
    }

    @Override
    public T call() throws Exception {
        action.run();
        return null;
    }

    @Override
    protected void subscribeActual(SingleObserver2<? super T> observer) {
        // A fresh empty Disposable lets the observer cancel from onSubscribe; if it does, the
        // action never runs.
        Disposable d = io.reactivex.disposables.Disposables.empty();
        observer.onSubscribe(d);
        if (d.isDisposed()) {
            return;
        }
        try {
            action.run();
        } catch (Throwable ex) {
            // Fatal errors are rethrown; others go to the observer, or to RxJavaPlugins if it
            // disposed meanwhile, so the error is not dropped.
            Exceptions.throwIfFatal(ex);
            if (!d.isDisposed()) {
                observer.onError(ex);
            } else {
                RxJavaPlugins.onError(ex);
            }
            return;
        }
        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }
}
