/*
 * Data holder for one live question interaction: interaction and content ids, a type string, a
 * pose-detection config, and the question with its answer options and the user's answer.
 */
package com.sysato.virgo.live.entity;

import androidx.annotation.Keep;

import com.sysato.virgo.ai.model.AiPoseDetectConfig;

import java.util.List;

@Keep
public class LiveQADetail {
    public AiPoseDetectConfig aiPoseDetectConfig;
    public int contentId;
    public DataDTO data;
    public int interactId;
    public String type;


    @Keep
    public static class DataDTO {
        public List<String> answer;
        public int questionId;
        public String text;
        public String userAnswer;

    }

}
