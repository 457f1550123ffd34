/*
 * Envelope of a gateway call, pairing a GatewayReqBaseHeader with any payload under the JSON names
 * "header" and "payload".
 */
package com.tencent.ai.tvs.gateway.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GatewayRequest implements Serializable {

    /**
     * header
     */
    @SerializedName("header")
    public GatewayReqBaseHeader header;

    /**
     * payload
     */
    @SerializedName("payload")
    public Object payload;

    /**
     * GatewayRequest
     *
     * @param header  GatewayReqBaseHeader
     * @param payload payload
     */
    public GatewayRequest(GatewayReqBaseHeader header, Object payload) {
        // Both arguments are stored as the given references; when serialized with Gson, the Object
        // payload is written using its runtime type.
        this.header = header;
        this.payload = payload;
    }

}
