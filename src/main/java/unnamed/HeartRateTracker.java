package unnamed;

import com.sysato.virgo.external.heartrate.HeartRateDevice;

/**
 * Records the connection steps of the heart-rate devices in the app log.
 */
public class HeartRateTracker {

    private static final String TAG = "HeartRateTracker";

    public void trackConnectStart(HeartRateDevice device) {
        AppLog.i(TAG, "[connect] start, type: %s, name: %s, address: %s", device.type, device.name, device.address);
    }

    public void trackConnectFail(HeartRateDevice device, String reason) {
        AppLog.i(TAG, "[connect] fail, type: %s, name: %s, address: %s, reason: %s", device.type, device.name, device.address, reason);
    }

    public void trackConnectSuccess(HeartRateDevice device) {
        AppLog.i(TAG, "[connect] success, type: %s, name: %s, address: %s", device.type, device.name, device.address);
    }

    public void trackDisconnect(HeartRateDevice device) {
        AppLog.i(TAG, "[disconnect] type: %s, name: %s, address: %s", device.type, device.name, device.address);
    }
}
