/*
 * Gson model of an AI config document written with snake_case keys: a feedback map that holds a
 * list of feedback entries, and an ML counter that holds deep-learning data items.
 */
package com.sysato.virgo.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OriginalAIModel implements Serializable {

    @SerializedName("feedback_map")
    public FeedbackMap feedbackMap;

    @SerializedName("ml_counter")
    public MlCounter mlCounter;

    public static class FeedbackMap implements Serializable {

        @SerializedName("fd_list")
        public List<FeedbackItem> fdList;

        /**
         * Serializable, like its enclosing classes, so Java serialization of a filled fdList
         * succeeds.
         */
        public static class FeedbackItem implements Serializable {
            /**
             * Boxed, so a missing feedback_id stays null instead of becoming 0.
             */
            @SerializedName("feedback_id")
            public Integer feedbackId;
            @SerializedName("feedback_text")
            public String feedbackText;
            /**
             * These field names drop the feedback_ prefix of their JSON keys.
             */
            @SerializedName("feedback_video_url")
            public String videoUrl;
            @SerializedName("feedback_audio_url")
            public String audioUrl;
            @SerializedName("feedback_anima_url")
            public String animaUrl;
            @SerializedName("feedback_pic_url")
            public String picUrl;
        }
    }

    public static class MlCounter implements Serializable {
        @SerializedName("dl_data")
        public List<CourseInfo.DlData> dlData;
    }
}
