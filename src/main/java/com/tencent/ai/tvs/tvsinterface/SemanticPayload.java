/*
 * Serializable wrapper holding one semantic profile in a public field.
 */
package com.tencent.ai.tvs.tvsinterface;

import com.tencent.ai.tvs.semantic.message.SemanticProfile;

import java.io.Serializable;

public class SemanticPayload implements Serializable {

    public SemanticProfile profile;

}
