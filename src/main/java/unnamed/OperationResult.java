/*
 * Callback reporting an outcome: an error with code, message and data, or success.
 */
package unnamed;

public interface OperationResult {
    void error(String errorCode, String errorMessage,Object data);

    void success(Object o);
}
