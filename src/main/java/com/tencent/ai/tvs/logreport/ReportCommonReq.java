/*
 * Bundles device, file and last-action details with an action code into one serializable request,
 * and gives every request its own new account object.
 */
package com.tencent.ai.tvs.logreport;

import java.io.Serializable;

public class ReportCommonReq implements Serializable {
    public static final int _E_ENUM_ACTION_LOG = 1;
    public AIDeviceBaseInfo deviceInfo = null;
    public AIAccountBaseInfo accountInfo = null;
    public FileBaseInfo fileInfo = null;

    public int action = 0;
    public LastActionInfo lastActInfo = null;

    public ReportCommonReq(AIDeviceBaseInfo deviceInfo, FileBaseInfo fileInfo, int action, LastActionInfo lastActInfo) {
        this.deviceInfo = deviceInfo;
        this.fileInfo = fileInfo;
        // Account info is not a constructor parameter, so each request starts with a default
        // account whose fields are zero or empty strings.
        accountInfo = new AIAccountBaseInfo();
        this.action = action;
        this.lastActInfo = lastActInfo;
    }
}
