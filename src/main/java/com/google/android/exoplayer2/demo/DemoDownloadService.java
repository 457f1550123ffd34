/*
 * Runs the media download service: the base DownloadService drives downloads through the
 * DownloadManager held by the application object, shows a foreground progress notification while
 * work is active, and posts a separate completed or failed notification for each finished
 * download. The notification helper is created in onCreate, so both notification builders depend
 * on onCreate having run first. A platform scheduler is supplied only on API 21 and above.
 */
package com.google.android.exoplayer2.demo;

import android.app.Notification;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.util.NotificationUtil;
import com.google.android.exoplayer2.util.Util;

import java.util.List;

/**
 * A {@link DownloadService} for downloading media.
 */
public class DemoDownloadService extends DownloadService {

  /**
   * Id counter for per-download notifications; it starts at 2 so it never collides with foreground
   * notification id 1 passed to the super constructor.
   */
  private static int notificationId = 2;
  private DownloadNotificationHelper notificationHelper;

  @Override
  protected Scheduler getScheduler() {
    return createScheduler();
  }

  public DemoDownloadService() {
    // The channel id given here must match the one passed to the helper in onCreate, so both
    // notification kinds land in the same channel.
    super(1,
      DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
      "download_channel",
      R.string.exo_download_notification_channel_name);
    // The counter is static, so each new service instance restarts ids at 2 and may replace
    // notifications posted by an earlier instance.
    DemoDownloadService.notificationId = 2;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Created after super.onCreate so that buildForegroundNotification and handleDownloadChange
    // always find a helper.
    notificationHelper = new DownloadNotificationHelper(this, "download_channel");
  }

  @Override
  protected DownloadManager getDownloadManager() {
    // Requires the application to be a DemoApplication; any other Application class makes this
    // cast throw.
    return ((DemoApplication) getApplication()).getDownloadManager();
  }


  protected PlatformScheduler createScheduler() {
    // Returning null below API 21 means no scheduler is used there; 1 is the job id.
    return Util.SDK_INT >= 21 ? new PlatformScheduler(this, 1) : null;
  }


  @Override
  protected Notification buildForegroundNotification(List<Download> downloads) {
    return notificationHelper.buildProgressNotification(R.drawable.ic_download, null, null, downloads);
  }

  @Override
  protected void handleDownloadChange(Download download) {

    Notification notification;
    // Only completed and failed downloads get a notification; every other state returns early.
    if (download.state == Download.STATE_COMPLETED) {
      notification = notificationHelper.buildDownloadCompletedNotification(R.drawable.ic_download_done,
        null,
        Util.fromUtf8Bytes(download.request.data));
    } else if (download.state == Download.STATE_FAILED) {
      notification = notificationHelper.buildDownloadFailedNotification(R.drawable.ic_download_done,
        null,
        Util.fromUtf8Bytes(download.request.data));
    } else {
      return;
    }
    // Post-increment: the first finished download uses id 2, the next 3, so each gets its own
    // notification.
    NotificationUtil.setNotification(this, notificationId++, notification);
  }

}
