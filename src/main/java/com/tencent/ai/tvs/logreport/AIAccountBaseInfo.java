/*
 * Serializable holder of account fields, each starting as zero or an empty string rather than
 * null.
 */
package com.tencent.ai.tvs.logreport;

import java.io.Serializable;

public class AIAccountBaseInfo implements Serializable {
    public static int cache_eAcctType;
    public int eAcctType = 0;
    public String strAcctId = "";
    public String strAccessToken = "";
    public String strAppId = "";
    public int iTokenType = 0;
}
