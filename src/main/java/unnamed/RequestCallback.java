/*
 * Callback receiving either a typed result on success or the failure's throwable.
 */
package unnamed;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onError(Throwable throwable);
}
