package unnamed;

/**
 * What a classic Bluetooth scan reports about a found device besides the device itself: its
 * signal strength (RSSI, in dBm; -1 when the scan result carried none).
 */
public class BluetoothDeviceInfo {
    public final int rssi;

    public BluetoothDeviceInfo(int rssi) {
        this.rssi = rssi;
    }
}
