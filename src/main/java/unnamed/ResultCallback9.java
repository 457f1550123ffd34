/*
 * Callback that receives one result value of type T.
 */
package unnamed;

/** 结果回调 */
public interface ResultCallback9<T> {
    void onResult(T t);
}
