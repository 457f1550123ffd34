/*
 * Singleton that reacts to incoming course play-progress JSON. sendProgressData drops the data
 * when the MQTT client is not connected or sync is disabled. Otherwise it parses the data and
 * clears stored training info when the state is not a playing state. It then stops if the training
 * dialog is shown. Finally it either hands the progress to the registered listener on the UI
 * thread, or, with no listener, opens the course activity for the progress content id unless
 * sendStartCmd is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.sysato.taurus.entity.CoursePlayProgress;
import com.sysato.taurus_base.utils.CoroutinesUtils;
import com.sysato.taurus_common.datasource.entity.TrainingInfo;
import com.google.gson.Gson;

public class CoursePlaySync {

    public static CoursePlaySync instance = new CoursePlaySync();

    public static CoursePlaySync getInstance() {
        return instance;
    }

    private CoursePlaySync() {
    }

    private boolean sendStartCmd = false;
    private boolean enabled = true;

    private ProgressSyncListener syncListener;

    public void setSyncPlayProgress(ProgressSyncListener listener) {
        this.syncListener = listener;
    }

    public void setSendStartCmd(boolean sendStartCmd) {
        this.sendStartCmd = sendStartCmd;
    }

    /**
     * 是否正在训练中
     */
    private boolean isPlaying(CoursePlayProgress progress) {
        // Only the states "challenging" and "preparation" count as playing, compared
        // case-insensitively; a null state gives false.
        return "challenging".equalsIgnoreCase(progress.state) || "preparation".equalsIgnoreCase(progress.state);
    }

    /**
     * 是否已允许同步进度数据
     *
     * @return true: 不是训练页面，或训练页面未设置同步接口
     */
    private boolean syncing(Activity activity) {
        // True when the current activity is not the course activity, or when it is and no sync
        // listener is registered.
        return !CourseRouter.isInstanceCourseActivity(activity) || CourseRouter.isInstanceCourseActivity(activity) && syncListener == null;
    }

    public boolean isSendStartCmd() {
        return sendStartCmd;
    }

    public void sendProgressData(String data) {
        try {
            if (!MqttSocketClientManager.getInstance().getClient().hasConnect()) {
                return;
            }
            if (!enabled) {
                return;
            }
            // Malformed JSON throws and is caught by the outer catch; an empty string parses to
            // null, which the next check skips.
            CoursePlayProgress playProgress = new Gson().fromJson(data, CoursePlayProgress.class);
            Activity activity = AppManager.getAppManager().currentActivity();
            if (playProgress != null) {
                // 不在训练中，清除训练数据
                if (!isPlaying(playProgress)) {
                    // The clearing runs before the dialog check below, so a non-playing state
                    // clears the info even when the sync then returns early.
                    DeviceConnectHelper.getInstance().clearTrainInfo();
                }
                // 训练弹框已显示时不进行同步
                TrainingInfo trainingInfo = DeviceConnectHelper.getInstance().getTrainInfo();
                if (trainingInfo != null && trainingInfo.isTrain() && trainingInfo.isShowDialog()) {
                    return;
                }
                // 使用同步到接口
                if (syncListener != null) {
                    // The listener is checked again inside the posted block because it can be
                    // replaced or cleared before the block runs on the UI thread.
                    CoroutinesUtils.Companion.runOnUiThread(null, () -> {
                        if (syncListener != null) {
                            syncListener.syncProgress(playProgress);
                        }
                        return null;
                    });
                } else {
                    // 进入课程训练
                    if (!StringUtils2.isEmpty(playProgress.cntId) && !sendStartCmd && isPlaying(playProgress) && syncing(activity)) {
                        CoroutinesUtils.Companion.runOnUiThread(null, () -> {
                            // The current activity is read again at run time, because the one
                            // captured earlier may have changed by the time the UI thread runs
                            // this.
                            Activity activity1 = AppManager.getAppManager().currentActivity();
                            if (ObjectUtils.isNotNull(activity1)) {
                                Intent intent = new Intent(activity1, CourseRouter.getCourseActivity());
                                intent.putExtra("KeyExtrasData", playProgress.cntId);
                                activity1.startActivity(intent);
                            }
                            return null;
                        });
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a parse error or a null client, is only printed and never
            // propagates to the caller.
            e.printStackTrace();
        }
    }

    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    public interface ProgressSyncListener {
        void syncProgress(CoursePlayProgress progress);
    }
}
