/*
 * Speech-recognition result message with a single Data object. Data holds the recognized text, a
 * finality flag, a status, timing extras, classifier results and user info. Each classifier entry
 * names its classifier and lists items, each pairing a numeric label with a probability. ExtraInfo
 * keeps every value as a string.
 */
package com.tencent.ai.tvs.capability.userinterface.data;

import com.tencent.ai.tvs.core.data.MessageBody;

import java.io.Serializable;
import java.util.List;

public class ASRTextMessageBody extends MessageBody {

    public Data data;

    /**
     * Every nested type is Serializable, and renaming a field changes the serialized form, so
     * field names such as classifer and end_type must stay as they are.
     */
    public static class Data implements Serializable {
        public String text;
        public boolean isFinal;
        public String status;
        public ExtraInfo extraInfo;
        public List<AsrClassifierInfo> asrClassifierInfo;
        public UserInfo userInfo;

    }

    public static class AsrClassifierItem implements Serializable {
        public long label;
        public float probability;
    }

    public static class AsrClassifierInfo implements Serializable {
        public String classifer;
        public List<AsrClassifierItem> items;
    }

    public static class ExtraInfo implements Serializable {
        public String end_type;
        public String snr;
        public String absoluteCommandLineHotfixElapsed;
        public String client_sse_audio_ms;
        public String cloud_sse_audio_ms;
        public String decoded_audio_ms;
        public String spk_end_offset;
        public String silenceTime;

        @Override
        public String toString() {
            // Lists fields in a fixed order that starts with absoluteCommandLineHotfixElapsed
            // rather than declaration order; a null field prints as 'null' inside its quotes.
            return "ExtraInfo{" +
                    "absoluteCommandLineHotfixElapsed='" + absoluteCommandLineHotfixElapsed + '\'' +
                    ", end_type='" + end_type + '\'' +
                    ", snr='" + snr + '\'' +
                    ", client_sse_audio_ms='" + client_sse_audio_ms + '\'' +
                    ", cloud_sse_audio_ms='" + cloud_sse_audio_ms + '\'' +
                    ", decoded_audio_ms='" + decoded_audio_ms + '\'' +
                    ", spk_end_offset='" + spk_end_offset + '\'' +
                    ", silenceTime='" + silenceTime + '\'' +
                    '}';
        }
    }


    /**
     * When no value is set, gender and age stay 0 and userId stays null.
     */
    public static class UserInfo implements Serializable {
        public String userId;
        public int gender;
        public int age;
    }


}
