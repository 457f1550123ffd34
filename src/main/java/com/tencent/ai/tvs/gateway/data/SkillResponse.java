/*
 * Typed skill call reply: a GatewayRespHeader plus a SkillRespPayload whose data is a JSON string.
 */
package com.tencent.ai.tvs.gateway.data;

import com.tencent.ai.tvs.gateway.skill.SkillRespPayload;

import java.io.Serializable;

public class SkillResponse implements Serializable {

    /**
     * header
     */
    public GatewayRespHeader header;

    /**
     * SkillRespPayload
     */
    public SkillRespPayload payload;
}
