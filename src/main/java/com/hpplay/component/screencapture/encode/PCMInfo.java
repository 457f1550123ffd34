/*
 * Plain holder for a PCM audio chunk: its bytes, slice bounds and format.
 */
package com.hpplay.component.screencapture.encode;

public class PCMInfo {
    public byte[] data;
    public int audioFormat;
    public int sampleRate;
    public int channelMode;
    public int offset;
    public int len;
}
