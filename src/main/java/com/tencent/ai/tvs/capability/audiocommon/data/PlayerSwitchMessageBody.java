/*
 * Message body describing a switch between two players, with the same five fields (type, activity,
 * token, id, offset) for source and destination.
 */
package com.tencent.ai.tvs.capability.audiocommon.data;

import com.tencent.ai.tvs.core.data.MessageBody;

public class PlayerSwitchMessageBody extends MessageBody {
    public String srcType;
    public String srcPlayerActivity;
    public String srcToken;
    public String srcId;
    public long srcOffsetInMilliseconds;

    public String dstType;
    public String dstPlayerActivity;
    public String dstToken;
    public String dstId;
    public long dstOffsetInMilliseconds;
}
