/*
 * Report request header naming the session, a guid and the business; RecordElapsedDistributionReq
 * carries one.
 */
package com.tencent.ai.tvs.core.report;

import java.io.Serializable;

public class SmartHeader implements Serializable {

    /**
     * sessionId
     */
    public String sessionId;

    /**
     * guid
     */
    public String guid;

    /**
     * 业务名
     */
    public String businessName;
}
