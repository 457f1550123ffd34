/*
 * Shows an app update prompt that downloads, verifies and installs an APK, optionally reporting
 * button choices back to a DWebView page. The int state drives it: 1 means nothing downloaded or a
 * failed download, 2 downloading, and 3 a file whose MD5 matches the first update pack's md5.
 * onCreate sizes the window and calls initView then initData, which picks the file path, may jump
 * straight to state 3, and registers show and dismiss with WNDialogManager. The update-now button
 * starts DownloadManager in state 1 or installs in state 3. Download callbacks post view work
 * through ThreadUtils3.postToUiThread, and updateUI redraws the views for the current state.
 */
package unnamed;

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

import wendu.dsbridge.DWebView;

/**
 * 升级弹窗
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private final AppUpdateInfo updateInfo;
    private TextView contentText;
    private TextView nextButton;
    /**
     * Starts at 1; initData may set 3, btnNow sets 2, and the download callbacks set 1 on failure
     * or 3 on success. updateUI treats any value other than 1 and 3 as downloading.
     */
    private int state = 1;
    private View downloadingLayout;
    private SafeLottieAnimationView downloadingAnimation, successAnimation;
    private TextView progressText, versionText, downloadedTip, downloadingVersionTip;
    private ProgressBar progressBar;
    private TaurusButton nowButton;
    private ImageView upgradeImage;
    /**
     * Absolute path of <md5>.apk from FileManager.createFile; the download writes to it and
     * installApk reads it. It stays null if createFile returns null.
     */
    private String apkPath;
    /**
     * Public, and null until initPriority runs, which happens only when initData gets a file.
     */
    public Priority priority;
    private DWebView webView;
    /**
     * Set only by the second constructor, along with webView, the two callback payloads and
     * handlerName; with the first constructor webCallBack does nothing.
     */
    private wendu.dsbridge.CompletionHandler<JSONObject> jsCallback;
    private String nextCallbackData, updateCallbackData;
    private String handlerName;

    public UpdateDialog(@NonNull Context context, AppUpdateInfo updateInfo) {
        super(context);
        this.context = context;
        this.updateInfo = updateInfo;
    }

    public UpdateDialog(@NonNull Context context, AppUpdateInfo updateInfo, DWebView webView, wendu.dsbridge.CompletionHandler<JSONObject> jsCallback, String updateCallbackData, String nextCallbackData, String handlerName) {
        super(context);
        this.context = context;
        this.updateInfo = updateInfo;
        this.webView = webView;
        this.jsCallback = jsCallback;
        this.nextCallbackData = nextCallbackData;
        this.updateCallbackData = updateCallbackData;
        this.handlerName = handlerName;
    }

    /**
     * On the Google Play channel the button only opens the store page, whatever the state.
     * Otherwise state 1 starts the download and switches to 2 before updateUI, so the downloading
     * layout shows at once. State 3 reports updateCallbackData to the page and then installs from
     * apkPath, and state 2 ignores the press.
     */
    private void btnNow() {
        if (ChannelConfig.isGooglePlay()) {
            SettingsNavigator.goMarketPlay(context);
        } else {
            if (state == 1) {
                AppReportLogger.log("update", "startDownload start");
                startDownload();
                state = 2;
                updateUI(false);
            } else if (state == 3) {
                AppReportLogger.log("update", "installApk start");
                webCallBack(updateCallbackData);
                SettingsNavigator.installApk(context, apkPath);
            }
        }
    }

    private void initData() {
        AppReportLogger.log("update", "showUpdateDialog start");
        versionText.setText(String.format(getContext().getString(R.string.upgrade_version_tip), updateInfo.versionName));
        // A forced update hides the later button and shows a fixed notice in place of the release
        // log.
        nextButton.setVisibility(updateInfo.forceUpdate ? View.GONE : View.VISIBLE);
        if (updateInfo.forceUpdate) {
            contentText.setText(R.string.force_update_notify);
        } else {
            contentText.setText(updateInfo.releaseLog);
        }
        downloadedTip.setText(String.format(getContext().getString(R.string.app_download_completed_tip), updateInfo.versionName));
        downloadingVersionTip.setText(String.format(getContext().getString(R.string.app_downloading_version_tip), updateInfo.versionName));
        state = 1;
        // Only the first update pack is used, and its md5 names the file, so an earlier finished
        // download with the same md5 is found again; get(0) throws if the list is empty.
        String fileMd5 = updateInfo.updatePacks.get(0).md5;
        File file = FileManager.createFile(context, FileCopyOption.build(it -> {
            it.setFileName(fileMd5 + ".apk");
            return null;
        }));
        if (null != file) {
            apkPath = file.getAbsolutePath();
            // An existing file counts as downloaded only when its computed MD5 equals the expected
            // one, ignoring case; any other file keeps state 1.
            if (file.exists()) {
                String fileMD = Md5Utils.calculateMD5(file);
                if (fileMD != null && fileMD.equalsIgnoreCase(fileMd5)) {
                    state = 3;
                }
            }
            // Runs only when a file was returned, so with a null file the views keep their layout
            // defaults and no show or dismiss listeners are set.
            updateUI(false);
            initPriority();
        }
    }

    /**
     * Forced and optional updates both use the system type and differ only in level, TRIGGER_100
     * versus TRIGGER_300. The listeners tell WNDialogManager when this dialog appears and goes
     * away.
     */
    private void initPriority() {
        priority = new Priority();
        if (updateInfo.forceUpdate) {
            priority.setMType(Priority.Companion.getTYPE_SYSTEM());
            priority.setMLevel(Priority.Companion.getLEVEL_TRIGGER_100());
        } else {
            priority.setMType(Priority.Companion.getTYPE_SYSTEM());
            priority.setMLevel(Priority.Companion.getLEVEL_TRIGGER_300());
        }
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                WNDialogManager.INSTANCE.showUpdateDialog(UpdateDialog.this);
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WNDialogManager.INSTANCE.dismissUpdateDialog();
            }
        });
    }

    private void initView() {
        contentText = findViewById(R.id.tv_update_content);
        nowButton = findViewById(R.id.btn_now);
        nextButton = findViewById(R.id.btn_next);
        progressBar = findViewById(R.id.progress_download);
        downloadingLayout = findViewById(R.id.layout_downloading);
        progressText = findViewById(R.id.tv_progress_download);
        downloadingAnimation = findViewById(R.id.anni_downloading);
        successAnimation = findViewById(R.id.anni_success);
        versionText = findViewById(R.id.tv_update_version);
        upgradeImage = findViewById(R.id.img_upgrade);
        downloadedTip = findViewById(R.id.tv_downloaded_tip);
        downloadingVersionTip = findViewById(R.id.tv_downloading_version_tip);
        nowButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    /**
     * Checks whether a verified APK already sits at filesDir/sysato/<md5>.apk. Any exception,
     * including an empty pack list, yields false.
     */
    public static boolean isNeedForceShow(Context context, AppUpdateInfo info) {
        try {
            String fileMd5 = info.updatePacks.get(0).md5;
            // Builds the path directly instead of going through FileManager.createFile as initData
            // does.
            String fileDir = context.getFilesDir().getPath() + "/sysato/";
            String filePath = fileDir + fileMd5 + ".apk";
            File file = new File(filePath);
            if (file.exists()) {
                String fileMD = Md5Utils.calculateMD5(file);
                if (fileMD != null && fileMD.equalsIgnoreCase(fileMd5)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void startDownload() {
        // Requests the first pack's url into apkPath and passes that pack's md5 with the request.
        DownloadManager.DownloadRequest2 downloadRequest = new DownloadManager.DownloadRequest2().setUri(updateInfo.updatePacks.get(0).url)
                .setFilePath(apkPath)
                .setMd5(updateInfo.updatePacks.get(0).md5);
        BuriedPointTracker.INSTANCE.buriedPointV2("update_dialog", "apk_download", null);
        DownloadManager.getInstance().start(downloadRequest, new DownloadListener() {
            @Override
            public void onDelete(DownloadInfo downloadInfo) {
                SysatoLog.d("DownloadManager", "[onDelete]");
            }

            @Override
            public void onFail(DownloadInfo downloadInfo) {
                BuriedPointTracker.INSTANCE.buriedPointV2("update_dialog", "apk_download_failed", it -> {
                    it.put("reason_type", downloadInfo.getErrorMsg());
                    return null;
                });
                SysatoLog.d("DownloadManager", "[onFail] errorMsg: " + downloadInfo.getErrorMsg());
                // reset the download state to allow users to download again
                state = 1;
                // View updates are posted to the UI thread: the progress layout is hidden and
                // updateUI(false) redraws the state-1 view, so update-now can be pressed again.
                ThreadUtils3.postToUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogReportBridge.log("DownloadManager error " + downloadInfo.getErrorMsg());
                        ToastUtils.showToast("下载失败, 请重试");
                        downloadingLayout.setVisibility(View.GONE);
                        updateUI(false);
                    }
                });
            }

            @Override
            public void onPause(DownloadInfo downloadInfo) {
                SysatoLog.d("DownloadManager", "[onPause]");
            }

            @Override
            public void onPending(DownloadInfo downloadInfo) {
                SysatoLog.d("DownloadManager", "[onPending]");
            }

            @Override
            public void onProgress(DownloadInfo downloadInfo) {
                // Fraction of bytes received; for example 512 of 2048 gives 0.25, shown as 25
                // after multiplying by 100 and truncating to int.
                float progress = (float) (downloadInfo.getProgress() * 1.0 / downloadInfo.getSize());
                SysatoLog.d("DownloadManager", "[onProgress] progress: " + (int) (progress * 100));
                ThreadUtils3.postToUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateDownProgress((int) (progress * 100));
                    }
                });
            }

            @Override
            public void onStart(DownloadInfo downloadInfo) {
                SysatoLog.d("DownloadManager", "[onStart] " + downloadInfo.getFilePath());
            }

            @Override
            public void onStep(DownloadInfo downloadInfo) {
                SysatoLog.d("DownloadManager", "[onStep] 步骤名: " + downloadInfo.getStepId());
            }

            @Override
            public void onSuccess(DownloadInfo downloadInfo) {
                SysatoLog.d("DownloadManager", "[onSuccess] filePath: " + downloadInfo.getFilePath());
                // State becomes 3 here, but the views switch only once the downloading animation
                // ends.
                state = 3;
                ThreadUtils3.postToUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //下载完成后播放完成对勾动画
                        downloadingAnimation.setRepeatCount(0);
                        // With repeat count 0 the looping animation stops after its current pass,
                        // which fires the onAnimationEnd listener installed by updateUI's
                        // downloading branch.
                        downloadingAnimation.resumeAnimation();
                    }
                });
            }
        });
    }

    /**
     * Shows the percent text and bar value and makes the downloading layout visible; called with 0
     * when a download begins.
     */
    private void updateDownProgress(int progress) {
        progressText.setText(String.valueOf(progress).concat("%"));
        progressBar.setProgress(progress);
        downloadingLayout.setVisibility(View.VISIBLE);
    }


    /**
     * showSuccess is true only when called at the end of the downloading animation, which has
     * already started the success animation, so the state-3 branch then skips replaying it. It is
     * false when the saved file is found at open time.
     */
    private void updateUI(boolean showSuccess) {
        if (state == 3) { // 下载完成
            // Over 400 ms the downloaded tip and both buttons fade in from alpha 0 to 1, and the
            // later button stays gone for forced updates.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setDuration(400);
            // 添加动画更新监听器
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    downloadedTip.setAlpha((Float) animation.getAnimatedValue());
                    downloadedTip.setVisibility(View.VISIBLE);

                    nextButton.setText(R.string.later_install);
                    nextButton.setAlpha((Float) animation.getAnimatedValue());
                    nextButton.setVisibility(updateInfo.forceUpdate ? View.GONE : View.VISIBLE);

                    nowButton.setAlpha((Float) animation.getAnimatedValue());
                    nowButton.setVisibility(View.VISIBLE);
                }
            });
            valueAnimator.start();
            contentText.setVisibility(View.GONE);
            versionText.setVisibility(View.GONE);
            upgradeImage.setVisibility(View.GONE);
            downloadingLayout.setVisibility(View.GONE);
            if (!showSuccess) {
                downloadingAnimation.setVisibility(View.GONE);
                // Loads the success asset and plays it with repeat count 0 when the dialog opens
                // on an already downloaded file.
                successAnimation.setAnimation("ani/update/download_succ.json");
                successAnimation.setVisibility(View.VISIBLE);
                successAnimation.pauseAnimation();
                successAnimation.setRepeatCount(Integer.MAX_VALUE);
                successAnimation.setRepeatCount(0);
                successAnimation.playAnimation();
            }
            nowButton.setText(R.string.now_install);
        } else if (state == 1) { // 默认或者Failed
            // Restores the prompt layout, both at open time and after a failed download.
            contentText.setVisibility(View.VISIBLE);
            versionText.setVisibility(View.VISIBLE);
            upgradeImage.setVisibility(View.VISIBLE);
            downloadingAnimation.setVisibility(View.GONE);
            nowButton.setVisibility(View.VISIBLE);
            nowButton.setText(R.string.update_now);
            nextButton.setVisibility(updateInfo.forceUpdate ? View.GONE : View.VISIBLE);
            nextButton.setText(R.string.update_next);
            downloadedTip.setVisibility(View.GONE);
        } else {
            downloadingAnimation.setVisibility(View.VISIBLE);
            downloadingAnimation.pauseAnimation();
            downloadingAnimation.setRepeatCount(Integer.MAX_VALUE);
            // Loops without end until onSuccess sets its repeat count to 0.
            downloadingAnimation.playAnimation();
            // The listener of an earlier pass is removed, so only one runs when the animation ends.
            downloadingAnimation.removeAllAnimatorListeners();
            downloadingAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animation) {
                }

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    // On the UI thread the progress bar and text fade from 1 to 0 and are hidden,
                    // the success animation plays once, and updateUI(true) redraws the state-3
                    // view.
                    ThreadUtils3.postToUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
                            valueAnimator.setDuration(400);
                            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    progressBar.setAlpha((Float) animation.getAnimatedValue());
                                    progressBar.setVisibility(View.GONE);
                                    progressText.setAlpha((Float) animation.getAnimatedValue());
                                    progressText.setVisibility(View.GONE);
                                }
                            });
                            valueAnimator.start();
                            successAnimation.setVisibility(View.VISIBLE);
                            downloadingAnimation.setVisibility(View.GONE);
                            successAnimation.pauseAnimation();
                            successAnimation.setRepeatCount(0);
                            successAnimation.playAnimation();
                            updateUI(true);
                        }
                    });
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animation) {
                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animation) {
                }
            });
            // Hides both buttons and the prompt views, leaving only the downloading layout, with
            // progress reset to 0.
            nowButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            versionText.setVisibility(View.GONE);
            upgradeImage.setVisibility(View.GONE);
            contentText.setVisibility(View.GONE);
            downloadingLayout.setVisibility(View.VISIBLE);
            downloadedTip.setVisibility(View.GONE);
            updateDownProgress(0);
        }
    }

    /**
     * Needs both webView and jsCallback. With no handlerName the payload is parsed as JSON and
     * completes the pending JS callback. Otherwise the raw string goes to the named page handler
     * and jsCallback is not completed. A payload that is not valid JSON is logged and dropped.
     */
    private void webCallBack(String data) {
        if (null != webView && null != jsCallback) {
            try {
                if (StringUtils2.isEmpty(handlerName)) {
                    jsCallback.complete(new JSONObject(data));
                } else {
                    webView.callHandler(handlerName, new Object[]{data});
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 用新的更新包来判断updateinfo是否相同，比较md5
     */
    public boolean isUpdateInfoEquals(AppUpdateInfo updateInfo) {
        // Null info or an empty pack list counts as different.
        if (updateInfo == null || CollectionUtils.isEmpty(updateInfo.updatePacks)) {
            return false;
        }
        String oldMd5 = this.updateInfo.updatePacks.get(0).md5;
        String newMd5 = updateInfo.updatePacks.get(0).md5;
        // Only the first pack of each is compared, ignoring case, so md5 values that differ only
        // in letter case are equal.
        return oldMd5.equalsIgnoreCase(newMd5);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_close) {
            dismiss();
        } else if (id == R.id.btn_now) {
            btnNow();
        } else if (id == R.id.btn_next) {
            // Later reports nextCallbackData, then records the current time and the first pack's
            // versionCode in the default MMKV store before dismissing.
            webCallBack(nextCallbackData);
            AppReportLogger.log("update", "next update");
            MMKV.defaultMMKV().encode("updateLastNotifytime", System.currentTimeMillis());
            MMKV.defaultMMKV().encode("lastNotifyVC", updateInfo.updatePacks.get(0).versionCode);
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Without a window the method returns before setContentView, so no views are found and
        // initData does not run.
        if (window == null) {
            return;
        }
        // 获取窗口的布局参数
        WindowManager.LayoutParams params = window.getAttributes();
        // 手动设置窗口的宽度为308dp
        params.width = DensityUtils.dp2px(getContext(), 308); // 指定Dialog宽度为308dp
        params.height = DensityUtils.dp2px(getContext(), 500); // 指定Dialog高度为500dp
        params.gravity = Gravity.CENTER;
        // 应用修改后的布局参数
        window.setAttributes(params);
        // Back presses and outside touches cannot cancel the dialog.
        setCancelable(false);

        // The layout must be set before initView looks up views and initData fills them.
        setContentView(R.layout.dialog_app_update);
        initView();
        initData();
    }
}
