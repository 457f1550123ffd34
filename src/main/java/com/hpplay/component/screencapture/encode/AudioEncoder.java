/*
 * Declares the operations shared by the two audio encoders in this package: setting the input
 * format and output data type, pausing and resuming, feeding or capturing PCM, and stopping and
 * releasing the encode thread.
 */
package com.hpplay.component.screencapture.encode;

import com.hpplay.component.common.screencupture.IScreenCaptureCallbackListener;

public interface AudioEncoder {
    void audioPause();

    void audioResume();

    int getAudioDataType();

    void releaseAudioEncoder();

    void setAudioCallbackListener(IScreenCaptureCallbackListener listener);

    void setAudioDataType(int audioDataType);

    void setChannelMode(int channelMode);

    void setEncodeFormat(int encodeFormat);

    void setSampleRate(int sampleRate);

    void start();

    void stopTask();

    void updatePCMData(int sampleRate, int channelMode, int audioFormat, byte[] data, int offset, int len);
}
