// Stand-in for RtpPayloadFormat (com.google.android.exoplayer2.source.rtsp): the RTSP module is not served at 2.19.1.
// The format of one RTP payload.
package com.google.android.exoplayer2.source.rtsp;

import com.google.android.exoplayer2.Format;

public final class RtpPayloadFormat {
    public final int rtpPayloadType;
    public final int clockRate;
    public final Format format;

    public RtpPayloadFormat(Format format, int rtpPayloadType, int clockRate) {
        this.format = format;
        this.rtpPayloadType = rtpPayloadType;
        this.clockRate = clockRate;
    }
}
