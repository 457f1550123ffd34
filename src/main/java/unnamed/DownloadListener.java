package unnamed;

/**
 * Told of each change of a download; every method does nothing unless overridden.
 */
public interface DownloadListener {
    default void onPending(DownloadInfo info) {
    }

    default void onStart(DownloadInfo info) {
    }

    default void onStep(DownloadInfo info) {
    }

    default void onProgress(DownloadInfo info) {
    }

    default void onSuccess(DownloadInfo info) {
    }

    default void onFail(DownloadInfo info) {
    }

    default void onPause(DownloadInfo info) {
    }

    default void onDelete(DownloadInfo info) {
    }
}
