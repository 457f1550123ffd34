/*
 * Single-method callback that reports a failure as an error code and message.
 */
package unnamed;

@FunctionalInterface
interface ErrorCallback2 {
    void onError(String errorCode, String errorMessage);
}
