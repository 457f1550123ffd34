/*
 * Skill response payload holding its data as one JSON string.
 */
package com.tencent.ai.tvs.gateway.skill;

import java.io.Serializable;

public class SkillRespPayload implements Serializable {

    /**
     * jsonBlobData
     */
    public String jsonBlobData;
}
