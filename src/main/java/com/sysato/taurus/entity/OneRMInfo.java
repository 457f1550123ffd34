/*
 * One point in a one-rep-max history: a oneRepetitionMax value with its maxRange and the
 * trainingTime it was recorded.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class OneRMInfo implements Serializable {
    public String maxRange;
    public double oneRepetitionMax;
    public long trainingTime;
}
