/*
 * Speech synthesis settings, tagged as audio or video by ttsType; the no-argument constructor
 * picks audio, and VideoTTSParams passes video.
 */
package com.tencent.ai.tvs.tvsinterface;

import java.io.Serializable;

public class TTSParams implements Serializable {
    public final static String TTS_TYPE_AUDIO = "audio";
    public final static String TTS_TYPE_VIDEO = "video";

    public String ttsType;

    public String timbre;
    /**
     * Numeric settings default to 0 and strings to null until callers set them.
     */
    public long volume;
    public long speed;
    public long pitch;
    public String lang;

    public TTSParams(){
        this(TTS_TYPE_AUDIO);
    }

    public TTSParams(String type) {
        this.ttsType = type;
    }

    @Override
    public String toString() {
        // Prints every field, e.g. TTSParams{ttsType='audio', timbre='null', volume=0, ...} when
        // nothing else is set.
        return "TTSParams{" +
                "ttsType='" + ttsType + '\'' +
                ", timbre='" + timbre + '\'' +
                ", volume=" + volume +
                ", speed=" + speed +
                ", pitch=" + pitch +
                ", lang=" + lang +
                '}';
    }
}
