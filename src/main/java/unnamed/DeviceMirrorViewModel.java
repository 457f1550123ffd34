/*
 * Backs the device detail screen for one device record supplied through setDeviceListInfo, which
 * must be set before either delete method runs because both dereference it.
 * getSportNotificationConfig fetches a configuration and reports the outcome through one of two
 * one-shot event streams that the screen observes via the getters. deleteBindMirror first drops
 * the live socket connection when the record matches the connected device, then asks the server to
 * remove the binding. On success it clears local connection and cache state, posts a delete event
 * and closes the device management and device info screens.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.sysato.taurus.entity.DeviceDeleteEvent;
import com.sysato.taurus.entity.SportNotificationEntity;
import com.sysato.taurus.ui.ble.DeviceInfoActivity;
import com.sysato.taurus.ui.ble.DeviceManageActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus.socket.ConnectStatus;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 设备详情页 ViewModel
 */
public class DeviceMirrorViewModel extends BaseViewModel {
    /**
     * Receives the configuration only when the server call succeeds with a non-null entity.
     */
    private EventLiveData<SportNotificationEntity> sportNotificationEvent = new EventLiveData<>();
    /**
     * Receives true when the configuration call fails or returns no entity; nothing here ever sets
     * it to false.
     */
    private EventLiveData<Boolean> removeMirrorEvent = new EventLiveData<>();
    private DeviceListInfo deviceListInfo;

    public DeviceMirrorViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Picks the text by connection state: a disconnected device shows versionNumber, a connected
     * one shows versionName cut before its first "(", so "1.2.3(45)" gives "1.2.3".
     */
    public String getDeviceVersionName() {
        if (deviceListInfo != null) {
            if (deviceListInfo.localStatus != ConnectStatus.CONNECTED) {
                return deviceListInfo.versionNumber;
            } else {
                String versionName = deviceListInfo.versionName;
                if (versionName != null) {
                    int index = versionName.indexOf("(");
                    // An index of -1 means no "(" and 0 would leave an empty prefix, so both
                    // return the full name.
                    if (index > 0) {
                        return deviceListInfo.versionName.substring(0, index);
                    } else {
                        return deviceListInfo.versionName;
                    }
                }
            }
        }
        return "";
    }

    /**
     * 屏幕显示点击事件 埋点
     */
    public void logClickScreen(boolean isChecked) {
        // The callback adds element_name to the parameter map, mirror_switch_on or
        // mirror_switch_off by the switch state, and returns null in place of a Unit value.
        BuriedPointTracker.buriedPoint("device_info_detail", "click", new Function1<Map<String, String>, Unit>() {
            @Override
            public Unit invoke(Map<String, String> map) {
                map.put("element_name", isChecked ? "mirror_switch_on" : "mirror_switch_off");
                return null;
            }
        });
    }

    /**
     * 埋点 进入设备相关页面
     */
    public void logScreenPageView() {
        BuriedPointTracker.buriedPoint("device_info_detail", "display", new Function1<Map<String, String>, Unit>() {
            @Override
            public Unit invoke(Map<String, String> map) {
                map.put("element_name", "mirror_switch");
                return null;
            }
        });
    }

    public DeviceListInfo getDeviceListInfo() {
        return deviceListInfo;
    }

    public void setDeviceListInfo(DeviceListInfo deviceListInfo) {
        this.deviceListInfo = deviceListInfo;
    }

    /**
     * 获取运动通知配置
     */
    public void getSportNotificationConfig() {
        TaurusRepository.getInstance().sportNotificationConfig(new ApiCallback<SportNotificationEntity>(this) {
            @Override
            public void onSuccess(SportNotificationEntity entity) {

                // A successful response without a body is handled like a failure, so the screen
                // gets the same remove signal in both cases.
                if (entity == null) {
                    removeMirrorEvent.setValue(true);
                    return;
                }
                sportNotificationEvent.setValue(entity);
            }

            @Override
            public void onError(String errCode, String errMsg) {
                removeMirrorEvent.setValue(true);
            }
        });
    }

    /**
     * 云端解绑镜像关联
     */
    public void deleteBindMirror() {
        // Only a connected device whose id and serial match the record being deleted is
        // disconnected; the request is sent either way.
        DeviceListInfo connectedDevice = DeviceConnectHelper.getInstance().getConnectedDevice();
        if (DeviceConnectHelper.getInstance().isConnected() && connectedDevice != null) {
            if (DeviceCacheManager.getInstance().isSameDevice(connectedDevice.deviceId,
                    deviceListInfo.deviceId, connectedDevice.deviceSN, deviceListInfo.deviceSN)) {
                //当前已连接的设备即要删除的设备，先断开连接
                MqttSocketClientManager.getInstance().getClient().disconnect();
            }
        }
        requestDelete();
    }

    private void requestDelete() {
        TaurusRepository.getInstance().deleteBindMirror(deviceListInfo.deviceSN, deviceListInfo.deviceId, new ApiCallback<Void>(this) {
            @Override
            public void onSuccess(Void data) {
                // Connection state is read again after the response, and the connected-device
                // record is cleared only if it still names the deleted device.
                DeviceListInfo connectedDevice = DeviceConnectHelper.getInstance().getConnectedDevice();
                if (connectedDevice != null && DeviceCacheManager.getInstance().isSameDevice(connectedDevice.deviceId, deviceListInfo.deviceId, connectedDevice.deviceSN, deviceListInfo.deviceSN)) {
                    DeviceConnectHelper.getInstance().setConnectedDevice(null);
                }
                // Cache removal, the DeviceDeleteEvent broadcast and closing the two screens all
                // happen only on success, so a failed request leaves local records in place.
                DeviceCacheManager.getInstance().remove(deviceListInfo.deviceId, deviceListInfo.deviceSN);
                ToastUtils.showToast(2132019504);
                EventBus.getDefault().post(new DeviceDeleteEvent(deviceListInfo));
                AppManager.getAppManager().finishActivity(DeviceManageActivity.class);
                AppManager.getAppManager().finishActivity(DeviceInfoActivity.class);
            }
        });
    }

    public EventLiveData<SportNotificationEntity> getSportNotificationEntityEvent() {
        return sportNotificationEvent;
    }

    public EventLiveData<Boolean> getRemoveMirrorEvent() {
        return removeMirrorEvent;
    }
}
