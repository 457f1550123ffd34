/*
 * Shows a fixed-size, non-cancelable app update dialog that moves through three states: waiting to
 * download, downloading, and downloaded. initData names the local APK after the first update
 * pack's MD5 and starts in the downloaded state when a file with a matching hash already exists.
 * The "now" button either starts a download or launches installation, and the download callbacks
 * change the state and post their view changes to the main thread. updateUI redraws the views for
 * the current state. When built with a web view and handler, the install and "next" actions also
 * report back to the page.
 */
package com.sysato.taurus_common.websupport.x5;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sysato.downloader.DownloadManager;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.datasource.entity.AppUpdateInfo;
import com.sysato.taurus_common.dialog.wndialog.manager.WNDialogManager;
import com.sysato.taurus_common.widget.TaurusButton;
import com.tencent.mmkv.MMKV;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppReportLogger;
import unnamed.BuriedPointTracker;
import unnamed.CollectionUtils;
import unnamed.ThreadUtils3;
import unnamed.LogReportBridge;
import unnamed.SettingsNavigator;
import unnamed.DebugLog;
import unnamed.FileCopyOption;
import wendu.dsbridge.CompletionHandler;
import unnamed.DensityUtils;
import unnamed.StringUtils2;
import unnamed.DownloadInfo;
import unnamed.Priority;
import unnamed.DownloadListener;
import unnamed.ChannelConfig;
import unnamed.FileManager;
import unnamed.Md5Utils;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    private static final int STATE_WAIT_DOWN = 1; //打开APP 首次显示
    private static final int STATE_DOWNING = 2; // 开始下载中
    private static final int STATE_DONE = 3;//下载完成

    /**
     * Current step of the update flow, and the value that updateUI and btnNow branch on. It is
     * written by initData, btnNow and the download listener; onFail and onSuccess assign it before
     * posting their view work.
     */
    private int mState = STATE_WAIT_DOWN;
    private final Context mContext;
    private final AppUpdateInfo mAppUpdateInfo;
    private ProgressBar mProgressBar;
    private TextView mTvVersion;
    private TextView mTvContent;
    private TaurusButton mBtnNow;
    private TextView mBtnNext;
    private ImageView mImgUpgrade;
    private View mLayoutDownload;
    private TextView mTvDownProgress;
    /**
     * Absolute path of the APK named after the first pack's MD5. It is set in initData only when
     * FileManager returns a file, and serves as both the download target and the install source.
     */
    private String mFilePath;
    private SafeLottieAnimationView mDownloadingAnimationView;
    private SafeLottieAnimationView mDownloadSuccessAnimationView;
    private TextView mTvDownloadCompletedTip;
    private TextView mTvDownloadingVersionTip;
    /**
     * Built in initPriority, so it stays null when initData could not create the APK file.
     */
    public Priority mDialogPriority;

    /**
     * The web-bridge fields are set only by the second constructor; with the first one they stay
     * null and webCallBack does nothing.
     */
    private CompletionHandler<JSONObject> mWebCallBack;
    private String mWebCallBackSucc;
    private String mWebCallBackCancel;
    /**
     * When non-empty, results are pushed through this named handler on mDWebView instead of
     * completing mWebCallBack.
     */
    private String mCallBack;
    private X5WebView mDWebView;

    public UpdateDialog(@NonNull Context context, AppUpdateInfo appUpdateInfo) {
        super(context);
        mContext = context;
        mAppUpdateInfo = appUpdateInfo;
    }

    /**
     * Used when a page requests the dialog; webCallBackSucc and webCallBackCancel are the strings
     * sent to the page on install and on "next".
     */
    public UpdateDialog(@NonNull Context context, AppUpdateInfo appUpdateInfo, X5WebView dWebView, CompletionHandler<JSONObject> webCallBack, String webCallBackSucc, String webCallBackCancel, String callBack) {
        super(context);
        mContext = context;
        mAppUpdateInfo = appUpdateInfo;
        mDWebView = dWebView;
        mWebCallBack = webCallBack;
        mWebCallBackCancel = webCallBackCancel;
        mWebCallBackSucc = webCallBackSucc;
        mCallBack = callBack;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null window ends onCreate before the content view is set, so no views are bound and
        // initData does not run.
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attr = window.getAttributes();
        // Size is fixed at 308 by 500 dp, converted to pixels and centred.
        attr.width = DensityUtils.dp2px(getContext(), 308);
        attr.height = DensityUtils.dp2px(getContext(), 500);
        attr.gravity = Gravity.CENTER;
        window.setAttributes(attr);
        // Back presses and outside touches do not close the dialog; in this class only the onClick
        // branches call dismiss, and installing leaves it open.
        setCancelable(false);
        setContentView(R.layout.dialog_app_update);
        // initView must run first, because initData writes into the views it binds.
        initView();
        initData();
    }

    private void initView() {
        mTvContent = findViewById(R.id.tv_update_content);
        mBtnNow = findViewById(R.id.btn_now);
        mBtnNext = findViewById(R.id.btn_next);
        mProgressBar = findViewById(R.id.progress_download);
        mLayoutDownload = findViewById(R.id.layout_downloading);
        mTvDownProgress = findViewById(R.id.tv_progress_download);
        mDownloadingAnimationView = findViewById(R.id.anni_downloading);
        mDownloadSuccessAnimationView = findViewById(R.id.anni_success);
        mTvVersion = findViewById(R.id.tv_update_version);
        mImgUpgrade = findViewById(R.id.img_upgrade);
        mTvDownloadCompletedTip = findViewById(R.id.tv_downloaded_tip);
        mTvDownloadingVersionTip = findViewById(R.id.tv_downloading_version_tip);
        // Only these two buttons are registered here; onClick dispatches by view id.
        mBtnNow.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);

    }

    private void initData() {
        AppReportLogger.log("update", "showUpdateDialog start");
        mTvVersion.setText(String.format(getContext().getString(R.string.upgrade_version_tip),
                mAppUpdateInfo.versionName));
        // Forced updates hide "next" so the user cannot postpone, and show a fixed notice instead
        // of the release log.
        mBtnNext.setVisibility(mAppUpdateInfo.forceUpdate ? View.GONE : View.VISIBLE);
        if (mAppUpdateInfo.forceUpdate) {
            mTvContent.setText(R.string.force_update_notify);
        } else {
            mTvContent.setText(mAppUpdateInfo.releaseLog);
        }
        mTvDownloadCompletedTip.setText(String.format(getContext().getString(R.string.app_download_completed_tip),
                mAppUpdateInfo.versionName));
        mTvDownloadingVersionTip.setText(String.format(getContext().getString(R.string.app_downloading_version_tip),
                mAppUpdateInfo.versionName));
        mState = STATE_WAIT_DOWN;

        // Only the first update pack is used, and get(0) throws if the list is empty. Its MD5
        // names the cached file, so each release gets its own "<md5>.apk".
        String md5 = mAppUpdateInfo.updatePacks.get(0).md5;
        File file = FileManager.createFile(mContext, FileCopyOption.build(fileCopyOption -> {
            fileCopyOption.setFileName(md5 + ".apk");
            return null;
        }));
        // If no file could be created, mFilePath stays null and updateUI, the priority and the
        // dismiss listener are all skipped.
        if (file != null) {
            mFilePath = file.getAbsolutePath();
            // An existing file counts as complete only when its computed hash equals the expected
            // one, ignoring case. A partial or corrupt file leaves the state at STATE_WAIT_DOWN.
            if (file.exists()) {
                String fileMd5 = Md5Utils.calculateMD5(file);
                if (fileMd5 != null && fileMd5.equalsIgnoreCase(md5))
                    mState = STATE_DONE;
            }
            // false lets updateUI play the success animation directly when the file was already
            // complete.
            updateUI(false);
            initPriority();
        }

    }

    /**
     * Both cases use the system type; forced updates get LEVEL_TRIGGER_100 and optional ones
     * LEVEL_TRIGGER_300.
     */
    private void initPriority() {
        mDialogPriority = new Priority();
        if (mAppUpdateInfo.forceUpdate) {
            mDialogPriority.setMType(Priority.Companion.getTYPE_SYSTEM());
            mDialogPriority.setMLevel(Priority.Companion.getLEVEL_TRIGGER_100());
        } else {
            mDialogPriority.setMType(Priority.Companion.getTYPE_SYSTEM());
            mDialogPriority.setMLevel(Priority.Companion.getLEVEL_TRIGGER_300());
        }
        setOnShowListener(dialog -> {
        });
        // Dismissing for any reason tells WNDialogManager to drop its update dialog.
        setOnDismissListener(dialog -> WNDialogManager.INSTANCE.dismissUpdateDialog());
    }


    /**
     * Reports whether the first pack's APK already exists under files/sysato with a matching MD5,
     * ignoring case. The path is built here rather than through FileManager, and any exception,
     * such as an empty pack list, is printed and yields false.
     */
    public static boolean isNeedForceShow(Context context, AppUpdateInfo appUpdateInfo) {
        boolean isNeedForceShow = false;
        try {
            String md5 = appUpdateInfo.updatePacks.get(0).md5;
            String filePath = context.getFilesDir().getPath() + "/sysato/" + md5 + ".apk";
            File file = new File(filePath);
            if (file.exists()) {
                String fileMd5 = Md5Utils.calculateMD5(file);
                if (fileMd5 != null && fileMd5.equalsIgnoreCase(md5))
                    isNeedForceShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isNeedForceShow;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_close) {
            dismiss();
        } else if (id == R.id.btn_now) {
            btnNow();
        } else if (id == R.id.btn_next) {
            // The cancel string goes to the page first. The current time in epoch milliseconds and
            // the first pack's versionCode are then stored in MMKV as the last postponement.
            webCallBack(mWebCallBackCancel);
            AppReportLogger.log("update", "next update");
            //下次不提醒
            MMKV.defaultMMKV().encode("updateLastNotifytime", System.currentTimeMillis());
            MMKV.defaultMMKV().encode("lastNotifyVC", mAppUpdateInfo.updatePacks.get(0).versionCode);
            dismiss();
        }
    }

    private void btnNow() {
        // Play channel builds never download; they open the store whatever mState is.
        if (ChannelConfig.isGooglePlay()) {
            SettingsNavigator.goMarketPlay(mContext);
        } else {
            // In STATE_DOWNING the button is hidden by updateUI, and a click in that state would
            // fall through both branches and do nothing.
            if (mState == STATE_WAIT_DOWN) {
                AppReportLogger.log("update", "startDownload start");
                startDownload();
                // The state changes after the request is started, so updateUI shows the progress
                // layout and the looping animation.
                mState = STATE_DOWNING;
                updateUI(false);
            } else if (mState == STATE_DONE) {
                AppReportLogger.log("update", "installApk start");
                // The success string goes to the page before the installer is launched.
                webCallBack(mWebCallBackSucc);
                SettingsNavigator.installApk(mContext, mFilePath);
            }
        }
    }

    private void startDownload() {
        // The request writes to mFilePath and carries the expected MD5 of the first pack.
        DownloadManager.DownloadRequest2 request = new DownloadManager.DownloadRequest2().setUri(mAppUpdateInfo.updatePacks.get(0).url).setFilePath(mFilePath)
                .setMd5(mAppUpdateInfo.updatePacks.get(0).md5);
        BuriedPointTracker.Analytics.buriedPointV2("update_dialog", "apk_download", null);
        // View changes in onFail, onProgress and onSuccess are posted through
        // ThreadUtils3.postToUiThread rather than touching views in the callback directly.
        DownloadManager.getInstance().start(request, new DownloadListener() {
            @Override
            public void onDelete(final DownloadInfo downloadInfo) {
                DebugLog.debug3("DownloadManager", "[onDelete]");
            }

            @Override
            public void onFail(final DownloadInfo downloadInfo) {
                BuriedPointTracker.Analytics.buriedPointV2("update_dialog", "apk_download_failed", null);
                DebugLog.debug3("DownloadManager", "[onFail] errorMsg: " + downloadInfo.getErrorMsg());
                // Returning to the waiting state makes the button offer "update now" again once
                // updateUI runs.
                mState = STATE_WAIT_DOWN;
                ThreadUtils3.postToUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogReportBridge.log("DownloadManager error " + downloadInfo.getErrorMsg());
                        ToastUtils.showToast("下载失败, 请重试");
                        mLayoutDownload.setVisibility(View.GONE);
                        updateUI(false);
                    }
                });
            }

            @Override
            public void onPause(final DownloadInfo downloadInfo) {
                DebugLog.debug3("DownloadManager", "[onPause]");
            }

            @Override
            public void onPending(final DownloadInfo downloadInfo) {
                DebugLog.debug3("DownloadManager", "[onPending]");
            }

            @Override
            public void onProgress(final DownloadInfo downloadInfo) {
                // Fraction done as progress over size. For example, 3000 of 12000 gives 0.25,
                // shown as 25%; the later int cast truncates, so 0.999 shows as 99.
                final float progress = (float) (downloadInfo.getProgress() * 1.0 / downloadInfo.getSize());
                DebugLog.debug3("DownloadManager", "[onProgress] progress: " + (int) (progress * 100));
                ThreadUtils3.postToUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateDownProgress((int) (progress * 100));
                    }
                });
            }

            @Override
            public void onStart(final DownloadInfo downloadInfo) {
                DebugLog.debug3("DownloadManager", "[onStart] " + downloadInfo.getFilePath());
            }

            @Override
            public void onStep(final DownloadInfo downloadInfo) {
                DebugLog.debug3("DownloadManager", "[onStep] 步骤名: " + downloadInfo.getStepId());

            }

            @Override
            public void onSuccess(final DownloadInfo downloadInfo) {
                DebugLog.debug3("DownloadManager", "[onSuccess] filePath: " + downloadInfo.getFilePath());
                // Setting the repeat count to 0 lets the looping downloading animation finish its
                // current cycle. Its end listener, added in updateUI, then swaps in the success
                // animation and calls updateUI(true).
                mState = STATE_DONE;
                ThreadUtils3.postToUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadingAnimationView.setRepeatCount(0);
                        mDownloadingAnimationView.resumeAnimation();
                    }
                });
            }
        });
    }

    /**
     * Shows the whole-number percentage as text and on the progress bar, and makes the download
     * layout visible.
     */
    private void updateDownProgress(int progress) {
        mTvDownProgress.setText(String.valueOf(progress).concat("%"));
        mProgressBar.setProgress(progress);
        mLayoutDownload.setVisibility(View.VISIBLE);
    }

    /**
     * Redraws the dialog for mState. cancelDownloadAnimator is true only when called from the
     * downloading animation's end handler, which has already started the success animation, so the
     * success branch skips starting it again.
     */
    private void updateUI(boolean cancelDownloadAnimator) {
        if (mState == STATE_DONE) {
            // Fades the completion tip and both buttons from alpha 0 to 1 over 400 ms. "Next"
            // becomes "install later" and stays hidden for forced updates.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1.0f);
            valueAnimator.setDuration(400);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    mTvDownloadCompletedTip.setAlpha((Float) animation.getAnimatedValue());
                    mTvDownloadCompletedTip.setVisibility(View.VISIBLE);
                    mBtnNext.setText(R.string.later_install);
                    mBtnNext.setAlpha((Float) animation.getAnimatedValue());
                    mBtnNext.setVisibility(mAppUpdateInfo.forceUpdate ? View.GONE : View.VISIBLE);
                    mBtnNow.setAlpha((Float) animation.getAnimatedValue());
                    mBtnNow.setVisibility(View.VISIBLE);
                }
            });
            valueAnimator.start();
            mTvContent.setVisibility(View.GONE);
            mTvVersion.setVisibility(View.GONE);
            mImgUpgrade.setVisibility(View.GONE);
            mLayoutDownload.setVisibility(View.GONE);
            if (!cancelDownloadAnimator) {
                mDownloadingAnimationView.setVisibility(View.GONE);
                mDownloadSuccessAnimationView.setAnimation("ani/update/download_succ.json");
                mDownloadSuccessAnimationView.setVisibility(View.VISIBLE);
                mDownloadSuccessAnimationView.pauseAnimation();
                mDownloadSuccessAnimationView.setRepeatCount(Integer.MAX_VALUE);
                mDownloadSuccessAnimationView.setRepeatCount(0);
                mDownloadSuccessAnimationView.playAnimation();
            }

            mBtnNow.setText(R.string.now_install);
        } else if (mState == STATE_WAIT_DOWN) {
            mTvContent.setVisibility(View.VISIBLE);
            mTvVersion.setVisibility(View.VISIBLE);
            mImgUpgrade.setVisibility(View.VISIBLE);
            mDownloadingAnimationView.setVisibility(View.GONE);
            mBtnNow.setVisibility(View.VISIBLE);
            mBtnNow.setText(R.string.update_now);
            mBtnNext.setVisibility(mAppUpdateInfo.forceUpdate ? View.GONE : View.VISIBLE);
            mBtnNext.setText(R.string.update_next);
            mTvDownloadCompletedTip.setVisibility(View.GONE);
        } else {
            // Loops the downloading animation, and clears listeners before adding one, so only one
            // end handler stays attached if this branch runs again.
            mDownloadingAnimationView.setVisibility(View.VISIBLE);
            mDownloadingAnimationView.pauseAnimation();
            mDownloadingAnimationView.setRepeatCount(Integer.MAX_VALUE);
            mDownloadingAnimationView.playAnimation();
            mDownloadingAnimationView.removeAllAnimatorListeners();
            mDownloadingAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    ThreadUtils3.postToUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0f);
                            valueAnimator.setDuration(400);
                            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                                    mProgressBar.setAlpha((Float) animation.getAnimatedValue());
                                    mProgressBar.setVisibility(View.GONE);

                                    mTvDownProgress.setAlpha((Float) animation.getAnimatedValue());
                                    mTvDownProgress.setVisibility(View.GONE);
                                }
                            });
                            valueAnimator.start();

                            mDownloadSuccessAnimationView.setVisibility(View.VISIBLE);
                            mDownloadingAnimationView.setVisibility(View.GONE);
                            mDownloadSuccessAnimationView.pauseAnimation();
                            mDownloadSuccessAnimationView.setRepeatCount(0);
                            mDownloadSuccessAnimationView.playAnimation();
                            updateUI(true);
                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // Both buttons are hidden so no action can be taken while downloading, and progress
            // restarts at 0.
            mBtnNow.setVisibility(View.GONE);
            mBtnNext.setVisibility(View.GONE);
            mTvVersion.setVisibility(View.GONE);
            mImgUpgrade.setVisibility(View.GONE);
            mTvContent.setVisibility(View.GONE);
            mLayoutDownload.setVisibility(View.VISIBLE);
            mTvDownloadCompletedTip.setVisibility(View.GONE);
            updateDownProgress(0);
        }
    }

    /**
     * Does nothing unless both the web view and the handler were passed in. With no named
     * callback, webData is parsed as JSON and completes the handler; otherwise the raw string is
     * passed to that page handler. Invalid JSON is only printed.
     */
    private void webCallBack(String webData) {
        if (mDWebView != null && mWebCallBack != null) {
            try {
                if (StringUtils2.isEmpty(mCallBack)) {//调起回调
                    mWebCallBack.complete(new JSONObject(webData));
                } else { //存在则推送
                    mDWebView.callHandler(mCallBack, new Object[]{webData});
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
    }

    /**
     * Two update infos match when their first packs have the same MD5, ignoring case; null input
     * or an empty pack list gives false.
     */
    public boolean isUpdateInfoEquals(AppUpdateInfo appUpdateInfo) {
        boolean isEquals = false;
        if (appUpdateInfo != null && !CollectionUtils.isEmpty(appUpdateInfo.updatePacks)) {
            String md5 = appUpdateInfo.updatePacks.get(0).md5;
            isEquals = mAppUpdateInfo.updatePacks.get(0).md5.equalsIgnoreCase(md5);
        }
        return isEquals;
    }
}
