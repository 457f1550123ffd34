/*
 * Guides the user from a device identified by the dsn and sn extras to music authorization through
 * QQMusicAuthManager. initData registers a connection-status observer, loads the saved device list
 * (success triggers a silent auth attempt) and warns when a different device is already connected.
 * The auth button and the mismatch dialog both run startQQMusicAuth, which loads the list if
 * needed and lets checkDeviceList choose between authorizing, a low-version toast, the device
 * manager or BLE setup. When the observer sees the matching device connect, it authorizes
 * directly. The observer is removed in onDestroy.
 */
package com.sysato.taurus.ui.device.qqmusic;

import unnamed.DeviceConnectHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.dialog.DialogType;
import unnamed.CommonDialog;
import com.sysato.taurus.socket.ConnectStatus;

import java.net.URLDecoder;
import java.util.List;
import java.util.Locale;

import unnamed.AppManager;
import unnamed.ActivityUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.CollectionUtils;
import unnamed.SocketConnectStatusListener;
import unnamed.ConnectStatusObserver;
import unnamed.ConnectStatusHolder;
import unnamed.DeviceConnectManager;
import unnamed.DialogMenuProvider;
import unnamed.Md5Utils;
import com.sysato.utils.Logger;
import unnamed.Analytics;
import unnamed.ApiCallback;
import unnamed.QqmusicBindBinding;
import unnamed.StringUtils;
import unnamed.UserInfoManager;

public class QQMusicBindActivity extends BaseActivity<QqmusicBindBinding, BaseViewModel> {
    /**
     * mDsn and mSn are both required: initData finishes the screen when either extra is empty.
     * mDeviceName is only shown, URL-decoded, in the tips text.
     */
    private String mDsn;
    private String mSn;
    private String mDeviceName;

    /**
     * Stays null until a saved-device fetch succeeds; both fetch paths run only while it is empty,
     * so the list is kept for later checks.
     */
    private List<DeviceListInfo> mDeviceList = null;
    private static final String DSN = "dsn", SN = "sn", NAME = "name";
    /**
     * Request code used when the BLE setup screen is opened from checkDeviceList.
     */
    public static final int REQUEST_DEVICE_SCAN = 1003;

    /**
     * Only errors are handled; a dialog appears only when bShow is true and the activity is still
     * usable, so silent failures leave the screen unchanged.
     */
    private QQMusicAuthManager.Callback mYXWCallBack = new QQMusicAuthManager.Callback() {

        @Override
        public void onError(int code, String msg, boolean bShow) {
            if (ActivityUtils.isNull(QQMusicBindActivity.this)) {
                return;
            }
            if (bShow) {
                new CommonDialog.Builder(QQMusicBindActivity.this)
                        .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                        .setTitle(R.string.dialog_sync_title)
                        .setContent(R.string.sync_qq_music_auth_exception)
                        .setPositiveButton(R.string.hiknow, new DialogMenuProvider.OnMenuClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog) {
                                dialog.dismiss();

                            }
                        }).show();
            }

        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.qqmusic_bind;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public String pageName() {
        return "QQmusic_auth_toConnect";
    }

    @Override
    public void initData() {
        // Also re-run from onNewIntent, so these fields always reflect the latest intent.
        mDsn = getIntent().getStringExtra(DSN);
        mSn = getIntent().getStringExtra(SN);
        mDeviceName = getIntent().getStringExtra(NAME);
        // Returning here happens before the observer is added, so an incomplete intent registers
        // nothing.
        if (StringUtils.isEmpty(mDsn) || StringUtils.isEmpty(mSn)) {
            finish();
            return;
        }

        Logger.i("QQMusicBindActivity dsn=" + mDsn + ",sn=" + mSn + ",name=" + mDeviceName);
        // Paired with deleteObserver in onDestroy.
        ConnectStatusHolder.getInstance().addObserver(mConnectObserver);
        // Asynchronous: on success it calls startQQMusicAuth(true), a silent attempt that does
        // nothing when not connected.
        initDeviceList();

        DeviceListInfo mLastDevice = DeviceConnectHelper.getInstance().getConnectedDevice();
        // The button label switches to the auth text whenever some device is connected, even a
        // different one; the mismatch dialog only adds a warning.
        if (DeviceConnectHelper.getInstance().isConnected() && mLastDevice != null) {
            if (!mSn.equalsIgnoreCase(mLastDevice.deviceSN)) {
                //设备不一样
                showDeviceNoEqualDialog();
            }
            binding.authButton.setText(R.string.sync_qq_music_to_auth);
        }
        setDeviceNameTips();
    }

    @Override
    public void initViewObservable() {
        binding.authButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                // Non-silent attempt, so when nothing is connected it opens the device manager or
                // BLE setup instead of returning quietly.
                startQQMusicAuth(false);
                // The element name is chosen from the connection state at tap time, after
                // startQQMusicAuth has been called.
                Analytics.buriedPointV2("QQmusic_auth_toConnect", "click", map -> {
                    if (DeviceConnectHelper.getInstance().isConnected())
                        map.put("element_name", "toAuth_button");
                    else
                        map.put("element_name", "toConnect_button");
                    return null;
                });
            }
        });

        binding.titleBar.backButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                logBack();
                finish();
            }
        });
    }

    /**
     * Every status change refreshes the tips. NO_CONNECT restores the connect label. CONNECTED
     * authorizes only when the connected sn matches mSn (ignoring case) and otherwise shows the
     * mismatch dialog. Other statuses only refresh the tips.
     */
    private final ConnectStatusObserver mConnectObserver = new ConnectStatusObserver(new SocketConnectStatusListener() {
        @Override
        public void onChange(ConnectStatus connectStatus) {
            if (ActivityUtils.isNull(QQMusicBindActivity.this)) {
                return;
            }
            setDeviceNameTips();
            if (connectStatus == ConnectStatus.NO_CONNECT) {
                binding.authButton.setText(R.string.sync_rhythm_auth_btn);
            } else if (connectStatus == ConnectStatus.CONNECTED) {
                DeviceListInfo mLastDevice = DeviceConnectHelper.getInstance().getConnectedDevice();
                //连接上
                if (mLastDevice != null && mSn.equalsIgnoreCase(mLastDevice.deviceSN)) {

                    binding.authButton.setText(R.string.sync_qq_music_to_auth);

                    // Here the device id is the upper-cased MD5 of the connected SN, while
                    // checkDeviceList passes mDsn in the same position.
                    String deviceID = Md5Utils.getMd5(mLastDevice.deviceSN).toUpperCase(Locale.getDefault());
                    QQMusicAuthManager.getInstance().startAuthQQMusic(false, deviceID, mLastDevice.deviceSN, mYXWCallBack);

                } else {
                    showDeviceNoEqualDialog();
                }
                setDeviceNameTips();
            }
        }
    });

    /**
     * Skips the fetch when the list is already loaded, for example when onNewIntent re-runs
     * initData. This fetch overrides isShowDialog to return true; the fetch in startQQMusicAuth
     * does not.
     */
    private void initDeviceList() {
        if (!CollectionUtils.isEmpty(mDeviceList)) {
            return;
        }
        CommonRepository.INSTANCE.getSavedDeviceListInfo(new ApiCallback<List<DeviceListInfo>>(viewModel) {
            @Override
            public void onSuccess(List<DeviceListInfo> data) {
                mDeviceList = data;
                startQQMusicAuth(true);

            }

            @Override
            public boolean isShowDialog() {
                return true;
            }

        });
    }

    private void logBack() {
        Analytics.buriedPointV2("QQmusic_auth_toConnect", "click", map -> {
            map.put("element_name", "back_button");
            return null;
        });
    }

    /**
     * Uses the connected device's own name when a device is connected and named. Otherwise it uses
     * the intent name, URL-decoded, so "My%20Box" or "My+Box" both become "My Box".
     */
    private void setDeviceNameTips() {

        DeviceListInfo mLastDevice = DeviceConnectHelper.getInstance().getConnectedDevice();
        if (DeviceConnectHelper.getInstance().isConnected() && mLastDevice != null && mLastDevice.deviceName != null) {
            //连接上
            binding.deviceNameTips.setText(String.format(getString(R.string.sync_qq_music_device_tips2), mLastDevice.deviceName));

        } else {
            binding.deviceNameTips.setText(String.format(getString(R.string.sync_qq_music_device_tips1), URLDecoder.decode(mDeviceName)));
        }
    }

    /**
     * The positive button retries the non-silent auth flow. The negative button marks the helper
     * disconnected before opening the device manager to pick another device.
     */
    private void showDeviceNoEqualDialog() {
        new CommonDialog.Builder(QQMusicBindActivity.this)
                .setTitle(R.string.sync_qq_music_device_tips3)
                .setContent(R.string.sync_qq_music_device_tips3)
                .setPositiveButton(R.string.to_bind, new DialogMenuProvider.OnMenuClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        dialog.dismiss();
                        startQQMusicAuth(false);
                    }
                }).setNegativeButton(R.string.search_other_devices, dialog -> {
            dialog.dismiss();
            DeviceConnectHelper.getInstance().setConnected(false);
            DeviceConnectHelper.getInstance().startDeviceManager(QQMusicBindActivity.this, true);

        }).show();
    }

    /**
     * isEqual is true when mSn appears in the saved list, ignoring case; a null or empty list
     * leaves it false. Silent calls return early for an unsaved sn when connected, and always
     * return early when not connected.
     */
    private void checkDeviceList(boolean noToast) {
        boolean isEqual = false;
        if (!CollectionUtils.isEmpty(mDeviceList)) {
            for (DeviceListInfo info : mDeviceList) {
                if (mSn.equalsIgnoreCase(info.deviceSN)) {
                    isEqual = true;
                    break;
                }
            }
        }
        DeviceListInfo mLastDevice = DeviceConnectHelper.getInstance().getConnectedDevice();

        if (DeviceConnectHelper.getInstance().isConnected() && mLastDevice != null) {
            if (!isEqual && noToast) {
                return;
            }
            //连接上
            long versionNumber = 1400;
            if (!StringUtils.isEmpty(mLastDevice.versionNumber)) {
                versionNumber = Long.parseLong(mLastDevice.versionNumber.replaceAll("\\.", ""));
            }
            if (versionNumber >= 1400) {
                QQMusicAuthManager.getInstance().startAuthQQMusic(false, mDsn, mLastDevice.deviceSN, mYXWCallBack);

            } else {
                ToastUtils.showToast(R.string.sync_qq_music_version_low);
            }

        } else {
            if (noToast) {
                return;
            }
            // A saved device only needs connecting, so the device manager opens. An unsaved one
            // goes to the device manager for limited sub-members, and to BLE setup for everyone
            // else.
            if (isEqual) {
                //打开连接
                DeviceConnectHelper.getInstance().startDeviceManager(QQMusicBindActivity.this, true);
            } else {

                PersonalInfo info = UserInfoManager.getInstance().getPersonalInfo();
                if (info != null && info.userMember != null && info.userMember.isLimitSubMember()) {
                    DeviceConnectHelper.getInstance().startDeviceManager(QQMusicBindActivity.this, true);
                } else {
                    Activity activity = AppManager.getAppManager().currentActivity();
                    // Navigates from whatever activity is on top, with request code 1003.
                    ARouter.getInstance().build("/taurus/BleSetupContentActivity").navigation(activity, REQUEST_DEVICE_SCAN);
                }

            }
        }
    }

    /**
     * Ensures the saved list is loaded, then defers every decision to checkDeviceList with the
     * same silent flag.
     */
    private void startQQMusicAuth(boolean noToast) {
        if (CollectionUtils.isEmpty(mDeviceList)) {
            CommonRepository.INSTANCE.getSavedDeviceListInfo(new ApiCallback<List<DeviceListInfo>>(viewModel) {
                @Override
                public void onSuccess(List<DeviceListInfo> data) {
                    mDeviceList = data;
                    checkDeviceList(noToast);
                }
            });
        } else {
            checkDeviceList(noToast);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logged after super.onBackPressed, which may already have started finishing the activity.
        logBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver);
    }

    /**
     * setIntent must come first so initData reads the new extras. initDeviceList then skips the
     * refetch when the list is already loaded.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }
}
