/*
 * Serializable holder pairing an IPResult status with an echoed message string.
 */
package com.tencent.ai.tvs.http.network.ipprovider;

import java.io.Serializable;

public class EchoResponse implements Serializable {
    public IPResult result;
    public String echoMsg;

    public EchoResponse() {
    }
}
