package unnamed;

/**
 * Reports the end of an operation, passing its failure in ex.
 */
public interface CompletionCallback {
    /**
     * A completion-only notification.
     *
     * @param ex
     *            the exception, if one occurred
     */
    void onCompleted(Exception ex);
}
