// Stand-in for the Tencent TVS SDK (com.tencent.ai.tvs), which Maven Central does not serve; plain stand-in for a voice-service host:
// the service environments.
package com.tencent.ai.tvs.env;

public enum ELoginEnv {
    FORMAL, TEST
}
