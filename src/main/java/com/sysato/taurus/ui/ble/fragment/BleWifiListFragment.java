/*
 * Collects a Wi-Fi network and password from the user and sends them to a chosen Bluetooth LE
 * device through a setup dialog. On creation it registers a Wi-Fi broadcast receiver and starts a
 * BLE read whose JSON reply supplies the device MAC; the receiver fills the form from the phone's
 * current connection. mWifiMap, keyed by SSID, is the shared list that the form, the popup picker
 * and sendWifiInfo all read. Sending checks the password length, then Wi-Fi and Bluetooth state,
 * then either opens BleWifiConnectFragment at once if BLE is already connected or first scans for
 * the device whose hash matches mChoiceDevice and connects to it.
 */
package com.sysato.taurus.ui.ble.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.sysato.bluetooth.ble.BleDevice;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.BleScanDevice;
import com.sysato.taurus.entity.WifiEntityInfo;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus.widget.WifiItemView;
import com.sysato.taurus_base.base.BaseLazyFragment;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.entity.WifiConnect;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BleDeviceUtils;
import com.sysato.taurus.ui.ble.fragment.BleViewModel;
import unnamed.BleClient;
import unnamed.BuriedPointTracker;
import unnamed.ClipboardUtil;
import unnamed.CommonDialog;
import unnamed.ConnectInfoProvider;
import unnamed.DensityUtils;
import unnamed.DialogMenuProvider;
import unnamed.SysatoLog;
import unnamed.GpsUtils;
import unnamed.KeyboardUtils;
import unnamed.LogReportBridge;
import unnamed.ObjectUtils;
import unnamed.BleScanner;
import unnamed.DeviceScanCallback;
import unnamed.ScanListConfig;
import unnamed.SettingsNavigator;
import unnamed.StringUtils2;
import unnamed.ThreadUtils3;
import unnamed.TrainingConstants;
import unnamed.ViewModelDataBinding;
import unnamed.WifiHelpDialog;
import unnamed.WifiUtils;
import unnamed.BleEventReporter;

public class BleWifiListFragment extends BaseLazyFragment<ViewModelDataBinding, BleViewModel> {

    /**
     * Scan results keyed by SSID, so each SSID appears once; access points sharing an SSID
     * collapse into one entry, preferring the one the phone is connected to.
     */
    private final Hashtable<String, WifiEntityInfo> mWifiMap = new Hashtable<>();
    /**
     * Network picked in the popup; null means sendWifiInfo resolves the network from the SSID
     * shown in firstText or thirdText.
     */
    private WifiEntityInfo mSelectWifi;
    private WifiManager mWifiManager;
    /**
     * Payload (security, BSSID, SSID, password, token) that is filled in sendWifiInfo and handed
     * to BleWifiConnectFragment.
     */
    private WifiConnect mWifiConnectInfo = new WifiConnect();
    private boolean mIsHidePassword = true;
    /**
     * Set once a scanned device matches mChoiceDevice; onCompleted uses it to decide whether the
     * scan failed.
     */
    private boolean mIsScanBleSucc = false;
    /**
     * MAC reported by the device's BLE read; it stays null until onReadSuccess delivers it, so
     * long-press copy does nothing before then.
     */
    private String mMacAddrs = null;
    /**
     * Request code for the system Bluetooth-enable prompt; the prompt is started from the
     * activity, so the result goes to the activity.
     */
    private final static int REQUEST_ENABLE_BT = 1100;
    /**
     * Target device taken from the "KeyExtras" argument; scanning, connecting and the setup dialog
     * all rely on it being present.
     */
    private BleScanDevice mChoiceDevice;
    /**
     * Created lazily on the first tap of secondLayout and reused afterwards, so showWifiList can
     * assume it is non-null.
     */
    private PopupWindow mPopupWindow;
    /**
     * Kept so setNowWifiInfo can skip refreshing the form while the setup dialog is visible.
     */
    private BleWifiConnectFragment mSetUpDialogFragment = null;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogReportBridge.log("page_config_wifi");
        return R.layout.fragment_ble_wifi_list;
    }

    @Override
    public void initData() {
        // initWifiList relies on mWifiManager, which onCreate assigns.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mChoiceDevice = bundle.getParcelable("KeyExtras");
        }
        initWifiList();
        initListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        if (ObjectUtils.isNotNull(activity)) {
            // Application context is used so the system service does not hold a reference to the
            // activity.
            mWifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // The receiver is registered on the activity; in onReceive, only CONNECTIVITY_ACTION
            // is acted on.
            activity.registerReceiver(mWifiReceiver, filter);
            // Starting the BLE read here lets the device's MAC arrive while the user is still
            // filling in the form.
            startReadBle();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending UI-thread posts such as the 4000 ms scan check, so they cannot run against
        // a destroyed view.
        ThreadUtils3.clearMsgAndCallback();
        BleClient.getInstance().stopConnect();
        Context context = getContext();
        if (context != null) {
            context.unregisterReceiver(mWifiReceiver);
        }
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public String pageName() {
        return "wifi_info_setting";
    }

    private void initListener() {
        binding.actionButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                // Sending is refused only when both SSID fields are empty; either one is enough
                // for sendWifiInfo to look up a network.
                if (StringUtils2.isEmpty(binding.thirdText.getText().toString())
                        && StringUtils2.isEmpty(binding.firstText.getText().toString())) {
                    ToastUtils.showToast(2132019966);
                } else {
                    sendWifiInfo(binding.inputText.getText().toString());
                }
                // The tracking event fires on every tap, whether or not the send went ahead.
                BuriedPointTracker.buriedPoint("wifi_info_setting", "click", hashMap -> {
                    hashMap.put("element_name", "confirm_network_button");
                    return null;
                });
            }
        });
        binding.secondLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (mPopupWindow == null) {
                    mPopupWindow = new PopupWindow(getContext());
                }
                if (!mPopupWindow.isShowing()) {
                    showWifiList();
                }
            }
        });
        // Applies the initial masked state; it must match mIsHidePassword so the first toggle
        // flips both the icon and the masking together.
        if (mIsHidePassword) {
            binding.sixthImage.setBackgroundResource(R.mipmap.wifi_key_eye_close);
            binding.inputText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            binding.sixthImage.setBackgroundResource(R.mipmap.wifi_key_eye_open);
            binding.inputText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        binding.container.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                if (mIsHidePassword) {
                    mIsHidePassword = false;
                    binding.sixthImage.setBackgroundResource(R.mipmap.wifi_key_eye_open);
                    binding.inputText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mIsHidePassword = true;
                    binding.sixthImage.setBackgroundResource(R.mipmap.wifi_key_eye_close);
                    binding.inputText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method is followed by moving the cursor to the end
                // of the password.
                setSelectionLast();
            }
        });
        binding.fourthLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                BuriedPointTracker.buriedPoint("wifi_info_setting", "click", hashMap -> {
                    hashMap.put("element_name", "wifi_field");
                    return null;
                });
                new WifiHelpDialog(getContext()).show();
            }
        });
        binding.secondText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!StringUtils2.isEmpty(mMacAddrs)) {
                    ClipboardUtil.INSTANCE.copyText(getContext(), mMacAddrs);
                }
                // Returning true consumes the long press even when there is no MAC to copy.
                return true;
            }
        });
    }

    private void initWifiList() {
        WifiInfo nowWifiInfo = WifiUtils.getNowWifiInfo(mWifiManager);
        initWifiMap(nowWifiInfo);
        int size = mWifiMap.size();
        // With no cached results a scan is started and a progress dialog shown for 4000 ms.
        // Nothing in this method refills the map, so the delayed check finds entries only if
        // something else, such as setNowWifiInfo from the connectivity receiver, filled it in the
        // meantime.
        if (size == 0) {
            mWifiManager.startScan();
            showDialog("Wi-Fi搜索中.");
            ThreadUtils3.postToUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    // The fragment may have been detached during the delay; without this check the
                    // toast and dialog calls would run on a dead page.
                    if (ObjectUtils.isNull(getActivity())) {
                        return;
                    }
                    if (mWifiMap.size() == 0) {
                        ToastUtils.showToast(2132019947);
                    }
                    dismissDialog();
                }
            }, 4000);
        }
    }

    private void initWifiMap(WifiInfo info) {
        synchronized (mWifiMap) {
            // The map is rebuilt from scratch under its own lock. getScanResults returns the last
            // completed scan, not the one just requested.
            mWifiMap.clear();
            mWifiManager.startScan();
            List<android.net.wifi.ScanResult> scanResults = mWifiManager.getScanResults();
            for (android.net.wifi.ScanResult result : scanResults) {
                // Hidden networks with an empty SSID, and entries without a BSSID, are skipped.
                if (!StringUtils2.isEmpty(result.BSSID) && !StringUtils2.isEmpty(result.SSID)) {
                    // For a repeated SSID the first entry is kept, unless this SSID is the
                    // connected one and the stored BSSID differs from the connected BSSID.
                    // Example: "Home" is seen first from aa and again from bb while the phone is
                    // on bb; the stored aa differs from bb, so the entry is replaced with this
                    // result rewritten to bb's BSSID, frequency and RSSI.
                    if (mWifiMap.containsKey(result.SSID)) {
                        WifiEntityInfo wifiEntityInfo = mWifiMap.get(result.SSID);
                        if (wifiEntityInfo != null && info != null
                                && result.SSID.equals(String.valueOf(info.getSSID()).replaceAll("\"", ""))) {
                            String bssid = wifiEntityInfo.bssid;
                            if (bssid != null && !bssid.equalsIgnoreCase(info.getBSSID())) {
                                result.BSSID = info.getBSSID();
                                result.frequency = info.getFrequency();
                                result.level = info.getRssi();
                                mWifiMap.put(result.SSID, new WifiEntityInfo(result));
                            }
                        }
                    } else {
                        mWifiMap.put(result.SSID, new WifiEntityInfo(result));
                    }
                }
            }
        }
    }

    private BleConnectListener mConnectEventListener;

    /**
     * The listener is created once and reused only for reporting named funnel events, not for
     * receiving BLE callbacks.
     */
    private void sendConnectEvent(String event) {
        if (mConnectEventListener == null) {
            mConnectEventListener = new BleConnectListener();
        }
        mConnectEventListener.onEvent(event);
    }

    private void sendWifiInfo(String password) {
        KeyboardUtils.hideOnEditView(getContext(), binding.inputText);
        // With nothing picked, firstText (the connected SSID) is tried first, then thirdText.
        if (mSelectWifi == null) {
            String ssid = binding.firstText.getText().toString();
            WifiEntityInfo wifiEntityInfo = mWifiMap.get(ssid);
            if (wifiEntityInfo == null) {
                wifiEntityInfo = mWifiMap.get(binding.thirdText.getText().toString());
            }
            mSelectWifi = wifiEntityInfo;
            if (mSelectWifi == null) {
                // If a network list exists but the typed SSID is not in it, sending stops here and
                // the scan is not retried.
                if (mWifiMap.size() > 0) {
                    ToastUtils.showToast("未发现 Wi-Fi : " + ssid);
                    return;
                }
                // With an empty list a rescan runs and the method calls itself once. On re-entry
                // the map is non-empty, so it either finds the network or stops at the toast
                // above; it cannot recurse again.
                initWifiList();
                sendConnectEvent("BleWifiGetFail");
                if (mWifiMap.size() > 0) {
                    sendWifiInfo(password);
                } else {
                    binding.thirdText.setText("");
                    ToastUtils.showToast(2132017785);
                }
                return;
            }
        }
        int passwordLenth = WifiUtils.getPasswordLenth(mSelectWifi.mScanResult);
        // The minimum length is enforced only for secured networks. Example: the minimum is 8 and
        // "abc" is typed, so 3 < 8 gives the length toast with 8 and a BleWifiPwdError event; an
        // empty password gets the plain prompt instead.
        if (passwordLenth > 0 && WifiUtils.isNeedPassword(mSelectWifi.mScanResult)) {
            if (password.length() < passwordLenth) {
                if (password.length() == 0) {
                    ToastUtils.showToast(R.string.wifi_pwd_tips);
                } else {
                    ToastUtils.showToast(getString(R.string.wifi_pwd_length_tips, passwordLenth));
                }
                sendConnectEvent("BleWifiPwdError");
                return;
            }
        }
        sendConnectEvent("BleWifiSendPwd");
        // The payload is completed before the Wi-Fi and Bluetooth checks, so a later retry or the
        // setup dialog sees the latest values.
        mWifiConnectInfo.security = WifiUtils.getSecurity(mSelectWifi.mScanResult);
        mWifiConnectInfo.bssid = mSelectWifi.bssid;
        mWifiConnectInfo.ssid = mSelectWifi.ssid;
        mWifiConnectInfo.password = password;
        mWifiConnectInfo.tk = ConnectInfoProvider.getTokenNoEncrypt();
        FragmentActivity activity = getActivity();
        if (ObjectUtils.isNull(activity)) {
            ToastUtils.showToast("出现异常,请关闭后重试");
            return;
        }
        if (!checkBleWifi(activity)) {
            return;
        }
        // An existing BLE link skips the scan and goes straight to the setup dialog; otherwise the
        // device is found and connected first, and goSetup opens the dialog once services are
        // discovered.
        boolean isConnected = BleClient.getInstance().isConnected();
        if (isConnected) {
            goSetupDialog();
        } else {
            connectBle();
        }
    }

    private boolean checkBleWifi(Context context) {
        // Three gates in order: Wi-Fi switched on, Wi-Fi connected, Bluetooth on. The first that
        // fails shows its dialog and returns false, so the user fixes one thing at a time.
        if (!WifiUtils.isOpenWifi()) {
            new CommonDialog.CommonDialogBuilder(context)
                    .setTitle(R.string.wifi_open_tips)
                    .setContentImg(R.mipmap.icon_dialog_wifi)
                    .setPositiveButton(R.string.common_go_setting, new DialogMenuProvider.OnMenuClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            WifiUtils.openWifi(getActivity(), 1006);
                        }
                    }).show();
            return false;
        }
        if (!WifiUtils.hasConnected()) {
            new CommonDialog.CommonDialogBuilder(context)
                    .setTitle(R.string.wifi_connected_tips)
                    .setContentImg(R.mipmap.icon_dialog_wifi)
                    .setPositiveButton(R.string.common_go_setting, new DialogMenuProvider.OnMenuClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            SettingsNavigator.goWifiSetting(context);
                        }
                    }).show();
            return false;
        }
        if (!BleDeviceUtils.isOpenBluetooth(context)) {
            new CommonDialog.CommonDialogBuilder(context)
                    .setTitle(2132017663)
                    .setContentImg(R.mipmap.dialog_bluetooth)
                    .setPositiveButton(2132019515, new DialogMenuProvider.OnMenuClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            Activity activity = getActivity();
                            if (ObjectUtils.isNotNull(activity)) {
                                // 唤起系统弹窗，申请打开蓝牙
                                Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                // From Android 12, the enable-Bluetooth request needs the
                                // BLUETOOTH_CONNECT runtime permission; without it only a toast is
                                // shown.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                                    ToastUtils.showToast(2132017663);
                                    return;
                                }
                                activity.startActivityForResult(enableBluetoothIntent, ((int) REQUEST_ENABLE_BT));
                            }
                        }
                    }).show();
            return false;
        }
        return true;
    }

    private void connectBle() {
        showDialog("请稍等...");
        SysatoLog.i("connectBle start scan");
        // The scan keeps running until a device whose hash equals mChoiceDevice.deviceIdHash is
        // found or the scanner reports completion.
        BleScanner.getInstance().startScan(new DeviceScanCallback() {
            @Override
            public void onCompleted(List<BleScanDevice> devices) {
                if (ObjectUtils.isNull(getActivity())) {
                    return;
                }
                // Completion with no match ends the wait with a toast. After a match, the dialog
                // stays up until goSetup or deviceBleDisconnect closes it.
                if (!mIsScanBleSucc) {
                    ToastUtils.showToast(2132019945);
                    dismissDialog();
                }
                SysatoLog.i("connectBle ble scan onCompleted isSucc=" + mIsScanBleSucc);
            }

            @Override
            @SuppressLint("MissingPermission")
            public void onDeviceFound(BleScanDevice device) {
                if (ObjectUtils.isNull(getActivity())) {
                    return;
                }
                BleDevice bleDevice = device.bleDevice;
                if (bleDevice != null) {
                    ScanResult scanResult = bleDevice.scanResult;
                    // Only advertisements recognised by isVirgoDevice are hashed and compared;
                    // other BLE devices are ignored.
                    if (scanResult != null && BleDeviceUtils.isVirgoDevice(scanResult.getScanRecord())) {
                        int hashCode = BleDeviceUtils.getVirgoDeviceHashCod(bleDevice);
                        LogReportBridge.log("connectBle onDeviceFound " +
                                (bleDevice.bluetoothDevice == null ? "" : bleDevice.bluetoothDevice.getName())
                                + ",tager device is " + mChoiceDevice.deviceIdHash);
                        if (hashCode == mChoiceDevice.deviceIdHash) {
                            mIsScanBleSucc = true;
                            // The scan is stopped before connecting, so later results cannot start
                            // a second connection.
                            BleScanner.getInstance().stopScan();
                            SysatoLog.i("connectBle start connect");
                            mChoiceDevice.bleDevice = bleDevice;  // 缓存bleDevice
                            // A fresh BleConnectListener receives this connection's callbacks,
                            // routing service discovery to goSetup and failures to
                            // deviceBleDisconnect.
                            BleClient.getInstance().connect(bleDevice.bluetoothDevice,
                                    TrainingConstants.CHARACTERISTIC_2A2B,
                                    TrainingConstants.CHARACTERISTIC_3A0E,
                                    TrainingConstants.CHARACTERISTIC_3A2B,
                                    new BleConnectListener());
                        }
                    }
                }
            }
        });
    }

    // 设备连接 断开
    private void deviceBleDisconnect() {
        // Work is posted to the UI thread, so the toast and fragment switch run there whichever
        // thread delivered the BLE callback.
        ThreadUtils3.postToUiThread(new Runnable() {

            @Override
            public void run() {
                if (ObjectUtils.isNull(getActivity())) {
                    return;
                }
                ToastUtils.showToast(2132019665);
                dismissDialog();
                // The failed connection sends the user back to scanning; ScanListConfig chooses
                // between the list screen and the single-scan screen.
                if (ScanListConfig.displayScanList()) {
                    openFragment(new BleScanListFragment(), new Bundle());
                } else {
                    openFragment(new BleScanFragment(), new Bundle());
                }
            }
        });
    }

    /**
     * Turns BLE client callbacks into page actions: service discovery opens setup; connect
     * failure, timeout and discovery failure leave the page; read results supply the MAC.
     */
    class BleConnectListener extends BleEventReporter {

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            goSetup();
        }

        @Override
        public void onBleConnectFailed() {
            super.onBleConnectFailed();
            deviceBleDisconnect();
        }

        @Override
        public void onBleConnectTimeOut() {
            super.onBleConnectTimeOut();
            deviceBleDisconnect();
        }

        @Override
        public void onDiscoverServerFailed() {
            super.onDiscoverServerFailed();
            deviceBleDisconnect();
        }

        @Override
        public void onReadSuccess(String uuid) {
            super.onReadSuccess(uuid);
            try {
                // The read payload is parsed as JSON. Only a reply with a "mac" key is used, and
                // its "avc" is stored on mChoiceDevice, defaulting to -1 when absent. Malformed
                // JSON is only printed.
                JSONObject jsonObject = new JSONObject(uuid);
                if (jsonObject.has("mac")) {
                    final String mac = jsonObject.getString("mac");
                    mChoiceDevice.avc = jsonObject.optLong("avc", -1);
                    // The MAC label is a view, so it is set on the UI thread and skipped if the
                    // fragment has detached.
                    ThreadUtils3.postToUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ObjectUtils.isNull(getActivity())) {
                                return;
                            }
                            setMacAddress(mac);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void goSetup() {
        ThreadUtils3.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ObjectUtils.isNull(getActivity())) {
                    return;
                }
                dismissDialog();
                goSetupDialog();
            }
        });
    }

    private void goSetupDialog() {
        // The client's listener and timers are cleared before handing over, so this fragment's
        // listener stops reacting to connection events while BleWifiConnectFragment drives the
        // setup.
        BleClient.getInstance().setBleClientEventListener(null);
        BleClient.getInstance().disposableAllTimer();
        mSetUpDialogFragment = BleWifiConnectFragment.getInstance(mChoiceDevice, mWifiConnectInfo)
                .setOnBleDisconnect(new BleWifiConnectFragment.OnBleDisconnectListener() {
                    @Override
                    public void onBleDisConnect() {
                        // A disconnect reported by the setup dialog returns to the scan screen
                        // chosen by ScanListConfig, this time with no arguments bundle.
                        if (ScanListConfig.displayScanList()) {
                            openFragment(new BleScanListFragment(), null);
                        } else {
                            openFragment(new BleScanFragment(), null);
                        }
                    }
                });
        mSetUpDialogFragment.show(getChildFragmentManager(), this.getClass().getSimpleName());
    }

    private void startReadBle() {
        // The listener must be set before read() so the reply reaches onReadSuccess.
        BleClient.getInstance().setBleClientEventListener(new BleConnectListener());
        BleClient.getInstance().read();
    }

    private void setSelectionLast() {
        int length;
        String hint = binding.inputText.getText().toString();
        // An empty field is skipped because there is no text to move the cursor past.
        if (!StringUtils2.isEmpty(hint)) {
            length = hint.length();
            binding.inputText.setSelection(length);
        }
    }

    private void showWifiList() {
        Context context = getContext();
        // With no context or no networks, the popup is not shown; instead a rescan is triggered
        // for the next tap.
        if (context == null || mWifiMap.size() <= 0) {
            ToastUtils.showToast(2132019948);
            initWifiList();
            return;
        }
        mPopupWindow.setBackgroundDrawable(null);
        KeyboardUtils.hideOnEditView(context, binding.inputText);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_popu_wifi_list, null);
        LinearLayout container = view.findViewById(R.id.container);
        Set<Map.Entry<String, WifiEntityInfo>> entries = mWifiMap.entrySet();
        // One row per SSID in the map; Hashtable iteration order is unspecified, so row order can
        // change between openings.
        for (Map.Entry<String, WifiEntityInfo> entry : entries) {
            WifiEntityInfo info = entry.getValue();
            WifiItemView itemView = new WifiItemView(context);
            itemView.setData(WifiUtils.isWifi5G(info.frequency), info.ssid);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Choosing a row overrides the SSID from the current connection, and
                    // sendWifiInfo then uses this entry directly.
                    mSelectWifi = info;
                    binding.thirdText.setText(mSelectWifi.ssid);
                    binding.secondaryImage.setVisibility(WifiUtils.isWifi5G(info.frequency) ? View.VISIBLE : View.GONE);
                    boolean isNeed = WifiUtils.isNeedPassword(mSelectWifi.mScanResult);
                    // Open networks hide the password row with INVISIBLE rather than GONE, so the
                    // layout does not shift; secured ones clear any earlier password.
                    if (!isNeed) {
                        binding.thirdLayout.setVisibility(View.INVISIBLE);
                    } else {
                        binding.inputText.setText("");
                        binding.thirdLayout.setVisibility(View.VISIBLE);
                    }
                    mPopupWindow.dismiss();
                }
            });
            container.addView(itemView);
        }
        mPopupWindow.setContentView(view);
        // The fixed 229x222 dp size is converted to pixels for the current screen density.
        mPopupWindow.setWidth(DensityUtils.dp2px(context, 229));
        mPopupWindow.setHeight(DensityUtils.dp2px(context, 222));
        mPopupWindow.setOutsideTouchable(true);
        // Focusable plus outside-touchable lets a tap outside or Back dismiss the popup, so
        // secondLayout can open it again.
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAsDropDown(binding.secondLayout);
    }

    private BroadcastReceiver mWifiReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter also delivers Wi-Fi state, scan and network-state broadcasts, but only
            // connectivity changes lead to action here.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                boolean wifiConnected = WifiUtils.checkNetConnected();
                if (wifiConnected) {
                    // When location must be on for Wi-Fi details, the page moves to
                    // BleLocationFragment instead of filling in the form.
                    if (GpsUtils.needGpsOpen(getActivity())) {
                        openFragment(new BleLocationFragment(), null);
                    } else {
                        setNowWifiInfo();
                    }
                    // Any progress dialog, such as the scan wait, is closed once a connection is
                    // seen, on either branch.
                    dismissDialog();
                }
            }
        }
    };

    private void setNowWifiInfo() {
        if (ObjectUtils.isNull(getActivity())) {
            return;
        }
        // While the setup dialog is visible, the form it was built from is left unchanged.
        if (mSetUpDialogFragment != null) {
            if (mSetUpDialogFragment.isVisible()) {
                return;
            }
        }
        WifiInfo info = WifiUtils.getNowWifiInfo(mWifiManager);
        if (info != null) {
            String ssid = info.getSSID();
            // The platform reports "<unknown ssid>" when the SSID cannot be read; in that case the
            // form is left as it was.
            if (!"<unknown ssid>".equalsIgnoreCase(ssid)) {
                binding.fourthLayout.setVisibility(View.VISIBLE);
                binding.secondLayout.setVisibility(View.INVISIBLE);
                mWifiConnectInfo.ssid = info.getSSID().replaceAll("\"", "");
                // Clearing the picked network makes sendWifiInfo resolve the connected SSID from
                // the text fields.
                mSelectWifi = null;
                binding.firstText.setText(mWifiConnectInfo.ssid);
                binding.thirdText.setText(mWifiConnectInfo.ssid);
                boolean is5G = WifiUtils.isWifi5G(info.getFrequency());
                binding.primaryImage.setVisibility(is5G ? View.VISIBLE : View.GONE);
                binding.fifthText.setText(getString(2132018117));
                mWifiConnectInfo.bssid = info.getBSSID();
                if (mWifiMap != null) {
                    // The list is rebuilt with the connected network as reference, so duplicates
                    // prefer its BSSID.
                    initWifiMap(info);
                    Set<Map.Entry<String, WifiEntityInfo>> entries = mWifiMap.entrySet();
                    for (Map.Entry<String, WifiEntityInfo> entry : entries) {
                        WifiEntityInfo hashInfo = entry.getValue();
                        if (hashInfo != null && hashInfo.ssid.equalsIgnoreCase(mWifiConnectInfo.ssid)) {
                            boolean needPassword = WifiUtils.isNeedPassword(hashInfo.mScanResult);
                            if (!needPassword) {
                                binding.thirdLayout.setVisibility(View.INVISIBLE);
                            } else {
                                binding.inputText.setText("");
                                binding.thirdLayout.setVisibility(View.VISIBLE);
                            }
                            if (hashInfo.mScanResult != null) {
                                // If the entry for the connected SSID still carries another access
                                // point's BSSID, its scan result is rewritten with the connected
                                // BSSID, RSSI and frequency. A new entry is stored under the same
                                // key, which replaces a value rather than adding a key.
                                if (!hashInfo.bssid.equalsIgnoreCase(info.getBSSID())) {
                                    hashInfo.mScanResult.BSSID = info.getBSSID();
                                    hashInfo.mScanResult.level = info.getRssi();
                                    hashInfo.mScanResult.frequency = info.getFrequency();
                                    mWifiMap.put(mWifiConnectInfo.ssid, new WifiEntityInfo(hashInfo.mScanResult));
                                }
                            }
                        }
                    }
                    // A connected network missing from the scan results is still added, built from
                    // WifiInfo, so sendWifiInfo can find it by SSID.
                    if (!mWifiMap.containsKey(mWifiConnectInfo.ssid)) {
                        mWifiMap.put(mWifiConnectInfo.ssid, new WifiEntityInfo(info));
                    }
                }
            }
        }
    }

    private void setMacAddress(String mac) {
        mMacAddrs = mac;
        // The MAC is inserted into the label through a format string resource.
        binding.secondText.setText(String.format(getString(2132018460), mac));
    }

}
