/*
 * Backs one row of a device list, keeping the row's DeviceListInfo and an optional matched
 * body-fat scale in observable fields. The layout reads them through getter-style methods that
 * pick texts, colours, drawables and alphas from the device's connection state and from whether
 * the logged-in user or someone else is using it. Click commands connect or disconnect the device,
 * open its management screen, start binding a body-fat scale after a Bluetooth permission check,
 * or open the scale detail route. A connect records connectingDevice on the parent
 * DeviceListViewModel, marks and disconnects any connected device, clears DeviceConnectHelper's
 * device and posts true to getConnectStartData(). fittingInfo and weightSwitchEnabled are
 * recomputed only in refresh, which the constructor calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.sysato.extension.StringExKt;
import com.sysato.taurus.ui.ble.DeviceListActivity;
import com.sysato.taurus.ui.ble.DeviceManageActivity;
import com.sysato.taurus.ui.ble.VirgoDeviceUpdateActivity;
import com.sysato.taurus.utils.BodyFatScaleLog;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.datasource.entity.FittingDeviceInfo;
import com.sysato.taurus_common.datasource.entity.UserSwitchConfig;
import com.sysato.taurus.socket.ConnectStatus;
import com.tencent.qcloud.tuicore.R;

import kotlin.text.StringsKt;

public class DeviceListItemViewModel extends BaseItemViewModel<DeviceListViewModel> implements DeviceConnectHelper.OpenCallback {
    public ObservableField<DeviceListInfo> deviceInfo = new ObservableField<>();
    /**
     * True only when a user switch config exists and its weight switch is on.
     */
    public final ObservableBoolean weightSwitchEnabled = new ObservableBoolean();
    /**
     * Non-null only when the weight switch is on and BodyFatDeviceFinder found a scale for this
     * device; addCommand stops while it is set, and fittingDetailCommand needs it.
     */
    public ObservableField<FittingDeviceInfo> fittingInfo = new ObservableField<>();
    /**
     * Toggles this row's connection: a NO_CONNECT device is queued for connection, a CONNECTED one
     * is disconnected, and any other state only locks the rows.
     */
    public BindingCommand connectCommand = new BindingCommand(new CommandAction() {
        @Override
        public void call() {
            DeviceListInfo deviceListInfo = DeviceListItemViewModel.this.deviceInfo.get();
            if (deviceListInfo == null) {
                return;
            }
            // block clicks on every item while the connection state changes
            for (int i = 0; i < ((DeviceListViewModel) DeviceListItemViewModel.this.viewModel).deviceItems.size(); i++) {
                DeviceListInfo itemInfo = ((DeviceListViewModel) DeviceListItemViewModel.this.viewModel).deviceItems.get(i).deviceInfo.get();
                if (itemInfo != null) {
                    itemInfo.clickable = false;
                }
            }
            ConnectStatus localStatus = deviceListInfo.localStatus;
            ConnectStatus noConnect = ConnectStatus.NO_CONNECT;
            // The old connected device is set to NO_CONNECT before DataSender.disconnect, so it
            // stops reading as connected while the new one starts.
            if (localStatus == noConnect) {
                ((DeviceListViewModel) DeviceListItemViewModel.this.viewModel).connectingDevice = deviceListInfo;
                DeviceListInfo existConnected = ((DeviceListViewModel) DeviceListItemViewModel.this.viewModel).existConnected();
                if (existConnected != null) {
                    existConnected.localStatus = noConnect;
                    SysatoLog.info("DeviceMultiListFragment item first disconnect connected device then connect");
                    DataSender.disconnect();
                }
                // Runs even when nothing was connected, so the helper holds no device once the
                // connect start is posted.
                DeviceConnectHelper.getInstance().setConnectedDevice(null);
                ((DeviceListViewModel) DeviceListItemViewModel.this.viewModel).getConnectStartData().setValue(true);
            } else if (localStatus == ConnectStatus.CONNECTED) {
                SysatoLog.info("DeviceMultiListFragment item disconnect device");
                deviceListInfo.localStatus = noConnect;
                DataSender.disconnect();
                DeviceConnectHelper.getInstance().setConnectedDevice(null);
                // After a local disconnect the row's own info is set idle.
                DeviceListItemViewModel.this.deviceInfo.get().setDeviceIdle();
            }
        }
    });
    public BindingCommand detailCommand = new BindingCommand(new CommandAction() {
        @Override
        public final void call() {
            DeviceListItemViewModel.this.goDeviceDetail();
        }
    });
    public BindingCommand addCommand = new BindingCommand(new CommandAction() {
        @Override
        public void call() {
            final DeviceListInfo deviceListInfo = DeviceListItemViewModel.this.deviceInfo.get();
            if (deviceListInfo == null) {
                return;
            }
            // Logged before the activity and fittingInfo checks, so the click is recorded even
            // when nothing else happens.
            BodyFatScaleLog.INSTANCE.clickAddEquipment(deviceListInfo.family);
            final Activity currentActivity = AppManager.getAppManager().currentActivity();
            if (ObjectUtils.isNull(currentActivity) || DeviceListItemViewModel.this.fittingInfo.get() != null) {
                return;
            }
            // checkConnectStatus runs only from onOpen; a denied permission shows a toast and a
            // cancel does nothing.
            DeviceConnectHelper.getInstance().checkBlePermission((FragmentActivity) currentActivity, new DeviceConnectHelper.PermissionCallback() {
                @Override
                public void onOpen() {
                    DeviceListItemViewModel.this.checkConnectStatus(currentActivity, deviceListInfo);
                }

                @Override
                public void onPermissionDenied(boolean permanentlyDenied) {
                    ToastUtils.showToast(R.string.toast_required_permission_permission);
                }

                @Override
                public void onCancel() {
                }
            });
        }
    });
    public BindingCommand fittingDetailCommand = new BindingCommand(new CommandAction() {
        @Override
        public void call() {
            Activity currentActivity = AppManager.getAppManager().currentActivity();
            if (ObjectUtils.isNull(currentActivity)) {
                return;
            }
            DeviceListInfo deviceListInfo = DeviceListItemViewModel.this.deviceInfo.get();
            FittingDeviceInfo fittingDeviceInfo = DeviceListItemViewModel.this.fittingInfo.get();
            if (deviceListInfo == null || fittingDeviceInfo == null) {
                return;
            }
            // The scale's alias and key go out as deviceName and deviceMac, while deviceSN comes
            // from the list device.
            Router.getInstance().build("/taurus/BodyFatScaleDetailAct").withString("deviceName", fittingDeviceInfo.fittingAlias).withString("deviceMac", fittingDeviceInfo.fittingKey).withString("deviceSN", deviceListInfo.deviceSN).navigation(currentActivity);
        }
    });

    public DeviceListItemViewModel(DeviceListViewModel viewModel, DeviceListInfo deviceInfo) {
        super(viewModel);
        refresh(deviceInfo);
    }

    public void refresh(DeviceListInfo deviceInfo) {
        this.deviceInfo.set(deviceInfo);
        UserSwitchConfig userConfig = UserConfigProvider.UserSwitchConfigStore.getUserConfig();
        this.weightSwitchEnabled.set(userConfig != null && userConfig.getUserWeightSwitch());
        // The finder is skipped when the config is missing or the switch is off, so fittingInfo is
        // cleared in those cases.
        FittingDeviceInfo findBodyFatScale = (userConfig == null || !userConfig.getUserWeightSwitch()) ? null : BodyFatDeviceFinder.INSTANCE.findBodyFatScale(deviceInfo);
        this.fittingInfo.set(findBodyFatScale);
    }

    /**
     * Picks an id by precedence: CONNECTED, CONNECTING, disconnected, then in use by another user.
     * Example: logged in as "a", a device used by "b" returns the in-use id, while one used by "A"
     * matches ignoring case and falls to the default.
     */
    public int setConnectTxt() {
        DeviceListInfo deviceListInfo = this.deviceInfo.get();
        if (deviceListInfo != null) {
            if (deviceListInfo.localStatus == ConnectStatus.CONNECTED) {
                return 2132018252;
            }
            if (deviceListInfo.localStatus == ConnectStatus.CONNECTING) {
                return 2132017919;
            }
            if (deviceListInfo.isDisconnected()) {
                return 2132017904;
            }
            String userName = LoginManager.getInstance().getUserName();
            // A null login name does not count as another user here, so it reaches the default id.
            if (deviceListInfo.isDeviceUsing() && userName != null && !userName.equalsIgnoreCase(deviceListInfo.username)) {
                return 2132019396;
            }
        }
        return 2132017904;
    }

    /**
     * True when connected, false when disconnected, and otherwise true only if the device reports
     * idle or in use.
     */
    public boolean isShowStatusTips1() {
        DeviceListInfo deviceListInfo = this.deviceInfo.get();
        if (deviceListInfo != null) {
            if (deviceListInfo.localStatus == ConnectStatus.CONNECTED) {
                return true;
            }
            if (deviceListInfo.isDisconnected()) {
                return false;
            }
            return deviceListInfo.isDeviceIdle() || deviceListInfo.isDeviceUsing();
        }
        return false;
    }

    public boolean isShowStatusTips2() {
        DeviceListInfo deviceListInfo = this.deviceInfo.get();
        if (deviceListInfo != null) {
            return deviceListInfo.localStatus != ConnectStatus.CONNECTED;
        }
        return false;
    }

    public boolean isShowDeviceFamily() {
        DeviceListInfo deviceListInfo = this.deviceInfo.get();
        if (deviceListInfo != null) {
            return deviceListInfo.family;
        }
        return false;
    }

    /**
     * Precedence: connected gives the in-use text, old devices get null, another user gives that
     * user's name cut to 12 by limitChar, and the logged-in user's own device or an idle one gives
     * the idle text.
     */
    public String getStatusTips() {
        DeviceListInfo deviceListInfo = this.deviceInfo.get();
        if (deviceListInfo != null) {
            if (deviceListInfo.localStatus == ConnectStatus.CONNECTED) {
                return "使用中";
            }
            if (deviceListInfo.isOldDevice()) {
                return null;
            }
            if (deviceListInfo.isDeviceUsing()) {
                String userName = LoginManager.getInstance().getUserName();
                // Unlike setConnectTxt, a null login name is treated as another user here and
                // shows the device's username.
                return (userName == null || !userName.equalsIgnoreCase(deviceListInfo.username)) ? StringTruncator.limitChar(deviceListInfo.username, 12) : "空闲";
            } else if (deviceListInfo.isDeviceIdle()) {
                return "空闲";
            }
        }
        return null;
    }

    /**
     * The in-use text appears only when another user, with a non-null login name differing
     * ignoring case, holds the device; otherwise disconnected gives the offline text and anything
     * else null.
     */
    public String getStatusTips2() {
        DeviceListInfo deviceListInfo = this.deviceInfo.get();
        if (deviceListInfo != null) {
            String userName = LoginManager.getInstance().getUserName();
            if (!deviceListInfo.isDeviceUsing() || userName == null || userName.equalsIgnoreCase(deviceListInfo.username)) {
                if (deviceListInfo.isDisconnected()) {
                    return "离线";
                }
                return null;
            }
            return "使用中";
        }
        return null;
    }

    public Drawable getDeviceImage() {
        // Drawables are resolved against the DeviceListActivity found through AppManager; without
        // it the image is null.
        Activity activity = AppManager.getAppManager().getActivity(DeviceListActivity.class);
        if (ObjectUtils.isNull(activity)) {
            return null;
        }
        DeviceListInfo deviceListInfo = this.deviceInfo.get();
        if (deviceListInfo != null && !StringUtils.isEmpty(deviceListInfo.model)) {
            // A non-empty model picks the drawable through DeviceImageMapper; a null or empty
            // model falls back to img_device_zunxiang.
            return ContextCompat.getDrawable(activity, DeviceImageMapper.getDeviceImage(deviceListInfo.model));
        }
        return ContextCompat.getDrawable(activity, R.mipmap.img_device_zunxiang);
    }

    public float getDeviceAlpha() {
        if (ObjectUtils.isNull(AppManager.getAppManager().getActivity(DeviceListActivity.class))) {
            return 1.0f;
        }
        DeviceListInfo deviceListInfo = this.deviceInfo.get();
        // 0.5 only for a disconnected device while DeviceListActivity is found, 1.0 in every other
        // case.
        return (deviceListInfo == null || !deviceListInfo.isDisconnected()) ? 1.0f : 0.5f;
    }

    /**
     * Returns 0 when no DeviceListActivity is found. Otherwise CONNECTED and "in use by another
     * user" share one colour, and CONNECTING and every remaining case share the other.
     */
    public int setConnectTxtColor() {
        Activity activity = AppManager.getAppManager().getActivity(DeviceListActivity.class);
        if (ObjectUtils.isNull(activity)) {
            return 0;
        }
        DeviceListInfo deviceListInfo = this.deviceInfo.get();
        if (deviceListInfo != null) {
            ConnectStatus localStatus = deviceListInfo.localStatus;
            if (localStatus == ConnectStatus.CONNECTED) {
                return activity.getResources().getColor(2131099751);
            }
            if (localStatus == ConnectStatus.CONNECTING) {
                return activity.getResources().getColor(2131099749);
            }
            String userName = LoginManager.getInstance().getUserName();
            if (userName != null && deviceListInfo.isDeviceUsing() && !userName.equalsIgnoreCase(deviceListInfo.username)) {
                return activity.getResources().getColor(2131099751);
            }
        }
        return activity.getResources().getColor(2131099749);
    }

    /**
     * Order matters: CONNECTED and disconnected are tested before isOldDevice, so an old device
     * still gets a background in those two states. Old devices and devices neither in use nor idle
     * otherwise get null.
     */
    public Drawable setStatusTagBg() {
        DeviceListInfo deviceListInfo;
        Activity activity = AppManager.getAppManager().getActivity(DeviceListActivity.class);
        if (ObjectUtils.isNull(activity) || (deviceListInfo = this.deviceInfo.get()) == null) {
            return null;
        }
        if (deviceListInfo.localStatus == ConnectStatus.CONNECTED) {
            return ContextCompat.getDrawable(activity, R.drawable.circle_solid_30f36b);
        }
        if (deviceListInfo.isDisconnected()) {
            return ContextCompat.getDrawable(activity, R.drawable.oval_b3b3b3);
        }
        if (deviceListInfo.isOldDevice()) {
            return null;
        }
        if (deviceListInfo.isDeviceUsing()) {
            String userName = LoginManager.getInstance().getUserName();
            // oval_ff6554 for another user or a null login name; oval_30f36b, the same as idle,
            // for the logged-in user's own device.
            return (userName == null || !userName.equalsIgnoreCase(deviceListInfo.username)) ? ContextCompat.getDrawable(activity, R.drawable.oval_ff6554) : ContextCompat.getDrawable(activity, R.drawable.oval_30f36b);
        } else if (deviceListInfo.isDeviceIdle()) {
            return ContextCompat.getDrawable(activity, R.drawable.oval_30f36b);
        } else {
            return null;
        }
    }

    /**
     * Precedence: CONNECTED, disconnected, CONNECTING, then in use with a known login name.
     * CONNECTING and the user's own device get the same drawable as the fallback.
     */
    public Drawable setBtnBg() {
        Activity activity = AppManager.getAppManager().getActivity(DeviceListActivity.class);
        if (ObjectUtils.isNull(activity)) {
            return null;
        }
        DeviceListInfo deviceListInfo = this.deviceInfo.get();
        if (deviceListInfo != null) {
            if (deviceListInfo.localStatus == ConnectStatus.CONNECTED) {
                return ContextCompat.getDrawable(activity, R.drawable.common_btn_second_r8_un_touch);
            }
            if (deviceListInfo.isDisconnected()) {
                return ContextCompat.getDrawable(activity, R.drawable.common_btn_main_r8_un_enabled);
            }
            if (deviceListInfo.localStatus == ConnectStatus.CONNECTING) {
                return ContextCompat.getDrawable(activity, R.drawable.common_btn_main_r8_un_touch);
            }
            String userName = LoginManager.getInstance().getUserName();
            if (deviceListInfo.isDeviceUsing() && userName != null) {
                return userName.equalsIgnoreCase(deviceListInfo.username) ? ContextCompat.getDrawable(activity, R.drawable.common_btn_main_r8_un_touch) : ContextCompat.getDrawable(activity, R.drawable.common_btn_second_r8_un_touch);
            }
        }
        return ContextCompat.getDrawable(activity, R.drawable.common_btn_main_r8_un_touch);
    }

    public float getBodyFatScaleAlpha() {
        if (ObjectUtils.isNull(AppManager.getAppManager().getActivity(DeviceListActivity.class))) {
            return 1.0f;
        }
        DeviceListInfo deviceListInfo = this.deviceInfo.get();
        // Computes the same value as getDeviceAlpha.
        return (deviceListInfo == null || !deviceListInfo.isDisconnected()) ? 1.0f : 0.5f;
    }

    private void goDeviceDetail() {
        Activity currentActivity = AppManager.getAppManager().currentActivity();
        if (ObjectUtils.isNull(currentActivity)) {
            return;
        }
        Intent intent = new Intent(currentActivity, DeviceManageActivity.class);
        // The whole DeviceListInfo travels as the KeyExtras extra.
        intent.putExtra("KeyExtras", this.deviceInfo.get());
        // When the helper needs a finish on successful connection, request code 1003 routes the
        // result back to the current activity's onActivityResult.
        if (DeviceConnectHelper.getInstance().isNeedConnectedSuccFinish()) {
            currentActivity.startActivityForResult(intent, 1003);
        } else {
            currentActivity.startActivity(intent);
        }
    }

    @Override
    public void onOpen() {
        goDeviceDetail();
    }

    /**
     * CONNECTING shows a toast and stops. A device not in use, connected, or used by the logged-in
     * user goes to a connect confirmation when not connected, or to binding when connected. A
     * device used by someone else gets a take-over dialog.
     */
    private void checkConnectStatus(final Activity activity, final DeviceListInfo deviceListInfo) {
        if (deviceListInfo.localStatus == ConnectStatus.CONNECTING) {
            ToastUtils.showToast(2132017652);
        } else if (!deviceListInfo.isDeviceUsing() || deviceListInfo.localStatus == ConnectStatus.CONNECTED || StringsKt.equals(LoginManager.getInstance().getUserName(), deviceListInfo.username, true)) {
            if (deviceListInfo.localStatus != ConnectStatus.CONNECTED) {
                new CommonDialog.CommonDialogBuilder(activity).setTitle(2132019346).setPositiveButton(2132017904, new DialogMenuProvider.OnMenuClickListener() {
                    @Override
                    public void onClick(CommonDialog commonDialog) {
                        DeviceListItemViewModel.this.connectToDevice(deviceListInfo);
                    }
                }).show();
            } else if (DeviceConnectHelper.getInstance().checkPermission(activity, () -> gotoBindBodyFatScale(deviceListInfo))) {
                gotoBindBodyFatScale(deviceListInfo);
            }
        } else {
            // the device is in use by another user: ask before taking it over
            final String username = deviceListInfo.username;
            new CommonDialog.CommonDialogBuilder(activity).setTitle(2132019346).setCustomContentViewCreator(new CommonDialog.ContentViewCreator() {
                @Override
                public int getContentLayout() {
                    return R.layout.dialog_content_mirror_preempt;
                }

                @Override
                public void initBottomView(CommonDialog commonDialog) {
                }

                @Override
                public void initCustomContent(View view, CommonDialog commonDialog) {
                    if (view != null) {
                        ((TextView) view.findViewById(R.id.tv_name)).setText(StringTruncator.limitChar(username, 12));
                    }
                }
            }).setPositiveButton(2132019398, new DialogMenuProvider.OnMenuClickListener() {
                @Override
                public void onClick(CommonDialog commonDialog) {
                    DeviceListItemViewModel.this.connectToDevice(deviceListInfo);
                }
            }).show();
        }
    }

    /**
     * Same steps as the NO_CONNECT branch of connectCommand, minus the row lock; connectingDevice
     * is set before existConnected is queried.
     */
    private void connectToDevice(DeviceListInfo deviceListInfo) {
        ((DeviceListViewModel) this.viewModel).connectingDevice = deviceListInfo;
        DeviceListInfo existConnected = ((DeviceListViewModel) this.viewModel).existConnected();
        if (existConnected != null) {
            existConnected.localStatus = ConnectStatus.NO_CONNECT;
            SysatoLog.info("DeviceMultiListFragment item first disconnect connected device then connect");
            DataSender.disconnect();
        }
        DeviceConnectHelper.getInstance().setConnectedDevice(null);
        ((DeviceListViewModel) this.viewModel).getConnectStartData().setValue(true);
    }

    private void gotoBindBodyFatScale(DeviceListInfo deviceListInfo) {
        Activity currentActivity = AppManager.getAppManager().currentActivity();
        if (ObjectUtils.isNull(currentActivity)) {
            return;
        }
        boolean needUpdate = true;
        // A null version takes the update path; otherwise the update dialog shows when
        // compareVersionName against "1.40.0" is negative.
        String versionNumber = deviceListInfo.versionNumber;
        // devices below firmware 1.40.0 have to be updated before binding
        if (versionNumber == null || StringExKt.compareVersionName(versionNumber, "1.40.0") < 0) {
            showUpdateDialog();
        } else {
            needUpdate = false;
            // showUpdateTips is false on this path, because needUpdate was cleared just above.
            Router.getInstance().build("/taurus/BindBodyFatScalesAct").withString("deviceSN", deviceListInfo.deviceSN).withBoolean("showUpdateTips", needUpdate).navigation(currentActivity);
        }
    }

    /**
     * Returns without a dialog when there is no current activity. Positive dismisses and starts
     * VirgoDeviceUpdateActivity from that activity; negative only dismisses.
     */
    private void showUpdateDialog() {
        final Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == null) {
            return;
        }
        new CommonDialog.CommonDialogBuilder(AppManager.getAppManager().currentActivity()).setTitle(R.string.tv_virgo_update_title).setPositiveButton(R.string.tv_update_now, new DialogMenuProvider.OnMenuClickListener() {
            @Override
            public void onClick(CommonDialog commonDialog) {
                commonDialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(activity, VirgoDeviceUpdateActivity.class);
                activity.startActivity(intent);
            }
        }).setNegativeButton(R.string.cancel, new DialogMenuProvider.OnMenuClickListener() {
            @Override
            public void onClick(CommonDialog commonDialog) {
                commonDialog.dismiss();
            }
        }).show();
    }
}
