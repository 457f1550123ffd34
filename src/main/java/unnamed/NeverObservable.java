/*
 * A Single that only hands each subscriber a disposable and then never delivers a value, success
 * or error. The private constructor means the one shared instance is the only instance.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * Source that never emits, completes or fails.
 */
public final class NeverObservable extends Single<Object> {

    public static final Single<Object> instance = new NeverObservable();

    private NeverObservable() {
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        // No onSuccess or onError follows, so the subscriber waits forever.
        observer.onSubscribe(EmptyDisposable.NEVER);
    }
}
