/*
 * Describes a feedback item shown during training, with text, video, audio, picture and file
 * references and their directions. getFeedback builds a bare item from the algorithm's phase
 * tracker, and needShow decides whether an item should be displayed. Equality rests on id alone,
 * so two items with the same id are equal whatever their content. The class extends BaseObservable
 * for data binding.
 */
package com.sysato.virgo.entity;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.sysato.virgo.utils.CameraErrorView;

import java.io.Serializable;
import java.util.Objects;

import unnamed.ActionEngineInfo;
import unnamed.AlgorithmState;

public class Feedback extends BaseObservable implements Serializable {
    public String id;
    public String type;
    public String text;
    public String videoId;
    public String videoUrl;
    public String actionType;
    public String videoDirection;
    public String audioUrl;
    public String pictureId;
    public String pictureUrl;
    public String pictureDirection;
    public String fileUrl;

    /**
     * Copies all twelve public fields from one item onto another; the strings are shared
     * references and no change notification is raised.
     */
    public static void copyValue(Feedback to, Feedback from) {
        to.id = from.id;
        to.text = from.text;
        to.type = from.type;
        to.videoId = from.videoId;
        to.videoUrl = from.videoUrl;
        to.fileUrl = from.fileUrl;
        to.actionType = from.actionType;
        to.videoDirection = from.videoDirection;
        to.audioUrl = from.audioUrl;
        to.pictureUrl = from.pictureUrl;
        to.pictureId = from.pictureId;
        to.pictureDirection = from.pictureDirection;
    }

    public Feedback duplicate() {
        Feedback ret = new Feedback();
        copyValue(ret, this);

        return ret;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Feedback feedback = (Feedback) o;
        return Objects.equals(id, feedback.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * The check id wins, then the correct id, then the improvement id, and a non-negative id
     * counts as set. For example, checkId -1 with correctId 5 gives id "5" and type "correct";
     * when both are negative the improvement id is used whatever its value.
     */
    public static Feedback getFeedback(AlgorithmState algorithmState) {
        ActionEngineInfo actionEngineInfo = algorithmState.phaseTracker;
        Feedback feedback = new Feedback();

        if (actionEngineInfo.checkId >= 0) {
            feedback.id = String.valueOf(actionEngineInfo.checkId);
            feedback.actionType = "Check";
        } else if (actionEngineInfo.correctId >= 0) {
            feedback.id = String.valueOf(actionEngineInfo.correctId);
            feedback.actionType = "correct";
        } else {
            feedback.id = String.valueOf(actionEngineInfo.improvementId);
            feedback.actionType = "improvement";
        }

        return feedback;
    }

    /**
     * The direction match ignores case, so "HORIZONTAL" also counts as landscape.
     */
    public boolean isLandscapeVideo() {
        return "horizontal".equalsIgnoreCase(videoDirection);
    }

    public boolean isLandscapePicture() {
        return "horizontal".equalsIgnoreCase(pictureDirection);
    }

    public boolean needShow() {
        if (CameraErrorView.currentError != 0) { // 有异常时不显示
            return false;
        }

        // A "Check" item (capital C, as set by getFeedback) needs only an id; any other type also
        // needs a non-empty video URL, text or file URL.
        if ("Check".equals(actionType)) {
            return id != null;
        }

        return id != null && (!TextUtils.isEmpty(videoUrl) || !TextUtils.isEmpty(text) || !TextUtils.isEmpty(fileUrl));
    }

}
