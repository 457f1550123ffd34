/*
 * Callbacks for a task that ends with completion or an error and delivers no values.
 */
package unnamed;

public interface CompletionObserver {
    void onSubscribe(Disposable d);

    void onComplete();

    void onError(Throwable e);
}
