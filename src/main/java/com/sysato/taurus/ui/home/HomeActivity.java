/*
 * Main container activity, started with HomeViewGroupFragment's class name as its fragment extra.
 * On create it requests portrait orientation except on API 26, registers with AppManager, sends
 * the push registration id, listens for device sync progress and checks for an app update, which
 * shows a dialog under a weekly or new-version rule. Two back presses within two seconds close all
 * activities. Activity results are passed down depth-first through every fragment and its child
 * fragments, so nested pages such as CourseFragment receive them.
 */
package com.sysato.taurus.ui.home;

import unnamed.PageTracker;

import unnamed.DeviceConnectHelper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.jpush.android.api.JPushInterface;

import unnamed.AppManager;
import com.sysato.mvvm.base.ContainerActivity;
import com.sysato.taurus.data.DataManager;
import com.sysato.taurus.data.VirgoSyncManager;
import com.sysato.taurus_common.datasource.entity.AppUpdateInfo;
import com.sysato.taurus_common.datasource.entity.BaseUpdateInfo;
import com.sysato.taurus.entity.VirgoUpdateInfo;
import com.sysato.taurus.ui.ble.ForceUpdateDialog;
import com.sysato.taurus.widget.ToastTipsView;
import unnamed.AppVersion;
import unnamed.StringUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

import unnamed.ApiCallback;
import unnamed.TaurusRepository;
import unnamed.UpdateDialog;
import unnamed.UserSettingsStore;
import unnamed.CollectionUtils;

public class HomeActivity extends ContainerActivity {
  /**
   * Starts at 0, so the first back press finds no recent press and shows the exit toast.
   */
  private long lastBackPressTime = 0;


  private UpdateDialog updateDialog;

  /**
   * The new-task flag lets a non-activity context start this screen.
   */
  public static void startHomeActivity(Context context) {
    Intent intent=new Intent(context,HomeActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("fragment", HomeViewGroupFragment.class.getCanonicalName());
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Portrait is requested on every API level except 26 (Oreo).
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    AppManager.getAppManager().addActivity(this);
    registerPushId();
    registerUpdateNotify();
    // 确保单例已初始化
    UserSettingsStore.getInstance();


    requestAppUpdateInfo();
  }

  private void requestAppUpdateInfo() {
    HomeActivity that = this;
    // Runs without a progress dialog or error toast.
    TaurusRepository.getInstance().checkAppUpdate(AppVersion.getCurrentVersion(this), new ApiCallback<AppUpdateInfo>() {
      @Override
      public void onSuccess(AppUpdateInfo updateInfo) {
        if (updateInfo != null) {
          if (!CollectionUtils.isEmpty(updateInfo.updatePacks)) {
            BaseUpdateInfo baseUpdateInfo = updateInfo.updatePacks.get(0);
            // Only the first update pack is checked; if its md5 or url is empty, nothing is shown.
            if (StringUtils.isEmpty(baseUpdateInfo.md5) || StringUtils.isEmpty(baseUpdateInfo.url)) {
              return;
            }
            //有更新版本
            if (baseUpdateInfo.versionCode > AppVersion.getCurrentVersionCode(that)) {
              // Both stored values default to 0, so when neither has been saved the time check and
              // the version check both pass.
              long updateLastNotifyTime = MMKV.defaultMMKV().decodeLong("updateLastNotifytime", 0);
              long lastNotifyVC = MMKV.defaultMMKV().decodeLong("lastNotifyVC", 0);
              long currentTime = System.currentTimeMillis();
              final boolean isForceShow = UpdateDialog.isNeedForceShow(that, updateInfo);
              // A forced update is always shown; otherwise the dialog needs 604800000 ms (7 days)
              // since the last stored notify time, a versionCode above the last notified one, or
              // isNeedForceShow. For example, after notifying 120, a new 121 shows the same day,
              // and a second 121 waits a week. The abs value also counts a clock set back by a
              // week.
              if (updateInfo.forceUpdate) {
                showUpdateDialog(updateInfo);
              } else if (Math.abs(currentTime - updateLastNotifyTime) >= 604800000 ||
                      baseUpdateInfo.versionCode > lastNotifyVC || isForceShow) {
                showUpdateDialog(updateInfo);
              }
            }
          }
        }
      }

      @Override
      public boolean isShowToast() {
        return false;
      }

      @Override
      public boolean isShowDialog() {
        return false;
      }
    });
  }

  private void showUpdateDialog(AppUpdateInfo info) {
    // A reply that arrives once the screen is finishing or destroyed shows no dialog on it.
    if (isFinishing() || isDestroyed()) {
      return;
    }
    // Any dialog already open is dismissed first, so only one update dialog is on screen.
    if (updateDialog != null) {
      updateDialog.dismiss();
      updateDialog = null;
    }
    updateDialog = new UpdateDialog(this, info);
    updateDialog.create();
    updateDialog.show();
  }

  private void registerUpdateNotify() {
    VirgoSyncManager.getInstance().setSyncProgress(new VirgoSyncManager.SyncProgressListener() {
      @Override
      public void syncProgress(VirgoUpdateInfo updateInfo) {
        // Acts only when the download is complete (progress at least 1.0): a forced update opens
        // ForceUpdateDialog, and otherwise only a notify flag is set.
        if (updateInfo.downloadProgress >= 1.0d) {
          if (updateInfo.forceUpdate) {
            ForceUpdateDialog dialog = new ForceUpdateDialog(HomeActivity.this, updateInfo);
            dialog.create();
            dialog.show();
          } else {
            DeviceConnectHelper.getInstance().setVirgoHasUpdateNotify(true);
          }
        }
      }
    });
  }

  private void registerPushId() {
    String pushId = JPushInterface.getRegistrationID(this);
    // An empty registration id sends no request.
    if (!StringUtils.isEmpty(pushId)) {
      DataManager.getInstance().registerPushId(pushId, new ApiCallback() {
        @Override
        public boolean isShowToast() {
          return false;
        }

        @Override
        public boolean isShowDialog() {
          return false;
        }
      });
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (KeyEvent.KEYCODE_BACK == keyCode) {
      // Exit needs a second press within 2000 ms: a press at t+1500 after one at t exits, while a
      // press at t+2500 shows the toast again and restarts the window.
      if (System.currentTimeMillis() - lastBackPressTime < 2000) {
        finish();
        //关闭整个应用，关闭所有Activity
        AppManager.getAppManager().finishAllActivity();
      } else {
        ToastTipsView.showToastProgress("再按一次退出程序");
        lastBackPressTime = System.currentTimeMillis();
      }
      // The back key is consumed in both branches, so the default back handling never runs.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    FragmentManager fm = getSupportFragmentManager();

    // Each top-level fragment is handled in turn, and handleResult reaches fragments nested at any
    // depth.
    for (int i = 0; i < fm.getFragments().size(); i++) {
      Fragment fragment = fm.getFragments().get(i);
      if (fragment != null) {
        handleResult(fragment, requestCode, resultCode, data);
      }
    }
  }

  private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
    // 先由当前Fragment处理，再递归分发给子Fragment
    fragment.onActivityResult(requestCode, resultCode, data);
    List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
    for (Fragment childFragment : childFragments) {
      if (childFragment != null) {
        handleResult(childFragment, requestCode, resultCode, data);
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Dismisses a dialog that is still showing while the activity is destroyed.
    if (updateDialog != null && updateDialog.isShowing()) {
      updateDialog.dismiss();
    }
    VirgoSyncManager.getInstance().clear();
    AppManager.getAppManager().removeActivity(this);
  }


  @Override
  protected void onResume() {
    super.onResume();
    // Paired with pauseActivity in onPause, using the same class-name key.
    PageTracker.Companion.resumeActivity(HomeActivity.class.getName());
  }

  @Override
  protected void onPause() {
    super.onPause();
    PageTracker.Companion.pauseActivity(HomeActivity.class.getName());
  }
}
