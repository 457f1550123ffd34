package com.sysato.virgo.recommend;

import com.sysato.virgo.entity.Equipment;
import com.sysato.virgo.entity.ImmediateTraining;
import com.sysato.virgo.entity.TagEntity;
import com.sysato.virgo.entity.TrainingCalendar;
import com.sysato.virgo.entity.TrainingPlanData;

import java.io.Serializable;
import java.util.List;

/**
 * A course recommended after a training: the course (content, length in ms, intensity, tags,
 * equipment, coaches, cover images, trailer), the calendar it belongs to, and why it is
 * recommended (desc).
 */
public class RecommendData implements Serializable {
    public String id;
    public String recommendId;
    public String recordId;
    public String contentId;
    public String contentName;
    public String contentType;
    public long period;
    public int intensity;
    public List<String> overviews;
    public List<TagEntity> importTags;
    public List<Equipment> equipments;
    public List<ImmediateTraining.Coach> coaches;
    public ImmediateTraining.TrailerVideo trailerVideo;
    public TrainingCalendar calender;
    public TrainingPlanData plan;
    public RecommendDesc desc = new RecommendDesc();

    /** The reason shown for the recommendation. */
    public String getDesc() {
        return desc == null ? null : desc.desc;
    }

    public static class RecommendDesc implements Serializable {
        public String desc;
        public String recommendSubPriority;
    }
}
