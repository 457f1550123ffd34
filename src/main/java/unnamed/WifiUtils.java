/*
 * Static helpers for Wi-Fi and network state, mostly reached through the application context from
 * AppContext. They check connectivity, remember the last Wi-Fi name in LocalCache, and turn Wi-Fi
 * on or open the system panel. They also classify scan results by their capabilities text and
 * format IPv4 addresses held as ints. saveLastConnectedWiFiSSID writes the saved name and
 * getLastConnectedWiFiSSID reads it back under the same key. The DHCP, connection-info and
 * diagnostic methods share the private intToIp conversion.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.R;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class WifiUtils {

    /**
     * 检查是否有网络连接
     */
    public static boolean checkNetConnected() {
        // The application context lets this run without an Activity; a missing service counts as
        // no connection.
        ConnectivityManager manager = (ConnectivityManager) AppContext.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo[] info = manager.getAllNetworkInfo();
        // Returns on the first network of any type that reports isConnected, not only Wi-Fi; an
        // empty array falls through to false.
        for (NetworkInfo networkInfo : info) {
            if (networkInfo != null && networkInfo.isConnected()) return true;
        }
        return false;
    }

    /**
     * 保存上次的wifi
     * 当前wifi名称（去除“"”）
     */
    public static void saveLastConnectedWiFiSSID(String wifiConnect) {
        if (!StringUtils2.isEmpty(wifiConnect)) {
            try {
                AppLog.i("saveLastConnectedWiFiSSID wifiConnect= " + wifiConnect);
                // Keeps only the text before the first underscore and strips double quotes, so
                // "\"Office_5G\"" is stored as Office. Any exception is caught and printed, and
                // the earlier cached value stays.
                String[] spiltStr = wifiConnect.split("_");
                String replaceStr = spiltStr[0].replaceAll("\"", "");
                AppLog.i("saveLastConnectedWiFiSSID name= " + replaceStr);
                // Same key that getLastConnectedWiFiSSID reads.
                LocalCache.cacheToLocal("LastConnectWiFiSSID", replaceStr);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String getLastConnectedWiFiSSID() {
        return LocalCache.getLocalCacheString("LastConnectWiFiSSID");
    }

    public static boolean isOpenWifi() {
        Context context = AppContext.getContext();
        WifiManager wifiManage = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        return wifiManage != null && wifiManage.isWifiEnabled();
    }

    public static void openWifi(Activity contextFromActivty, int wifi_code) {
        // A null Activity makes the call do nothing.
        if (ObjectUtils.isNotNull(contextFromActivty)) {
            try {
                // On Android 10 and later this opens the system internet connectivity panel
                // instead of toggling Wi-Fi itself. Its result reaches the Activity's
                // onActivityResult with wifi_code as the request code.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent intent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                    contextFromActivty.startActivityForResult(intent, wifi_code);
                    return;
                }
                // Older versions enable Wi-Fi directly. The boolean from setWifiEnabled is
                // ignored, so a refused request is not reported.
                final WifiManager wm = (WifiManager) contextFromActivty.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                if (wm != null) {
                    wm.setWifiEnabled(true);
                }
            }
            catch (Exception e) {
                // A failure in either branch shows the open-Wi-Fi hint toast and reports the
                // exception through DelegatingLogger.
                ToastUtils.showToast(R.string.common_wifi_open_tips);
                DelegatingLogger.postCaughtException(e);
                e.printStackTrace();
            }
        }
    }


    public static boolean isNeedPassword(ScanResult scanResult) {
        // A network counts as open only when capabilities is exactly "[ESS]". A result like
        // "[WPA2-PSK-CCMP][ESS]", or a null result, gives true.
        return scanResult == null || !"[ESS]".equals(scanResult.capabilities);
    }

    public static int getSecurity(ScanResult scanResult) {
        // Checks run in a fixed order, so capabilities containing both PSK and EAP give 2. A null
        // result, or none of the three markers, gives 0, which getSecurityName maps to an empty
        // string.
        if (scanResult != null) {
            if (scanResult.capabilities.contains("WEP")) {
                return 1;
            }
            if (scanResult.capabilities.contains("PSK")) {
                return 2;
            }
            if (scanResult.capabilities.contains("EAP")) {
                return 3;
            }
        }
        return 0;
    }

    public static String getSecurityName(int security) {
        // Inverse of getSecurity's codes 1 to 3; any other value, including 0, yields an empty
        // string.
        switch (security) {
            case 1:
                return "WEP";
            case 2:
                return "PSK";
            case 3:
                return "EAP";
            default:
                return "";
        }
    }

    public static int getPasswordLenth(ScanResult scanResult) {
        if (scanResult != null) {

            // WPA-style markers are tested before WEP and give 8, WEP gives 5, and anything else
            // or a null result gives -1. For example, "[WPA2-PSK-CCMP][ESS]" returns 8.
            if (scanResult.capabilities.contains("WPA-PASK") || scanResult.capabilities.contains(
                    "WPA2-PSK") || scanResult.capabilities.contains("WPA-PSK")) {
                return 8;
            }

            if (scanResult.capabilities.contains("WEP")) {
                return 5;
            }
        }
        return -1;
    }

    public static boolean isWifi5G(int level) {
        // Both bounds are exclusive: 5180 gives true, while 2437 and 4900 give false.
        return level > 4900 && level < 5900;
    }

    @Deprecated
    public static boolean hasConnected() {
        WifiInfo wifiInfo = getNowWifiInfo();
        // True only when the supplicant state is COMPLETED, meaning association and authentication
        // have finished; a missing WifiInfo gives false.
        return wifiInfo != null && wifiInfo.getSupplicantState() == SupplicantState.COMPLETED;
    }

    @Deprecated
    public static WifiInfo getNowWifiInfo() {
        Context context = AppContext.getContext();
        WifiManager wifiManage = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManage != null) {
            return wifiManage.getConnectionInfo();
        }
        return null;
    }

    @Deprecated
    public static WifiInfo getNowWifiInfo(WifiManager manager) {
        if (manager != null) {
            return manager.getConnectionInfo();
        }
        return null;
    }

    /**
     * Returns the DHCP-assigned address as dotted text, or null when the manager or its DhcpInfo
     * is missing.
     */
    public static String getDhcpInfoIpAddress(WifiManager manager) {
        if (manager != null) {
            DhcpInfo dhcpInfo = manager.getDhcpInfo();
            if (dhcpInfo != null) {
                return intToIp(dhcpInfo.ipAddress);
            }
        }
        return null;
    }

    /**
     * Like getDhcpInfoIpAddress, but reads the address from the current connection info.
     */
    public static String getWifiInfoIpAddress(WifiManager manager) {
        if (manager != null) {
            WifiInfo wifiInfo = manager.getConnectionInfo();
            if (wifiInfo != null) {
                return intToIp(wifiInfo.getIpAddress());
            }
        }
        return null;
    }

    public static String getWifiInfoString() {
        Context context = AppContext.getContext();
        // When the context or the Wi-Fi service is missing it returns fixed diagnostic text
        // instead of null, so the result can be logged directly.
        if (context == null || context.getApplicationContext() == null) {
            return "context is null";
        }
        WifiManager wifiService = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiService == null) return "wifiManager is null";

        StringBuffer buffer = new StringBuffer();
        DhcpInfo dhcpInfo = wifiService.getDhcpInfo();
        WifiInfo wifiInfo = wifiService.getConnectionInfo();
        if (dhcpInfo != null) {
            buffer.append("ipAddress").append("=").append(intToIp(dhcpInfo.ipAddress)).append(",");
            buffer.append("netmask").append(":").append(intToIp(dhcpInfo.netmask)).append(",");
            buffer.append("gateway").append(":").append(intToIp(dhcpInfo.gateway)).append(",");
            buffer.append("serverAddress").append(":").append(intToIp(dhcpInfo.serverAddress))
                    .append(",");
            buffer.append("dns1").append(":").append(intToIp(dhcpInfo.dns1)).append(",");
            buffer.append("dns2").append(":").append(intToIp(dhcpInfo.dns2)).append(",");
            // leaseDuration is appended as the raw number; unlike the addresses, it is not
            // converted.
            buffer.append("leaseDuration").append(":").append(dhcpInfo.leaseDuration).append(",");
        }
        if (wifiInfo != null) {
            buffer.append("wifiIp").append("=").append(intToIp(wifiInfo.getIpAddress()))
                    .append(",");
            // The state entry comes last and has no trailing comma.
            buffer.append("state").append("=").append(wifiInfo.getSupplicantState());
        }
        return buffer.toString();
    }

    private static String intToIp(int ipAddress) {
        // The int holds the first octet in its low byte, so bytes are read from low to high:
        // 0x0101A8C0 gives 192.168.1.1. Masking with 0xFF after each shift also removes sign
        // extension when the top byte is 128 or more.
        return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "." + ((ipAddress >> 16)
                & 0xFF) + "." + (ipAddress >> 24 & 0xFF); //小端序
    }

    public static String getLocalIPAddress() {
        try {
            // Walks the interfaces and their addresses in enumeration order and returns the first
            // IPv4 address that is not loopback. With several active interfaces, the result
            // depends on that order.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                     enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        }
        catch (SocketException ex) {
            ex.printStackTrace();
        }
        // Returns the literal text "null", not a null reference, when no address is found or
        // enumeration throws SocketException.
        return "null";
    }
}
