/*
 * Gateway request header holding a session id plus a qua map of client metrics, which starts empty
 * so entries can be added directly.
 */
package com.tencent.ai.tvs.gateway.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class GatewayReqBaseHeader implements Serializable {


    /**
     * 客户端技术指标
     */
    @SerializedName("qua")
    public Map<String, String> qua = new HashMap<>();


    /**
     * sessionId
     */
    public String sessionId;

}
