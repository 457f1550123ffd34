/*
 * Audio player message body that adds how long a stutter lasted, in milliseconds, to the token and
 * offset set by the parent constructor.
 */
package com.tencent.ai.tvs.capability.audiocommon.data;

public class PlaybackStutterFinishedMessageBody extends AudioPlayerMessageBody {
    public long stutterDurationInMilliseconds;

    public PlaybackStutterFinishedMessageBody(String token, long offsetInMilliseconds, long stutterDurationInMilliseconds) {
        super(token, offsetInMilliseconds);
        this.stutterDurationInMilliseconds = stutterDurationInMilliseconds;
    }
}
