/*
 * Course detail extended with live-session fields. Its status checks use the same literal strings
 * as LiveBaseInfo, and setLiveStatusLiving moves only this local status to LIVING.
 */
package com.sysato.taurus.entity;

import java.util.List;

public class LiveCourseDetailInfo extends CourseDetailInfo {

    public long liveId;
    public long liveStartTime;
    public String liveStatus;
    public boolean reserved;
    public String calories;
    public List<String> joinedUserAvatars;

    public boolean isWaiting() {
        return "WAITING".equals(liveStatus);
    }

    public boolean isLiving() {
        return "LIVING".equals(liveStatus);
    }

    public boolean isEnded() {
        return "ENDED".equals(liveStatus);
    }

    public void setLiveStatusLiving() {
        liveStatus = "LIVING";
    }

}
