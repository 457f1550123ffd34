/*
 * Callback interface for media playback events, each reported with the token of the affected item
 * except the all-completed event.
 */
package com.tencent.ai.tvs.tvsinterface;

public interface IMediaPlayerListener {

    /**
     * Each message starts equal to the constant's own name.
     */
    public enum ErrorType {
        MEDIA_ERROR_UNKNOWN("MEDIA_ERROR_UNKNOWN"),
        MEDIA_ERROR_INVALID_REQUEST("MEDIA_ERROR_INVALID_REQUEST"),
        MEDIA_ERROR_SERVICE_UNAVAILABLE("MEDIA_ERROR_SERVICE_UNAVAILABLE"),
        MEDIA_ERROR_INTERNAL_SERVER_ERROR("MEDIA_ERROR_INTERNAL_SERVER_ERROR"),
        MEDIA_ERROR_UNABLE_CONNECT("MEDIA_ERROR_UNABLE_CONNECT"),
        MEDIA_ERROR_INTERNAL_DEVICE_ERROR("MEDIA_ERROR_INTERNAL_DEVICE_ERROR");
        private String message;
        ErrorType(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Enum constants are shared singletons, so setting a message changes it for every user of
         * that constant in the process.
         */
        public void setMessage(String message) {
            this.message = message;
        }
    }

    void onCompletion(String token);
    void onPlaying(String token);
    void onPaused(String token);
    void onStopped(String token);
    void onError(String token, String exception, ErrorType errType);
    void onBufferUnderrun(String token);
    void onBufferRefilled(String token);
    void onInit(String token);
    void onDuration(String token, long duration);
    void onAllMediaPlayCompleted();

    void onRelease(String token);

}
