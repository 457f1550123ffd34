/*
 * Checks the server for a newer app version and, when one qualifies, shows an update dialog over
 * the current activity. requestAppUpdateInfo sends the current version to AuthApi.checkAppUpdate.
 * Its success callback inspects the first update pack and decides whether to call
 * showUpdateDialog. The single shared instance keeps at most one dialog reference:
 * showUpdateDialog replaces it and clear dismisses it and drops it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.sysato.taurus_common.datasource.entity.AppUpdateInfo;
import com.sysato.taurus_common.datasource.entity.BaseUpdateInfo;
import com.tencent.mmkv.MMKV;

public class AppUpdateChecker {

  private static final AppUpdateChecker instance = new AppUpdateChecker();

  /**
   * The one dialog this singleton tracks. It stays referenced after being dismissed by the user
   * until showUpdateDialog replaces it or clear nulls it.
   */
  private UpdateDialog updateDialog;

  private AppUpdateChecker() {
  }

  public static AppUpdateChecker getInstance() {
    return AppUpdateChecker.instance;
  }

  private void showUpdateDialog(final AppUpdateInfo update) {
    Activity activity = AppManager.getAppManager().currentActivity();
    // With no current activity there is nothing to attach the dialog to, so the request is dropped
    // without retry.
    if (ObjectUtils.isNull(activity)) {
      return;
    }

    // A dialog already showing the same update info is kept; if the info differs, it is closed and
    // a new dialog replaces it.
    if (updateDialog != null && updateDialog.isShowing()) {
      if (updateDialog.isUpdateInfoEquals(update)) {
        return;
      }
      updateDialog.dismiss();
    }

    updateDialog = new UpdateDialog(activity, update);
    updateDialog.create();
    // Any exception from show() is only logged, and updateDialog keeps pointing at the dialog that
    // failed to show.
    try {
      updateDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void clear() {
    try {
      if (updateDialog != null && updateDialog.isShowing()) {
        updateDialog.dismiss();
      }
      // The reference is dropped even when the dialog was not showing, so the next
      // showUpdateDialog always builds a fresh one.
      updateDialog = null;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void requestAppUpdateInfo() {
    final Context context = AppContext.getContext();
    AuthApi.INSTANCE
        .checkAppUpdate(AppVersion.getCurrentVersion(context), new ApiCallback<AppUpdateInfo>() {

          @Override
          public void onSuccess(AppUpdateInfo data) {
            // A null response or an empty pack list ends here, and only the first pack is ever
            // examined.
            if (data != null && !CollectionUtils.isEmpty(data.updatePacks)) {
              BaseUpdateInfo apkInfo = data.updatePacks.get(0);

              // The pack must carry both an md5 and a url, and its versionCode must be strictly
              // above the installed one.
              if (!StringUtils.isEmpty(apkInfo.md5) && !StringUtils.isEmpty(apkInfo.url)) {
                if (apkInfo.versionCode > AppVersion.getCurrentVersionCode(context)) {
                  // Both keys fall back to 0 when never stored. With a last-notify time of 0, the
                  // seven-day test below passes on any current clock.
                  long updateLastNotifytime = MMKV.defaultMMKV().decodeLong("updateLastNotifytime", 0L);
                  long lastNotifyVC = MMKV.defaultMMKV().decodeLong("lastNotifyVC", 0L);

                  long time = System.currentTimeMillis();

                  boolean isLittleUpdate = UpdateDialog.isNeedForceShow(context, data);

                  // A forced update bypasses all throttling.
                  if (data.forceUpdate) {
                    showUpdateDialog(data);
                    return;
                  }
                  // 7天内只提示一次 或者是此次为新版本则强制都提示一次
                  if (Math.abs(time - updateLastNotifytime) >= 1000 * 60 * 60 * 24 * 7
                      || (apkInfo.versionCode > lastNotifyVC)||isLittleUpdate) {
                    showUpdateDialog(data);
                  }
                }

              }

            }

          }

          @Override
          public boolean isShowDialog() {
            // Both hooks return false, opting this background check out of the callback's dialog
            // and toast handling.
            return false;
          }

          @Override
          public boolean isShowToast() {
            return false;
          }
        });
  }

}
