/*
 * Message body with one public play mode string, null until assigned.
 */
package com.tencent.ai.tvs.capability.audiocommon.data;

import com.tencent.ai.tvs.core.data.MessageBody;

public class PlayModeMessageBody extends MessageBody {
    public String mode;
}
