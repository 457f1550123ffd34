/*
 * Serializable request for status videos, carrying a version string and a VDCProfile.
 */
package com.tencent.ai.tvs.capability.speechsynthesizer.data;

import com.tencent.ai.tvs.tvsinterface.VDCProfile;

import java.io.Serializable;

public class VDCGetStatusVideosReq implements Serializable {

    public String version;
    public VDCProfile profile;
}
