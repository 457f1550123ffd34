/*
 * Floating exit button for experience mode. showSaleFlag checks the overlay permission and asks
 * for it if missing, then shows a draggable foreground float whose button opens a confirmation
 * dialog. Confirming sends a forced stop command for the open course page over DataSender; on
 * success or error, exitAll disconnects the device, sends an end-experience deep link with the
 * cached expCode, clears that code, exits all activities and kills the process.
 * sendStopCmdNoCallBack is a separate path: it pauses the sync components, sends the stop without
 * waiting and closes the course page.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.view.View;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.data.GameProgressHelper;
import com.sysato.taurus.ui.SplashActivity;
import com.sysato.taurus.ui.course.CoursePlayActivity;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.socket.bean.CoursePlayCommand;
import com.lzf.easyfloat.enums.ShowPattern;

/**
 * 体验版的悬浮退出按钮
 * 离开流程时，使用ExperienceConfig缓存的 expCode 构建结束体验的URI
 **/
public class SaleFlagHelper {

    /**
     * These package-level wrappers give the anonymous listeners below entry points into the
     * private steps.
     */
    static void exitApp() {
        exitAll();
    }

    static void onFlagClicked() {
        showFloatingDialog();
    }

    static void showFlagFor(Activity activity) {
        showFlag(activity);
    }

    /**
     * 退出所有页面和课程训练
     */
    private static void exitAll() {
        //退出体验模式
        DeviceConnectHelper.getInstance().setConnected(false);
        String expCode = ExperienceConfig.expCode;
        // expCode is read before it is cleared further down; a null code is concatenated as the
        // text "null".
        String sourceUrl = "examplesales://endexperence?expCode=" + expCode;
        try {
            // 通过URI发送结束体验的指令
            Intent endExperienceIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sourceUrl));
            // FLAG_ACTIVITY_NEW_TASK lets the view intent start from a context that is not an
            // Activity.
            endExperienceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ContextHolder.INSTANCE.getContext().startActivity(endExperienceIntent);
        } catch (Exception e) {
            // A failed launch, such as no handler for the scheme, is only printed, so shutdown
            // still goes on.
            e.printStackTrace();
        }

        // 清空启动设备额外数据缓存
        ExperienceConfig.expCode = null;

        // All activities are closed before the process is killed; nothing after killProcess runs.
        AppManager.getAppManager().appExit();

        Process.killProcess(Process.myPid());
    }

    /**
     * 设备已连接时发送停止课程的指令（不等待结果），发送期间暂停进度同步；
     * 然后关闭课程播放页
     */
    public static void sendStopCmdNoCallBack() {
        Activity activity = AppManager.getAppManager().getActivity(CoursePlayActivity.class);
        // With no course page open, nothing is sent and nothing is finished.
        if (ObjectUtils.isNull(activity)) {
            return;
        }
        if (DeviceConnectHelper.getInstance().isConnected()) {
            // These three sync components stay paused until the send reports success or error;
            // both callbacks turn them back on.
            SyncManager.getInstance().setEnable(false);
            CoursePlaySync.getInstance().setEnable(false);
            GameProgressHelper.INSTANCE.setEnable(false);
            CoursePlayActivity courseActivity = (CoursePlayActivity) activity;
            long courseId = courseActivity.getCourseId();
            CoursePlayCommand coursePlayCommand;
            String key;
            // Challenge courses send "stop" on "challenge_control"; other courses send
            // "stop_train", with an extra false argument, on "playback_control".
            if (courseActivity.isChallenge()) {
                coursePlayCommand = new CoursePlayCommand(String.valueOf(courseId), "stop", 0);
                key = "challenge_control";
            } else {
                coursePlayCommand = new CoursePlayCommand(String.valueOf(courseId), "stop_train", 0, false);
                key = "playback_control";
            }
            // Both command kinds are marked force-stop before they are turned into JSON.
            coursePlayCommand.setForceStop();
            String parse = JsonParserHolder.getParser().toJson(coursePlayCommand);
            DataSender.startSendData(key, parse, 3000L, new SocketResponseListener() {
                @Override
                public void onSucc(BaseRes res) {
                    SyncManager.getInstance().setEnable(true);
                    CoursePlaySync.getInstance().setEnable(true);
                    GameProgressHelper.INSTANCE.setEnable(true);
                }

                @Override
                public void onError(String msg, String errMsg) {
                    SyncManager.getInstance().setEnable(true);
                    CoursePlaySync.getInstance().setEnable(true);
                    GameProgressHelper.INSTANCE.setEnable(true);
                }

            });
        }
        // The course page is closed at once, without waiting for the send, and also when no device
        // is connected.
        activity.finish();
    }

    /**
     * 悬浮按钮
     */
    private static void showFlag(Activity activity) {
        // The float can be dragged and uses the FOREGROUND show pattern; its button is wired when
        // the layout is inflated.
        FloatHelper.with(activity)
                .setDragEnable(true)
                .setShowPattern(ShowPattern.FOREGROUND)
                .setLayout(R.layout.layout_floating_window, new FloatHelper.OnInvokeView() {
                    @Override
                    public void invoke(View view) {
                        // The button is found by a numeric resource id, and its click goes to
                        // onFlagClicked.
                        View button = view.findViewById(2131362929);
                        button.setOnClickListener(new SafeClickListener() {
                            @Override
                            protected void onSafeClick() {
                                onFlagClicked();
                            }
                        });
                    }
                })
                .show();
    }

    private static void showFloatingDialog() {
        Activity currentActivity = AppManager.getAppManager().currentActivity();
        // If no activity is current, no dialog is shown.
        if (ObjectUtils.isNull(currentActivity)) {
            return;
        }
        CommonDialog.CommonDialogBuilder dialogBuilder = new CommonDialog.CommonDialogBuilder(currentActivity);
        dialogBuilder.setTitle(2132018451)
                .setPositiveButton(2132018255, new DialogMenuProvider.OnMenuClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        // On confirm, the course page is looked up again so that its id and its
                        // challenge or training mode choose the stop command.
                        Activity activity = AppManager.getAppManager().getActivity(CoursePlayActivity.class);
                        if (ObjectUtils.isNotNull(activity)) {
                            String key;
                            CoursePlayCommand coursePlayCommand = null;
                            if (activity instanceof CoursePlayActivity) {
                                CoursePlayActivity courseActivity = (CoursePlayActivity) activity;
                                long courseId = courseActivity.getCourseId();
                                if (courseActivity.isChallenge()) {
                                    coursePlayCommand = new CoursePlayCommand(String.valueOf(courseId), "stop", 0);
                                    key = "challenge_control";
                                } else {
                                    coursePlayCommand = new CoursePlayCommand(String.valueOf(courseId), "stop_train", 0, false);
                                    key = "playback_control";
                                }
                            } else {
                                key = "playback_control";
                            }
                            coursePlayCommand.setForceStop();
                            String parse = JsonParserHolder.getParser().toJson(coursePlayCommand);
                            // 结束课程
                            final LoadingDialog progressDialog = new LoadingDialog(currentActivity);
                            progressDialog.show();
                            DataSender.startSendData(key, parse, new SocketResponseListener() {
                                @Override
                                public void onSucc(BaseRes res) {
                                    progressDialog.dismiss();
                                    exitApp();
                                }

                                @Override
                                public void onError(String msg, String errMsg) {
                                    progressDialog.dismiss();
                                    exitApp();
                                }

                            });
                        } else {
                            // With no course page open, the app exits at once without sending
                            // anything.
                            exitApp();
                        }
                    }
                }).show();
    }

    /**
     * 有悬浮窗权限时直接显示悬浮按钮，否则先请求权限
     *
     * @param activity
     */
    public static void showSaleFlag(Activity activity) {
        boolean isOpen = FloatPermissionHelper.checkPermission((activity));
        if (!isOpen) {
            if (activity instanceof SplashActivity) {
                // When the request comes from the splash screen, MainTabState.dropIt is called
                // with a reason text before the permission prompt.
                MainTabState.INSTANCE.dropIt("SalesHelper.showSaleFlag Trigger the permissions request");
            }
            FloatPermissionHelper.requestPermission((activity), new PermissionResultCallback() {
                @Override
                public void permissionResult(boolean isOpen) {
                    if (!isOpen) {
                        // If permission is denied, only a toast is shown and no flag appears.
                        ToastUtils.showToast(2132019135);
                    } else {
                        showFlagFor(activity);
                    }
                }
            });
            // Returning here keeps the flag from showing before the permission result; the
            // callback shows it instead.
            return;
        }
        showFlag(activity);
    }
}
