/*
 * Serializable holder pairing a session id with a code challenge.
 */
package com.tencent.ai.tvs.auth.data;

import java.io.Serializable;

public class AuthReqInfo implements Serializable {
    public String sessionId;
    public String codeChallenge;
}
