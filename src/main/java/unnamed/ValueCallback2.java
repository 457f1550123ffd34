/*
 * Single-method callback that receives one value of type T; a lambda can implement it.
 */
package unnamed;

/**
 * 用于回调的接口
 */
public interface ValueCallback2<T> {
    public void onValue(T value);
}
