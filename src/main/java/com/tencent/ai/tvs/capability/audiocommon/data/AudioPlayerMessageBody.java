/*
 * Message body pairing a playback token with a position in milliseconds;
 * PlaybackStutterFinishedMessageBody extends it with a stutter duration.
 */
package com.tencent.ai.tvs.capability.audiocommon.data;

import com.tencent.ai.tvs.core.data.MessageBody;

/**
 * 音频播放报文封装
 */
public class AudioPlayerMessageBody extends MessageBody {
    public String token;
    public long offsetInMilliseconds;

    public AudioPlayerMessageBody(String token, long offsetInMilliseconds) {
        this.token = token;
        this.offsetInMilliseconds = offsetInMilliseconds;
    }
}
