/*
 * Message body snapshotting a player: token, position in milliseconds, player activity string and
 * isTop flag, all public and set by the constructor.
 */
package com.tencent.ai.tvs.capability.audiocommon.data;

import com.tencent.ai.tvs.core.data.MessageBody;

public class PlaybackStateMessageBody extends MessageBody {
    public String token;
    public long offsetInMilliseconds;
    public String playerActivity;
    public boolean isTop;

    public PlaybackStateMessageBody(String token, long offsetInMilliseconds, String playerActivity, boolean isTop) {
        this.token = token;
        this.offsetInMilliseconds = offsetInMilliseconds;
        this.playerActivity = playerActivity;
        this.isTop = isTop;
    }
}
