/*
 * Shows the signed-in user's saved devices as a short list that can be expanded to the full
 * history, and drives a Wi-Fi socket connection to a chosen device. Data arrives in the fragment
 * arguments or from a repository reload on later resumes, and addDeviceData and initDeviceList
 * turn it into item view models in viewModel.routeDeviceItems. A connect goes from
 * handleConnectVirgo through startConnect, which may fetch a session id first, to doStartConnect.
 * Its socket callbacks then lead to retry, failure, takeover or success handling on the UI thread.
 * Event-bus subscriptions and a connection-status observer, registered in initSubscription and
 * removed in onDestroyView, keep item states in step with connections made elsewhere. A toggle for
 * training without the device is stored locally at once and sent to the server afterwards.
 */
package com.sysato.taurus.ui.ble.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.DeviceDeleteEvent;
import com.sysato.taurus.ui.ble.BleSetupContentActivity;
import com.sysato.taurus.ui.ble.BleUpateDeviceNameActivity;
import com.sysato.taurus.ui.ble.DeviceFamliyListActivity;
import com.sysato.taurus.ui.ble.DeviceInfoActivity;
import com.sysato.taurus.ui.ble.DeviceListActivity;
import com.sysato.taurus.ui.ble.DeviceManageActivity;
import com.sysato.taurus.ui.ble.FreeSportTipsDialog;
import com.sysato.taurus.ui.ble.SlimNetworkInfoActivity;
import com.sysato.taurus.ui.ble.VirgoDeviceUpdateActivity;
import com.sysato.taurus.ui.ble.VirgoUpdateTipsActivity;
import com.sysato.taurus.ui.personal.FreeSportSettingActivity;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.dialog.ConfirmDialog;
import com.sysato.taurus_base.base.BaseLazyFragment;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.utils.ResourcesUtil;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.datasource.entity.UserMember;
import com.sysato.taurus_common.datasource.entity.WifiConnect;
import com.sysato.taurus.socket.ConnectStatus;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ApiCallback;
import unnamed.AppManager;
import unnamed.BodyFatScaleHelper;
import unnamed.BuriedPointTracker;
import unnamed.CollectionUtils;
import unnamed.CommonDialog;
import unnamed.ConnectInfoProvider;
import unnamed.ConnectStatusHolder;
import unnamed.SocketConnectStatusListener;
import unnamed.ConnectStatusObserver;
import io.reactivex.functions.Consumer;
import unnamed.DataSender;
import unnamed.DeviceConnectHelper;
import unnamed.DeviceListItemViewModel;
import unnamed.DeviceListRefreshEvent;
import unnamed.DeviceListViewModel;
import unnamed.DialogManager;
import io.reactivex.disposables.Disposable;
import unnamed.DisposableHolder;
import unnamed.EventBus;
import unnamed.FindDeviceTracker;
import unnamed.SysatoLog;
import unnamed.JsonParserHolder;
import unnamed.MemberBuyHelper;
import unnamed.MqttSocketClientManager;
import unnamed.ObjectUtils;
import unnamed.ResetUiEvent;
import unnamed.RouterFacade;
import unnamed.SocketResponseListener;
import unnamed.StringUtils2;
import unnamed.ThreadUtils3;
import unnamed.TrainingDetailBinding;
import unnamed.UserConfigProvider;
import unnamed.UserManager;
import unnamed.UserSettingsStore;
import unnamed.WifiUtils;

/**
 * Host activity is cast to DeviceListActivity when the add-device entry is clicked, so this
 * fragment must be attached to that activity.
 */
public class DeviceMultiListFragmentV2 extends
        BaseLazyFragment<TrainingDetailBinding, DeviceListViewModel> implements DeviceConnectHelper.OpenCallback {

    /**
     * Full device list from the arguments or the latest reload; the collapsed view shows only part
     * of it, and expanding rebuilds the rows from here.
     */
    private List<DeviceListInfo> mDeviceListInfos;
    /**
     * Lets the first lazy resume skip the reload, because initData has just filled the list from
     * the arguments.
     */
    private boolean mIsFirstInit = true;
    /**
     * True while the full history is expanded; addDeviceData resets it to false whenever it shows
     * the footer, so a rebuilt list always starts collapsed.
     */
    private boolean mIsShowMore = false;
    private Disposable mDeleteDevice;
    private Disposable mDeviceInfoUpdate;
    private Disposable mResetUi;
    /**
     * Reacts to global socket status changes. A no-connect status resets items only while no retry
     * sequence is running, so failed attempts that will be retried leave the connecting item in
     * place.
     */
    private final ConnectStatusObserver mConnectObserver = new ConnectStatusObserver(new SocketConnectStatusListener() {
        @Override
        public void onChange(ConnectStatus status) {
            // Status changes can arrive after the fragment has left its activity; the view model
            // is left alone then.
            if (ObjectUtils.isNull(getActivity())) {
                return;
            }
            if (status == ConnectStatus.CONNECTING) {
                viewModel.refreshConnectingDevice(DeviceConnectHelper.getInstance().getConnectingDevice());
            } else if (status == ConnectStatus.NO_CONNECT && !MqttSocketClientManager.getInstance().isRetryConnect()) {
                viewModel.resetAllNoConnect();
            } else if (status == ConnectStatus.CONNECTED) {
                // When the helper asks for the screen to close once connected, the flow finishes
                // the host activity instead of marking the connected item.
                if (DeviceConnectHelper.getInstance().isNeedConnectedSuccFinish()) {
                    handleFinishActivity();
                    return;
                }
                viewModel.setConnectedDevice(DeviceConnectHelper.getInstance().getConnectedDevice());
            }
        }
    });

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_multi_devicev2;
    }

    @Override
    public int initVariableId() {
        // Id of the binding variable that the base class binds the view model to.
        return 81;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            PersonalInfo personalInfo = UserManager.getInstance().getPersonalInfo();
            mIsFirstInit = true;
            binding.recyclerView.setNestedScrollingEnabled(false);
            mDeviceListInfos = bundle.getParcelableArrayList("KeyExtras");
            UserMember userMember = personalInfo.userMember;
            // Limited sub-members get no left entry, whose click posts a list refresh event.
            if (userMember != null && userMember.isLimitSubMember()) {
                binding.leftText.setVisibility(View.GONE);
            } else {
                binding.leftText.setVisibility(View.VISIBLE);
            }
            if (!CollectionUtils.isEmpty(mDeviceListInfos)) {
                addDeviceData(mDeviceListInfos);
            } else {
                // With an empty list, limited sub-members see the count text and other users see
                // the right-side layout.
                if (userMember != null && userMember.isLimitSubMember()) {
                    binding.countText.setVisibility(View.VISIBLE);
                    binding.rightLayout.setVisibility(View.GONE);
                } else {
                    binding.countText.setVisibility(View.GONE);
                    binding.rightLayout.setVisibility(View.VISIBLE);
                }
            }
            initSubscription();
        }

        RouterFacade.get("body_fat_scale_unbind_success", String.class)
                .observe(getViewLifecycleOwner(), sn -> {
                    SysatoLog.debug3("BodyFatScale", "body_fat_scale_unbind_success:" + sn);
                    // Removes the unbound scale's serial from both item lists and redraws only the
                    // adapter whose list reported a change.
                    if (BodyFatScaleHelper.INSTANCE.clearBodyFatScale(viewModel.routeDeviceItems, sn)) {
                        viewModel.routeDeviceItemAdapter.notifyDataSetChanged();
                    }
                    if (BodyFatScaleHelper.INSTANCE.clearBodyFatScale(viewModel.deviceItems, sn)) {
                        viewModel.deviceItemAdapter.notifyDataSetChanged();
                    }
                });

        // 自由训练显示
        initFreeSportUI();
    }

    /**
     * Rebuilds the collapsed rows from a new device list and sets the header, footer and list
     * visibility. An empty or null list only raises routeNoneListFragmentData, whose observer
     * swaps in the empty-list fragment. The footer shows when there are more devices than rows:
     * five devices with one family device and none connected give two rows, and 5 > 2 shows it.
     */
    public void addDeviceData(List<DeviceListInfo> infos) {
        binding.footerLayout.setVisibility(View.GONE);
        binding.countText.setVisibility(View.GONE);
        // Rows are cleared before the null check, so the list is emptied even when the no-device
        // fragment is about to replace this one.
        viewModel.routeDeviceItems.clear();
        if (!CollectionUtils.isEmpty(infos)) {
            UserMember userMember = UserManager.getInstance().getPersonalInfo().userMember;
            boolean isMainAccount = false;
            boolean whiteSubMember = false;
            if (userMember != null) {
                isMainAccount = userMember.isMainAccount;
                whiteSubMember = userMember.whiteSubMember;
            }

            mDeviceListInfos = infos;
            boolean hasFamily = initDeviceList();
            // A main account that is not a white-listed sub-member sees the right-side layout only
            // when no family device exists; the list hides when there are no rows.
            if (isMainAccount && !whiteSubMember) {
                if (viewModel.routeDeviceItems.size() > 0) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.rightLayout.setVisibility(hasFamily ? View.GONE
                            : View.VISIBLE);
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.rightLayout.setVisibility(View.GONE);
                }
            } else {
                binding.rightLayout.setVisibility(View.GONE);
                // Other users never get the right-side layout; the count text shows only for a
                // non-white-listed member without a family device.
                if (whiteSubMember) {
                    binding.countText.setVisibility(View.GONE);
                } else {
                    binding.countText.setVisibility(
                            hasFamily ? View.GONE : View.VISIBLE);
                }
                binding.recyclerView
                        .setVisibility(viewModel.routeDeviceItems.size() > 0 ? View.VISIBLE : View.GONE);
            }
            if (mDeviceListInfos.size() > viewModel.routeDeviceItems.size()) {
                mIsShowMore = false;
                binding.footerLayout.setVisibility(View.VISIBLE);

                /*
                 * 显示历史设备查看入口
                 */
                BuriedPointTracker.buriedPoint("device_manage", "display", map -> {
                    map.put("element_name", "unfold_history_device");
                    return null;
                });

                // mIsShowMore was just set to false, so this picks the collapsed label and an
                // unrotated arrow.
                binding.unitText.setText(mIsShowMore ? R.string.put_away : 2132018971);
                binding.divider.setRotation(mIsShowMore ? 180 : 0);
            }
        } else {
            viewModel.routeNoneListFragmentData.setValue(true);
        }
    }

    @Override
    public void initViewObservable() {
        // Any value posted here swaps in the empty-list fragment; the boolean itself is not read.
        viewModel.getRouteNoneListFragmentData().observe(this, isNoneListFragment -> {
            setFragment(new DeviceNoneListFragment());
        });

        // Connect requests from the item view models arrive here; the flag tells an automatic
        // connect from a takeover click.
        viewModel.getConnectStartData().observe(this, isAutoConnect -> {
            handleConnectVirgo(isAutoConnect);
        });

        binding.timeText.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                startActivity(DeviceFamliyListActivity.class);
            }
        });

        binding.nameText.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                DeviceListActivity mActivity = (DeviceListActivity) getActivity();
                // The permission check gets the host activity in both of its arguments; only when
                // it passes is retry mode cleared and device setup opened for a result.
                if (DeviceConnectHelper.getInstance("device_list").checkPermission(mActivity, mActivity)) {
                    MqttSocketClientManager.getInstance().setRetryConnect(false);
                    startActivityForResult(new Intent(mActivity, BleSetupContentActivity.class),
                            1003);
                }
            }
        });

        binding.leftText.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                EventBus.getDefault().post(new DeviceListRefreshEvent());
            }
        });

        binding.footerLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // The rows are always cleared first, then rebuilt either collapsed through
                // initDeviceList or as the full sorted list.
                viewModel.routeDeviceItems.clear();
                if (mIsShowMore) {
                    /*
                     * 收起历史设备查看入口
                     */
                    BuriedPointTracker.buriedPoint("device_manage", "click", map -> {
                        map.put("element_name", "fold_history_device");
                        return null;
                    });

                    binding.unitText.setText(2132018971);
                    binding.divider.setRotation(0);
                    initDeviceList();
                } else {
                    /*
                     * 展开历史设备查看入口
                     */
                    BuriedPointTracker.buriedPoint("device_manage", "click", map -> {
                        map.put("element_name", "unfold_history_device");
                        return null;
                    });
                    // Holds the family item, not a connected one; it decides where connected
                    // devices go. For the list [F family, A connected, C connected], F goes to
                    // index 0, A to index 1 and then C to index 1, which gives F, C, A. Devices
                    // that are not connected are appended in their original order.
                    DeviceListItemViewModel connectedItem = null;
                    for (DeviceListInfo deviceListInfo : mDeviceListInfos) {
                        viewModel.updateDeviceLocalStaus(deviceListInfo);
                        DeviceListItemViewModel itemViewModel = new DeviceListItemViewModel(viewModel,
                                deviceListInfo);
                        if (deviceListInfo.family) {
                            viewModel.routeDeviceItems.add(0, itemViewModel);
                            connectedItem = itemViewModel;
                        } else {
                            if (deviceListInfo.localStatus == ConnectStatus.CONNECTED) {
                                if (connectedItem == null) {
                                    viewModel.routeDeviceItems.add(0, itemViewModel);
                                } else {
                                    viewModel.routeDeviceItems.add(1, itemViewModel);
                                }
                            } else {
                                viewModel.routeDeviceItems.add(itemViewModel);
                            }
                        }
                    }

                    binding.unitText.setText(R.string.put_away);
                    binding.divider.setRotation(180);
                }
                // Flipped after both branches so the next click takes the other branch.
                mIsShowMore = !mIsShowMore;
            }
        });

        binding.noteText.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                handleFreeSport();
            }
        });

        binding.titleText.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                MemberBuyHelper.Companion.memberBuy(getContext(), "device_list", "device_list");
            }
        });

        binding.infoLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                startActivity(FreeSportSettingActivity.class);
            }
        });
    }

    @Override
    public void onOpen() {
        handleConnectVirgo(true);
    }

    /**
     * Logs a tracking event and, for an automatic connect, starts the socket flow in retry mode. A
     * non-automatic request, or one whose connecting device belongs to the signed-in user, is
     * logged as a connect click. An automatic request for another user's device is logged as a
     * takeover. Only automatic requests that pass the Wi-Fi permission check go on to connect.
     */
    private void handleConnectVirgo(boolean isAutoConnect) {
        String userName = LoginManager.getInstance().getUserName();
        if (!isAutoConnect || userName.equalsIgnoreCase(viewModel.connectingDevice.username)) {
            /*
             * 设备连接，点击连接设备按钮
             */
            BuriedPointTracker.buriedPoint("device_list", "click", map -> {
                map.put("element_name", "connect_device");
                map.put("target_device_id", viewModel.connectingDevice == null ? "" : viewModel.connectingDevice.deviceId);
                map.put("target_device_sn", viewModel.connectingDevice == null ? "" : viewModel.connectingDevice.deviceSN);
                return null;
            });
        } else {
            /*
             * 顶号后，点击顶号，接管设备
             */
            BuriedPointTracker.buriedPoint("device_list", "click", map -> {
                map.put("element_name", "takeover_device");
                map.put("target_device_id", viewModel.connectingDevice == null ? "" : viewModel.connectingDevice.deviceId);
                map.put("target_device_sn", viewModel.connectingDevice == null ? "" : viewModel.connectingDevice.deviceSN);
                return null;
            });
        }
        if (isAutoConnect
                && DeviceConnectHelper.getInstance("device_list").checkWifiPermission(getActivity(), this)) {
            // Retry mode on means handleWifiConnectError may call startConnect again and the
            // status observer ignores no-connect states meanwhile.
            MqttSocketClientManager.getInstance().setRetryConnect(true);
            startConnect(false);

            FindDeviceTracker.connectV2Start("device_list");
            FindDeviceTracker.trackConnectStart();
        }
    }

    /**
     * Does nothing when no device is selected. A device with a serial needs a fresh session id
     * from the repository before the socket request, and one without a serial connects with
     * whatever session id it already holds. An empty session id marks that device disconnected,
     * drops retry mode and shows the disconnected dialog.
     */
    public void startConnect(boolean isReConnect) {
        if (viewModel.connectingDevice != null) {
            if (!StringUtils2.isEmpty(viewModel.connectingDevice.deviceSN)) {
                String sn = viewModel.connectingDevice.deviceSN;
                CommonRepository.INSTANCE.getDeviceSid(sn, new ApiCallback<String>(viewModel) {
                    @Override
                    public void onSuccess(String sessionId) {
                        if (StringUtils2.isEmpty(sessionId)) {
                            viewModel.refreshDeviceDisconnected(viewModel.connectingDevice.deviceSN);
                            resetConnectFail();
                            showDisconnectedDialog();
                            return;
                        }
                        // The fetched id is stored on the connecting device so doStartConnect
                        // sends it.
                        viewModel.connectingDevice.sessionId = sessionId;
                        doStartConnect(isReConnect);
                    }

                    @Override
                    public boolean isShowDialog() {
                        return false;
                    }
                });
            } else {
                doStartConnect(isReConnect);
            }
        }
    }

    private void doStartConnect(boolean isReConnect) {
        // Sends a "request_connect" message in direct-connect mode; its payload is the JSON of the
        // connect info for a fresh connect or a reconnect. The result comes back through the
        // listener below.
        DataSender.startSendConnect(viewModel.connectingDevice.deviceId, viewModel.connectingDevice.deviceIp,
                viewModel.connectingDevice.sessionId, viewModel.connectingDevice.deviceSN,
                "request_connect",
                JsonParserHolder.getParser().toJson(ConnectInfoProvider.getConnectInfo(isReConnect)),
                "direct_connect", new SocketResponseListener() {
                    @Override
                    public void onError(final String msg, final String code) {
                        handleWifiConnectError(isReConnect, msg, code);
                    }

                    @Override
                    public void onSucc(final BaseRes res) {
                        handleWifiConnectSucc(res);
                    }
                });
    }

    /**
     * Runs on the UI thread because it reads the view model and shows dialogs. Each error adds one
     * to the device's retry count first, so needRetry sees the current count. An
     * "already_connected" code goes to the takeover dialog at once. Other errors retry with the
     * same reconnect flag until needRetry says stop, and then show the failure dialog and log a
     * connect failure.
     */
    private void handleWifiConnectError(final boolean isReConnect, final String msg, final String code) {
        ThreadUtils3.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ObjectUtils.isNull(getActivity())) {
                    return;
                }
                SysatoLog.info("DeviceMultiListFragment connect virgo error " + code);
                if (viewModel.connectingDevice != null) {
                    MqttSocketClientManager.getInstance().addRetryTime(viewModel.connectingDevice.deviceId); // 增送重试次数
                    if ("already_connected".equals(code)) {
                        resetConnectFail();
                        preemptEquipmentDialog(); // 被抢占
                    } else {
                        final String deviceId = viewModel.connectingDevice.deviceId;
                        final String deviceSN = viewModel.connectingDevice.deviceSN;
                        if (MqttSocketClientManager.getInstance().needRetry(deviceId, deviceSN)) {
                            startConnect(isReConnect);
                        } else {
                            resetConnectFail();
                            connectFailedDialog(msg);

                            FindDeviceTracker.connectV2Fail(msg, code, "connect");
                            FindDeviceTracker.trackConnectEnd(false, msg);
                        }
                    }
                }
            }
        });
    }

    /**
     * Any reply, good or bad, ends retry mode and makes the item clickable again. A good reply
     * marks the item and the helper as connected and stores a fresh DeviceListInfo copy as the
     * connected device. The copy takes the id, IP, Wi-Fi, name, serial and model only, and
     * training without the device is switched off. A bad reply closes the socket, resets all items
     * through ResetUiEvent and shows the failure dialog.
     */
    private void handleWifiConnectSucc(final BaseRes res) {
        ThreadUtils3.runOnUiThread(() -> {
            if (ObjectUtils.isNull(getActivity())) {
                return;
            }
            MqttSocketClientManager.getInstance().setRetryConnect(false);
            if (viewModel.connectingDevice != null) {
                viewModel.connectingDevice.clickable = true;
                if (res.isSucc()) {
                    SysatoLog.info("DeviceMultiListFragment connect virgo success");
                    viewModel.connectingDevice.localStatus = ConnectStatus.CONNECTED;
                    DeviceConnectHelper.getInstance().setConnected(true);
                    DeviceListInfo deviceListInfo = new DeviceListInfo();
                    deviceListInfo.deviceId = viewModel.connectingDevice.deviceId;
                    deviceListInfo.deviceIp = viewModel.connectingDevice.deviceIp;
                    deviceListInfo.deviceWifi = viewModel.connectingDevice.deviceWifi;
                    deviceListInfo.deviceName = viewModel.connectingDevice.deviceName;
                    deviceListInfo.deviceSN = viewModel.connectingDevice.deviceSN;
                    deviceListInfo.model = viewModel.connectingDevice.model;
                    DeviceConnectHelper.getInstance().setConnectedDevice(deviceListInfo);

                    FindDeviceTracker.connectV2Succ();
                    FindDeviceTracker.trackConnectEnd(true, null);
                    UserSettingsStore.getInstance().setEnableFreeSportModel(false);
                    updateMobileSportBtn();
                } else {
                    SysatoLog.info("DeviceMultiListFragment connect virgo failed");
                    MqttSocketClientManager.getInstance().getClient().disconnect();
                    EventBus.getDefault().post(new ResetUiEvent());
                    connectFailedDialog("魔镜返回失败的数据");

                    FindDeviceTracker.connectV2Fail(res.errorMsg, res.errorCode, "business");
                    FindDeviceTracker.trackConnectEnd(false, res.errorMsg);
                }
            }
        });
    }

    /**
     * Clears the helper's connected device before the attachment checks, so it is cleared even if
     * no dialog can be shown. A message containing "NOTFOUND" swaps in the reset tips without a
     * title and marks the connecting device disconnected. Confirm starts a fresh connect in retry
     * mode, but only when Wi-Fi is on.
     */
    private void connectFailedDialog(String msg) {
        DeviceConnectHelper.getInstance().setConnectedDevice(null);
        if (ObjectUtils.isNull(getActivity())) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        // Closes any dialog still showing before this one opens.
        dismissDialog();
        String title = getString(2132017907);
        String nextMsg = getString(2132017908);
        if (!StringUtils2.isEmpty(msg) && msg.contains("NOTFOUND")) {
            nextMsg = getString(R.string.virgo_reset_tips);
            title = null;
            if (viewModel.connectingDevice != null) {
                viewModel.connectingDevice.setDisconnected();
            }
        }
        final String leftText = getString(2132019480);
        final String rightText = getString(2132017612);
        final String tipsText = getString(R.string.ensure);

        DialogManager.getInstance().showDialog(getContext(),
                title,
                nextMsg,
                leftText,
                rightText, tipsText, new ConfirmDialog.ClickCallBack() {
                    @Override
                    public void onConfirm() {
                        if (isWifiOpen()) {
                            FindDeviceTracker.connectV2Start("device_list");
                            MqttSocketClientManager.getInstance().setRetryConnect(true);

                            FindDeviceTracker.trackConnectStart();
                            startConnect(false);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSingleConfirm() {
                    }
                }, 3, false, false, false);
    }

    /**
     * Shown when the device reports it already has a connection. Confirm reconnects with
     * isReConnect true, which changes the connect info sent, if Wi-Fi is on. The takeover
     * confirmation is tracked even when Wi-Fi is off and no connect starts.
     */
    private void preemptEquipmentDialog() {
        DeviceConnectHelper.getInstance().setConnectedDevice(null);
        if (ObjectUtils.isNull(getActivity())) {
            return;
        }
        dismissDialog();
        DialogManager.getInstance().showDialog(getContext(), null,
                getString(2132018478),
                getString(2132017886),
                getString(com.tencent.qcloud.tuicore.R.string.cancel),
                getString(R.string.ensure),
                new ConfirmDialog.ClickCallBack() {
                    @Override
                    public void onConfirm() {
                        if (isWifiOpen()) {
                            MqttSocketClientManager.getInstance().setRetryConnect(true);
                            startConnect(true);
                        }

                        /*
                         * 点击设备：点击确认接管设备
                         */
                        BuriedPointTracker.buriedPoint("device_list", "click", map -> {
                            map.put("element_name", "confirm_takeover_device");
                            map.put("target_device_id",
                                    viewModel.connectingDevice == null ? "" : viewModel.connectingDevice.deviceId);
                            map.put("target_device_sn",
                                    viewModel.connectingDevice == null ? "" : viewModel.connectingDevice.deviceSN);
                            return null;
                        });
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSingleConfirm() {
                    }
                }, Gravity.CENTER, false, false, false);
    }

    /**
     * Single-button notice after the session id lookup returned nothing; its callbacks do nothing.
     */
    private void showDisconnectedDialog() {
        if (ObjectUtils.isNull(getActivity())) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        final String tipsText = getString(2132017906);
        final String singleText = getString(R.string.common_guide_know);
        DialogManager.getInstance().showDialog(getActivity(), null, tipsText, null, null,
                singleText, new ConfirmDialog.ClickCallBack() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onSingleConfirm() {
                    }
                }, 3, true, false, false);
    }

    /**
     * Ends retry mode before disconnecting, so the status observer's no-connect branch can reset
     * items. The posted ResetUiEvent also reaches this fragment's own subscription, which resets
     * every item to not connected.
     */
    private void resetConnectFail() {
        MqttSocketClientManager.getInstance().setRetryConnect(false);
        MqttSocketClientManager.getInstance().getClient().disconnect();
        EventBus.getDefault().post(new ResetUiEvent());
    }

    /**
     * When Wi-Fi is off, shows a prompt whose button opens Wi-Fi settings for a result and returns
     * false, so callers skip connecting.
     */
    private boolean isWifiOpen() {
        if (!WifiUtils.isOpenWifi()) {
            new CommonDialog.CommonDialogBuilder(getActivity()).setTitle(R.string.wifi_open_tips)
                    .setContentImg(R.mipmap.dialog_bluetooth).setPositiveButton(2132018521,
                            dialog -> WifiUtils.openWifi(getActivity(), 1006))
                    .show();
            return false;
        }
        return true;
    }

    /**
     * Appends the collapsed rows from mDeviceListInfos and returns whether a family device exists.
     * The rows are at most two: the first family device and then one more. That second row is the
     * first non-family device with a connected local status, but only while the helper reports a
     * connection. Failing that, it is the first device whose serial differs from the family one,
     * compared without case. With no family device, only the first device is shown.
     */
    private boolean initDeviceList() {
        DeviceListInfo connectedInfo = null;
        DeviceListInfo familyInfo = null;

        boolean hasFamily = false;

        for (DeviceListInfo deviceListInfo : mDeviceListInfos) {
            // Local status is refreshed before each device is checked or wrapped, so rows and the
            // connected test use current state.
            viewModel.updateDeviceLocalStaus(deviceListInfo);
            if (deviceListInfo.family) {
                familyInfo = deviceListInfo;
                DeviceListItemViewModel familyItemViewModel = new DeviceListItemViewModel(viewModel,
                        deviceListInfo);
                viewModel.routeDeviceItems.add(familyItemViewModel);
                hasFamily = true;
                break;
            }
        }

        // The connected search runs only while the helper reports a connection, so a stale local
        // status alone cannot pick a device.
        if (DeviceConnectHelper.getInstance().isConnected()) {
            for (DeviceListInfo deviceListInfo : mDeviceListInfos) {
                viewModel.updateDeviceLocalStaus(deviceListInfo);
                if (deviceListInfo.family || deviceListInfo.localStatus != ConnectStatus.CONNECTED) {
                    continue;
                }
                connectedInfo = deviceListInfo;
                break;
            }
        }

        if (connectedInfo != null) {
            viewModel.routeDeviceItems.add(new DeviceListItemViewModel(viewModel, connectedInfo));
        } else if (familyInfo != null) {
            // 家庭设备之外再显示一台设备
            for (DeviceListInfo deviceListInfo : mDeviceListInfos) {
                if (!familyInfo.deviceSN.equalsIgnoreCase(deviceListInfo.deviceSN)) {
                    viewModel.updateDeviceLocalStaus(deviceListInfo);
                    viewModel.routeDeviceItems.add(new DeviceListItemViewModel(viewModel, deviceListInfo));
                    break;
                }
            }
        } else {
            if (mDeviceListInfos.size() > 0) {
                viewModel.updateDeviceLocalStaus(mDeviceListInfos.get(0));
                viewModel.routeDeviceItems.add(new DeviceListItemViewModel(viewModel, mDeviceListInfos.get(0)));
            }
        }

        return hasFamily;
    }

    /**
     * Shown only when the user config allows training without the device. The middle part of the
     * three-part tip is bold and colored: with a first part of 5 chars and a second of 3, the
     * spans cover 5 to 8. The tracking toggle_state is "0" when the mode is on and "1" when off.
     * Mini users get the member-purchase entry in place of the mode toggle.
     */
    private void initFreeSportUI() {
        if (UserConfigProvider.UserSwitchConfigStore.getUserConfig().getSystemWorkoutWithoutSlim()) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String tip1 = getString(2132018956);
            String tip2 = getString(2132018957);
            String tip3 = getString(2132018958);
            builder.append(tip1);
            builder.append(tip2);
            builder.append(tip3);

            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(
                    ResourcesUtil.getColor(2131099753));
            // SPAN_EXCLUSIVE_INCLUSIVE keeps text typed at the span's start outside it and text
            // typed at its end inside it.
            builder.setSpan(boldSpan, tip1.length(), tip1.length() + tip2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(foregroundSpan, tip1.length(), tip1.length() + tip2.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            binding.priceText.setText(builder);
            updateMobileSportBtn();

            BuriedPointTracker.buriedPoint("device_manage", "display", map -> {
                map.put("element_name", "choose_mobile_training");
                map.put("toggle_state", UserSettingsStore.getInstance().getEnableFreeSportModel() ? "0" : "1");
                return null;
            });

            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.headerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.subtitleText.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.GONE);
        }

        if (UserManager.getInstance().getPersonalInfo().isMini()) {
            binding.noteText.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.noteText.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
        }
    }

    /**
     * Inverts the stored mode, drops any live device connection, and saves the new value locally
     * before the server call. The server call in updateFreeSport undoes the value on error. The
     * tips dialog and closing the screen follow only when the mode is turned on.
     */
    private void handleFreeSport() {
        boolean toggle = !UserSettingsStore.getInstance().getEnableFreeSportModel();
        boolean isConnected = DeviceConnectHelper.getInstance().isConnected();

        /*
         * 选择移动训练
         */
        BuriedPointTracker.buriedPoint("device_manage", "click", map -> {
            map.put("element_name", "choose_mobile_training");
            map.put("toggle_state", toggle ? "0" : "1");
            map.put("connect_state", isConnected ? "connected" : "disconnected");
            return null;
        });

        if (isConnected) {
            DataSender.disconnect();
        }

        UserSettingsStore.getInstance().setEnableFreeSportModel(toggle);
        updateMobileSportBtn();
        updateFreeSport(toggle);

        showFreeSportTipsDialog(toggle);
    }

    /**
     * Mini users always see the member-exclusive label. Other users get a label, text color and
     * background that follow the stored mode.
     */
    private void updateMobileSportBtn() {
        if (UserManager.getInstance().getPersonalInfo().isMini()) {
            binding.noteText.setText(R.string.member_exclusive);
        } else {
            boolean toggle = UserSettingsStore.getInstance().getEnableFreeSportModel();
            binding.noteText.setTextColor(toggle ? ResourcesUtil.getColor(2131099751) :
                    ResourcesUtil.getColor(2131099749));
            binding.noteText.setText(toggle ? 2132017727 : 2132017780);
            binding.noteText.setBackgroundResource(toggle ? R.drawable.common_btn_second_r8_un_touch : R.drawable.bg_btn_course_detail);
        }
    }

    /**
     * Sends a single field update, workoutWithoutSlim set to toggle, as a one-entry list of maps.
     */
    private void updateFreeSport(boolean toggle) {
        ArrayList<HashMap<?, ?>> params = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("field", "workoutWithoutSlim");
        map.put("value", toggle);
        params.add(map);

        CommonRepository.INSTANCE.updateTrainInfo(params, new ApiCallback<Void>() {

            @Override
            public void onError(String msg, String code) {
                super.onError(msg, code);
                // Undoes the local change made in handleFreeSport and redraws the button to match.
                UserSettingsStore.getInstance().setEnableFreeSportModel(!toggle);
                updateMobileSportBtn();
            }

            @Override
            public void onSuccess(Void unused) {
                UserSettingsStore.getInstance().setEnableFreeSportModel(toggle);
            }
        });
    }

    /**
     * Reads a per-account MMKV flag that is true when absent, so an account with no stored value
     * sees the tips dialog. Either path ends by closing the screen, after the dialog is dismissed
     * or at once. Turning the mode off does neither.
     */
    private void showFreeSportTipsDialog(boolean toggle) {
        String id = UserManager.getInstance().getPersonalInfo().accountId;
        boolean isShowFreeSportDialog = MMKV.defaultMMKV().decodeBool(
                "IS_SHOW_FREE_SPORT_DIALOG_" + id, true);
        if (toggle) {
            if (isShowFreeSportDialog) {
                Dialog dialog = new FreeSportTipsDialog(getActivity(), new FreeSportTipsDialog.DismissListener() {
                    @Override
                    public void onDismiss() {
                        handleFinishActivity();
                    }
                });
                dialog.create();
                dialog.show();
            } else {
                handleFinishActivity();
            }
        }
    }

    /**
     * Closes the device-related activities kept by the app manager, then returns RESULT_OK with an
     * empty WifiConnect under "KeyExtras" and finishes the host. It needs the fragment to still be
     * attached.
     */
    private void handleFinishActivity() {
        AppManager.getAppManager().finishActivity(VirgoDeviceUpdateActivity.class);
        AppManager.getAppManager().finishActivity(VirgoUpdateTipsActivity.class);
        AppManager.getAppManager().finishActivity(BleUpateDeviceNameActivity.class);
        AppManager.getAppManager().finishActivity(SlimNetworkInfoActivity.class);
        AppManager.getAppManager().finishActivity(DeviceInfoActivity.class);
        AppManager.getAppManager().finishActivity(DeviceManageActivity.class);
        Intent intent = new Intent();
        intent.putExtra("KeyExtras", new WifiConnect());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Reloads saved devices on later resumes. The result is ignored while a connection is in
     * progress, so the connecting row is not replaced, and also when the list comes back empty or
     * the fragment has detached. Both item lists are cleared before addDeviceData rebuilds them.
     */
    private void refreshDeviceList() {
        CommonRepository.INSTANCE.getSavedDeviceListInfo(new ApiCallback<List<DeviceListInfo>>() {
            @Override
            public void onSuccess(List<DeviceListInfo> deviceListInfos) {
                if (ObjectUtils.isNotNull(getActivity())) {
                    if (ConnectStatusHolder.getInstance().getStatus() == ConnectStatus.CONNECTING) {
                        return;
                    }
                    if (!CollectionUtils.isEmpty(deviceListInfos)) {
                        viewModel.deviceItems.clear();
                        viewModel.routeDeviceItems.clear();
                        addDeviceData(deviceListInfos);
                    }
                }
            }

            @Override
            public boolean isShowToast() {
                return false;
            }
        });
    }

    /**
     * Registers three event-bus streams, all delivered on the main thread, and the
     * connection-status observer. Each one is undone in disposeAllSubscribe, called from
     * onDestroyView. This runs only from initData and only when arguments exist.
     */
    private void initSubscription() {
        mDeleteDevice = EventBus.getDefault().toObservable(DeviceDeleteEvent.class).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Consumer<DeviceDeleteEvent>() {
            @Override
            public void accept(DeviceDeleteEvent deviceDeleteEvent) throws Exception {
                // After removing the item, the empty-list fragment replaces this one only when
                // both lists are empty and the user is a member who is not a limited sub-member. A
                // null member keeps this fragment.
                if (deviceDeleteEvent != null && deviceDeleteEvent.deviceListInfo != null) {

                    viewModel.removeItem(deviceDeleteEvent.deviceListInfo);
                    if (ObjectUtils.isNotNull(getActivity())) {
                        PersonalInfo personalInfo = UserManager.getInstance().getPersonalInfo();
                        if (viewModel.deviceItems.size() == 0 && viewModel.routeDeviceItems.size() == 0) {
                            UserMember userMember = personalInfo.userMember;
                            if (userMember != null && !userMember.isLimitSubMember()) {
                                setFragment(new DeviceNoneListFragment());
                            }
                        }
                    }
                }
            }
        });
        // A DeviceListInfo posted on the bus is a newly connected device: it closes the screen
        // when the helper asks for that, or else resets dialog state and marks the device
        // connected.
        mDeviceInfoUpdate = EventBus.getDefault().toObservable(DeviceListInfo.class).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Consumer<DeviceListInfo>() {
            @Override
            public void accept(DeviceListInfo deviceListInfo) throws Exception {
                if (ObjectUtils.isNotNull(getActivity())) {
                    if (DeviceConnectHelper.getInstance().isNeedConnectedSuccFinish()) {
                        handleFinishActivity();
                        return;
                    }
                    DialogManager.getInstance().resetDialog();
                    viewModel.setConnectedDevice(deviceListInfo);
                }
            }
        });
        mResetUi = EventBus.getDefault().toObservable(ResetUiEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResetUiEvent>() {
                    @Override
                    public void accept(ResetUiEvent resetUiEvent) throws Exception {
                        if (resetUiEvent != null) {
                            viewModel.resetAllNoConnect();
                        }
                    }
                });
        DisposableHolder.add(mDeleteDevice);
        DisposableHolder.add(mDeviceInfoUpdate);
        DisposableHolder.add(mResetUi);
        ConnectStatusHolder.getInstance().addObserver(mConnectObserver);
    }

    /**
     * Undoes initSubscription and must run before the view goes, or the observer and streams would
     * keep calling into a fragment with no view.
     */
    private void disposeAllSubscribe() {
        ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver);
        DisposableHolder.remove(mDeleteDevice);
        DisposableHolder.remove(mDeviceInfoUpdate);
        DisposableHolder.remove(mResetUi);
    }

    /**
     * Stores the list under "KeyExtras" for initData to read back. The cast requires the caller to
     * pass an ArrayList, since any other List type throws ClassCastException.
     */
    public static DeviceMultiListFragmentV2 getInstance(List<DeviceListInfo> deviceList) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("KeyExtras", (ArrayList<? extends Parcelable>) deviceList);
        DeviceMultiListFragmentV2 deviceListFragment = new DeviceMultiListFragmentV2();
        deviceListFragment.setArguments(bundle);
        return deviceListFragment;
    }

    @Override
    protected void onLazyResume() {
        super.onLazyResume();
        if (mIsFirstInit) {
            mIsFirstInit = false;
            return;
        }
        updateMobileSportBtn();
        refreshDeviceList();
    }

    /**
     * Replaces this fragment in the host's content container; commitAllowingStateLoss lets the
     * swap go through even after the host's state is saved.
     */
    private void setFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.content, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissDialog();
        disposeAllSubscribe();
        DeviceConnectHelper.getInstance().clearOpenCallBack();
        if (DeviceConnectHelper.getInstance().getConnectingDevice() != null
                || MqttSocketClientManager.getInstance().isRetryConnect()) {
            SysatoLog.info("DeviceMultiListFragment onDestroyView disconnect device");
            MqttSocketClientManager.getInstance().getClient().disconnect();
            DeviceConnectHelper.getInstance().setConnectedDevice(null);
        }
        MqttSocketClientManager.getInstance().setRetryConnect(false);
    }

}
