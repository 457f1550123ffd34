/*
 * Caches a FederationToken from the subclass's fetchToken and fetches again when the token is
 * within 10 s of expiring or when forced. A fetch that throws or returns null is logged and
 * replaced by this provider's placeholder, whose expiration is pushed forward by a growing delay;
 * callers get the placeholder until then. A successful fetch resets the retry count. No lock spans
 * the check and the fetch, so concurrent callers may each call fetchToken.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class StsTokenProvider {
    /**
     * Its minimum expiration makes shouldRefreshToken true, so the first call always fetches.
     */
    public static final FederationToken EMPTY_TOKEN = new FederationToken("******", "******", "******", Integer.MIN_VALUE);
    private static final String TAG = "ULR.StsTokenCredentialProvider";
    private volatile FederationToken cachedToken = EMPTY_TOKEN;
    // Returned while fetches fail; its expiration holds this provider's backoff.
    private final FederationToken emptyToken = new FederationToken("******", "******", "******", Integer.MIN_VALUE);
    private final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Fixed per instance within 10000 to 14999 ms, so different instances do not retry in step.
     */
    private final long randomBaseMs = ((long) new Random().nextInt(5000)) + 10000;

    private long getLastTopBound(int retryCount) {
        return ((1L << retryCount) - 1L) * 1000L;
    }

    private long getPredicatePosition(int retryCount) {
        return ((1L << retryCount) * this.randomBaseMs) + getLastTopBound(retryCount);
    }

    // Exponential backoff from a random base, capped at ten minutes.
    private long getRetryDelayMs(int retryCount) {
        long predicatePosition;
        if (retryCount == 0) {
            predicatePosition = this.randomBaseMs;
        } else if (retryCount < 6) {
            predicatePosition = getPredicatePosition(retryCount) - getPredicatePosition(retryCount - 1);
        } else if (retryCount != 6) {
            predicatePosition = 600000;
        } else {
            predicatePosition = (((this.randomBaseMs * 600000) / 1000) + getLastTopBound(retryCount)) - getPredicatePosition(retryCount - 1);
        }
        return Math.min(predicatePosition, 600000L);
    }

    private boolean shouldRefreshToken() {
        // Expiration is in seconds; the token counts as stale from 10 s before it expires.
        return System.currentTimeMillis() > (this.cachedToken.getExpiration() * 1000) - 10000;
    }

    public void clear() {
        // The next call fetches again; the retry count is left as it is.
        this.cachedToken = EMPTY_TOKEN;
    }

    protected abstract FederationToken fetchToken();

    public FederationToken getFederationToken(boolean forceRefresh) {
        if (shouldRefreshToken() || forceRefresh) {
            FederationToken response = null;
            try {
                response = fetchToken();
            } catch (Throwable th) {
                LogUtil.w(TAG, "refreshToken fail", th);
            }
            if (response != null) {
                this.retryCount.set(0);
                this.cachedToken = response;
            } else {
                // Uses the count from before the increment, which the log shows again as get() -
                // 1, and truncates to seconds, e.g. 13000 ms gives 13.
                long interval = getRetryDelayMs(this.retryCount.getAndIncrement()) / 1000;
                LogUtil.i(TAG, String.format("retry => count: %s,  expiration time: %s", Integer.valueOf(this.retryCount.get() - 1), Long.valueOf(interval)));
                // This writes to this provider's own placeholder, so EMPTY_TOKEN and other providers
                // keep their expiration. The new expiration delays the next fetch until the backoff
                // ends, at most 600 s.
                response = emptyToken;
                response.setExpiration((System.currentTimeMillis() / 1000) + Math.min(interval, 600L));
                this.cachedToken = response;
            }
        }
        return this.cachedToken;
    }

    public FederationToken getFederationToken() {
        return getFederationToken(false);
    }
}
