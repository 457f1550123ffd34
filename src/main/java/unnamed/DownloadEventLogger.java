/*
 * Writes debug log lines tagged "DownloadEvent" when a download starts, fails or succeeds, and
 * ignores the other callbacks. After a failure or success, the listener removes itself from the
 * DownloadManager singleton unless it was built with autoUnregister set to false.
 */
package unnamed;

import com.sysato.downloader.DownloadManager;

public class DownloadEventLogger implements DownloadListener {

  /**
   * When true, the first onFail or onSuccess detaches this listener, so later downloads are not
   * logged.
   */
  private final boolean autoUnregister;

  public DownloadEventLogger() {
    // The no-argument form unregisters after the first terminal event.
    this(true);
  }

  public DownloadEventLogger(boolean autoUnregister) {
    this.autoUnregister = autoUnregister;
  }

  private void unregister() {
    // A listener built with false stays registered and keeps logging every later download.
    if (!autoUnregister) {
      return;
    }
    DownloadManager.getInstance().unregisterListener(this);
  }

  @Override
  public void onFail(DownloadInfo downloadInfo) {
    AppLog.debug2("DownloadEvent", "[onFail] url: %s, code: %s, msg: %s", downloadInfo.getUri(),
        downloadInfo.getErrorId(), downloadInfo.getErrorMsg());
    // Failure ends this download, so the listener detaches here after the error is logged.
    unregister();
  }

  @Override
  public void onPause(DownloadInfo downloadInfo) {

  }

  @Override
  public void onPending(DownloadInfo downloadInfo) {

  }

  @Override
  public void onStart(DownloadInfo downloadInfo) {
    AppLog.debug2("DownloadEvent", "[onStart] url: %s", downloadInfo.getUri());
  }

  @Override
  public void onProgress(DownloadInfo downloadInfo) {
  }

  @Override
  public void onStep(DownloadInfo downloadInfo) {
  }

  @Override
  public void onSuccess(DownloadInfo downloadInfo) {
    AppLog.debug2("DownloadEvent", "[onSuccess] url: %s", downloadInfo.getUri());
    // Success is the other terminal event that triggers detaching.
    unregister();
  }

  @Override
  public void onDelete(DownloadInfo downloadInfo) {

  }
}
