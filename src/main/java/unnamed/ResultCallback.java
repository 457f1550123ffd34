/*
 * Generic callback reporting either a success value or a failure int.
 */
package unnamed;

public interface ResultCallback<T> {
    void onFail(int i);

    void onSuccess(T t);
}
