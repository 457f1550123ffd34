/*
 * Builds a serializable snapshot of one point on a training timeline from a TimeLineDetail: round
 * number, node offset, calculation timestamp, the current TimeNode and a last flag, plus the
 * current round's verse id. createFrom is the entry point, and getVerseId lets a debug provider's
 * id replace the stored one.
 */
package com.sysato.virgo.training.continuous.data;

import com.sysato.virgo.entity.CourseRound;
import com.sysato.virgo.entity.Round;
import com.sysato.virgo.entity.TimeLineDetail;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.StadiumVerseDebug;

public class TimeLine implements Serializable {
    public int roundNum;
    @SerializedName("timeNodeOffset")
    public long time;
    @SerializedName("verseId")
    private String mVerseId;
    @SerializedName("calcTime")
    public long curTimestamp;
    public TimeNode timeNode;
    public boolean isLast;
    /**
     * Marked transient, so it is skipped by Java serialization and, by default, by Gson.
     */
    public transient CourseRound currentCourseRound;

    static public TimeLine createFrom(TimeLineDetail timeLineDetail) {
        TimeLine timeLine = new TimeLine();
        // When no time scale is present, one is written back into the caller's detail, stamped
        // with the current wall-clock time and a STOP node, so the copies below never read null.
        if (timeLineDetail.currentTimeScale == null) {
            timeLineDetail.currentTimeScale = new TimeLineDetail.TimeScale();
            timeLineDetail.currentTimeScale.calcTime = System.currentTimeMillis();
            timeLineDetail.currentTimeScale.timeNode = new TimeNode();
            timeLineDetail.currentTimeScale.timeNode.timeNodeType = TimeNodeType.STOP.name();
        }
        timeLine.curTimestamp = timeLineDetail.currentTimeScale.calcTime;
        timeLine.roundNum = timeLineDetail.currentTimeScale.roundNum;
        timeLine.time = timeLineDetail.currentTimeScale.timeNodeOffset;
        timeLine.timeNode = timeLineDetail.currentTimeScale.timeNode;
        timeLine.isLast = timeLineDetail.currentTimeScale.isLast;
        // Without a current round the verse id stays null.
        if (timeLineDetail.currentRound != null) {
            timeLine.mVerseId = timeLineDetail.currentRound.getVerseId();
        }
        return timeLine;
    }

    /**
     * A non-null debug verse id from StadiumVerseDebug always overrides the stored one.
     */
    public String getVerseId() {
        String dbVId = StadiumVerseDebug.DebugVerseProvider.debugVerseId();
        return dbVId == null ? mVerseId : dbVId;
    }

    void setVerseId(String verseId) {
        mVerseId = verseId;
    }
}
