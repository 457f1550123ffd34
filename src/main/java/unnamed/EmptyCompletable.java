/*
 * Shared Completable that, on subscribe, hands the observer an empty disposable and completes at
 * once; the private constructor makes INSTANCE the only instance.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * A Completable instance that completes immediately when subscribed to.
 */
public final class EmptyCompletable extends Completable {

    public static final Completable INSTANCE = new EmptyCompletable();

    private EmptyCompletable(){

    }
    @Override
    public void subscribeActual(CompletableObserver cs) {
        EmptyDisposable.complete(cs);
    }
}
