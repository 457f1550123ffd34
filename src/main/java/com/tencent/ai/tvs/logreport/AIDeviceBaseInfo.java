/*
 * Serializable holder of four device string fields, each starting as an empty string rather than
 * null.
 */
package com.tencent.ai.tvs.logreport;

import java.io.Serializable;

public class AIDeviceBaseInfo implements Serializable {
    public String strGuid = "";
    public String strAppKey = "";
    public String strAppAccessToken = "";
    public String strDeviceSerialNum = "";
}
