/*
 * Runs the device-discovery screen, which looks for nearby devices over Bluetooth LE, Wi-Fi and
 * NSD at the same time and shows each hit as a card in a horizontal gallery. Each scanner callback
 * fills in a BleScanDevice and marks it known if it matches the cached device list. addDevice then
 * merges it with any card for the same deviceIdHash, or inserts it so known devices are ordered by
 * last connect time. A row of indicator dots and the selected-device field follow the gallery's
 * scroll position and enable or disable the connect button. Tapping connect checks Wi-Fi, then
 * Bluetooth, before opening the connect screen.
 */
package com.sysato.taurus.ui.ble.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.bluetooth.ble.BleDevice;
import com.sysato.storageoptimize.utils.RequestPermissionHelper;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.BleScanDevice;
import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.base.BaseLazyFragment;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.datasource.entity.UserMember;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppLog;
import unnamed.BleDeviceUtils;
import unnamed.BleEventReporter;
import unnamed.BleScanBinding;
import com.sysato.taurus.ui.ble.fragment.BleViewModel;
import unnamed.BleScanner;
import unnamed.BuriedPointTracker;
import unnamed.CollectionUtils;
import unnamed.CommonDialog;
import unnamed.DensityUtils;
import unnamed.DeviceCacheManager;
import unnamed.DeviceListAdapter;
import unnamed.DialogMenuProvider;
import unnamed.FindDeviceTracker;
import kotlin.jvm.functions.Function1;
import unnamed.GpsUtils;
import unnamed.JsonParserHolder;
import unnamed.LogReportBridge;
import unnamed.NsdScanner;
import unnamed.ObjectUtils;
import unnamed.ReconnectTipDialog;
import unnamed.DeviceScanCallback;
import unnamed.ScanManager;
import unnamed.SettingsNavigator;
import unnamed.SlimDeviceChecker;
import unnamed.StringUtils2;
import unnamed.ThreadUtils3;
import kotlin.Unit;
import unnamed.UserManager;
import unnamed.WifiDeviceScanner;
import unnamed.WifiUtils;

/**
 * Discovery page. initData must run before any scan callback, because the callbacks use the event
 * reporter and the gallery adapter that it creates.
 */
@SuppressLint("MissingPermission")
public class BleScanFragment extends BaseLazyFragment<BleScanBinding, BleViewModel> {

    /**
     * Request code for the system enable-Bluetooth prompt; onActivityResult only reacts to this
     * code.
     */
    private static final int REQUEST_ENABLE_BT = 5001;
    /**
     * Set only by the primary NSD scan when it finds something; it decides whether the ScanManager
     * fallback scan starts after the 5-second delay.
     */
    private boolean mIsFoundDeviceByNsd = false;
    /**
     * Card the connect button acts on; stays null until setDeviceIndex picks a card within the
     * adapter's bounds.
     */
    private BleScanDevice mSelectDevice = null;
    private DeviceListAdapter mGalleryAdapter;
    private BleEventReporter mBaseConnectEventListener;
    /**
     * Registered by startScanMode and unregistered in onDestroyView.
     */
    private BroadcastReceiver mBlueToothBroadcast;

    /**
     * Shared sink for all scanners. Records without a name are dropped, and the list view replaces
     * the ready view on the first accepted device.
     */
    private void addDevice(BleScanDevice device) {
        if (device == null) {
            return;
        }
        if (StringUtils2.isEmpty(device.getDeviceName())) {
            return;
        }
        device.deviceName = device.getDeviceName();
        AppLog.i("onBindViewHolder addDevice = " + device.getDeviceName());

        // Only swaps the groups once; later devices find the list already visible.
        if (binding.scanDeviceListGroup.getVisibility() == View.GONE) {
            binding.scanDeviceListGroup.setVisibility(View.VISIBLE);
            binding.scanDeviceReadyGroup.setVisibility(View.GONE);
        }

        Context context = getContext();

        // A device whose hash is already listed is merged in place by canAddDevice and gets no new
        // card, count update or dot.
        if (canAddDevice(device)) {
            // Known devices (isExist) go to a position ordered by lastConnectTime; new devices are
            // passed with false to the adapter's other overload.
            if (device.isExist) {
                mGalleryAdapter.addDevice(device, getAddDeviceIndex(device), true);
            } else {
                mGalleryAdapter.addDevice(device, false);
            }

            if (context != null) {
                int deviceCount = mGalleryAdapter.getDatas().size();
                binding.tvScanDeviceCount.setText(String.format(getString(2132018480), deviceCount));
                // Adds one dot per card. Only the first card's dot starts highlighted; later dots
                // are plain until setDeviceIndex runs.
                if (deviceCount <= 1) {
                    addDeviceIndexView(true);
                } else {
                    addDeviceIndexView(false);
                }
            }

            // The first device auto-selects position 0, which enables the connect button unless
            // its type blocks it.
            if (mSelectDevice == null) {
                setDeviceIndex(0);
            }
        }
    }

    /**
     * Each dot is 6 dp square with a raw 6-pixel left margin. The strip is only shown when there
     * are at least two cards, so a single device shows no dots.
     */
    private void addDeviceIndexView(boolean select) {
        Context context = getContext();
        if (context != null) {
            int padding = DensityUtils.dp2px(context, 6);
            View view = new View(context);
            if (select) {
                view.setBackgroundResource(R.drawable.bg_device_index_oval_selected);
            } else {
                view.setBackgroundResource(R.drawable.bg_device_index_oval);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(padding, padding);
            layoutParams.setMargins(6, 0, 0, 0);
            binding.indicatorLayout.addView(view, layoutParams);
            int deviceCount = mGalleryAdapter.getDatas().size();
            binding.indicatorLayout.setVisibility(deviceCount > 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Linear search by deviceIdHash. Returns true when no card matches; otherwise checkAddVirgo
     * decides, and every branch of it returns false.
     */
    private boolean canAddDevice(BleScanDevice device) {
        BleScanDevice deviceInfo;
        for (int i = 0; i < mGalleryAdapter.getDatas().size(); i++) {
            deviceInfo = mGalleryAdapter.getDatas().get(i);

            if (device.deviceIdHash == deviceInfo.deviceIdHash) {
                return checkAddVirgo(deviceInfo, device, i);
            }
        }

        return true;
    }

    /**
     * When either the stored record or the new one is BLE, the new record overwrites the stored
     * one at the same index and is flagged isExist. When both are non-BLE, the list is left
     * unchanged. In every case false is returned, so addDevice skips insertion.
     */
    private boolean checkAddVirgo(BleScanDevice existingDevice, BleScanDevice virgoDeviceInfo, int index) {
        if ((existingDevice.isBle() && !virgoDeviceInfo.isBle())) {
            virgoDeviceInfo.isExist = true;
            mGalleryAdapter.getDatas().set(index, virgoDeviceInfo);
            return false;
        }

        if ((!existingDevice.isBle() && virgoDeviceInfo.isBle())) {
            virgoDeviceInfo.isExist = true;
            mGalleryAdapter.getDatas().set(index, virgoDeviceInfo);
            return false;
        }

        if ((existingDevice.isBle() && virgoDeviceInfo.isBle())) {
            virgoDeviceInfo.isExist = true;
            mGalleryAdapter.getDatas().set(index, virgoDeviceInfo);
            return false;
        }
        return false;
    }

    /**
     * Logs the tap with is_initialized "0" for BLE records and "1" otherwise. It then requires, in
     * order, that Wi-Fi is on, that Wi-Fi is connected, and that Bluetooth is on, and shows a
     * dialog for the first check that fails.
     */
    private void choiceDevice(BleScanDevice device) {
        if (device == null) {
            return;
        }
        BuriedPointTracker.buriedPoint("device_discovery", "click", map -> {
            map.put("element_name", "pair_with_device");
            map.put("is_initialized", device.isBle() ? "0" : "1");
            return null;
        });
        Context context = getContext();
        if (!WifiUtils.isOpenWifi()) {
            showOpenWifiDialog(R.string.wifi_open_tips, dialog -> WifiUtils.openWifi(getActivity(), 1006));
        } else if (!WifiUtils.hasConnected()) {
            showOpenWifiDialog(R.string.wifi_connected_tips, dialog -> SettingsNavigator.goWifiSetting(context));
        } else if (!BleDeviceUtils.isOpenBluetooth(context)) {
            showOpenBleDialog(context);
        } else {
            // A BLE device that is not flagged isUninitializedNetwork needs a confirmation dialog
            // before connecting; any other device connects at once.
            if (device.isBle() && !device.isUninitializedNetwork) {
                new CommonDialog.CommonDialogBuilder(getActivity())
                        .setContent(2132018170)
                        .setPositiveButton(2132019515, dialog -> goConnect(device))
                        .show();
                return;
            }

            goConnect(device);
        }
    }

    /**
     * Finds the first card whose lastConnectTime is older than the new device's, keeping cards
     * newest first. For example, with times [300, 100], a device at 200 goes to index 1, one at 50
     * goes to index 2 (the end), and an empty list gives 0.
     */
    private int getAddDeviceIndex(BleScanDevice device) {
        int index = 0;
        boolean insert = false;
        if (CollectionUtils.isEmpty(mGalleryAdapter.getDatas())) {
            return index;
        }

        for (int i = 0; i < mGalleryAdapter.getDatas().size(); i++) {
            if (device.lastConnectTime > mGalleryAdapter.getDatas().get(i).lastConnectTime) {
                index = i;
                insert = true;
                break;
            }
        }

        return insert ? index : mGalleryAdapter.getDatas().size();
    }

    /**
     * Passes the whole device as a Parcelable under "KeyExtras" to BleDeviceConnectFragment after
     * logging it as JSON.
     */
    private void goConnect(BleScanDevice device) {
        LogReportBridge.log("点击发起连接, deviceInfo=" + JsonParserHolder.getParser().toJson(device));
        Bundle args = new Bundle();
        args.putParcelable("KeyExtras", device);
        openFragment(new BleDeviceConnectFragment(), args);
    }

    /**
     * Used by the Wi-Fi and both NSD paths. Known devices are matched on wifiDevice.deviceIdHash
     * against the cached deviceIdHash, while the BLE path hashes the cached deviceId string. The
     * event is reported before addDevice, so it is reported even for records addDevice later
     * drops.
     */
    private void handleSearchedDevice(BleScanDevice deviceInfo, BleEventReporter eventReporter, List<DeviceListInfo> deviceList) {
        for (DeviceListInfo cacheDeviceList : deviceList) {
            if (deviceInfo.wifiDevice.deviceIdHash == cacheDeviceList.deviceIdHash) {
                deviceInfo.isExist = true;
                deviceInfo.lastConnectTime = cacheDeviceList.lastConnectTime;
                break;
            }
        }
        eventReporter.onEvent("DeviceFound", JsonParserHolder.getParser().toJson(deviceInfo));
        addDevice(deviceInfo);
    }

    /**
     * Builds the adapter and layout manager only once; later calls return early, as does a call
     * made without a context.
     */
    private void initGallery() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (mGalleryAdapter != null) {
            return;
        }
        mGalleryAdapter = new DeviceListAdapter(context);

        mGalleryAdapter.setClickListener((position, bean) -> choiceDevice(bean));

        GalleryLayoutManager layoutManager = new GalleryLayoutManager(0);
        layoutManager.attach(binding.recyclerView);

        // Set the item transformer
        layoutManager.setItemTransformer(new ItemScaleTransformer());
        binding.recyclerView.setAdapter(mGalleryAdapter);
        // Any scroll disables the button. It is re-enabled only when scrolling settles (state 0,
        // idle) and setDeviceIndex selects the centred card.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int curSelectPosition = layoutManager.getCurSelectedPosition();
                binding.btnOperator.setEnabled(false);
                switch (newState) {
                    case 0:
                        setDeviceIndex(curSelectPosition);
                        break;
                }
            }
        });
        int deviceCount = mGalleryAdapter.getDatas().size();
        binding.tvScanDeviceCount.setText(String.format(getString(2132018480), deviceCount));
    }

    /**
     * Bluetooth turning on restarts the BLE scan with a freshly read cache list. Turning off sends
     * the user to BleOpenFragment only if no device of any kind has been found yet. ACL connect
     * and disconnect actions are received but ignored.
     */
    private void registerBlueToothReceiver(Activity activity) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        mBlueToothBroadcast = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction() == null) {
                    return;
                }
                int state;
                switch (intent.getAction()) {
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        // Defaults to 0 when the extra is missing; 0 matches neither case, so
                        // nothing happens.
                        state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                        switch (state) {
                            case BluetoothAdapter.STATE_ON:
                                mBaseConnectEventListener.onEvent("BleStateOn");
                                startBleScan(DeviceCacheManager.getInstance().getCacheDeviceList());
                                break;
                            case BluetoothAdapter.STATE_OFF:
                                mBaseConnectEventListener.onEvent("BleStateOff");
                                if (mGalleryAdapter.getItemCount() == 0) {
                                    openFragment(new BleOpenFragment(), null);
                                }
                                break;
                        }
                        break;
                    case BluetoothDevice.ACTION_ACL_CONNECTED:
                    case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                        break;
                }
            }
        };
        activity.registerReceiver(mBlueToothBroadcast, intentFilter);
    }

    /**
     * Below API 31 the scan needs the location permissions; from API 31 on, the Bluetooth scan
     * permissions are requested instead. Granting starts all scans. Denial shows a toast and
     * routes to BleLocationFragment.
     */
    private void requestLocationPermissions(FragmentActivity activity) {
        String[] permissions = Build.VERSION.SDK_INT < 31 ? BleScanner.locationPermissions : BleScanner.scanPermissions;
        RequestPermissionHelper.INSTANCE.requestPermissionActivity(activity, null, permission -> {
            if (permission.granted) {
                startScanMode();
            } else {
                if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtils.showToast(2132019962);
                } else {
                    ToastUtils.showToast(2132019962);
                }
                openFragment(new BleLocationFragment(), null);

            }

            return null;

        }, permissions);
    }

    /**
     * Highlights the dot at index and clears the rest. The selection only changes when index is
     * inside the adapter list, so a dot count larger than the data cannot select past the end.
     */
    private void setDeviceIndex(int index) {
        int childCount = binding.indicatorLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (i == index) {
                binding.indicatorLayout.getChildAt(i).setBackgroundResource(R.drawable.bg_device_index_oval_selected);
            } else {
                binding.indicatorLayout.getChildAt(i).setBackgroundResource(R.drawable.bg_device_index_oval);
            }
        }

        List<BleScanDevice> galleryAdapterDatas = mGalleryAdapter.getDatas();
        if (galleryAdapterDatas != null && galleryAdapterDatas.size() > index) {
            mSelectDevice = galleryAdapterDatas.get(index);
            setSelectDevice();
        }
    }

    /**
     * A null selection or a card with deviceType 6 (the value startBleScan gives to isNewVirgo
     * records) leaves the connect button disabled with the disabled background.
     */
    private void setSelectDevice() {
        if (mSelectDevice == null || 6 == mSelectDevice.deviceType) {
            binding.btnOperator.setEnabled(false);
            binding.btnOperator.setBackgroundResource(R.drawable.common_btn_main_r8_un_enabled);
            return;
        }
        binding.btnOperator.setEnabled(true);
        binding.btnOperator.setBackgroundResource(R.drawable.common_btn_main_r8_un_touch);
    }

    /**
     * The positive button starts the system enable-Bluetooth request; the result comes back
     * through onActivityResult with REQUEST_ENABLE_BT.
     */
    private void showOpenBleDialog(Context context) {
        new CommonDialog.CommonDialogBuilder(context)
                .setTitle(2132017663)
                .setContentImg(R.mipmap.dialog_bluetooth)
                .setPositiveButton(2132018521, dialog -> {
                    Activity activity = getActivity();
                    if (!ObjectUtils.isNotNull(activity)) {
                        return;
                    }
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                })
                .show();
    }

    private void showOpenWifiDialog(int title, DialogMenuProvider.OnMenuClickListener onMenuClickListener) {
        new CommonDialog.CommonDialogBuilder(getActivity())
                .setTitle(title)
                .setContentImg(R.mipmap.dialog_bluetooth)
                .setPositiveButton(2132018521, onMenuClickListener)
                .show();
    }

    /**
     * Keeps only records that BleDeviceUtils recognises as either advertisement format, and
     * derives the hash, network flag and model from the scan record. onCompleted checks the
     * adapter count, which includes Wi-Fi and NSD cards, so the not-found screen only opens when
     * no scanner has produced a card.
     */
    private void startBleScan(List<DeviceListInfo> deviceInfoList) {
        BleScanner.getInstance().startScan(new DeviceScanCallback() {
            @Override
            public void onCompleted(List<BleScanDevice> list) {

                if (mGalleryAdapter.getItemCount() == 0) {
                    mBaseConnectEventListener.onEvent("BleScanNull");
                    openFragment(new BleDeviceNotFoundFragment(), null);
                } else {
                    mBaseConnectEventListener.onEvent("BleScanRes", String.valueOf(mGalleryAdapter.getItemCount()));
                }
            }

            @Override
            public void onDeviceFound(BleScanDevice deviceInfo) {
                BleDevice bleDevice = deviceInfo.bleDevice;
                if (bleDevice == null) {
                    return;
                }
                ScanResult scanResult = bleDevice.scanResult;
                if (scanResult == null) {
                    return;
                }
                ScanRecord record = scanResult.getScanRecord();
                // The newer format forces deviceType 6; otherwise the model is read from the
                // record.
                boolean isNewVirgo = BleDeviceUtils.isVirgoDeviceUs(record);
                if (!BleDeviceUtils.isVirgoDevice(record) && !isNewVirgo) {
                    return;
                }

                int id = BleDeviceUtils.getVirgoDeviceHashCod(bleDevice);
                deviceInfo.type = "BLE";
                deviceInfo.deviceIdHash = id;
                deviceInfo.isUninitializedNetwork = deviceInfo.isUninitializedNetwork(record);
                deviceInfo.deviceType = isNewVirgo ? 6 : deviceInfo.getDeviceModel(record);
                mBaseConnectEventListener.onEvent("BleDeviceFound", "name=" + (bleDevice.bluetoothDevice == null ? "" : bleDevice.bluetoothDevice.getName()));
                // A cache entry matches when the hash of its non-empty deviceId string equals the
                // advertised hash id; the first match supplies lastConnectTime for ordering.
                for (DeviceListInfo cacheDeviceList : deviceInfoList) {
                    if (!StringUtils2.isEmpty(cacheDeviceList.deviceId)
                            && cacheDeviceList.deviceId.hashCode() == id) {
                        deviceInfo.isExist = true;
                        deviceInfo.lastConnectTime = cacheDeviceList.lastConnectTime;
                        break;
                    }
                }
                addDevice(deviceInfo);
            }

        });
    }

    /**
     * The primary NSD scan; any hit sets mIsFoundDeviceByNsd, which suppresses the delayed
     * fallback.
     */
    private void startNsdScan(List<DeviceListInfo> deviceList) {
        AppLog.d("startNsdScan start");
        NsdScanner.getInstance().startNsdScan(new DeviceScanCallback() {
            @Override
            public void onCompleted(List<BleScanDevice> list) {
            }

            @Override
            public void onDeviceFound(BleScanDevice deviceInfo) {
                deviceInfo.type = "NSD";
                mIsFoundDeviceByNsd = true;
                handleSearchedDevice(deviceInfo, mBaseConnectEventListener, deviceList);
            }

        });
    }

    /**
     * Fallback discovery through ScanManager; its results are also typed "NSD" but do not set
     * mIsFoundDeviceByNsd.
     */
    private void startNsdScanThird(List<DeviceListInfo> deviceList) {
        AppLog.d("startNsdScanThird start");
        ScanManager.getInstance().start(new DeviceScanCallback() {
            @Override
            public void onCompleted(List<BleScanDevice> list) {
            }

            @Override
            public void onDeviceFound(BleScanDevice deviceInfo) {
                deviceInfo.type = "NSD";
                handleSearchedDevice(deviceInfo, mBaseConnectEventListener, deviceList);
            }

        });
    }

    /**
     * Reads the cache list once and shares it with every scanner. BLE scanning needs Bluetooth on,
     * otherwise BleOpenFragment opens. Wi-Fi and NSD scans start either way.
     */
    private void startScanMode() {
        FragmentActivity activity = getActivity();
        if (ObjectUtils.isNull(activity)) {
            return;
        }
        List<DeviceListInfo> deviceInfoList = DeviceCacheManager.getInstance().getCacheDeviceList();
        if (!BleDeviceUtils.isOpenBluetooth(activity)) {
            openFragment(new BleOpenFragment(), null);
        } else {
            mBaseConnectEventListener.onEvent("BleStartScan");
            startBleScan(deviceInfoList);
        }

        mBaseConnectEventListener.onEvent("UdpStartScan");
        startWifiScan(deviceInfoList);

        mBaseConnectEventListener.onEvent("NsdStartScan");
        startNsdScan(deviceInfoList);

        // After 5000 ms, if the fragment still has an activity and the primary NSD scan found
        // nothing, the ScanManager scan starts.
        ThreadUtils3.postToUiThreadDelayed(()->{
            Activity activity1 = getActivity();
            if (ObjectUtils.isNull(activity1)) {
                return;
            }

            if (!mIsFoundDeviceByNsd) {
                startNsdScanThird(deviceInfoList);
            }
        },5000L);

        boolean hasSlim = SlimDeviceChecker.getInstance().hasSlim();
        FindDeviceTracker.trackFindDevice(hasSlim);
        // Registered after the scans start, so a Bluetooth turn-on restarts the BLE scan from here
        // on.
        registerBlueToothReceiver(activity);
    }

    /**
     * Reports UdpScanNull or UdpScanRes with the list size when the Wi-Fi search finishes; each
     * hit is typed "WIFI" and merged through handleSearchedDevice.
     */
    private void startWifiScan(List<DeviceListInfo> deviceList) {
        WifiDeviceScanner.getInstance().searchMachineWifi(new DeviceScanCallback() {
            @Override
            public void onCompleted(List<BleScanDevice> list) {
                if (CollectionUtils.isEmpty(list)) {
                    mBaseConnectEventListener.onEvent("UdpScanNull");
                } else {
                    mBaseConnectEventListener.onEvent("UdpScanRes", String.valueOf(list.size()));
                }
            }

            @Override
            public void onDeviceFound(BleScanDevice deviceInfo) {
                deviceInfo.type = "WIFI";
                handleSearchedDevice(deviceInfo, mBaseConnectEventListener, deviceList);
            }

        });
    }

    /**
     * Order matters: the reporter and gallery must exist before any scan can call back. Bluetooth
     * off sends the user to BleOpenFragment. If GPS must be on, the user goes to
     * BleLocationFragment. Only otherwise is the permission request made.
     */
    @Override
    public void initData() {
        FragmentActivity activity = getActivity();
        if (ObjectUtils.isNull(activity)) {
            return;
        }
        mBaseConnectEventListener = new BleEventReporter();
        initGallery();
        if (!BleDeviceUtils.isOpenBluetooth(activity)) {
            openFragment(new BleOpenFragment(), null);
        } else {
            if (GpsUtils.needGpsOpen(activity)) {
                ToastUtils.showToast(2132019961);
                openFragment(new BleLocationFragment(), null);
            } else {
                requestLocationPermissions(activity);
            }
        }
    }

    @Override
    public void initViewObservable() {
        // SafeClickListener wraps the taps; the button acts on whatever card setDeviceIndex last
        // selected.
        binding.btnOperator.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                choiceDevice(mSelectDevice);
            }
        });

        binding.scanReconnectTipLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                FragmentActivity activity = getActivity();
                if (ObjectUtils.isNull(activity)) {
                    return;
                }
                Dialog reconnectTipDialog = new ReconnectTipDialog(activity);
                reconnectTipDialog.create();
                reconnectTipDialog.show();
                BuriedPointTracker.buriedPoint("device_discovery", "click", map -> {
                    map.put("element_name", "cannot_find_device_button");
                    return null;
                });
            }
        });

    }

    /**
     * Compares the record's type string set by the scanners; only the BLE path sets "BLE".
     */
    public boolean isBle(BleScanDevice deviceInfo) {
        return "BLE".equals(deviceInfo.type);
    }

    /**
     * After the enable-Bluetooth prompt, a refusal toasts and returns to BleOpenFragment.
     * Acceptance repeats the GPS check and permission request from initData.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_ENABLE_BT == requestCode) {
            if (resultCode != Activity.RESULT_OK) {
                ToastUtils.showToast(2132017666);
                openFragment(new BleOpenFragment(), null);
            } else {
                if (ObjectUtils.isNull(getActivity())) {
                    return;
                }
                if (GpsUtils.needGpsOpen(getActivity())) {
                    ToastUtils.showToast(2132019961);
                    openFragment(new BleLocationFragment(), null);
                    return;
                }
                requestLocationPermissions(getActivity());
            }
        }
    }

    /**
     * Unregisters the receiver before calling super. It then resets the NSD flag and stops all
     * four scanners, so no callback touches the destroyed binding.
     */
    @Override
    public void onDestroyView() {
        Context context = getContext();
        if (context != null) {
            if (mBlueToothBroadcast != null) {
                context.unregisterReceiver(mBlueToothBroadcast);
            }
        }
        super.onDestroyView();
        mIsFoundDeviceByNsd = false;
        WifiDeviceScanner.getInstance().stopScan();
        NsdScanner.getInstance().stopScan();
        BleScanner.getInstance().stopScan();
        ScanManager.getInstance().stopScan();
    }

    /**
     * Sends the leave event with the card count and the account type: "main" or "sub" when a user
     * member exists, "unknown" otherwise.
     */
    @Override
    protected void onLazyDestroy() {
        super.onLazyDestroy();
        mIsFoundDeviceByNsd = false;
        BuriedPointTracker.buriedPoint("device_discovery", "leave", new Function1<Map<String, String>, Unit>() {
            @Override
            public Unit invoke(Map<String, String> stringStringMap) {
                stringStringMap.put("element_name", "device_discovery_page");
                if (mGalleryAdapter != null) {
                    stringStringMap.put("device_quantity", String.valueOf(mGalleryAdapter.getItemCount()));
                }
                String accountType = "unknown";
                PersonalInfo personalInfo = UserManager.getInstance().getPersonalInfo();
                if (personalInfo != null) {
                    UserMember userMember = personalInfo.userMember;
                    if (userMember != null) {
                        accountType = userMember.isMainAccount ? "main" : "sub";
                    }
                }
                stringStringMap.put("account_type", accountType);
                return null;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * quantity is only added once the gallery adapter exists.
     */
    @Override
    public Map<String, String> pageLogParams() {
        Map<String, String> params = new HashMap<>();
        if (mGalleryAdapter != null) {
            params.put("quantity", "" + mGalleryAdapter.getDatas().size());
        }
        return params;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_ble_scan;
    }

    @Override
    public int initVariableId() {
        return 81;
    }

    @Override
    public String pageName() {
        return "device_discovery";
    }

    /**
     * fraction is the item's offset from the centre slot: at 0 the item is full size and opaque,
     * and at ±1 it is scaled to 0.6 with alpha 0.5, both shrinking linearly with distance. Pivots
     * are centred so items shrink toward their middle.
     */
    public static class ItemScaleTransformer implements GalleryLayoutManager.ItemTransformer {
        @Override
        public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
            item.setPivotX(item.getWidth() / 2f);
            item.setPivotY(item.getHeight() / 2f);
            float scale = 1 - Math.abs(fraction) * 0.4f;
            item.setScaleX(scale);
            item.setScaleY(scale);
            float alpha = 1f - Math.abs(fraction) * 0.5f;
            item.setAlpha(alpha);
        }
    }
}
