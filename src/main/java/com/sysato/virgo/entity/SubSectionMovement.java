/*
 * Holds movement data for one subsection: the raw AI feedback config string, deep-learning data,
 * learn-mode and feedback info, a per-error feedback map and action music. getAiConfig parses the
 * raw string once into a cached AiConfig.
 */
package com.sysato.virgo.entity;

import android.text.TextUtils;

import com.sysato.virgo.challenge.model.Movement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SubSectionMovement implements Serializable {
	public String id;
	public String name;
	public String type;
	public long standardDuration;

	public boolean hasLearnMode;

	@SerializedName("feedback")
	public String originAiConfigStr;

	public List<CourseInfo.DlData> dlDataList;

	public CourseInfo.DlData learnModeInfo;
	public CourseInfo.DlData feedbackInfo;

	@SerializedName("errorFeedbackMap")
	public Map<String, Feedback> mErrorFeedbackMap;

	public Movement.ActionMusic actionMusic;

	private CourseInfo.AiConfig mAiConfig;

	public Map<String, Feedback> getErrorFeedbacks() {
		return mErrorFeedbackMap;
	}

	/**
	 * Returns null when the map is absent or has no entry for the id.
	 */
	public Feedback getFeedback(String feedbackId) {
		if (mErrorFeedbackMap == null)
			return null;
		Feedback feedback = mErrorFeedbackMap.get(feedbackId);
		return feedback;
	}

	/**
	 * The result is built on the first call and cached even if parsing fails, so later calls never
	 * retry. Malformed JSON, or JSON without a "prepare" object, raises a JSONException that is
	 * caught, and needPrepare keeps its default. A missing "required" inside "prepare" reads as
	 * false.
	 */
	public CourseInfo.AiConfig getAiConfig() {
		if (mAiConfig != null)
			return mAiConfig;
		mAiConfig = new CourseInfo.AiConfig();
		mAiConfig.config = originAiConfigStr;

		if (!TextUtils.isEmpty(originAiConfigStr)) {
			try {
				JSONObject jo = new JSONObject(originAiConfigStr);
				mAiConfig.needPrepare = jo.getJSONObject("prepare").optBoolean("required");
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return mAiConfig;
	}

	public boolean isSupportAi() {
		return !TextUtils.isEmpty(originAiConfigStr) || feedbackInfo != null;
	}
}
