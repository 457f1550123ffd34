/*
 * Serializable response carrying a version and the returned user signature.
 */
package com.tencent.ai.tvs.capability.speechsynthesizer.data.trtc;

import java.io.Serializable;

public class TRTCGetUserSigResp implements Serializable {

    public String version;
    public String userSig;
}
