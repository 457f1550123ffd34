/*
 * Message body carrying one clear behavior, either CLEAR_ENQUEUED or CLEAR_ALL, null until
 * assigned.
 */
package com.tencent.ai.tvs.capability.audioplayer.data;

import com.tencent.ai.tvs.core.data.MessageBody;

/**
 * 清除音乐队列报文封装
 */
public class ClearMessageBody extends MessageBody {
    public enum ClearBehavior{CLEAR_ENQUEUED, CLEAR_ALL}

    public ClearBehavior clearBehavior;
}
