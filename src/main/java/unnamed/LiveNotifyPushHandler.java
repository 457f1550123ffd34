/*
 * Handles live_notify pushes whose JSON content carries a courseId. setRouteUrl only records a
 * course-detail deep link for later routing, while onNotifyMessageOpen acts at once. If the course
 * activity is open, a confirmation dialog sends a stop command over the socket and opens course
 * detail only after a successful reply. Otherwise it opens course detail directly. Both entry
 * points first finish the WXEntry and JNotify activities, and they print any exception, such as a
 * parse failure, instead of throwing it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.service.JNotifyActivity;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.entity.CourseInfo;
import com.sysato.taurus.push.bean.PushMessage;
import com.sysato.taurus.ui.course.CoursePlayActivity;
import com.sysato.taurus.ui.course.NewCourseDetailActivity;
import com.sysato.taurus.wxapi.WXEntryActivity;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.router.TaurusRouter;
import com.sysato.taurus_common.socket.bean.CoursePlayCommand;

import org.json.JSONObject;

public class LiveNotifyPushHandler implements PushMessageHandler {

    @Override
    public void setRouteUrl(PushMessage pushMessage) {
        try {
            //将微信登陆页面去掉
            AppManager.getAppManager().finishActivity(WXEntryActivity.class);
            AppManager.getAppManager().finishActivity(JNotifyActivity.class);

            // JSONObject requires cnt to be JSON object text, and getString throws when courseId
            // is missing; both failures land in the catch below.
            JSONObject extra = new JSONObject(pushMessage.cnt);
            CourseInfo courseInfo = new CourseInfo();
            courseInfo.id = extra.getString("courseId");

            // An empty id returns before any route is recorded.
            if (StringUtils.isEmpty(courseInfo.id)) {
                return;
            }

            // The URL carries the parsed id as contentId.
            RouterUrls.Companion.setUrl("demoapp://page/course_detail?prev_page=push&contentId=" + courseInfo.id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotifyMessageOpen(Context context, PushMessage pushMessage) {
        try {
            //将微信登陆页面去掉
            AppManager.getAppManager().finishActivity(WXEntryActivity.class);
            AppManager.getAppManager().finishActivity(JNotifyActivity.class);

            JSONObject extra = new JSONObject(pushMessage.cnt);
            CourseInfo courseInfo = new CourseInfo();
            courseInfo.id = extra.getString("courseId");

            // With an empty id no dialog or navigation happens, but the two activities above are
            // already finished.
            if (StringUtils.isEmpty(courseInfo.id)) {
                return;
            }

            // The open course activity decides the branch: present leads to the stop-confirmation
            // dialog, absent leads to direct navigation.
            Activity coursePlayActivity = AppManager.getAppManager().getActivity(CourseRouter.getCourseActivity());
            if (ObjectUtils.isNotNull(coursePlayActivity)) {
                showNotifyDialog(context, courseInfo);
            } else {
                goLiveDetail(context, courseInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNotifyDialog(Context context, CourseInfo courseInfo) {
        Activity activity = AppManager.getAppManager().currentActivity();
        // The dialog is built on the current activity only when it is a FragmentActivity;
        // otherwise nothing is shown and no navigation follows.
        if (ObjectUtils.isNotNull(activity) && activity instanceof FragmentActivity) {
            new CommonDialog.CommonDialogBuilder(activity)
                    .setContent(R.string.dialog_course_live)
                    .setPositiveButton(R.string.confirm, v -> sendStopToVirgo(context, courseInfo))
                    .show();
        }
    }

    /**
     * 通知virgo终止当前课程
     */
    private void sendStopToVirgo(Context context, CourseInfo courseInfo) {
        // The default action is used for normal training; challenge mode switches to
        // challenge_control with a plain stop command.
        String socketAction = "playback_control";

        CoursePlayCommand command = null;

        Activity coursePlayActivity = AppManager.getAppManager().getActivity(CourseRouter.getCourseActivity());
        // If the course activity is not a CoursePlayActivity, command stays null and the check
        // below returns without sending.
        if (coursePlayActivity instanceof CoursePlayActivity) {
            if (((CoursePlayActivity) coursePlayActivity).isChallenge()) {
                socketAction = "challenge_control";
                command = new CoursePlayCommand(courseInfo.id, "stop", 0);
            } else {
                command = new CoursePlayCommand(courseInfo.id, "stop_train", 0, false);
            }
        }

        Activity activity = AppManager.getAppManager().currentActivity();
        if (ObjectUtils.isNull(activity) || command == null) {
            return;
        }

        // The force-stop flag is set before serialization so that it is part of the JSON sent.
        command.setForceStop();

        LoadingDialog loading = new LoadingDialog(activity);
        loading.show();
        // The command is serialized with Gson and sent under socketAction. Both callbacks dismiss
        // the loading dialog first.
        DataSender.startSendData(socketAction, GsonHolder.getParser().toJson(command), new SocketResponseListener() {
            @Override
            public void onError(String errorMsg, String errorCode) {
                loading.dismiss();
                ToastUtils.showToast(errorMsg);
                // A send error also marks the device as disconnected.
                DeviceConnectHelper.getInstance().setConnected(false);
            }

            @Override
            public void onSucc(BaseRes result) {
                loading.dismiss();
                // Course detail opens only on a successful reply; a failed reply leaves the user
                // on the current screen with a toast.
                if (result.isSucc()) {
                    goLiveDetail(context, courseInfo);
                } else {
                    ToastUtils.showToast("退出训练失败，请重试.");
                }
            }
        });

    }

    private void goLiveDetail(Context context, CourseInfo courseInfo) {
        if (context == null || courseInfo == null) {
            return;
        }
        // When loginWithMainActivity is true, the detail screen starts directly and the course
        // activity is finished. Otherwise the app is woken with the same deep link that
        // setRouteUrl builds.
        if (TaurusRouter.Companion.loginWithMainActivity()) {
            Intent liveDetail = new Intent(context, NewCourseDetailActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity, for example an
            // application context.
            liveDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            liveDetail.putExtra("prev_page", "push");
            liveDetail.putExtra("contentId", courseInfo.id);
            context.startActivity(liveDetail);
            AppManager.getAppManager().finishActivity(CourseRouter.getCourseActivity());
        } else {
            TaurusRouter.Companion.awakeApp("demoapp://page/course_detail?prev_page=push&contentId=" + courseInfo.id, context);
        }
    }

    @Override
    public boolean isShowNotifyMessage(Context context, PushMessage pushMessage) {
        // Every live_notify message is shown as a notification.
        return true;
    }

    @Override
    public void onMessageArrived(Context context, PushMessage pushMessage) {

    }

    @Override
    public String getChannelId() {
        // The notification channel id; getChannelDesc supplies its description.
        return "live_notify";
    }

    @Override
    public String getChannelDesc() {
        return "LiveNotify";
    }
}
