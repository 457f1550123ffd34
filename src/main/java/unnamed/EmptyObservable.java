/*
 * Observable that passes EmptyDisposable.NEVER to each subscriber's onSubscribe and then emits no
 * items, no error and no completion.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyObservable extends Observable<Object> {
    public static final Observable<Object> EMPTY = new EmptyObservable();

    private EmptyObservable() {}

    @Override
    protected void subscribeActual(Observer<? super Object> observer2) {
        observer2.onSubscribe(EmptyDisposable.NEVER);
    }
}
