/*
 * Serializable response listing status videos, each with a status, video URL, md5 checksum and its
 * own integer version beside the response's string version.
 */
package com.tencent.ai.tvs.capability.speechsynthesizer.data;

import java.io.Serializable;
import java.util.List;

public class VDCGetStatusVideosRsp implements Serializable {

    public String version;
    public List<StatusVideo> statusVideos;


    public class StatusVideo implements Serializable {
        public String status;
        public String videoUrl;
        public String md5;
        public int version;

    }
}
