/*
 * Serializable holder pairing a session id with an auth code string.
 */
package com.tencent.ai.tvs.auth.data;

import java.io.Serializable;

public class AuthRespInfo implements Serializable {
    public String sessionId;
    public String authCode;
}
