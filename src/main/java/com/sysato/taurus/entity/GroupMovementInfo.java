/*
 * Serializable per-set movement record: set name, duration, weight, average weight and repeats.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class GroupMovementInfo implements Serializable {

    public String setName;
    public long duration;
    public double weight;
    public double avgWeight;
    public int repeats;

}
