/*
 * Serializable request for a user signature, with a version, a timeout and a user id.
 */
package com.tencent.ai.tvs.capability.speechsynthesizer.data.trtc;

import java.io.Serializable;

public class TRTCGetUserSigReq implements Serializable {

    public String version;
    public int timeout;
    public String userId;
}
