/*
 * Builds TTS request parameters from a TTSParams object. A null input gives type "audio" with
 * every other field left at its default. Otherwise it copies timbre, type and lang, and it accepts
 * volume, speed and pitch only when they fall within 0 to 100. When the type is "video", it also
 * copies the stream type, model, background and size through a cast to VideoTTSParams.
 */
package com.tencent.ai.tvs.capability.speechsynthesizer.data;

import com.tencent.ai.tvs.core.report.message.TokenMessageBody;
import com.tencent.ai.tvs.tvsinterface.TTSParams;
import com.tencent.ai.tvs.tvsinterface.VideoTTSParams;

import unnamed.TvsLog;

public class SpeechParamsMessageBody extends TokenMessageBody {
    private static final String TAG = "SpeechParams";
    public String timbre;
    public long volume;
    public long speed;
    public long pitch;
    public String ttsType;
    //videoTtsTypeParams
    public String lang;
    public String streamType;
    public String model;
    public String background;
    public int width;
    public int height;

    public SpeechParamsMessageBody(TTSParams ttsParams) {
        TvsLog.i(TAG,"new SpeechParamsMessageBody from ttsParams : "+ttsParams);
        if (ttsParams == null) {
            ttsType = "audio";
        } else {
            //audioTtsTypeParams
            timbre = ttsParams.timbre;
            // An out-of-range value leaves the field at 0; for example, volume 150 stays 0 and
            // volume 80 is copied as 80. Speed and pitch follow the same rule.
            if (ttsParams.volume >= 0 && ttsParams.volume <= 100) {
                volume = ttsParams.volume;
            }
            if (ttsParams.speed >= 0 && ttsParams.speed <= 100) {
                speed = ttsParams.speed;
            }
            if (ttsParams.pitch >= 0 && ttsParams.pitch <= 100) {
                pitch = ttsParams.pitch;
            }
            ttsType = ttsParams.ttsType;

            //videoTtsTypeParams也值设置
            lang = ttsParams.lang;

            if ("video".equals(ttsType)) {
                // If ttsType is "video" but the object is not a VideoTTSParams, this cast throws
                // ClassCastException.
                VideoTTSParams videoTtsParams = (VideoTTSParams) ttsParams;

                streamType = videoTtsParams.streamType;
                model = videoTtsParams.model;
                background = videoTtsParams.background;
                width = videoTtsParams.width;
                height = videoTtsParams.height;
            }
        }
    }

}
