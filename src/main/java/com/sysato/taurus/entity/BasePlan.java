/*
 * Serializable record tying an id to a schedule id and a plan id.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class BasePlan implements Serializable {

    public long id;
    public long scheduleId;
    public long planId;
}
