/*
 * Result callback for one SQL request that also exposes the request's method, command, transaction
 * settings and named arguments.
 */
package unnamed;

public interface SqlRequestCallback extends OperationResult{
    @Override
    void success(Object data);
    @Override
    void error(String errorCode, String errorMessage, Object data);
    Boolean getInTransactionChange();
    Integer getTransactionId();
    boolean getNoResult();
    boolean getContinueOnError();
    boolean hasNullTransactionId();
    String getMethod();
    SqlCommand getSqlCommand();
    boolean hasArgument(String key);
    <T> T getArgument(String key);
}
