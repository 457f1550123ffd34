/*
 * Gateway response header: session id, status code and message, with a 2xx check and a text form.
 */
package com.tencent.ai.tvs.gateway.data;

import java.io.Serializable;

public class GatewayRespHeader implements Serializable {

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

    /**
     * 是否响应码为2xx
     *
     * @return boolean
     */
    public boolean isSuccessful() {
        // The range is 200 to 299 inclusive: 204 passes, while 300 and the unset default 0 fail.
        return code >= 200 && code < 300;
    }

    @Override
    public String toString() {
        return "code:" + code + ",message:" + message + ",sessionId:" + sessionId;
    }
}
