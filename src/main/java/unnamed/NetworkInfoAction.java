/*
 * Answers the get_network_info request. handleAction reads the current Wi-Fi connection and DHCP
 * data from the system WifiManager and fills a small map. It returns that map as JSON inside a
 * SUCC response. When no connection info is available the map stays empty, but the response is
 * still SUCC. The netmask comes from the IPv4 prefix of the interface named eth0, not from DHCP,
 * and calcMaskByPrefixLength turns it into dotted form.
 */
package unnamed;

import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.util.ArrayMap;

import com.sysato.socket.bean.BaseRes;
import com.sysato.virgo.connection.Request;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Map;

public class NetworkInfoAction extends ActionRequestHandler {
    public NetworkInfoAction() {
        super("get_network_info");
    }

    @Override
    public BaseRes handleAction(ClientSocket session, Request req) {
        WifiManager wifiMgr = (WifiManager) AppContext.getContext().getSystemService("wifi");
        WifiInfo wiFi = wifiMgr.getConnectionInfo();
        Map<String, Object> info = new ArrayMap<>(4);
        if (wiFi != null) {
            info.put("ssid", WifiConnectionManager.getInstance().getLastConnectedWiFiSSIDForDisplay());
            info.put("ip", Formatter.formatIpAddress(wiFi.getIpAddress()));
            info.put("mac", DeviceInfoUtils.getMacAddress());
            info.put("rssi", wiFi.getRssi());
            // rssiLevel is a coarse 1 to 3 bucket derived from the same RSSI reading stored under
            // rssi.
            info.put("rssiLevel", getRssiLevel(wiFi));
            info.put("linkSpeed", wiFi.getLinkSpeed());
            info.put("frequency", wiFi.getFrequency());
            DhcpInfo dhcpInfo = wifiMgr.getDhcpInfo();
            if (dhcpInfo != null) {
                info.put("gateway", Formatter.formatIpAddress(dhcpInfo.gateway));
                // Added only when DHCP info exists, but the value comes from eth0 and can be the
                // literal error.
                info.put("netmask", getIpAddressMaskForInterfaces("eth0"));
            }
        }
        BaseRes res = new BaseRes(req, "SUCC");
        res.content = JsonUtils.toJson(info);
        return res;
    }

    private static int getRssiLevel(WifiInfo wifiInfo) {
        int level = 1;
        // calculateSignalLevel with 100 levels yields 0 to 99, so rssiPercent ranges from 1 to
        // 100; for example, 55 falls below 70 but reaches 40, which gives level 2, while anything
        // under 40 stays at 1.
        int rssiPercent = 1 + WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 100);
        if (rssiPercent >= 70) {
            level = 3;
        } else if (rssiPercent >= 40) {
            level = 2;
        }
        return level;
    }

    /**
     * 获取以太网卡的掩码地址
     */
    private String getIpAddressMaskForInterfaces(String eth0) {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                // The interface must be up and match the display name exactly; the first IPv4
                // address found on it decides the result.
                if (intf.isUp() && eth0.equals(intf.getDisplayName())) {
                    for (InterfaceAddress interfaceAddress : intf.getInterfaceAddresses()) {
                        InetAddress address = interfaceAddress.getAddress();
                        if (address instanceof Inet4Address) {
                            return calcMaskByPrefixLength(interfaceAddress.getNetworkPrefixLength());
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The same error string is returned when no matching interface has an IPv4 address and
        // when the lookup throws.
        return "error";
    }

    private String calcMaskByPrefixLength(int prefixLength) {
        // Worked example: prefix 24 shifts the all-ones int left by 8, which gives 0xFFFFFF00.
        int mask = 0xffffffff << (32 - prefixLength);
        int partsNum = 4;
        int bitsOfPart = 8;
        int maskParts[] = new int[partsNum];
        for (int i = 0; i < maskParts.length; i++) {
            int pos = maskParts.length - 1 - i;
            // The byte at shift i*8 goes to slot 3-i, so the most significant byte comes first:
            // 0xFFFFFF00 gives 255,255,255,0 and later 255.255.255.0. Masking with 0xff removes
            // the sign bits that the arithmetic shift brings in.
            maskParts[pos] = (mask >> (i * bitsOfPart)) & 0xff;
        }
        //将各个部分拼接起来
        StringBuffer result = new StringBuffer();
        result.append(maskParts[0]);
        for (int i = 1; i < maskParts.length; i++) {
            result.append(".").append(maskParts[i]);
        }
        return result.toString();
    }
}
