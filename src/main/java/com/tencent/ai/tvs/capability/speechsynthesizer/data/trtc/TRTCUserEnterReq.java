/*
 * Serializable request recording that a user entered a room, by long room id.
 */
package com.tencent.ai.tvs.capability.speechsynthesizer.data.trtc;

import java.io.Serializable;

public class TRTCUserEnterReq implements Serializable {

    public String version;
    public long roomId;

    public String userId;
}
