/*
 * Lifecycle shared by the thread-polling and callback-driven video encoders.
 */
package com.hpplay.component.screencapture.encode;

public interface MediaEncoder {
    int ECODER_ERROR = -1;

    boolean isPause();

    boolean isRunning();

    void mirrorPause();

    void release(OnReleaseCompletionListener listener);

    void resetEncoder();

    void start();
}
