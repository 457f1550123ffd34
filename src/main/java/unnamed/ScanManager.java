/*
 * Browses the local network through embedded DNS-SD for services of type _virgo._tcp. and passes
 * the services it finds to a DeviceScanCallback. One lazily created instance keeps the current
 * browse service and callback. start stops any earlier browse before beginning a new one, and
 * stopScan clears both. Each found service is wrapped in an NsdServiceInfo and handed to
 * NsdScanner only when NsdScanner treats its name as V2. Whether a device was found before is read
 * from MMKV under a fixed key.
 */
package unnamed;

import android.app.Activity;
import android.net.nsd.NsdServiceInfo;

import com.github.druk.dnssd.BrowseListener;
import com.github.druk.dnssd.DNSSD;
import com.github.druk.dnssd.DNSSDEmbedded;
import com.github.druk.dnssd.DNSSDService;
import com.tencent.mmkv.MMKV;

public class ScanManager {
    /**
     * The nested holder class is initialized on the first getInstance call, so the instance is
     * created lazily, and the JVM's class initialization makes that creation thread-safe.
     */
    private static class Holder {
        private static final ScanManager INSTANCE = new ScanManager();
    }

    public static ScanManager getInstance() {
        return Holder.INSTANCE;
    }

    private DNSSD dnssd;

    private DeviceScanCallback callback;

    private DNSSDService browseService;


    private ScanManager() {

    }

    public boolean isHaveFoundDevice() {
        return MMKV.defaultMMKV().decodeBool("IS_USER_FOUND_DEVICES");
    }

    public void start(DeviceScanCallback callback) {
        try {
            // DNSSDEmbedded needs the current Activity as its context. Without one, start returns
            // early and leaves any earlier browse running.
            Activity activity = AppManager.getAppManager().currentActivity();
            if (ObjectUtils.isNull(activity)) {
                return;
            }
            // Stopping must come before the new callback is stored, because stopScan sets callback
            // to null and would otherwise drop the new one.
            stopScan();
            this.callback = callback;
            dnssd = new DNSSDEmbedded(activity);
            browseService = dnssd.browse("_virgo._tcp.", new BrowseListener() {
                @Override
                public void serviceFound(DNSSDService browser, int flags, int ifIndex,
                                         String serviceName, String regType, String domain) {
                    // services with the SlimNsdService prefix are skipped
                    if(serviceName.startsWith("SlimNsdService")){
                        return;
                    }
                    AppLog.info("serviceFound - serviceName:" + serviceName);
                    NsdServiceInfo nsiInfo = new NsdServiceInfo();
                    nsiInfo.setServiceName(serviceName);
                    nsiInfo.setServiceType(regType);
                    try {
                        LogReportBridge.log("startNsdThirdScan onServiceFound serviceInfo=" + nsiInfo.toString());
                        // The callback is read on each event because stopScan may have cleared it.
                        // Services found after a stop are therefore dropped.
                        if (ScanManager.this.callback == null) {
                            return;
                        }
                        if (NsdScanner.isV2Version(nsiInfo.getServiceName())) {
                            NsdScanner.parseServiceInfoV2(nsiInfo, ScanManager.this.callback);
                        }
                    } catch (Exception e){
                        // Parsing failures are logged here and not passed back to the DNS-SD
                        // listener.
                        LogReportBridge.log("startNsdScan onServiceFound error " + e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void serviceLost(DNSSDService browser, int flags, int ifIndex,
                                        String serviceName, String regType, String domain) {
                    AppLog.info("serviceLost - serviceName: " + serviceName);
                    // Lost services are only logged, and nothing is reported to the callback.
                    if(serviceName.startsWith("SlimNsdService")){
                        return;
                    }

                }

                @Override
                public void operationFailed(DNSSDService service, int errorCode) {
                    AppLog.error("operationFailed - error: " + errorCode);
                }
            });
        } catch (Exception e) {
            // A failure while creating or starting the browse is only printed. By then callback
            // and dnssd may already have been replaced.
            e.printStackTrace();
        }

    }

    public void stopScan() {
        AppLog.debug("Stop browsing");
        // With no active browse this does nothing, and callback and dnssd keep their values.
        if (browseService == null) {
            return;
        }
        browseService.stop();
        browseService = null;
        callback = null;
    }


}
