/*
 * Drives a bottom-sheet dialog that sends Wi-Fi credentials to a scanned device over Bluetooth LE,
 * follows the device's progress, and then connects to the device over the network once it has
 * joined Wi-Fi. initData writes the serialized WifiConnect. The write-success callback then starts
 * a polling read loop and a 30-second silence watchdog on the executor, and each reply is parsed
 * into a BleSetupInfo whose wifi_status picks the success, in-progress or error path. On success
 * the BLE link is stopped and a 3-second timer starts the network connection, fetching a session
 * id first when a serial number is known; a successful connection finishes BleSetupContentActivity
 * with a result. setupState, the logical progress value and the step rows in stepContainer are
 * shared by all these paths and decide what the retry button does.
 */
package com.sysato.taurus.ui.ble.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.BleScanDevice;
import com.sysato.taurus.entity.BleSetupInfo;
import com.sysato.taurus.ui.ble.BleSetupContentActivity;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.SetupItemView;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.base.BaseDialogFragment;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.datasource.entity.WifiConnect;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import unnamed.NavigationBarUtils;
import unnamed.DeviceConnectHelper;
import unnamed.DataSender;
import unnamed.FindDeviceTracker;
import unnamed.ApiCallback;
import unnamed.ResetWifiDialog;
import unnamed.ObjectUtils;
import unnamed.BuriedPointTracker;
import unnamed.SocketResponseListener;
import unnamed.WifiUtils;
import io.reactivex.schedulers.Schedulers;
import unnamed.JsonParserHolder;
import unnamed.ThreadUtils3;
import unnamed.LogReportBridge;
import unnamed.AppLog;
import unnamed.MqttSocketClientManager;
import unnamed.CommonDialog;
import io.reactivex.functions.Consumer;
import unnamed.DensityUtils;
import unnamed.BleClient;
import unnamed.StringUtils2;
import unnamed.ViewModelPageBinding;
import unnamed.ConnectInfoProvider;
import unnamed.BleEventReporter;
import io.reactivex.disposables.Disposable;
import unnamed.AppManager;
import unnamed.MapBuilder;
import unnamed.DialogMenuProvider;

/**
 * Rows in stepContainer follow a fixed order that several methods read by index: 0 is the reading
 * guide, 1 the credential-write step, 2 the device's Wi-Fi join step and 3 the local connection
 * step. Code that fetches a row by index checks for null, because that row may not have been added
 * yet.
 */
public class BleWifiConnectFragment extends BaseDialogFragment<ViewModelPageBinding, BaseViewModel> {

    /**
     * Number of retry-button presses since the last reset. It is reset by resetReadBleInfo and
     * again when the network connection stage begins, and it is passed to the setup and connect
     * trackers.
     */
    private int retryCount = 0;
    /**
     * True while the read loop and the watchdog should keep running; volatile because executor
     * threads poll it while BLE callbacks and the UI thread change it.
     */
    private volatile boolean bleRunning;
    /**
     * Gates both the read loop and onReadSuccess, so replies arriving after it is cleared (by
     * error, timeout or success) are dropped. The watchdog clears it before showing its error
     * dialog, so that dialog appears once per session.
     */
    private volatile boolean readFinished;
    /**
     * Logical progress between 0 and 1 last passed to setAnimationProgress; the Lottie position is
     * derived from it, and the error animation copies it.
     */
    private float animationProgress;

    private BleScanDevice bleScanDevice;
    private WifiConnect wifiConnect;
    /**
     * Set on write success and on every parsed reply; the watchdog measures silence from this
     * time.
     */
    private long lastBleTrackTime; // 最后读取设备传回的内容的时间
    private OnBleDisconnectListener disconnectListener;

    private String deviceId;
    private String deviceIp;
    private String deviceSn;
    /**
     * Stays -1 until a success reply supplies svc; passed to the first-connect trackers.
     */
    private long serviceCode = -1L;//初始值-1

    /**
     * Pending 3-second timer that starts the network connection; disposed before a new timer is
     * made and when the view is destroyed.
     */
    private Disposable connectDisposable;
    /**
     * Lazily created reporter used only by sendConnectEvent, separate from the callback registered
     * with BleClient.
     */
    private BleEventCallback eventListener;

    /**
     * Five-thread pool that hosts the read loop and the watchdog; resetReadBleInfo shuts it down.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(5);

    /**
     * Drives the retry button. Values 0 to 3 are the device's own step copied from each reply (0
     * is also set after a successful write). 101 is set when the app-side network connection
     * fails, and 102 when the device reports a captive portal or no internet.
     */
    private int setupState;

    @Override
    protected int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.dialog_ble_setup;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title-less dialog with the GreyDialog theme; setStyle takes effect only when called
        // before the dialog is built, hence onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.GreyDialog);
    }

    @Override
    public void initData() {
        // Without arguments, or without either extra, there is nothing to send, so the dialog
        // closes before any BLE work starts.
        Bundle arguments = getArguments();
        if (arguments == null) {
            dismissAllowingStateLoss();
            return;
        }
        bleScanDevice = arguments.getParcelable("KeyExtras");
        wifiConnect = (WifiConnect) arguments.getSerializable("KeyExtrasData");
        if (bleScanDevice == null || wifiConnect == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Shows the firmware version from the scan record, if positive, before any reply arrives.
        showDeviceVersion(bleScanDevice.avc);
        startWriteWifiInfo();
        binding.progressLottie.playAnimation();
        // Cleared after the write is started; onWriteSuccess sets it back to true when it starts
        // the loops.
        bleRunning = false;
    }

    /**
     * Confirmed close: dismisses this dialog, finishes the whole setup activity, then reports the
     * exit click.
     */
    private DialogMenuProvider.OnMenuClickListener onCloseMenuClickListener = new DialogMenuProvider.OnMenuClickListener() {
        @Override
        public void onClick(CommonDialog dialog) {
            if (ObjectUtils.isNull(getActivity())) return;
            dismissAllowingStateLoss();
            //关闭界面
            AppManager.getAppManager().finishActivity(BleSetupContentActivity.class);
            BuriedPointTracker.buriedPoint("wifi_info_setting", "click", map -> {
                map.put("element_name", "exit_init_button");
                map.put("modal_name", "device_init");
                return null;
            });

        }
    };

    @Override
    public void initViewObservable() {
        // Retry reuses the same progress view, hides the error widgets, then branches on
        // setupState. State 102 is reported as a network-config retry and every other state as an
        // init retry.
        binding.retryButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (102 == setupState) {
                    BuriedPointTracker.buriedPoint("wifi_info_setting", "click", map -> {
                        map.put("element_name", "retry_config_network_button");
                        map.put("modal_name", "device_init");
                        return null;
                    });
                } else {
                    BuriedPointTracker.buriedPoint("wifi_info_setting", "click", map -> {
                        map.put("element_name", "retry_init_button");
                        map.put("modal_name", "device_init");
                        return null;
                    });
                }

                // Counted before the branch, so a press that only dismisses (state 2) is still
                // counted.
                retryCount++;
                binding.retryButton.setVisibility(View.GONE);
                binding.resultText.setVisibility(View.GONE);
                binding.progressLayout.setVisibility(View.VISIBLE);
                binding.errorLayout.setVisibility(View.GONE);
                binding.errorLottie.setVisibility(View.GONE);
                binding.progressLottie.pauseAnimation();
                binding.progressLottie.setVisibility(View.VISIBLE);
                // Example: a reply with step 1 and wifi_status 0 leaves setupState at 1, so retry
                // rewrites the credentials over BLE. State 2 just closes the dialog, and a value
                // not listed only resets the views.
                switch (setupState) {
                    case 0:
                    case 1:
                    case 3: {
                        startWriteWifiInfo();
                    }
                    break;
                    case 2: {
                        dismissAllowingStateLoss();
                    }
                    break;
                    case 101: {
                        //重新连接设备wifi
                        int childViewCount = binding.stepContainer.getChildCount();
                        final SetupItemView lastView = (SetupItemView) binding.stepContainer.getChildAt(childViewCount - 1);
                        if (lastView != null) {
                            lastView.update(R.string.setup_next_step1_device, 2);
                        }
                        FindDeviceTracker.resetFirstStartTime();
                        startWifiConnect();
                    }
                    break;
                    case 102: {
                        showWifiResetTipsDialog();
                    }
                    break;
                }

            }
        });
        binding.closeButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                showCloseTipDialog();
            }
        });
        // Maps the Lottie value back to a percentage, so the range 0 to 0.9 shows 0 to 100. For
        // example, 0.36 gives ceil(0.36 / 0.09 × 10), about 40. Only showSuccessAnimation lets the
        // animation pass 0.9, so a value above 100 (1.0 gives 112) switches to the success text.
        binding.progressLottie.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (ObjectUtils.isNull(getActivity())) return;
                if (animation.isRunning() && !animation.isPaused()) {
                    float f = (Float) animation.getAnimatedValue();
                    float tempF = (f / 0.09f) * 10;
                    int progress = (int) Math.ceil(tempF);
                    AppLog.i("onAnimationUpdate f = " + f);
                    AppLog.i("onAnimationUpdate temp = " + tempF);
                    AppLog.i("onAnimationUpdate progress = " + progress);
                    if (progress > 100) {
                        binding.progressLayout.setVisibility(View.INVISIBLE);
                        binding.resultText.setVisibility(View.VISIBLE);
                        binding.progressLayout.setVisibility(View.GONE);
                        binding.errorLayout.setVisibility(View.GONE);
                        binding.progressLottie.setVisibility(View.VISIBLE);
                        binding.resultText.setText(R.string.ble_setup_success);
                        binding.resultText.setTextColor(getResources().getColor(R.color.lightyello));
                    } else {
                        binding.progressText.setText(String.valueOf(progress));
                    }
                }
            }
        });
    }

    /**
     * 关闭弹窗提示
     */
    private void showCloseTipDialog() {
        FragmentActivity activity = getActivity();
        if (ObjectUtils.isNull(activity)) return;
        // Only a positive button is set, and confirming runs onCloseMenuClickListener.
        new CommonDialog.Builder(activity)
                .setTitle(R.string.ble_setup_close_tip)
                .setContentImg(R.drawable.ble_close_tip_img)
                .setPositiveButton("确定", onCloseMenuClickListener)
                .show();
    }

    /**
     * wifi连接错误
     */
    private void showWifiError(int state) {
        // Runs through runOnUiThread because it is reached from the BLE read callback. Creates row
        // 2 if missing, then chooses the text from the device step: 0 means the SSID was not found
        // and 1 means communication with it failed; 2 and 3 use fixed resources. Any other step
        // leaves the row text as it was but still shows the failure layout.
        ThreadUtils3.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ObjectUtils.isNull(getActivity())) return;
                SetupItemView lastView;
                if (binding.stepContainer.getChildCount() < 3) {
                    lastView = new SetupItemView(getContext(), R.string.ble_setup_next_step3, 2);
                    binding.stepContainer.addView(lastView);
                } else {
                    lastView = (SetupItemView) binding.stepContainer.getChildAt(2);
                }
                if (lastView != null) {
                    switch (state) {
                        case 0: {
                            lastView.update("未能找到 Wi-Fi: “" + wifiConnect.ssid + "” ,请确认其正常工作", 1);
                        }
                        break;
                        case 1: {
                            lastView.update("与 Wi-Fi: “" + wifiConnect.ssid + "” 通信失败，请确认其正常工作", 1);
                        }
                        break;
                        case 2: {
                            lastView.update(R.string.ble_setup_next_step7, 1);
                        }
                        break;
                        case 3: {
                            lastView.update(R.string.ble_setup_next_step8, 1);
                        }
                        break;
                    }

                }
                binding.resultText.setText(R.string.ble_setup_fail);
                binding.resultText.setTextColor(getResources().getColor(R.color.google_red));
                binding.resultText.setVisibility(View.VISIBLE);
                binding.progressLayout.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.errorLottie.setVisibility(View.VISIBLE);
                // Freezes the error animation at the same logical progress the progress animation
                // had reached.
                setErrorAnimationProgress();
                binding.progressLottie.setVisibility(View.GONE);
                binding.retryButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * wifi密码错误
     */
    private void showWifiPwdErrorDialog() {
        // Used for devices flagged isOldVirgo, where any failure is shown as a wrong password: a
        // toast and a closed dialog, with no retry button.
        ThreadUtils3.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ObjectUtils.isNull(getActivity())) return;
                ToastUtils.showToast(R.string.ble_setup_wifi_password_error);
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * 写入Ble后的成功效果
     */
    private void writeWifiInfoSucc() {
        // Marks row 1 done and advances progress. The Lottie is set to 0.09 (10 on the text
        // scale), then setAnimationProgress(0.2) caps it at 0.18, so it plays from 10 to 20.
        ThreadUtils3.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ObjectUtils.isNull(getActivity())) return;
                binding.resultText.setVisibility(View.GONE);
                binding.progressLayout.setVisibility(View.VISIBLE);
                binding.errorLayout.setVisibility(View.GONE);
                binding.errorLottie.setVisibility(View.GONE);
                binding.progressLottie.setVisibility(View.VISIBLE);
                SetupItemView secondView = (SetupItemView) binding.stepContainer.getChildAt(1);
                if (secondView != null) {
                    secondView.update(R.string.ble_setup_next_step1_success, 3);
                }
                binding.progressLottie.setProgress(0.09f);
                setAnimationProgress(0.2f);
            }
        });
    }

    /**
     * wifi连接错误
     */
    private void dealWithWifiConnectError(String code, String msg, String type) {
        // An empty code means no error code came back. The per-device retry count in
        // MqttSocketClientManager then decides whether to reconnect at once or show the failure
        // with state 101. A non-empty code goes straight to an error screen.
        ThreadUtils3.postToUiThread(new Runnable() {

            @Override
            public void run() {
                if (ObjectUtils.isNull(getActivity()))
                    return;
                AppLog.i("dealWithWifiConnectError code=" + code + ",msg=" + msg);
                if (StringUtils2.isEmpty(code)) {
                    MqttSocketClientManager.getInstance().addRetryTime(deviceId);
                    if (MqttSocketClientManager.getInstance().needRetry(deviceId, deviceSn)) {
                        startWifiConnect();
                    } else {
                        FindDeviceTracker.trackFirstConnectEnd(serviceCode, false, msg);
                        FindDeviceTracker.connectV2Fail(msg, code, type);
                        showWifiConnectError(msg);
                    }
                } else {
                    // Captive-portal and no-network codes get state 102, so retry opens the Wi-Fi
                    // reset dialog. Any other code, including the "-1" produced by
                    // startWifiConnect, gets state 101 with the message shown under the last row.
                    if ("wifi_captive_portal".equalsIgnoreCase(code)) {
                        routeError(102, R.string.ble_setup_result_error3, R.string.ble_setup_result_error3Suggest, null);
                    } else if ("wifi_no_network".equalsIgnoreCase(code)) {
                        routeError(102, R.string.ble_setup_result_error2, R.string.ble_setup_result_error2Suggest, null);
                    } else {
                        routeError(101, R.string.ble_setup_result_error3, -1, msg);
                    }
                    FindDeviceTracker.connectV2Fail(msg, code, type);
                }
            }

        });
    }

    /**
     * Called only from the UI-thread runnable in dealWithWifiConnectError. Appends the message to
     * the last row's error text and sets state 101, so retry reconnects over the network.
     */
    private void showWifiConnectError(String msg) {
        int childViewCount = binding.stepContainer.getChildCount();
        final SetupItemView lastView = (SetupItemView) binding.stepContainer.getChildAt(childViewCount - 1);
        final String errorMsg = getString(R.string.setup_next_step2_error) + "\n" + msg;
        if (lastView != null) {
            lastView.update(errorMsg, 1);
        }
        binding.resultText.setText(R.string.ble_setup_fail);
        binding.resultText.setVisibility(View.VISIBLE);
        binding.progressLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.progressLottie.setVisibility(View.GONE);
        binding.errorLottie.setVisibility(View.VISIBLE);
        setErrorAnimationProgress();
        binding.retryButton.setVisibility(View.VISIBLE);
        setupState = 101;
    }

    /**
     * Shown when retrying from state 102. Keeps the failure layout visible and opens
     * ResetWifiDialog; setupState is not changed, so a later retry opens it again.
     */
    private void showWifiResetTipsDialog() {
        binding.retryButton.setVisibility(View.VISIBLE);
        binding.resultText.setVisibility(View.VISIBLE);
        binding.progressLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.progressLottie.setVisibility(View.GONE);
        binding.errorLottie.setVisibility(View.VISIBLE);
        setErrorAnimationProgress();
        ResetWifiDialog dialog2 = new ResetWifiDialog(getContext());
        dialog2.create();
        dialog2.show();

    }

    /**
     * 显示设备固件版本号
     */
    private void showDeviceVersion(long virgoVersionCode) {
        // Zero or negative means no version is known. Only the first positive version is shown,
        // since the text is set only while empty. Example: 1234 passes 1, 23 and 4 to the format
        // string.
        if (virgoVersionCode <= 0) return;
        if (StringUtils2.isEmpty(binding.versionText.getText().toString())) {
            String version = String.format(getString(R.string.ble_setup_firmware_version), virgoVersionCode / 1000, (virgoVersionCode % 1000) / 10, virgoVersionCode % 10);
            ThreadUtils3.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.versionText.setText(version);
                }
            });
        }
    }

    /**
     * Every reply refreshes the watchdog time, even one that does not parse or has an unknown
     * wifi_status. Status 2 is success, 1 is in progress and 0 is failure; other values only
     * update the version and setupState.
     */
    private void parseBleMessage(String jsonStr) {
        lastBleTrackTime = System.currentTimeMillis();
        BleSetupInfo setupInfo = JsonParserHolder.getParser().fromJson(jsonStr, BleSetupInfo.class);
        if (setupInfo != null) {
            showDeviceVersion(setupInfo.avc);
            // setupState mirrors the device's step, so a retry after a device-reported failure
            // repeats the matching action.
            setupState = setupInfo.step;
            switch (setupInfo.wifi_status) {
                case 2:
                    slimConnectSucc(setupInfo);
                    break;
                case 1:
                    slimConnecting(setupInfo);
                    break;
                case 0:
                    slimConnectError(setupInfo);
                    break;
            }
        }

    }

    /**
     * Clearing both flags stops the read loop and the watchdog before the error is shown, so later
     * replies are ignored.
     */
    private void slimConnectError(BleSetupInfo setupInfo) {
        sendConnectEvent("BleWifiError");
        bleRunning = false;
        readFinished = false;
        if (setupInfo.isOldVirgo()) {
            showWifiPwdErrorDialog();
        } else {
            showWifiError(setupInfo.step);
        }
    }

    /**
     * Newer firmware reports a step that relabels row 2 and moves progress; isOldVirgo devices get
     * a single generic row.
     */
    private void slimConnecting(BleSetupInfo setupInfo) {
        sendConnectEvent("BleWifiConnecting");
        if (!setupInfo.isOldVirgo()) {
            addNewsConnectingItem(setupInfo.step);
        } else {
            addOldConnectingItem();
        }
    }

    /**
     * resetReadBleInfo runs first, so the loops stop and later replies are dropped. The device
     * identifiers are saved next, and startWifiConnect uses them after the 3-second delay.
     */
    private void slimConnectSucc(BleSetupInfo setupInfo) {
        AppLog.i("slimConnectSucc start");
        sendConnectEvent("BleSetupSucc");
        resetReadBleInfo();
        String ip = setupInfo.ip;
        wifiConnect.ip = ip;
        deviceId = setupInfo.device_id;
        deviceIp = ip;
        deviceSn = setupInfo.sn;
        serviceCode = setupInfo.svc;
        // 关闭蓝牙连接
        BleClient.getInstance().stopConnect();
        FindDeviceTracker.setupEnd(retryCount);
        startWifiConnectPending();
        AppLog.i("slimConnectSucc end");
    }


    /**
     * 开始向BLE写入数据
     */
    private void startWriteWifiInfo() {
        // Also runs on each retry from states 0, 1 and 3, so the display event is reported once
        // per attempt.
        BuriedPointTracker.buriedPoint("wifi_info_setting", "display", map -> {
            map.put("element_name", "popover");
            map.put("modal_name", "device_init");
            return null;
        });

        sendConnectEvent("BleStartWrite");
        // A fresh callback is registered before writing, so write and read results come back to
        // this fragment.
        BleClient.getInstance().setBleClientEventListener(new BleEventCallback());
        // The whole WifiConnect, password included, is serialized to JSON and written. A false
        // return closes the dialog at once; later failures arrive through the callback's failure
        // methods.
        boolean writeResult = BleClient.getInstance().write(JsonParserHolder.getParser().toJson(wifiConnect));
        if (writeResult) {
            binding.progressLayout.setVisibility(View.VISIBLE);
            setAnimationProgress(0.1f);
            // Rows are rebuilt from scratch on every write: row 0 is the reading guide and row 1
            // is the write step.
            binding.stepContainer.removeAllViews();
            //添加阅读指引
            SetupItemView firstView = new SetupItemView(getContext(), R.string.ble_setup_read_first, 3);
            binding.stepContainer.addView(firstView);
            //添加第一个
            SetupItemView lastView = new SetupItemView(getContext(), R.string.ble_setup_next_step1, 2);
            binding.stepContainer.addView(lastView);
            setupState = 0;
        } else {
            // A write that returns false ends setup the same way as a BLE connection failure.
            closeDialogAndScan("write failed dismiss dialog");
        }
    }


    /**
     * Shows a network-connection failure. Sets the state used by retry and the title, then puts
     * detailMsg on the last row when it is non-empty, otherwise the detailResId text.
     */
    private void routeError(int state, int mainResId, int detailResId, String detailMsg) {
        setupState = state;
        binding.titleText.setText(mainResId);
        binding.retryButton.setVisibility(View.VISIBLE);
        final int childViewCount = binding.stepContainer.getChildCount();
        final SetupItemView lastView = (SetupItemView) binding.stepContainer.getChildAt(childViewCount - 1);
        if (lastView != null) {
            if (StringUtils2.isEmpty(detailMsg)) {
                lastView.update(detailResId, 1);
            } else {
                lastView.update(detailMsg, 1);
            }
        }
        binding.resultText.setText(R.string.ble_setup_fail);
        binding.resultText.setVisibility(View.VISIBLE);
        binding.progressLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.progressLottie.setVisibility(View.GONE);
        binding.errorLottie.setVisibility(View.VISIBLE);
        setErrorAnimationProgress();
    }


    /**
     * 蓝牙写入数据成功，开始读取数据
     */
    private void startReadBle() {
        // Polls the device every 800 ms while both flags are set; replies come back through
        // onReadSuccess. An interrupt from shutdownNow is caught, and the loop then exits because
        // the flags were cleared first.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                sendConnectEvent("startReadBle start" + Thread.currentThread());
                while (readFinished && bleRunning) {
                    sendConnectEvent("startReadBle mBleClient.read()");
                    BleClient.getInstance().read();
                    try {
                        Thread.sleep(800);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                sendConnectEvent("startReadBle end" + Thread.currentThread());
            }
        });
    }


    /**
     * 蓝牙回调
     */
    class BleEventCallback extends BleEventReporter {
        /**
         * 写入成功
         */
        @Override
        public void onWriteSuccess(String jsonString) {
            // The password field is masked before the text reaches the reporter and the log. If
            // the text is not valid JSON, the original string is passed on unchanged.
            try {
                JSONObject json = new JSONObject(jsonString);
                json.put("password", "******");
                jsonString = json.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onWriteSuccess(jsonString);
            if (ObjectUtils.isNull(getActivity())) {
                sendConnectEvent("BleSetup onWriteSuccess 进入了activity为null");
                return;
            }
            sendConnectEvent("BleWifiConnectingFragment [写入成功] " + jsonString);
            // readFinished and lastBleTrackTime are set before bleRunning and before the tasks are
            // submitted. Both loops check the flags on entry, and a fresh timestamp keeps the
            // watchdog from timing out at once.
            readFinished = true;
            lastBleTrackTime = System.currentTimeMillis();
            bleRunning = true;
            // The read loop and the watchdog run on separate pool threads; writeWifiInfoSucc then
            // posts the UI update.
            startReadBle();
            startBleCheck();
            writeWifiInfoSucc();
        }

        /**
         * 写入失败
         *
         * @param errorCode
         * @param message
         */
        @Override
        public void onWriteFailed(String errorCode, String message) {
            super.onWriteFailed(errorCode, message);
            // Every connection-level failure ends the same way: stop the loops, show a toast,
            // notify disconnectListener and dismiss.
            closeDialogAndScan("onWriteFailed");
        }

        /**
         * 连接失败
         */
        @Override
        public void onBleConnectFailed() {
            super.onBleConnectFailed();
            closeDialogAndScan("onBleConnectFailed");
        }

        /**
         * 连接超时
         */
        @Override
        public void onBleConnectTimeOut() {
            super.onBleConnectTimeOut();
            closeDialogAndScan("onBleConnectTimeOut");
        }

        /**
         * 服务发现失败
         */
        @Override
        public void onDiscoverServerFailed() {
            super.onDiscoverServerFailed();
            closeDialogAndScan("onDiscoverServerTimeOut");
        }

        /**
         * 读取数据成功
         *
         * @param message
         */
        @Override
        public void onReadSuccess(String message) {
            super.onReadSuccess(message);
            try {
                if (ObjectUtils.isNull(getActivity())) {
                    sendConnectEvent("BleSetup onReadSuccess 进入了activity为null");
                    return;
                }
                AppLog.i("onReadSuccess msg: " + message);
                // Replies arriving after an error, a timeout or success are dropped here.
                if (!readFinished) return;
                if (!StringUtils2.isEmpty(message)) {
                    parseBleMessage(message);
                }
            } catch (Exception e) {
                // Any exception while handling a reply, such as one from the JSON parser, ends the
                // session like a BLE failure.
                closeDialogAndScan("onReadSuccess：" + e.getMessage());
                e.printStackTrace();
            }
        }

    }

    /**
     * Row 2 is created on the first in-progress reply and then relabelled per step. Progress goes
     * to 0.3, 0.4 and 0.6 for steps 1 to 3, while step 0 keeps the current value; other steps
     * change nothing.
     */
    private void addNewsConnectingItem(final int step) {
        ThreadUtils3.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ObjectUtils.isNull(getActivity())) return;
                AppLog.i("addNewsConnectingItem step=" + step);
                SetupItemView second;
                if (binding.stepContainer.getChildCount() < 3) {
                    second = new SetupItemView(getContext(), R.string.ble_setup_next_step3, 2);
                    binding.stepContainer.addView(second);
                } else {
                    second = (SetupItemView) binding.stepContainer.getChildAt(2);
                }
                if (null != second) {
                    switch (step) {
                        case 0:
                            second.update(R.string.ble_setup_next_step3, 2);
                            break;
                        case 1:
                            second.update(R.string.ble_setup_next_step4, 2);
                            setAnimationProgress(0.3f);
                            break;
                        case 2:
                            second.update(R.string.ble_setup_next_step5, 2);
                            setAnimationProgress(0.4f);
                            break;
                        case 3:
                            second.update(R.string.ble_setup_next_step6, 2);
                            setAnimationProgress(0.6f);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Adds the generic row once; later in-progress replies change nothing because row 2 already
     * exists.
     */
    private void addOldConnectingItem() {
        ThreadUtils3.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ObjectUtils.isNull(getActivity())) return;
                if (binding.stepContainer.getChildCount() < 3) {
                    SetupItemView second = new SetupItemView(getContext(), R.string.dev_result_two, 2);
                    binding.stepContainer.addView(second);
                    setAnimationProgress(0.4f);
                }
            }
        });
    }


    /**
     * Called from the io-thread timer, hence the post. Marks row 2 as joined to the SSID and adds
     * row 3 for the local connection. Then it moves progress to 0.8 and scrolls down to show the
     * new row; showSuccessAnimation and retry state 101 later update row 3.
     */
    private void addLocalConneting() {
        ThreadUtils3.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ObjectUtils.isNull(getActivity())) return;
                SetupItemView second = (SetupItemView) binding.stepContainer.getChildAt(2);
                if (second != null) {
                    second.update("已连接至: " + wifiConnect.ssid, 3);
                }
                SetupItemView threadView = new SetupItemView(getContext(), R.string.setup_next_step1_device, 2);
                binding.stepContainer.addView(threadView);
                setAnimationProgress(0.8f);
                binding.scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * 开始wifi连接
     */
    private void doStartWifiConnect(String sid) {
        // Sends request_connect through the socket layer with the device id, ip, serial and
        // optional session id. The listener's onError and a response that is not successful both
        // go to dealWithWifiConnectError, tagged "connect" or "business".
        FindDeviceTracker.connectStart();
        DataSender.startSendConnect(deviceId, deviceIp, sid, deviceSn, "request_connect", JsonParserHolder.getParser().toJson(ConnectInfoProvider.getSetUpConnectInfo(0.0, 0.0)), "setup", new SocketResponseListener() {
            @Override
            public void onError(String msg, String code) {
                dealWithWifiConnectError(code, msg, "connect");
            }

            @SuppressLint("MissingPermission")
            @Override
            public void onSucc(BaseRes baseRes) {
                // On success the device is recorded as the connected one; its name is taken from
                // the BLE device when available, and the session id is left null.
                if (baseRes.isSucc()) {
                    FindDeviceTracker.trackSetupEnd();
                    DeviceConnectHelper.getInstance().setConnected(true);
                    DeviceListInfo deviceInfo = new DeviceListInfo();
                    deviceInfo.deviceId = deviceId;
                    deviceInfo.deviceIp = deviceIp;
                    deviceInfo.deviceSN = deviceSn;
                    deviceInfo.sessionId = null;
                    if (bleScanDevice.bleDevice != null && bleScanDevice.bleDevice.device != null) {
                        deviceInfo.deviceName = bleScanDevice.bleDevice.device.getName();
                    }
                    DeviceConnectHelper.getInstance().setConnectedDevice(deviceInfo);
                    showSuccessAnimation();
                    FindDeviceTracker.connectV2Succ();
                    FindDeviceTracker.connectEnd(retryCount);
                    FindDeviceTracker.trackFirstConnectEnd(serviceCode, true, null);
                } else {
                    dealWithWifiConnectError(baseRes.errorCode, baseRes.errorMsg, "business");
                }
            }
        });
    }

    /**
     * ble连接设备后，延迟3秒连接wifi
     */
    private void startWifiConnectPending() {
        // The timer's success and error handlers run the same steps, so the connection starts
        // either way. retryCount is reset here, so connectEnd reports only retries made after this
        // point.
        AppLog.i("startWifiConnectPending start");
        disposeSuccessAnim();
        connectDisposable = io.reactivex.Observable.timer(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long along) throws Exception {
                        retryCount = 0;
                        addLocalConneting();
                        FindDeviceTracker.connectV2Start("setup");
                        FindDeviceTracker.trackFirstConnectStart(serviceCode);
                        startWifiConnect();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        retryCount = 0;
                        addLocalConneting();
                        FindDeviceTracker.connectV2Start("setup");
                        FindDeviceTracker.trackFirstConnectStart(serviceCode);
                        startWifiConnect();
                    }
                });
    }

    /**
     * 有sn时先获取session再连接，否则直接连接
     */
    private void startWifiConnect() {
        // Three cases: with no serial and no ip it fails at once with code "-1", which leads to
        // state 101. A serial means a session id is fetched first, and an ip alone connects with a
        // null session id.
        if (StringUtils2.isEmpty(deviceSn) && StringUtils2.isEmpty(deviceIp)) {
            dealWithWifiConnectError("-1", "连接失败, session或ip为空", "unknown");
        } else if (!StringUtils2.isEmpty(deviceSn)) {
            // The callback's own dialogs and toasts are turned off, so failures show only in this
            // dialog. An empty session id is treated as a failure with code "-1".
            CommonRepository.INSTANCE.getDeviceSid(deviceSn, new ApiCallback<String>(viewModel) {
                @Override
                public void onError(String code, String msg) {
                    super.onError(code, msg);
                    dealWithWifiConnectError(code, msg, "http");
                }

                @Override
                public void onSuccess(String sid) {
                    super.onSuccess(sid);
                    if (StringUtils2.isEmpty(sid)) {
                        dealWithWifiConnectError("-1", "连接失败, 获取 session 为空", "http");
                        return;
                    }
                    doStartWifiConnect(sid);
                }

                @Override
                public boolean isShowDialog() {
                    return false;
                }

                @Override
                public boolean isShowToast() {
                    return false;
                }
            });
        } else {
            doStartWifiConnect(null);
        }
    }


    /**
     * Takes a logical value between 0 and 1 and caps the Lottie at whole tenths scaled by 0.09.
     * For example, 0.4 gives 4 × 0.09 = 0.36 while the text shows 40, and 0.25 is truncated to
     * 0.18 while the text shows 25. Moving forward raises the max and resumes, so the animation
     * plays up to the cap. Moving back sets the min, jumps there and pauses. A repeated value
     * returns early.
     */
    private void setAnimationProgress(float p) {
        if (animationProgress == p) {
            return;
        }
        animationProgress = p;
        p = ((int) (p * 10)) * 0.09f;
        int progress = (int) (animationProgress * 100);
        if (binding.progressLottie.getProgress() < p) {
            binding.progressLottie.setMaxProgress(p);
            binding.progressLottie.resumeAnimation();
            binding.progressText.setText(String.valueOf(progress));
        } else if (binding.progressLottie.getProgress() > p) {
            binding.progressLottie.setMinProgress(p);
            binding.progressLottie.setProgress(p);
            binding.progressText.setText(String.valueOf(progress));
            binding.progressLottie.pauseAnimation();
        }

    }

    /**
     * Copies the logical progress onto the error animation and pauses it there; skipped when the
     * error animation already holds that value.
     */
    private void setErrorAnimationProgress() {
        if (animationProgress == binding.errorLottie.getProgress()) {
            return;
        }
        float p = animationProgress;
        AppLog.i("setErrorAnimationProgress p :" + p + " , error Progress : " + binding.errorLottie.getProgress());
        binding.errorLottie.setProgress(0);
        binding.errorLottie.setProgress(p);
        binding.errorLottie.pauseAnimation();
    }

    private void showSuccessAnimation() {
        // Reports success to monitoring and analytics first. The UI work goes through
        // runOnUiThread, since this is called from the socket response listener.
        LogReportBridge.monitor("config_wifi_success", new MapBuilder<String, String>()
                .put("session_id", BleSetupContentActivity.sessionId)
                .put("wifi_type", WifiUtils.getSecurityName(wifiConnect.security))
                .put("wifi_ssid", wifiConnect.ssid)
                .build());
        BuriedPointTracker.buriedPoint("wifi_info_setting", "trigger", map -> {
            map.put("element_name", "device_init_success");
            map.put("modal_name", "device_init");
            return null;
        });
        ThreadUtils3.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ObjectUtils.isNull(getActivity())) return;
                binding.closeButton.setVisibility(View.GONE);
                SetupItemView four = (SetupItemView) binding.stepContainer.getChildAt(3);
                if (four != null) {
                    four.update(R.string.ble_setup_connect_success, 3);
                }
                // Raising the max to 1.0 lets the animation pass 0.9, which makes the update
                // listener show the success text. When the animation ends, after 800 ms the dialog
                // closes and the setup activity finishes with RESULT_OK and the WifiConnect, which
                // now carries the device ip, under "KeyExtras".
                binding.progressLottie.setMaxProgress(1.0f);
                binding.progressLottie.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ThreadUtils3.postToUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ObjectUtils.isNull(getActivity())) return;
                                dismissAllowingStateLoss();
                                Activity activity = AppManager.getAppManager().getActivity(BleSetupContentActivity.class);
                                Intent intent = new Intent();
                                intent.putExtra("KeyExtras", wifiConnect);
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                            }
                        }, 800);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                // The end listener is attached before resuming, so onAnimationEnd fires for this
                // final run toward 1.0.
                binding.progressLottie.resumeAnimation();
            }
        });
    }

    private void disposeSuccessAnim() {
        if (connectDisposable != null && !connectDisposable.isDisposed()) {
            connectDisposable.dispose();
        }
    }


    /**
     * Watchdog: every 2 s while bleRunning, it checks the time since the last reply. After more
     * than 30 s of silence (last reply at 10 000 ms, now 40 001 ms) it clears readFinished, which
     * also ends the read loop, then posts the error dialog and exits. It also stops if the
     * fragment has no context.
     */
    private void startBleCheck() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                sendConnectEvent("startBleCheck runing" + Thread.currentThread());
                while (bleRunning) {
                    if (getContext() == null) {
                        sendConnectEvent("BleSetup startBleCheck 进入了context为null");
                        break;
                    }
                    long nowTime = System.currentTimeMillis();
                    sendConnectEvent("nowTime: " + nowTime + "  mNowBleTrackTime" + lastBleTrackTime);
                    // Silence is measured from the last write success or reply, not from when this
                    // loop started.
                    if (nowTime - lastBleTrackTime > 30000) {
                        sendConnectEvent("startBleCheck 超时 mIsReadFinish = " + readFinished);
                        if (readFinished) {
                            readFinished = false;
                            ThreadUtils3.postToUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (ObjectUtils.isNull(getActivity())) return;
                                    sendConnectEvent("startBleCheck postToUiThread showErrorDialog");
                                    showErrorDialog();
                                }
                            });
                            break;
                        }
                    }
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                sendConnectEvent("startBleCheck runing end" + Thread.currentThread());
            }
        });
    }

    /**
     * 发生错误弹出此Dialog。
     */
    private void showErrorDialog() {
        // Confirming this dialog does not dismiss the fragment; it only notifies
        // disconnectListener.
        if (ObjectUtils.isNull(getActivity())) return;
        new CommonDialog.Builder(getContext())
                .setTitle(R.string.dev_bluetooth_is_not_working)
                .setPositiveButton(R.string.dev_i_know, new DialogMenuProvider.OnMenuClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        if (disconnectListener != null) {
                            disconnectListener.onBleDisConnect();
                        }
                    }
                }).show();
    }

    /**
     * Shared exit for BLE failures. It is posted to the UI thread because it is called from BLE
     * callbacks and from the catch in onReadSuccess.
     */
    private void closeDialogAndScan(final String msg) {
        ThreadUtils3.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ObjectUtils.isNull(getActivity())) return;
                sendConnectEvent("BleCloseDialogAndScan: " + msg);
                resetReadBleInfo();
                ToastUtils.showToast(R.string.setup_tryer_later);
                if (disconnectListener != null) {
                    disconnectListener.onBleDisConnect();
                }
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Clearing the flags makes both loops exit at their next check, and shutdownNow interrupts
     * their sleep.
     */
    private void resetReadBleInfo() {
        readFinished = false;
        bleRunning = false;
        retryCount = 0;
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    /**
     * Passes diagnostic text to a BleEventReporter's onEvent; called from the UI thread, BLE
     * callbacks and executor threads.
     */
    private void sendConnectEvent(String msg) {
        if (eventListener == null) {
            eventListener = new BleEventCallback();
        }
        eventListener.onEvent(msg);
    }

    /**
     * Notified when setup ends on a BLE failure, from closeDialogAndScan or from the watchdog's
     * error dialog.
     */
    public interface OnBleDisconnectListener {
        void onBleDisConnect();
    }

    @Override
    public void initWindow() {
        // Full-width sheet anchored to the bottom, whose height leaves room for 60 dp, the status
        // bar and any navigation bar. For example, a 2400 px screen where 60 dp is 180 px and the
        // status bar is 72 px gives 2148 px, minus the navigation bar if present.
        final Context context = getContext();
        if (context == null) return;
        Point screenSize = DensityUtils.getScreenSize(context);
        int height = screenSize.y - DensityUtils.dp2px(context, 60) - DensityUtils.getStatusBarHeight(context);
        if (NavigationBarUtils.checkHasNavigationBar((Activity) context)) {
            height -= NavigationBarUtils.getNavigationBarHeight((Activity) context);
        }
        setWidth(screenSize.x)
                .setHeight(height)
                .setGravity(Gravity.BOTTOM)
                .setTouchDismiss(false)
                .setCancel(false);
        super.initWindow();
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending connect timer and stops the BLE loops, so neither keeps running
        // after the view is gone.
        disposeSuccessAnim();
        resetReadBleInfo();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the device and credentials under the same keys getInstance uses for the
        // arguments.
        outState.putParcelable("KeyExtras", bleScanDevice);
        outState.putSerializable("KeyExtrasData", wifiConnect);
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns this so it can be chained after getInstance.
     */
    public BleWifiConnectFragment setOnBleDisconnect(OnBleDisconnectListener listener) {
        this.disconnectListener = listener;
        return this;
    }

    /**
     * Puts the device and credentials under the keys initData reads; both must be non-null or
     * initData closes the dialog.
     */
    public static BleWifiConnectFragment getInstance(BleScanDevice device, WifiConnect wifi) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KeyExtras", device);
        bundle.putSerializable("KeyExtrasData", wifi);
        BleWifiConnectFragment fragment = new BleWifiConnectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
