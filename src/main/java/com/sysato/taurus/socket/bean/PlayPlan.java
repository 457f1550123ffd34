/*
 * Carries a plan id and its schedule id, as built by CoursePlayCommand.setPlanCommand.
 */
package com.sysato.taurus.socket.bean;

import java.io.Serializable;

public class PlayPlan implements Serializable {
    public long scheduleId;
    public long id;
}
