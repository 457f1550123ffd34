// Stand-in for the Tencent TVS SDK (com.tencent.ai.tvs), which Maven Central does not serve; plain stand-in for a voice-service host:
// which device: its product id and serial number.
package com.tencent.ai.tvs.core.device;

import java.io.Serializable;

public class TVSDeviceIdentity implements Serializable {
    public String productID;
    public String dsn;
}
