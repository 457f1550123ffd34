package unnamed;

import com.sysato.downloader.Downloads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Retries a download that broke off on the network (timeout, connection closed or reset) up to
 * MAX_RETRIES times, waiting a little longer each time; other errors are not retried.
 */
public class DefaultRetryPolicy implements RetryPolicy {
    private static final int MAX_RETRIES = 3;
    private static final long BASE_DELAY_MILLIS = 2000;

    private final Map<String, Integer> retries = new ConcurrentHashMap<>();

    @Override
    public RetryStrategy getRetryStrategy(DownloadInfo downloadInfo) {
        int errorId = downloadInfo.getErrorId();
        if (errorId != Downloads.Error.TIMEOUT.id
                && errorId != Downloads.Error.CONNECTION_CLOSED.id
                && errorId != Downloads.Error.CONNECTION_RESET.id) {
            return null;
        }
        String key = String.valueOf(downloadInfo.getUri());
        Integer done = retries.get(key);
        int count = done == null ? 0 : done;
        if (count >= MAX_RETRIES) {
            return null;
        }
        retries.put(key, count + 1);
        return new RetryStrategy(BASE_DELAY_MILLIS * (count + 1));
    }

    @Override
    public void onFail(DownloadInfo downloadInfo) {
        retries.remove(String.valueOf(downloadInfo.getUri()));
    }
}
