/*
 * Supplies current Wi-Fi connection info and a scan result chosen by a given suffix.
 */
package unnamed;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

public interface ConnectionInfoProvider {

    WifiInfo getWifiInfo();
    ScanResult get5gSuffixScanResult(String suffix);
}
