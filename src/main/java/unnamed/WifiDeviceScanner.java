package unnamed;

import com.sysato.taurus.entity.BleScanDevice;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds mirrors on the local network over UDP: one search datagram is broadcast, and every mirror
 * that hears it answers with its device info as JSON (deviceId, deviceSN, deviceName,
 * deviceIdHash ...). Each answer is reported with the sender's address as deviceIp; when the
 * search window ends the whole list is reported. Both are delivered on the UI thread.
 */
public class WifiDeviceScanner {

    private static final int PORT = 9999;
    private static final String SEARCH = "search_device";
    private static final int WINDOW_MS = 5000;

    private DatagramSocket socket;
    private DeviceScanCallback deviceCallback;

    public static WifiDeviceScanner getInstance() {
        return WifiDeviceScannerHolder.instance;
    }

    public synchronized void searchMachineWifi(final DeviceScanCallback callback) {
        stopScan();
        deviceCallback = callback;
        new Thread(() -> search(callback), "WifiDeviceScanner").start();
    }

    private void search(DeviceScanCallback callback) {
        List<BleScanDevice> devices = new ArrayList<>();
        DatagramSocket datagramSocket = null;
        try {
            datagramSocket = new DatagramSocket();
            synchronized (this) {
                if (deviceCallback != callback) {
                    datagramSocket.close();
                    return;
                }
                socket = datagramSocket;
            }
            datagramSocket.setBroadcast(true);
            byte[] search = SEARCH.getBytes(StandardCharsets.UTF_8);
            datagramSocket.send(new DatagramPacket(search, search.length, InetAddress.getByName(System.getProperty("wifi.scan.address", "255.255.255.255")), PORT));
            long end = System.currentTimeMillis() + WINDOW_MS;
            byte[] buffer = new byte[4096];
            while (System.currentTimeMillis() < end) {
                datagramSocket.setSoTimeout((int) Math.max(1, end - System.currentTimeMillis()));
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    datagramSocket.receive(packet);
                } catch (SocketTimeoutException e) {
                    break;
                }
                BleScanDevice device = parse(packet);
                if (device != null) {
                    devices.add(device);
                    deliver(callback, () -> callback.onDeviceFound(device));
                }
            }
        } catch (Exception e) {
            LogReportBridge.log("WifiDeviceScanner search error " + e.getMessage());
        } finally {
            if (datagramSocket != null) {
                datagramSocket.close();
            }
        }
        deliver(callback, () -> callback.onCompleted(devices));
    }

    private static BleScanDevice parse(DatagramPacket packet) {
        try {
            String json = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
            DeviceListInfo info = JsonParserHolder.getParser().fromJson(json, DeviceListInfo.class);
            if (info == null || StringUtils2.isEmpty(info.deviceId)) {
                return null;
            }
            info.deviceIp = packet.getAddress().getHostAddress();
            if (info.deviceIdHash == 0) {
                info.deviceIdHash = info.deviceId.hashCode();
            }
            BleScanDevice device = new BleScanDevice();
            device.type = BleScanDevice.DEVICE_TYPE_WIFI;
            device.wifiDevice = info;
            device.deviceIdHash = info.deviceIdHash;
            return device;
        } catch (Exception e) {
            LogReportBridge.log("WifiDeviceScanner parse error " + e.getMessage());
            return null;
        }
    }

    private void deliver(DeviceScanCallback callback, Runnable runnable) {
        ThreadUtils3.postToUiThread(() -> {
            // Nothing is delivered once stopScan has run or a newer search has started.
            if (deviceCallback == callback) {
                runnable.run();
            }
        });
    }

    public synchronized void stopScan() {
        deviceCallback = null;
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    private WifiDeviceScanner() {
    }

    private static class WifiDeviceScannerHolder {
        private static final WifiDeviceScanner instance = new WifiDeviceScanner();
    }
}
