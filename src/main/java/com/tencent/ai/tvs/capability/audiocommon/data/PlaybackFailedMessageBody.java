/*
 * Message body reporting a failed playback: the token, a PlaybackStateMessageBody snapshot of the
 * player, and an error built from a media player error type. All values are set at construction
 * and read only through getters.
 */
package com.tencent.ai.tvs.capability.audiocommon.data;

import com.tencent.ai.tvs.core.data.MessageBody;
import com.tencent.ai.tvs.tvsinterface.IMediaPlayerListener;

import java.io.Serializable;

/**
 * 播放失败报文封装
 */
public class PlaybackFailedMessageBody extends MessageBody {
    private String token;
    private PlaybackStateMessageBody currentPlaybackState;
    private ErrorStructure error;

    public PlaybackFailedMessageBody(String token, PlaybackStateMessageBody state, IMediaPlayerListener.ErrorType errorType) {
        this.token = token;
        this.currentPlaybackState = state;
        this.error = new ErrorStructure(errorType);
    }

    public PlaybackStateMessageBody getCurrentPlaybackState() {
        return currentPlaybackState;
    }

    public ErrorStructure getError() {
        return error;
    }

    public String getToken() {
        return token;
    }

    public static final class ErrorStructure implements Serializable {
        private IMediaPlayerListener.ErrorType type;
        private String message;

        public ErrorStructure(IMediaPlayerListener.ErrorType type) {
            // A null type falls back to MEDIA_ERROR_UNKNOWN, so type is never null here and the
            // getMessage call below cannot hit null.
            this.type = type == null ? IMediaPlayerListener.ErrorType.MEDIA_ERROR_UNKNOWN : type;
            // The message is copied once from the chosen type, so it always matches that type.
            this.message = this.type.getMessage();
        }

        public String getMessage() {
            return message;
        }

        public IMediaPlayerListener.ErrorType getType() {
            return type;
        }
    }
}
