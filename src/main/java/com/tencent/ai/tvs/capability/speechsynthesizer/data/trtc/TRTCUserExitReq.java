/*
 * Serializable request recording that a user left a room, with a reason code.
 */
package com.tencent.ai.tvs.capability.speechsynthesizer.data.trtc;

import java.io.Serializable;

public class TRTCUserExitReq implements Serializable {

    public String version;
    public long roomId;
    public int reason;
    public String userId;
}
