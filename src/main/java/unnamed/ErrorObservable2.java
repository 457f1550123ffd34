/*
 * A Single that, on each subscription, hands the observer an already-disposed Disposable and then
 * signals the stored error at once.
 */
package unnamed;

public final class ErrorObservable2<T> extends Single<T> {

    final Throwable error;

    public ErrorObservable2(Throwable error) {
        this.error = error;
    }

    @Override
    protected void subscribeActual(SingleObserver2<? super T> observer) {
        observer.onSubscribe(io.reactivex.disposables.Disposables.disposed());
        observer.onError(error);
    }
}
