package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import com.sysato.bluetooth.ble.BleDevice;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * One BLE scan of the device at a time, as BleScanner runs it for the phone: each device is
 * reported once when first seen, and the whole list when the time is up.
 */
public class TimedBleScanner {

    public interface ScanListener {
        void onDeviceFound(BleDevice device);

        void onCompleted(List<BleDevice> devices);
    }

    private final Map<String, BleDevice> found = new LinkedHashMap<>();
    private ScanListener listener;
    private BluetoothLeScanner leScanner;
    private Disposable timeout;
    private boolean scanning;

    private final ScanCallback callback = new ScanCallback() {
        @SuppressLint("MissingPermission")
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (result == null || result.getDevice() == null || result.getDevice().getAddress() == null) {
                return;
            }
            String address = result.getDevice().getAddress();
            if (found.containsKey(address)) {
                return;
            }
            BleDevice device = new BleDevice(result.getDevice(), result);
            found.put(address, device);
            if (listener != null) {
                listener.onDeviceFound(device);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            AppLog.i("BleScanner2", "[scan] failed: %s", errorCode);
        }
    };

    public boolean isScanning() {
        return scanning;
    }

    /**
     * Without Bluetooth no scan starts, but the listener still gets an empty list when the time
     * is up.
     */
    @SuppressLint("MissingPermission")
    public void scan(ScanListener listener, long timeoutMillis) {
        stopScan();
        this.listener = listener;
        scanning = true;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        leScanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (adapter != null && adapter.isEnabled() && leScanner != null) {
            ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();
            leScanner.startScan(null, settings, callback);
        }
        timeout = io.reactivex.Observable.timer(timeoutMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(elapsed -> {
                    ScanListener current = this.listener;
                    List<BleDevice> devices = new ArrayList<>(found.values());
                    stopScan();
                    if (current != null) {
                        current.onCompleted(devices);
                    }
                }, Throwable::printStackTrace);
    }

    @SuppressLint("MissingPermission")
    public void stopScan() {
        listener = null;
        scanning = false;
        if (timeout != null) {
            timeout.dispose();
            timeout = null;
        }
        try {
            if (leScanner != null) {
                leScanner.stopScan(callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        found.clear();
    }
}
