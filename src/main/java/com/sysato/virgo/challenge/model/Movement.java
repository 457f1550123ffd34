/*
 * Serializable movement model for a challenge, filled by Gson with display effect, action music,
 * per-tag error feedback and a raw AI config JSON string. The effect and music getters return
 * null, or 0 for rotation, when their nested object is absent. isCountType and needPrepare parse
 * originAiConfigStr on demand with org.json: isCountType caches the task value in mTask, while
 * needPrepare reparses on every call. Parse errors are printed and turned into a false result.
 */
package com.sysato.virgo.challenge.model;

import android.text.TextUtils;

import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.Feedback;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class Movement implements Serializable {
    public CourseInfo.DlData feedbackInfo;
    public List<CourseInfo.DlData> dlDataList;
    public String id;
    public String name;
    @SerializedName("feedback")
    public String originAiConfigStr;
    @SerializedName("errorFeedbackMap")
    private Map<String, Feedback> mErrorFeedbacks;
    @SerializedName("actionMusic")
    private ActionMusic mActionMusic;
    public MovementEffect movementEffect;

    private String mTask;

    private String mType;

    public String getActionMusicUrl() {
        return mActionMusic == null ? null : mActionMusic.url;
    }

    public String getEffectMode() {
        return movementEffect != null ? movementEffect.mode : null;
    }

    public int getEffectRotation() {
        // Picks a fresh random angle from 0 to 89 on every call, so repeated calls can differ; 0
        // when there is no effect or rotation is false.
        return movementEffect != null && movementEffect.rotation ? new Random().nextInt(90) : 0;
    }

    public String getEffectType() {
        return movementEffect != null ? movementEffect.type : null;
    }

    public String getEffectUrl() {
        return movementEffect != null ? movementEffect.uri : null;
    }

    public Map<String, Feedback> getErrorFeedbacks() {
        return mErrorFeedbacks;
    }

    public void setErrorFeedbacks(Map<String, Feedback> errorFeedbacks) {
        mErrorFeedbacks = errorFeedbacks;
    }

    public Feedback getFeedback(String tag) {
        // Null both when the map is absent and when the tag has no entry.
        return mErrorFeedbacks == null ? null : mErrorFeedbacks.get(tag);
    }

    public String getOriginAiConfigStr() {
        return originAiConfigStr;
    }

    public String getType() {
        return mType;
    }

    public boolean isCountType() {
        // Only a non-empty task is cached; when the key is missing optString returns "", so the
        // JSON is reparsed on each call.
        if (TextUtils.isEmpty(mTask)) {
            try {
                JSONObject ai = new JSONObject(originAiConfigStr);
                mTask = ai.optString("task");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // True only for the exact task "count", e.g. {"task":"count"}; a parse failure with
        // nothing cached gives false.
        return "count".equals(mTask);
    }

    public boolean needPrepare() {
        boolean required = false;
        try {
            JSONObject ai = new JSONObject(originAiConfigStr);
            // optString turns a nested object into its JSON text, so prepare may be an object or a
            // string holding JSON; a missing key yields "", which fails to parse and gives false.
            String prepare = ai.optString("prepare");
            JSONObject prepareObj = new JSONObject(prepare);
            // E.g. {"prepare":{"required":true}} returns true; a missing or non-boolean "required"
            // leaves false.
            required = prepareObj.optBoolean("required");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return required;
    }

    public void setActionMusic(ActionMusic actionMusic) {
        mActionMusic = actionMusic;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public static class ActionMusic implements Serializable {
        public String url;
    }

    public static class MovementEffect implements Serializable {
        public String type;
        public String mode;
        public boolean rotation;
        public String uri;
    }
}
