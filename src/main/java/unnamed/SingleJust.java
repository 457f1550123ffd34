/*
 * Single that completes at once with a fixed value. Each subscriber gets onSubscribe with
 * a_2.disposed() and then onSuccess(value), and call() returns the same value.
 */
package unnamed;

public final class SingleJust<T> extends Single<T> implements Callable2<T> {

    final T value;

    public SingleJust(T value) {
        this.value = value;
    }

    @Override
    public T call() {
        return value;
    }

    @Override
    protected void subscribeActual(SingleObserver2<? super T> observer) {
        observer.onSubscribe(io.reactivex.disposables.a_2.disposed());
        observer.onSuccess(value);
    }
}
