/*
 * Serializable holder for the id of a recommended plan.
 */
package com.sysato.taurus.ui.login.datasource.entity;

import java.io.Serializable;

/**
 * 推荐课表
 */
public class RecommendPlan implements Serializable {
    public long planId;
}
