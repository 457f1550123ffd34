/*
 * Serializable snapshot of a course being played: its state string, progress and segment position,
 * and optional room, node, live, interaction and other parts. The helpers turn raw strings and
 * codes into checks. State checks use exact, case-sensitive equals, while room, course, hrb and
 * measure type checks ignore case. The single-type room checks share one guard: room, its id, node
 * and its type must be non-null before the type is compared. isTrainingRoom asks more than any
 * single-type check, so the two can disagree.
 */
package com.sysato.taurus.entity;

import com.sysato.taurus_common.socket.bean.Cal;
import com.sysato.taurus.socket.bean.PlayPlan;

import java.io.Serializable;

import unnamed.StringUtils2;

public class CoursePlayProgress implements Serializable {
    public String measureType;
    public boolean preparing = false;
    public String name;
    public String cid;
    public String cntId;
    public String courseType;
    public String state;
    public String tips;
    public Cal cal;
    public boolean isSupportBarrage = false; // 是否支持弹幕
    public boolean isSupportFocusStatus = false;
    public boolean focusStatus = false; // true：专注中， false：专注离线
    public boolean isShowAiVoice = false;
    public boolean aiVoiceStatus = false; // 语音开关开闭状态
    public long duration;
    public long progress;
    public PlayPlan plan;
    public String rank;
    public int childSegmentIndex;
    public int segmentIndex;
    public String segN;
    public long segDUR;
    public long roomId;
    public String specialTopicID;
    public String roomType;
    public int sensorStatus;
    public String hrbType;
    public boolean hasHrb;
    public int stopType = 0;
    public long segmentProgress;

    public Music music;
    public CourseExplain explain;
    public Interaction interaction = null;

    public int score;
    public Node node;

    public Room room;
    public LiveProgress live;
    public LearnInfo learn;
    public Stadium stadium; // 竞技场信息
    public RecordScreen recordScreen = null;
    public boolean speech_toggle;
    public String recordId;
    public String rankName;
    public String periodName;
    public String type;
    public Integer num;
    /**
     * State checks are exact: "training_completed" counts, while "TRAINING_COMPLETED" or null do
     * not.
     */
    public boolean isCompleted() {
        return "training_completed".equals(state);
    }

    public boolean isStoped() {
        return "stopped".equals(state);
    }

    public boolean isPaused() {
        return "paused".equals(state);
    }

    public boolean isFinish() {
        return "finish".equals(state);
    }

    public boolean isLoading() {
        return "loading".equals(state);
    }

    public boolean isPlaying() {
        return "playing".equals(state);
    }

    public boolean isChallenging() {
        return "challenging".equals(state);
    }

    /**
     * Cancel and stop are separate states: "training_canceled" here, "stopped" in isStoped.
     */
    public boolean isCancel() {
        return "training_canceled".equals(state);
    }

    public boolean isReporting() {
        return "reporting".equals(state);
    }

    public boolean isReporteFail() {
        return "report_failed".equals(state);
    }

    public String inviteId;
    public String measureId;
    /**
     * Needs an unfinished node with getNodeT() at least 0, a non-empty room id, and one of six
     * room types in any case. For example, a MULTIPLAYER room with id "" fails here, while
     * isPracticeTrainRoom still returns true for it, since that check only needs the id to be
     * non-null.
     */
    public boolean isTrainingRoom() {
        return node != null && !node.isFinish() && room != null
                && ("MULTIPLAYER".equalsIgnoreCase(room.getType())
                || "SINGLE_SERIALISED".equalsIgnoreCase(room.getType())
                || "FAST_BURNING".equalsIgnoreCase(room.getType())
                || "RHYTHM".equalsIgnoreCase(room.getType())
                || "MAGIC_GROUP".equalsIgnoreCase(room.getType())
                || "OFFICIAL_GROUP_FITNESS".equalsIgnoreCase(room.getType()))
                && !StringUtils2.isEmpty(room.getId())
                && node.getNodeT() >= 0;
    }

    public boolean isRhythm () {
        return room != null && room.getId() != null && node != null && room.getType() != null
                && "RHYTHM".equalsIgnoreCase(room.getType());
    }

    /**
     * 强制结束
     */
    public boolean isForceStop() {
        // stopType starts at 0, so only an explicit 404 reports a forced stop.
        return stopType == 404;
    }


    /**
     * roomType and courseType are separate fields: isHeathMeasure and isInteraction read roomType,
     * while isOnBoarding, isTrainingMovement and isAICourse read courseType.
     */
    public boolean isOnBoarding () {
        return "ON_BOARDING".equalsIgnoreCase(courseType);
    }

    public boolean isHeathMeasure () {
        return "HEALTH_MEASURE".equalsIgnoreCase(roomType);
    }
    /**
     * Both parts are needed: a roomType of "INTERACTION" with a null interaction gives false.
     */
    public boolean isInteraction() {
        return interaction != null && "INTERACTION".equalsIgnoreCase(roomType);
    }

    public boolean isTrainingMovement() {
        return "TRAINING_MOVEMENT".equalsIgnoreCase(courseType);
    }
    public boolean isAICourse() {
        return "COMBINATION_MOVEMENT".equalsIgnoreCase(courseType);
    }

    /**
     * These two are boxed and start null, so reading them as boolean without a null check throws
     * NullPointerException.
     */
    public Boolean hasReachedLowestTime;
    public Boolean isExperienceContent; // 体验类型

    public long supportV = -1L;

    public static class SensorExceptionCode {
        /**
         * 传感器被遮挡
         */
        public static final int BLOCKED = 10;
        /**
         * 传感器不可用
         */
        public static final int UNAVAILABLE = 20;
        /**
         * 光线不足
         */
        public static final int LOW_LIGHT = 30;
    }

    /**
     * True only for the three SensorExceptionCode values; the default 0 or any other code gives
     * false.
     */
    public boolean isSensorException() {
        return sensorStatus == SensorExceptionCode.BLOCKED
                || sensorStatus == SensorExceptionCode.UNAVAILABLE
                || sensorStatus == SensorExceptionCode.LOW_LIGHT;
    }

    public boolean isFastBurning() {
        return room != null && room.getId() != null && node != null && room.getType() != null
                && "FAST_BURNING".equalsIgnoreCase(room.getType());
    }

    public boolean isPlanTrainRoom() {
        return room != null && room.getId() != null && node != null && room.getType() != null
                && "SINGLE_SERIALISED".equalsIgnoreCase(room.getType());
    }

    public boolean isPracticeTrainRoom() {
        return room != null && room.getId() != null && node != null && room.getType() != null
                && "MULTIPLAYER".equalsIgnoreCase(room.getType());
    }

    public boolean isMagicGroupRoom() {
        return room != null && room.getId() != null && node != null && room.getType() != null
                && "MAGIC_GROUP".equalsIgnoreCase(room.getType());
    }

    public boolean isOfficialGroupRoom() {
        return room != null && room.getId() != null && node != null && room.getType() != null
                && "OFFICIAL_GROUP_FITNESS".equalsIgnoreCase(room.getType());
    }

    /**
     * Needs hasHrb as well, so hrbType "EMULATOR" alone does not count.
     */
    public boolean isMockHrb() {
        return hasHrb && "EMULATOR".equalsIgnoreCase(hrbType);
    }

    /** Marks the snapshot as one of a (normal) measure course. */
    public void setMeasure() {
        // This overwrites an "experience" value, which still leaves isMeasure true.
        measureType = "normal";
    }

    /**
     * Accepts the same two values as CourseDetailInfo.isMeasure; "EXPERIENCE" gives true, and null
     * gives false.
     */
    public boolean isMeasure() {
        return "normal".equalsIgnoreCase(measureType)
                || "experience".equalsIgnoreCase(measureType);
    }
}
