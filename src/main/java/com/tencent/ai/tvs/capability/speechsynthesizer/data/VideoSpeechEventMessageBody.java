/*
 * Message body naming a room, a user and a reason code; the fields are private and set only
 * through the constructors.
 */
package com.tencent.ai.tvs.capability.speechsynthesizer.data;

import com.tencent.ai.tvs.core.data.MessageBody;

public class VideoSpeechEventMessageBody extends MessageBody {
    private String userId;
    private int roomId;
    private int reason;

    public VideoSpeechEventMessageBody(int roomId, String userId) {
        // Delegates with reason 0, so callers that pass no reason send 0.
        this(roomId, userId, 0);
    }

    public VideoSpeechEventMessageBody(int roomId, String userId, int reason) {
        this.roomId = roomId;
        this.userId = userId;
        this.reason = reason;
    }
}
