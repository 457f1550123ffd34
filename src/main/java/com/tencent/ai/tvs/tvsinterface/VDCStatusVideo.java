/*
 * Serializable status record for a video, with its URL, an integer version and an md5 string, all
 * filled through public fields.
 */
package com.tencent.ai.tvs.tvsinterface;

import java.io.Serializable;

public class VDCStatusVideo implements Serializable {

    public String   status;
    public String   videoUrl;
    public int version;
    public String md5;


    public VDCStatusVideo() {
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("VDCStatusVideo{");
        sb.append(" status='").append(status).append('\'');
        sb.append(", videoUrl='").append(videoUrl).append('\'');
        // The integer version is printed inside quotes like the string fields.
        sb.append(", version='").append(version).append('\'');
        sb.append(", md5='").append(md5).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
