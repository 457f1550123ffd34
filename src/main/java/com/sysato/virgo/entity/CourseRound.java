/*
 * Turns a course round received from the server into the inherited CourseInfo shape. transferBase
 * copies the verse id, type and configuration into the base fields, shifts music start times by
 * the video offset and rebuilds the segments. The public entry points transferInfo and
 * transferForGroupClass each run transferBase first; only a trial group class then goes on to
 * build a Challenge from the first subsection. The music shift is applied in place, so each extra
 * transfer call subtracts the offset again.
 */
package com.sysato.virgo.entity;

import android.text.TextUtils;

import com.sysato.virgo.challenge.model.Challenge;
import com.sysato.virgo.challenge.model.Movement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.CollectionUtils;

public class CourseRound extends CourseInfo {

    public String verseId;
    public String verseType;
    public String verseName;

    public CourseEntity configuration;
    @SerializedName("aiFiles")
    public List<CourseResFile> files;

    public String musicAudioUrl;

    /**
     * Needs at least one segment holding at least one subsection, and a non-null video, or the
     * get(0) calls and the offset write throw; it reads the contentId that transferBase set to
     * verseId.
     */
    private void convert2Challenge() {
        Movement movement = new Movement();
        CourseInfo.SubSection subSection = segments.get(0).getSubSections().get(0);
        SubSectionMovement subSectionMovement = subSection.subSectionMovement;

        // 转换为挑战类动作
        challenge = new Challenge();
        challenge.setName(getSubSections().get(0).getDisplayName());
        challenge.setId(verseId);
        challenge.setDuration(this.duration);
        video.videoStartOffset = videoStartOffset; // 视频裁剪起点
        challenge.setTrailer(this.video);
        challenge.setGuideVideo(this.video);
        challenge.setContentId(this.contentId);
        challenge.setMovement(movement);
        if (!TextUtils.isEmpty(musicAudioUrl)) {
            Music music = new Music();
            music.url = musicAudioUrl;
            challenge.setMusic(music);
        }

        // With no movement data the challenge keeps the empty Movement attached above, while its
        // name, video and music are already set.
        if (subSectionMovement == null) {
            return;
        }

        movement.setActionMusic(subSectionMovement.actionMusic);
        movement.dlDataList = subSectionMovement.dlDataList;
        movement.feedbackInfo = subSectionMovement.feedbackInfo;
        movement.originAiConfigStr = subSectionMovement.originAiConfigStr;
        movement.setErrorFeedbacks(subSectionMovement.getErrorFeedbacks());
    }

    /**
     * Returns the first entry of the inherited music list, or null when CollectionUtils.isEmpty
     * reports that list empty.
     */
    public Music getMusic() {
        if (CollectionUtils.isEmpty(musics)) {
            return null;
        }
        return musics.get(0);
    }

    public void transferForGroupClass(boolean trialClass) {
        transferBase();
        if (trialClass) {
            convert2Challenge();
        }
    }

    private void transferBase() {
        contentInfo = new ContentInfo();
        id = verseId;
        contentId = verseId;
        setType(verseType);
        setContentType("STADIUM");
        // configuration must be non-null here; it becomes the base course and receives the verse
        // type and file list before transferCourse runs.
        course = configuration;
        configuration.setCourseType(verseType);
        configuration.setCourseFiles(files);
        transferCourse();

        if (!CollectionUtils.isEmpty(musics)) {
            musics.forEach(music -> {
                // For example, start 12000 with offset 5000 becomes 7000, which lines the music up
                // with the trimmed video.
                music.start = music.start - videoStartOffset; // 按视频起点对齐
            });
        }

        transformSegments();
    }

    @Override
    public void transferInfo() {
        transferBase();
        setContentType("STADIUM");
    }

    /**
     * Works like transferInfo() but with a content type chosen by the caller, which replaces the
     * STADIUM value set in transferBase; a null verseName leaves segment names unchanged.
     */
    public void transferInfo(String contentType) {
        transferBase();
        setContentType(contentType);

        segments.forEach(segment -> {
            if (verseName != null) {
                segment.name = verseName;
            }
        });
    }
}
