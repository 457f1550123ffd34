/*
 * Playback state message body adding a player mode string; the constructor hands the other four
 * values to the parent and stores mode as tvsPlayerMode.
 */
package com.tencent.ai.tvs.capability.audioplayer.data;

import com.tencent.ai.tvs.capability.audiocommon.data.PlaybackStateMessageBody;

/**
 * 播放器状态报文封装
 */
public class AudioPlaybackStateMessageBody extends PlaybackStateMessageBody {
    public String tvsPlayerMode;

    public AudioPlaybackStateMessageBody(String token, long offsetInMilliseconds, String playerActivity, String mode, boolean isTop) {
        super(token, offsetInMilliseconds, playerActivity, isTop);
        this.tvsPlayerMode = mode;
    }
}
