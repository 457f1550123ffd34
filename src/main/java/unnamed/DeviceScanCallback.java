package unnamed;

import com.sysato.taurus.entity.BleScanDevice;

import java.util.List;

/**
 * Listener of one device search (BLE, NSD or the Wi-Fi list): each device as it is found, then
 * the whole list when the search ends.
 */
public interface DeviceScanCallback {
    void onDeviceFound(BleScanDevice device);

    void onCompleted(List<BleScanDevice> devices);
}
