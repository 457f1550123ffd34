package unnamed;

/**
 * Callback reporting either a result or the throwable that prevented it.
 */
public interface ResultCallback2<T> {
    void onSuccess(T result);

    void onError(Throwable throwable);
}
