/*
 * Receives a subscription, a success value, completion or an error.
 */
package unnamed;

public interface SingleObserver2<T> {
    void onComplete();
    void onError(Throwable throwable);
    void onSubscribe(Disposable disposable);
    void onSuccess(T response);
}
