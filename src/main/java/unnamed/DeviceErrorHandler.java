/*
 * Handles failed socket responses. When the error code calls for logout, it clears queued send
 * tasks, drops the connected device, disconnects MQTT if still connected, posts a clear event and
 * shows a logout dialog on the UI thread. When a non-connect action fails with
 * "already_connected", it forwards to the "connected_by_other" handler. onRevData always returns
 * false.
 */
package unnamed;

import android.app.Activity;

import com.sysato.networklib.enums.ErrorCode;
import com.sysato.socket.bean.BaseRes;

public class DeviceErrorHandler implements ActionHandler {

    private void showLogoutDialog(Activity act, String errorMsg) {
        // If errorMsg equals the kicked-out-session code string, the dialog shows that code's
        // message; otherwise it shows errorMsg as given.
        LogoutDialogHelper.INSTANCE.logoutDialog(act, ErrorCode.KICKED_OUT_SESSION.getCode().equals(errorMsg) ? ErrorCode.KICKED_OUT_SESSION.getMsg() : errorMsg);
    }

    public void handleUserLogout(String errorMsg) {
        Activity act = AppManager.getAppManager().currentActivity();
        // Without a current activity or with an empty message, no cleanup runs at all.
        if (ObjectUtils.isNotNull(act) && !StringUtils.isEmpty(errorMsg)) {
            DataSender.clearAllTaskNoCallBack();
            DeviceConnectHelper.getInstance().setConnectedDevice(null);
            if (DeviceConnectHelper.getInstance().isConnected()) {
                MqttSocketClientManager.getInstance().getClient().disconnect();
            }
            EventBus.get("clear_virgo_check").post(null);
            ThreadUtils.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    showLogoutDialog(act, errorMsg);
                }
            });
        }
    }

    public boolean isDeviceConnectedByOther(BaseRes baseRes) {
        return isDeviceConnectedByOther(baseRes.ac, baseRes.errorCode);
    }

    @Override
    public boolean onRevData(BaseRes baseRes, String response) {

        if (!baseRes.isSucc()) {
            if (LogoutHelper.Companion.needUserLogout(baseRes.errorCode)) {
                handleUserLogout(baseRes.errorMsg);
            }
            if (isDeviceConnectedByOther(baseRes)) {
                ActionHandlerRegistry.getInstance().getAction("connected_by_other").onRevData(baseRes, response);
            }
        }

        return false;
    }

    public boolean isDeviceConnectedByOther(String ac, String errorCode) {
        // A failed "request_connect" is excluded: ac "request_connect" with errorCode
        // "already_connected" gives false.
        return (!"request_connect".equalsIgnoreCase(ac)
                && "already_connected".equalsIgnoreCase(errorCode));
    }


}
