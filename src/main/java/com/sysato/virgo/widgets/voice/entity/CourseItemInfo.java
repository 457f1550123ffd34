/*
 * Plain data holder for one course entry, whose public fields Gson fills from JSON. It implements
 * Serializable, so Java serialization of an instance also needs every non-null nested object, such
 * as the coach, stadium, equipment and tag types, to be serializable.
 */
package com.sysato.virgo.widgets.voice.entity;

import com.sysato.virgo.entity.Equipment;
import com.sysato.virgo.entity.ImmediateTraining;
import com.sysato.virgo.entity.TagEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseItemInfo implements Serializable {
    public String id;
    /**
     * The JSON key "name" is read into courseName, so a rename of this field does not change the
     * expected key.
     */
    @SerializedName("name")
    public String courseName;
    public String label;
    public String contentId;
    public int intensity;
    public String calendarId;
    public List<String> overviews;
    public String strategy;
    public String titleBarText;
    public String titleBarType;
    public String contentType;
    public long period;
    public ImmediateTraining.Stadium stadium;
    public List<ImmediateTraining.Coach> coaches;
    public List<Equipment> equipments;
    public ImmediateTraining.Immediate immediate;
    public ImmediateTraining.LiveInfo liveInfo;
    public List<TagEntity> importTags;
}
