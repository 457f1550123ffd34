package unnamed;

/**
 * Tells a failed download to run again after delayMillis.
 */
public class RetryStrategy {
    public final long delayMillis;

    public RetryStrategy(long delayMillis) {
        this.delayMillis = delayMillis;
    }
}
