/*
 * Describes one device as a Serializable record extending TVSDeviceIdentity. It holds its account,
 * binding details, OEM and push identifiers and free-form extra strings, all as public fields with
 * no checks. toString prints only part of this: dsn from the parent class, the push IDs, guid,
 * bindType and the extra and config strings. All other fields are left out, accountInfo included.
 */
package com.tencent.ai.tvs.core.common;

import com.tencent.ai.tvs.core.account.TVSAccountInfo;
import com.tencent.ai.tvs.core.device.TVSDeviceIdentity;

public class TVSDevice extends TVSDeviceIdentity {
    public TVSAccountInfo accountInfo;
    public long bindTime;
    public TVSDeviceBindType bindType;
    public String businessExtra;
    public String deviceConfig;
    public String deviceID;
    public String deviceName;
    public String deviceOEM;
    public String deviceOEMToken;
    public String deviceOEMURL;
    public String deviceRemark;
    public String deviceSerial;
    public String deviceType;
    public long enrollTime;
    public String extra;
    public String guid;
    public String imei;
    public String lc;
    public String mac;
    public String pushID;
    public String pushIDExtra;
    public String qimei;
    public String qua;

    /**
     * Fixed so that serialized devices stay readable after compatible changes to the field list.
     */
    private static final long serialVersionUID = -3105478690499982856L;

    @Override
    public String toString() {
        return "TVSDevice{" +
                "dsn='" + dsn + '\'' +
                ", pushID='" + pushID + '\'' +
                ", pushIDExtra='" + pushIDExtra + '\'' +
                ", guid='" + guid + '\'' +
                ", bindType=" + bindType +
                ", extra='" + extra + '\'' +
                ", businessExtra='" + businessExtra + '\'' +
                ", deviceConfig='" + deviceConfig + '\'' +
                '}';
    }
}
