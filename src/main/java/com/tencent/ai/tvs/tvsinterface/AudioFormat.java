/*
 * Maps each supported audio codec to its format string; all four strings name a 16000 rate and one
 * channel.
 */
package com.tencent.ai.tvs.tvsinterface;

public enum AudioFormat {
    PCM("AUDIO_L16_RATE_16000_CHANNELS_1"),
    SPEEX("AUDIO_SPEEX_L16_RATE_16000_CHANNELS_1"),
    AMR("AUDIO_AMR_L16_RATE_16000_CHANNELS_1"),
    OPUS("AUDIO_OPUS_L16_RATE_16000_CHANNELS_1");

    private String format;

    AudioFormat(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }
}
