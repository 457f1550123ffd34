/*
 * Serializable movement summary: the movements with most repeats and longest duration, a total
 * group count and the full record list.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;
import java.util.List;

public class MovementAggregation implements Serializable {

    public MovementRecord maxRepeatsMovement;
    public MovementRecord maxDurationMovement;
    public int totalGroup;
    public List<MovementRecord> movements;

    /**
     * Starts from 4 and subtracts one for each highlighted movement present. Both set gives 2, one
     * gives 3, neither gives 4.
     */
    public int firstShowSize() {
        int firstShowSize = 4;
        if (maxRepeatsMovement != null) {
            firstShowSize--;
        }
        if (maxDurationMovement != null) {
            firstShowSize--;
        }
        return firstShowSize;
    }
}
