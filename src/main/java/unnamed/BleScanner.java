/*
 * Runs one Bluetooth LE scan at a time through a single process-wide instance. startScan stops any
 * previous scan, stores the listener and starts a low-latency scan. The scan callback keeps only
 * results that carry a device name and manufacturer data, appends each one to discoveredDevices
 * and passes it to the listener at once. An RxJava timer, restarted on every scan, later hands the
 * listener a copy of the collected list through onCompleted on the main thread and then calls
 * stopScan. stopScan drops the listener, cancels the timer, stops the scanner and clears the list.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import com.sysato.bluetooth.ble.BleDevice;
import com.sysato.taurus.entity.BleScanDevice;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BleScanner {
    //定义扫描权限
    public  static final String[] scanPermissions = new String[]{
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    //定位权限
    public final static String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Scan duration in ms, 30000 unless set; the two-argument startScan overwrites it, and later
     * one-argument calls keep that value.
     */
    private long timeoutMillis = 30000;
    private ScanCallback scanCallback;
    private BluetoothLeScanner bleScanner;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Filled by the scan callback and emptied by stopScan; with CALLBACK_TYPE_ALL_MATCHES each
     * matching advertisement adds a new entry, so one device can appear more than once.
     */
    private List<BleScanDevice> discoveredDevices = new ArrayList<>();
    private DeviceScanCallback scanListener;
    private Disposable timeoutDisposable;

    private void disposeTimeOut() {
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed())
            timeoutDisposable.dispose();
    }

    /**
     * Static instantiator (Singleton)
     */
    private static class InstanceHolder {
        private static final BleScanner INSTANCE = new BleScanner();
    }

    public static BleScanner getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Private constructor
     */
    private BleScanner() {
    }

    @SuppressLint("MissingPermission")
    private void scan(DeviceScanCallback scanListener) {
        this.scanListener = scanListener;
        // The callback is built once and reused, because stopScan must pass the scanner the same
        // instance that startScan registered.
        if (scanCallback == null) {
            scanCallback = new ScanCallback() {
                @Override
                public void onBatchScanResults(List<ScanResult> results) {
                    super.onBatchScanResults(results);
                }

                @Override
                public void onScanFailed(int errorCode) {
                    super.onScanFailed(errorCode);
                    LogReportBridge.log("BleScanFailed: errorCode" + errorCode);
                }

                @SuppressLint("MissingPermission")
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    if (result != null && result.getDevice() != null &&
                            result.getScanRecord() != null && !StringUtils2.isEmpty(result.getDevice().getName()) && result.getScanRecord().getManufacturerSpecificData() != null) {
                        LogReportBridge.log("BleScanResult: {DeviceName: " + result.getDevice().getName() + "  ScanRecordManufacturerSpecificData: " + result.getScanRecord().getManufacturerSpecificData() + "}");
                        BleScanDevice bleScanDevice = new BleScanDevice();
                        bleScanDevice.bleDevice = new BleDevice(result.getDevice(), result);
                        discoveredDevices.add(bleScanDevice);
                        if (BleScanner.this.scanListener != null)
                            BleScanner.this.scanListener.onDeviceFound(bleScanDevice);
                    }
                }
            };
        }
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        // the default adapter is null on devices without Bluetooth
        if (bluetoothAdapter != null && bleScanner == null)
            bleScanner = bluetoothAdapter.getBluetoothLeScanner();
        ScanSettings.Builder builder = new ScanSettings.Builder();
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        builder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);//发现后马上进行回调
        // When Bluetooth is missing or off, no scan starts, yet the timer below still runs, so the
        // listener gets onCompleted with an empty list once the timeout passes.
        if (bluetoothAdapter == null || bleScanner == null || !bluetoothAdapter.isEnabled()) {
            LogReportBridge.log("mBluetoothAdapter is null or notenable");
        } else {
            LogReportBridge.log("BleScanReady: mBluetoothAdapter is not null" + " and mBluetoothLeScanner is not null");
            // A null filter list lets every advertisement reach onScanResult, which does the
            // filtering.
            bleScanner.startScan(null, builder.build(), scanCallback);
        }
        setTimeOut();
    }

    private void setTimeOut() {
        disposeTimeOut();

        // Fires once after timeoutMillis, e.g. 30000 ms, and is observed on the main thread, so
        // onCompleted runs there.
        timeoutDisposable = io.reactivex.Observable.timer(timeoutMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) elapsed -> {
                    // Both paths report before calling stopScan, because stopScan nulls the
                    // listener and clears the list; handing over a copy keeps the delivered list
                    // intact after that clear.
                    if (scanListener != null)
                        scanListener.onCompleted(new ArrayList<>(discoveredDevices));
                    stopScan();
                }, (Consumer<Throwable>) throwable -> {
                    if (scanListener != null)
                        scanListener.onCompleted(new ArrayList<>(discoveredDevices));
                    stopScan();
                });
    }

    public void startScan(DeviceScanCallback scanListener) {
        // stopScan runs first so the old timer and listener cannot fire into the new scan.
        stopScan();
        scan(scanListener);
    }

    public void startScan(DeviceScanCallback scanListener, long timeoutMillis) {
        stopScan();
        this.timeoutMillis = timeoutMillis;
        scan(scanListener);
    }

    @SuppressLint("MissingPermission")
    public void stopScan() {
        // With the listener cleared first, a result that arrives during shutdown is no longer
        // reported.
        this.scanListener = null;
        disposeTimeOut();
        // Any exception from the platform calls is printed, so the list below is still cleared.
        try {
            if (bluetoothAdapter != null)
                bluetoothAdapter.cancelDiscovery();
            if (bleScanner != null)
                bleScanner.stopScan(scanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

        discoveredDevices.clear();
    }
}
