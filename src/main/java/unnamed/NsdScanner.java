/*
 * Discovers "_virgo._tcp." DNS-SD services on the local network through Android's NsdManager and
 * turns qualifying service names into device entries for a callback. The singleton keeps one
 * discovery listener and one callback. startNsdScan stops any earlier scan first; onServiceFound
 * passes names that pass isV2Version to parseServiceInfoV2; that method posts each parsed device
 * to the UI thread. stopScan ends discovery and clears both fields.
 */
package unnamed;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.sysato.taurus.entity.BleScanDevice;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;

public class NsdScanner {

    private NsdManager.DiscoveryListener discoveryListener;
    private DeviceScanCallback deviceCallback;

    public static NsdScanner getInstance() {
        return NsdScannerHolder.instance;
    }

    public void startNsdScan(final DeviceScanCallback callback) {
        // If the NSD system service is unavailable, nothing happens and any earlier scan keeps
        // running.
        NsdManager nsdManager = (NsdManager) AppContext.getContext().getSystemService(Context.NSD_SERVICE);
        if (nsdManager != null) {
            // stopScan must run before the new callback is stored, because it sets deviceCallback
            // to null; in the other order the new callback would be lost.
            stopScan();
            deviceCallback = callback;
            discoveryListener = new NsdManager.DiscoveryListener() {
                @Override
                public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                    LogReportBridge.log("startNsdScan onStartDiscoveryFailed serviceType=" + serviceType + ", errorCode=" + errorCode);
                }

                @Override
                public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                    LogReportBridge.log("startNsdScan onStopDiscoveryFailed serviceType=" + serviceType + ", errorCode=" + errorCode);
                }

                @Override
                public void onDiscoveryStarted(String serviceType) {
                    LogReportBridge.log("startNsdScan onDiscoveryStarted serviceType=" + serviceType);
                }

                @Override
                public void onDiscoveryStopped(String serviceType) {
                    LogReportBridge.log("startNsdScan onDiscoveryStopped serviceType=" + serviceType);
                }

                @Override
                public void onServiceFound(NsdServiceInfo serviceInfo) {
                    try {
                        LogReportBridge.log("startNsdScan onServiceFound serviceInfo=" + serviceInfo.toString());
                        // A service found after stopScan has cleared the callback is ignored.
                        if (deviceCallback == null) {
                            return;
                        }
                        if (isV2Version(serviceInfo.getServiceName())) {
                            parseServiceInfoV2(serviceInfo, deviceCallback);
                        }
                    } catch (Exception e) {
                        LogReportBridge.log("startNsdScan onServiceFound error " + e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onServiceLost(NsdServiceInfo serviceInfo) {
                    LogReportBridge.log("startNsdScan onServiceLost serviceInfo=" + serviceInfo.toString());
                }

            };
            // Each call stops any earlier discovery before building a new listener, so stopScan
            // stops the only running discovery.
            nsdManager.discoverServices("_virgo._tcp.", NsdManager.PROTOCOL_DNS_SD, discoveryListener);
        }
    }

    public static boolean isV2Version(String serviceName) {
        // A name qualifies when it lacks "SlimNsdService" and has an underscore after its first
        // character. For example, "Cam_42" has lastIndexOf 3 and passes, while "_42" has 0 and
        // fails.
        return !serviceName.contains("SlimNsdService") && serviceName.lastIndexOf("_") > 0;
    }

    /**
     * Reads one of three name forms. "Name|3_12345" gives name "Name", type 3 and hash 12345.
     * "Name|us" gives type 6 and hash -1. "Cam_42" (no bar) gives name "Cam", hash 42 and type -1.
     * A non-numeric type or hash throws NumberFormatException to the caller.
     */
    public static void parseServiceInfoV2(NsdServiceInfo serviceInfo, final DeviceScanCallback callback) {
        String originName = serviceInfo.getServiceName();
        LogReportBridge.log("startNsdScan parseServiceInfoV2: " + serviceInfo.getServiceName());
        if (StringUtils2.isEmpty(originName)) return;
        String deviceName = null;
        int deviceIdHash = -1;
        int deviceType = -1;
        if (originName.contains("|")) {
            String[] deviceInfoArray = originName.split("\\|");
            // split drops trailing empty strings, so "Name|" yields one part and is skipped. Parts
            // after the second are ignored.
            if (deviceInfoArray.length < 2) {
                return;
            }
            deviceName = deviceInfoArray[0];
            String idAndCapacity = deviceInfoArray[1];
            if ("us".equalsIgnoreCase(idAndCapacity)) {
                deviceType = 6;
            } else {
                String[] deviceIdAndCapacity = idAndCapacity.split("_");
                // An id section without an underscore, such as "Name|12345", is skipped.
                if (deviceIdAndCapacity.length < 2) {
                    return;
                }
                deviceType = Integer.parseInt(deviceIdAndCapacity[0]);
                deviceIdHash = Integer.parseInt(deviceIdAndCapacity[1]);
            }

        } else {
            // This needs an underscore after position 0. isV2Version checks that before this point
            // is reached from onServiceFound.
            deviceName = originName.substring(0, originName.lastIndexOf("_"));
            deviceIdHash = Integer.parseInt(originName.substring(originName.lastIndexOf("_") + 1));
        }
        AppLogger.i("originName=" + originName + ",deviceName=" + deviceName + ",deviceIdHash=" + deviceIdHash + ", deviceType=" + deviceType);
        // An empty name part, as in "|3_5", produces no device.
        if (!StringUtils2.isEmpty(deviceName)) {
            final BleScanDevice deviceInfo = new BleScanDevice();
            deviceInfo.nsdInfo = serviceInfo;
            deviceInfo.type = "NSD";
            deviceInfo.wifiDevice = new DeviceListInfo();
            deviceInfo.wifiDevice.deviceName = deviceName;
            deviceInfo.wifiDevice.deviceIdHash = deviceIdHash;
            deviceInfo.deviceIdHash = deviceIdHash;
            deviceInfo.deviceType = deviceType;
            LogReportBridge.log("parseServiceInfoV2 nsd deviceInfo=" + JsonParserHolder.getParser().toJson(deviceInfo));
            // The callback passed in is captured here, so a post queued before stopScan still
            // reaches it.
            ThreadUtils3.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onDeviceFound(deviceInfo);
                }
            });
        }
    }

    public void stopScan() {
        try {
            NsdManager nsdManager = (NsdManager) AppContext.getContext().getSystemService(Context.NSD_SERVICE);
            // With no active listener, only the fields are cleared.
            if (nsdManager != null && discoveryListener != null) {
                nsdManager.stopServiceDiscovery(discoveryListener);
            }
            // If stopServiceDiscovery throws, these two lines are skipped and both fields keep
            // their old values.
            discoveryListener = null;
            deviceCallback = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private NsdScanner(){}

    /**
     * The instance is created once, when getInstance first loads this holder class.
     */
    private static class NsdScannerHolder {
        private static final NsdScanner instance = new NsdScanner();
    }
}
