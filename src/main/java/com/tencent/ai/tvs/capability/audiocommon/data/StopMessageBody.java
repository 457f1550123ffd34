package com.tencent.ai.tvs.capability.audiocommon.data;

import com.tencent.ai.tvs.core.data.MessageBody;

/**
 * 停止播放报文封装
 */
public class StopMessageBody extends MessageBody {
}
