/*
 * Report call outcome: session id, numeric code (0 when unset) and message.
 */
package com.tencent.ai.tvs.core.report;

import java.io.Serializable;

public class SmartResult implements Serializable {

    /**
     * sessionId
     */
    public String sessionId;

    /**
     * code
     */
    public int code;

    /**
     * message
     */
    public String message;
}
