/*
 * Gateway reply whose payload JSON is captured as a string by RawJsonAdapter instead of being
 * mapped to a type.
 */
package com.tencent.ai.tvs.gateway.data;

import com.google.gson.annotations.JsonAdapter;
import com.tencent.ai.tvs.gateway.util.RawJsonAdapter;

import java.io.Serializable;

public class GatewayResponse implements Serializable {

    /**
     * header
     */
    public GatewayRespHeader header;

    /**
     * payload
     */
    @JsonAdapter(RawJsonAdapter.class)
    public String payload;

    @Override
    public String toString() {
        // Shows only the header; a null header throws NullPointerException.
        return header.toString();
    }
}
