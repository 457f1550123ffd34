/*
 * One movement in a training result: its sets, weights and durations. movementType picks between
 * count-based and time-based display through isTypeCount and isTypeTime.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class StandMovementInfo implements Serializable {
    public String movementId;

    public String movementType;

    public String movementName;

    public int setCount;

    public List<GroupMovementInfo> movementSetList;

    public String position;

    public String result;


    public double totalWeight;

    public double maxWeight;

    public long duration;

    public long totalDuration;
    public long activateDuration;

    public boolean isTypeCount() {
        // isTypeCount and isTypeTime compare exactly, so both are false for a null or any other
        // movementType.
        return "COUNT".equals(movementType);
    }

    public boolean isTypeTime() {
        return "TIME".equals(movementType);
    }
}
