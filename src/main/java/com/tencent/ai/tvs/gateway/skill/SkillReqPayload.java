/*
 * Skill request payload: intent, domain and extra data as a JSON string.
 */
package com.tencent.ai.tvs.gateway.skill;

import java.io.Serializable;

public class SkillReqPayload implements Serializable {

    /**
     * intent
     */
    public String intent;

    /**
     * domain
     */
    public String domain;

    /**
     * jsonBlobData
     */
    public String jsonBlobData;
}
