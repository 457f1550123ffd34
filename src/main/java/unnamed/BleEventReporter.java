/*
 * Turns BLE client callbacks into monitoring events. Each method builds a fresh string map that
 * describes the event and passes it to report. report stamps the map with a fixed build id, a
 * fixed build time and the event name, then hands it to ErrorLog.monitor under one fixed tag. The
 * class has no fields, so calls share no state and can come in any order.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import java.util.HashMap;

public class BleEventReporter implements BleClientEventListener {

    @Override
    public void onBleConnectTimeOut() {
        HashMap<String, String> map = new HashMap<>();
        map.put("bleConnectTimeOut", "BleConnectTimeOut");
        report("onBleConnectTimeOut", map);
    }

    /**
     * The event is recorded as onDiscoverServerTimeOut, not under the method's own name, so
     * monitoring queries must look for that name.
     */
    @Override
    public void onDiscoverServerFailed() {
        HashMap<String, String> map = new HashMap<>();
        map.put("discoverServerTimeOut", "discoverServerTimeOut");
        report("onDiscoverServerTimeOut", map);
    }

    @Override
    public void onReadSuccess(String readChars) {
        HashMap<String, String> map = new HashMap<>();
        map.put("msg", readChars);
        report("onReadSuccess", map);
    }

    /**
     * The status becomes errorCode and the characteristic text becomes errorMsg; onWriteFailed
     * uses the same key layout.
     */
    @Override
    public void onReadFailed(String status, String readChars) {
        HashMap<String, String> map = new HashMap<>();
        map.put("errorCode", status);
        map.put("errorMsg", readChars);
        report("onReadFailed", map);
    }

    @Override
    public void onWriteSuccess(String writtenChars) {
        HashMap<String, String> map = new HashMap<>();
        map.put("msg", writtenChars);
        report("onWriteSuccess", map);
    }

    @Override
    public void onWriteFailed(String status, String writtenChars) {
        HashMap<String, String> map = new HashMap<>();
        map.put("errorCode", status);
        map.put("errorMsg", writtenChars);
        report("onWriteFailed", map);
    }

    @Override
    public void onBleConnectFailed() {
        HashMap<String, String> map = new HashMap<>();
        map.put("bleConnectFailed", "bleConnectFailed");
        report("onBleConnectFailed", map);
    }

    /**
     * Device fields are added only when both gatt and its device are non-null, so consumers must
     * treat deviceName, address and bondState as optional keys.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        HashMap<String, String> map = new HashMap<>();
        map.put("status", String.valueOf(status));
        map.put("gatt", gatt == null ? "gatt is null" : gatt.toString());
        if (gatt != null) {
            BluetoothDevice device = gatt.getDevice();
            if (device != null) {
                // getName can return null; HashMap accepts a null value, so the key is still
                // present.
                map.put("deviceName", device.getName());
                map.put("address", device.getAddress());
                map.put("bondState", String.valueOf(device.getBondState()));
            }
        }
        report("onServicesDiscovered", map);
    }

    /**
     * Reports any named event, with its text stored under the key content.
     */
    public void onEvent(String name, String content) {
        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        report(name, map);
    }

    public void onEvent(String name) {
        report(name, new HashMap<>());
    }

    /**
     * Changes the caller's map in place; the three stamped keys are written last, so they
     * overwrite any same-named keys a caller added.
     */
    private void report(String name, HashMap<String, String> contentMap) {
        contentMap.put("BuildId", "5096");
        contentMap.put("BuildTime", "2025-10-09 10:19:35");
        contentMap.put("Event", name);
        ErrorLog.monitor("virgoBLE", contentMap);
    }
}
