/*
 * Serializable holder for a single plan id, stored as a primitive long that defaults to 0.
 */
package com.sysato.taurus_login.datasource.entity;

import java.io.Serializable;

public class RecommendPlan implements Serializable {
    public long planId;
}
