/*
 * Singleton that finds heart-rate devices over Bluetooth LE, keeps the list of known devices and
 * connects one of them through a connection object picked by type. Scans run off the main thread
 * through BluetoothResetManager with a 15 s timed scanner. Only advertisements that list the
 * standard heart-rate service are kept, and each hit goes through updateDevices, which merges
 * entries by address and sends result messages through ConnectionManager. Connection objects
 * report back through the HeartRateConnectionManager callbacks, which feed the tracker and the
 * single listener. A main-looper Handler sends a full list broadcast 10 s after the latest change.
 */
package unnamed;

import android.bluetooth.le.ScanRecord;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelUuid;
import android.text.TextUtils;

import com.sysato.bluetooth.base.BluetoothState;
import com.sysato.bluetooth.ble.BleDevice;
import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.external.heartrate.HeartRateDevice;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 本地心率管理.
 */
public class LocalHeartRateManager implements Handler.Callback, HeartRateConnectionManager {
    private static final String TAG = "LocalHeartRateManager";
    /**
     * Message code for the delayed full device-list broadcast.
     */
    private static final int UPDATE_DEVICE_FOUND = 2000;
    /**
     * Delay in milliseconds; each device change pushes the broadcast back by this much.
     */
    private static final int DELAY_TIME = 10 * 1000;

    private static final LocalHeartRateManager instance = new LocalHeartRateManager();

    public static LocalHeartRateManager getInstance() {
        return instance;
    }

    private final Handler handler;
    /**
     * Loops over a CopyOnWriteArrayList walk a snapshot, so scan callbacks and connection
     * callbacks can change the list while another loop runs without a
     * ConcurrentModificationException.
     */
    private final List<HeartRateDevice> devices;
    private final HeartRateTracker tracker;
    private final TimedBleScanner scanner;
    private boolean autoTryConnect;
    private String targetAddress;
    /**
     * Address of the latest connect request; updateDevices forces any other address reported as
     * CONNECTED or CONNECTING back to DISCONNECTED.
     */
    private String connectingAddress;
    private HeartRateConnection connection;
    private HeartRateListener listener;

    private LocalHeartRateManager() {
        this.devices = new CopyOnWriteArrayList<>();
        this.tracker = new HeartRateTracker();
        this.scanner = new TimedBleScanner();
        // Bound to the main looper with this as callback, so the delayed broadcast in
        // handleMessage runs on the main thread.
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    private void delayToSyncLatestDevices() {
        // Dropping the pending message before sending a new one restarts the timer. Updates at 0 s
        // and 4 s therefore produce a single broadcast at 14 s.
        if (handler.hasMessages(UPDATE_DEVICE_FOUND)) {
            handler.removeMessages(UPDATE_DEVICE_FOUND);
        }
        handler.sendEmptyMessageDelayed(UPDATE_DEVICE_FOUND, DELAY_TIME);
    }

    private static boolean isHRM(ScanRecord record) {
        try {
            List<ParcelUuid> serviceUuids = record.getServiceUuids();
            // A record with no service UUIDs is not a heart-rate monitor; any exception, such as
            // from a null record, also yields false.
            if (serviceUuids == null || serviceUuids.size() <= 0) return false;
            for (ParcelUuid uuid : serviceUuids) {
                // 标准心率服务 UUID
                if ("0000180D-0000-1000-8000-00805f9b34fb".equalsIgnoreCase(uuid.getUuid().toString())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void notifyConnectStatusChanged(HeartRateDevice device) {
        BaseRes res = new BaseRes("SUCC");
        // nanoTime gives each outgoing message a distinct increasing number.
        res.number = System.nanoTime();
        res.ac = "sync_connect_hrb_result";
        res.content = JsonUtils.toJson(device);
        ConnectionManager.getInstance().sendMessage(res);
        AppLog.debug3(TAG, "[notifyConnectStatusChanged] " + res.content);

        // After every broadcast the reset manager is told whether any listed device is currently
        // CONNECTED.
        BluetoothResetManager.getInstance().updateHeartRateConnected(getConnectedDevice() != null);
    }

    private void notifyConnectionChanged(HeartRateDevice device) {
        AppLog.debug3(TAG, "notifyConnectionChanged connected: " + device.status);
        if (listener != null) {
            listener.onConnectionChanged(device);
        }
    }

    private void notifyDeviceFound() {
        BaseRes res = new BaseRes("SUCC");
        res.number = System.nanoTime();
        res.ac = "sync_search_hrb_result";
        res.content = JsonUtils.toJson(devices);
        ConnectionManager.getInstance().sendMessage(res);
        AppLog.debug3(TAG, "[notifyDeviceFound] " + res.content);

        BluetoothResetManager.getInstance().updateHeartRateConnected(getConnectedDevice() != null);
    }

    private void onDeviceFound(HeartRateDevice device) {
        updateDevices(device, "scan-found");

        AppLog.verbose(TAG, "[scan] found new device type: %s, name: %s, address: %s", device.type, device.name, device.address);
        // Auto-connect fires only while it is enabled, nothing is connected, and the found address
        // equals targetAddress; the connect is flagged as automatic.
        if (autoTryConnect && !isConnected() && TextUtils.equals(targetAddress, device.address)) {
            connect(device.type, device.name, device.address, true);
        }
    }

    private void scanAsync(boolean forceScan, boolean fromUser) {
        // A scan already running that is neither forced nor user-initiated is not restarted; the
        // current list is sent again instead.
        if (scanner.isScanning() && !forceScan && !fromUser) {
            AppLog.debug2(TAG, "[scan] scanning, ignore forceScan: %s, fromUser: %s", forceScan, fromUser);
            notifyDeviceFound();
            return;
        }

        AppLog.debug2(TAG, "[scan] new scan forceScan: %s, fromUser: %s", forceScan, fromUser);
        if (scanner.isScanning()) {
            AppLog.debug3(TAG, "scan exist scanning");
            BluetoothResetManager.getInstance().scanReset("heart_rate");
            scanner.stopScan();
        }

        // The list is emptied so stale devices drop out, but the connected device is put back
        // first so it stays visible during the new scan.
        HeartRateDevice connectedSiblings = getConnectedDevice();
        devices.clear();
        if (connectedSiblings != null) {
            devices.add(connectedSiblings);
            notifyDeviceFound();
        }

        BluetoothResetManager resetManager = BluetoothResetManager.getInstance();
        resetManager.scanStartAsync(fromUser ? "user" : "unknown", "heart-rate-scan", () -> {
            try {
                scanner.scan(new TimedBleScanner.ScanListener() {

                    @Override
                    public void onCompleted(List<BleDevice> devices) {
                        AppLog.debug3(TAG, "[scan] completed");
                        // The devices parameter shadows the field; the field, which may hold only
                        // the kept connected device, decides whether anything counts as found.
                        BluetoothResetManager.getInstance().scanComplete("heart_rate", !LocalHeartRateManager.this.devices.isEmpty());
                        notifyDeviceFound();
                    }

                    @Override
                    public void onDeviceFound(BleDevice bleDevice) {
                        // Non-heart-rate advertisements and devices without an address are
                        // ignored; the rest start in UNKNOWN state.
                        if (!isHRM(bleDevice.scanResult.getScanRecord())) return;
                        String address = bleDevice.device.getAddress();
                        if (address == null) return;

                        HeartRateDevice device = HeartRateDevice.newInstance(bleDevice, "hrm", BluetoothState.UNKNOWN);
                        LocalHeartRateManager.this.onDeviceFound(device);
                    }
                }, 15 * 1000);
            } catch (IllegalStateException e) {
                LogUtil.logError("LocalHeartRateManager", "scanStartAsync e:" + e.getMessage());
            }
        });

        // When the emulator is enabled, its device is added directly, without waiting for the
        // scan.
        if (EmulatorConnection.isEnable()) {
            onDeviceFound(EmulatorConnection.newEmulatorDevice());
        }

        delayToSyncLatestDevices();
    }

    public void addListener(HeartRateListener listener) {
        this.listener = listener;
    }

    /**
     * connectingAddress is set before either early return, so it changes even when the address is
     * already connected or not found.
     */
    public void connect(String type, String name, String address, boolean autoConnect) {
        delayToSyncLatestDevices();

        this.connectingAddress = address;
        HeartRateDevice connected = getConnectedDevice();
        if (connected != null && TextUtils.equals(address, connected.address)) {
            AppLog.debug2(TAG, "[connect] type: %s, name: %s, address: %s, connected ignore, auto: %s", connected.type, connected.name, address, autoConnect);
            return;
        }

        HeartRateDevice device = null;
        // Watch devices never come from the scan, so a fresh record is built; every other type
        // must already be in the scanned list.
        if (TextUtils.equals(type, "apple_watch")) {
            device = new HeartRateDevice();
            device.type = type;
            device.address = address;
            device.name = name;
        } else {
            for (HeartRateDevice d : devices) {
                if (TextUtils.equals(d.address, address)) {
                    device = d;
                    break;
                }
            }
        }

        if (device == null) {
            AppLog.error(TAG, "[connect] device not found: %s, auto: %s", address, autoConnect);
            return;
        }

        device.autoConnect = autoConnect;
        executeConnect(device);
    }

    @Override
    public void disconnect() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }

        for (HeartRateDevice device : devices) {
            if (device.state == BluetoothState.CONNECTED) {
                // Each CONNECTED entry is replaced by a DISCONNECTED copy through updateDevices,
                // which also sends the status and connection notifications.
                updateDevices(HeartRateDevice.newInstance(device, BluetoothState.DISCONNECTED), "disconnect");
            }
        }
    }

    public void executeConnect(HeartRateDevice device) {
        // The old connection is dropped and scanning stopped before a new connection is made, so
        // at most one connection object is held.
        disconnect();
        scanner.stopScan();

        AppLog.debug2(TAG, "[connect] start connect name: %s, address: %s, auto: %s", device.name, device.address, device.autoConnect);
        if ("hrm".equals(device.type)) {
            if (device.isEmulator) {
                connection = new EmulatorConnection(this);
            } else {
                connection = new HeartRateConnector(this);
            }
        } else if ("apple_watch".equals(device.type)) {
            connection = new WatchConnection(this);
        } else {
            // An unknown type returns after the disconnect above, leaving no connection at all.
            return;
        }

        tracker.trackConnectStart(device);
        connection.connect(device, false);
    }

    @Override
    public HeartRateDevice getConnectedDevice() {
        // Returns the first CONNECTED entry in list order, or null when none is connected.
        for (HeartRateDevice device : devices) {
            if (device.state == BluetoothState.CONNECTED) {
                return device;
            }
        }
        return null;
    }

    @Override
    public HeartRateDevice getDevice(String address) {
        for (HeartRateDevice h : devices) {
            if (TextUtils.equals(h.address, address)) {
                return h;
            }
        }
        return null;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == UPDATE_DEVICE_FOUND) {
            notifyDeviceFound();
        }
        // Every message is reported as handled, including codes other than the broadcast one.
        return true;
    }

    @Override
    public boolean isConnected() {
        return getConnectedDevice() != null;
    }

    @Override
    public void notifyHeartRate(int heartRate) {
        if (listener != null) {
            listener.onReceiveHeartRate(heartRate);
        }
    }

    @Override
    public void onConnectFail(HeartRateDevice device, String reason) {
        tracker.trackConnectFail(device, reason);
    }

    @Override
    public void onConnectSuccess(HeartRateDevice device) {
        AppLog.info(TAG, "onConnectSuccess type:%s", device.type);
        tracker.trackConnectSuccess(device);
    }

    @Override
    public void onDisconnect(HeartRateDevice device) {
        tracker.trackDisconnect(device);
    }

    public void onStartTrain() {
        setAutoTryConnect(true);
    }

    public void onStopTrain() {
        setAutoTryConnect(false);
        // Ending training also drops the listener, so heart-rate and connection callbacks stop
        // until one is added again.
        listener = null;
    }

    public void receiveWatchHeartRate(int heartRate) {
        // Heart rates pushed from outside reach only a watch connection; for null or other
        // connection types they are discarded.
        if (connection != null && connection instanceof WatchConnection) {
            connection.receiveHeartRate(heartRate);
        }
    }

    public void removeListener() {
        listener = null;
    }

    public void scan(boolean forceScan, boolean fromUser) {
        // The scan work is moved off the calling thread, so callers never block on the reset
        // manager or scanner start.
        AsyncTaskUtils.executeRunnableAsync(() -> scanAsync(forceScan, fromUser));
    }

    public void scanAndAutoConnect(String targetAddress) {
        this.targetAddress = targetAddress;
        this.autoTryConnect = true;
        scan(true, false);
    }

    public void setAutoTryConnect(boolean value) {
        AppLog.debug2(TAG, "[setAutoTryConnect] value: %s, isConnected: %s", value, isConnected());
        if (this.autoTryConnect == value) return;

        this.autoTryConnect = value;
    }

    @Override
    public void updateDevices(HeartRateDevice device, String from) {
        delayToSyncLatestDevices();

        boolean oldConnected = isConnected();
        // Worked example: connectingAddress is "A" and device "B" is reported CONNECTED, so B is
        // downgraded with updateStatus(DISCONNECTED). This keeps only the device being connected
        // in a connected state.
        if (!TextUtils.equals(connectingAddress, device.address)) {
            if (device.state == BluetoothState.CONNECTED || device.state == BluetoothState.CONNECTING) {
                device.updateStatus(BluetoothState.DISCONNECTED);
            }
        }
        boolean isNewDevice = true;
        for (int index = 0; index < devices.size(); ++index) {
            HeartRateDevice h = devices.get(index);
            if (TextUtils.equals(h.address, device.address)) {
                // A scan hit (UNKNOWN) for an address that is already connected keeps the existing
                // connected entry, so rescans do not reset its state.
                if (h.state == BluetoothState.CONNECTED && device.state == BluetoothState.UNKNOWN) {
                    device = h;
                }
                devices.set(index, device);
                isNewDevice = false;
                break;
            }
        }

        if (isNewDevice) {
            devices.add(device);
        }

        boolean newConnected = isConnected();
        AppLog.debug2(TAG, "[updateDevices] from: %s, type: %s, address: %s, name: %s, status: %s, newDevice: %s, oldState:%s, new State:%s",
                from, device.type, device.address, device.name, device.status, isNewDevice, oldConnected, newConnected);

        // A new address triggers a full list broadcast; an existing one triggers a status message
        // for that device only.
        if (isNewDevice) {
            notifyDeviceFound();
        } else {
            notifyConnectStatusChanged(device);
        }

        // The listener hears only when the overall connected state flips, not on every update.
        if (oldConnected != newConnected) {
            notifyConnectionChanged(device);
        }
    }

    public interface HeartRateListener {

        void onConnectionChanged(HeartRateDevice device);

        void onReceiveHeartRate(int value);
    }
}
