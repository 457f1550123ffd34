/*
 * Management page for one device, opened with a DeviceListInfo under the "KeyExtras" extra. It
 * shows that device's connection state and lets the user connect or disconnect it, rename it, view
 * its network and storage, run a network check and change its speaker, light and heart-rate-strap
 * settings. Every action reads and updates the shared mDeviceListInfo, mainly its localStatus, and
 * setConnectBtnBg redraws the connect button and rows from that state. Connection changes arrive
 * from ConnectStatusObserver, EventBus streams and the preempt listener, all registered in
 * initData. onDestroy and disposeAllSubscribe remove those registrations. Settings fetches record
 * their completion as bits in mCurrentStatus, and the light and volume dialogs check those bits
 * before they open.
 */
package com.sysato.taurus.ui.ble;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.extension.StringExKt;
import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.RemoteDeviceStatus;
import com.sysato.taurus.log.ControllerLog;
import com.sysato.taurus.socket.bean.Brightness;
import com.sysato.taurus.socket.bean.ColorTemp;
import com.sysato.taurus.socket.bean.EqModel;
import com.sysato.taurus.socket.bean.LightEffect;
import com.sysato.taurus.socket.bean.SoundSpeaker;
import com.sysato.taurus.ui.course.dialog.BrightnessControllerDialog;
import com.sysato.taurus.ui.course.dialog.HrmControllerDialog;
import com.sysato.taurus.ui.course.dialog.VolumeControllerDialog;
import com.sysato.taurus.widget.FingersPressView;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.dialog.ConfirmDialog;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.utils.CoroutinesUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.datasource.entity.WifiConnect;
import com.sysato.taurus_common.dialog.DialogType;
import com.sysato.taurus_common.router.TaurusRouter;
import com.sysato.taurus.socket.ConnectStatus;
import com.sysato.taurus_common.socket.bean.Upgrade;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RouterFacade;
import unnamed.DeviceConnectHelper;
import unnamed.EventBus;
import unnamed.DataSender;
import unnamed.FindDeviceTracker;
import unnamed.DevicePreemptManager;
import unnamed.ApiCallback;
import unnamed.DeviceViewModel;
import unnamed.DialogManager;
import unnamed.ObjectUtils;
import unnamed.StatusBarUtils;
import unnamed.BuriedPointTracker;
import unnamed.SocketResponseListener;
import unnamed.WifiUtils;
import unnamed.DeviceCacheManager;
import unnamed.JsonParserHolder;
import unnamed.UserManager;
import unnamed.SysatoLog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.MqttSocketClientManager;
import unnamed.TaurusRepository;
import unnamed.CommonDialog;
import io.reactivex.functions.Consumer;
import unnamed.DeviceStatusBinding;
import unnamed.ResetConnectBtnEvent;
import unnamed.AppConfigHolder;
import unnamed.StringUtils2;
import unnamed.ConnectInfoProvider;
import unnamed.SocketConnectStatusListener;
import unnamed.DisposableHolder;
import unnamed.ConnectStatusObserver;
import io.reactivex.disposables.Disposable;
import unnamed.ConnectStatusHolder;
import unnamed.AppManager;
import unnamed.DialogMenuProvider;

/**
 * Implements CustomAdapt so this screen is scaled by its own size rules, and
 * DeviceConnectHelper.OpenCallback so that onOpen can start a connection once the helper reports
 * it is ready.
 */
@Route(path = "/taurus/DeviceManageActivity")
public class DeviceManageActivity extends BaseActivity<DeviceStatusBinding, DeviceViewModel>
        implements CustomAdapt, DeviceConnectHelper.OpenCallback {

    /**
     * Results that come back with this request code and non-null data replace the device name with
     * the returned "KeyExtras" string.
     */
    private static final int REQUEST_CODE = 1001;

    /**
     * Each flag is a single bit that a settings fetch ORs into mCurrentStatus when its reply or
     * error arrives. The bit is set on failure too, so a failed fetch still unlocks the dialogs
     * that wait for it.
     */
    public final static int EQ_DOWN = 0x01;//0b0001

    public final static int COLOR_DOWN = 0x02;//0b0010

    public final static int LIGHT_EFFECT_DOWN = 0x04;//0b0100

    public final static int SPEAKER_DOWN = 0x08;//0b1000

    /**
     * Bit set of the finished settings fetches; initVirgoSetting resets it to 0. For example, once
     * eq/check and color_temp/get have answered it holds 0x01 | 0x02 = 0x03. That is enough for
     * the volume dialog, but not for the brightness dialog, which also needs 0x04.
     */
    private int mCurrentStatus = 0;

    /**
     * Subscriptions made in initSubscription. They are registered with DisposableHolder and
     * removed again in disposeAllSubscribe.
     */
    private Disposable mDeviceInfoUpdate;
    private Disposable mResetBtn;
    /**
     * Device shown by this page, taken from the launching intent. Connect, reply and event
     * handlers write their results into it, and the view model receives the same reference in
     * initData.
     */
    private DeviceListInfo mDeviceListInfo;

    private TextView mRightHeadLayout;
    /**
     * Set only by initRightBtn. When true, the title-bar button opens a menu with add-device and
     * family-management entries; otherwise it goes straight to adding a device.
     */
    private boolean mIsMainAccount;
    /**
     * Last settings replies parsed from the device. Each stays null until its fetch succeeds, and
     * the volume and brightness dialogs are built from whatever values are cached when they open.
     */
    private EqModel mEqModel;
    private LightEffect mLightEffect;
    private SoundSpeaker mSoundSpeaker;
    private ColorTemp mColorTemp;
    private Brightness mBrightness;
    /**
     * 是否集成心率带
     */
    private boolean mHasHrb = false;
    /**
     * 心率带是否支持 fsf（v_ab 中 hr >= 2）
     */
    private boolean mHrSupportFsf = false;
    /**
     * With isBaseOnWidth returning false, the screen adapter scales this layout so that the screen
     * height counts as 768 dp.
     */
    @Override
    public float getSizeInDp() {
        return 768;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Maps socket status changes to this page. NO_CONNECT is handled only when the socket manager
     * is not in retry mode, so a drop during an automatic retry leaves the UI unchanged. CONNECTED
     * either closes the page, when the helper asks for that after a successful connect, or
     * refreshes it from the helper's connected device.
     */
    private ConnectStatusObserver mConnectObserver = new ConnectStatusObserver(new SocketConnectStatusListener() {
        @Override
        public void onChange(ConnectStatus connectStatus) {
            if (connectStatus == ConnectStatus.NO_CONNECT && !MqttSocketClientManager.getInstance().isRetryConnect()) {
                binding.ivUpdateDot.setVisibility(View.GONE);
                handleDisconnectedDevice();
            } else if (connectStatus == ConnectStatus.CONNECTING) {
                binding.ivUpdateDot.setVisibility(View.GONE);
                setConnectBtnBg(false);
            } else if (connectStatus == ConnectStatus.CONNECTED) {
                if (DeviceConnectHelper.getInstance().isNeedConnectedSuccFinish()) {
                    handleFinishActivity();
                } else {
                    // Resets the shared dialog state before the connected UI is drawn.
                    // initVirgoSetting then fetches the speaker, light-effect, color-temperature
                    // and EQ settings again.
                    DialogManager.getInstance().resetDialog();
                    handleConnectedDevice(DeviceConnectHelper.getInstance().getConnectedDevice());
                    initVirgoSetting();
                }
            }
        }
    });

    /**
     * Redraws the page as disconnected. localStatus is set first because setConnectBtnBg picks the
     * button state from it. The tag set to true lets the next tap pass through
     * handleClickConnectBtn, and the tappable status area is re-enabled.
     */
    private void handleDisconnectedDevice() {
        mDeviceListInfo.localStatus = ConnectStatus.NO_CONNECT;
        binding.layoutStatusHeader.setBackground(viewModel.getStatusBg());
        binding.tvStatusTips.setText(viewModel.getStatusTips());
        binding.ivDevice.setBackground(viewModel.getDeviceImage());
        binding.ivVolume.setImageResource(R.mipmap.settings_volum_disconnected);
        binding.ivLight.setImageResource(R.mipmap.settings_light_disconnected);
        binding.ivHrm.setImageResource(R.mipmap.settings_hrm_disconnected);

        binding.statusClickArea.setClickable(true);
        binding.tvConnect.setText(R.string.bt_connect);
        binding.pbConnecting.setVisibility(View.GONE);
        binding.btnConnect.setTag(true);

        setConnectBtnBg(false);
    }

    /**
     * Merges a connected-device record into mDeviceListInfo, but only when isSameDevice matches it
     * by id and serial. Empty strings, a zero lastConnectTime and a null model never overwrite
     * existing values. v_ab is copied as it is, including null. When the record is for another
     * device, only the button is redrawn. Nothing happens unless the helper also reports a live
     * connection.
     */
    private void handleConnectedDevice(DeviceListInfo deviceListInfo) {
        if (deviceListInfo != null && DeviceConnectHelper.getInstance().isConnected()) {
            dismissDialog();
            if (DeviceCacheManager.getInstance().isSameDevice(deviceListInfo.deviceId, mDeviceListInfo.deviceId,
                    deviceListInfo.deviceSN, mDeviceListInfo.deviceSN)) {
                mDeviceListInfo.localStatus = ConnectStatus.CONNECTED;
                if (!StringUtils2.isEmpty(deviceListInfo.deviceSN)) {
                    mDeviceListInfo.deviceSN = deviceListInfo.deviceSN;
                }
                if (!StringUtils2.isEmpty(deviceListInfo.deviceId)) {
                    mDeviceListInfo.deviceId = deviceListInfo.deviceId;
                }
                if (!StringUtils2.isEmpty(deviceListInfo.deviceName)) {
                    mDeviceListInfo.deviceName = deviceListInfo.deviceName;
                }
                if (!StringUtils2.isEmpty(deviceListInfo.deviceIp)) {
                    mDeviceListInfo.deviceIp = deviceListInfo.deviceIp;
                }
                if (!StringUtils2.isEmpty(deviceListInfo.deviceWifi)) {
                    mDeviceListInfo.deviceWifi = deviceListInfo.deviceWifi;
                }
                if (deviceListInfo.lastConnectTime != 0L) {
                    mDeviceListInfo.lastConnectTime = deviceListInfo.lastConnectTime;
                }
                if (deviceListInfo.model != null) {
                    mDeviceListInfo.model = deviceListInfo.model;
                }
                mDeviceListInfo.v_ab = deviceListInfo.v_ab;
                binding.tvDeviceName.setText(mDeviceListInfo.deviceName);
                binding.tvWifiName.setText(mDeviceListInfo.deviceWifi);
                initConnectedData();
            }
            setConnectBtnBg(false);
        }
    }

    /**
     * Runs when another session takes the device over. It silently fetches the device's remote
     * status and copies the connect, use and username fields. handleDisconnectedDevice then
     * redraws the page, and setConnectBtnBg can show the occupied state when that username differs
     * from the logged-in user.
     */
    private DevicePreemptManager.DevicePreemptedListener mOnDevicePreempted = new DevicePreemptManager.DevicePreemptedListener() {
        @Override
        public void onDevicePreempted() {
            TaurusRepository.getInstance().getDeviceStatus(mDeviceListInfo.deviceSN, new ApiCallback<RemoteDeviceStatus>(viewModel) {
                @Override
                public boolean isShowDialog() {
                    return false;
                }

                @Override
                public boolean isShowToast() {
                    return false;
                }

                @Override
                public void onSuccess(@Nullable RemoteDeviceStatus status) {
                    if (status != null && mDeviceListInfo != null) {
                        mDeviceListInfo.deviceConnectStatus = status.deviceConnectStatus;
                        mDeviceListInfo.deviceUseStatus = status.deviceUseStatus;
                        mDeviceListInfo.username = status.username;
                        handleDisconnectedDevice();
                    }
                }
            });
        }
    };

    @Override
    public String pageName() {
        return "current_device";
    }

    /**
     * Reports the device's status string under "device_state" with the page's log event. It reads
     * mDeviceListInfo, so it expects initData to have set that field.
     */
    @Override
    public Map<String, String> pageLogParams() {
        Map<String, String> params = new HashMap<>();
        params.put("device_state", mDeviceListInfo.getStatusEn());
        return params;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_device_manage;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    /**
     * Sets up the page from the intent extra. A missing extra ends the activity before any
     * listener is registered. The button is drawn before initSubscription attaches the event
     * streams and status observer, so the first state comes from the extra alone.
     */
    @Override
    public void initData() {
        mDeviceListInfo = getIntent().getParcelableExtra("KeyExtras");
        if (null == mDeviceListInfo) {
            finish();
            return;
        }

        // Registration is removed again in onDestroy. Without that, the singleton manager would
        // keep calling back into a finished activity.
        DevicePreemptManager.getInstance().add(mOnDevicePreempted);

        binding.lottieDeviceAni.setImageAssetsFolder("images/");
        viewModel.setDeviceListInfo(mDeviceListInfo);
        binding.tvDeviceName.setText(mDeviceListInfo.deviceName);
        binding.tvWifiName.setText(mDeviceListInfo.deviceWifi);
        // The version number is flattened only to test whether it is a usable number: "1.5.2"
        // becomes 152. A string that fails to parse is logged and leaves 0, so only the app-type
        // test can then hide the storage row.
        Long version = 0L;
        try {
            if (!StringUtils2.isEmpty(mDeviceListInfo.versionNumber)) {
                version = Long.parseLong(mDeviceListInfo.versionNumber.replace(".", "").trim());
            }
        } catch (Exception e) {
            SysatoLog.e(e.toString());
        }
        // The storage-space row is hidden for the "pisces" app type, or when the flattened version
        // number is above 0 and the version, compared segment by segment, is 1.4.0 or earlier.
        if ("pisces".equalsIgnoreCase(mDeviceListInfo.appType) ||
                (version > 0 && StringExKt.compareVersionName(mDeviceListInfo.versionNumber.trim(), "1.4.0") <= 0)) {
            // pisces 或 v1.4.0（含）以前的版本
            binding.layoutStorageSpace.setVisibility(View.GONE);
            binding.dividerStorageSpace.setVisibility(View.GONE);
        }
        // A device that is already connected loads its live data at once. Otherwise the header is
        // drawn from the view model's disconnected texts.
        if (mDeviceListInfo.localStatus == ConnectStatus.CONNECTED) {
            initConnectedData();
        } else {
            binding.tvStatusTips.setText(viewModel.getStatusTips());
            binding.layoutStatusHeader.setBackground(viewModel.getStatusBg());
        }
        setConnectBtnBg(false);
        initSubscription();


        ((AnimationDrawable) binding.ivDeviceImgAni.getBackground()).start();
        initRightBtn();

        // Every update notice redraws the update dot; the event's string value is ignored.
        RouterFacade.get("virgo_update_event", String.class).observe(this, status -> {
            displayArrowAndCircle();
        });

        initVirgoSetting();
    }

    /**
     * Switches the header and control icons to the connected look. It then fetches device info
     * with a loading dialog and decides whether the update dot should show.
     */
    private void initConnectedData() {
        binding.layoutStatusHeader.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_device_manage_top));
        binding.tvStatusTips.setText(R.string.device_connected);
        binding.ivVolume.setImageResource(R.mipmap.settings_volum_connected);
        binding.ivLight.setImageResource(R.mipmap.settings_light_connected);
        binding.ivHrm.setImageResource(R.mipmap.settings_hrm);
        getDeviceInfo(true);
        displayArrowAndCircle();
    }

    /**
     * Asks the connected device for its info. On error the link is treated as lost: status becomes
     * NO_CONNECT, retry is turned off, the client disconnects, and a ResetConnectBtnEvent is
     * posted. mResetBtn receives that event and redraws the button in its reset state.
     */
    private void getDeviceInfo(boolean showLoading) {
        if (ObjectUtils.isNull(this)) {
            return;
        }
        if (showLoading) {
            showDialog();
        }
        DataSender.startSendData("get_device_info", null, new SocketResponseListener() {
            @Override
            public void onError(String s, String s1) {
                if (ObjectUtils.isNull(DeviceManageActivity.this)) {
                    return;
                }
                dismissDialog();
                ToastUtils.showToast(R.string.device_hr_get_device_info_error);
                SysatoLog.i("DeviceManageActivity getDeviceInfo error disconnect device");
                mDeviceListInfo.localStatus = ConnectStatus.NO_CONNECT;
                MqttSocketClientManager.getInstance().setRetryConnect(false);
                MqttSocketClientManager.getInstance().getClient().disconnect();
                EventBus.getDefault().post(new ResetConnectBtnEvent());
            }

            @Override
            public void onSucc(BaseRes baseRes) {
                if (ObjectUtils.isNull(DeviceManageActivity.this)) {
                    return;
                }
                dismissDialog();
                if (!baseRes.isSucc()) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(baseRes.content);
                    // A reply without "btName" sets the name to null. The cache update and the
                    // label change further down are then skipped, but the field stays null.
                    mDeviceListInfo.deviceName = json.optString("btName", null);
                    String serial = json.optString("serial", "");
                    if (!StringUtils2.isEmpty(serial)) {
                        mDeviceListInfo.deviceSN = serial;
                    }
                    String versionName = json.optString("versionName", "");
                    if (!StringUtils2.isEmpty(versionName)) {
                        mDeviceListInfo.versionName = versionName;
                    }
                    boolean hasHrb = json.optBoolean("hasHrb", false);
                    // Reads the strap firmware level from v_ab. {"hr":2} or higher sets
                    // mHrSupportFsf to true and {"hr":1} sets it to false. A reply with no v_ab
                    // object keeps the earlier value.
                    JSONObject abVersion = json.optJSONObject("v_ab");
                    if (abVersion != null) {
                        mHrSupportFsf = abVersion.optInt("hr", 0) >= 2;
                    }
                    try {
                        // Stores v_ab as a map on the device record. If parsing fails, the stack
                        // trace is printed and the earlier map stays.
                        mDeviceListInfo.v_ab = JsonParserHolder.getMapForJson(json.optString("v_ab"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mHasHrb = hasHrb;
                    binding.ivHrm.setImageResource(hasHrb ? R.mipmap.settings_hrm_press : R.mipmap.settings_hrm);
                    long time = json.optLong("time", 0L);
                    if (time != 0L) {
                        mDeviceListInfo.systemTime = time;
                    }
                    if (mDeviceListInfo.deviceName != null) {
                        DeviceCacheManager.getInstance().updateDeviceName(mDeviceListInfo.deviceId,
                                mDeviceListInfo.deviceSN, mDeviceListInfo.deviceName);
                        binding.tvDeviceName.setText(mDeviceListInfo.deviceName);
                    }
                    // A reply with an "upgrade" object replaces any existing Upgrade, keeping only
                    // its "silent" flag; a missing flag becomes false.
                    if (json.optJSONObject("upgrade") != null) {
                        mDeviceListInfo.upgrade = new Upgrade();
                        mDeviceListInfo.upgrade.silent = json.optJSONObject("upgrade").optBoolean("silent", false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Subscribes this page to device-info and button-reset events, delivered on the main thread,
     * and to socket status. Device-info events follow the same finish-or-refresh choice as the
     * CONNECTED status. Reset events redraw the button with isReSet set to true.
     */
    private void initSubscription() {
        mDeviceInfoUpdate = EventBus.getDefault()
                .toObservable(DeviceListInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DeviceListInfo>() {
                    @Override
                    public void accept(DeviceListInfo deviceListInfo) throws Exception {
                        if (DeviceConnectHelper.getInstance().isNeedConnectedSuccFinish()) {
                            handleFinishActivity();
                        } else {
                            DialogManager.getInstance().resetDialog();
                            handleConnectedDevice(deviceListInfo);
                        }
                    }
                });

        mResetBtn = EventBus.getDefault()
                .toObservable(ResetConnectBtnEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResetConnectBtnEvent>() {
                    @Override
                    public void accept(ResetConnectBtnEvent resetBtn) throws Exception {
                        if (null != resetBtn) {
                            setConnectBtnBg(true);
                        }
                    }
                });


        DisposableHolder.add(mDeviceInfoUpdate);
        DisposableHolder.add(mResetBtn);

        ConnectStatusHolder.getInstance().addObserver(mConnectObserver);
    }


    /**
     * 连上的是魔镜后才初始化相关设置
     */
    private void initVirgoSetting() {
        binding.layoutLightEffect.setVisibility(View.GONE);
        if (mDeviceListInfo.localStatus == ConnectStatus.CONNECTED) {
            mCurrentStatus = 0;
            initBluetoothSpeakerData(false);
            initLightEffectData();
            initColorTempData();
            initEqData();
        }
    }

    @Override
    public void initStatusBarColor() {
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_app_background), 0);
    }

    /**
     * Wires the page's taps. Each one goes through SafeClickListener's onSafeClick, and most
     * handlers check the connection state themselves before they act.
     */
    @Override
    public void initViewObservable() {
        binding.switchSpeaker.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Requests the opposite of the cached enable flag. This relies on mSoundSpeaker
                // having been loaded by initBluetoothSpeakerData, which also makes the speaker row
                // visible.
                sendBlueToothStatusToVirgo(!mSoundSpeaker.getEnable());
            }
        });
        binding.ivVolume.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                beforeShowVolumeDialog();
            }
        });
        binding.ivLight.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                beforeShowBrightnessDialog();
            }
        });

        binding.ivHrm.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                showHrmDialog();
            }
        });

        binding.layoutDeviceName.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                handleClickDeviceName();
            }
        });

        binding.layoutWifi.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                handleClickWifi();
            }
        });

        binding.layoutDeviceInfo.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                Bundle bundle = new Bundle();
                bundle.putParcelable("KeyExtras", mDeviceListInfo);
                startActivity(DeviceInfoActivity.class, bundle);
            }
        });


        binding.titleBar.mRightBtnTxt.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                showDeviceManager();
            }
        });

        binding.btnConnect.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                handleClickConnectBtn();
            }
        });

        binding.fingersPressView.setFingerLongClickListener(new FingersPressView.FingerLongClickListener() {
            @Override
            public void onFingerLongClick() {
                getCurrentSlimStatus();
            }
        });

        binding.layoutNetworkCheck.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                startNetworkCheck();
            }
        });

        binding.layoutStorageSpace.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                openStorageSpacePage();
            }
        });
    }

    /**
     * Opens the brightness dialog only when the page is connected and the COLOR_DOWN and
     * LIGHT_EFFECT_DOWN bits are both set. A mask of 0x0F passes, while 0x09 lacks both bits and
     * the tap is silently ignored. A fresh brightness/get reply is then required, and an empty or
     * failed reply shows a toast instead.
     */
    private void beforeShowBrightnessDialog() {
        // 魔镜灯光相关信息是否获取成功
        boolean brightnessStatus = (mCurrentStatus & COLOR_DOWN) == COLOR_DOWN;
        boolean colorStatus = (mCurrentStatus & LIGHT_EFFECT_DOWN) == LIGHT_EFFECT_DOWN;
        boolean isConnected = mDeviceListInfo.localStatus == ConnectStatus.CONNECTED;
        if ((brightnessStatus && colorStatus && isConnected)) {
            DataSender.startSendData("brightness/get", null, new SocketResponseListener() {
                @Override
                public void onError(String s, String s1) {
                    ToastUtils.showToast(R.string.device_tips_get_spectrum_error);
                }

                @Override
                public void onSucc(BaseRes baseRes) {
                    if (!baseRes.isSucc() || StringUtils2.isEmpty(baseRes.content)) {
                        ToastUtils.showToast(R.string.device_tips_get_spectrum_error);
                        return;
                    }
                    mBrightness = JsonParserHolder.getParser().fromJson(baseRes.content, Brightness.class);
                    showBrightnessDialog();
                }
            });
        }
    }

    /**
     * 显示心率带控制对话框
     */
    private void showHrmDialog() {
        // The dialog opens only while the device is connected, and its callback redraws the strap
        // icon through refreshDeviceInfo. The click is logged in either case, together with the
        // last known strap state.
        if (mDeviceListInfo.localStatus == ConnectStatus.CONNECTED) {
            HrmControllerDialog.Companion.create(DeviceManageActivity.this, "current_device",
                    mHrSupportFsf, () -> {
                        refreshDeviceInfo();
                        return null;
                    }, false, false,null,null);
        }
        //上报埋点
        ControllerLog.Companion.clickHrmDevice("current_device", mHasHrb);
    }

    /**
     * Lighter form of getDeviceInfo used after the strap dialog. It only redraws the strap icon
     * from "hasHrb". An error shows a toast and keeps the connection, and the other device fields
     * are left as they are.
     */
    private void refreshDeviceInfo() {
        DataSender.startSendData("get_device_info", null, new SocketResponseListener() {
            @Override
            public void onError(String s, String s1) {
                ToastUtils.showToast(R.string.device_hr_get_device_info_error);

            }

            @Override
            public void onSucc(BaseRes baseRes) {
                try {
                    if (baseRes.isSucc()) {
                        JSONObject json = new JSONObject(baseRes.content);
                        boolean hasHrb = json.optBoolean("hasHrb", false);
                        binding.ivHrm.setImageResource(hasHrb ? R.mipmap.settings_hrm_press : R.mipmap.settings_hrm);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts a connection. Any existing link is dropped first, then the helper's Wi-Fi permission
     * check must pass. With a serial number, a fresh session id is fetched first: a null id marks
     * the device offline, resets the connection and explains that in a dialog. Without a serial,
     * the connect uses whatever sessionId the record already holds.
     */
    private void handleClickStartConnect() {
        if (DeviceConnectHelper.getInstance().isConnected()) {
            DataSender.disconnect();
        }
        if (DeviceConnectHelper.getInstance("current_device").checkWifiPermission(DeviceManageActivity.this, DeviceManageActivity.this)) {
            if (mDeviceListInfo != null && !StringUtils2.isEmpty(mDeviceListInfo.deviceSN)) {
                CommonRepository.INSTANCE.getDeviceSid(mDeviceListInfo.deviceSN, new ApiCallback<String>(viewModel) {
                    @Override
                    public boolean isShowDialog() {
                        return false;
                    }

                    @Override
                    public void onSuccess(@Nullable String sid) {
                        if (!ObjectUtils.isNotNull(DeviceManageActivity.this)) {
                            return;
                        }

                        if (null == sid) {
                            viewModel.getDeviceInfo().setDisconnected();
                            mDeviceListInfo.setDisconnected();
                            handleDisconnectedDevice();

                            resetConnectFail();
                            showDisconnectedDialog();
                            return;
                        }
                        mDeviceListInfo.sessionId = sid;

                        MqttSocketClientManager.getInstance().setRetryConnect(true);
                        FindDeviceTracker.connectV2Start("manager");
                        startConnect(false, true);
                    }
                });
            } else {
                MqttSocketClientManager.getInstance().setRetryConnect(true);
                FindDeviceTracker.connectV2Start("manager");
                startConnect(false, true);
            }
        }
    }

    /**
     * Handles a failed connect request on the UI thread. "already_connected" means another session
     * holds the device, so the user is offered a takeover. For any other error the retry count for
     * the device id is raised, and needRetry decides whether to call startConnect again with the
     * same flags or to stop, reset and show the failure dialog.
     */
    private void handleWifiConnectError(final String failCode, final String msg, final boolean forceReConnect, final boolean showLoading) {
        CoroutinesUtils.Companion.runOnUiThreadActivity(this, () -> {
            SysatoLog.i("DeviceManageActivity handleWifiConnectError virgo error " + msg);
            if (ObjectUtils.isNull(DeviceManageActivity.this)) {
                SysatoLog.i("DeviceManageActivity handleWifiConnectError activity is null");
                return null;
            }

            if ("already_connected".equals(msg)) {
                dismissDialog();
                //抢占设备
                mDeviceListInfo.localStatus = ConnectStatus.NO_CONNECT;
                resetConnectFail();
                preemptEquipmentDialog();
            } else {
                MqttSocketClientManager.getInstance().addRetryTime(mDeviceListInfo.deviceId);
                if (mDeviceListInfo != null) {
                    if (MqttSocketClientManager.getInstance().needRetry(mDeviceListInfo.deviceId, mDeviceListInfo.deviceSN)) {
                        startConnect(forceReConnect, showLoading);
                    } else {
                        dismissDialog();
                        mDeviceListInfo.localStatus = ConnectStatus.NO_CONNECT;
                        resetConnectFail();
                        connectFailedDialog(failCode);
                        FindDeviceTracker.connectV2Fail(failCode, msg, "connect");
                        FindDeviceTracker.trackConnectEnd(false, failCode);
                    }
                }
            }
            return null;
        });
    }

    /**
     * Asks whether to take the device over from the session holding it. The helper's connected
     * device is cleared first. Confirming with Wi-Fi on reconnects with forceReConnect set to
     * true, which is passed into the connect info. The takeover tap is logged even when Wi-Fi is
     * off.
     */
    private void preemptEquipmentDialog() {
        dismissDialog();
        DeviceConnectHelper.getInstance().setConnectedDevice(null);

        DialogManager.getInstance().showDialog(DeviceManageActivity.this,
                null,
                getString(R.string.device_preempt_warning),
                getString(R.string.device_exceeds_limit),
                getString(com.tencent.qcloud.tuicore.R.string.cancel),
                getString(R.string.dg_btn_ok),
                new ConfirmDialog.ClickCallBack() {
                    @Override
                    public void onConfirm() {
                        // 确认
                        if (isWifiOpen()) {
                            MqttSocketClientManager.getInstance().setRetryConnect(true);
                            startConnect(true, true);
                        }

                        BuriedPointTracker.buriedPoint("current_device", "click", map -> {
                            map.put("element_name", "takeover_device");
                            map.put("target_device_id", mDeviceListInfo == null ? "" : mDeviceListInfo.deviceId);
                            map.put("target_device_sn", mDeviceListInfo == null ? "" : mDeviceListInfo.deviceSN);
                            return null;
                        });
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSingleConfirm() {

                    }
                }, 17, false, false, false);
    }

    /**
     * Shows the connection-failure dialog with a reconnect option. A failCode containing
     * "NOTFOUND" switches to the not-on-network text, drops the title and marks the record
     * disconnected. Null, empty and all other codes keep the generic title and text.
     */
    private void connectFailedDialog(String failCode) {
        dismissDialog();
        DeviceConnectHelper.getInstance().setConnectedDevice(null);
        String title = getString(R.string.device_connect_error_title);
        String content = getString(R.string.device_tips_connect_error);
        if (!StringUtils2.isEmpty(failCode) && failCode.contains("NOTFOUND")) {
            content = getString(R.string.device_tips_device_not_with_network);
            mDeviceListInfo.setDisconnected();
            title = null;
        }

        DialogManager.getInstance().showDialog(DeviceManageActivity.this,
                title,
                content,
                getString(R.string.reconnect),
                getString(R.string.device_retry_later),
                getString(R.string.dg_btn_ok),
                new ConfirmDialog.ClickCallBack() {
                    @Override
                    public void onConfirm() {
                        // 确认
                        if (isWifiOpen()) {
                            MqttSocketClientManager.getInstance().setRetryConnect(true);
                            FindDeviceTracker.connectV2Start("manager");
                            FindDeviceTracker.trackConnectStart();
                            startConnect(false, true);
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
     * Stops auto-retry, closes the socket client and posts ResetConnectBtnEvent. The mResetBtn
     * subscription receives the event and redraws the connect button as connectable.
     */
    private void resetConnectFail() {
        MqttSocketClientManager.getInstance().setRetryConnect(false);
        MqttSocketClientManager.getInstance().getClient().disconnect();
        EventBus.getDefault().post(new ResetConnectBtnEvent());
    }

    /**
     * Marks the device CONNECTING and sends a request_connect by direct connect. The device id,
     * IP, session id and serial go with it, plus the connect info serialized to JSON for the given
     * force flag. Both the error and success callbacks keep the two flags, so retries use the same
     * settings.
     */
    private void startConnect(final boolean forceReConnect, final boolean showLoading) {
        if (mDeviceListInfo == null) {
            return;
        }

        if (ObjectUtils.isNotNull(this)) {
            if (showLoading) showDialog();
            mDeviceListInfo.localStatus = ConnectStatus.CONNECTING;

            DataSender.startSendConnect(mDeviceListInfo.deviceId, mDeviceListInfo.deviceIp, mDeviceListInfo.sessionId, mDeviceListInfo.deviceSN,
                    "request_connect",
                    JsonParserHolder.getParser().toJson(ConnectInfoProvider.getConnectInfo(forceReConnect)),
                    "direct_connect",
                    new SocketResponseListener() {
                        @Override
                        public void onError(String failCode, String msg) {
                            handleWifiConnectError(failCode, msg, forceReConnect, showLoading);
                        }

                        @Override
                        public void onSucc(BaseRes res) {
                            handleWifiConnectSucc(res);
                        }
                    });
        }
    }

    /**
     * Handles the connect reply on the UI thread. Auto-retry is switched off and the loading
     * dialog closed for both outcomes. On success, the helper is given a new connected-device
     * record copied from mDeviceListInfo; v_ab is carried over from the helper's previous record
     * when one exists. A failed reply disconnects, resets the button and passes a literal without
     * "NOTFOUND", so the generic failure text is shown.
     */
    private void handleWifiConnectSucc(BaseRes res) {
        CoroutinesUtils.Companion.runOnUiThreadActivity(this, () -> {
            MqttSocketClientManager.getInstance().setRetryConnect(false);
            dismissDialog();
            if (mDeviceListInfo == null) {
                return null;
            }
            if (res.isSucc()) {
                SysatoLog.i("DeviceManageActivity connect virgo success");
                mDeviceListInfo.localStatus = ConnectStatus.CONNECTED;
                DeviceConnectHelper.getInstance().setConnected(true);
                DeviceListInfo deviceListInfo = new DeviceListInfo();
                deviceListInfo.deviceId = mDeviceListInfo.deviceId;
                deviceListInfo.deviceIp = mDeviceListInfo.deviceIp;
                deviceListInfo.deviceWifi = mDeviceListInfo.deviceWifi;
                deviceListInfo.deviceName = mDeviceListInfo.deviceName;
                deviceListInfo.deviceSN = mDeviceListInfo.deviceSN;
                deviceListInfo.model = mDeviceListInfo.model;
                if (null != DeviceConnectHelper.getInstance().getConnectedDevice()) {
                    deviceListInfo.v_ab = DeviceConnectHelper.getInstance().getConnectedDevice().v_ab;
                }
                DeviceConnectHelper.getInstance().setConnectedDevice(deviceListInfo);
                FindDeviceTracker.connectV2Succ();
                FindDeviceTracker.trackConnectEnd(true, null);
                binding.ivDevice.setBackground(viewModel.getDeviceImage());
                updateAni();
            } else {
                SysatoLog.i("DeviceManageActivity connect virgo failed");
                mDeviceListInfo.localStatus = ConnectStatus.NO_CONNECT;
                MqttSocketClientManager.getInstance().getClient().disconnect();
                EventBus.getDefault().post(new ResetConnectBtnEvent());
                connectFailedDialog("魔镜返回失败的数据");
                FindDeviceTracker.trackConnectEnd(false, res.errorMsg);
                FindDeviceTracker.connectV2Fail(res.errorMsg, res.errorCode, "business");
            }
            return null;
        });
    }

    /**
     * Closes the device sub-pages that may be open above the list, then hands RESULT_OK with an
     * empty WifiConnect extra back to the device list. If the list page is open it gets the result
     * and is finished; otherwise this page sets the result itself. This page always finishes last.
     */
    private void handleFinishActivity() {
        AppManager.getAppManager().finishActivity(VirgoDeviceUpdateActivity.class);
        AppManager.getAppManager().finishActivity(VirgoUpdateTipsActivity.class);
        AppManager.getAppManager().finishActivity(BleUpateDeviceNameActivity.class);
        AppManager.getAppManager().finishActivity(SlimNetworkInfoActivity.class);
        AppManager.getAppManager().finishActivity(DeviceInfoActivity.class);

        Intent intent = new Intent();
        intent.putExtra("KeyExtras", new WifiConnect());
        if (null != AppManager.getAppManager().getActivity(DeviceListActivity.class)) {
            Activity activity = AppManager.getAppManager().getActivity(DeviceListActivity.class);
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        } else {
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Renaming is offered only while connected. A tap while disconnected just closes any open
     * loading dialog.
     */
    private void handleClickDeviceName() {
        dismissDialog();
        if (mDeviceListInfo.localStatus == ConnectStatus.CONNECTED) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("KeyExtras", mDeviceListInfo);
            startActivity(BleUpateDeviceNameActivity.class, bundle);
        }
    }

    private void handleClickWifi() {
        dismissDialog();
        if (mDeviceListInfo.localStatus == ConnectStatus.CONNECTED) {
            goSlimWifiInfo();
        }
    }

    /**
     * Fetches the device's network info and passes the raw reply content to
     * SlimNetworkInfoActivity. An empty or failed reply shows the reply's error message, and a
     * transport error shows the generic info-error toast.
     */
    private void goSlimWifiInfo() {
        showDialog();
        DataSender.startSendData("get_network_info", null, new SocketResponseListener() {
            @Override
            public void onError(String s, String s1) {
                ToastUtils.showToast(R.string.device_hr_get_device_info_error);
                dismissDialog();
            }

            @Override
            public void onSucc(BaseRes baseRes) {
                dismissDialog();
                if (!baseRes.isSucc() || StringUtils2.isEmpty(baseRes.content)) {
                    ToastUtils.showToast(baseRes.errorMsg);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("KeyExtras", baseRes.content);
                startActivity(SlimNetworkInfoActivity.class, bundle);
            }
        });
    }

    /**
     * Shows the update dot only when the helper has an update notice and its connected device
     * matches this page's device. For example, a notice for another connected device leaves the
     * dot unchanged; it is neither shown nor hidden. Without a notice, or with no connected
     * device, the dot is hidden.
     */
    private void displayArrowAndCircle() {
        DeviceListInfo deviceListInfo = DeviceConnectHelper.getInstance().getConnectedDevice();
        if (DeviceConnectHelper.getInstance().isVirgoHasUpdateNotify() && deviceListInfo != null) {
            if (DeviceCacheManager.getInstance().isSameDevice(deviceListInfo.deviceId, mDeviceListInfo.deviceId,
                    deviceListInfo.deviceSN, mDeviceListInfo.deviceSN)) {
                binding.ivUpdateDot.setVisibility(View.VISIBLE);
            }
        } else {
            binding.ivUpdateDot.setVisibility(View.GONE);
        }
    }

    /**
     * Main accounts get a bottom menu where position 0 adds a device and position 1 opens family
     * device management. Other accounts go straight to adding a device, and that click is logged
     * under the device-list page name.
     */
    private void showDeviceManager() {
        if (mIsMainAccount) {
            new CommonDialog.CommonDialogBuilder(this)
                    .setDialogType(DialogType.BOTTOM_SLIM_MANAGER)
                    .setOnItemSelectListener(new DialogMenuProvider.OnMenuItemSelectListener() {
                        @Override
                        public void onItemSelect(int position, CommonDialog dialog) {
                            dialog.dismiss();
                            if (position == 0) {
                                //添加设备
                                handleClickAddDevice();
                                BuriedPointTracker.buriedPoint("current_device", "click", map -> {
                                    map.put("element_name", "add_new_device");
                                    return null;
                                });
                            } else if (position == 1) {
                                //设备管理
                                startActivity(DeviceFamliyListActivity.class);
                            }
                        }
                    })
                    .show();
        } else {
            //添加设备
            handleClickAddDevice();
            BuriedPointTracker.buriedPoint("device_list", "click", map -> {
                map.put("element_name", "add_new_device");
                return null;
            });
        }
    }

    /**
     * Starts adding a new device, which is ignored while another connection is pending with retry
     * on. A live connection must first be dropped through a confirmation dialog. Either path
     * launches setup with request code 1003, and onActivityResult then closes this page through
     * handleFinishActivity.
     */
    private void handleClickAddDevice() {
        if (DeviceConnectHelper.getInstance().getConnectingDevice() != null && MqttSocketClientManager.getInstance().isRetryConnect()) {
            return;
        }

        if (DeviceConnectHelper.getInstance().isConnected()) {
            new CommonDialog.CommonDialogBuilder(DeviceManageActivity.this)
                    .setContent(R.string.device_tips_disconnected_before_connect)
                    .setPositiveButton(R.string.dg_btn_ok, (dg) -> {
                        BuriedPointTracker.buriedPoint("current_device", "confirm_add_new_device", null);
                        SysatoLog.i("DeviceManageActivity addDevice with disconnect");
                        MqttSocketClientManager.getInstance().setRetryConnect(false);
                        MqttSocketClientManager.getInstance().getClient().disconnect();
                        DeviceConnectHelper.getInstance().setConnectedDevice(null);
                        startActivityForResult(new Intent(DeviceManageActivity.this, BleSetupContentActivity.class), 1003);
                    }).show();
            return;
        }
        if (DeviceConnectHelper.getInstance("current_device").checkPermission(DeviceManageActivity.this, DeviceManageActivity.this)) {
            MqttSocketClientManager.getInstance().setRetryConnect(false);
            startActivityForResult(new Intent(DeviceManageActivity.this, BleSetupContentActivity.class), 1003);
        }
    }

    /**
     * Returns true when Wi-Fi is on. Otherwise it shows a prompt whose button opens Wi-Fi settings
     * with request code 1006, and returns false so the caller skips connecting.
     */
    private boolean isWifiOpen() {
        if (!WifiUtils.isOpenWifi()) {
            new CommonDialog.CommonDialogBuilder(this)
                    .setTitle(R.string.device_tips_wifi_not_open)
                    .setContentImg(R.mipmap.wifi_open_tips)
                    .setPositiveButton(R.string.dg_btn_open_wifi, (dg) -> WifiUtils.openWifi(DeviceManageActivity.this, 1006))
                    .show();
            return false;
        }
        return true;
    }

    /**
     * Called by DeviceConnectHelper when it is ready to connect.
     */
    @Override
    public void onOpen() {
        handleClickStartConnect();
    }

    /**
     * Passes every result to DeviceConnectHelper first, so its permission and Wi-Fi flows can
     * finish. Both branches below need non-null data: a setup result (1003) closes this page and
     * the list, and a REQUEST_CODE result takes the new name from the data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DeviceConnectHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            if (requestCode == 1003) {
                handleFinishActivity();
            } else if (requestCode == REQUEST_CODE) {
                //更新名称
                mDeviceListInfo.deviceName = data.getStringExtra("KeyExtras");
                binding.tvDeviceName.setText(mDeviceListInfo.deviceName);
            }
        }
    }

    /**
     * Removes the callback, preempt listener, subscriptions and status observer that this page
     * registered. The socket is closed only if a connection is still pending or retrying and no
     * device list page remains to manage it. Auto-retry is switched off in every case.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DeviceConnectHelper.getInstance().clearOpenCallBack();
        DevicePreemptManager.getInstance().remove(mOnDevicePreempted);
        dismissDialog();
        disposeAllSubscribe();
        if ((MqttSocketClientManager.getInstance().isRetryConnect() || DeviceConnectHelper.getInstance().getConnectingDevice() != null)
                && AppManager.getAppManager().getActivity(DeviceListActivity.class) == null) {
            SysatoLog.i("DeviceManageActivity onDestroy disconnect");
            MqttSocketClientManager.getInstance().getClient().disconnect();
            DeviceConnectHelper.getInstance().setConnectedDevice(null);
        }
        MqttSocketClientManager.getInstance().setRetryConnect(false);
    }

    /**
     * Refreshes device info each time a connected page returns to the foreground, without a
     * loading dialog, so changes made on sub-pages show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mDeviceListInfo.localStatus == ConnectStatus.CONNECTED) {
            getDeviceInfo(false);
        }
    }

    private void disposeAllSubscribe() {
        ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver);
        DisposableHolder.remove(mDeviceInfoUpdate);
        DisposableHolder.remove(mResetBtn);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DeviceConnectHelper.getInstance().onRequestPermissionsResult(requestCode, DeviceManageActivity.this);
    }


    /**
     * Redraws the connect button and rows, and may also rewrite localStatus. If any connect is
     * pending, this device shows connecting and other devices show not connected. Without one, a
     * device in use by another account shows occupied. Otherwise the button follows localStatus.
     * isReSet forces the plain connect look with status NO_CONNECT, but not over the occupied
     * state. The button tag tells handleClickConnectBtn whether a tap is accepted.
     */
    private void setConnectBtnBg(boolean isReSet) {
        binding.ivDevice.setBackground(viewModel.getDeviceImage());
        updateAni();
        final DeviceListInfo connectingDeviceName = DeviceConnectHelper.getInstance().getConnectingDevice();
        boolean show;
        //正在连接的设备
        if (connectingDeviceName != null) {
            binding.tvConnect.setTextColor(getResources().getColor(R.color.colorPrimary_white));
            binding.btnConnect.setTag(false);
            if (DeviceCacheManager.getInstance().isSameDevice(connectingDeviceName.deviceId, mDeviceListInfo.deviceId,
                    connectingDeviceName.deviceSN, mDeviceListInfo.deviceSN)) {
                binding.btnConnect.setBackground(ContextCompat.getDrawable(DeviceManageActivity.this, R.drawable.bg_circle_pressed_green_40));
                mDeviceListInfo.localStatus = ConnectStatus.CONNECTING;
                binding.pbConnecting.setVisibility(View.VISIBLE);
                binding.tvConnect.setText(R.string.bt_connecting);
            } else {
                binding.btnConnect.setBackground(ContextCompat.getDrawable(DeviceManageActivity.this, R.drawable.bg_erth_device_connect_selector));
                mDeviceListInfo.localStatus = ConnectStatus.NO_CONNECT;
                binding.pbConnecting.setVisibility(View.GONE);
                binding.tvConnect.setText(R.string.bt_not_connected);
            }

            if (isReSet) {
                mDeviceListInfo.localStatus = ConnectStatus.NO_CONNECT;
                binding.pbConnecting.setVisibility(View.GONE);
                binding.tvConnect.setText(R.string.bt_connect);
                binding.btnConnect.setBackground(ContextCompat.getDrawable(DeviceManageActivity.this, R.drawable.bg_circle_pressed_green_40));
                binding.btnConnect.setTag(true);
            }
        } else {
            String currentUserName = LoginManager.getInstance().getUserName();
            // Worked case: with no pending connect and status NO_CONNECT, a device that is not
            // offline, is in use, and has username "b" while the user is "a" shows as occupied.
            // Usernames are compared ignoring case, and a null login name never counts as
            // different.
            boolean diffUsername = mDeviceListInfo != null
                    && mDeviceListInfo.localStatus != ConnectStatus.CONNECTED
                    && !mDeviceListInfo.isDisconnected()
                    && mDeviceListInfo.isDeviceUsing()
                    && currentUserName != null
                    && !currentUserName.equalsIgnoreCase(mDeviceListInfo.username);
            if (diffUsername) {
                binding.pbConnecting.setVisibility(View.GONE);
                binding.tvConnect.setText(R.string.occupied_device);
                binding.tvConnect.setTextColor(getResources().getColor(R.color.colorPrimary_gray));
                binding.btnConnect.setTag(true);
                binding.btnConnect.setBackground(ContextCompat.getDrawable(DeviceManageActivity.this, R.drawable.bg_occupied_device_selector));
            } else {
                binding.tvConnect.setTextColor(getResources().getColor(R.color.colorPrimary_white));
                if (isReSet) {
                    mDeviceListInfo.localStatus = ConnectStatus.NO_CONNECT;
                    binding.pbConnecting.setVisibility(View.GONE);
                    binding.tvConnect.setText(R.string.bt_connect);
                    binding.btnConnect.setTag(true);
                    binding.btnConnect.setBackground(ContextCompat.getDrawable(DeviceManageActivity.this, R.drawable.bg_circle_pressed_green_40));
                } else {
                    switch (mDeviceListInfo.localStatus) {
                        case NO_CONNECT:
                            binding.pbConnecting.setVisibility(View.GONE);
                            binding.tvConnect.setText(R.string.bt_connect);
                            if (mDeviceListInfo.isDisconnected()) {
                                binding.btnConnect.setBackground(ContextCompat.getDrawable(DeviceManageActivity.this, R.drawable.bg_erth_device_connect_selector));
                            } else {
                                binding.btnConnect.setBackground(ContextCompat.getDrawable(DeviceManageActivity.this, R.drawable.bg_circle_pressed_green_40));
                            }
                            binding.btnConnect.setTag(true);
                            break;
                        case CONNECTING:
                            binding.pbConnecting.setVisibility(View.VISIBLE);
                            binding.tvConnect.setText(R.string.bt_connecting);
                            binding.btnConnect.setBackground(ContextCompat.getDrawable(DeviceManageActivity.this, R.drawable.bg_circle_pressed_green_40));
                            binding.btnConnect.setTag(false);
                            break;
                        case CONNECTED:
                            binding.pbConnecting.setVisibility(View.GONE);
                            binding.tvConnect.setText(R.string.disconnect);
                            binding.tvConnect.setTextColor(getColor(R.color.colorPrimary_gray));
                            binding.btnConnect.setBackground(ContextCompat.getDrawable(DeviceManageActivity.this, R.drawable.bg_occupied_device_selector));
                            binding.btnConnect.setTag(true);
                            break;
                    }
                }
            }
        }

        // The row arrows show only when the helper reports a live link and this page's device is
        // CONNECTED, so a connection to another device keeps them hidden here.
        boolean isShowUI = DeviceConnectHelper.getInstance().isConnected() && mDeviceListInfo.localStatus == ConnectStatus.CONNECTED;
        show = isShowUI;

        binding.tvDeviceNameTitle.setTextColor(viewModel.getTextColorTitle());
        binding.tvDeviceName.setTextColor(viewModel.getTextColorValue());
        binding.ivDeviceNameArrow.setVisibility(show ? View.VISIBLE : View.GONE);

        binding.tvWifiTitle.setTextColor(viewModel.getTextColorTitle());
        binding.tvWifiName.setTextColor(viewModel.getTextColorValue());
        binding.ivWifiArrow.setVisibility(show ? View.VISIBLE : View.GONE);

        binding.tvStorageTitle.setTextColor(viewModel.getTextColorTitle());
        binding.ivStorageArrow.setVisibility(show ? View.VISIBLE : View.GONE);

        binding.tvNetworkCheckTitle.setTextColor(viewModel.getTextColorTitle());
        binding.ivNetworkCheckArrow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the visibility of the two animation views from the view model. When the Lottie view is
     * visible, its animation is cleared, reloaded from getAniPath and restarted.
     */
    private void updateAni() {
        binding.lottieDeviceAni.setVisibility(viewModel.isShowAni() ? View.VISIBLE : View.GONE);
        binding.ivDeviceImgAni.setVisibility(viewModel.isShowImgAni() ? View.VISIBLE : View.GONE);
        if (binding.lottieDeviceAni.getVisibility() == View.VISIBLE) {
            binding.lottieDeviceAni.clearAnimation();
            binding.lottieDeviceAni.setAnimation(getAniPath());
            binding.lottieDeviceAni.playAnimation();
            binding.lottieDeviceAni.postInvalidate();
        }
    }

    private String getAniPath() {
        return "ani/device/online.json";
    }


    /**
     * A false tag means a connect is pending, so the tap is dropped. For accepted taps, CONNECTED
     * asks to disconnect and NO_CONNECT starts a connect, each logged. Any other status does
     * nothing.
     */
    private void handleClickConnectBtn() {
        if (!((boolean) binding.btnConnect.getTag())) {
            return;
        }

        switch (mDeviceListInfo.localStatus) {
            case CONNECTED:
                handleClickStartDisConnecte();
                BuriedPointTracker.buriedPoint("current_device", "click", map -> {
                    map.put("element_name", "disconnect_device");
                    return null;
                });
                break;
            case NO_CONNECT:
                FindDeviceTracker.trackConnectStart();
                BuriedPointTracker.buriedPoint("current_device", "click", map -> {
                    map.put("element_name", "connect_device");
                    map.put("target_device_id", mDeviceListInfo == null ? "" : mDeviceListInfo.deviceId);
                    map.put("target_device_sn", mDeviceListInfo == null ? "" : mDeviceListInfo.deviceSN);
                    return null;
                });
                handleClickStartConnect();
                break;
        }
    }

    /**
     * After confirmation, disconnects with auto-retry off and clears the helper's connected
     * device. It then marks both the page's record and the view model's record idle.
     */
    private void handleClickStartDisConnecte() {
        new CommonDialog.CommonDialogBuilder(this)
                .setTitle(R.string.sure_disconnect)
                .setContentImg(R.mipmap.disconnect_dialog_bg)
                .setPositiveButton(R.string.dg_btn_ok, (dialog) -> {
                    SysatoLog.i("DeviceManageActivity disconnect current device");
                    MqttSocketClientManager.getInstance().setRetryConnect(false);
                    DataSender.disconnect();
                    DeviceConnectHelper.getInstance().setConnectedDevice(null);
                    mDeviceListInfo.setDeviceIdle();
                    viewModel.getDeviceInfo().setDeviceIdle();
                }).show();
    }

    /**
     * 获取当前魔镜待机状态
     */
    private void getCurrentSlimStatus() {
        if (mDeviceListInfo.localStatus == ConnectStatus.CONNECTED) {
            DataSender.startSendData("settings/get_standby_video", null, new SocketResponseListener() {
                @Override
                public void onError(String s, String s1) {
                    ToastUtils.showToast(R.string.device_tips_get_error);
                }

                @Override
                public void onSucc(BaseRes baseRes) {
                    if (!baseRes.isSucc() || StringUtils2.isEmpty(baseRes.content)) {
                        ToastUtils.showToast(R.string.device_tips_get_error);
                        return;
                    }
                    try {
                        JSONObject json = new JSONObject(baseRes.content);
                        // 展示设备魔镜控制对话框
                        boolean autoPlay = json.getBoolean("auto_play");
                        showSlimCoverControlDialog(autoPlay);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showToast(R.string.device_tips_get_error);
                    }
                }
            });
        }
    }

    /**
     * The dialog's initial choice follows the current mode: auto_play true selects index 1
     * (breathing animation), false selects index 0 (loop video).
     */
    private void showSlimCoverControlDialog(boolean hasAutoPlay) {
        String[] selectItem = {getString(R.string.device_info_loop_video), getString(R.string.device_tips_breath_anim)};
        new AlertDialog.Builder(this)
                .setTitle("请选择魔镜待机状态")
                .setSingleChoiceItems(selectItem, hasAutoPlay ? 1 : 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which 下标从0开始
                        dialog.dismiss();
                        if (which == 0) {
                            // 设置为循环播放
                            setLoopVideoOrBreathAnim(false);
                        } else if (which == 1) {
                            // 设置为呼吸灯动画
                            setLoopVideoOrBreathAnim(true);
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Sends the chosen standby mode and reports the result in a toast. A reply that fails or has
     * empty content counts as failed. The loading dialog closes on every path, including a JSON
     * error before sending.
     */
    private void setLoopVideoOrBreathAnim(boolean hasAutoPlay) {
        try {
            showDialog();
            JSONObject json = new JSONObject();
            json.put("auto_play", hasAutoPlay);
            DataSender.startSendData("settings/set_standby_video", json.toString(), new SocketResponseListener() {
                @Override
                public void onError(String s, String s1) {
                    showSettingToast(false, hasAutoPlay);
                    dismissDialog();
                }

                @Override
                public void onSucc(BaseRes baseRes) {
                    if (!baseRes.isSucc() || StringUtils2.isEmpty(baseRes.content)) {
                        showSettingToast(false, hasAutoPlay);
                    } else {
                        showSettingToast(true, hasAutoPlay);
                    }
                    dismissDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dismissDialog();
        }
    }

    private void showSettingToast(boolean status, boolean hasAutoPlay) {
        if (status) {
            if (hasAutoPlay) {
                ToastUtils.showToast(R.string.device_tips_set_standby_anim_success);
            } else {
                ToastUtils.showToast(R.string.device_tips_set_standby_video_success);
            }
        } else {
            if (hasAutoPlay) {
                ToastUtils.showToast(R.string.device_tips_set_standby_anim_error);
            } else {
                ToastUtils.showToast(R.string.device_tips_set_standby_video_error);
            }
        }
    }

    /**
     * Builds the brightness dialog from the cached brightness, color temperature and light effect
     * values. When the dialog closes, light_effect/get runs again so the light-effect row reflects
     * any change.
     */
    private void showBrightnessDialog() {
        if (!ObjectUtils.isNull(DeviceManageActivity.this)) {
            BrightnessControllerDialog brightnessControllerDialog = new BrightnessControllerDialog(this, mBrightness, mColorTemp, mLightEffect);
            brightnessControllerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    initLightEffectData();
                }
            });
            brightnessControllerDialog.show();
        }
    }

    /**
     * The volume dialog needs the EQ_DOWN bit. Speaker settings are then fetched again, and that
     * reply's callback opens the dialog, so it shows the current speaker state.
     */
    private void beforeShowVolumeDialog() {
        // 蓝牙音箱相关信息是否获取成功
        boolean eqStatus = (mCurrentStatus & EQ_DOWN) == EQ_DOWN;
        if (eqStatus) {
            initBluetoothSpeakerData(true);
        }
    }

    private void showVolumeDialog() {
        VolumeControllerDialog volumeControllerDialog = new VolumeControllerDialog(this, mSoundSpeaker, mEqModel);
        if (ObjectUtils.isNotNull(DeviceManageActivity.this)) {
            volumeControllerDialog.show();
        }
    }

    private void showDisconnectedDialog() {
        DialogManager.getInstance().showDialog(DeviceManageActivity.this,
                null,
                getString(R.string.device_disconnect_slience),
                null,
                null,
                getString(R.string.dg_btn_i_know),
                new ConfirmDialog.ClickCallBack() {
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

    /**
     * Fetches the light-effect settings. The row is shown when at least one of the course, speaker
     * or system options is enabled, and hidden on an empty or failed reply. LIGHT_EFFECT_DOWN is
     * set on every outcome, except when the activity check returns early.
     */
    private void initLightEffectData() {
        DataSender.startSendData("light_effect/get", null, new SocketResponseListener() {
            @Override
            public void onError(String s, String errorMsg) {
                ToastUtils.showToast(R.string.device_tips_get_error);
                mCurrentStatus = mCurrentStatus | LIGHT_EFFECT_DOWN;
            }

            @Override
            public void onSucc(BaseRes baseRes) {
                if (ObjectUtils.isNull(DeviceManageActivity.this)) {
                    return;
                }
                if (!baseRes.isSucc() || StringUtils2.isEmpty(baseRes.content)) {
                    binding.layoutLightEffect.setVisibility(View.GONE);
                } else {
                    mLightEffect = JsonParserHolder.getParser().fromJson(baseRes.content, LightEffect.class);
                    // 判断呼吸灯配置的可用性
                    boolean hasEnable = mLightEffect.getCourseEnable() || mLightEffect.getSpeakerEnable() || mLightEffect.getSystemEnable();
                    binding.layoutLightEffect.setVisibility(hasEnable ? View.VISIBLE : View.GONE);
                }
                mCurrentStatus = mCurrentStatus | LIGHT_EFFECT_DOWN;
            }
        });
    }

    /**
     * Fetches the speaker settings. An empty or failed reply keeps the previous mSoundSpeaker. The
     * view is redrawn and SPEAKER_DOWN set either way; with showDialog true the volume dialog
     * opens, even if mSoundSpeaker is still null.
     */
    private void initBluetoothSpeakerData(boolean showDialog) {
        DataSender.startSendData("sound_speaker/get", null, new SocketResponseListener() {
            @Override
            public void onError(String s, String s1) {
                ToastUtils.showToast(R.string.device_tips_get_error);
                mCurrentStatus = mCurrentStatus | SPEAKER_DOWN;
            }

            @Override
            public void onSucc(BaseRes baseRes) {
                if (!baseRes.isSucc() || StringUtils2.isEmpty(baseRes.content)) {

                } else {
                    if (baseRes.isSucc() && !StringUtils2.isEmpty(baseRes.content)) {
                        mSoundSpeaker = JsonParserHolder.getParser().fromJson(baseRes.content, SoundSpeaker.class);
                    }
                }
                updateBlueToothSpeakerView();
                if (showDialog) {
                    showVolumeDialog();
                }
                mCurrentStatus = mCurrentStatus | SPEAKER_DOWN;
            }
        });
    }

    /** 获取灯光色温信息 */
    private void initColorTempData() {
        DataSender.startSendData("color_temp/get", null, new SocketResponseListener() {
            @Override
            public void onError(String s, String errorMsg) {
                ToastUtils.showToast(R.string.device_tips_get_error);
                mCurrentStatus = mCurrentStatus | COLOR_DOWN;
            }

            @Override
            public void onSucc(BaseRes baseRes) {
                if (!baseRes.isSucc() || StringUtils2.isEmpty(baseRes.content)) {

                } else {
                    if (baseRes.isSucc() && !StringUtils2.isEmpty(baseRes.content)) {
                        mColorTemp = JsonParserHolder.getParser().fromJson(baseRes.content, ColorTemp.class);
                    }
                }
                mCurrentStatus = mCurrentStatus | COLOR_DOWN;
            }
        });
    }

    private void initEqData() {
        DataSender.startSendData("eq/check", null, new SocketResponseListener() {
            @Override
            public void onError(String s, String s1) {
                ToastUtils.showToast(R.string.device_tips_get_error);
                mCurrentStatus = mCurrentStatus | EQ_DOWN;
            }

            @Override
            public void onSucc(BaseRes baseRes) {
                // A failed reply or one with empty content keeps the previous mEqModel. EQ_DOWN is
                // set either way.
                if (baseRes == null || !baseRes.isSucc() || StringUtils2.isEmpty(baseRes.content)) {

                } else {
                    mEqModel = JsonParserHolder.getParser().fromJson(baseRes.content, EqModel.class);
                }
                mCurrentStatus = mCurrentStatus | EQ_DOWN;
            }
        });
    }

    /**
     * The speaker row is shown only when settings are cached. When enabled with a name, the tip
     * shows that name; otherwise, including when enabled without a name, it shows the disabled
     * text.
     */
    private void updateBlueToothSpeakerView() {
        if (mSoundSpeaker != null) {
            binding.layoutSpeaker.setVisibility(View.VISIBLE);
            binding.switchSpeaker.setChecked(mSoundSpeaker.getEnable());
            if (mSoundSpeaker.getEnable() && !StringUtils2.isEmpty(mSoundSpeaker.getName())) {
                binding.tvSpeakerTips.setText(getString(R.string.device_tips_blue_tooth_speaker_enable, mSoundSpeaker.getName()));
            } else {
                binding.tvSpeakerTips.setText(R.string.device_tips_blue_tooth_speaker_disable);
            }
        } else {
            binding.layoutSpeaker.setVisibility(View.GONE);
        }
    }

    /**
     * Changes the cached flag before sending, so the request carries the new value. On error the
     * flag is set back and the view redrawn. On success the reply replaces the cache when it has
     * content, then the name is cleared, so the tip shows the disabled text. Only acts while
     * connected.
     */
    private void sendBlueToothStatusToVirgo(boolean status) {
        if (mDeviceListInfo.localStatus == ConnectStatus.CONNECTED) {
            mSoundSpeaker.setEnable(status);
            DataSender.startSendData("sound_speaker/set", JsonParserHolder.getParser().toJson(mSoundSpeaker), new SocketResponseListener() {
                @Override
                public void onError(String s, String s1) {
                    ToastUtils.showToast(s);
                    mSoundSpeaker.setEnable(!status);
                    updateBlueToothSpeakerView();
                }

                @Override
                public void onSucc(BaseRes baseRes) {
                    if (baseRes.isSucc() && !StringUtils2.isEmpty(baseRes.content)) {
                        if (baseRes.isSucc() && !StringUtils2.isEmpty(baseRes.content)) {
                            mSoundSpeaker = JsonParserHolder.getParser().fromJson(baseRes.content, SoundSpeaker.class);
                        }
                    }
                    mSoundSpeaker.setName(null);
                    updateBlueToothSpeakerView();
                }
            });
        }
    }

    /**
     * Sets up the title-bar button from the user's membership. Limited sub-members do not see the
     * button. White-listed sub-members see the device-manager label but are not main accounts.
     * Others follow isMainAccount. With no membership, mIsMainAccount stays false and the label is
     * not changed.
     */
    private void initRightBtn() {
        mRightHeadLayout = binding.titleBar.mRightBtnTxt;
        PersonalInfo personalInfo = UserManager.getInstance().getPersonalInfo();
        boolean isShowAddIcon = personalInfo.userMember != null && personalInfo.userMember.isLimitSubMember();
        mRightHeadLayout.setVisibility(isShowAddIcon ? View.GONE : View.VISIBLE);
        if (personalInfo.userMember != null) {
            if (personalInfo.userMember.whiteSubMember) {
                mIsMainAccount = false;
                mRightHeadLayout.setText(R.string.slim_manager);
            } else {
                mIsMainAccount = personalInfo.userMember.isMainAccount;
                mRightHeadLayout.setText(mIsMainAccount ? R.string.slim_manager : R.string.family_member_manager);
            }
        }
    }

    /**
     * Opens the storage-space page at the address from the app's environment config. Ignored
     * unless connected.
     */
    private void openStorageSpacePage() {
        if (mDeviceListInfo.localStatus != ConnectStatus.CONNECTED) return;
        TaurusRouter.Companion.open(getApplication(), AppConfigHolder.Instance.getInstance().getEnv().getVirgoStorageSpace());

    }

    /**
     * 请求魔镜检查网络连通性
     */
    private void startNetworkCheck() {
        // Ignored unless connected. The loading dialog closes on both outcomes, and the toast
        // reflects the reply's success flag.
        if (mDeviceListInfo.localStatus != ConnectStatus.CONNECTED) return;
        showDialog();
        DataSender.startSendData("settings/check_network", null, new SocketResponseListener() {
            @Override
            public void onError(String s, String s1) {
                dismissDialog();
                ToastUtils.showToast(R.string.device_tips_check_net_error);
            }

            @Override
            public void onSucc(BaseRes baseRes) {
                dismissDialog();
                ToastUtils.showToast(baseRes.isSucc() ? R.string.device_tips_check_net_success : R.string.device_tips_check_net_error);
            }
        });
    }
}
