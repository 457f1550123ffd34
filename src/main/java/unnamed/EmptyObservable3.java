/*
 * Shared stateless source that completes each subscriber at once through EmptyDisposable.complete,
 * and whose call() yields null.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyObservable3
        extends SubscribableSource<Object>
        implements Callable2<Object> {

    public static final EmptyObservable3 INSTANCE = new EmptyObservable3();

    @Override
    protected void subscribeActual(SingleObserver2<? super Object> observer) {
        EmptyDisposable.complete(observer);
    }

    @Override
    public Object call() {
        return null;
    }
}
