/*
 * Message body holding a token, position in milliseconds, player activity and player mode, all
 * public fields assigned by its single constructor.
 */
package com.tencent.ai.tvs.capability.audioplayer.data;

import com.tencent.ai.tvs.core.data.MessageBody;

public class AudioPlayerMvModeMessageBody extends MessageBody {
    public String token;
    public long offsetInMilliseconds;
    public String playerActivity;
    public String playerMode;

    /**
     * Unlike AudioPlaybackStateMessageBody, it does not extend PlaybackStateMessageBody and has no
     * isTop flag.
     */
    public AudioPlayerMvModeMessageBody(String token, long offsetInMilliseconds, String playerActivity, String playerMode) {
        this.token = token;
        this.offsetInMilliseconds = offsetInMilliseconds;
        this.playerActivity = playerActivity;
        this.playerMode = playerMode;
    }
}
