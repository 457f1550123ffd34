/*
 * Turns one DeviceListInfo record into the display values for a device list item: opacity, image,
 * status background, status text, animation flags and text colors. Getters that need a context
 * look up DeviceManageActivity through AppManager. When it is not found they return 1, null or 0.
 * Status getters check localStatus first, then the record's state predicates. They compare the
 * record's username with the logged-in user, ignoring case. The record is set through
 * setDeviceListInfo, and the two color getters expect it to be set.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.sysato.taurus.ui.ble.DeviceManageActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus.socket.ConnectStatus;

public class DeviceViewModel extends BaseViewModel {
    private DeviceListInfo deviceListInfo;

    public DeviceViewModel(Application application) {
        super(application);
    }

    /**
     * Assigns without notifying anyone; bound views change only when the getters are read again.
     */
    public void setDeviceListInfo(DeviceListInfo info) {
        this.deviceListInfo = info;
    }

    public DeviceListInfo getDeviceInfo() {
        return deviceListInfo;
    }

    /**
     * Returns 0.5 only when the activity is found and the record reports disconnected. Otherwise
     * it returns 1, including when no record is set.
     */
    public float getDeviceAlpha() {
        Activity topActivity = AppManager.getAppManager().getActivity(DeviceManageActivity.class);
        if (ObjectUtils.isNull(topActivity)) {
            return 1;
        }
        if (deviceListInfo != null && deviceListInfo.isDisconnected()) {
            return 0.5f;
        }
        return 1;
    }

    public Drawable getDeviceImage() {
        Activity topActivity = AppManager.getAppManager().getActivity(DeviceManageActivity.class);
        if (ObjectUtils.isNull(topActivity)) {
            return null;
        }

        // An empty or missing model falls back to the default image. Otherwise DeviceImageMapper
        // turns the model into a resource id.
        if (deviceListInfo == null || StringUtils2.isEmpty(deviceListInfo.model)) {
            // default device image when no model is known
            return ContextCompat.getDrawable(topActivity, R.mipmap.img_device_zunxiang);
        }
        return ContextCompat.getDrawable(topActivity, DeviceImageMapper.getDeviceImage(deviceListInfo.model));
    }

    public Drawable getStatusBg() {
        Activity topActivity = AppManager.getAppManager().getActivity(DeviceManageActivity.class);
        if (ObjectUtils.isNull(topActivity)) {
            return null;
        }

        // Branch order matters: a CONNECTED local status wins over the other predicates. An old
        // device that is neither connected nor disconnected gets no background.
        if (null != deviceListInfo) {
            if (deviceListInfo.localStatus == ConnectStatus.CONNECTED) {
                return ContextCompat.getDrawable(topActivity, R.drawable.circle_solid_30f36b);
            } else if (deviceListInfo.isDisconnected()) {
                return ContextCompat.getDrawable(topActivity, R.drawable.oval_b3b3b3);
            } else if (deviceListInfo.isOldDevice()) {
                return null;
            } else if (deviceListInfo.isDeviceUsing()) {
                String userName = LoginManager.getInstance().getUserName();
                if (userName != null && userName.equalsIgnoreCase(deviceListInfo.username)) {
                    // used by the current user: shown with the idle background
                    return ContextCompat.getDrawable(topActivity, R.drawable.oval_30f36b);
                } else {
                    return ContextCompat.getDrawable(topActivity, R.drawable.common_oval_ff6554);
                }
            } else if (deviceListInfo.isDeviceIdle()) {
                return ContextCompat.getDrawable(topActivity, R.drawable.oval_30f36b);
            }
        }
        return null;
    }

    public String getStatusTips() {
        if (deviceListInfo != null) {
            // Here isOldDevice is checked before isDisconnected, unlike getStatusBg. An old
            // disconnected device therefore gets null text but the grey background.
            if (deviceListInfo.localStatus == ConnectStatus.CONNECTED) {
                return "使用中";
            } else if (deviceListInfo.isOldDevice()) {
                return null;
            } else if (deviceListInfo.isDisconnected()) {
                return "离线";
            } else if (deviceListInfo.isDeviceIdle()) {
                return "空闲";
            } else if (deviceListInfo.isDeviceUsing()) {
                String userName = LoginManager.getInstance().getUserName();
                if (userName != null && userName.equalsIgnoreCase(deviceListInfo.username)) {
                    return "空闲";
                } else {
                    // The other user's name is passed through limitChar with a limit of 16 before
                    // the suffix is appended.
                    return StringTruncator.limitChar(deviceListInfo.username, 16) + " 使用中";
                }
            }
        }
        return null;
    }

    /**
     * True only when the device is locally CONNECTED and the record's username matches the
     * logged-in user. A null login name gives false.
     */
    public boolean isShowAni() {
        boolean isShowAni = false;
        if (deviceListInfo != null) {
            String userName = LoginManager.getInstance().getUserName();
            if (deviceListInfo.localStatus == ConnectStatus.CONNECTED && userName != null && userName.equalsIgnoreCase(deviceListInfo.username)) {
                isShowAni = true;
            }
        }
        return isShowAni;
    }

    /**
     * Covers a device in use by someone else. A null login name gives false here as well, not
     * true.
     */
    public boolean isShowImgAni() {
        boolean isShowAni = false;
        if (deviceListInfo != null) {
            String userName = LoginManager.getInstance().getUserName();
            if (deviceListInfo.isDeviceUsing() && userName != null && !userName.equalsIgnoreCase(deviceListInfo.username)) {
                isShowAni = true;
            }
        }
        return isShowAni;
    }

    public int getTextColorTitle() {
        Activity topActivity = AppManager.getAppManager().getActivity(DeviceManageActivity.class);
        if (ObjectUtils.isNull(topActivity)) {
            return 0;
        }

        // Both the helper's connection state and the record's local status must hold. If either
        // fails, the fallback color is used.
        if (DeviceConnectHelper.getInstance().isConnected() && deviceListInfo.localStatus == ConnectStatus.CONNECTED) {
            return topActivity.getResources().getColor(2131099753);
        } else {
            return topActivity.getResources().getColor(2131099757);
        }
    }

    public int getTextColorValue() {
        Activity topActivity = AppManager.getAppManager().getActivity(DeviceManageActivity.class);
        if (ObjectUtils.isNull(topActivity)) {
            return 0;
        }
        // Same condition as getTextColorTitle, with the same fallback resource.
        if (DeviceConnectHelper.getInstance().isConnected() && deviceListInfo.localStatus == ConnectStatus.CONNECTED) {
            return topActivity.getResources().getColor(2131099755);
        } else {
            return topActivity.getResources().getColor(2131099757);
        }
    }
}
