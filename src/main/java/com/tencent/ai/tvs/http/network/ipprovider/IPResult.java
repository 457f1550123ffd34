/*
 * Serializable status holder with a numeric code, message and session id.
 */
package com.tencent.ai.tvs.http.network.ipprovider;

import java.io.Serializable;

public class IPResult implements Serializable {
    public int code;
    public String message;
    public String sessionId;

    public IPResult() {
    }
}
