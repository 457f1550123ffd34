/*
 * Callback that receives a Disposable through resetIf.
 */
package unnamed;

/**
 * 重置方式回调
 */
public interface ResetIfCallback {
    void resetIf(Disposable disposable);
}
