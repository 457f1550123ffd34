/*
 * Carries the main mode that buildProfile reads from ModeProvider on each dialog or skill request.
 */
package com.tencent.ai.tvs.semantic.message;

import java.io.Serializable;

public class SemanticProfile implements Serializable {
    public String mainMode;
}
