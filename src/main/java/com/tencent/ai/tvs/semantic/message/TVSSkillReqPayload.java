/*
 * Skill request payload extended with the SemanticProfile that requestUniAccess attaches before
 * sending.
 */
package com.tencent.ai.tvs.semantic.message;

import com.tencent.ai.tvs.gateway.skill.SkillReqPayload;

public class TVSSkillReqPayload extends SkillReqPayload {
    public SemanticProfile profile;
}
