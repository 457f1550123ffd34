/*
 * Serializable activity bar settings: an enable flag and a maximum exercise amount.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class ActivityBar implements Serializable {
    public boolean enable;
    public double maxAmountOfExercises;
}
