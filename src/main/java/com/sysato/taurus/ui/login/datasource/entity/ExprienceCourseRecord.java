/*
 * Serializable wrapper that holds one TrainingRecord for a course.
 */
package com.sysato.taurus.ui.login.datasource.entity;

import java.io.Serializable;

/**
 * courseRecord
 */
public class ExprienceCourseRecord implements Serializable {

    public TrainingRecord trainingRecord;

}
