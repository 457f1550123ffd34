/*
 * Serializable response to a room-enter request; it carries only a version string.
 */
package com.tencent.ai.tvs.capability.speechsynthesizer.data.trtc;

import java.io.Serializable;

public class TRTCUserEnterResp implements Serializable {

    public String version;

}
