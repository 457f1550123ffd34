/*
 * Carries what is needed to launch a training playback: its source, ids, room, plan, calendar,
 * sales, share source, client attachments and flags. It is filled either field by field after the
 * TrainingFrom-only constructor, or by parsing a command JSON string. applyToCourseInfo then
 * copies these values onto a CourseInfo, which keeps a reference back to this object. Text fields
 * read from JSON treat empty text and the literal "null" as absent, and numeric ids that do not
 * parse to a positive number are dropped.
 */
package com.sysato.virgo.training.model;

import android.text.TextUtils;

import com.sysato.virgo.entity.ActivityInfo;
import com.sysato.virgo.entity.ClassroomTypeEnum;
import com.sysato.virgo.entity.CourseInfo;
import com.sysato.virgo.entity.ImmediateTraining;
import com.sysato.virgo.entity.TrainingCalendar;
import com.sysato.virgo.entity.TrainingFrom;
import com.sysato.virgo.entity.TrainingPlanData;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonUtils;
import unnamed.LogUtil;
import unnamed.NumberParser;
import unnamed.RoomItem;
import unnamed.Team;

public class PlaybackData implements Serializable {

    /**
     * 普通课程
     */
    public static final String COURSE_TYPE_NORMAL = "normal";
    /**
     * 直播课程
     */
    public static final String COURSE_TYPE_LIVE = "live";

    public final TrainingFrom from;
    public String id;
    public String action;
    public String command;
    /**
     * Starts as normal, but the JSON constructor overwrites it and leaves null when courseType is
     * missing.
     */
    public String courseType = COURSE_TYPE_NORMAL;
    public int target;
    public String inviteId;
    public String specialTopicID;
    public boolean forceStop;
    public String cntId;
    public boolean startDirectly;
    public boolean isHandsUpTraining;
    public String measureId;
    public Team team;
    public RoomItem roomItem;
    /**
     * Never null; the JSON constructor fills its id and type, and applyToCourseInfo reads its id.
     */
    public ImmediateTraining.RoomInfo2 room = new ImmediateTraining.RoomInfo2();

    public TrainingPlanData trainingPlanData;

    public TrainingCalendar calendar;

    public Sales sales;

    public Map<String, String> clientAttach;

    public boolean isSupportBarrage;

    public ShareSource shareSource;

    public ActivityInfo activityInfo;

    public boolean canSkipUpdate = false;
    public boolean isSkipUpdate = false;


    /**
     * Keeps the raw command string when built from JSON; otherwise it stays null.
     */
    public  Object raw;

    public PlaybackData(TrainingFrom from) {
        this.from = from;
    }

    private void applyShareSourceToCourseInfo(CourseInfo courseInfoEntry){

        // Only a share source with a bizId is copied; its type is then set to DYNAMIC on the
        // shared instance, so this object's own shareSource sees the change too.
        if(shareSource != null && shareSource.bizId != null){
            courseInfoEntry.shareSource = shareSource;
            shareSource.type = "DYNAMIC";
        }

    }

    public void applyToCourseInfo(CourseInfo courseInfoEntry) {
        courseInfoEntry.trainingPlanData = trainingPlanData;
        courseInfoEntry.calendar = calendar;
        courseInfoEntry.specialTopicID = specialTopicID;
        courseInfoEntry.target = target;
        courseInfoEntry.sales = sales;
        courseInfoEntry.activityInfo = activityInfo;
        courseInfoEntry.measureId = measureId;
        // from is dereferenced here, so it must be non-null.
        courseInfoEntry.from = this.from.getCode();
        applyShareSourceToCourseInfo(courseInfoEntry);
        courseInfoEntry.clientAttach = clientAttach;
        courseInfoEntry.isSupportBarrage = isSupportBarrage;
        courseInfoEntry.roomId = this.room.getRoomId();
        // Back-reference, so the course info can reach this object.
        courseInfoEntry.playbackData = this;
    }

    public List<String> getInviteIds() {
        List<String> inviteIds = new ArrayList<>(1);

        // The result holds either no ids or one; null, empty and the literal text "null" all count
        // as no invite.
        if (!"null".equals(inviteId) && !TextUtils.isEmpty(inviteId)) {
            inviteIds.add(inviteId);
        }

        return inviteIds;
    }

    protected String optString(JSONObject json, String name) {
        String value = json.optString(name);
        // A missing key gives empty text, and "null" in any letter case is treated the same, so
        // both become Java null.
        return "null".equalsIgnoreCase(value) || TextUtils.isEmpty(value) ? null : value;
    }

    public PlaybackData(String action, String commandString, TrainingFrom from) throws JSONException {
        JSONObject json = new JSONObject(commandString);
        this.raw = commandString;
        id = optString(json, "cid");
        // When parseLong, with 0 as its fallback, gives 0 or less, the id is dropped; for example,
        // "0" or "-5" leaves id null.
        if (NumberParser.parseLong(id, 0) <= 0) {
            id = null;
        }
        this.action = action;
        this.from = from;
        command = optString(json, "command");
        courseType = optString(json, "courseType");
        target = json.optInt("target");
        inviteId = optString(json, "inviteId");
        specialTopicID = optString(json, "specialTopicID");
        // forceStop defaults to true when the key is absent.
        forceStop = json.optBoolean("forceStop", true);
        cntId = optString(json, "cntid");
        if (NumberParser.parseLong(cntId, 0) <= 0) {
            cntId = null;
        }

        room.setRoomId(optString(json, "roomId"));

        String roomType = optString(json, "roomType");
        // valueOf throws for a null or unknown name; the error is only logged, and this call sets
        // no room type.
        try {
            room.setRoomType(ClassroomTypeEnum.valueOf(roomType));
        } catch (Exception e) {
            LogUtil.logErrorFormat("PlaybackData", "unKnownRoomType: %s", roomType);
        }
        startDirectly = json.optBoolean("startDirectly", false);
        measureId = optString(json, "measureId");

        // Nested objects are read as text through optString and parsed by JsonUtils; a plan that
        // fails isValid is discarded, and the calendar below is handled the same way.
        if (json.has("plan")) {
            trainingPlanData = JsonUtils.fromJson2(optString(json, "plan"), TrainingPlanData.class);
            if (trainingPlanData != null && !trainingPlanData.isValid()) {
                trainingPlanData = null;
            }
        }



        if (json.has("cal")) {
            calendar = JsonUtils.fromJson2(optString(json, "cal"), TrainingCalendar.class);
            if (calendar != null && !calendar.isValid()) {
                calendar = null;
            }
        }

        if (json.has("sales")) {
            sales = JsonUtils.fromJson2(optString(json, "sales"), Sales.class);
        }

        // Stays false when the key is absent; when the key is present, a value that is not a
        // boolean falls back to true.
        if (json.has("isSupportBarrage")) {
            isSupportBarrage = json.optBoolean("isSupportBarrage", true);
        }

        if (json.has("shareSource")) {
            shareSource = JsonUtils.fromJson2(optString(json, "shareSource"), ShareSource.class);
        }

        if(json.has("attach")){
            // The TypeToken keeps the generic Map type, so the attachment parses as a
            // string-to-string map.
            clientAttach = JsonUtils.fromJson2(optString(json, "attach"), new TypeToken<Map<String,String>>(){}.getType());
        }

        if(json.has("activityInfo")){
            activityInfo = JsonUtils.fromJson2(optString(json, "activityInfo"), ActivityInfo.class);
        }

    }
}
