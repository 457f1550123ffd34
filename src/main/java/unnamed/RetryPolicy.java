/*
 * Picks the retry strategy for a download and is notified when it fails.
 */
package unnamed;

/**
 * 决定失败的下载如何重试。
 */
public interface RetryPolicy {
    RetryStrategy getRetryStrategy(DownloadInfo downloadInfo);

    void onFail(DownloadInfo downloadInfo);

}
