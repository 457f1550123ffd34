package unnamed;

import com.sysato.virgo.external.audio.BltDevice;

import java.util.List;

/**
 * Receives each scan and connection event of AudioBluetoothManager and writes it to the log, so the
 * audio-device history of a session can be followed.
 */
public class AudioDeviceCallback {
    private static final String TAG = "AudioDeviceCallback";

    public void onStartScan(List<BltDevice> devices) {
        AppLog.i(TAG, "[onStartScan] known devices: %s", devices);
    }

    public void onFoundDevice(BltDevice device) {
        AppLog.i(TAG, "[onFoundDevice] %s", device);
    }

    public void onScanFinish() {
        AppLog.i(TAG, "[onScanFinish]");
    }

    public void onCancelScan() {
        AppLog.i(TAG, "[onCancelScan]");
    }

    public void onStartConnect(BltDevice device, String way) {
        AppLog.i(TAG, "[onStartConnect] %s by %s", device, way);
    }

    public void onConnectSuccess(BltDevice device) {
        AppLog.i(TAG, "[onConnectSuccess] %s", device);
    }

    public void onConnectFail(BltDevice device, String reason) {
        AppLog.i(TAG, "[onConnectFail] %s, reason: %s", device, reason);
    }

    public void onStartDisconnect(BltDevice device) {
        AppLog.i(TAG, "[onStartDisconnect] %s", device);
    }

    public void onStateChange(BltDevice device, String from) {
        AppLog.i(TAG, "[onStateChange] %s from %s", device, from);
    }
}
