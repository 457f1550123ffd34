/*
 * Holds a timeline node's begin and end dates and its type name; the duration is end minus begin,
 * and any name that fails to parse maps to NONE.
 */
package com.sysato.virgo.training.continuous.data;

import java.io.Serializable;

public class TimeNode implements Serializable {
    public long beginDate;
    public long endDate;
    public String timeNodeType;

    public long getDuration() {
        return endDate - beginDate;
    }

    public TimeNodeType getType() {
        try {
            return TimeNodeType.valueOf(timeNodeType);
        } catch (Exception e) {
            return TimeNodeType.NONE;
        }
    }
}
