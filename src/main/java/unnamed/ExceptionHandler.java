/*
 * A single-method callback that is handed a Throwable to deal with.
 */
package unnamed;

public interface ExceptionHandler {
    void handleException(Throwable throwable);
}
