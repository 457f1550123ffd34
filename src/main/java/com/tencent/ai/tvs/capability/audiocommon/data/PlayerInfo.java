/*
 * Serializable description of a player: a type string next to three type name constants, plus
 * activity, token, id and position.
 */
package com.tencent.ai.tvs.capability.audiocommon.data;

import java.io.Serializable;

public class PlayerInfo implements Serializable {
    public static final String TYPE_AUDIO = "AudioPlayer";
    public static final String TYPE_SHORT_VIDEO = "ShortVideoPlayer";
    public static final String TYPE_OTHER = "OtherPlayer";

    public String type;
    public String playerActivity;
    public String token;
    public String id;
    public long offsetInMillseconds;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("type").append(" : ").append(type);
        return sb.toString();
    }
}
