/*
 * Adds stream type, model, background and frame size to the speech settings; the constructor fixes
 * ttsType to video.
 */
package com.tencent.ai.tvs.tvsinterface;

public class VideoTTSParams extends  TTSParams {
    public  String streamType;
    public String model;
    public String background;
    public int width;
    public int height;

    public VideoTTSParams() {
        super(TTS_TYPE_VIDEO);
    }

    @Override
    public String toString() {
        // Appends its own block after the parent's text, so both sets of fields appear in one
        // string.
        return super.toString() + ", VideoTTSParams{" +
                "streamType='" + streamType + '\'' +
                ", model='" + model + '\'' +
                ", background='" + background + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
