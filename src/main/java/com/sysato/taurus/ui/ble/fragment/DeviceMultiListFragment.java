/*
 * Shows the user's saved devices in two view-model lists, deciding from the user's membership
 * which list each device joins and which views are visible, and runs the connect flow for the
 * chosen device. Devices arrive through the arguments that getInstance builds and are laid out by
 * addDeviceData. They are reloaded from the repository on every resume after the first. A connect
 * runs handleConnectVirgo, then startConnect (which fetches a session id when the device has a
 * serial), then doStartConnect, whose socket callback ends in handleWifiConnectSucc or
 * handleWifiConnectError. Bus subscriptions and a connect-status observer, set up in
 * initSubscription and removed in onDestroyView, keep the rows in step with the connection;
 * onDestroyView also cuts off a connect still in progress.
 */
package com.sysato.taurus.ui.ble.fragment;

import unnamed.DeviceConnectHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.DeviceDeleteEvent;
import com.sysato.taurus.ui.ble.BleUpateDeviceNameActivity;
import com.sysato.taurus.ui.ble.DeviceFamliyListActivity;
import com.sysato.taurus.ui.ble.DeviceInfoActivity;
import com.sysato.taurus.ui.ble.DeviceManageActivity;
import com.sysato.taurus.ui.ble.SlimNetworkInfoActivity;
import com.sysato.taurus.ui.ble.VirgoDeviceUpdateActivity;
import com.sysato.taurus.ui.ble.VirgoUpdateTipsActivity;
import com.sysato.taurus.ui.personal.FreeSportSettingActivity;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.dialog.ConfirmDialog;
import com.sysato.taurus_base.base.BaseLazyFragment;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.datasource.entity.WifiConnect;
import unnamed.CommonDialog;
import com.sysato.taurus.socket.ConnectStatus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import unnamed.AppManager;
import unnamed.ActivityUtils;
import unnamed.ApiCallback;
import unnamed.AnalyticsTracker;
import unnamed.AppConfigManager;
import unnamed.BodyFatScaleHelper;
import unnamed.ConnectInfoProvider;
import unnamed.SocketConnectStatusListener;
import unnamed.ConnectStatusObserver;
import unnamed.ConnectStatusHolder;
import unnamed.FindDeviceTracker;
import unnamed.MqttSocketClientManager;
import unnamed.CollectionUtils;
import unnamed.DeviceConnectManager;
import unnamed.DeviceItemViewModel;
import unnamed.DeviceMultiListViewModel;
import unnamed.DialogManager;
import unnamed.DisposableHolder;
import unnamed.EmptyStateEvent;
import unnamed.EventBus;
import unnamed.FragmentDeviceMultiListBinding;
import unnamed.JsonParserHolder;
import unnamed.UserSettingsStore;
import com.sysato.utils.Logger;
import unnamed.ResetUiEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.SocketCallback;
import unnamed.DataSender;
import unnamed.StringUtils;
import unnamed.ThreadUtils;
import unnamed.UserInfoManager;
import unnamed.WifiUtils;

/**
 * Implementing DeviceConnectManager.OpenCallback lets the Wi-Fi permission check in
 * handleConnectVirgo call back into onOpen, which reruns the connect path with connecting
 * requested.
 */
public class DeviceMultiListFragment extends BaseLazyFragment<FragmentDeviceMultiListBinding, DeviceMultiListViewModel> implements DeviceConnectManager.OpenCallback {

    //是否首次加载fragment，过滤首次加载触发的onResume生命周期
    private boolean mIsFirstInit = true;
    /**
     * The three subscriptions stay null unless initData found arguments; disposeAllSubscribe
     * passes them to DisposableHolder.remove whether or not they were set.
     */
    private Disposable mDeleteDevice;

    private Disposable mDeviceInfoUpdate;
    private Disposable mResetUi;

    /**
     * Follows socket state through ConnectStatusHolder; it is added only in initSubscription and
     * removed in disposeAllSubscribe, so it is registered only for instances created with
     * arguments.
     */
    private ConnectStatusObserver mConnectObserver = new ConnectStatusObserver(new SocketConnectStatusListener() {
        @Override
        public void onChange(ConnectStatus status) {
            // Status changes can arrive after the fragment has left its activity; the view model
            // and the finish path are not touched then.
            if (ActivityUtils.isNull(getActivity())) {
                return;
            }

            // The retry flag matters here: handleConnectVirgo and the dialogs set it before
            // connecting, so a NO_CONNECT seen during a connect attempt does not reset every row.
            if (status == ConnectStatus.CONNECTING) {
                viewModel.refreshConnectingDevice(DeviceConnectHelper.getInstance().getConnectingDevice());
            } else if (status == ConnectStatus.NO_CONNECT && !MqttSocketClientManager.getInstance().isRetryConnect()) {
                //重连中的断开连接不处理
                viewModel.resetAllNoConnect();
            } else if (status == ConnectStatus.CONNECTED) {
                // When the helper asks for it, a finished connect closes the device screens and
                // ends the host activity with a result instead of updating the list.
                if (DeviceConnectHelper.getInstance().isNeedConnectedSuccFinish()) {
                    handleFinishActivity();
                } else {
                    viewModel.setConnectedDevice(DeviceConnectHelper.getInstance().getConnectedDevice());
                }
            }
        }
    });

    /**
     * 设置设备列表数据数据
     *
     * @param list
     */
    public void addDeviceData(List<DeviceListInfo> list) {
        // Rebuilds both lists from scratch; a null or empty input leaves them untouched and only
        // sets emptyData.
        if (!CollectionUtils.isEmpty(list)) {
            viewModel.familyList.clear();
            viewModel.deviceList.clear();
            boolean isMember = false;
            boolean isMainMember = false;
            boolean isWhiteSubMember = false;
            // With no userMember all three flags stay false, so the user takes the non-member path
            // and every device goes into familyList.
            PersonalInfo personalInfo = UserInfoManager.getInstance().getPersonalInfo();
            if (personalInfo.userMember != null) {
                isMember = !personalInfo.isNotMember();
                isMainMember = personalInfo.userMember.isMainAccount;
                isWhiteSubMember = personalInfo.userMember.whiteSubMember;
            }

            // Only a main account that is not a white-listed sub member splits devices: the first
            // device with family set goes to familyList and every later device, family or not,
            // goes to deviceList.
            if (isMainMember && !isWhiteSubMember) {
                //vip主账号
                boolean isFamilyFirst = false;
                for (DeviceListInfo device : list) {
                    viewModel.updateDeviceLocalStaus(device);
                    DeviceItemViewModel vm = new DeviceItemViewModel(viewModel, device);
                    // Example: for [a(family), b(family, connected), c], familyList gets a, and
                    // deviceList becomes [b, c] because connected b is inserted at index 0.
                    if (device.family && !isFamilyFirst) {
                        isFamilyFirst = true;
                        viewModel.familyList.add(vm);
                    } else {
                        if (device.localStatus == ConnectStatus.CONNECTED) {
                            viewModel.deviceList.add(0, vm);
                        } else {
                            viewModel.deviceList.add(vm);
                        }
                    }
                }

                // True is posted only on this branch; the sub-member non-white-list path and the
                // empty-argument paths post false.
                EventBus.getDefault().post(new EmptyStateEvent(true));
                // P and B are shown only when familyList holds an entry; R and A take their place
                // otherwise.
                if (viewModel.familyList.size() == 0) {
                    binding.P.setVisibility(View.GONE);
                    binding.R.setVisibility(View.VISIBLE);
                    binding.A.setVisibility(View.VISIBLE);
                    binding.B.setVisibility(View.GONE);
                } else {
                    binding.P.setVisibility(View.VISIBLE);
                    binding.B.setVisibility(View.VISIBLE);
                    binding.R.setVisibility(View.GONE);
                    binding.A.setVisibility(View.GONE);
                }

                // C and N follow deviceList the same way.
                if (viewModel.deviceList.size() == 0) {
                    binding.C.setVisibility(View.GONE);
                    binding.N.setVisibility(View.GONE);
                } else {
                    binding.C.setVisibility(View.VISIBLE);
                    binding.N.setVisibility(View.VISIBLE);
                }
            } else {
                //非会员或者会员子账号
                for (DeviceListInfo device : list) {
                    viewModel.updateDeviceLocalStaus(device);
                    DeviceItemViewModel vm = new DeviceItemViewModel(viewModel, device);
                    // Connected devices are inserted at the front, so with two connected devices
                    // the later one in the input ends up first.
                    if (device.localStatus == ConnectStatus.CONNECTED) {
                        viewModel.familyList.add(0, vm);
                    } else {
                        viewModel.familyList.add(vm);
                    }
                }

                // deviceList is never filled on this path, so P and C are hidden. B is shown here
                // but may be hidden again below.
                binding.B.setVisibility(View.VISIBLE);
                binding.P.setVisibility(View.GONE);
                binding.C.setVisibility(View.GONE);

                // isMember is also false when userMember was null, so those users land in the
                // non-member branch.
                if (isMember) {
                    if (isWhiteSubMember) {
                        //会员子账号，白名单
                        binding.R.setVisibility(View.GONE);
                        binding.A.setVisibility(View.GONE);
                        binding.O.setVisibility(View.GONE);
                        binding.S.setVisibility(View.GONE);
                        binding.N.setText(2131886162);
                    } else {
                        //会员子账号，非白名单
                        EventBus.getDefault().post(new EmptyStateEvent(false));
                        // For a non-white-listed sub member, an empty familyList swaps B and S for
                        // L.
                        if (viewModel.familyList.size() == 0) {
                            binding.B.setVisibility(View.GONE);
                            binding.S.setVisibility(View.GONE);
                            binding.L.setVisibility(View.VISIBLE);
                        } else {
                            binding.L.setVisibility(View.GONE);
                            binding.S.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    //非会员
                    binding.O.setVisibility(View.VISIBLE);
                    binding.O.setText(2131886162);
                }
            }
        } else {
            //设备列表为空
            viewModel.emptyData.setValue(true);
        }
    }

    /**
     * Undoes initSubscription by removing the connect observer and the three bus subscriptions
     * from DisposableHolder, so their handlers, which use binding and viewModel, are unhooked once
     * the view goes away.
     */
    private void disposeAllSubscribe() {
        ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver);
        DisposableHolder.remove(mDeleteDevice);
        DisposableHolder.remove(mDeviceInfoUpdate);
        DisposableHolder.remove(mResetUi);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 2131558700;
    }

    @Override
    public int initVariableId() {
        return 85;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initData() {
        // Without arguments nothing is laid out and initSubscription never runs, so this instance
        // gets no connect observer or bus subscriptions; getInstance always sets arguments.
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Reset on every view creation so that the next onLazyResume skips a repository reload
            // that would repeat the data just read from the arguments.
            mIsFirstInit = true;
            //解决嵌套recyclerview滑动卡顿问题
            binding.C.setNestedScrollingEnabled(false);
            binding.B.setNestedScrollingEnabled(false);

            // Same key that getInstance writes.
            ArrayList<DeviceListInfo> value = bundle.getParcelableArrayList("KeyExtras");
            if (!CollectionUtils.isEmpty(value)) {
                addDeviceData(value);
            } else {
                // An empty argument list skips addDeviceData, so emptyData is not set here; L is
                // shown directly instead.
                EventBus.getDefault().post(new EmptyStateEvent(false));
                binding.L.setVisibility(View.VISIBLE);
            }
            // Subscriptions start only after the first lists are built, so early status and bus
            // events act on populated lists.
            initSubscription();
        }

        // Bound to getViewLifecycleOwner rather than this, unlike the observers in
        // initViewObservable.
        EventBus.get("body_fat_scale_unbind_success", String.class)
                .observe(getViewLifecycleOwner(), deviceSn -> {
                    Logger.d("BodyFatScale", "body_fat_scale_unbind_success:" + deviceSn);
                    BodyFatScaleHelper helper = BodyFatScaleHelper.INSTANCE;
                    // Both lists are checked because the scale may sit in either one; each adapter
                    // is refreshed only when clearBodyFatScale reports a change for its list.
                    if (helper.clearBodyFatScale(viewModel.familyList, deviceSn)) {
                        viewModel.familyAdapter.notifyDataSetChanged();
                    }
                    if (helper.clearBodyFatScale(viewModel.deviceList, deviceSn)) {
                        viewModel.deviceAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void initViewObservable() {
        // On this signal the fragment replaces itself in the shared container with
        // DeviceNoneListFragment.
        viewModel.getRouteNoneListFragmentData().observe(this, v -> {
            EventBus.getDefault().post(new EmptyStateEvent(false));
            setFragment(new DeviceNoneListFragment());
        });

        // The emitted flag is passed on as needConnectVirgo.
        viewModel.getConnectStartData().observe(this, disconnect -> {
            handleConnectVirgo(disconnect);
        });

        binding.A.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                startActivity(DeviceFamliyListActivity.class);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Dialogs and subscriptions go first so later callbacks do not reach this view; the
        // helper's open callback is cleared as well.
        super.onDestroyView();
        dismissDialog();
        disposeAllSubscribe();
        DeviceConnectHelper.getInstance().clearOpenCallBack();

        // A connect still pending, or a retry in progress, is disconnected here and the connected
        // device is cleared to match.
        if (DeviceConnectHelper.getInstance().getConnectingDevice() != null
                || MqttSocketClientManager.getInstance().isRetryConnect()) {
            //如果在连接中，则页面销毁就断开连接
            Logger.i("DeviceMultiListFragment onDestroyView disconnect device");
            MqttSocketClientManager.getInstance().getClient().disconnect();
            DeviceConnectHelper.getInstance().setConnectedDevice(null);

            //在连接中，或者重连中就设置为非重连，这里要放在判断后面
        }
        // Must follow the check above, which reads this flag; clearing it first would skip the
        // disconnect when only a retry is pending.
        MqttSocketClientManager.getInstance().setRetryConnect(false);
    }

    @Override
    public void onLazyResume() {
        super.onLazyResume();
        // Skips the first resume after initData because the lists were just filled from the
        // arguments; every later resume reloads through refreshDeviceList.
        if (mIsFirstInit) {
            mIsFirstInit = false;
        } else {
            refreshDeviceList();
        }
    }

    @Override
    public void onOpen() {
        // The connect request is made again after the permission check, so another click event is
        // logged as well.
        handleConnectVirgo(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume so a change made in FreeSportSettingActivity shows when the
        // user comes back.
        initFreeSportTipView();
    }

    /**
     * 上报点击埋点，需要时连接魔镜
     *
     * @param needConnectVirgo 是否需要连接魔镜
     */
    private void handleConnectVirgo(boolean needConnectVirgo) {
        // A device whose username differs from the logged-in user, compared ignoring case, is
        // logged as a takeover click; anything else is logged as a plain connect.
        String userName = LoginManager.getInstance().getUserName();
        if (needConnectVirgo && !userName.equalsIgnoreCase(viewModel.currentDevice.username)) {
            //接管设备
            AnalyticsTracker.buriedPoint("device_list", "click", map -> {
                map.put("element_name", "takeover_device");
                map.put("target_device_id", viewModel.currentDevice == null ? "" : viewModel.currentDevice.deviceId);
                map.put("target_device_sn", viewModel.currentDevice != null ? viewModel.currentDevice.deviceSN : "");
                return null;
            });
        } else {
            //连接设备
            AnalyticsTracker.buriedPoint("device_list", "click", map -> {
                map.put("element_name", "connect_device");
                map.put("target_device_id", viewModel.currentDevice == null ? "" : viewModel.currentDevice.deviceId);
                map.put("target_device_sn", viewModel.currentDevice != null ? viewModel.currentDevice.deviceSN : "");
                return null;
            });
        }

        // Connecting starts only when requested and checkWifiPermission passes with this fragment
        // as callback. The retry flag is set before the first attempt, which is started with
        // isRetry false.
        if (needConnectVirgo && DeviceConnectManager.getInstance("device_list").checkWifiPermission(getActivity(), this)) {
            MqttSocketClientManager.getInstance().setRetryConnect(true);
            startConnect(false);
            FindDeviceTracker.connectV2Start("device_list");
            FindDeviceTracker.trackConnectStart();
        }
    }

    /**
     * 连接成功，关闭当前页面
     */
    private void handleFinishActivity() {
        // Closes the device setup and management activities listed here, then ends the host
        // activity with RESULT_OK and a new WifiConnect under the KeyExtras key.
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
     * 魔镜连接失败
     *
     * @param isRetry 是否需要重试
     * @param err
     * @param code
     */
    private void handleWifiConnectError(boolean isRetry, String err, String code) {
        // The work is posted to the UI thread and dropped if the fragment has left its activity;
        // with no current device the error is ignored.
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isNull(getActivity())) {
                    return;
                }

                Logger.i("DeviceMultiListFragment connect virgo error " + code);
                //连接魔镜失败
                if (viewModel.currentDevice != null) {
                    //记录重试的次数
                    MqttSocketClientManager.getInstance().addRetryTime(viewModel.currentDevice.deviceId);
                    // already_connected leads to a reset and the takeover dialog instead of a
                    // retry.
                    if ("already_connected".equals(code)) {
                        //抢占设备
                        resetConnectFail();
                        preemptEquipmentDialog();
                    } else {
                        String deviceId = viewModel.currentDevice.deviceId;
                        String deviceSn = viewModel.currentDevice.deviceSN;
                        // needRetry is asked after addRetryTime has counted this failure; a retry
                        // keeps the caller's isRetry. Once it declines, the connection is reset,
                        // the failure is tracked and the failure dialog shows the error text.
                        if (MqttSocketClientManager.getInstance().needRetry(deviceId, deviceSn)) {
                            startConnect(isRetry);
                        } else {
                            //非抢占设备
                            resetConnectFail();
                            connectFailedDialog(err);
                            FindDeviceTracker.connectV2Fail(err, code, "connect");
                            FindDeviceTracker.trackConnectEnd(false, err);
                        }
                    }
                }
            }
        });
    }

    private void handleWifiConnectSucc(BaseRes res) {
        // The retry flag is cleared first, so any later NO_CONNECT is handled by the observer as a
        // real disconnect.
        ThreadUtils.runOnUiThread(() -> {
            if (ActivityUtils.isNull(getActivity())) {
                return;
            }

            //连接魔镜结束
            MqttSocketClientManager.getInstance().setRetryConnect(false);
            if (viewModel.currentDevice != null) {
                // Restored whatever the result.
                viewModel.currentDevice.clickable = true;
                // On success the helper gets a new DeviceListInfo copying only id, IP, Wi-Fi,
                // name, serial and model from currentDevice; other fields are not carried over.
                if (res.isSucc()) {
                    Logger.i("DeviceMultiListFragment connect virgo success");
                    //连接魔镜成功
                    viewModel.currentDevice.localStatus = ConnectStatus.CONNECTED;

                    //连接成功标记下
                    DeviceConnectHelper.getInstance().setConnected(true);
                    DeviceListInfo deviceListInfo = new DeviceListInfo();
                    deviceListInfo.deviceId = viewModel.currentDevice.deviceId;
                    deviceListInfo.deviceIp = viewModel.currentDevice.deviceIp;
                    deviceListInfo.deviceWifi = viewModel.currentDevice.deviceWifi;
                    deviceListInfo.deviceName = viewModel.currentDevice.deviceName;
                    deviceListInfo.deviceSN = viewModel.currentDevice.deviceSN;
                    deviceListInfo.model = viewModel.currentDevice.model;
                    DeviceConnectHelper.getInstance().setConnectedDevice(deviceListInfo);
                    FindDeviceTracker.connectV2Succ();
                    FindDeviceTracker.trackConnectEnd(true, null);
                } else {
                    Logger.i("DeviceMultiListFragment connect virgo failed");
                    //连接魔镜有数据返回但是返回码是失败的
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
     * 是否任意训练
     */
    private void initFreeSportTipView() {
        // Both M and Q stay hidden unless the user config enables it. Then the saved setting picks
        // one: M goes with the top event name and Q with the bottom one.
        boolean workoutWithoutSlim = AppConfigManager.INSTANCE.getUserConfig()
                .getSystemWorkoutWithoutSlim();
        boolean enableFreeSportModel = UserSettingsStore.getInstance().getEnableFreeSportModel();
        if (workoutWithoutSlim) {
            if (enableFreeSportModel) {
                binding.M.setVisibility(View.VISIBLE);
                binding.Q.setVisibility(View.GONE);
                // Set again on each resume; setOnClickListener replaces the earlier listener, so
                // clicks do not stack, though the display event is logged on every resume.
                binding.M.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick() {
                        startActivity(FreeSportSettingActivity.class);
                        logTrainClick(true);
                    }
                });
                logTrainDisplay(true);
            } else {
                binding.Q.setVisibility(View.VISIBLE);
                binding.M.setVisibility(View.GONE);
                binding.Q.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onSafeClick() {
                        startActivity(FreeSportSettingActivity.class);
                        logTrainClick(false);
                    }
                });
                logTrainDisplay(false);
            }
        } else {
            binding.M.setVisibility(View.GONE);
            binding.Q.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化一些订阅相关的
     */
    private void initSubscription() {
        // All three streams deliver on the main thread, where binding and viewModel may be used.
        mDeleteDevice = EventBus.getDefault().toObservable(DeviceDeleteEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DeviceDeleteEvent>() {
            @Override
            public void accept(DeviceDeleteEvent deviceDeleteEvent) throws Exception {
                if (deviceDeleteEvent != null && deviceDeleteEvent.deviceListInfo != null) {
                    viewModel.removeItem(deviceDeleteEvent.deviceListInfo);
                    if (ActivityUtils.isNotNull(getActivity())) {

                        PersonalInfo info = UserInfoManager.getInstance().getPersonalInfo();
                        // Only when both lists are empty and the member is not a limited sub
                        // member does the fragment switch to DeviceNoneListFragment; users with no
                        // userMember keep the empty lists.
                        if (viewModel.deviceList.size() == 0 && viewModel.familyList.size() == 0) {
                            if (info.userMember != null) {
                                //如果删除后列表中无设备
                                if (!info.userMember.isLimitSubMember()) {
                                    //普通会员如果删除设备后为空，那么要显示翻牌页面
                                    EventBus.getDefault().post(new EmptyStateEvent(false));
                                    setFragment(new DeviceNoneListFragment());
                                }
                            }
                        }
                    }
                }
            }
        });

        // Any DeviceListInfo posted on the bus is treated as the newly connected device.
        mDeviceInfoUpdate = EventBus.getDefault().toObservable(DeviceListInfo.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DeviceListInfo>() {
            @Override
            public void accept(DeviceListInfo deviceListInfo) throws Exception {
                if (ActivityUtils.isNotNull(getActivity())) {
                    if (DeviceConnectHelper.getInstance().isNeedConnectedSuccFinish()) {
                        handleFinishActivity();
                    } else {
                        //隐藏掉对话框
                        DialogManager.getInstance().resetDialog();
                        viewModel.setConnectedDevice(deviceListInfo);
                    }
                }
            }
        });
        // Posted by resetConnectFail and by the failure-reply path in handleWifiConnectSucc, so
        // both failure routes reset the rows through this one handler.
        mResetUi = EventBus.getDefault().toObservable(ResetUiEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResetUiEvent>() {
            @Override
            public void accept(ResetUiEvent resetUiEvent) throws Exception {
                if (resetUiEvent != null) {
                    viewModel.resetAllNoConnect();
                }
            }
        });

        // Registered with DisposableHolder so that disposeAllSubscribe can remove them when the
        // view is destroyed.
        DisposableHolder.add(mDeleteDevice);
        DisposableHolder.add(mDeviceInfoUpdate);
        DisposableHolder.add(mResetUi);
        ConnectStatusHolder.getInstance().addObserver(mConnectObserver);
    }

    /**
     * 判断wifi是否打开着的
     */
    private boolean isWifiOpen() {
        // When Wi-Fi is off it shows a dialog whose button calls WifiUtils.openWifi and returns
        // false; callers then skip the connect, so the user has to confirm again.
        if (!WifiUtils.isOpenWifi()) {
            new CommonDialog.Builder(getActivity())
                    .setTitle(2131887991)
                    .setContentImg(2131689531)
                    .setPositiveButton(2131886780, dialog -> {
                        WifiUtils.openWifi(getActivity(), 1006);
                    })
                    .show();
            return false;
        }
        return true;
    }

    /**
     * 检查到有任意训练入口时打点上报
     */
    private void logTrainDisplay(boolean isTop) {
        // Logged on every resume that shows an entry, with the element name telling top from
        // bottom.
        AnalyticsTracker.buriedPointV2("device_manage",
                "display", map -> {
                    map.put("element_name", isTop ? "mobile_training_top_button"
                            : "mobile_training_bottom_button");
                    return null;
                });
    }

    /**
     * 用户点击任意训练时打点上报
     */
    private void logTrainClick(boolean isTop) {
        AnalyticsTracker.buriedPointV2("device_manage",
                "click", map -> {
                    map.put("element_name", isTop ? "mobile_training_top_button"
                            : "mobile_training_bottom_button");
                    return null;
                });
    }

    /**
     * 设备已连接到其他人,出现设备接管弹窗
     */
    private void preemptEquipmentDialog() {
        // The connected device is cleared before the activity check, so it is cleared even when no
        // dialog can be shown.
        DeviceConnectHelper.getInstance().setConnectedDevice(null);
        if (ActivityUtils.isNull(getActivity())) {
            return;
        }

        dismissDialog();
        DialogManager.getInstance().showDialog(getContext(), null, getString(2131886751),
                getString(2131886376), getString(2131886271), getString(2131886625), new ConfirmDialog.ClickCallBack() {
                    @Override
                    public void onConfirm() {
                        // Confirm restarts with isRetry true, which reaches
                        // ConnectInfoProvider.getConnectInfo; the takeover click is logged even
                        // when Wi-Fi is off and no connect starts.
                        if (isWifiOpen()) {
                            MqttSocketClientManager.getInstance().setRetryConnect(true);
                            startConnect(true);

                        }
                        AnalyticsTracker.buriedPoint("device_list", "click", map -> {
                            map.put("element_name", "confirm_takeover_device");
                            map.put("target_device_id", viewModel.currentDevice == null ? "" : viewModel.currentDevice.deviceId);
                            map.put("target_device_sn", viewModel.currentDevice != null ? viewModel.currentDevice.deviceSN : "");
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
     * Does nothing without a current device. A device with no serial connects at once with
     * whatever sessionId it holds. Otherwise a fresh session id is fetched first, and an empty one
     * marks the row disconnected, resets the connection and shows the disconnected notice.
     */
    public void startConnect(boolean isRetry) {
        if (viewModel.currentDevice != null) {
            if (StringUtils.isEmpty(viewModel.currentDevice.deviceSN)) {
                doStartConnect(isRetry);
            } else {
                CommonRepository.INSTANCE.getDeviceSid(viewModel.currentDevice.deviceSN, new ApiCallback<String>(viewModel) {
                    @Override
                    public boolean isShowDialog() {
                        // The session lookup shows no loading dialog.
                        return false;
                    }

                    @Override
                    public void onSuccess(String sid) {
                        if (StringUtils.isEmpty(sid)) {
                            //刷新页面的状态为离线
                            viewModel.refreshDeviceDisconnected(viewModel.currentDevice.deviceSN);
                            resetConnectFail();
                            showDisconnectedDialog();
                            return;
                        }
                        viewModel.currentDevice.sessionId = sid;
                        doStartConnect(isRetry);
                    }
                });
            }
        }
    }

    /**
     * Sends the request with the device's id, IP, session and serial; the payload is the JSON of
     * the connect info for this attempt. Both callbacks keep isRetry, so an error retry uses the
     * same mode.
     */
    private void doStartConnect(boolean isRetry) {
        DataSender.startSendConnect(viewModel.currentDevice.deviceId,
                viewModel.currentDevice.deviceIp, viewModel.currentDevice.sessionId,
                viewModel.currentDevice.deviceSN,
                "request_connect",
                JsonParserHolder.getParser().toJson(ConnectInfoProvider.getConnectInfo(isRetry)),
                "direct_connect", new SocketCallback() {
                    @Override
                    public void onError(String err, String code) {
                        handleWifiConnectError(isRetry, err, code);
                    }

                    @Override
                    public void onSucc(BaseRes res) {
                        handleWifiConnectSucc(res);
                    }
                });
    }

    /**
     * 刷新设备列表
     */
    private void refreshDeviceList() {
        // A reload during CONNECTING is ignored so the connecting row is not rebuilt, and an empty
        // result leaves the lists as they are instead of reaching addDeviceData, which would set
        // emptyData.
        CommonRepository.INSTANCE.getSavedDeviceListInfo(new ApiCallback<List<DeviceListInfo>>() {
            @Override
            public void onSuccess(List<DeviceListInfo> deviceListInfos) {
                if (ActivityUtils.isNotNull(getActivity())) {
                    if (ConnectStatusHolder.getInstance().getStatus() == ConnectStatus.CONNECTING) {
                        //连接中刷新不需要处理
                    } else {
                        if (!CollectionUtils.isEmpty(deviceListInfos)) {
                            viewModel.deviceList.clear();
                            viewModel.familyList.clear();
                            addDeviceData(deviceListInfos);
                        }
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
     * The retry flag is cleared before the disconnect, so the observer also treats the resulting
     * NO_CONNECT as real, alongside the ResetUiEvent.
     */
    private void resetConnectFail() {
        MqttSocketClientManager.getInstance().setRetryConnect(false);
        MqttSocketClientManager.getInstance().getClient().disconnect();
        EventBus.getDefault().post(new ResetUiEvent());
    }

    /**
     * 连接失败
     *
     * @param err
     */
    private void connectFailedDialog(String err) {
        // The connected device is cleared first, even when the activity is gone and no dialog
        // follows.
        DeviceConnectHelper.getInstance().setConnectedDevice(null);
        if (ActivityUtils.isNull(getActivity()) || getContext() == null) {
            return;
        }

        dismissDialog();
        String title = getString(2131886389);
        String content = getString(2131886390);

        // An error text containing NOTFOUND drops the title, swaps the message and marks the
        // current device offline; an empty or other error keeps the default title and text.
        if (!StringUtils.isEmpty(err) && err.contains("NOTFOUND")) {
            title = null;
            content = getString(2131887940);
            //如果是发现了错误为notfound的则变成离线
            if (viewModel.currentDevice != null) {
                viewModel.currentDevice.setDisconnected();
            }
        }

        //当连接错误的时候弹窗,点击重试后重连设备
        DialogManager.getInstance().showDialog(getContext(), title,
                content, getString(2131887358),
                getString(2131886198),
                getString(2131886625), new ConfirmDialog.ClickCallBack() {
                    @Override
                    public void onConfirm() {
                        // Retry restarts as a first attempt with isRetry false and logs a new
                        // connect start, unlike the takeover confirm, which passes true.
                        if (isWifiOpen()) {
                            //连接失败重试连接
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
     * 显示断开链接
     */
    private void showDisconnectedDialog() {
        // A notice with no title and no button texts except the last one; all three callbacks are
        // empty, so pressing a button changes no state here.
        if (ActivityUtils.isNull(getActivity()) || getContext() == null) {
            return;
        }

        DialogManager.getInstance().showDialog(getActivity(), null, getString(2131886388), null, null,
                getString(2131886356), new ConfirmDialog.ClickCallBack() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSingleConfirm() {
                    }
                }, 3, true, false, false);
    }

    //切换不同的fragment
    private void setFragment(Fragment fragment) {
        // Replaces whatever is in R.id.container of this fragment's manager, this fragment
        // included when it sits there; commitAllowingStateLoss lets the swap run from event
        // handlers after state is saved, and the change can then be lost on restore.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();//开启事务
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * The cast requires values to be an ArrayList, or a ClassCastException is thrown; initData
     * reads the list back under the same key.
     */
    public static DeviceMultiListFragment getInstance(List<DeviceListInfo> values) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("KeyExtras", (ArrayList<? extends Parcelable>) values);
        DeviceMultiListFragment deviceMultiListFragment = new DeviceMultiListFragment();
        deviceMultiListFragment.setArguments(bundle);
        return deviceMultiListFragment;
    }

}
